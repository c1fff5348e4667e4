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

/**
 * The topic rows of a new dynamic, live or essay. Each row holds one topic; the last row is the
 * slot being filled. Its button adds a new blank slot once it has text, every other row's button
 * deletes that row. Adding and deleting are left to the listeners.
 */
public class CreateDynamicTopicAdapter extends BaseListAdapter<String, CreateDynamicTopicAdapter.MyViewHolder> {
    /**
     * No add button is offered once this many topics are listed.
     */
    private static final int MAX_TOPICS = 9;
    private final OnTopicDeleteListener deleteListener;
    private final OnTopicAddListener addListener;

    public CreateDynamicTopicAdapter(Context context, OnTopicDeleteListener deleteListener, OnTopicAddListener addListener) {
        super(context);
        this.deleteListener = deleteListener;
        this.addListener = addListener;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        final String item = getItems().get(position);
        holder.position = position;
        // The click listeners of the callers read the topic text back from the tag.
        holder.rootView.setTag(item);
        holder.tvTopic.setText(item);
        boolean isLast = position == getItemCount() - 1;
        if (isLast && TextUtils.isEmpty(item)) {
            holder.tvTopicAction.setVisibility(View.GONE);
        } else if (isLast && getItemCount() < MAX_TOPICS) {
            holder.tvTopicAction.setVisibility(View.VISIBLE);
            holder.tvTopicAction.setText("添加");
            holder.tvTopicAction.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    addListener.onTopicAdd(position, item);
                }
            });
        } else {
            holder.tvTopicAction.setVisibility(View.VISIBLE);
            holder.tvTopicAction.setText("删除");
            holder.tvTopicAction.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    deleteListener.onTopicDelete(position, item);
                }
            });
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_create_dynamic_topic, parent, false);
        return new MyViewHolder(view);
    }

    public interface OnTopicDeleteListener {
        void onTopicDelete(int position, String item);
    }

    public interface OnTopicAddListener {
        void onTopicAdd(int position, String item);
    }

    /**
     * A tap on the row opens the topic for editing through itemClickListener.
     */
    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.tv_topic)
        TextView tvTopic;
        @BindView(R.id.tv_topic_action)
        TextView tvTopicAction;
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
