/*
 * Feeds a RecyclerView with LikeMeMessageBean items from the list kept by BaseListAdapter, one
 * item_like_me_message row per item. onCreateViewHolder inflates a row and wraps it in
 * MyViewHolder, which binds the row's views and listens for taps on the whole row.
 * onBindViewHolder then records the row's position and tags the row with its bean. A tap is passed
 * to the inherited itemClickListener as the row view and the stored position, so a receiver can
 * read the bean back from the view's tag.
 */
package com.zennorel.masterleague.adapter;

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
import com.zennorel.masterleague.bean.LikeMeMessageBean;
import com.zennorel.masterleague.view.CircleImageView;

public class LikeMessageAdapter extends BaseListAdapter<LikeMeMessageBean, LikeMessageAdapter.MyViewHolder> {
    public LikeMessageAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // No text or image is written here, so the bound views show whatever the layout or an
        // earlier bind left in them.
        LikeMeMessageBean listBean = getItems().get(position);
        // Stored so that the row's click can report its index without asking the adapter.
        holder.position = position;
        holder.contentView.setTag(listBean);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself. The parent is still
        // passed so that the layout params from the XML apply.
        View convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_like_me_message, parent, false);
        return new MyViewHolder(convertView);
    }

    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.title_civ_image)
        CircleImageView titleCivImage;
        @BindView(R.id.title_iv_level)
        ImageView titleIvLevel;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_name_content)
        TextView tvNameContent;
        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        int position;
        private final View contentView;

        public MyViewHolder(View contentView) {
            super(contentView);
            ButterKnife.bind(this, contentView);
            this.contentView = contentView;
            // One listener per holder, created once. It reads position at click time, so rebinding
            // the holder to another item needs no new listener.
            contentView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // With no listener set, taps are ignored.
            if (itemClickListener != null)
                itemClickListener.onItemClick(contentView, position);
        }
    }
}
