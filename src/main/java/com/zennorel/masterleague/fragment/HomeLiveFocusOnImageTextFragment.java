/*
 * Shows a single-column list filled with four placeholder BaseBean rows through
 * HomeLiveFocusAdapter. Nothing is loaded remotely, and the listener and data hooks are empty.
 * Views are bound in onCreateView and unbound in onDestroyView.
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
import com.zennorel.masterleague.adapter.HomeLiveFocusAdapter;
import com.zennorel.masterleague.base.BaseFragment;
import com.zennorel.masterleague.bean.BaseBean;
import com.zennorel.masterleague.view.WrapRecyclerView;

import java.util.ArrayList;

public class HomeLiveFocusOnImageTextFragment extends BaseFragment{

    @BindView(R.id.wrv_list)
    WrapRecyclerView wrvList;
    Unbinder unbinder;
    private HomeLiveFocusAdapter adapter;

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
        // The adapter is cleared while wrvList is still bound; after unbind the field is null.
        wrvList.setAdapter(null);
        unbinder.unbind();
    }
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_image_txt_focus_on_live_home;
    }

    @Override
    protected void initView() {
        adapter = new HomeLiveFocusAdapter(getContext());

        // A span count of 1 gives a plain vertical list.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 1);
        wrvList.setLayoutManager(gridLayoutManager);
        wrvList.setAdapter(adapter);

        // The same bean instance is added four times, so the adapter gets four rows backed by a
        // single object.
        ArrayList<BaseBean> items = new ArrayList<>();
        BaseBean bean = new BaseBean();
        items.add(bean);
        items.add(bean);
        items.add(bean);
        items.add(bean);
        adapter.replaceItems(items);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void loadData() {

    }
}
