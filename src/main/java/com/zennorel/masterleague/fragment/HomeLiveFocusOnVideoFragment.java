/*
 * Shows a two-column grid of eleven HomeLiveFocusOnVideoBean items through
 * HomeLiveFocusOnVideoAdapter, built in initView from three bean objects. Nothing is loaded
 * remotely, and the listener and data hooks are empty. Views are bound in onCreateView and unbound
 * in onDestroyView, which sets the bound list field to null.
 */
package com.zennorel.masterleague.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zennorel.masterleague.R;
import com.zennorel.masterleague.adapter.HomeLiveFocusOnVideoAdapter;
import com.zennorel.masterleague.base.BaseFragment;
import com.zennorel.masterleague.bean.HomeLiveFocusOnVideoBean;
import com.zennorel.masterleague.view.WrapRecyclerView;

import java.util.ArrayList;

public class HomeLiveFocusOnVideoFragment extends BaseFragment {

    @BindView(R.id.wrv_list)
    WrapRecyclerView wrvList;
    Unbinder unbinder;
    private HomeLiveFocusOnVideoAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View inflate = super.onCreateView(inflater, container, savedInstanceState);

        unbinder = ButterKnife.bind(this, inflate);
        return inflate;
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_video_focus_on_live_home;
    }

    @Override
    protected void initView() {
        adapter = new HomeLiveFocusOnVideoAdapter(getContext());

        // A span count of 2 lays the items out two per row, so the eleven items fill five full
        // rows plus one half row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        wrvList.setLayoutManager(gridLayoutManager);
        wrvList.setAdapter(adapter);

        // Only three distinct objects back the list: bean once, bean1 eight times and bean2 twice.
        // A change to one of these shared objects shows in every row that uses it.
        ArrayList<HomeLiveFocusOnVideoBean> homeLiveFocusOnVideoBeans = new ArrayList<>();
        HomeLiveFocusOnVideoBean bean = new HomeLiveFocusOnVideoBean();
        HomeLiveFocusOnVideoBean bean1 = new HomeLiveFocusOnVideoBean();
        HomeLiveFocusOnVideoBean bean2 = new HomeLiveFocusOnVideoBean();
        homeLiveFocusOnVideoBeans.add(bean);
        homeLiveFocusOnVideoBeans.add(bean1);
        homeLiveFocusOnVideoBeans.add(bean1);
        homeLiveFocusOnVideoBeans.add(bean1);
        homeLiveFocusOnVideoBeans.add(bean1);
        homeLiveFocusOnVideoBeans.add(bean1);
        homeLiveFocusOnVideoBeans.add(bean1);
        homeLiveFocusOnVideoBeans.add(bean1);
        homeLiveFocusOnVideoBeans.add(bean1);
        homeLiveFocusOnVideoBeans.add(bean2);
        homeLiveFocusOnVideoBeans.add(bean2);
        adapter.replaceItems(homeLiveFocusOnVideoBeans);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void loadData() {

    }
}
