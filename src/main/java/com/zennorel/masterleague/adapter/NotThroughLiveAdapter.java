/*
 * Lists live or video entries in the same row layout as the essay version. Each row shows the
 * title, introduction, creation time and a red memo line from getRemake. Binding wires two actions
 * per row. The edit icon opens CreatVideoLiveActivity for that entry, with a flag derived from its
 * live type. The delete icon hands the row's position and bean to the LiveDeleteListener given at
 * construction. Other taps on the row reach the inherited itemClickListener through the holder.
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

public class NotThroughLiveAdapter extends BaseListAdapter<HomeLiveVideoAllBean.DataBean, NotThroughLiveAdapter.MyViewHolder> {
    /**
     * Shared by every edit click; each click replaces it with a new Intent before starting the
     * activity.
     */
    private Intent intent;
    LiveDeleteListener deleteListener;


    public NotThroughLiveAdapter(Context context, LiveDeleteListener deleteListener) {
        super(context);
        // Called on every delete tap without a null check, so it must not be null once rows can be
        // tapped.
        this.deleteListener = deleteListener;
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        final HomeLiveVideoAllBean.DataBean bean = this.getItems().get(position);

        holder.position = position;
        holder.rootView.setTag(bean);
        if (bean != null) {
            holder.tvTitle.setText(bean.getTitle());
            // The content view shows the introduction, and the time view shows getCreateTime
            // rather than a release time.
            holder.tvContent.setText(bean.getIntroduction());

            holder.tvMemo.setTextColor(getContext().getResources().getColor(R.color.essay_red_color));
            holder.tvMemo.setText(bean.getRemake());
            // The color and visibility are set on every bind, so the memo shows in red whatever
            // the layout's default is.
            holder.tvMemo.setVisibility(View.VISIBLE);
            holder.tvTime.setText(bean.getCreateTime());

            //编辑
            holder.ivEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    intent = new Intent(getContext(), CreatVideoLiveActivity.class);
                    // ISVIDEO is true only when getLiveType() returns 0. A type of 0 sends true;
                    // 1, or any other value, sends false.
                    intent.putExtra("ISVIDEO", bean.getLiveType() == 0);
                    intent.putExtra("LiveID", bean.getId());
                    getContext().startActivity(intent);

                }
            });
            //删除
            holder.ivDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the position captured when the row was bound, together with that
                    // row's bean.
                    deleteListener.onDelete(position, bean);
                }
            });
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Uses the essay draft-box layout, so it needs the same six ids that the binding class
        // looks up.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_drafts_box_essay, parent, false);
        return new MyViewHolder(view);
    }

    /**
     * Callback for the delete icon. It receives the row's bound position and bean, and does the
     * deleting itself.
     */
    public interface LiveDeleteListener {
        void onDelete(int position, HomeLiveVideoAllBean.DataBean bean);
    }


    /**
     * Holds the six bound views, the root view and the last bound position. Root clicks are
     * forwarded to itemClickListener when one is set.
     */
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
        @BindView(R.id.tv_memo)
        TextView tvMemo;
        private final View rootView;
        int position;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.rootView = itemView;
            this.rootView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // With no listener set, taps on the row do nothing.
            if (itemClickListener != null) {
                itemClickListener.onItemClick(rootView, position);
            }
        }
    }
}
