/*
 * Feeds BaseBean items into a RecyclerView using the same item_home_live_video_all row as
 * HomeLiveVideoAllAdapter, but styles each row by its index, not by the bean's content.
 * onCreateViewHolder inflates the row, and the MyViewHolder constructor binds its views through
 * Butter Knife and registers itself as the click listener. onBindViewHolder tags the row with its
 * bean and sets the live badge. A click forwards the row and its last bound position to the
 * adapter's itemClickListener.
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.zennorel.masterleague.R;
import com.zennorel.masterleague.bean.BaseBean;
import com.zennorel.masterleague.view.CircleImageView;

public class HomeLiveImageTextAllAdapter extends BaseListAdapter<BaseBean,HomeLiveImageTextAllAdapter.MyViewHolder>{

    public HomeLiveImageTextAllAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(@NonNull HomeLiveImageTextAllAdapter.MyViewHolder holder, @SuppressLint("RecyclerView") int position) {
        BaseBean baseBean = (BaseBean) getItems().get(position);
        holder.position = position;
        holder.itemView.setTag(baseBean);
        // A null item is tagged as null and its badge views are left untouched.
        if (baseBean != null){
            // Index 0 shows the live state: Glide loads the animated live drawable with full disk
            // caching, ivGif is made visible, and the badge gets the red background and the
            // live-now label.
            if (position == 0){
                Glide.with(getContext()).load(R.drawable.live).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)).into(holder.ivGif);
                holder.ivGif.setVisibility(View.VISIBLE);
                holder.rlLayout.setBackgroundResource(R.drawable.red_solid_bg);
                holder.tvLiveState.setText("直播中");
            }else if (position == 1){
                holder.ivGif.setVisibility(View.GONE);
                holder.tvLiveState.setText("预告");
                holder.rlLayout.setBackgroundResource(R.drawable.blue_solid_bg2);
            }else {
                holder.ivGif.setVisibility(View.GONE);
                holder.tvLiveState.setText("直播结束");
                holder.rlLayout.setBackgroundResource(R.drawable.gray_solid_bg);
            }

        }
    }

    @Override
    public HomeLiveImageTextAllAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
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
            // position is the index stored at the last bind, not a fresh lookup.
            if (itemClickListener != null) {
                itemClickListener.onItemClick(itemView, position);
            }
        }
    }
}
