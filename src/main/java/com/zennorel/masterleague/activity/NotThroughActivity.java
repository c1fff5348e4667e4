/*
 * Screen with two tabs, each backed by its own fragment. It shows the titled header with a back
 * button that closes the screen. initData checks the network first and, only when it is available,
 * initTabs builds the pager and tabs. initTabs connects the TabLayout to the ViewPager, then swaps
 * the auto-created tabs for tabs with an inflated custom view. The selection listener restyles
 * those custom views, so the selected tab shows larger bold text and a visible background view.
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
import com.zennorel.masterleague.fragment.NotThroughEssayFragment;
import com.zennorel.masterleague.fragment.NotThroughLiveFragment;
import com.zennorel.masterleague.utils.CommonUtils;
import com.zennorel.masterleague.view.TitleBar;

import java.util.ArrayList;

/**
 * 未通过
 */
public class NotThroughActivity extends BaseActivity {
    @BindView(R.id.title)
    TitleBar title;
    @BindView(R.id.my_tab_layout)
    TabLayout myTabLayout;
    @BindView(R.id.my_viewpager)
    ViewPager myViewpager;
    /**
     * Parallel lists: index i in tabTitles is the title of the fragment at index i in fragments,
     * and the adapter reads both by the same position.
     */
    private ArrayList<String>   tabTitles;
    private ArrayList<Fragment> fragments;

    @Override
    protected int getLayoutId() {
        // Reuses a layout resource whose name differs from this activity's; it must contain the
        // title, my_tab_layout and my_viewpager ids that the binding requires.
        return R.layout.activity_already_send;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        title.setCenterTitle("未通过");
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
        if (!CommonUtils.isNetworkAvailable(MyApplication.getInstance())) {
            // With no network the tabs are never built, so the pager has no adapter and the tab
            // strip stays empty.
            setNetworkLayoutVisible(true);
        } else {
            setNetworkLayoutVisible(false);
            initTabs();
        }
    }



    private void initTabs() {
        tabTitles = new ArrayList<>();
        fragments = new ArrayList<>();
        tabTitles.add("文章");
        tabTitles.add("直播");
        fragments.add(new NotThroughEssayFragment());
        fragments.add(new NotThroughLiveFragment());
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
                return tabTitles.get(position);
            }
        });


        // setupWithViewPager fills the tab strip from the adapter's page titles and keeps tab
        // selection and pager scrolling in step.
        myTabLayout.setupWithViewPager(myViewpager); //为tabLayout绑定ViewPager
        // With two pages, a limit of 2 keeps both fragments alive while the user switches between
        // them.
        myViewpager.setOffscreenPageLimit(2);//预加载两个界面
        // Removes the plain tabs just created from the page titles, so only the custom-view tabs
        // added below remain; the listener is set after this because it reads getCustomView, which
        // those plain tabs do not have.
        myTabLayout.removeAllTabs();
        myTabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                myViewpager.setCurrentItem(tab.getPosition());//切换viewpager
                //更改tab部分控件的显示样式
                TextView tv = (TextView) tab.getCustomView().findViewById(R.id.tv_text);
                View viewBg = tab.getCustomView().findViewById(R.id.view_bg);
                // Selected tabs use 18sp bold text and unselected tabs 14sp normal text, so the
                // size change alone shows which tab is active.
                tv.setTextSize(18);
                tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));//常规、粗体、斜体、粗斜体
                tv.setFocusable(true);
                tv.setTextColor(getResources().getColor(R.color.black));
                viewBg.setVisibility(View.VISIBLE);

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView tv = (TextView) tab.getCustomView().findViewById(R.id.tv_text);
                View viewBg = tab.getCustomView().findViewById(R.id.view_bg);
                tv.setTextSize(14);
                tv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tv.setTextColor(getResources().getColor(R.color.black));
                tv.setFocusable(false);
                viewBg.setVisibility(View.GONE);
            }
        });

        // Adding the first tab to the emptied layout selects it, which runs onTabSelected and
        // gives tab 0 the selected style without an explicit call.
        for (int i = 0; i < tabTitles.size(); i++) {
            TabLayout.Tab tab = myTabLayout.newTab();
            // tab的自定义布局：文本
            View view = LayoutInflater.from(this).inflate(R.layout.home_live_top_layout_text, null);
            TextView tv = (TextView) view.findViewById(R.id.tv_text);
            tv.setText(tabTitles.get(i));
            tab.setCustomView(view);

            if (i != 0) {
                tv.setTextColor(getResources().getColor(R.color.black));
            }
            myTabLayout.addTab(tab);
        }
        // Puts the pager on page 0 to match the first tab, which is already selected.
        myViewpager.setCurrentItem(0);

    }


}
