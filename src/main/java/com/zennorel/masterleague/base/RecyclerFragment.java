package com.zennorel.masterleague.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.zennorel.masterleague.R;
import com.zennorel.masterleague.view.LoadingDialog;

import java.util.HashMap;
import java.util.Map;

import butterknife.ButterKnife;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

/**
 * Base of the paged list fragments. onCreateView inflates getLayoutId(), binds the views, hooks the
 * layout's ptr_framelayout to refresh, calls the view setup hooks (initView, initViews, initList,
 * setupList, initComponents) and then refresh() for the first page. Pulling the list down calls
 * refresh() again. Each subclass overrides one name per group; the others are no-ops.
 */
public abstract class RecyclerFragment extends Fragment {

    protected int pageSize = 10;
    /**
     * Request parameters; requestParams, paramMap and listParams are the same map.
     */
    protected Map<String, String> params = new HashMap<>();
    protected Map<String, String> requestParams = params;
    protected Map<String, String> paramMap = params;
    protected Map<String, String> listParams = params;
    /**
     * Page totals, under the names the subclasses store them in.
     */
    protected int pageCount;
    protected int totalPages;
    protected int totalPage;
    protected int pageTotal;
    /**
     * True until the first reply hides the placeholder rows; one name per subclass.
     */
    protected boolean isFirstLoad;
    protected boolean isLoading;
    protected boolean loadingShown;
    protected boolean loading;
    protected boolean isLoadingShown;
    protected boolean loadingVisible;
    protected boolean loadPending;
    protected boolean isRefreshing;
    protected LoadingDialog loadingDialog;
    protected View rootView;
    /**
     * The pull-to-refresh of the layout; the other names are the same object.
     */
    protected RefreshControl refreshLayout;
    protected RefreshControl baseView;
    protected RefreshControl stateView;
    protected RefreshControl stateLayout;
    protected RefreshControl baseLoadingView;
    protected RefreshControl ptrFrame;

    /**
     * The layout; getLayoutResId() is the other name subclasses give it.
     */
    protected int getLayoutId() {
        return getLayoutResId();
    }

    protected int getLayoutResId() {
        return 0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, rootView);
        loadingDialog = new LoadingDialog(getContext());
        isFirstLoad = isLoading = loadingShown = loading = isLoadingShown = loadingVisible = loadPending = isRefreshing = true;
        PtrFrameLayout ptrLayout = rootView.findViewById(R.id.ptr_framelayout);
        refreshLayout = baseView = stateView = stateLayout = baseLoadingView = ptrFrame = new RefreshControl(ptrLayout);
        if (ptrLayout != null) {
            ptrLayout.setPtrHandler(new PtrDefaultHandler() {
                @Override
                public void onRefreshBegin(PtrFrameLayout frame) {
                    refresh();
                }
            });
        }
        initView();
        initViews();
        initList();
        setupList();
        initComponents();
        refresh();
        return rootView;
    }

    /**
     * Loads the first page again, through whichever of these hooks the subclass overrides.
     */
    protected void refresh() {
        initData();
        onRefresh();
        refreshData();
        reloadData();
        loadInitialData();
        reloadFirstPage();
        loadFirstPage();
        resetAndLoad();
        onLazyLoad();
        loadData();
    }

    protected void initView() {
    }

    protected void initViews() {
    }

    protected void initList() {
    }

    protected void setupList() {
    }

    protected void initComponents() {
    }

    protected void initData() {
    }

    protected void onRefresh() {
    }

    protected void refreshData() {
    }

    protected void reloadData() {
    }

    protected void loadInitialData() {
    }

    protected void reloadFirstPage() {
    }

    protected void loadFirstPage() {
    }

    protected void resetAndLoad() {
    }

    protected void onLazyLoad() {
    }

    protected void loadData() {
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public void showEmptyView() {
        BaseActivity.setEmptyViewsVisible(rootView, true);
    }

    public void showEmpty() {
        showEmptyView();
    }

    public void showEmptyState() {
        showEmptyView();
    }

    public void hideEmptyView() {
        BaseActivity.setEmptyViewsVisible(rootView, false);
    }

    public void hideEmptyState() {
        hideEmptyView();
    }

    public void hideEmpty() {
        hideEmptyView();
    }

    public void showContent() {
        hideEmptyView();
    }

    public void showContentView() {
        hideEmptyView();
    }

    /**
     * Number of pages of pageSize rows that hold total rows; the other names below return the same.
     */
    public int calculatePageCount(int total, int pageSize) {
        return BaseActivity.calcPageCount(total, pageSize);
    }

    public int getTotalPage(int total, int pageSize) {
        return calculatePageCount(total, pageSize);
    }

    public int getPageCount(int total, int pageSize) {
        return calculatePageCount(total, pageSize);
    }

    public int calculatePages(int total, int pageSize) {
        return calculatePageCount(total, pageSize);
    }

    public int calcTotalPages(int total, int pageSize) {
        return calculatePageCount(total, pageSize);
    }

    public int computePageCount(int total, int pageSize) {
        return calculatePageCount(total, pageSize);
    }

    public int calcPageCount(int total, int pageSize) {
        return calculatePageCount(total, pageSize);
    }

    public int calcPageTotal(int total, int pageSize) {
        return calculatePageCount(total, pageSize);
    }

    public int getTotalPages(int total, int pageSize) {
        return calculatePageCount(total, pageSize);
    }

    public int calculateTotalPages(int total, int pageSize) {
        return calculatePageCount(total, pageSize);
    }

    /**
     * Ends the pull-to-refresh of the layout (a no-op for a layout without one). The subclasses
     * end a refresh under each of these names.
     */
    public static class RefreshControl {
        private final PtrFrameLayout layout;

        RefreshControl(PtrFrameLayout layout) {
            this.layout = layout;
        }

        public void refreshComplete() {
            if (layout != null) {
                layout.refreshComplete();
            }
        }

        public void finishRefresh() {
            refreshComplete();
        }

        public void hideLoading() {
            refreshComplete();
        }

        public void showContent() {
            refreshComplete();
        }

        public void initView() {
            refreshComplete();
        }
    }
}
