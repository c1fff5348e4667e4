/*
 * Binds each question in the adapter's list to a row of item_image_text_live_question. The row
 * shows the question and either its answer or 等待回答, and the pay button is always hidden.
 * getDataList hands callers the inherited list so they can change it in place. MyViewHolder binds
 * the views with ButterKnife and reports whole-row taps to itemClickListener with the bind-time
 * position.
 */
package com.zennorel.masterleague.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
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

import java.util.LinkedList;

/**
 * 我的提问: questions with their answer, or a waiting note while there is none. The row's tag is
 * the question, which the anchor taps to answer it.
 */
public class ImageTextLiveDetailesTabDynamicMyQuestionsAdapter extends BaseListAdapter<QuestionAnswerItemBean, ImageTextLiveDetailesTabDynamicMyQuestionsAdapter.MyViewHolder> {

    public ImageTextLiveDetailesTabDynamicMyQuestionsAdapter(Context context) {
        super(context);
    }

    /**
     * The adapter's own list, so a question added to it shows after notifyDataSetChanged.
     */
    public LinkedList<QuestionAnswerItemBean> getDataList() {
        return getItems();
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // A null entry skips every setter below, so a recycled row keeps its previous texts.
        QuestionAnswerItemBean bean = getItems().get(position);
        holder.position = position;
        holder.rootView.setTag(bean);
        if (bean != null) {
            // For example, a question "几点开始" shows as 问：几点开始. A null question prints as 问：null.
            holder.tvQuestion.setText("问：" + bean.getQuestion());
            // An empty or null answer shows 等待回答. Otherwise the row shows 答： plus the answer, so
            // the text is rewritten on every non-null bind.
            holder.tvAnswer.setText(TextUtils.isEmpty(bean.getAnswer()) ? "等待回答" : "答：" + bean.getAnswer());
            // Hidden on every non-null bind. This adapter never sets a pay handler.
            holder.tvPay.setVisibility(View.GONE);
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_image_text_live_question, parent, false);
        return new MyViewHolder(view);
    }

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
            // Whole-row taps reach onClick below, which reports the bind-time position.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // With no itemClickListener set, the tap is dropped.
            if (itemClickListener != null) {
                itemClickListener.onItemClick(rootView, position);
            }
        }
    }
}
