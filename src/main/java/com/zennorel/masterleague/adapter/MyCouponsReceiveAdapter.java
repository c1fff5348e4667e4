/*
 * Shows coupon records as claimable-coupon rows in a RecyclerView. onCreateViewHolder inflates the
 * claimable-coupon row layout, whose views ButterKnife binds into the holder's fields.
 * onBindViewHolder then writes each coupon's type tag, amount, end time, name, scope and
 * explanation into those views. Tapping a row passes the row view and its last bound index to the
 * base adapter's click listener, if one is set.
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
 * 我的优惠劵 --- 可领取
 */

public class MyCouponsReceiveAdapter extends BaseListAdapter<MyCouponsBean.DataBean, MyCouponsReceiveAdapter.MyViewHolder> {

    public MyCouponsReceiveAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, @SuppressLint("RecyclerView") int position) {

        final MyCouponsBean.DataBean item = getItems().get(position);
        // The stored index is what onClick reports, so it reflects the position at the last bind,
        // not any later move of the row.
        holder.position = position;
        // The row view's tag carries the bound item, null included.
        holder.itemView.setTag(item);
        // A null entry leaves every view in the row unwritten.
        if (item != null) {
            holder.stvTag.setText(item.getCoupontypename());
            // Converting to String here keeps setText from reading an int amount as a string
            // resource id.
            holder.tvMoney.setText("" + item.getCouponmoney());   //设置我的优惠卷余额
            // The end-time text is followed by a fixed suffix, so an end time T is shown as T之前有效.
            holder.tvTime.setText(item.getEndtime() + "之前有效");  //设置有效时间
            holder.tvTitle.setText(item.getCouponname());           //设置优惠卷名称
            holder.tvScope.setText(item.getRangename());             //设置优惠卷使用范围
            holder.tvInstructions.setText(item.getCouponexplain());   //设置优惠卷使用说明
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the row correct layout params while
        // leaving attachment to the RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_coupons_receive, parent, false);
        return new MyViewHolder(view);
    }

    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        int position;
        private final View itemView;
        @BindView(R.id.stv_tag)
        SlantedTextView stvTag;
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

        public MyViewHolder(View itemView) {
            super(itemView);
            // Binds the @BindView fields, which onBindViewHolder writes to later, so it must come
            // first.
            ButterKnife.bind(this, itemView);
            // Hides ViewHolder's public itemView with a private field pointing to the same row
            // view.
            this.itemView = itemView;
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // No listener means the tap is ignored.
            if (itemClickListener != null) {
                itemClickListener.onItemClick(this.itemView, this.position);
            }
        }
    }
}
