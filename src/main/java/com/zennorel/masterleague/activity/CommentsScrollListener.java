/*
 * Scroll listener for the thread dialog's reply list; on each scroll-state change it gives the
 * list a new LoadMoreListener tied to this thread's bean.
 */
package com.zennorel.masterleague.activity;

import androidx.recyclerview.widget.RecyclerView;

import com.zennorel.masterleague.bean.CommentsMyBean;

class CommentsScrollListener extends RecyclerView.OnScrollListener {
    final CommentsMessageActivity activity;
    /**
     * Thread summary reused by every load-more request, keeping its ids and comment id.
     */
    final CommentsMyBean.DataBean bean;

    CommentsScrollListener(CommentsMessageActivity activity,
                           CommentsMyBean.DataBean bean) {
        this.activity = activity;
        this.bean = bean;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        activity.detailsRecycler.setLoadDataListener(new LoadMoreListener(this));
    }
}
