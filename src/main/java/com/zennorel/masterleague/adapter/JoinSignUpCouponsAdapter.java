/*
 * Binds each coupon in the adapter's list to a row of item_join_sign_up_coupons, showing its name,
 * its amount in 元 and a tick. Only selectedPosition decides the tick. setSelectedPosition stores
 * it and redraws every row, and onBindViewHolder ticks the one row whose index matches.
 * MyViewHolder reports row taps to itemClickListener with the bind-time position, which a caller
 * can pass back to setSelectedPosition.
 */
package com.zennorel.masterleague.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennorel.masterleague.R;
import com.zennorel.masterleague.bean.SelectCouponsBean;

/**
 * The coupons offered when joining a sign-up. At most one row is ticked: the one at
 * selectedPosition, -1 for none.
 */
public class JoinSignUpCouponsAdapter extends BaseListAdapter<SelectCouponsBean.DataBean, JoinSignUpCouponsAdapter.MyViewHolder> {
    /**
     * This is an index into the item list, not a coupon id. If the list changes, the tick lands on
     * whichever coupon now sits at that index.
     */
    private int selectedPosition = -1;

    public JoinSignUpCouponsAdapter(Context context) {
        super(context);
    }

    /**
     * Moves the tick to position (-1 clears it) and redraws.
     */
    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        // A full redraw is used because both the old and the new ticked rows change. Any value
        // outside 0 to size-1 ticks nothing, for example -1, or 5 in a three-item list.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // A null entry skips the setters below, so a recycled row keeps its old texts and tick.
        SelectCouponsBean.DataBean bean = getItems().get(position);
        holder.position = position;
        holder.rootView.setTag(bean);
        if (bean != null) {
            holder.tvTitle.setText(bean.getCouponname());
            // The amount is concatenated as returned, so a couponmoney of 20 shows 20元.
            holder.tvMoney.setText(bean.getCouponmoney() + "元");
            // Set on every non-null bind, so a recycled row never keeps another coupon's tick.
            holder.cbCheck.setChecked(position == selectedPosition);
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_join_sign_up_coupons, parent, false);
        return new MyViewHolder(view);
    }

    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_money)
        TextView tvMoney;
        @BindView(R.id.cb_check)
        CheckBox cbCheck;
        private final View rootView;
        int position;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            rootView = itemView;
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // With no itemClickListener set, the tap is dropped and the tick does not move.
            if (itemClickListener != null) {
                itemClickListener.onItemClick(rootView, position);
            }
        }
    }
}
