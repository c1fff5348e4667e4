/*
 * Shows a course's detail page in a WebView, together with its introduction text, both taken from
 * the course passed to the constructor. onCreateView binds the two views, loadData configures the
 * WebView and loads the detail URL, and onDestroyView destroys the WebView before unbinding the
 * views.
 */
package com.zennorel.masterleague.fragment;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zennorel.masterleague.R;
import com.zennorel.masterleague.base.BaseFragment;
import com.zennorel.masterleague.bean.CourseDeatilesBean;

@SuppressLint("ValidFragment")
public class CourseDetailesFragment extends BaseFragment {


    @BindView(R.id.tv_memo)
    TextView tvMemo;
    @BindView(R.id.webview)
    WebView webview;

    Unbinder unbinder;
    /**
     * loadData reads this without a null check, so the constructor must receive a non-null course.
     */
    CourseDeatilesBean.DataBean courseData;

    public CourseDetailesFragment(CourseDeatilesBean.DataBean data){
        this.courseData = data;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_course_detailes;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = super.onCreateView(inflater, container, savedInstanceState);
        // Kept so onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, contentView);
        return contentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The WebView is destroyed when the fragment's view goes away, and that happens before
        // unbind clears the field.
        webview.destroy();
        webview = null;
        unbinder.unbind();
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void loadData() {
        WebSettings webSettings = webview.getSettings();
        // Mixed-content mode only exists from API 21. Allowing it lets http resources load inside
        // an https page.
        if (Build.VERSION.SDK_INT >= 21) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        webSettings.setBlockNetworkImage(false);
        // Single-column layout reflows the page's content to fit the view width.
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        //使用扩大的视窗
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);

        webview.setHorizontalScrollBarEnabled(false);
        webview.setVerticalScrollBarEnabled(false);

        webview.loadUrl(courseData.getAllCoverDetailUrl());
        tvMemo.setText(courseData.getIntroduction());
    }

    @Override
    protected void initRecyclerView() {

    }

}
