/*
 * Shows a course list in a one-column grid whose contents are set once in initData. initData
 * attaches a new adapter to the bound list and fills it with five references to one default
 * BaseBean, so five identical rows appear. onRefresh and onFragmentStop are empty, so nothing
 * reloads the list after initData.
 */
package com.zennorel.masterleague.fragment;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;

import com.zennorel.masterleague.R;
import com.zennorel.masterleague.adapter.MySendCourseAdapter;
import com.zennorel.masterleague.base.BaseFragment;
import com.zennorel.masterleague.bean.BaseBean;
import com.zennorel.masterleague.view.WrapRecyclerView;

import java.util.ArrayList;

/**
 * 我的课程 已开课
 */
public class MySendAlreadySendCourseFragment extends BaseFragment {


    @BindView(R.id.wrv_list)
    WrapRecyclerView wrvList;
    private MySendCourseAdapter courseAdapter;

    @Override
    protected void initData() {
        courseAdapter = new MySendCourseAdapter(getContext());
        wrvList.setLayoutManager(new GridLayoutManager(getContext(), 1));
        wrvList.setAdapter(courseAdapter);
        // All five entries are the same BaseBean instance, so a change to it would show in every
        // row.
        ArrayList<BaseBean> list = new ArrayList<>();
        BaseBean bean = new BaseBean();
        list.add(bean);
        list.add(bean);
        list.add(bean);
        list.add(bean);
        list.add(bean);
        courseAdapter.replaceItems(list);
    }


    @Override
    protected void onRefresh() {

    }

    @Override
    protected void onFragmentStop() {

    }
    /**************** 界面设置*****************/

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_send_already_send_course;
    }
}
