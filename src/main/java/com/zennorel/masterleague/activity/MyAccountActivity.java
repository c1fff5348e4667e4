/*
 * Shows the entry account screen with two tabbed pages, each backed by its own fragment. When a
 * network connection is available, initData builds the pager and replaces the pager-created tabs
 * with custom tab views. Bold, larger text and a visible indicator mark the selected tab, while
 * unselected tabs use normal gray text with the indicator hidden. Without a connection the base
 * class's network layout is shown and the pager is left empty.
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
import com.zennorel.masterleague.fragment.MyAccountSoloFragment;
import com.zennorel.masterleague.fragment.MyAccountTeamFragment;
import com.zennorel.masterleague.utils.CommonUtils;
import com.zennorel.masterleague.view.TitleBar;

import java.util.ArrayList;

/**
 * @description:参赛账户
 */
public class MyAccountActivity extends BaseActivity {
    @BindView(R.id.title)
    TitleBar title;
    @BindView(R.id.my_tab_layout)
    TabLayout myTabLayout;
    @BindView(R.id.my_viewpager)
    ViewPager myViewpager;
    /**
     * Tab标题
     */
    private ArrayList<String> titles;
    /**
     * Tab内容
     */
    private ArrayList<Fragment> fragments;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_account;
    }

    @Override
    protected void initView() {
        title.setCenterTitle("参赛账户");
        title.setTxtLeftIcon(R.mipmap.back);
        title.setLeftTxtListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyAccountActivity.this.finish();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields. Until this runs, title, the tab layout and the pager are
        // null.
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        // When offline, the network layout is shown and pager setup is skipped, so no tabs are
        // created.
        if (!CommonUtils.isNetworkConnected(MyApplication.getInstance())) {
            setNetworkLayoutVisible(true);
        } else {
            setNetworkLayoutVisible(false);
            initViewPager();
        }

    }

    /**
     * 初始化viewpager
     */
    private void initViewPager() {
        // The titles and fragments lists are matched by index, so entry 0 of each belongs to the
        // same page.
        titles = new ArrayList<>();
        fragments = new ArrayList<>();
        titles.add("高手选培");
        titles.add("高手大赛");
        fragments.add(new MyAccountSoloFragment());
        fragments.add(new MyAccountTeamFragment());


        // Every page comes straight from the fragments list, and getCount uses that list's size,
        // so the two lists must stay the same length.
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
        // Linking the tab layout to the pager first keeps swipes on the pager moving the tab
        // selection.
        myTabLayout.setupWithViewPager(myViewpager);

        // With only two pages, a limit of 2 keeps both fragments alive while switching.
        myViewpager.setOffscreenPageLimit(2);
        // Drops the plain tabs made from the page titles, so only the custom tabs added below
        // remain.
        myTabLayout.removeAllTabs();
        myTabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tapping a tab moves the pager to the matching page. The styling below needs
                // every tab to have a custom view containing tv_text and view_bg, which the loop
                // below supplies.
                myViewpager.setCurrentItem(tab.getPosition());
                TextView tv_text = (TextView) tab.getCustomView().findViewById(R.id.tv_text);
                View view_bg = (View) tab.getCustomView().findViewById(R.id.view_bg);
                tv_text.setTextSize(18);
                tv_text.setFocusable(true);
                tv_text.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tv_text.setTextColor(getResources().getColor(R.color.black));
                view_bg.setVisibility(View.VISIBLE);


            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView tv_text = (TextView) tab.getCustomView().findViewById(R.id.tv_text);
                View view_bg = (View) tab.getCustomView().findViewById(R.id.view_bg);
                tv_text.setTextSize(15);
                tv_text.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tv_text.setTextColor(getResources().getColor(R.color.login_text_gray));
                tv_text.setFocusable(false);
                view_bg.setVisibility(View.GONE);

            }
        });
        // Builds one custom tab per title, inflating a fresh view for each and setting its
        // indicator background.
        for (int i = 0; i < titles.size(); i++) {
            TabLayout.Tab tab = myTabLayout.newTab();

            View view = LayoutInflater.from(this).inflate(R.layout.home_live_top_layout_text, null);

            TextView tv_text = (TextView) view.findViewById(R.id.tv_text);
            View view_bg = (View) view.findViewById(R.id.view_bg);
            view_bg.setBackgroundResource(R.drawable.gray_dot_indicator);

            tv_text.setText(titles.get(i));
            tab.setCustomView(view);
            // Every tab except index 0 starts gray, and tab 0 is left as the starting selection.
            if (i != 0) {
                tv_text.setTextColor(getResources().getColor(R.color.login_text_gray));
            }
            myTabLayout.addTab(tab);
        }
        // Opens on the first page, matching the tab left uncolored above.
        myViewpager.setCurrentItem(0);

    }

    @Override
    protected void initListener2() {

    }


}
