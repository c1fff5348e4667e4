/*
 * Renders HomeLiveVideoAllBean.DataBean items as live-session rows in a RecyclerView.
 * onCreateViewHolder inflates item_home_live_video_all, and the MyViewHolder constructor binds its
 * views with Butter Knife and makes the holder the row's click listener. onBindViewHolder fills
 * the avatar and name from the nested user data, loads the cover, title and price label, and then
 * picks one of four display states from getLiveStatus to set the time, badge, watcher count and
 * join text. A click on the row goes to the adapter's itemClickListener, while a click on the
 * avatar opens PeopleInfoDetailes for the item's user.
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

public class HomeLiveVideoAllAdapter extends BaseListAdapter<HomeLiveVideoAllBean.DataBean,HomeLiveVideoAllAdapter.MyViewHolder>{

    public HomeLiveVideoAllAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(@NonNull HomeLiveVideoAllAdapter.MyViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // bean is final because the avatar click listener created below captures it.
        final HomeLiveVideoAllBean.DataBean bean = (HomeLiveVideoAllBean.DataBean) getItems().get(position);
        holder.position = position;
        holder.itemView.setTag(bean);
        // A null item is only tagged; its views are not changed.
        if (bean != null){
            HomeLiveVideoAllBean.DataBean.UserResultBean userResult = bean.getUserResult();
            // Avatar and name come from user data, and are reset to defaults when it is absent.
            if (userResult != null){
                // touxiang_mr serves as both the placeholder and the error image.
                Glide.with(getContext()).load(userResult.getHeadPortrait()).apply(new RequestOptions().error(R.mipmap.touxiang_mr).placeholder(R.mipmap.touxiang_mr)).into(holder.civImage);
                holder.tvName.setText(userResult.getUsernick());
            } else {
                // Clearing the Glide request first stops an earlier load for a recycled holder
                // from replacing the default avatar that is set next.
                Glide.with(getContext()).clear(holder.civImage);
                holder.civImage.setImageResource(R.mipmap.touxiang_mr);
                holder.tvName.setText("");
            }
            // The cover uses moren_bg as both the placeholder and the error image.
            Glide.with(getContext()).load(bean.getAllCoverUrl()).apply(new RequestOptions().error(R.drawable.moren_bg).placeholder(R.drawable.moren_bg)).into(holder.rivImage);
            holder.tvMemo.setText(bean.getTitle());
            // Only recommendStatus 1 shows a price: for example, a lockPay of 30 becomes "30高手币",
            // and any other status shows the free label.
            if (bean.getRecommendStatus() == 1){
                holder.tvType.setText(bean.getLockPay()+"高手币");
            }else {
                holder.tvType.setText("免费");
            }
            int liveStatus = bean.getLiveStatus();
            // watchNum is computed once before the branches; three of the four states show it
            // followed by the viewer suffix, while the preview state shows a stay-tuned text
            // instead.
            String watchNum = CommonUtils.formatNumber(String.valueOf(bean.getWatchNumbers()));
            //0预告 1直播中 3直播回放 其他为直播结束
            if (liveStatus == 0){
                // The preview state shows the planned start time, whereas the live state uses the
                // real start time and both ended states use the real end time.
                holder.tvTime.setText("开播时间:"+bean.getPlanStartTime());
                holder.ivGif.setVisibility(View.GONE);
                holder.tvLiveState.setText("预告");
                holder.rlLayout.setBackgroundResource(R.drawable.blue_solid_bg2);
                holder.tvLookNum.setText("敬请期待");
                holder.tvJoin.setText("立即进入");
            }else if (liveStatus == 1){
                holder.tvTime.setText("开播时间:"+bean.getRealStartTime());
                // Only the live state loads the animated drawable and shows ivGif; every other
                // branch hides it so that a recycled row does not keep the animation.
                Glide.with(getContext()).load(R.drawable.live).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)).into(holder.ivGif);
                holder.ivGif.setVisibility(View.VISIBLE);
                holder.rlLayout.setBackgroundResource(R.drawable.red_solid_bg);
                holder.tvLiveState.setText("直播中");
                holder.tvLookNum.setText(watchNum+"人观看");
                holder.tvJoin.setText("立即进入");
            }else if (liveStatus == 3){
                holder.tvTime.setText("已结束:"+bean.getRealEndTime());
                holder.ivGif.setVisibility(View.GONE);
                holder.tvLiveState.setText("直播回放");
                holder.rlLayout.setBackgroundResource(R.drawable.gray_solid_bg);
                holder.tvLookNum.setText(watchNum+"人观看");
                holder.tvJoin.setText("观看回放");
            }else {
                holder.tvTime.setText("已结束:"+bean.getRealEndTime());
                holder.ivGif.setVisibility(View.GONE);
                holder.tvLiveState.setText("直播结束");
                holder.rlLayout.setBackgroundResource(R.drawable.gray_solid_bg);
                holder.tvLookNum.setText(watchNum+"人观看");
                holder.tvJoin.setText("立即进入");
            }

            // A new avatar listener is set on each bind so that the captured bean matches the item
            // now shown; it passes getUserId as the userid extra.
            holder.civImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(getContext(), PeopleInfoDetailes.class);
                    intent.putExtra("userid",bean.getUserId());
                    getContext().startActivity(intent);
                }
            });
        }
    }

    @Override
    public HomeLiveVideoAllAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_live_video_all, parent, false);
        return new MyViewHolder(view);
    }
    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.itemView = itemView;
            itemView.setOnClickListener(this);
        }

        private final View itemView;
        int position;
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

        @Override
        public void onClick(View view) {
            // The reported position is the one stored at the last bind.
            if (itemClickListener != null) {
                itemClickListener.onItemClick(itemView, position);
            }
        }
    }
}
