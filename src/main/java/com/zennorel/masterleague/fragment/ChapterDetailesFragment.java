/*
 * Lists the chapter entries of a course that is handed in through the constructor, with no network
 * request. initRecyclerView creates a ChapterDetailesAdapter that also receives the course and the
 * owning CourseDetailesActivity. loadData fills that adapter, so it depends on initRecyclerView
 * having run first. onCreateView binds the list view, and onDestroyView releases it.
 */
package com.zennorel.masterleague.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zennorel.masterleague.R;
import com.zennorel.masterleague.activity.CourseDetailesActivity;
import com.zennorel.masterleague.adapter.ChapterDetailesAdapter;
import com.zennorel.masterleague.base.BaseFragment;
import com.zennorel.masterleague.bean.CourseClassListBean;
import com.zennorel.masterleague.bean.CourseDeatilesBean;
import com.zennorel.masterleague.view.WrapRecyclerView;

import java.util.List;

/**
 * Lint's fragment check is suppressed because the only constructor takes arguments.
 */
@SuppressLint("ValidFragment")
public class ChapterDetailesFragment extends BaseFragment {

    @BindView(R.id.wrv_list)
    WrapRecyclerView wrvList;
    Unbinder unbinder;
    public ChapterDetailesAdapter adapter;
    /**
     * May be null; loadData then shows nothing.
     */
    public CourseDeatilesBean.DataBean courseData;
    private CourseDetailesActivity activity;

    /**
     * Both arguments are stored exactly as passed and later handed to the adapter.
     */
    public ChapterDetailesFragment(CourseDeatilesBean.DataBean data, CourseDetailesActivity activity){

        this.courseData = data;
        this.activity = activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = super.onCreateView(inflater, container, savedInstanceState);
        // The Unbinder is kept so that onDestroyView can clear the bound list view.
        unbinder = ButterKnife.bind(this, contentView);
        return contentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    protected void loadData() {

        // If the course or its class list is null or empty, the adapter is left unchanged. A
        // non-empty list replaces all of its items.
        if (courseData != null) {
            List<CourseClassListBean> list = courseData.getCourseClassList();
            if (list != null && list.size() > 0) {
                adapter.replaceItems(list);
            }
        }
    }

    @Override
    protected void initRecyclerView() {
        adapter = new ChapterDetailesAdapter(getContext(),courseData,activity);
        GridLayoutManager layout = new GridLayoutManager(getContext(),1);
        wrvList.setLayoutManager(layout);
        wrvList.setAdapter(adapter);
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_chapter_detailes;
    }
}
