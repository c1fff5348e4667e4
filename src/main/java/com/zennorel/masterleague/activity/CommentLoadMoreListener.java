/*
 * Load-more callback for the comment dialog's reply list: while the activity reports more reply
 * pages it requests the next page for the comment held by the scroll listener, and otherwise it
 * only ends the load-more footer.
 */
package com.zennorel.masterleague.activity;

import com.zennorel.masterleague.view.WrapRecyclerView;

class CommentLoadMoreListener implements WrapRecyclerView.LoadDataListener {
    final CommentScrollListener scrollListener;

    CommentLoadMoreListener(CommentScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    @Override
    public void onLoadMore() {
        if (scrollListener.activity.hasMoreDetail) {
            scrollListener.activity.loadCommentDetail(false, scrollListener.bean);
        } else {
            scrollListener.activity.dialogRecyclerView.loadMoreComplete();
        }
    }
}
