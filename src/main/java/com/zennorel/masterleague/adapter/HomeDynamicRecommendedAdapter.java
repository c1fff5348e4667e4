/*
 * Fills feed cards from home-page items. Each card gets a cover image whose width comes from the
 * screen width and whose height follows the item's own proportions, held between three quarters
 * and four thirds of that width. Each card also shows a title, an avatar, an author name, a start
 * icon for any dynamic type other than 0, and a like count. Like taps go to the listener passed
 * in. Row taps go to the adapter's itemClickListener with the position saved on the holder.
 */
package com.zennorel.masterleague.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.luck.picture.lib.tools.ScreenUtils;
import com.zennorel.masterleague.R;
import com.zennorel.masterleague.bean.HomePageListBean;
import com.zennorel.masterleague.utils.CommonUtils;
import com.zennorel.masterleague.view.CircleImageView;
import com.zennorel.masterleague.view.RoundImageView;

public class HomeDynamicRecommendedAdapter extends BaseListAdapter<HomePageListBean.DataBean, HomeDynamicRecommendedAdapter.MyViewHolder> {
    private OnLikeClickListener listener;

    public HomeDynamicRecommendedAdapter(Context context, OnLikeClickListener listener) {
        super(context);
        this.listener = listener;
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {

        final HomePageListBean.DataBean item = getItems().get(position);
        // Saved so the holder's row click can report the position this row was last bound to.
        holder.position = position;
        holder.rootView.setTag(item);

        // A null item leaves the row showing whatever an earlier bind put there; only the tag
        // changes.
        if (item != null) {

            //是否是视频
            if (item.getDynamicType() == 0) {
                holder.ivVideoStart.setVisibility(View.GONE);
            } else {
                holder.ivVideoStart.setVisibility(View.VISIBLE);
            }

            //标题
            holder.tvTitle.setText(item.getTitle());

            //是否点赞
            Drawable drawable = getContext().getResources().getDrawable(item.getIsThumbs() == 1 ? R.mipmap.dy_ax_red2 : R.mipmap.dy_ax2);
            // setCompoundDrawables draws nothing for a drawable whose bounds are unset, so the
            // bounds are given explicitly here.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getMinimumHeight());
            holder.tvLikeNum.setCompoundDrawables(drawable, null, null, null);
            holder.tvLikeNum.setText(String.valueOf(item.getThumbsUpCounts()));

            //头像
            Glide.with(getContext()).load(item.getUserHeadPortrait()).into(holder.civImage);

            //用户名
            holder.tvName.setText(item.getUsernick());

            //利用 px 进行判断

            float height = Float.parseFloat(item.getHeight());
            // Width and height arrive as strings; a value that is not a number makes parseFloat
            // throw.
            float width = Float.parseFloat(item.getWidth());
            // s is the card width in px. For example, on a 1080-px screen where 38 dp converts to
            // 114 px, s = (1080 - 114) / 2 = 483.
            int s = (ScreenUtils.getScreenWidth(getContext()) - CommonUtils.dp2px(getContext(), 38)) / 2;

            // Kept as float so the limits below are not truncated: with s = 484, h / 3 * 4 is
            // 645.33 rather than the 644 that integer division would give.
            float h = s + 0.0f;

            ViewGroup.LayoutParams layoutParams = holder.rlLayout.getLayoutParams();
            // The cast needs rlLayout's parent to be a LinearLayout; otherwise it throws
            // ClassCastException.
            LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) layoutParams;
            linearParams.width = s;

            //按比例缩放后的高度限制在宽度的 3/4 到 4/3 之间
            int imageHeight = (int) (h / width * height);
            // With h = 483, an 800 x 1200 image scales to 724 and is cut to 644, while a 1000 x
            // 500 image scales to 241 and is raised to 362.
            if (imageHeight > h / 3 * 4) {
                imageHeight = (int) (h / 3 * 4);
            } else if (imageHeight < h / 4 * 3) {
                imageHeight = (int) (h / 4 * 3);
            }

            linearParams.height = imageHeight;
            holder.rlLayout.setLayoutParams(linearParams);

            holder.rivImage.setRectAdius(CommonUtils.dp2px(getContext(),10));

            GlideUrl imgUrl = new GlideUrl(item.getCoverUrl(), new LazyHeaders.Builder()
                    .addHeader("Referer", "https://www.site.example/")
                    .build());
            Glide.with(getContext()).load(imgUrl).into(holder.rivImage);

            // A fresh listener is set on each bind, replacing the one from the row's previous
            // item, so the callback gets the position and item this row was bound to last.
            holder.tvLikeNum.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onLikeClick(position, item);
                }
            });
        }


    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_dynamic_recommended, parent, false);
        return new MyViewHolder(view);

    }

    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.riv_image)
        RoundImageView rivImage;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_like_num)
        TextView tvLikeNum;
        @BindView(R.id.rl_layout)
        RelativeLayout rlLayout;
        @BindView(R.id.iv_video_start)
        ImageView ivVideoStart;
        @BindView(R.id.civ_image)
        CircleImageView civImage;
        @BindView(R.id.tv_name)
        TextView tvName;

        private final View rootView;
        int position;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            rootView = itemView;
            itemView.setOnClickListener(this);
        }


        @Override
        public void onClick(View view) {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(rootView, position);
            }
        }
    }

    public interface OnLikeClickListener {
        void onLikeClick(int position, HomePageListBean.DataBean item);
    }
}
