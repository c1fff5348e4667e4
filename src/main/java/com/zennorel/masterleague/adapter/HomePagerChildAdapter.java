/*
 * Renders the home feed list. Each row shows a title, author nickname, time and at most one
 * engagement count, plus a frame that is refilled on every bind with a body chosen by the item's
 * union type. Image posts and text dynamics get either a three-picture grid, driven by a nested
 * HomeEssaySelectImageAdapter, or a single picture. Live, audio/video and media-dynamic items get
 * a cover with side labels; media dynamics also size that cover from the item's width and height.
 * Holders are recycled, so each bind first resets visibility and clears the frame before adding
 * new content, and a row tap reaches the adapter's itemClickListener through the holder.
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
import java.util.List;

/**
 * 首页列表
 */
public class HomePagerChildAdapter extends BaseListAdapter<HomePageListBean.DataBean, HomePagerChildAdapter.MyViewHolder> {
    /**
     * These views belong to the most recently inflated cover layout; each bind that uses them
     * reassigns them before setting text or images.
     */
    private RoundImageView coverImage;
    private TextView leftText;
    private TextView rightText;
    /**
     * One list is shared by all rows; each grid bind refills it with the first three URLs and
     * hands it to the nested adapter.
     */
    ArrayList<String> imageUrls = new ArrayList<>();

    /**
     * Root of the most recent body layout inflated for a frame; the local variable in
     * onCreateViewHolder shadows it.
     */
    private View contentView;
    public HomePagerChildAdapter(Context context) {
        super(context);
    }

    @Override
    public HomePagerChildAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View contentView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_pager_child, parent, false);
        MyViewHolder holder = new MyViewHolder(contentView);
        return holder;
    }

    //填充数据
    @Override
    @SuppressLint("SetTextI18n")
    public void onBindViewHolder(@NonNull final HomePagerChildAdapter.MyViewHolder holder, int position) {
        HomePageListBean.DataBean bean = getItems().get(position);
        holder.position = position;
        // The bean is kept as the row view's tag so code that only receives the view can recover
        // the bound entry.
        holder.rootView.setTag(bean);
        if (bean != null) {
            holder.tvTitle.setText(bean.getTitle());
            holder.tvName.setText(bean.getUsernick());
            holder.tvTime.setText(bean.getViewTime());
            int browseCount = bean.getBrowseCount();//浏览量
            int commentCounts = bean.getCommentCounts();//评论数量
            int thumbsUpCounts = bean.getThumbsUpCounts();//点赞数量
            // Made visible first because an earlier bind of this recycled holder may have hidden
            // it.
            holder.tvLikeNum.setVisibility(View.VISIBLE);
            // Only the first non-zero count is shown, in the order likes, comments, views. For
            // example, 0 likes, 5 comments and 120 views shows the formatted comment count with
            // its label. If all three counts are zero, the view is hidden.
            if (thumbsUpCounts != 0) {
                holder.tvLikeNum.setText(CommonUtils.formatCount(thumbsUpCounts + "") + "认同");
            } else if (commentCounts != 0) {
                holder.tvLikeNum.setText(CommonUtils.formatCount(commentCounts + "") + "评论");
            } else if (browseCount != 0) {
                holder.tvLikeNum.setText(CommonUtils.formatCount(browseCount + "") + "浏览");
            } else {
                holder.tvLikeNum.setVisibility(View.GONE);
            }
            // The frame still holds the body from the holder's previous bind, and bodies would
            // stack up without this clear. Union types other than 1 to 4 leave the frame empty.
            holder.framelayout.removeAllViews();
            switch (bean.getUnionType()) {
                case 1: // 图文
                    holder.tvLiveing.setVisibility(View.GONE);
                    List<String> pics = bean.getImgFromHtml();
                    // Three or more pictures use a 3-column grid of exactly the first three.
                    // Otherwise only the first picture is shown, and the image is hidden when
                    // there is no picture.
                    if (pics.size() >= 3) {//3张及以上
                        // Inflated without a parent, then attached to the frame only after it has
                        // been filled.
                        contentView = LayoutInflater.from(getContext()).inflate(R.layout.item_home_page_one, null);
                        WrapRecyclerView wcrList = contentView.findViewById(R.id.wrc_list_image);
                        TextView tvContent = contentView.findViewById(R.id.tv_content);
                        wcrList.setHasFixedSize(true);
                        // The grid does not take part in nested scrolling with the feed, and
                        // setHasFixedSize tells it that adapter changes do not alter its own size.
                        wcrList.setNestedScrollingEnabled(false);
                        BaseListAdapter<String, HomeEssaySelectImageAdapter.MyViewHolder> adapter = new HomeEssaySelectImageAdapter(getContext());
                        GridLayoutManager manager = new GridLayoutManager(getContext(), 3);
                        wcrList.setLayoutManager(manager);
                        wcrList.setAdapter(adapter);
                        // Cleared so the grid shows only this item's pictures. The loop then
                        // copies exactly indexes 0 to 2, which the size check above guarantees
                        // exist.
                        if (imageUrls != null) imageUrls.clear();
                        for (int i = 0; i < 3; i++) {
                            imageUrls.add(bean.getImgFromHtml().get(i));
                        }
                        adapter.replaceItems(imageUrls);
                        // Touches on the grid are passed to the row's root view and its result is
                        // returned, so a tap on a picture acts as a press and click on the whole
                        // row.
                        wcrList.setOnTouchListener(new View.OnTouchListener() {
                            @Override
                            public boolean onTouch(View v, MotionEvent event) {
                                return holder.rootView.onTouchEvent(event);
                            }
                        });
                        // Content is markup here and is rendered with Html.fromHtml; the dynamic
                        // branch below sets its content as plain text.
                        tvContent.setText(Html.fromHtml(bean.getContent()));
                        holder.framelayout.addView(contentView);
                    } else {//1张--2张
                        contentView = LayoutInflater.from(getContext()).inflate(R.layout.item_home_page_two, null);
                        RoundImageView imageView = contentView.findViewById(R.id.riv_image);
                        TextView tvContent = contentView.findViewById(R.id.tv_content);
                        if (!pics.isEmpty()) {
                            Glide.with(getContext()).load(bean.getImgFromHtml().get(0)).apply(new RequestOptions().error(R.drawable.moren_bg).placeholder(R.drawable.moren_bg)).into(imageView);
                        } else {
                            imageView.setVisibility(View.GONE);
                        }
                        tvContent.setText(Html.fromHtml(bean.getContent()));
                        holder.framelayout.addView(contentView);
                    }
                    break;
                case 2://直播
                    // Hidden first; only the no-cover branch below may show it again.
                    holder.tvLiveing.setVisibility(View.GONE);
                    int isShowCover = bean.getIsShowCover();//是否展示封面
                    int liveStatus = bean.getLiveStatus();//直播状态 0直播预告 1直播中 2直播已结束 3回放
                    // When isShowCover is 1, the cover layout is drawn with the duration on the
                    // left and a status label on the right. Any other value adds no body and
                    // relies on the header badge instead.
                    if (isShowCover == 1) {
                        contentView = LayoutInflater.from(getContext()).inflate(R.layout.item_home_page_live, null);
                        coverImage = contentView.findViewById(R.id.riv_image);
                        leftText = contentView.findViewById(R.id.tv_left_con);
                        rightText = contentView.findViewById(R.id.tv_right_con);
                        Glide.with(getContext()).load(bean.getCoverUrl()).apply(new RequestOptions().error(R.drawable.moren_bg).placeholder(R.drawable.moren_bg)).into(coverImage);
                        leftText.setText(bean.getVideoTime());
                        // Statuses 0, 1 and 3 have their own labels; every other value, including
                        // 2, gets the ended label.
                        if (liveStatus == 0) {
                            rightText.setText("敬请期待");
                        } else if (liveStatus == 1) {
                            rightText.setText("直播中");
                        } else if (liveStatus == 3) {
                            rightText.setText("直播回放");
                        } else {
                            rightText.setText("已结束");
                        }
                        holder.framelayout.addView(contentView);
                    } else {
                        // Without a cover, only a live-now item gets the badge; status 0, for
                        // example, keeps it hidden.
                        if (liveStatus == 1) {//直播中
                            holder.tvLiveing.setText("直播中");
                            holder.tvLiveing.setVisibility(View.VISIBLE);
                        } else {
                            holder.tvLiveing.setVisibility(View.GONE);
                        }
                    }
                    break;
                case 3://音视频
                    holder.tvLiveing.setVisibility(View.GONE);
                    // Audio/video items always use the cover layout; the right label is the
                    // formatted view count followed by a fixed suffix.
                    contentView = LayoutInflater.from(getContext()).inflate(R.layout.item_home_page_live, null);
                    coverImage = contentView.findViewById(R.id.riv_image);
                    leftText = contentView.findViewById(R.id.tv_left_con);
                    rightText = contentView.findViewById(R.id.tv_right_con);
                    Glide.with(getContext()).load(bean.getCoverUrl()).apply(new RequestOptions().error(R.drawable.moren_bg).placeholder(R.drawable.moren_bg)).into(coverImage);
                    leftText.setText(bean.getVideoTime());
                    rightText.setText(CommonUtils.formatCount(bean.getBrowseCount() + "")+ "人已学习");
                    holder.framelayout.addView(contentView);
                    break;
                case 4://动态
                    holder.tvLiveing.setVisibility(View.GONE);
                    // Dynamic type 0 repeats the picture logic of union type 1 using getPicArray;
                    // any other type gets a sized video cover.
                    if (bean.getDynamicType() == 0) {//动态类型 0:文字动态 1:音频 2:视频
                        List<String> picArray = bean.getPicArray();
                        if (picArray.size() >= 3) {//3张及以上
                            contentView = LayoutInflater.from(getContext()).inflate(R.layout.item_home_page_one, null);
                            WrapRecyclerView wcrList = contentView.findViewById(R.id.wrc_list_image);
                            TextView tvContent = contentView.findViewById(R.id.tv_content);
                            wcrList.setHasFixedSize(true);
                            wcrList.setNestedScrollingEnabled(false);
                            BaseListAdapter<String, HomeEssaySelectImageAdapter.MyViewHolder> adapter = new HomeEssaySelectImageAdapter(getContext());
                            GridLayoutManager manager = new GridLayoutManager(getContext(), 3);
                            wcrList.setLayoutManager(manager);
                            wcrList.setAdapter(adapter);
                            // Same refill of the shared list as in the image-post branch, taking
                            // the first three entries of the picture array.
                            if (imageUrls != null) imageUrls.clear();
                            for (int i = 0; i < 3; i++) {
                                imageUrls.add(bean.getPicArray().get(i));
                            }
                            adapter.replaceItems(imageUrls);
                            wcrList.setOnTouchListener(new View.OnTouchListener() {
                                @Override
                                public boolean onTouch(View v, MotionEvent event) {
                                    return holder.rootView.onTouchEvent(event);
                                }
                            });
                            // Dynamic text is set as plain text, unlike the markup rendered for
                            // union type 1.
                            tvContent.setText(bean.getContent());
                            holder.framelayout.addView(contentView);
                        } else {//1张--2张
                            contentView = LayoutInflater.from(getContext()).inflate(R.layout.item_home_page_two, null);
                            RoundImageView imageView = contentView.findViewById(R.id.riv_image);
                            TextView tvContent = contentView.findViewById(R.id.tv_content);
                            if (!picArray.isEmpty()) {
                                Glide.with(getContext()).load(bean.getPicArray().get(0)).apply(new RequestOptions().error(R.drawable.moren_bg).placeholder(R.drawable.moren_bg)).into(imageView);
                            } else {
                                imageView.setVisibility(View.GONE);
                            }
                            tvContent.setText(bean.getContent());
                            holder.framelayout.addView(contentView);
                        }
                    } else {//动态类型 0:文字动态 1:音频 2:视频
                        // Media dynamics size the cover container from the item's width and height
                        // strings, which are parsed as floats.
                        contentView = LayoutInflater.from(getContext()).inflate(R.layout.item_home_page_dynamic, null);
                        RelativeLayout relativeLayout = contentView.findViewById(R.id.rl_layout);
                        coverImage = contentView.findViewById(R.id.riv_image);
                        leftText = contentView.findViewById(R.id.tv_left_con);

                        //计算比例
                        float videoWidth = Float.parseFloat(bean.getWidth());
                        float videoHeight = Float.parseFloat(bean.getHeight());
                        float ratio = videoWidth / videoHeight;
                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) relativeLayout.getLayoutParams();
                        // needW is the screen width minus 28dp, and width is half of that. On a
                        // 1080px screen where 28dp converts to 84px, needW is 996 and width is
                        // 498.
                        int needW = PlayerUtils.getScreenWidth(getContext(), false) - CommonUtils.dipToPx(getContext(), 28.0f);
                        int width = needW / 2;
                        // Ratios at or below 0.75, meaning 3:4 or taller, get a fixed half-width
                        // 3:4 box: a width of 498 gives a height of 498*4/3 = 664 with integer
                        // division.
                        if (ratio <= 0.75f) {//竖向视频 高大于宽
                            //固定宽高
                            layoutParams.width = width;
                            layoutParams.height = width * 4 / 3;
                        } else if (ratio >= 1.7777778f) {//横向视频
                            //固定宽高
                            layoutParams.width = needW;
                            // Ratios at or above 16:9 fill needW at 16:9: 996*9/16 gives 560 after
                            // integer division.
                            layoutParams.height = needW * 9 / 16;
                        } else {//其他比例
                            //根据比例设置高宽
                            layoutParams.width = needW;
                            // Between the two limits, the height follows the real ratio; a 4:3
                            // video (ratio 1.333) at width 996 gets a height of about 747.
                            layoutParams.height = (int) (needW / ratio);
                        }
                        // The edited params are set back so the container is laid out again at the
                        // new size.
                        relativeLayout.setLayoutParams(layoutParams);
                        Glide.with(getContext()).load(bean.getCoverUrl()).apply(new RequestOptions().error(R.drawable.moren_bg).placeholder(R.drawable.moren_bg)).into(coverImage);
                        leftText.setText(bean.getVideoTime());
                        holder.framelayout.addView(contentView);
                    }
                    break;
            }
        }
    }

    /**
     * Holds one feed row's fixed views; the body views live in the frame and are rebuilt on every
     * bind.
     */
    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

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
         * Position from the latest onBindViewHolder call, reported when the row is tapped; it also
         * receives touches forwarded from nested image grids.
         */
        int position;
        private final View rootView;


        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            rootView = itemView;
            // The holder handles taps on the whole row, including those passed on from a nested
            // grid.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Row taps are ignored until an item click listener is set on the adapter.
            if (itemClickListener != null) {
                itemClickListener.onItemClick(rootView, position);
            }
        }
    }
}
