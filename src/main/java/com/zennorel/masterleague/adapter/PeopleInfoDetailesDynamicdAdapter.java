/*
 * Shows a person's posts as half-screen-wide cards. Each card has a cover image whose box is sized
 * from the post's own width and height, a video badge, the title, and like, comment and view
 * counts. The like count carries a heart icon that is red when the post is liked. The adapter also
 * reaches into its fragment to show or hide the fragment's tvJustLook view. It shows a row's edit
 * bar when the item id equals currentUserId. Taps on a row reach the listener held by
 * BaseListAdapter with the position saved at bind time.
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
import com.zennorel.masterleague.fragment.PeopleInfoDetailesDynamicFragment;
import com.zennorel.masterleague.utils.CommonUtils;
import com.zennorel.masterleague.view.RoundImageView;

public class PeopleInfoDetailesDynamicdAdapter extends BaseListAdapter<HomeDynamicRecommendedBean.DataBean, PeopleInfoDetailesDynamicdAdapter.MyViewHolder> {
    /**
     * Zero means no current user: rows then never show the edit bar, and every bind hides the
     * fragment's tvJustLook.
     */
    private int currentUserId;
    private PeopleInfoDetailesDynamicFragment fragment;
    /**
     * Cleared on the first bind that has a non-zero currentUserId, so tvJustLook is forced visible
     * only once per adapter instance.
     */
    private boolean isFirstBind = true;

    public PeopleInfoDetailesDynamicdAdapter(Context context, PeopleInfoDetailesDynamicFragment fragment, int currentUserId) {
        super(context);
        this.fragment = fragment;
        this.currentUserId = currentUserId;
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        HomeDynamicRecommendedBean.DataBean itemObject = getItems().get(position);
        holder.position = position;
        holder.rootView.setTag(itemObject);
        if (itemObject != null) {
            //设置视频播放图标是否可见
            holder.ivVideoStart.setVisibility(itemObject.getType() == 0 ? View.GONE : View.VISIBLE);
            //动态标题
            holder.tvTitle.setText(itemObject.getTitle());

            // An isThumbs of 1 selects the red heart, and any other value the plain one.
            Drawable drawable = getContext().getResources().getDrawable(itemObject.getIsThumbs() == 1 ? R.mipmap.dy_ax_red : R.mipmap.dy_ax);
            // setCompoundDrawables draws nothing for a drawable without bounds, so they are set
            // from its intrinsic width and minimum height before the heart is placed on the left.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getMinimumHeight());
            holder.tvLikeNum.setCompoundDrawables(drawable, null, null, null);

            holder.tvLikeNum.setText(String.valueOf(itemObject.getThumbsUpCounts()));
            holder.tvCommentsNum.setText(String.valueOf(itemObject.getCommentCounts()));
            holder.tvLookNum.setText(String.valueOf(itemObject.getBrowseCount()));

            // Width and height arrive as strings and must parse as floats; Float.parseFloat throws
            // NumberFormatException on other text and NullPointerException on null.
            float height = Float.parseFloat(itemObject.getHeight());
            float width = Float.parseFloat(itemObject.getWidth());

            //重新设置控件大小
            int screenWidth = ScreenUtils.getScreenWidth(getContext()) - CommonUtils.dp2px(getContext(), 38.0F);
            int itemWidth = screenWidth / 2;

            // Worked example: on a 1080 px screen where 38 dp converts to 114 px, screenWidth is
            // 966 and itemWidth is 483. A 1000 by 2000 image gives a ratio of 0.483 and an
            // imageHeight of 966. scaleHeight is 644, so the box is capped to a 483 square. A 1000
            // by 800 image gives 386, which stays as is.
            float ratio = itemWidth / width;
            int imageHeight = (int) (height * ratio);
            float scaleHeight = (itemWidth / 3f) * 4f;
            //高度超过宽度的4/3时按正方形显示
            if (imageHeight > scaleHeight) {
                imageHeight = itemWidth;
            }
            // The cast requires rlLayout's parent to be a LinearLayout. The params are changed in
            // place and set again so the recycled row requests a new layout with the new size.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.rlLayout.getLayoutParams();
            layoutParams.width = itemWidth;
            layoutParams.height = imageHeight;
            holder.rlLayout.setLayoutParams(layoutParams);
            holder.rivImage.setRectAdius(CommonUtils.dp2px(getContext(), 10.0F));

            // The cover request carries a fixed Referer header; GlideUrl attaches it so the image
            // host receives it with the download.
            GlideUrl glideUrl = new GlideUrl(itemObject.getAllCoverUrl(), new LazyHeaders.Builder().addHeader("Referer", "https://www.media-site.example/").build());
            Glide.with(getContext()).load(glideUrl).into(holder.rivImage);

            // Example: with currentUserId 7 and items whose ids are 3 and then 7, binding id 3
            // shows tvJustLook and hides its edit bar. Binding id 7 then shows that row's edit bar
            // and hides tvJustLook again. The result therefore depends on which rows have been
            // bound so far.
            if (currentUserId != 0) {
                if (isFirstBind) {
                    fragment.tvJustLook.setVisibility(View.VISIBLE);
                    isFirstBind = false;
                }
                if (currentUserId == itemObject.getId()) {
                    holder.llEditeLayout.setVisibility(View.VISIBLE);
                    fragment.tvJustLook.setVisibility(View.GONE);
                } else {
                    holder.llEditeLayout.setVisibility(View.GONE);
                }
            } else {
                fragment.tvJustLook.setVisibility(View.GONE);
            }
        }
    }


    @Override
    public PeopleInfoDetailesDynamicdAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_peopleinfo_detailes_dynamic, parent, false);
        return new PeopleInfoDetailesDynamicdAdapter.MyViewHolder(view);
    }


    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.riv_image)
        RoundImageView rivImage;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_look_num)
        TextView tvLookNum;
        @BindView(R.id.tv_like_num)
        TextView tvLikeNum;
        @BindView(R.id.tv_comments_num)
        TextView tvCommentsNum;
        @BindView(R.id.rl_layout)
        RelativeLayout rlLayout;
        @BindView(R.id.iv_video_start)
        ImageView ivVideoStart;
        @BindView(R.id.ll_edite_layout)
        LinearLayout llEditeLayout;
        int position;
        private final View rootView;

        public MyViewHolder(View rootView) {
            super(rootView);
            // Fills the @BindView fields from the row; onBindViewHolder relies on them all being
            // set before it runs.
            ButterKnife.bind(this, rootView);
            this.rootView = rootView;
            rootView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Reports the position saved at the last bind; with no listener set the tap is
            // ignored.
            if (itemClickListener != null) {
                itemClickListener.onItemClick(rootView, position);
            }
        }
    }
}
