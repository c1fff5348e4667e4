package com.zennorel.masterleague.base;

import com.zennorel.masterleague.R;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrFrameLayout;

/**
 * Base of the list screens with pull-to-refresh: after initView() it hooks the layout's
 * ptr_framelayout to loadData() and calls loadData() once for the first page.
 */
public abstract class RefreshActivity extends BaseActivity {

    protected int pageCount;
    /**
     * True until the first reply arrives, while the placeholder rows are shown.
     */
    protected boolean pullToRefreshEnabled = true;
    protected PtrClassicFrameLayout ptrFrameLayout;

    /**
     * Loads the first page again; called for the first load and on every pull.
     */
    protected abstract void loadData();

    @Override
    protected void initData() {
        ptrFrameLayout = findViewById(R.id.ptr_framelayout);
        if (ptrFrameLayout != null) {
            ptrFrameLayout.setPtrHandler(new PtrDefaultHandler() {
                @Override
                public void onRefreshBegin(PtrFrameLayout frame) {
                    loadData();
                }
            });
        }
        loadData();
    }

    public void showEmptyView() {
        setEmptyViewsVisible(rootView, true);
    }

    public void hideEmptyView() {
        setEmptyViewsVisible(rootView, false);
    }

    public void setStatusBarColor3(int color) {
        setStatusBarColor2(color);
    }
}
