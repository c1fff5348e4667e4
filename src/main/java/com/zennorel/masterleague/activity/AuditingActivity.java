/*
 * Shows two pages, AuditingEssayFragment and AuditingLiveFragment, in a ViewPager driven by a
 * TabLayout whose tabs use custom views. initData checks network availability first: only when it
 * is available does initTabs build the titles, fragments, adapter and tabs; otherwise the network
 * layout is shown and no fragments are created. A shared tab listener restyles tabs as they
 * change: the selected tab gets 18sp bold text and a visible view_bg, and an unselected tab goes
 * back to 14sp normal text with view_bg gone.
 */
package com.zennorel.masterleague.activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.zennorel.masterleague.MyApplication;
import com.zennorel.masterleague.R;
import com.zennorel.masterleague.base.BaseActivity;
import com.zennorel.masterleague.fragment.AuditingEssayFragment;
import com.zennorel.masterleague.fragment.AuditingLiveFragment;
import com.zennorel.masterleague.utils.CommonUtils;
import com.zennorel.masterleague.view.TitleBar;

import java.util.ArrayList;

public class AuditingActivity extends BaseActivity {

    @BindView(R.id.title)
    TitleBar title;
    @BindView(R.id.my_tab_layout)
    TabLayout myTabLayout;
    @BindView(R.id.my_viewpager)
    ViewPager myViewpager;

    /**
     * titles and fragments are parallel lists: titles at index i labels the page at index i in
     * fragments, so both must be filled in the same order and kept the same length.
     */
    private ArrayList<String> titles;
    private ArrayList<Fragment> fragments;

    private void initTabs() {
        titles = new ArrayList<>();
        fragments = new ArrayList<>();
        titles.add("文章");
        titles.add("直播");
        fragments.add(new AuditingEssayFragment());
        fragments.add(new AuditingLiveFragment());
        // getItem, getCount and getPageTitle all index these lists directly; getCount uses
        // fragments, so a shorter titles list would make getPageTitle fail.
        myViewpager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int i) {
                return fragments.get(i);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles.get(position);
            }
        });
        myTabLayout.setupWithViewPager(myViewpager);
        // With only two pages, a limit of 2 keeps both fragments alive while swiping between them.
        myViewpager.setOffscreenPageLimit(2);
        // setupWithViewPager has created plain tabs from the adapter titles. They are removed so
        // that the custom-view tabs added below are the only ones, because the listener reads
        // getCustomView() on every tab it receives.
        myTabLayout.removeAllTabs();
        // Registered before any tab is added, so when addTab selects the first tab of the empty
        // layout, the listener already applies the selected style to it.
        myTabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tab clicks move the pager here, in addition to restyling the tab.
                myViewpager.setCurrentItem(tab.getPosition());
                TextView tv_text = tab.getCustomView().findViewById(R.id.tv_text);
                View emptyView = tab.getCustomView().findViewById(R.id.view_bg);
                tv_text.setTextSize(18);
                tv_text.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tv_text.setFocusable(true);
                tv_text.setTextColor(getResources().getColor(R.color.black));
                emptyView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView tv_text = tab.getCustomView().findViewById(R.id.tv_text);
                View emptyView = tab.getCustomView().findViewById(R.id.view_bg);
                tv_text.setTextSize(14);
                tv_text.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tv_text.setTextColor(getResources().getColor(R.color.black));
                tv_text.setFocusable(false);
                emptyView.setVisibility(View.GONE);
            }
        });

        // Each tab gets its own inflated home_live_top_layout_text view holding tv_text and
        // view_bg, the two views the listener restyles.
        for (int i = 0; i < titles.size(); i++) {
            TabLayout.Tab tab = myTabLayout.newTab();
            View localView = LayoutInflater.from(this).inflate(R.layout.home_live_top_layout_text, null);
            TextView tv_text = localView.findViewById(R.id.tv_text);
            tv_text.setText(titles.get(i));
            tab.setCustomView(localView);
            if (i != 0) {
                tv_text.setTextColor(getResources().getColor(R.color.black));
            }
            myTabLayout.addTab(tab);
        }
        // Starts on page 0, matching the first tab, which was selected as it was added.
        myViewpager.setCurrentItem(0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        title.setCenterTitle("审核中");
        title.setTxtLeftIcon(R.mipmap.back);
        title.setLeftTxtListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initListener2() {

    }

    @Override
    protected void initData() {
        // Tabs and fragments are created only on the available-network branch; with no network,
        // only the network layout is turned on.
        if (!CommonUtils.isNetworkAvailable(MyApplication.getInstance())) {
            setNetworkLayoutVisible(true);
        } else {
            setNetworkLayoutVisible(false);
            initTabs();
        }
    }

    @Override
    protected int getLayoutId() {
        // The layout used is activity_already_send; it must contain the title, my_tab_layout and
        // my_viewpager ids that are bound in onCreate.
        return R.layout.activity_already_send;
    }
}
