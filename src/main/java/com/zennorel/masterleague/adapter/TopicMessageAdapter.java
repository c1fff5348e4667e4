/*
 * Backs a list of topic messages whose rows hold title, content and time views. onCreateViewHolder
 * inflates the row and builds a holder that binds those views and listens for row taps.
 * onBindViewHolder stores the row's position and tags the row view with its bean. A tap then
 * reports that position through the inherited item click listener.
 */
package com.zennorel.masterleague.adapter;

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
import com.zennorel.masterleague.bean.TopicMessageBean;

public class TopicMessageAdapter extends BaseListAdapter<TopicMessageBean, TopicMessageAdapter.MyViewHolder> {

    public TopicMessageAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        // position must be a valid index into getItems(). The bean is taken only to set the tag,
        // and it may be null.
        final TopicMessageBean bean = getItems().get(position);
        // Rewritten on each bind because one holder is reused for many positions; onClick reads
        // it.
        holder.position = position;
        holder.itemView.setTag(bean);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_topic_message, parent, false);
        MyViewHolder viewHolder = new MyViewHolder(view);
        return viewHolder;
    }

    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_time)
        TextView tvTime;
        private final View itemView;
        int position;

        /**
         * The views must be bound before the holder is used, and the holder handles taps on the
         * whole row.
         */
        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.itemView = itemView;
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Without a registered item click listener, row taps are dropped.
            if (itemClickListener != null) {
                itemClickListener.onItemClick(itemView, position);
            }
        }
    }
}
