package com.zennorel.masterleague.activity;

import com.zennorel.masterleague.view.WrapRecyclerView;

/**
 * Loads the next page of replies, or ends loading when there are no more.
 */
class CommentsLoadMoreListener implements WrapRecyclerView.LoadDataListener {

    final DynamicVideoCommentsScrollListener scrollListener;

    CommentsLoadMoreListener(DynamicVideoCommentsScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    @Override
    public void onLoadMore() {
        // Requests the next reply page for the same thread while pages remain; otherwise it only
        // ends the loading state.
        if (scrollListener.activity.hasMoreDetail) {
            scrollListener.activity.loadCommentDetail(false, scrollListener.bean);
        } else {
            scrollListener.activity.dialogCommentsList.loadMoreComplete();
        }
    }
}
