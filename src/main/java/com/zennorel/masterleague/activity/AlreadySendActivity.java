/*
 * Shows the user's published content as four tabbed pages: dynamics, articles, video lives and
 * image-text lives, each a fragment in a ViewPager. initData checks connectivity first and builds
 * the pager only when online; otherwise it shows the base screen's network layout and leaves the
 * pager empty. The tab layout is linked to the pager, its default tabs are replaced with custom
 * views, and a selection listener restyles the chosen tab and moves the pager to it. ButterKnife
 * injects the views in onCreate.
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
import com.zennorel.masterleague.fragment.AlreadyDynamicFragment;
import com.zennorel.masterleague.fragment.AlreadySendEssayFragment;
import com.zennorel.masterleague.fragment.AlreadySendImageTextLiveFragment;
import com.zennorel.masterleague.fragment.AlreadySendVideoLiveFragment;
import com.zennorel.masterleague.utils.CommonUtils;
import com.zennorel.masterleague.view.TitleBar;

import java.util.ArrayList;

public class AlreadySendActivity extends BaseActivity {

    @BindView(R.id.title)
    TitleBar title;

    @BindView(R.id.my_tab_layout)
    TabLayout myTabLayout;

    @BindView(R.id.my_viewpager)
    ViewPager myViewpager;

    //tab 标题
    private ArrayList<String> titles;
    //fragment 数据
    private ArrayList<Fragment> fragments;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_already_send;
    }

    @Override
    protected void initView() {
        title.setCenterTitle("已发布");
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
        if (!CommonUtils.isNetworkConnected(MyApplication.getInstance())) {
            setNetworkLayoutVisible(true);
        } else {
            setNetworkLayoutVisible(false);

            //初始化 ViewPager
            initViewPager();
        }

    }

    /**
     * 初始化 ViewPager
     */
    private void initViewPager() {
        // Titles and fragments are paired by index, so both lists must keep the same length and
        // order: the adapter takes its count from fragments and its labels from titles.
        titles = new ArrayList<>();
        fragments = new ArrayList<>();
        titles.add("动态");
        titles.add("文章");
        titles.add("视频直播");
        titles.add("图文直播");

        fragments.add(new AlreadyDynamicFragment());
        fragments.add(new AlreadySendEssayFragment());
        fragments.add(new AlreadySendVideoLiveFragment());
        fragments.add(new AlreadySendImageTextLiveFragment());

        // The adapter returns the fragment instances held in the list rather than creating new
        // ones per position.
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

        //绑定
        myTabLayout.setupWithViewPager(myViewpager);

        //设置预加载ViewPage 的数量
        myViewpager.setOffscreenPageLimit(2);

        // setupWithViewPager filled the strip with plain tabs built from the page titles. They are
        // removed here so the loop below can add tabs with custom views, and the strip stays
        // linked to the pager. With the offscreen limit of 2, up to two pages on each side of the
        // current one stay alive, so from page 0 pages 1 and 2 are kept and page 3 is built when
        // needed.
        myTabLayout.removeAllTabs();
        //设置 Tab 选中监听
        myTabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

            // The listener is registered before the loop adds tabs. Adding the first tab to an
            // empty strip selects it, and that selection passes through here, so tab 0 starts out
            // bold and underlined.
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                myViewpager.setCurrentItem(position);
                // Reads the custom view the loop attached; the title grows to 18sp bold and the
                // view_bg underline appears.
                View tabView = tab.getCustomView();
                TextView tvTab = tabView.findViewById(R.id.tv_text);
                View view = tabView.findViewById(R.id.view_bg);
                tvTab.setTextSize(18);
                tvTab.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                //开启获取焦点
                tvTab.setFocusable(true);
                tvTab.setTextColor(getResources().getColor(R.color.black));
                view.setVisibility(View.VISIBLE);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Mirrors onTabSelected: the text goes back to 14sp normal and the underline is
                // hidden, so only the selected tab keeps the enlarged style.
                View tabView = tab.getCustomView();
                TextView tvTab = tabView.findViewById(R.id.tv_text);
                View view = tabView.findViewById(R.id.view_bg);
                //设置文字大小
                tvTab.setTextSize(14);
                tvTab.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                //设置未选中的颜色
                tvTab.setTextColor(getResources().getColor(R.color.black));
                //关闭获取焦点
                tvTab.setFocusable(false);
                //取消文字下的线
                view.setVisibility(View.GONE);
            }
        });

        //添加自定义 Tab
        for (int i = 0; i < titles.size(); i++) {
            TabLayout.Tab tab = myTabLayout.newTab();
            // The view is inflated without a parent, so the root's layout_ attributes from the XML
            // are not applied; its text comes from the same index in titles.
            View tabView = LayoutInflater.from(this).inflate(R.layout.home_live_top_layout_text, null);
            TextView tvTab = tabView.findViewById(R.id.tv_text);
            tvTab.setText(titles.get(i));
            tab.setCustomView(tabView);

            // Tabs after the first start with black text; the first tab is styled by the selection
            // listener when it is added.
            if (i != 0) {
                tvTab.setTextColor(getResources().getColor(R.color.black));
            }

            myTabLayout.addTab(tab);
        }

        // Makes page 0 current, matching the tab that was selected automatically when the first
        // tab was added.
        myViewpager.setCurrentItem(0);
    }

    @Override
    protected void initListener2() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //注册
        ButterKnife.bind(this);
    }
}
