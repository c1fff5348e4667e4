/*
 * Fills article rows from MySendAlresdySendEssayBean list items, showing title, article content
 * and release time. onCreateViewHolder inflates item_auditing_layout, and ButterKnife binds the
 * holder's four TextViews. Row taps pass the bind-time position to the base adapter's
 * itemClickListener.
 */
package com.zennorel.masterleague.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennorel.masterleague.R;
import com.zennorel.masterleague.bean.MySendAlresdySendEssayBean;

/**
 * 审核文章列表的适配器
 */
public class AuditingEssayAdapter extends BaseListAdapter<MySendAlresdySendEssayBean.ArticleByuseridBean.ListBean, AuditingEssayAdapter.MyViewHolder> {

    public AuditingEssayAdapter(Context context) {
        super(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        // The bean is set as the row's tag. A null bean leaves the row's texts as they were
        // before.
        final MySendAlresdySendEssayBean.ArticleByuseridBean.ListBean bean = getItems().get(position);
        holder.position = position;
        holder.itemView.setTag(bean);

        if (bean != null) {
            holder.tvTitle.setText(bean.getTitle());
            holder.tvContent.setText(bean.getArticleContent());
            holder.tvTime.setText(bean.getReleasetime());
            // The label is the same for every row and is not read from the bean.
            holder.tvAuditing.setText("文章审核中");
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_auditing_layout, parent, false);
        return new MyViewHolder(view);
    }

    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_auditing)
        TextView tvAuditing;

        int position;

        private final View itemView;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.itemView = itemView;
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Nothing happens on a tap when no itemClickListener is set.
            if (itemClickListener != null) {
                itemClickListener.onItemClick(itemView, position);
            }
        }
    }
}
