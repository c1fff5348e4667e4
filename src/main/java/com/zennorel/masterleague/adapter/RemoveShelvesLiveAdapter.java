/*
 * Lists live and video entries in a RecyclerView with title, introduction, creation time and edit
 * and delete icons, reusing the essay draft row layout. onCreateViewHolder inflates the row and
 * ButterKnife binds its views; onBindViewHolder fills them and wires edit to
 * CreatVideoLiveActivity and delete to the LiveDeleteListener passed to the constructor. A tap
 * elsewhere on the row goes through the base adapter's item click listener with the stored
 * position.
 */
package com.zennorel.masterleague.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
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
import com.zennorel.masterleague.activity.CreatVideoLiveActivity;
import com.zennorel.masterleague.bean.HomeLiveVideoAllBean;

/**
 * 视频直播内容
 */

public class RemoveShelvesLiveAdapter extends BaseListAdapter<HomeLiveVideoAllBean.DataBean, RemoveShelvesLiveAdapter.MyViewHolder> {
    private Intent intent;
    /**
     * Set once in the constructor; the delete icon calls it without a null check.
     */
    LiveDeleteListener deleteListener;

    public RemoveShelvesLiveAdapter(Context context, LiveDeleteListener deleteListener) {
        super(context);
        this.deleteListener = deleteListener;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        final HomeLiveVideoAllBean.DataBean item =
                getItems().get(position);
        // Kept for the whole-row click in MyViewHolder, which otherwise has no record of which
        // item it shows.
        holder.position = position;
        holder.rootView.setTag(item);
        if (item != null) {
            holder.tvTitle.setText(item.getTitle());
            holder.tvContent.setText(item.getIntroduction());
            holder.tvTime.setText(item.getCreateTime());

            holder.ivEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    intent = new Intent(getContext(), CreatVideoLiveActivity.class);
                    // ISVIDEO is true only when liveType is 0; liveType 1 or any other value sends
                    // false.
                    intent.putExtra("ISVIDEO", item.getLiveType() == 0);
                    intent.putExtra("LiveID", item.getId());
                    getContext().startActivity(intent);
                }
            });

            holder.ivDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // position and item are the ones captured at bind time; the listener decides
                    // what to remove.
                    deleteListener.onDelete(position, item);
                }
            });

        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Same row layout as the essay list, so it carries the same view ids bound below.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_drafts_box_essay, parent, false);
        return new MyViewHolder(view);
    }

    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.tv_title)
        TextView tvTitle;

        @BindView(R.id.tv_content)
        TextView tvContent;

        @BindView(R.id.tv_time)
        TextView tvTime;

        @BindView(R.id.iv_edit)
        ImageView ivEdit;

        @BindView(R.id.iv_delete)
        ImageView ivDelete;


        int position;
        private final View rootView;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            rootView = itemView;
            // Row taps are handled here; the icon listeners set at bind time take their own taps.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(rootView, position);
            }
        }

    }

    /**
     * Implemented by the owning screen to perform the delete for the tapped row.
     */
    public interface LiveDeleteListener {
        void onDelete(int position, HomeLiveVideoAllBean.DataBean item);
    }
}
