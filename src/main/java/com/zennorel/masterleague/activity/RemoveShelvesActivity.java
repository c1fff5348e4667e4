/*
 * Shows the taken-down items in a ViewPager of two fragments under a TabLayout whose tabs use a
 * custom layout; offline, only the network layout is shown and no pager is set up. tabTitles and
 * fragments are filled in the same order, so tab i, title i and page i match. Selecting a tab
 * moves the pager and makes that tab's text large and bold with its background view visible, while
 * the tab left behind returns to small normal text.
 */
package com.zennorel.masterleague.activity;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.zennorel.masterleague.MyApplication;
import com.zennorel.masterleague.R;
import com.zennorel.masterleague.base.BaseActivity;
import com.zennorel.masterleague.fragment.RemoveShelvesEssayFragment;
import com.zennorel.masterleague.fragment.RemoveShelvesLiveFragment;
import com.zennorel.masterleague.utils.CommonUtils;
import com.zennorel.masterleague.view.TitleBar;

import java.util.ArrayList;

/**
 * 已下架: two tabs, the taken-down essays and lives, on the layout of the other send-state screens.
 */
public class RemoveShelvesActivity extends BaseActivity {
    @BindView(R.id.title)
    TitleBar title;
    @BindView(R.id.my_tab_layout)
    TabLayout myTabLayout;
    @BindView(R.id.my_viewpager)
    ViewPager myViewpager;
    /**
     * Both stay null until initTabs runs, which happens only when the network check passes.
     */
    private ArrayList<String> tabTitles;
    private ArrayList<Fragment> fragments;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_already_send;
    }

    @Override
    protected void initView() {
        title.setCenterTitle("已下架");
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
        // Offline, no adapter is set, so the pager stays empty behind the network layout.
        if (!CommonUtils.isNetworkAvailable(MyApplication.getInstance())) {
            setNetworkLayoutVisible(true);
        } else {
            setNetworkLayoutVisible(false);
            initTabs();
        }
    }

    /**
     * tabTitles and fragments are read by the same position.
     */
    private void initTabs() {
        tabTitles = new ArrayList<>();
        fragments = new ArrayList<>();
        tabTitles.add("文章");
        tabTitles.add("直播");
        fragments.add(new RemoveShelvesEssayFragment());
        fragments.add(new RemoveShelvesLiveFragment());
        // getCount follows the fragments list, here two pages.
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
        myTabLayout.setupWithViewPager(myViewpager);
        // With only two pages, a limit of 2 keeps both fragments alive while swiping.
        myViewpager.setOffscreenPageLimit(2);
        // The plain tabs are replaced by custom-view tabs below; the listener styles their text.
        myTabLayout.removeAllTabs();
        // Set before the custom tabs are added: adding the first tab to an empty TabLayout selects
        // it, so this listener styles it bold at once.
        myTabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                myViewpager.setCurrentItem(tab.getPosition());
                // getCustomView is non-null only because every tab added below gets its view
                // before addTab.
                TextView tv = tab.getCustomView().findViewById(R.id.tv_text);
                View viewBg = tab.getCustomView().findViewById(R.id.view_bg);
                // Selected text is 18 and bold, unselected 14 and normal; the colour is the same
                // in both states.
                tv.setTextSize(18);
                tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tv.setTextColor(getResources().getColor(R.color.black));
                viewBg.setVisibility(View.VISIBLE);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView tv = tab.getCustomView().findViewById(R.id.tv_text);
                View viewBg = tab.getCustomView().findViewById(R.id.view_bg);
                tv.setTextSize(14);
                tv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tv.setTextColor(getResources().getColor(R.color.black));
                viewBg.setVisibility(View.GONE);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        for (int i = 0; i < tabTitles.size(); i++) {
            TabLayout.Tab tab = myTabLayout.newTab();
            // The view is set on the tab before addTab, so the listener finds tv_text at the first
            // selection.
            View view = LayoutInflater.from(this).inflate(R.layout.home_live_top_layout_text, null);
            TextView tv = view.findViewById(R.id.tv_text);
            tv.setText(tabTitles.get(i));
            tab.setCustomView(view);
            myTabLayout.addTab(tab);
        }
        // Starts on the essays page.
        myViewpager.setCurrentItem(0);
    }
}
