/*
 * Scroll listener for the comment dialog's reply list that installs a new CommentLoadMoreListener
 * on dialogRecyclerView at every scroll-state change. Reply paging therefore starts only after the
 * user first scrolls, and it targets the comment given at construction.
 */
package com.zennorel.masterleague.activity;

import androidx.recyclerview.widget.RecyclerView;

import com.zennorel.masterleague.bean.CommentsDataBean;

class CommentScrollListener extends RecyclerView.OnScrollListener {
    final DynamicImageDetailesActivity activity;
    final CommentsDataBean bean;

    CommentScrollListener(DynamicImageDetailesActivity activity, CommentsDataBean bean) {
        this.activity = activity;
        this.bean = bean;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        activity.dialogRecyclerView.setLoadDataListener(new CommentLoadMoreListener(this));
    }
}
