/*
 * Hosts two child pages, a video list and an image-text list, in a ViewPager under a TabLayout
 * whose tabs use a custom text view. setupTabs builds parallel title and page lists and attaches
 * the pager. It then replaces the tabs that the pager created with custom-view tabs.
 * MyTabSelectedListener keeps the pager position and the tab styling in step with the selection.
 * Views are bound in onCreateView and unbound in onDestroyView.
 */
package com.zennorel.masterleague.fragment;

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

public class HomeLiveFocusOnFragment extends BaseFragment {

    @BindView(R.id.my_tab_layout)
    TabLayout myTabLayout;
    @BindView(R.id.my_viewpager)
    ViewPager myViewpager;
    /**
     * titles and fragments are parallel lists: index i in each describes one tab.
     */
    private ArrayList<String> titles;
    private ArrayList<Fragment> fragments;
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View inflate = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_focus_on_live_home;
    }

    @Override
    protected void initView() {
        setupTabs();
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void loadData() {

    }

    private void setupTabs() {
        titles = new ArrayList<>();
        fragments = new ArrayList<>();

        titles.add("视频");
        titles.add("图文");
        fragments.add(new HomeLiveFocusOnVideoFragment());
        fragments.add(new HomeLiveFocusOnImageTextFragment());
        // The child fragment manager is used because the pages are nested inside this fragment.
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
        // setupWithViewPager fills the tab bar from the adapter's titles. Those tabs are then
        // removed and rebuilt below with custom views, so the title order must match the fragment
        // order.
        myTabLayout.setupWithViewPager(myViewpager);
        // With only two pages, a limit of 1 keeps the page that is off screen alive.
        myViewpager.setOffscreenPageLimit(1);
        myTabLayout.removeAllTabs();
        // The listener is set before the tabs are added, so it styles the first tab when addTab
        // selects it into the empty bar.
        myTabLayout.setOnTabSelectedListener(new MyTabSelectedListener());

        for (int i = 0; i < titles.size(); i++) {
            TabLayout.Tab tab = myTabLayout.newTab(); // 创建Tab按钮
            View v = LayoutInflater.from(getContext()).inflate(R.layout.home_live_focuson_top_layout_text, null);
            TextView text_title = (TextView) v.findViewById(R.id.tv_text);
            text_title.setText(titles.get(i));// 设置按钮文字
            tab.setCustomView(v);
            myTabLayout.addTab(tab);// 把按钮添加到TabLayout中
        }
        myViewpager.setCurrentItem(0);
    }

    class MyTabSelectedListener implements TabLayout.OnTabSelectedListener {

        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            // Selecting a tab moves the pager and highlights its label; onTabUnselected restores
            // the plain style and removes the background.
            myViewpager.setCurrentItem(tab.getPosition());
            TextView tv = (TextView) tab.getCustomView().findViewById(R.id.tv_text);
            tv.setTextColor(getResources().getColor(R.color.login_bg_red));
            tv.setBackgroundResource(R.drawable.pink_solid_bg);
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
            TextView tv = (TextView) tab.getCustomView().findViewById(R.id.tv_text);
            tv.setTextColor(getResources().getColor(R.color.login_text_gray));
            tv.setBackgroundResource(0);
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    }
}
