/*
 * Shows one row per payment record in a RecyclerView. onCreateViewHolder inflates the row layout
 * and builds a MyViewHolder, whose constructor fills its text views. onBindViewHolder then writes
 * the record's type, start date, signed amount and status label into them. Each holder keeps the
 * position from its last bind, so a tap on its row reaches the click listener held by
 * BaseListAdapter with that index.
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

import com.zennorel.masterleague.R;
import com.zennorel.masterleague.bean.PaymentDetailsBean;

public class PaymentDetailsAdapter extends BaseListAdapter<PaymentDetailsBean.DataBean, PaymentDetailsAdapter.MyViewHolder> {

    public PaymentDetailsAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, @SuppressLint("RecyclerView") int position) {
        PaymentDetailsBean.DataBean itemObject = getItems().get(position);
        // The position is saved for onClick, and the record becomes the row's tag so code that
        // receives the view can read it back.
        holder.position = position;
        holder.rootView.setTag(itemObject);
        if (itemObject != null) {
            holder.tvName.setText(itemObject.getType());
            holder.tvTime.setText(itemObject.getStartDate());

            String type = itemObject.getType();
            // The sign comes from keywords in the type text: spending (消费) and withdrawal (提现) get
            // a minus, while recharge (充值) and income (收入) get a plus. Any other type shows the
            // amount unsigned. The checks use contains in this order, so a type holding two
            // keywords takes the first match.
            if (type.contains("消费")) {
                holder.tvSum.setText("-"+itemObject.getPayNum());
            } else if (type.contains("充值")) {
                holder.tvSum.setText("+"+itemObject.getPayNum());
            } else if (type.contains("收入")) {
                holder.tvSum.setText("+"+itemObject.getPayNum());
            } else if (type.contains("提现")) {
                holder.tvSum.setText("-"+itemObject.getPayNum());
            } else {
                holder.tvSum.setText(itemObject.getPayNum());
            }

            int status = itemObject.getStatus();
            // Status codes 1 to 5 map to success, failure, credited, not credited and under
            // review.
            if (status == 1) {
                holder.tvState.setText("成功");
            } else if (status == 2) {
                holder.tvState.setText("失败");
            } else if (status == 3) {
                holder.tvState.setText("到账");
            } else if (status == 4) {
                holder.tvState.setText("未到账");
            } else if (status == 5) {
                holder.tvState.setText("审核中");
            }
        }
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_payment_detailes, parent, false);
        return new MyViewHolder(view);
    }


    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_sum)
        TextView tvSum;
        @BindView(R.id.tv_state)
        TextView tvState;
        int position;
        private final View rootView;

        public MyViewHolder(View rootView) {
            super(rootView);
            // Fills the @BindView fields from the row before any bind call uses them, and makes
            // the whole row the click target.
            ButterKnife.bind(this, rootView);
            this.rootView = rootView;
            rootView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // With no listener set the tap is ignored; otherwise the listener gets the position
            // stored at the last bind, not a freshly queried one.
            if (itemClickListener != null) {
                itemClickListener.onItemClick(rootView, position);
            }
        }
    }
}
