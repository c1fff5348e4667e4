/*
 * Shows a two-tab course page, where each tab title maps to a child fragment in a ViewPager and
 * the tabs use custom views that are restyled on selection. initData builds the tabs.
 * onHiddenChanged tells whichever child page is current that it is visible again when this
 * fragment is shown.
 */
package com.zennorel.masterleague.fragment;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.zennorel.masterleague.R;
import com.zennorel.masterleague.base.BaseFragment;

import java.util.ArrayList;

public class HomeCourseFragment extends BaseFragment {
    @BindView(R.id.my_tab_layout)
    TabLayout myTabLayout;
    @BindView(R.id.my_viewpager)
    ViewPager myViewpager;
    private ArrayList<String> titles;
    private ArrayList<Fragment> fragments;
    private HomeCourseSingleSectionFragment singleSectionFragment;
    private HomeCourseSeriesFragment seriesFragment;


    private Intent intent = null;
    /**
     * Mirrors the last value passed to onHiddenChanged.
     */
    public boolean hidden = false;
    /**
     * titles and fragments must stay the same length and in the same order, because the pager
     * adapter takes its count from titles and its pages from fragments by position.
     */
    private void initTabs() {
        titles = new ArrayList<>();
        fragments = new ArrayList<>();
        titles.add("单节");
        titles.add("系列");
        singleSectionFragment = new HomeCourseSingleSectionFragment();
        seriesFragment = new HomeCourseSeriesFragment();
        fragments.add(singleSectionFragment);
        fragments.add(seriesFragment);
        myViewpager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {

                return titles.get(position);
            }
        });
        myTabLayout.setupWithViewPager(myViewpager);
        // With a limit of 1, both pages are kept alive, since there are only two.
        myViewpager.setOffscreenPageLimit(1);
        // setupWithViewPager creates plain tabs from the page titles. They are removed here so the
        // loop below can add tabs with custom views instead.
        myTabLayout.removeAllTabs();
        // The listener is registered before the tabs are added. TabLayout selects the first tab
        // added to an empty layout, so the first tab receives the bold selected style through this
        // listener.
        myTabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                myViewpager.setCurrentItem(tab.getPosition());
                // getCustomView is assumed non-null here, which holds for the tabs added in the
                // loop below.
                TextView tvText = (TextView) tab.getCustomView().findViewById(R.id.tv_text);
                View viewBg = tab.getCustomView().findViewById(R.id.view_bg);
                tvText.setTextSize(18);
                tvText.setFocusable(true);
                tvText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tvText.setTextColor(getResources().getColor(R.color.black));
                viewBg.setVisibility(View.VISIBLE);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView tvText = (TextView) tab.getCustomView().findViewById(R.id.tv_text);
                View viewBg = tab.getCustomView().findViewById(R.id.view_bg);
                tvText.setTextSize(15);
                tvText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tvText.setTextColor(getResources().getColor(R.color.login_text_gray));
                tvText.setFocusable(false);
                viewBg.setVisibility(View.GONE);

            }
        });
        for (int i = 0; i < titles.size(); i++) {
            TabLayout.Tab tabAt = myTabLayout.newTab();//设置标签
            View view = LayoutInflater.from(getContext()).inflate(R.layout.home_live_top_layout_text, null);
            TextView tvText = view.findViewById(R.id.tv_text);
            tvText.setText(titles.get(i));
            tabAt.setCustomView(view);
            // Only the colour is set for non-first tabs. Their size and weight stay at the
            // layout's defaults until they are first selected and unselected.
            if (i != 0) {
                tvText.setTextColor(getResources().getColor(R.color.login_text_gray));
            }
            myTabLayout.addTab(tabAt);
        }

        myViewpager.setCurrentItem(0);
    }


    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        this.hidden = hidden;
       if (!hidden){
           // Position 0 is the single-section page; any other position is treated as the series
           // page.
           int currentItem = myViewpager.getCurrentItem();
           if (currentItem == 0 ){
               singleSectionFragment.setUserVisibleHint(true);
           }else {
               seriesFragment.setUserVisibleHint(true);
           }
       }
    }

    @Override
    public void refreshData() {
    }

    @Override
    protected void initData() {
        initTabs();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_course_home;
    }

    @Override
    protected void initListeners() {
    }

}
