/*
 * Shows the user's collection as two swipeable tabs, articles and live, each backed by its own
 * fragment. initView sets up the title bar. initData builds the tabs only when the network is
 * connected and shows the no-network layout otherwise. initTabs replaces the tabs that
 * setupWithViewPager creates with custom text views. It restyles them on selection so the selected
 * tab is larger and black with its marker shown.
 */
package com.zennorel.masterleague.activity;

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
import com.zennorel.masterleague.fragment.HomeEssayFocusOnFragment;
import com.zennorel.masterleague.fragment.PeopleInfoDetailesLiveFragment;
import com.zennorel.masterleague.utils.CommonUtils;
import com.zennorel.masterleague.view.TitleBar;

import java.util.ArrayList;

public class MyCollectionActivity extends BaseActivity {
    @BindView(R.id.title)
    TitleBar title;
    @BindView(R.id.my_tab_layout)
    TabLayout myTabLayout;
    @BindView(R.id.my_viewpager)
    ViewPager myViewpager;

    private ArrayList<String> titles;
    private ArrayList<Fragment> fragments;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_collection;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        title.setCenterTitle("我的收藏");
        title.setTxtLeftIcon(R.mipmap.back);
        title.setLeftTxtListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        // When offline, no pager adapter is set, so the pager stays empty behind the no-network
        // layout.
        if (!CommonUtils.isNetworkConnected(MyApplication.getInstance())) {
            setNetworkLayoutVisible(true);
        } else {
            setNetworkLayoutVisible(false);
            initTabs();
        }
    }

    @Override
    protected void initListener2() {

    }

    /**
     * titles and fragments are index-aligned: pager position i shows fragments.get(i) under
     * titles.get(i), so both lists must gain entries in the same order.
     */
    private void initTabs() {
        titles = new ArrayList<>();
        fragments = new ArrayList<>();
        titles.add("文章");
        titles.add("直播");

        fragments.add(new HomeEssayFocusOnFragment());
        fragments.add(new PeopleInfoDetailesLiveFragment(0));

        myViewpager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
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
        // A limit of 2 covers both pages, so neither fragment is destroyed when switching tabs.
        myViewpager.setOffscreenPageLimit(2);
        // setupWithViewPager fills the tab row with plain tabs from getPageTitle. They are removed
        // so the custom-view tabs added below are the only tabs, which the listener relies on
        // since it calls getCustomView.
        myTabLayout.removeAllTabs();
        myTabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

            @Override
            public void onTabReselected(TabLayout.Tab tabLayout) {

            }

            @Override
            public void onTabSelected(TabLayout.Tab tabLayout) {
                // Selecting a tab moves the pager and styles the tab as 18sp black text with its
                // marker view shown; unselecting reverses this to 15sp gray with the marker
                // hidden.
                myViewpager.setCurrentItem(tabLayout.getPosition());
                TextView text = tabLayout.getCustomView().findViewById(R.id.tv_text);
                View view_bg = tabLayout.getCustomView().findViewById(R.id.view_bg);
                text.setTextSize(18);
                text.setFocusable(true);
                text.setTextColor(getResources().getColor(R.color.black));
                view_bg.setVisibility(View.VISIBLE);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tabLayout) {
                TextView text = tabLayout.getCustomView().findViewById(R.id.tv_text);
                View view_bg = tabLayout.getCustomView().findViewById(R.id.view_bg);
                text.setTextSize(15);
                text.setTextColor(getResources().getColor(R.color.login_text_gray));
                text.setFocusable(false);
                view_bg.setVisibility(View.GONE);
            }
        });
        for (int i = 0; i < titles.size(); i++) {
            TabLayout.Tab tab = myTabLayout.newTab();
            View segmentRoot = LayoutInflater.from(this).inflate(R.layout.home_live_top_layout_text, null);
            TextView test = segmentRoot.findViewById(R.id.tv_text);
            test.setText(titles.get(i));
            tab.setCustomView(segmentRoot);
            // Every tab except the first starts gray; the first keeps the layout's text color,
            // matching page 0, which is shown first.
            if (i != 0) {
                test.setTextColor(getResources().getColor(R.color.login_text_gray));
            }
            myTabLayout.addTab(tab);
        }
        myViewpager.setCurrentItem(0);
    }
}
