/*
 * Each scroll-state change of the reply list sets a new CommentsLoadMoreListener, built with this
 * object, so that listener reaches both the activity and the comment bean whose replies load.
 */
package com.zennorel.masterleague.activity;

import androidx.recyclerview.widget.RecyclerView;

import com.zennorel.masterleague.bean.CommentsDataBean;

/**
 * Registers the load-more listener of the reply list once it is scrolled.
 */
class DynamicVideoCommentsScrollListener extends RecyclerView.OnScrollListener {

    final DynamicVideoDetailesActivity activity;
    final CommentsDataBean bean;

    DynamicVideoCommentsScrollListener(DynamicVideoDetailesActivity activity, CommentsDataBean bean) {
        this.activity = activity;
        this.bean = bean;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // This replaces the listener set before, so the bean given to the newest scroll listener
        // decides which replies load.
        activity.dialogCommentsList.setLoadDataListener(new CommentsLoadMoreListener(this));
    }
}
