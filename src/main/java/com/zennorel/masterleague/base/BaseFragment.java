package com.zennorel.masterleague.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.zennorel.masterleague.view.LoadingDialog;

import java.util.HashMap;
import java.util.Map;

import butterknife.ButterKnife;

/**
 * Base of the page fragments. onCreateView inflates getLayoutId(), binds the views and then calls
 * the hooks in this order, each a no-op unless overridden (every name a subclass uses is listed):
 * view setup initView, initViews, initRecyclerView, initAppBar, onPrepare; data initData, bindData;
 * listeners initListener, initListeners, setListeners; first load loadData, reloadData, onLazyLoad,
 * lazyLoad, onFirstShow, onViewReady, joinChatroom.
 */
public abstract class BaseFragment extends Fragment {

    /**
     * Request parameters; extras and paramMap are the same map.
     */
    protected Map<String, String> params = new HashMap<>();
    protected Map<String, String> extras = params;
    protected Map<String, String> paramMap = params;
    protected LoadingDialog loadingDialog;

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
        View view = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, view);
        loadingDialog = new LoadingDialog(getContext());
        initView();
        initViews();
        initRecyclerView();
        initAppBar();
        onPrepare();
        initData();
        bindData();
        initListener();
        initListeners();
        setListeners();
        loadData();
        reloadData();
        onLazyLoad();
        lazyLoad();
        onFirstShow();
        onViewReady();
        joinChatroom();
        return view;
    }

    /**
     * Reloads the page: runs onRefresh, reloadData and onRetry. Public, so a parent page can
     * refresh its children.
     */
    public void refreshData() {
        onRefresh();
        reloadData();
        onRetry();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            onVisible();
        } else {
            onInvisible();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            onHide();
            onInvisible();
        } else {
            onVisible();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        onFragmentStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        onRelease();
    }

    protected void initView() {
    }

    protected void initViews() {
    }

    protected void initRecyclerView() {
    }

    protected void initAppBar() {
    }

    protected void onPrepare() {
    }

    protected void initData() {
    }

    protected void bindData() {
    }

    protected void initListener() {
    }

    protected void initListeners() {
    }

    protected void setListeners() {
    }

    protected void loadData() {
    }

    protected void onLazyLoad() {
    }

    protected void lazyLoad() {
    }

    protected void onFirstShow() {
    }

    protected void onViewReady() {
    }

    protected void joinChatroom() {
    }

    protected void onRefresh() {
    }

    protected void reloadData() {
    }

    protected void onRetry() {
    }

    /**
     * Next-page hook of the pages with a list; they page through it themselves.
     */
    protected void onLoadMore() {
    }

    protected void onVisible() {
    }

    protected void onInvisible() {
    }

    protected void onHide() {
    }

    protected void onFragmentStop() {
    }

    protected void onRelease() {
    }
}
