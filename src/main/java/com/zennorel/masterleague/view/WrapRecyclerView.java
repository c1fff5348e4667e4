package com.zennorel.masterleague.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView with header views and load-more: once a LoadDataListener is set, a scroll that
 * stops at the end of the list asks it for the next page, unless a page is loading or the list is
 * finished. A last row says "loading" or "no more". The owner reports the end of a page with
 * loadMoreComplete() and the end of the list with setIsLoadFinish(true); the other names below
 * do the same.
 */
public class WrapRecyclerView extends RecyclerView {

    private final List<View> headerViews = new ArrayList<>();
    private final List<View> footerViews = new ArrayList<>();
    private final TextView loadMoreView;
    private WrapAdapter wrapAdapter;
    private LoadDataListener loadDataListener;
    private boolean isLoadingData;
    private boolean isLoadFinish;
    /**
     * True while a page asked for by this view is loading, so the last row shows it.
     */
    private boolean loadingMore;

    public WrapRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public WrapRecyclerView(@NonNull Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WrapRecyclerView(@NonNull Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        loadMoreView = new TextView(context);
        loadMoreView.setGravity(Gravity.CENTER);
        loadMoreView.setTextColor(Color.GRAY);
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        loadMoreView.setPadding(0, padding, 0, padding);
        loadMoreView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        updateLoadMoreView();
    }

    /**
     * Asked for the next page when a scroll stops at the end of the list.
     */
    public interface LoadDataListener {
        void onLoadMore();
    }

    @Override
    public void setAdapter(Adapter adapter) {
        if (adapter == null || adapter instanceof WrapAdapter) {
            wrapAdapter = (WrapAdapter) adapter;
        } else {
            wrapAdapter = new WrapAdapter(adapter);
        }
        super.setAdapter(wrapAdapter);
    }

    /**
     * Adds a view above the rows; a view already added is not added again.
     */
    public void addHeaderView(View view) {
        if (headerViews.contains(view)) {
            return;
        }
        headerViews.add(view);
        if (wrapAdapter != null) {
            wrapAdapter.notifyItemInserted(headerViews.size() - 1);
        }
    }

    /**
     * Adds a view below the rows; a view already added is not added again.
     */
    public void addFooterView(View view) {
        if (footerViews.contains(view)) {
            return;
        }
        footerViews.add(view);
        if (wrapAdapter != null) {
            wrapAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The footer views, in order; the list itself, so clearing it removes them.
     */
    public List<View> getFootersView() {
        return footerViews;
    }

    public void setLoadDataListener(LoadDataListener loadDataListener) {
        this.loadDataListener = loadDataListener;
    }

    /**
     * While true, scrolling to the end asks for no page (set during a refresh).
     */
    public void setIsLoadingDatah(boolean isLoadingData) {
        this.isLoadingData = isLoadingData;
        if (!isLoadingData) {
            loadingMore = false;
        }
        updateLoadMoreView();
    }

    /**
     * True when the last page is in: no more pages are asked for and the last row says so.
     */
    public void setIsLoadFinish(boolean isLoadFinish) {
        this.isLoadFinish = isLoadFinish;
        if (isLoadFinish) {
            isLoadingData = false;
            loadingMore = false;
        }
        updateLoadMoreView();
    }

    /**
     * The page asked for has arrived (or failed); the next scroll to the end may ask again.
     */
    public void loadMoreComplete() {
        setIsLoadingDatah(false);
    }

    public void stopLoading() {
        loadMoreComplete();
    }

    public void finishLoadMore() {
        loadMoreComplete();
    }

    public void finishLoading() {
        loadMoreComplete();
    }

    public void finishLoad() {
        loadMoreComplete();
    }

    public void completeLoad() {
        loadMoreComplete();
    }

    public void loadComplete() {
        loadMoreComplete();
    }

    public void stopLoadMore() {
        loadMoreComplete();
    }

    public void setNoMoreData(boolean noMore) {
        setIsLoadFinish(noMore);
    }

    public void setNoMore(boolean noMore) {
        setIsLoadFinish(noMore);
    }

    public void showNoMore(boolean noMore) {
        setIsLoadFinish(noMore);
    }

    public void showNoMoreData(boolean noMore) {
        setIsLoadFinish(noMore);
    }

    public void showNoMoreData() {
        setIsLoadFinish(true);
    }

    public void loadMoreEnd(boolean noMore) {
        setIsLoadFinish(noMore);
    }

    public void setLoadMoreEnd(boolean noMore) {
        setIsLoadFinish(noMore);
    }

    public void setFinished(boolean noMore) {
        setIsLoadFinish(noMore);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == SCROLL_STATE_IDLE && loadDataListener != null && !isLoadingData && !isLoadFinish
                && getLayoutManager() != null && isAtEnd()) {
            isLoadingData = true;
            loadingMore = true;
            updateLoadMoreView();
            loadDataListener.onLoadMore();
        }
    }

    private boolean isAtEnd() {
        return getLayoutManager().canScrollVertically() ? !canScrollVertically(1) : !canScrollHorizontally(1);
    }

    private void updateLoadMoreView() {
        boolean hasRows = wrapAdapter != null && wrapAdapter.adapter.getItemCount() > 0;
        if (hasRows && isLoadFinish) {
            loadMoreView.setText("没有更多了");
        } else if (hasRows && loadingMore) {
            loadMoreView.setText("正在加载...");
        } else {
            loadMoreView.setVisibility(View.GONE);
            return;
        }
        loadMoreView.setVisibility(View.VISIBLE);
    }

    /**
     * Puts the header views before the rows of the wrapped adapter, the footer views after them
     * and the load-more row last.
     */
    private class WrapAdapter extends Adapter<ViewHolder> {
        private static final int TYPE_LOAD_MORE = Integer.MIN_VALUE;
        private static final int TYPE_HEADER = Integer.MIN_VALUE + 1;
        private static final int TYPE_FOOTER = Integer.MIN_VALUE + 1001;
        private final Adapter adapter;
        private final AdapterDataObserver observer;
        private int attachCount;

        WrapAdapter(Adapter adapter) {
            this.adapter = adapter;
            observer = new AdapterDataObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                    updateLoadMoreView();
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount) {
                    // Only the wrapped rows: a count past them would rebuild the footers and the
                    // load-more row, whose one view cannot stand in two holders.
                    notifyItemRangeChanged(positionStart + headerViews.size(),
                            Math.min(itemCount, adapter.getItemCount() - positionStart));
                }

                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    notifyItemRangeInserted(positionStart + headerViews.size(), itemCount);
                    updateLoadMoreView();
                }

                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount) {
                    notifyItemRangeRemoved(positionStart + headerViews.size(), itemCount);
                    updateLoadMoreView();
                }

                @Override
                public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                    notifyDataSetChanged();
                }
            };
        }

        @Override
        public int getItemCount() {
            return headerViews.size() + adapter.getItemCount() + footerViews.size() + 1;
        }

        @Override
        public int getItemViewType(int position) {
            if (position < headerViews.size()) {
                return TYPE_HEADER + position;
            }
            position -= headerViews.size();
            if (position < adapter.getItemCount()) {
                return adapter.getItemViewType(position);
            }
            position -= adapter.getItemCount();
            return position < footerViews.size() ? TYPE_FOOTER + position : TYPE_LOAD_MORE;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType == TYPE_LOAD_MORE) {
                return fixedHolder(loadMoreView);
            }
            if (viewType >= TYPE_HEADER && viewType < TYPE_HEADER + headerViews.size()) {
                return fixedHolder(headerViews.get(viewType - TYPE_HEADER));
            }
            if (viewType >= TYPE_FOOTER && viewType < TYPE_FOOTER + footerViews.size()) {
                return fixedHolder(footerViews.get(viewType - TYPE_FOOTER));
            }
            return adapter.onCreateViewHolder(parent, viewType);
        }

        private ViewHolder fixedHolder(View view) {
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            return new ViewHolder(view) {
            };
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            position -= headerViews.size();
            if (position >= 0 && position < adapter.getItemCount()) {
                adapter.onBindViewHolder(holder, position);
            }
        }

        private boolean isFixed(int position) {
            return position < headerViews.size() || position >= headerViews.size() + adapter.getItemCount();
        }

        /**
         * Headers, footers and the last row take a whole row in grid layouts.
         */
        @Override
        public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
            if (attachCount++ == 0) {
                adapter.registerAdapterDataObserver(observer);
                updateLoadMoreView();
            }
            adapter.onAttachedToRecyclerView(recyclerView);
            if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
                final GridLayoutManager manager = (GridLayoutManager) recyclerView.getLayoutManager();
                final GridLayoutManager.SpanSizeLookup lookup = manager.getSpanSizeLookup();
                manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        return isFixed(position) ? manager.getSpanCount() : lookup.getSpanSize(position - headerViews.size());
                    }
                });
            }
        }

        @Override
        public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
            if (--attachCount == 0) {
                adapter.unregisterAdapterDataObserver(observer);
            }
        }

        @Override
        public void onViewAttachedToWindow(@NonNull ViewHolder holder) {
            ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
            if (params instanceof StaggeredGridLayoutManager.LayoutParams && isFixed(holder.getLayoutPosition())) {
                ((StaggeredGridLayoutManager.LayoutParams) params).setFullSpan(true);
            }
        }
    }
}
