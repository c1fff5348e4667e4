/*
 * Shows a two-page tabbed screen: a video-live list and an image-text-live list, each built with
 * the liveType value this fragment holds. setupTabs runs from initData and fills a title list and
 * a fragment list at matching indexes for a pager adapter. It then replaces the tabs made by
 * linking the pager with tabs that carry a custom text view, whose colour and background follow
 * selection. liveType survives recreation through the saved-state bundle, and the bound views are
 * released in onDestroyView.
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
 * 人员详情 直播 Fragment
 */
@SuppressLint("ValidFragment")
public class PeopleInfoDetailesLiveFragment extends BaseFragment {

    @BindView(R.id.my_tab_layout)
    TabLayout myTabLayout;
    @BindView(R.id.my_viewpager)
    ViewPager myViewpager;
    Unbinder unbinder;
    private ArrayList<String> tabTitles;
    private ArrayList<Fragment> fragments;//fragment缓存集合
    /**
     * Passed unchanged to both child fragments' constructors; stays 0 when the no-argument
     * constructor is used and no saved state exists.
     */
    private int liveType = 0;

    public PeopleInfoDetailesLiveFragment() {
        super();
    }

    public PeopleInfoDetailesLiveFragment(int type) {
        liveType = type;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // When the system recreates the fragment it uses the no-argument constructor, so the value
        // saved in onSaveInstanceState is read back here, with the current value as fallback if
        // the key is missing.
        if (savedInstanceState != null) {
            liveType = savedInstanceState.getInt("peopleInfoLiveType", liveType);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("peopleInfoLiveType", liveType);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_people_info_detailes_live;
    }

    @Override
    protected void initData() {
        setupTabs();
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void onRefresh() {

    }

    private void setupTabs() {
        tabTitles = new ArrayList<>();
        fragments = new ArrayList<>();

        tabTitles.add("视频直播");
        tabTitles.add("图文直播");

        fragments.add(new PeopleInfoDetailesLiveVideoLiveFragment(liveType));
        fragments.add(new PeopleInfoDetailesLiveImageTextLiveFragment(liveType));

        myViewpager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {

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
                return tabTitles.get(position);
            }
        });
        // Linking creates one tab per page title; they are removed right after so the loop below
        // can add tabs with custom views instead.
        myTabLayout.setupWithViewPager(myViewpager);
        myViewpager.setOffscreenPageLimit(1);
        myTabLayout.removeAllTabs();

        // Set before the custom tabs are added, so it is already in place when the first one is
        // added and becomes selected.
        myTabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                myViewpager.setCurrentItem(tab.getPosition());
                // Relies on each tab having the custom view from the loop below, which contains
                // the tv_text view.
                TextView textView = tab.getCustomView().findViewById(R.id.tv_text);
                textView.setTextColor(getResources().getColor(R.color.black));
                textView.setBackgroundResource(R.drawable.search_bg);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView textView = tab.getCustomView().findViewById(R.id.tv_text);
                textView.setTextColor(getResources().getColor(R.color.login_text_gray));
                textView.setBackgroundResource(0);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        for (int i = 0; i < tabTitles.size(); i++) {
            TabLayout.Tab tab = myTabLayout.newTab();

            LayoutInflater inflate = LayoutInflater.from(getContext());
            View view = inflate.inflate(R.layout.home_live_focuson_top_layout_text, null);
            TextView textView = view.findViewById(R.id.tv_text);

            textView.setText(tabTitles.get(i));
            // Text size in scaled pixels, the same for both tabs.
            textView.setTextSize(12);

            tab.setCustomView(view);

            myTabLayout.addTab(tab);
        }

        // Starts on the first page, the video-live list.
        myViewpager.setCurrentItem(0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the @BindView fields to the view from the base class; the Unbinder is kept so
        // onDestroyView can release them.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
