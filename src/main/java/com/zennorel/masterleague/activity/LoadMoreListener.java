/*
 * Load-more callback for the thread dialog: it asks for the next reply page with clickId 0, which
 * means no search, or just closes the footer when no pages remain.
 */
package com.zennorel.masterleague.activity;

import com.zennorel.masterleague.view.WrapRecyclerView;

class LoadMoreListener implements WrapRecyclerView.LoadDataListener {
    final CommentsScrollListener scrollListener;

    LoadMoreListener(CommentsScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    @Override
    public void onLoadMore() {
        // Reads the activity's shared paging flag, updated by each loadDetails response.
        if (scrollListener.activity.detailsHasMore) {
            scrollListener.activity.loadDetails(false, scrollListener.bean, 0);
        } else {
            scrollListener.activity.detailsRecycler.loadMoreComplete();
        }
    }
}
