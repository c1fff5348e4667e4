/*
 * Binds each essay draft in the adapter's list to a row of item_drafts_box_essay, showing its
 * title, article text and save time, with the review remark hidden. onCreateViewHolder inflates
 * the row, and MyViewHolder binds its views through ButterKnife and registers itself for whole-row
 * taps. onBindViewHolder then fills the views and sets the edit and delete handlers for that
 * position. Edit opens SendEssayActivity with FROM set to EDIT and the draft id. Delete passes the
 * position and bean to the OnEssayDeleteListener given at construction.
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
import com.zennorel.masterleague.activity.SendEssayActivity;
import com.zennorel.masterleague.bean.MySendAlresdySendEssayBean;

/**
 * 文章草稿箱: the saved essay drafts, each with an edit and a delete button.
 */
public class DraftsBoxEssayAdapter extends BaseListAdapter<MySendAlresdySendEssayBean.ArticleByuseridBean.ListBean, DraftsBoxEssayAdapter.MyViewHolder> {
    /**
     * Used on every delete tap with no null check, so the constructor must receive a non-null
     * listener before any row can be deleted.
     */
    private final OnEssayDeleteListener deleteListener;

    public DraftsBoxEssayAdapter(Context context, OnEssayDeleteListener deleteListener) {
        super(context);
        this.deleteListener = deleteListener;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        // getItems() comes from BaseListAdapter. A null entry skips every setter and handler
        // below, so a recycled row keeps whatever it showed before.
        final MySendAlresdySendEssayBean.ArticleByuseridBean.ListBean bean = getItems().get(position);
        // Stored so that MyViewHolder.onClick can report this index without asking the adapter.
        // The delete handler captures the same bind-time value.
        holder.position = position;
        holder.rootView.setTag(bean);
        if (bean != null) {
            holder.tvTitle.setText(bean.getTitle());
            holder.tvContent.setText(bean.getArticleContent());
            // A draft has no review remark.
            holder.tvMemo.setVisibility(View.GONE);
            holder.tvTime.setText(bean.getSavetime());
            //编辑
            holder.ivEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only FROM=EDIT and the draft id go to SendEssayActivity. The row position is
                    // not passed.
                    Intent intent = new Intent(getContext(), SendEssayActivity.class);
                    intent.putExtra("FROM", "EDIT");
                    intent.putExtra("EssayID", bean.getId());
                    getContext().startActivity(intent);
                }
            });
            //删除
            holder.ivDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Removing the row is left to the listener, after the server agrees.
                    deleteListener.onEssayDelete(position, bean);
                }
            });
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_drafts_box_essay, parent, false);
        return new MyViewHolder(view);
    }

    /**
     * The receiver gets both the bind-time index and the bean, so the id to send and the row to
     * remove arrive in one call.
     */
    public interface OnEssayDeleteListener {
        void onEssayDelete(int position, MySendAlresdySendEssayBean.ArticleByuseridBean.ListBean bean);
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
        @BindView(R.id.tv_memo)
        TextView tvMemo;
        /**
         * Tagged with the current bean in onBindViewHolder, and passed to itemClickListener on a
         * tap.
         */
        private final View rootView;
        int position;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            rootView = itemView;
            // Taps on the edit and delete icons are handled by their own listeners. Only taps on
            // the rest of the row reach onClick.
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
