/*
 * Lists live-stream entries as rows in a RecyclerView. Each row shows a title, an introduction, a
 * creation time and a fixed review-status label. onCreateViewHolder inflates the row and builds a
 * holder, which binds its views and listens for taps on the whole row. onBindViewHolder fills that
 * holder from the item at its position and stores the position, so a later tap can report it to
 * the adapter's itemClickListener.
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
import com.zennorel.masterleague.bean.HomeLiveVideoAllBean;

public class AuditingLiveAdapter extends BaseListAdapter<HomeLiveVideoAllBean.DataBean, AuditingLiveAdapter.MyViewHolder> {

    public AuditingLiveAdapter(Context context) {
        super(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        HomeLiveVideoAllBean.DataBean data = (HomeLiveVideoAllBean.DataBean) this.getItems().get(position);
        // Refreshed on every bind because a holder is reused for different rows; onClick reports
        // this value.
        holder.position = position;
        // The item is put on the row view so a click listener that receives rootView can read it
        // back with getTag.
        holder.rootView.setTag(data);

        // A null item still gets its position and tag stored, but the text views keep whatever a
        // recycled holder last displayed.
        if (data != null){
            holder.tvTitle.setText(data.getTitle());
            holder.tvContent.setText(data.getIntroduction());
            holder.tvTime.setText(data.getCreateTime());
            holder.tvAuditing.setText("直播审核中");
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; parent is passed
        // only so the layout params resolve.
        View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_auditing_layout, parent, false);
        MyViewHolder holder = new MyViewHolder(rootView);
        return holder;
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

        private final View rootView;

        int position;

        public MyViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);

            this.rootView = itemView;
            this.rootView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {

            // Taps are ignored when no listener has been set.
            if (itemClickListener != null){
                itemClickListener.onItemClick(rootView, position);
            }
        }
    }
}
