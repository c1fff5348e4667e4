/*
 * Builds a two-page screen, 文章 and 直播, with one fragment per page in a ViewPager under a TabLayout
 * whose tabs use an inflated custom view. initData checks the network first: without it, only the
 * network layout is shown and the tabs are never built. titles and fragments are parallel lists
 * read by both the adapter and the tab loop. A tab listener restyles a tab's tv_text and view_bg
 * on selection and unselection.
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
import com.zennorel.masterleague.fragment.DraftsBoxEssayFragment;
import com.zennorel.masterleague.fragment.DraftsBoxLiveFragment;
import com.zennorel.masterleague.utils.CommonUtils;
import com.zennorel.masterleague.view.TitleBar;

import java.util.ArrayList;

/**
 * 草稿箱
 */
public class DraftBoxActivity extends BaseActivity {
    @BindView(R.id.title)
    TitleBar title;
    @BindView(R.id.my_viewpager)
    ViewPager myViewpager;
    @BindView(R.id.my_tab_layout)
    TabLayout myTabLayout;

    /**
     * Index i of titles labels index i of fragments, so a new page must go into both lists at the
     * same position, or getPageTitle reads past the end of titles.
     */
    private ArrayList<String> titles;
    private ArrayList<Fragment> fragments;


    private void initTabs() {
        titles = new ArrayList<>();
        fragments = new ArrayList<>();

        titles.add("文章");
        titles.add("直播");

        fragments.add(new DraftsBoxEssayFragment());
        fragments.add(new DraftsBoxLiveFragment());

        // getItem hands back the two fragment instances created above rather than making a new one
        // on each call.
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
        // setupWithViewPager fills the strip from the page titles. removeAllTabs then drops those
        // tabs so the loop can add custom-view tabs, which the listener needs because it calls
        // getCustomView() without a null check.
        myTabLayout.setupWithViewPager(myViewpager);
        myViewpager.setOffscreenPageLimit(2);
        myTabLayout.removeAllTabs();
        // Installed before any tab is added, so when the first addTab selects tab 0 on its own,
        // onTabSelected already runs and sets it to 18sp bold with view_bg visible.
        myTabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                myViewpager.setCurrentItem(tab.getPosition());
                TextView tv_text = tab.getCustomView().findViewById(R.id.tv_text);
                View view_bg = tab.getCustomView().findViewById(R.id.view_bg);

                //设置选中后字体样式
                tv_text.setTextSize(18);
                tv_text.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tv_text.setFocusable(true);
                tv_text.setTextColor(DraftBoxActivity.this.getResources().getColor(R.color.black));
                view_bg.setVisibility(View.VISIBLE);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView text = tab.getCustomView().findViewById(R.id.tv_text);
                View view_bg = tab.getCustomView().findViewById(R.id.view_bg);

                //设置未选中后字体样式
                text.setTextSize(14);
                text.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                text.setTextColor(DraftBoxActivity.this.getResources().getColor(R.color.black));
                text.setFocusable(false);
                view_bg.setVisibility(View.GONE);

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        for (int i = 0; i < titles.size(); i++) {
            TabLayout.Tab tab = myTabLayout.newTab();
            View view = LayoutInflater.from(this).inflate(R.layout.home_live_top_layout_text, null);
            TextView text = view.findViewById(R.id.tv_text);
            text.setText(titles.get(i));
            tab.setCustomView(view);
            // Only tab 1 gets its colour here; tab 0 is styled by onTabSelected when it is added.
            if (i != 0)
                text.setTextColor(getResources().getColor(R.color.black));
            myTabLayout.addTab(tab);
        }
        myViewpager.setCurrentItem(0);

    }

    @Override
    protected void initView() {
        title.setCenterTitle("草稿箱");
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
        // With no network, initTabs never runs, so titles and fragments stay null and the pager
        // has no adapter.
        if (!CommonUtils.isNetworkAvailable(MyApplication.getInstance())) {
            setNetworkLayoutVisible(true);
        } else {
            setNetworkLayoutVisible(false);
            initTabs();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initListener2() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_already_send;
    }
}
