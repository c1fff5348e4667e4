/*
 * Shows a user's browsing history as two swipeable tabs, articles and live, each backed by a
 * fragment built for the user id from the "userid" extra. initView picks the title by comparing
 * that id with the logged-in user. initData builds the pager only if the network is connected and
 * otherwise shows the network-error layout. The tab strip uses custom views, and a selection
 * listener switches their text size, color and underline.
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
import com.zennorel.masterleague.fragment.MyLookEssayFragment;
import com.zennorel.masterleague.fragment.MyLookFragment;
import com.zennorel.masterleague.utils.CommonUtils;
import com.zennorel.masterleague.view.TitleBar;

import java.util.ArrayList;

/**
 * 我的浏览(文章和直播)
 */
public class MyLookActivity extends BaseActivity {


    @BindView(R.id.title)
    TitleBar title;
    @BindView(R.id.my_tab_layout)
    TabLayout myTabLayout;
    @BindView(R.id.my_viewpager)
    ViewPager myViewpager;
    private ArrayList<String> tabTitles;//TabLayout标题
    private ArrayList<Fragment> fragments;//各页面的Fragment
    /**
     * Read from the "userid" extra in initView, defaulting to 0 when the extra is absent, and
     * passed to both fragments.
     */
    private int userId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_look;
    }

    @Override
    protected void initView() {
        userId = getIntent().getIntExtra("userid", 0);
        // The user's own id gets the title 我的浏览, and any other id gets 他的浏览.
        if (MyApplication.getInstance().getUserId() == userId) {
            title.setCenterTitle("我的浏览");
        } else {
            title.setCenterTitle("他的浏览");
        }
        title.setTxtLeftIcon(R.mipmap.back);
        title.setLeftTxtListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initViewPager() {
        // tabTitles and fragments are parallel lists, with index 0 for articles and index 1 for
        // live, and the adapter reads both by position.
        tabTitles = new ArrayList<>();
        fragments = new ArrayList<>();
        tabTitles.add("文章");
        tabTitles.add("直播");
        fragments.add(new MyLookEssayFragment(userId));
        fragments.add(new MyLookFragment(userId));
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

        // With two pages, this keeps both fragments alive while switching between them.
        myViewpager.setOffscreenPageLimit(2); //设置预加载页数

        // setupWithViewPager created plain tabs from the page titles; removing them lets the
        // custom-view tabs below replace them, so the listener, which reads each tab's custom
        // view, never meets a tab without one.
        myTabLayout.removeAllTabs();
        // Set before the tabs are added because adding the first tab selects it, which lets
        // onTabSelected style that tab as active straight away.
        myTabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) { //选中TableLayout的时候
                // Tapping a custom tab moves the pager to the matching page.
                myViewpager.setCurrentItem(tab.getPosition());
                TextView textView = (TextView) tab.getCustomView().findViewById(R.id.tv_text);
                View view = tab.getCustomView().findViewById(R.id.view_bg);
                textView.setTextSize(18);
                textView.setFocusable(true);
                textView.setTextColor(getResources().getColor(R.color.black));
                view.setVisibility(View.VISIBLE);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) { //没选中的时候
                TextView textView = (TextView) tab.getCustomView().findViewById(R.id.tv_text);
                View view = tab.getCustomView().findViewById(R.id.view_bg);
                textView.setTextSize(15);
                textView.setTextColor(getResources().getColor(R.color.login_text_gray));
                textView.setFocusable(false);
                view.setVisibility(View.GONE);

            }
        });

        // Adds one custom tab per title; every tab after the first starts gray to match the
        // unselected style.
        for (int i = 0; i < tabTitles.size(); i++) {
            TabLayout.Tab tabAt = myTabLayout.newTab();
            View view = LayoutInflater.from(this).inflate(R.layout.home_live_top_layout_text, null);
            TextView textView = view.findViewById(R.id.tv_text);
            textView.setText(tabTitles.get(i));
            tabAt.setCustomView(view);
            if (i != 0) {
                textView.setTextColor(getResources().getColor(R.color.login_text_gray));
            }
            myTabLayout.addTab(tabAt);

        }

        // Starts the pager on the first page, matching the tab that was selected when it was
        // added.
        myViewpager.setCurrentItem(0);
    }

    @Override
    protected void initListener2() {

    }

    @Override
    protected void initData() {
        // Without a connection the pager is never built, and only the network-error layout shows.
        if (!CommonUtils.isNetworkConnected(MyApplication.getInstance())) {
            setNetworkLayoutVisible(true);
        } else {
            setNetworkLayoutVisible(false);
            initViewPager();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
