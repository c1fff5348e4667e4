/*
 * Lists recommended live streams. Each row shows the host's avatar and name, a cover, a title, a
 * content type, a price, and a status badge with time and viewer text. onBindViewHolder fills the
 * holder from the item at its position and picks the badge look from the stream's status code. A
 * tap on the whole row reports the position through the inherited item click listener. A tap on
 * the avatar goes to the RecommendClickListener given at construction, together with the bean.
 */
package com.zennorel.masterleague.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennorel.masterleague.R;
import com.zennorel.masterleague.bean.RecommendedLiveBean;
import com.zennorel.masterleague.utils.CommonUtils;
import com.zennorel.masterleague.view.CircleImageView;
import com.zennorel.masterleague.view.RoundImageView;

public class VideoPlayDetailesTabDetailesRecommendAdapter extends BaseListAdapter<RecommendedLiveBean.DataBean, VideoPlayDetailesTabDetailesRecommendAdapter.MyViewHolder> {
    /**
     * Receives avatar taps only; it is set once, by the constructor.
     */
    private RecommendClickListener listener;

    public interface RecommendClickListener {
        void onLiveClick(int position, RecommendedLiveBean.DataBean bean);
    }

    public VideoPlayDetailesTabDetailesRecommendAdapter(Context context, RecommendClickListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        final RecommendedLiveBean.DataBean bean = getItems().get(position);
        // Kept for the row tap in onClick and refreshed each bind, since holders are recycled
        // across positions.
        holder.position = position;
        holder.itemView.setTag(bean);
        // For a null item, none of the row's views are updated, so they keep the previous row's
        // content.
        if (bean != null) {
            RecommendedLiveBean.DataBean.UserResultBean userResult = bean.getUserResult();
            // Avatar and name come from user data, and are reset to defaults when it is absent.
            if (userResult != null) {
                if (userResult != null) {
                    // The default avatar shows while the image loads and stays if the load fails.
                    com.bumptech.glide.Glide.with(getContext()).load(userResult.getHeadPortrait())
                            .apply(new com.bumptech.glide.request.RequestOptions().error(R.mipmap.touxiang_mr).placeholder(R.mipmap.touxiang_mr))
                            .into(holder.civImage);
                    holder.tvName.setText(userResult.getUsernick());
                }
            } else {
                // Clearing cancels any avatar load still pending from this holder's previous row,
                // which could otherwise finish after the default image is set and overwrite it.
                com.bumptech.glide.Glide.with(getContext()).clear(holder.civImage);
                holder.civImage.setImageResource(R.mipmap.touxiang_mr);
                holder.tvName.setText("");
            }
            // The default background serves as both placeholder and error image for the cover.
            com.bumptech.glide.Glide.with(getContext()).load(bean.getAllCoverUrl())
                    .apply(new com.bumptech.glide.request.RequestOptions().error(R.drawable.moren_bg).placeholder(R.drawable.moren_bg))
                    .into(holder.rivImage);
            holder.tvMemo.setText(bean.getTitle());
            // A liveType of 1 selects one label; every other value, including 0, selects the
            // other.
            holder.tvType.setText(bean.getLiveType() == 1 ? "图文" : "视频");
            // The pay amount is joined to a fixed suffix, so 30 becomes "30" followed by the
            // label.
            holder.tvMoney.setText(bean.getLockPay() + "高手币");
            int liveStatus = bean.getLiveStatus();//直播状态（0：未开始；1：直播中；2：结束;3:回放）
            // Formatted once before the status branches. Every status except not-started uses it
            // in the viewer text.
            String watchNumbers = CommonUtils.formatNumber(String.valueOf(bean.getWatchNumbers()));
            // Every branch sets the time text, the animation view's visibility, the state label,
            // the badge background and the viewer text. A recycled row therefore carries over none
            // of these from its previous stream.
            if (liveStatus == 0) {//未开始
                // A stream that has not started shows its planned start time and fixed text in
                // place of a viewer count.
                holder.tvTime.setText("开播时间:" + bean.getPlanStartTime());
                holder.ivGif.setVisibility(View.GONE);
                holder.tvLiveState.setText("预告");
                holder.rlLayout.setBackgroundResource(R.drawable.blue_solid_bg2);
                holder.tvLookNum.setText("敬请期待");
            } else if (liveStatus == 1) {//直播中
                holder.tvTime.setText("开播时间:" + bean.getRealStartTime());
                // Only the live state loads this drawable and makes the view visible; Glide caches
                // all variants of it on disk.
                com.bumptech.glide.Glide.with(getContext()).load(R.drawable.live)
                        .apply(new com.bumptech.glide.request.RequestOptions().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL))
                        .into(holder.ivGif);
                holder.ivGif.setVisibility(View.VISIBLE);
                holder.rlLayout.setBackgroundResource(R.drawable.red_solid_bg);
                holder.tvLiveState.setText("直播中");
                holder.tvLookNum.setText(watchNumbers + "人观看");
            } else if (liveStatus == 2) {//结束
                // Status 2 and status 3 share the time text and the gray badge and differ only in
                // the state label.
                holder.tvTime.setText("已结束:" + bean.getRealEndTime());
                holder.ivGif.setVisibility(View.GONE);
                holder.tvLiveState.setText("直播结束");
                holder.rlLayout.setBackgroundResource(R.drawable.gray_solid_bg);
                holder.tvLookNum.setText(watchNumbers + "人观看");
            } else if (liveStatus == 3) {//回放
                holder.tvTime.setText("已结束:" + bean.getRealEndTime());
                holder.ivGif.setVisibility(View.GONE);
                holder.tvLiveState.setText("直播回放");
                holder.rlLayout.setBackgroundResource(R.drawable.gray_solid_bg);
                holder.tvLookNum.setText(watchNumbers + "人观看");
            } else {
                holder.tvTime.setText("已结束:" + bean.getRealEndTime());
                holder.ivGif.setVisibility(View.GONE);
                holder.tvLiveState.setText("直播结束");
                holder.rlLayout.setBackgroundResource(R.drawable.gray_solid_bg);
                holder.tvLookNum.setText(watchNumbers + "人观看");
            }

            // A new listener is attached on each bind. An avatar tap therefore reports the
            // position and bean from this bind, not from an earlier row.
            holder.civImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onLiveClick(position, bean);
                }
            });
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_video_play_detailes_tab_detailes_recommend, parent, false);
        MyViewHolder viewHolder = new MyViewHolder(view);
        return viewHolder;
    }

    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.civ_image)
        CircleImageView civImage;
        @BindView(R.id.riv_image)
        RoundImageView rivImage;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_join)
        TextView tvJoin;
        @BindView(R.id.tv_memo)
        TextView tvMemo;
        @BindView(R.id.rl_layout)
        RelativeLayout rlLayout;
        @BindView(R.id.iv_gif)
        ImageView ivGif;
        @BindView(R.id.tv_live_state)
        TextView tvLiveState;
        @BindView(R.id.tv_look_num)
        TextView tvLookNum;
        @BindView(R.id.tv_type)
        TextView tvType;
        @BindView(R.id.tv_money)
        TextView tvMoney;


        private final View itemView;
        int position;

        /**
         * Binds the views before they are read and makes the holder handle taps on the whole row.
         * Taps on the avatar are handled by the listener set in onBindViewHolder instead.
         */
        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.itemView = itemView;
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(itemView, position);
            }
        }
    }
}
