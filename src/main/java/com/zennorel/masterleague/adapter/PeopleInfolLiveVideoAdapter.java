/*
 * Lists a person's live broadcasts. Each row shows the host's avatar and nickname, the cover, the
 * title and a price-or-free label. It also shows a time line, state badge, viewer line and action
 * text chosen by liveStatus. Tapping the avatar opens PeopleInfoDetailes for that host, while
 * tapping elsewhere on the row reaches the listener held by BaseListAdapter with the saved
 * position. Every liveStatus branch sets the time, badge text, background, gif visibility, viewer
 * line and action text, so a recycled row takes all six from its new item.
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

public class PeopleInfolLiveVideoAdapter extends BaseListAdapter<HomeLiveVideoAllBean.DataBean, PeopleInfolLiveVideoAdapter.MyViewHolder> {

    public PeopleInfolLiveVideoAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, @SuppressLint("RecyclerView") int position) {
        HomeLiveVideoAllBean.DataBean itemObject = getItems().get(position);
        holder.position = position;
        holder.rootView.setTag(itemObject);
        if (itemObject != null) {
            // A null userResult skips the avatar and nickname, but the cover, labels and avatar
            // listener are still bound.
            HomeLiveVideoAllBean.DataBean.UserResultBean userResult = itemObject.getUserResult();
            if (userResult != null) {
                // touxiang_mr is shown while the avatar loads and again if the load fails.
                Glide.with(getContext()).load(userResult.getHeadPortrait())
                        .apply(new RequestOptions()
                                .error(R.mipmap.touxiang_mr)
                                .placeholder(R.mipmap.touxiang_mr))
                        .into(holder.civImage);
                holder.tvName.setText(userResult.getUsernick());
            }
            // moren_bg stands in for the cover during loading and on failure.
            Glide.with(getContext()).load(itemObject.getAllCoverUrl())
                    .apply(new RequestOptions()
                            .error(R.drawable.moren_bg)
                            .placeholder(R.drawable.moren_bg))
                    .into(holder.rivImage);

            holder.tvMemo.setText(itemObject.getTitle());

            // A recommendStatus of 1 marks a paid item: a lockPay of 50 shows "50" followed by the
            // coin suffix. Any other value shows 免费 (free).
            if (itemObject.getRecommendStatus() == 1) {
                holder.tvType.setText(itemObject.getLockPay() + "高手币");
            } else {
                holder.tvType.setText("免费");
            }

            int liveStatus = itemObject.getLiveStatus();
            // The count is formatted once before the branches because three of the four show it;
            // it passes to CommonUtils.formatCount as a string.
            String watchNumbers = CommonUtils.formatCount(String.valueOf(itemObject.getWatchNumbers()));
            // 0 is a preview with the planned start, a blue background and 敬请期待 (stay tuned). 1 is
            // live with the real start, the live icon, a red background and the viewer count. 3 is
            // a replay with the real end time and 观看回放 (watch replay). Any other value, including
            // 2, is treated as ended, with a gray background and 立即进入 (enter now).
            if (liveStatus == 0) {
                holder.tvTime.setText("开播时间:" + itemObject.getPlanStartTime());
                holder.ivGif.setVisibility(View.GONE);
                holder.tvLiveState.setText("预告");
                holder.rlLayout.setBackgroundResource(R.drawable.blue_solid_bg2);
                holder.tvLookNum.setText("敬请期待");
                holder.tvJoin.setText("立即进入");

            } else if (liveStatus == 1) {
                holder.tvTime.setText("开播时间:" + itemObject.getRealStartTime());
                // The live resource goes through Glide with full disk caching. Only this branch
                // makes ivGif visible, and the other three hide it.
                Glide.with(getContext()).load(R.drawable.live)
                        .apply(new RequestOptions()
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                        )
                        .into(holder.ivGif);

                holder.ivGif.setVisibility(View.VISIBLE);
                holder.rlLayout.setBackgroundResource(R.drawable.red_solid_bg);
                holder.tvLiveState.setText("直播中");
                holder.tvLookNum.setText(watchNumbers + "人观看");
                holder.tvJoin.setText("立即进入");

            } else if (liveStatus == 3) {
                holder.tvTime.setText("已结束:" + itemObject.getRealEndTime());
                holder.ivGif.setVisibility(View.GONE);
                holder.tvLiveState.setText("直播回放");
                holder.rlLayout.setBackgroundResource(R.drawable.gray_solid_bg);
                holder.tvLookNum.setText(watchNumbers + "人观看");
                holder.tvJoin.setText("观看回放");

            } else {
                holder.tvTime.setText("已结束:" + itemObject.getRealEndTime());
                holder.ivGif.setVisibility(View.GONE);
                holder.tvLiveState.setText("直播结束");
                holder.rlLayout.setBackgroundResource(R.drawable.gray_solid_bg);
                holder.tvLookNum.setText(watchNumbers + "人观看");
                holder.tvJoin.setText("立即进入");
            }
            // A new listener is set on every bind and replaces the previous item's. The avatar tap
            // therefore opens the profile of the user now shown, passing the captured item's
            // getUserId under the "userid" extra.
            holder.civImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getContext(), PeopleInfoDetailes.class);
                    intent.putExtra("userid", itemObject.getUserId());
                    getContext().startActivity(intent);
                }
            });

        }
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_people_info_live_video, parent, false);
        return new MyViewHolder(view);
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
        int position;
        private final View rootView;

        public MyViewHolder(View rootView) {
            super(rootView);
            // Fills the @BindView fields before the row is bound. The whole row is the click
            // target, while the avatar gets its own listener during bind.
            ButterKnife.bind(this, rootView);
            this.rootView = rootView;
            rootView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Uses the position stored at the last bind, and does nothing when no listener has
            // been set.
            if (itemClickListener != null) {
                itemClickListener.onItemClick(rootView, position);
            }
        }
    }
}
