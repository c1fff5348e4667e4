/*
 * Lists tasks; each row shows a logo, a title, a description, and either a completion mark or an
 * action button. Taps on the whole row go through the holder to the inherited item click listener.
 * Taps on the button go to the TaskItemClickListener passed to the constructor, together with the
 * position and the bean. Each bind sets both the mark and the button, so a reused row keeps
 * nothing from its last task.
 */
package com.zennorel.masterleague.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennorel.masterleague.R;
import com.zennorel.masterleague.bean.TaskBean;

public class TaskListAdapter extends BaseListAdapter<TaskBean.DataBean, TaskListAdapter.MyViewHolder> {
    /**
     * Receives only the button taps; it is set once, in the constructor.
     */
    private TaskItemClickListener listener;

    public interface TaskItemClickListener {
        void onTaskClick(int position, TaskBean.DataBean bean);
    }

    public TaskListAdapter(Context context, TaskItemClickListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        final TaskBean.DataBean bean = getItems().get(position);
        // Stored for the row tap in onClick; it is refreshed on each bind because holders are
        // recycled.
        holder.position = position;
        holder.itemView.setTag(bean);
        // A null item skips all view updates and listener setup for this row.
        if (bean != null) {
            com.bumptech.glide.Glide.with(getContext()).load(bean.getAppPictureUrl()).into(holder.ivLogo);

            holder.tvTitle.setText(bean.getTaskTitle());
            holder.tvMemo.setText(bean.getTaskPerpro());
            // A finished task shows the mark and hides the button; any other task hides the mark
            // and shows the button, labelled with the task's name. Both branches set both views'
            // visibility, so a recycled row never shows both or neither.
            if (bean.isTaskIsOver()) {
                holder.ivComplete.setVisibility(View.VISIBLE);
                holder.tvBtn.setVisibility(View.GONE);
            } else {
                holder.ivComplete.setVisibility(View.GONE);
                holder.tvBtn.setVisibility(View.VISIBLE);
                holder.tvBtn.setText(bean.getTaskname());
            }

            // A new listener replaces the one from the holder's previous row on every bind, so a
            // tap reports this row's bean. The listener is attached even when the button is
            // hidden; a hidden view cannot be tapped.
            holder.tvBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position and bean are the values captured when this row was bound.
                    listener.onTaskClick(position, bean);
                }
            });
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_task_list, parent, false);
        MyViewHolder viewHolder = new MyViewHolder(view);
        return viewHolder;
    }

    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.iv_logo)
        ImageView ivLogo;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_memo)
        TextView tvMemo;
        @BindView(R.id.iv_complete)
        ImageView ivComplete;
        @BindView(R.id.tv_btn)
        TextView tvBtn;

        private final View itemView;
        int position;

        /**
         * Binds the annotated views before anything reads them and registers the holder as the
         * row's click handler.
         */
        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.itemView = itemView;
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(itemView, position);
            }
        }
    }
}
