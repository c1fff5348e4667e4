/*
 * Shows the user's watch history as two swipeable pages under a tab strip whose tabs use an
 * inflated custom text view. The base class's initData calls initTabs, which fills index-aligned
 * title and child-fragment lists and attaches an adapter that reads both lists by position. It
 * then links the tab strip to the pager and rebuilds its tabs with custom views. ButterKnife binds
 * the strip and pager in onCreateView and unbinds them in onDestroyView, and initTabs relies on
 * both bound views being non-null when it runs.
 */
package com.zennorel.masterleague.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.zennorel.masterleague.R;
import com.zennorel.masterleague.base.BaseFragment;

import java.util.ArrayList;

/**
 * 观看
 */
@SuppressLint("ValidFragment")
public class MyLookFragment extends BaseFragment {
    /**
     * Page titles, index-aligned with fragments: the title at index i labels the page held at
     * index i of fragments.
     */
    private ArrayList<String> titles;
    private ArrayList<Fragment> fragments;
    /**
     * Holds the ButterKnife binding created in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    @BindView(R.id.my_tab_layout)
    TabLayout myTabLayout;
    @BindView(R.id.my_viewpager)
    ViewPager myViewpager;
    private int userId;

    /**
     * The user id is only stored here and handed to both child tabs in initTabs.
     */
    public MyLookFragment(int userId){
        this.userId = userId;
    }

    @Override
    protected void initData() {
        initTabs();
    }
    private void initTabs() {
        titles = new ArrayList<>();
        fragments = new ArrayList<>();
//放上Title
        titles.add("视频直播");
        titles.add("图文直播");
//为每个Tab放上内容
        fragments.add(new MyLookVideoLiveFragment(userId));
        fragments.add(new MyLookImageTextLiveFragment(userId));
//设置ViewPagerAdapter
        myViewpager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles.get(position);
            }
        });
//绑定TabLayout和Viewpager
        myTabLayout.setupWithViewPager(myViewpager);
        // A limit of 1 keeps one neighbouring page alive, so with only two pages neither child
        // page is torn down when switching.
        myViewpager.setOffscreenPageLimit(1);
        myTabLayout.removeAllTabs();
        myTabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                //选中了tab的逻辑
                myViewpager.setCurrentItem(tab.getPosition());
                // Reads the custom view set in the loop below, so every tab handled here is
                // expected to carry one with a tv_text child.
                TextView textView = (TextView) tab.getCustomView().findViewById(R.id.tv_text);
                textView.setTextColor(getResources().getColor(R.color.black));
                textView.setBackgroundResource(R.drawable.search_bg);
            }
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                //未被选中的tab
                TextView textView = (TextView) tab.getCustomView().findViewById(R.id.tv_text);
                textView.setTextColor(getResources().getColor(R.color.login_text_gray));
                // Resource id 0 removes the background that onTabSelected applied.
                textView.setBackgroundResource(0);
            }
        });
        for (int i = 0; i < titles.size(); i++) {
            TabLayout.Tab tab = myTabLayout.newTab();
            View tabView = LayoutInflater.from(getContext()).inflate(R.layout.home_live_focuson_top_layout_text, null);
            TextView titleView = (TextView) tabView.findViewById(R.id.tv_text);
            titleView.setText(titles.get(i));
            // The size is in sp, the TextView default unit.
            titleView.setTextSize(12);
            // The custom view is set before addTab because adding the first tab to an empty strip
            // selects it, firing onTabSelected, which styles this view.
            tab.setCustomView(tabView);
            myTabLayout.addTab(tab);
        }
        // Opens on the page at index 0, the first title added above.
        myViewpager.setCurrentItem(0);
    }
    /***************生命周期***************/
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            // Nulled so a second onDestroyView skips unbind, since the binding throws once its
            // bindings are cleared.
            unbinder = null;
        }
    }

    @Override
    protected void onRefresh() {

    }

    @Override
    protected void onFragmentStop() {

    }

    /*************** 界面设置*****************/
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_people_info_detailes_live;
    }
}
