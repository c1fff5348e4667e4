/*
 * Binds each question in the adapter's list to a row of item_image_text_live_question, prefixed
 * with 问：, and chooses per row between showing the answer and showing the pay button. A paid bean
 * shows 答： plus the answer. Any other bean shows the price in 高手币 on the button, and a tap on it
 * passes the position and bean to the OnPayClickListener given at construction. Whole-row taps go
 * through MyViewHolder to the inherited itemClickListener.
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
import com.zennorel.masterleague.bean.QuestionAnswerItemBean;

/**
 * 精彩问答: answered questions of the live. An answer the viewer has not paid for (isPay not 1)
 * stays hidden behind a pay button, which goes to the OnPayClickListener.
 */
public class ImageTextLiveDetailesTabDynamicGoodAnswerAdapter extends BaseListAdapter<QuestionAnswerItemBean, ImageTextLiveDetailesTabDynamicGoodAnswerAdapter.MyViewHolder> {
    /**
     * Used without a null check when the pay button is tapped, so it must be non-null if any
     * unpaid row can show.
     */
    private final OnPayClickListener payClickListener;

    public ImageTextLiveDetailesTabDynamicGoodAnswerAdapter(Context context, OnPayClickListener payClickListener) {
        super(context);
        this.payClickListener = payClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        // A null entry skips every setter below, so a recycled row keeps its previous question and
        // its previous answer or pay state.
        final QuestionAnswerItemBean bean = getItems().get(position);
        holder.position = position;
        holder.rootView.setTag(bean);
        if (bean != null) {
            holder.tvQuestion.setText("问：" + bean.getQuestion());
            // Only the exact value 1 counts as paid. A value of 0, 2 or anything else takes the
            // pay branch.
            if (bean.getIsPay() == 1) {
                holder.tvAnswer.setVisibility(View.VISIBLE);
                holder.tvAnswer.setText("答：" + bean.getAnswer());
                holder.tvPay.setVisibility(View.GONE);
            } else {
                holder.tvAnswer.setVisibility(View.GONE);
                holder.tvPay.setVisibility(View.VISIBLE);
                // The price is concatenated exactly as it is returned. For example, a viewMoney of
                // 5 reads 5高手币查看答案.
                holder.tvPay.setText(bean.getViewMoney() + "高手币查看答案");
                // Set only in the unpaid branch. A recycled row that moves to a paid item keeps
                // this handler, but its button is GONE.
                holder.tvPay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // position and bean are the bind-time values this handler captured.
                        payClickListener.onPayClick(position, bean);
                    }
                });
            }
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_image_text_live_question, parent, false);
        return new MyViewHolder(view);
    }

    public interface OnPayClickListener {
        void onPayClick(int position, QuestionAnswerItemBean bean);
    }

    /**
     * Binds the three TextViews with ButterKnife and forwards row taps to itemClickListener with
     * the stored position, dropping them if no listener is set.
     */
    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.tv_question)
        TextView tvQuestion;
        @BindView(R.id.tv_answer)
        TextView tvAnswer;
        @BindView(R.id.tv_pay)
        TextView tvPay;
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
            if (itemClickListener != null) {
                itemClickListener.onItemClick(rootView, position);
            }
        }
    }
}
