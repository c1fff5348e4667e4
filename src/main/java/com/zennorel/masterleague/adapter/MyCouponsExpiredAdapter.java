/*
 * Shows a list of coupon records as expired-coupon rows in a RecyclerView. onCreateViewHolder
 * inflates the expired-coupon row layout, and the holder fills its view fields through
 * ButterKnife. onBindViewHolder then copies the coupon's type, amount, end time, name, scope and
 * explanation into those views. A tap on a row is passed, with the row's last bound index, to the
 * click listener held by the base adapter.
 */
package com.zennorel.masterleague.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.haozhang.lib.SlantedTextView;
import com.zennorel.masterleague.R;
import com.zennorel.masterleague.bean.MyCouponsBean;

/**
 * 我的优惠劵 --- 已过期
 */

public class MyCouponsExpiredAdapter extends BaseListAdapter<MyCouponsBean.DataBean, MyCouponsExpiredAdapter.MyViewHolder> {

    public MyCouponsExpiredAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, @SuppressLint("RecyclerView") int position) {

        final MyCouponsBean.DataBean item = getItems().get(position);
        // Records the index this holder was last bound to, and onClick reports this value, so it
        // stays current only until the holder is rebound.
        holder.position = position;
        // The tag holds the bound item, even when it is null.
        holder.itemView.setTag(item);
        // For a null entry none of the views is written.
        if (item != null) {
            holder.stvTag.setText(item.getCoupontypename());
            // Concatenation hands setText a String; an int passed directly would be read by
            // setText as a string resource id.
            holder.tvMoney.setText("" + item.getCouponmoney());   //设置我的优惠卷余额
            // Shows the end-time text followed by a fixed suffix, for example an end time T is
            // shown as T之前有效.
            holder.tvTime.setText(item.getEndtime() + "之前有效");  //设置有效时间
            holder.tvTitle.setText(item.getCouponname());           //设置优惠卷名称
            holder.tvScope.setText(item.getRangename());             //设置优惠卷使用范围
            holder.tvInstructions.setText(item.getCouponexplain());   //设置优惠卷使用说明
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself; the parent is
        // passed only so the row's layout params are honoured.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_coupons_expired, parent, false);
        return new MyViewHolder(view);
    }

    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        int position;
        private final View itemView;
        @BindView(R.id.tv_money)
        TextView tvMoney;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_scope)
        TextView tvScope;
        @BindView(R.id.tv_instructions)
        TextView tvInstructions;
        @BindView(R.id.stv_tag)
        SlantedTextView stvTag;

        public MyViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields from this row; it must run before the adapter binds data,
            // because onBindViewHolder writes to those fields.
            ButterKnife.bind(this, itemView);
            // This field hides the public itemView of RecyclerView.ViewHolder but refers to the
            // same view.
            this.itemView = itemView;
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // With no listener registered, taps on a row do nothing.
            if (itemClickListener != null) {
                itemClickListener.onItemClick(this.itemView, position);
            }
        }
    }
}
