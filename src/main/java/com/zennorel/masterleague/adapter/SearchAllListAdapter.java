/*
 * Renders search results of several kinds in one list, all sharing a row with a title, author,
 * time, a single count label and an empty FrameLayout. onBindViewHolder fills the common views,
 * then switches on the item's union type and inflates a fresh content layout into the frame: image
 * articles, live entries with or without a cover, cover-plus-duration entries, and picture or
 * video dynamics. Inflation happens on every bind, and the adapter fields contentView, coverImage,
 * leftLabel, rightLabel and imageUrls are shared by all rows, so they only describe the row bound
 * last. Row taps go to the base adapter's item click listener with the stored position.
 */
package com.zennorel.masterleague.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dueeeke.videoplayer.util.PlayerUtils;
import com.zennorel.masterleague.R;
import com.zennorel.masterleague.bean.HomePageListBean;
import com.zennorel.masterleague.utils.CommonUtils;
import com.zennorel.masterleague.view.RoundImageView;
import com.zennorel.masterleague.view.WrapRecyclerView;

import java.util.ArrayList;

/**
 * 搜索结果
 */

public class SearchAllListAdapter extends BaseListAdapter<HomePageListBean.DataBean, SearchAllListAdapter.MyViewHolder> {
    /**
     * Scratch reference to the layout inflated for the current bind; it is added to the row's
     * frame and not read afterwards.
     */
    private View contentView;
    private RoundImageView coverImage;
    private TextView leftLabel, rightLabel;
    /**
     * One list shared by every bind; it is cleared and refilled with the first three image URLs
     * before being passed to a new image adapter.
     */
    ArrayList<String> imageUrls = new ArrayList<>();

    public SearchAllListAdapter(Context context) {
        super(context);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        final HomePageListBean.DataBean item =
                getItems().get(position);
        holder.position = position;
        holder.rootView.setTag(item);
        if (item != null) {
            // The title is parsed as HTML, so markup in it is rendered rather than shown as text.
            holder.tvTitle.setText(Html.fromHtml(item.getTitle()));
            holder.tvName.setText(item.getUsernick());
            holder.tvTime.setText(item.getViewTime());
            int praiseCount = item.getThumbsUpCounts();
            int replyCount = item.getCommentCounts();
            int watchCount = item.getBrowseCount();
            // Only one count is shown, chosen in the order likes, then comments, then views, and
            // the label is hidden when all three are zero. Example: 0 likes, 5 comments and 40
            // views gives the formatted 5 followed by 评论.
            holder.tvLikeNum.setVisibility(View.VISIBLE);
            if (praiseCount != 0) {
                holder.tvLikeNum.setText(CommonUtils.formatCount(String.valueOf(praiseCount)) + "认同");
            } else if (replyCount != 0) {
                holder.tvLikeNum.setText(CommonUtils.formatCount(String.valueOf(replyCount)) + "评论");
            } else if (watchCount != 0) {
                holder.tvLikeNum.setText(CommonUtils.formatCount(String.valueOf(watchCount)) + "浏览");
            } else {
                holder.tvLikeNum.setVisibility(View.GONE);
            }
            // Holders are recycled, so the previous item's content view must be removed before the
            // new one is added, or views would stack. A union type outside 1 to 4 leaves the frame
            // empty.
            holder.framelayout.removeAllViews();
            switch (item.getUnionType()) {
                case 1://文章
                    // The live badge is used only by live entries without a cover, so every other
                    // branch hides it in case the recycled row showed it.
                    holder.tvLiveing.setVisibility(View.GONE);
                    // Three or more images use a three-column grid of the first three. Otherwise
                    // the first image is shown, or the default image when there is none.
                    if (item.getImgFromHtml().size() >= 3) {
                        //三图文章
                        contentView = LayoutInflater.from(getContext())
                                .inflate(R.layout.item_home_page_one,
                                        null);
                        WrapRecyclerView mWrcList = contentView.findViewById(R.id.wrc_list_image);
                        TextView tvTitle = contentView.findViewById(R.id.tv_content);
                        // setHasFixedSize tells the grid that item changes do not alter its own
                        // size, and nested scrolling is off so it does not take part in the outer
                        // list's scrolling.
                        mWrcList.setHasFixedSize(true);
                        mWrcList.setNestedScrollingEnabled(false);
                        //实例化界面适配器
                        BaseListAdapter<String, HomeEssaySelectImageAdapter.MyViewHolder> adapter = new HomeEssaySelectImageAdapter(getContext());
                        mWrcList.setLayoutManager(new GridLayoutManager(getContext(), 3));
                        mWrcList.setAdapter(adapter);
                        if (imageUrls != null) {
                            imageUrls.clear();
                        }
                        // Exactly three URLs are copied; index 2 exists because this branch
                        // requires at least three images, and any further images are not shown.
                        for (int j = 0; j < 3; j++) {
                            imageUrls.add(item.getImgFromHtml().get(j));
                        }
                        adapter.replaceItems(imageUrls);
                        // Touches on the image grid are passed to the row's own onTouchEvent, so
                        // tapping the images still triggers the row click; the return value tells
                        // the grid whether the row handled the event.
                        mWrcList.setOnTouchListener(new View.OnTouchListener() {
                            @Override
                            public boolean onTouch(View view, MotionEvent motionEvent) {
                                return holder.rootView.onTouchEvent(motionEvent);
                            }
                        });
                        tvTitle.setText(Html.fromHtml(item.getContent()));
                    } else {
                        //单图文章
                        contentView = LayoutInflater.from(getContext())
                                .inflate(R.layout.item_home_page_two,
                                        null);
                        RoundImageView riv_image = contentView.findViewById(R.id.riv_image);
                        TextView tvTitle = contentView.findViewById(R.id.tv_content);
                        // With no images the load gets a null model, which Glide treats as a
                        // failed load, so moren_bg appears.
                        Glide.with(getContext()).load(item.getImgFromHtml().isEmpty() ? null : item.getImgFromHtml().get(0))
                                .apply(new RequestOptions().error(R.drawable.moren_bg).placeholder(R.drawable.moren_bg))
                                .into(riv_image);
                        tvTitle.setText(Html.fromHtml(item.getContent()));
                    }
                    // The content was inflated with no parent, so addView gives it the
                    // FrameLayout's default layout parameters instead of those on its layout root.
                    holder.framelayout.addView(contentView);
                    break;
                case 2://直播
                    holder.tvLiveing.setVisibility(View.GONE);
                    // A cover flag of 1 puts a cover card in the frame; any other value leaves the
                    // frame empty and shows the 直播中 badge only while the stream is live.
                    int liveShow = item.getIsShowCover();
                    int liveStatus = item.getLiveStatus();
                    if (liveShow == 1) {
                        //直播封面
                        contentView = LayoutInflater.from(getContext())
                                .inflate(R.layout.item_home_page_live,
                                        null);
                        coverImage = contentView.findViewById(R.id.riv_image);
                        leftLabel = contentView.findViewById(R.id.tv_left_con);
                        rightLabel = contentView.findViewById(R.id.tv_right_con);
                        Glide.with(getContext()).load(item.getCoverUrl())
                                .apply(new RequestOptions().error(R.drawable.moren_bg).placeholder(R.drawable.moren_bg))
                                .into(coverImage);
                        leftLabel.setText(item.getVideoTime());
                        // Status 0 gives 敬请期待, 1 gives 直播中, 3 gives 直播回放, and 2 or any other value
                        // falls through to 已结束.
                        if (liveStatus == 0) {
                            rightLabel.setText("敬请期待");
                        } else if (liveStatus == 1) {
                            rightLabel.setText("直播中");
                        } else if (liveStatus == 3) {
                            rightLabel.setText("直播回放");
                        } else {
                            rightLabel.setText("已结束");
                        }
                        holder.framelayout.addView(contentView);
                    } else {
                        // Without a cover the badge is the only live indicator, visible only for
                        // status 1.
                        if (liveStatus == 1) {
                            holder.tvLiveing.setText("直播中");
                            holder.tvLiveing.setVisibility(View.VISIBLE);
                        } else {
                            holder.tvLiveing.setVisibility(View.GONE);
                        }
                    }
                    break;
                // Type 3 always shows a cover card: duration on the left and the formatted view
                // count with 人已学习 on the right.
                case 3:
                    holder.tvLiveing.setVisibility(View.GONE);
                    contentView = LayoutInflater.from(getContext())
                            .inflate(R.layout.item_home_page_live,
                                    null);
                    coverImage = contentView.findViewById(R.id.riv_image);
                    leftLabel = contentView.findViewById(R.id.tv_left_con);
                    rightLabel = contentView.findViewById(R.id.tv_right_con);
                    Glide.with(getContext()).load(item.getCoverUrl())
                            .apply(new RequestOptions().error(R.drawable.moren_bg).placeholder(R.drawable.moren_bg))
                            .into(coverImage);
                    leftLabel.setText(item.getVideoTime());
                    rightLabel.setText(CommonUtils.formatCount(String.valueOf(item.getBrowseCount())) + "人已学习");
                    holder.framelayout.addView(contentView);
                    break;
                case 4:
                    holder.tvLiveing.setVisibility(View.GONE);
                    // dynamicType 0 uses the picture layouts, built the same way as articles but
                    // from getPicArray; any other dynamicType is treated as a video.
                    if (item.getDynamicType() == 0) {
                        //图文
                        if (item.getPicArray().size() >= 3) {
                            //三图
                            contentView = LayoutInflater.from(getContext())
                                    .inflate(R.layout.item_home_page_one,
                                            null);
                            WrapRecyclerView mWrcList = contentView.findViewById(R.id.wrc_list_image);
                            TextView tvTitle = contentView.findViewById(R.id.tv_content);
                            mWrcList.setHasFixedSize(true);
                            mWrcList.setNestedScrollingEnabled(false);
                            //实例化界面适配器
                            BaseListAdapter<String, HomeEssaySelectImageAdapter.MyViewHolder> adapter = new HomeEssaySelectImageAdapter(getContext());
                            mWrcList.setLayoutManager(new GridLayoutManager(getContext(), 3));
                            mWrcList.setAdapter(adapter);
                            if (imageUrls != null) {
                                imageUrls.clear();
                            }
                            // Index 2 exists here because this branch requires at least three
                            // pictures.
                            for (int j = 0; j < 3; j++) {
                                imageUrls.add(item.getPicArray().get(j));
                            }
                            adapter.replaceItems(imageUrls);
                            // Same forwarding as the article grid, so image taps reach the row.
                            mWrcList.setOnTouchListener(new View.OnTouchListener() {
                                @Override
                                public boolean onTouch(View view, MotionEvent motionEvent) {
                                    return holder.rootView.onTouchEvent(motionEvent);
                                }
                            });
                            tvTitle.setText(Html.fromHtml(item.getContent()));
                        } else {
                            //单图
                            contentView = LayoutInflater.from(getContext())
                                    .inflate(R.layout.item_home_page_two,
                                            null);
                            RoundImageView riv_image = contentView.findViewById(R.id.riv_image);
                            TextView tvTitle = contentView.findViewById(R.id.tv_content);
                            Glide.with(getContext()).load(item.getPicArray().isEmpty() ? null : item.getPicArray().get(0))
                                    .apply(new RequestOptions().error(R.drawable.moren_bg).placeholder(R.drawable.moren_bg))
                                    .into(riv_image);
                            tvTitle.setText(Html.fromHtml(item.getContent()));
                        }
                        holder.framelayout.addView(contentView);
                    } else {
                        //视频
                        contentView = LayoutInflater.from(getContext())
                                .inflate(R.layout.item_home_page_dynamic,
                                        null);
                        RelativeLayout rl_dynamic = contentView.findViewById(R.id.rl_layout);
                        coverImage = contentView.findViewById(R.id.riv_image);
                        leftLabel = contentView.findViewById(R.id.tv_left_con);
                        // Width and height arrive as strings; a value that is not a number makes
                        // parseFloat throw NumberFormatException during binding.
                        float coverWidth = Float.parseFloat(item.getWidth());
                        float coverHeight = Float.parseFloat(item.getHeight());
                        // Width over height, so a value below 1 means a portrait cover.
                        float scale = coverWidth / coverHeight;
                        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) rl_dynamic.getLayoutParams();
                        // Usable width is the screen width less 28dp; portrait covers get half of
                        // it.
                        int containerWidth = PlayerUtils.getScreenWidth(getContext(), false) - CommonUtils.dp2px(getContext(), 28);
                        int itemWidth = containerWidth / 2;
                        // Three size bands. Example, with a 1080px screen and dp2px giving 84:
                        // containerWidth 996 and itemWidth 498. A 720x1280 cover (scale 0.5625)
                        // gets 498x664, a 1920x1080 cover (scale equal to 16/9f) gets 996x560, and
                        // a square cover gets 996x996.
                        if (scale <= 0.75f) {
                            params.width = itemWidth;
                            params.height = (itemWidth * 4) / 3;
                        } else if (scale >= 16 / 9f) {
                            params.width = containerWidth;
                            params.height = (containerWidth * 9) / 16;
                        } else {
                            // Between 0.75 and 16/9 the cover keeps its own aspect ratio at full
                            // width.
                            params.width = containerWidth;
                            params.height = (int) (containerWidth / scale);
                        }
                        // The changed params are set back on the view so the new size is used at
                        // the next layout.
                        rl_dynamic.setLayoutParams(params);
                        Glide.with(getContext()).load(item.getCoverUrl())
                                .apply(new RequestOptions().error(R.drawable.moren_bg).placeholder(R.drawable.moren_bg))
                                .into(coverImage);
                        leftLabel.setText(item.getVideoTime());
                        holder.framelayout.addView(contentView);
                    }
                    break;
            }
        }
    }

    /**
     * Every row shares one layout regardless of union type; type-specific content goes into its
     * frame at bind time.
     */
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_home_pager_child, parent, false);
        return new MyViewHolder(view);
    }

    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.tv_title)
        TextView tvTitle;

        @BindView(R.id.framelayout)
        FrameLayout framelayout;

        @BindView(R.id.tv_liveing)
        TextView tvLiveing;

        @BindView(R.id.tv_name)
        TextView tvName;

        @BindView(R.id.tv_like_num)
        TextView tvLikeNum;

        @BindView(R.id.tv_time)
        TextView tvTime;


        /**
         * Updated on each bind and read by onClick, so a recycled holder reports the position of
         * the item it now shows.
         */
        int position;
        private final View rootView;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            rootView = itemView;
            itemView.setOnClickListener(this);
        }

        /**
         * Row taps do nothing until the base adapter has an item click listener.
         */
        @Override
        public void onClick(View view) {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(rootView, position);
            }
        }
    }
}
