/*
 * Loads the next page of replies for the bean held by the scroll listener that created it, or
 * shows the no-more-data state when the activity's hasMoreReplies flag is false.
 */
package com.zennorel.masterleague.activity;

import com.zennorel.masterleague.view.WrapRecyclerView.LoadDataListener;

class EssayReplyLoadMoreListener implements LoadDataListener{

    final  EssayCommentScrollListener scrollListener;

    EssayReplyLoadMoreListener(EssayCommentScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    @Override
    public void onLoadMore() {
        if (scrollListener.activity.hasMoreReplies) {
            scrollListener.activity.loadReplies(false, scrollListener.bean);
        } else {
            scrollListener.activity.replyRecycler.showNoMoreData();
        }
    }
}
