/*
 * Fills a two-column feed from HomeDynamicRecommendedBean.DataBean items kept by BaseListAdapter.
 * Each row shows a cover sized to the column width, a video marker, a title, a like count with its
 * icon, an avatar and a nickname. onBindViewHolder sizes the cover container from the item's width
 * and height strings within fixed aspect limits, and loads the cover with an extra request header.
 * Taps on the like count go to the DynamicLikeListener given to the constructor. Taps on the whole
 * row go to the base adapter's itemClickListener.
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
import com.zennorel.masterleague.bean.HomeDynamicRecommendedBean;
import com.zennorel.masterleague.utils.CommonUtils;
import com.zennorel.masterleague.view.CircleImageView;
import com.zennorel.masterleague.view.RoundImageView;

public class HomeDynamicFocusOnAdapter extends BaseListAdapter<HomeDynamicRecommendedBean.DataBean, HomeDynamicFocusOnAdapter.MyViewHolder> {
    /**
     * Called without a null check when the like count is tapped, so it must be non-null.
     */
    private DynamicLikeListener likeListener;

    public interface DynamicLikeListener {
        void onLikeClick(int pos, HomeDynamicRecommendedBean.DataBean dataBean);
    }

    public HomeDynamicFocusOnAdapter(Context context, DynamicLikeListener likeListener) {
        super(context);
        this.likeListener = likeListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 将item对应的layout加载进来
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_dynamic_recommended, parent, false);
        MyViewHolder holder = new MyViewHolder(itemView);
        return holder;
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        HomeDynamicRecommendedBean.DataBean item = getItems().get(position);
        holder.position = position;
        // Unlike the holder tag used in the course adapters, the row view is tagged with the bound
        // item itself.
        holder.itemView.setTag(item);
        // A null item leaves the recycled row with its previous contents, size and like listener.
        if (item != null) {
            // Type 0 hides the video-start marker, and any other type shows it.
            holder.ivVideoStart.setVisibility(item.getType() == 0 ? View.GONE : View.VISIBLE);
            holder.tvTitle.setText(item.getTitle());
            // An isThumbs value of exactly 1 picks the red icon, and any other value picks the
            // plain one.
            Drawable drawable = getContext().getResources().getDrawable(
                    item.getIsThumbs() == 1 ?
                            R.mipmap.dy_ax_red2 : R.mipmap.dy_ax2);
            // setCompoundDrawables draws only within the drawable's bounds, so bounds must be set
            // first. Here they come from the intrinsic width and the minimum height.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getMinimumHeight());
            holder.tvLikeNum.setCompoundDrawables(drawable, null, null, null);
            holder.tvLikeNum.setText(String.valueOf(item.getThumbsUpCounts()));
            Glide.with(getContext()).load(item.getHeadPortrait()).into(holder.civImage);
            holder.tvName.setText(item.getUsernick());

            // Float.parseFloat throws NumberFormatException on non-numeric text and
            // NullPointerException on null, so both fields must hold numbers as strings.
            float height = Float.parseFloat(item.getHeight());
            float width = Float.parseFloat(item.getWidth());
            // Half of the screen width after 38dp of margins. For example, a 1080px screen at
            // density 3 gives (1080 - 114) / 2 = 483.
            int widthSize = (ScreenUtils.getScreenWidth(getContext()) - CommonUtils.dp2px(getContext(), 38.0F)) / 2;
            // 按列宽等比缩放封面高度，并限制在列宽的3/4到4/3之间
            float heightSize = (int) (height * ((float) widthSize / width));
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.rlLayout.getLayoutParams();
            layoutParams.width = widthSize;
            // With widthSize 483, max is 644 and min is 362.25. A 1000x2000 image scales to 966
            // and is cut to 644. A 1920x1080 image scales to 271 and is raised to 362. A width of
            // 0 gives an infinite ratio, and the height ends at max.
            float maxHeight = (float) widthSize / 3.0F * 4.0F;
            float minHeight = (float) widthSize / 4.0F * 3.0F;
            if (heightSize > maxHeight) {
                layoutParams.height = (int) maxHeight;
            } else if (heightSize < minHeight) {
                layoutParams.height = (int) minHeight;
            } else {
                layoutParams.height = (int) heightSize;
            }
            holder.rlLayout.setLayoutParams(layoutParams);
            // The corner radius is set on every bind, in pixels converted from 10dp.
            holder.rivImage.setRectAdius(CommonUtils.dp2px(getContext(), 10.0F));

            // GlideUrl carries a Referer header with the cover request. Glide's cache key still
            // comes from the URL string alone.
            GlideUrl glideUrl = new GlideUrl(item.getAllCoverUrl(), new LazyHeaders.Builder()
                    .addHeader("Referer", "https://www.coursesite.example/")
                    .build());
            Glide.with(getContext()).load(glideUrl).into(holder.rivImage);
            // The listener captures this bind's position and item, and each bind replaces the
            // previous listener.
            holder.tvLikeNum.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    likeListener.onLikeClick(position, item);
                }
            });
        }
    }

    /**
     * Unlike the course holders, it listens only for taps and not for long presses.
     */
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

        /**
         * Written in onBindViewHolder and passed to itemClickListener when the row is tapped.
         */
        int position;
        private final View itemView;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.itemView = itemView;
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Row taps do nothing while the adapter's itemClickListener is unset.
            if (itemClickListener != null) {
                itemClickListener.onItemClick(itemView, position);
            }
        }
    }
}
