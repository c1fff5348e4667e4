package com.zennorel.masterleague.activity;

import androidx.recyclerview.widget.RecyclerView;

import com.zennorel.masterleague.bean.CommentsDataBean;

/**
 * On every scroll-state change, this installs a new EssayReplyLoadMoreListener tied to its own comment bean.
 */
class EssayCommentScrollListener extends RecyclerView.OnScrollListener {

    final EssayDetailesActivity activity;
    final CommentsDataBean bean;

    EssayCommentScrollListener(EssayDetailesActivity activity, CommentsDataBean bean) {
        this.activity = activity;
        this.bean = bean;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // Each state change replaces the previous listener, so load-more uses the bean of the most
        // recent scroll.
        activity.replyRecycler.setLoadDataListener(new EssayReplyLoadMoreListener(this));
    }
}
