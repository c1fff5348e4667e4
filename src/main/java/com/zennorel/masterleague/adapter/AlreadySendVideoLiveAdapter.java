/*
 * Lists the user's sent live broadcasts. Each row shows the host's avatar and nickname, a cover, a
 * title, a price label, a video or picture-text label, and a status block. onBindViewHolder picks
 * the status block from liveStatus 0 to 3; it sets the time text, badge background, viewer line
 * and join button. Tapping the avatar opens PeopleInfoDetailes with the item's user id. Row taps
 * go through the base adapter's itemClickListener.
 */
package com.zennorel.masterleague.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.zennorel.masterleague.R;
import com.zennorel.masterleague.activity.PeopleInfoDetailes;
import com.zennorel.masterleague.bean.HomeLiveVideoAllBean;
import com.zennorel.masterleague.utils.CommonUtils;
import com.zennorel.masterleague.view.CircleImageView;
import com.zennorel.masterleague.view.RoundImageView;

//已发送的直播视频
public class AlreadySendVideoLiveAdapter extends BaseListAdapter<HomeLiveVideoAllBean.DataBean, AlreadySendVideoLiveAdapter.MyViewHolder> {

    public AlreadySendVideoLiveAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        final HomeLiveVideoAllBean.DataBean bean = getItems().get(position);
        holder.position = position;
        holder.itemView.setTag(bean);
        if (bean != null) {
            //主播相关信息
            HomeLiveVideoAllBean.DataBean.UserResultBean merchantInfo = bean.getUserResult();
            if (merchantInfo != null) {
                Glide.with(getContext()).load(merchantInfo.getHeadPortrait()).apply(new RequestOptions()
                        .error(R.mipmap.touxiang_mr)
                        .placeholder(R.mipmap.touxiang_mr)).into(holder.civImage);
                holder.tvName.setText(merchantInfo.getUsernick());
            }
            //显示封面图
            Glide.with(getContext()).load(bean.getAllCoverUrl()).apply(new RequestOptions()
                    .error(R.drawable.moren_bg)
                    .placeholder(R.drawable.moren_bg)).into(holder.rivImage);
            holder.tvMemo.setText(bean.getTitle());
            //是否是vip推荐
            holder.tvType.setText(bean.getRecommendStatus() == 1 ? bean.getLockPay() + "高手币" : "免费");
            holder.tvLiveType.setVisibility(View.VISIBLE);
            // liveType 0 shows "视频"; every other value shows "图文".
            holder.tvLiveType.setText(bean.getLiveType() == 0 ? "视频" : "图文");
            //状态：0:预告 1:直播中 2:直播结束 3:回放
            int liveStatus = bean.getLiveStatus();//直播状态
            // Computed once for the states that show a viewer count.
            String watchNumber = CommonUtils.formatCount(String.valueOf(bean.getWatchNumbers()));
            // Each branch sets the same time, badge, viewer and join views, so a recycled holder
            // is overwritten. A status outside 0 to 3 leaves these views as they were.
            if (liveStatus == 0) {
                holder.tvTime.setText("开播时间:" + bean.getPlanStartTime());
                holder.ivGif.setVisibility(View.GONE);
                holder.tvLiveState.setText("预告");
                holder.rlLayout.setBackgroundResource(R.drawable.blue_solid_bg2);
                holder.tvLookNum.setText("敬请期待");
                holder.tvJoin.setText("开始直播");
                holder.tvJoin.setEnabled(true);
            } else if (liveStatus == 1) {
                holder.tvTime.setText("开播时间:" + bean.getRealStartTime());
                // Loads the local live drawable into ivGif with Glide, using
                // DiskCacheStrategy.ALL.
                Glide.with(getContext()).load(R.drawable.live).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)).into(holder.ivGif);
                holder.ivGif.setVisibility(View.VISIBLE);
                holder.rlLayout.setBackgroundResource(R.drawable.red_solid_bg);
                holder.tvLiveState.setText("直播中");
                holder.tvLookNum.setText(watchNumber + "人观看");
                holder.tvJoin.setText("立即进入");
                holder.tvJoin.setEnabled(true);
            } else if (liveStatus == 2) {
                holder.tvTime.setText("已结束:" + bean.getRealEndTime());
                holder.ivGif.setVisibility(View.GONE);
                holder.tvLiveState.setText("直播结束");
                holder.rlLayout.setBackgroundResource(R.drawable.gray_solid_bg);
                holder.tvLookNum.setText(watchNumber + "人观看");
                holder.tvJoin.setText("直播结束");
                // Only the ended state disables the join button.
                holder.tvJoin.setEnabled(false);
            } else if (liveStatus == 3) {
                holder.tvTime.setText("已结束:" + bean.getRealEndTime());
                holder.ivGif.setVisibility(View.GONE);
                holder.tvLiveState.setText("直播回放");
                holder.rlLayout.setBackgroundResource(R.drawable.gray_solid_bg2);
                holder.tvLookNum.setText(watchNumber + "人观看");
                holder.tvJoin.setText("观看回放");
                holder.tvJoin.setEnabled(true);
            }

            // The listener is set again on each bind so that it captures the current bean's user
            // id.
            holder.civImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //跳转到他人个人信息详情页面
                    Intent intent = new Intent(getContext(), PeopleInfoDetailes.class);
                    intent.putExtra("userid", bean.getUserId());
                    getContext().startActivity(intent);
                }
            });
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_already_send_live_video, parent, false);
        return new MyViewHolder(view);
    }

    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.civ_image)
        CircleImageView civImage;
        @BindView(R.id.riv_image)
        RoundImageView rivImage;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_live_type)
        TextView tvLiveType;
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

        int position;

        private final View itemView;

        public MyViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields before the click listener is attached.
            ButterKnife.bind(this, itemView);
            this.itemView = itemView;
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Passes the position from the last bind to itemClickListener, when one is set.
            if (itemClickListener != null) {
                itemClickListener.onItemClick(itemView, position);
            }
        }
    }
}
