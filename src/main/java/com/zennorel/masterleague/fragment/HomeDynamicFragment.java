/*
 * Hosts the dynamics home screen as a two-page ViewPager, recommended and followed, driven by a
 * TabLayout whose tabs use custom text-and-indicator views. initData runs initTabs, which builds
 * the pages and adapter and links the tabs to the pager. It then replaces the default tabs with
 * custom ones, which the selection listener restyles. Views are bound in onCreateView and released
 * in onDestroyView.
 */
package com.zennorel.masterleague.fragment;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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
 * 动态的首页（推荐、关注）
 */
public class HomeDynamicFragment extends BaseFragment {

    @BindView(R.id.my_tab_layout)
    TabLayout myTabLayout;
    @BindView(R.id.my_viewpager)
    ViewPager myViewpager;
    @BindView(R.id.ll_tab)
    LinearLayout llTab;
    Unbinder unbinder;

    /**
     * titles and fragments are parallel lists: index i of each gives the label and page for
     * position i, so they must be filled in the same order.
     */
    private ArrayList<String> titles;
    private ArrayList<Fragment> fragments;
    private Intent intent;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void onRefresh() {
    }

    @Override
    protected void onLoadMore() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_dynamic_home;
    }

    @Override
    protected void initData() {
        initTabs();
    }

    private void initTabs() {
        titles = new ArrayList<>();
        fragments = new ArrayList<>();
        titles.add("\u63a8\u8350");
        titles.add("\u5173\u6ce8");
        fragments.add(new HomeDynamicRecommendedFragment());
        fragments.add(new HomeDynamicFocusOnFragment());
        // getItem returns the two fragment instances created above, not new ones per call; count
        // and titles follow the two lists.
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
                return titles.get(position);
            }
        });
        // setupWithViewPager first builds tabs from the page titles; removeAllTabs drops them so
        // the loop below can add custom-view tabs in the same order, keeping tab i on page i.
        myTabLayout.setupWithViewPager(myViewpager);
        // A limit of 1 keeps one page on each side alive, so with two pages both fragments stay
        // created.
        myViewpager.setOffscreenPageLimit(1);
        myTabLayout.removeAllTabs();
        myTabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                //第一步：点击时修改切换的哪个tab表
                myViewpager.setCurrentItem(tab.getPosition());
                //第二步：还原点击的那个tab单独的view设置方法
                TextView view = tab.getCustomView().findViewById(R.id.tv_text);
                // Only tabs made in the loop below have a custom view, so these callbacks depend
                // on every tab coming from there.
                View tv_line = tab.getCustomView().findViewById(R.id.view_bg);
                view.setTextSize(16);
                view.setFocusable(true);
                view.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                view.setTextColor(getResources().getColor(R.color.black));
                tv_line.setBackgroundResource(R.drawable.black_dot_indicator_3b4859);
                tv_line.setVisibility(View.VISIBLE);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                //第三步：上一个tab的字体和底部线段设置空出来
                TextView view = tab.getCustomView().findViewById(R.id.tv_text);
                View tv_line = tab.getCustomView().findViewById(R.id.view_bg);
                view.setTextSize(14);
                //设置字体样式
                view.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                //TextColor颜色
                view.setTextColor(getResources().getColor(R.color.home_text_gray));
                view.setFocusable(false);
                //隐藏背景
                tv_line.setVisibility(View.GONE);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // The listener is already set, so adding the first tab to the emptied TabLayout selects it
        // and runs onTabSelected, which styles tab 0 as selected.
        for (int i = 0; i < titles.size(); i++) {
            // 1.把布局设置为自定义的tab选项
            TabLayout.Tab myTab = myTabLayout.newTab();
            View view = LayoutInflater.from(getContext()).inflate(R.layout.home_live_top_layout_text, null);
            // 给view加载布局，然后获取tv_text对象显示数据
            TextView tv_text = view.findViewById(R.id.tv_text);
            tv_text.setText(titles.get(i));
            myTab.setCustomView(view);
            // 3.设置默认的点击效果在首页加载的时候，比如默认进来的时候，第一个tab点击，第二个tab不点击
            if (i != 0) {
                // Later tabs get only the gray colour here; their size and typeface stay as
                // inflated until a select and unselect restyle them.
                tv_text.setTextColor(getResources().getColor(R.color.home_text_gray));
            }
            //添加tab
            myTabLayout.addTab(myTab);
        }
        myViewpager.setCurrentItem(0);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
