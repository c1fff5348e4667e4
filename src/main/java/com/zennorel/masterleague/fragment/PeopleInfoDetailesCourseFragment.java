/*
 * Shows two child pages, 单节 and 系列, in a ViewPager tied to a TabLayout whose tabs use a custom
 * text layout, and builds both children with this fragment's category. The category comes from the
 * constructor and is kept in saved state so it survives recreation. initView builds the tabs.
 * setUserVisibleHint passes visibility on to whichever child page is current, and releases players
 * tagged "list" when this fragment stops being visible.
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
import com.zennorel.masterleague.utils.player.PlayerUtil;

import java.util.ArrayList;

@SuppressLint("ValidFragment")
public class PeopleInfoDetailesCourseFragment extends BaseFragment {
    /**
     * Stays 0 when the no-argument constructor is used and no saved state holds a value.
     */
    private int category = 0;

    public PeopleInfoDetailesCourseFragment() {
        super();
    }

    public PeopleInfoDetailesCourseFragment(int category) {
        this.category = category;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate. Passing the current value as the default keeps the
        // constructor's category when the key is absent.
        if (savedInstanceState != null) {
            category = savedInstanceState.getInt("peopleInfoCourseCategory", category);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("peopleInfoCourseCategory", category);
    }

    @BindView(R.id.my_tab_layout)
    TabLayout myTabLayout;
    @BindView(R.id.my_viewpager)
    ViewPager myViewpager;

    private ArrayList<String> titles;   //tab名称列表
    private ArrayList<Fragment> fragments;    //Fragment列表

    /**
     * Both children are kept as fields so setUserVisibleHint can reach them directly, not only
     * through the adapter.
     */
    private PeopleInfoDetailesCourseSingleSectionFragment singleSectionFragment;
    private PeopleInfoDetailesCourseSeriesFragment  seriesFragment;
    private void initTabs() {
        titles = new ArrayList<>();
        fragments = new ArrayList<>();
        titles.add("单节");//添加tab名称
        titles.add("系列");
        // Both children get the same category, so each page filters by it.
        singleSectionFragment=new PeopleInfoDetailesCourseSingleSectionFragment(category);

        seriesFragment=new PeopleInfoDetailesCourseSeriesFragment(category);

        fragments.add(singleSectionFragment);//添加fragment
        fragments.add(seriesFragment);

        //这里用的是FragmentPagerAdapter适配器
        FragmentPagerAdapter fragmentPagerAdapter = new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Returns the instances already built, and their order matches titles: index 0 is
                // the 单节 page and index 1 is 系列.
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
        };
        //给ViewPager设置适配器
        myViewpager.setAdapter(fragmentPagerAdapter);
        //将TabLayout和ViewPager关联起来。
        myTabLayout.setupWithViewPager(myViewpager);
        //预加载相邻的一页
        myViewpager.setOffscreenPageLimit(1);

        //移除自动生成的tab，下面改用自定义布局
        myTabLayout.removeAllTabs();
        // On selection, moves the pager and highlights the tab's TextView. getCustomView is only
        // set on the tabs added in the loop below, so this relies on those custom views.
        myTabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                myViewpager.setCurrentItem(tab.getPosition());
                TextView tv = (TextView) tab.getCustomView().findViewById(R.id.tv_text);
                tv.setTextColor(getResources().getColor(R.color.black));
                tv.setBackgroundResource(R.drawable.search_bg);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView tv = (TextView) tab.getCustomView().findViewById(R.id.tv_text);
                tv.setTextColor(getResources().getColor(R.color.login_text_gray));
                // A resource id of 0 clears the background that onTabSelected set.
                tv.setBackgroundResource(0);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        //载入自定义布局并添加到Tab中
        for (int i = 0; i < titles.size(); i++) {
            // Adds one tab per title, in the same order as fragments. The custom view is attached
            // before addTab, so any selection event raised by adding already finds tv_text.
            TabLayout.Tab tab = myTabLayout.newTab();
            View view = LayoutInflater.from(getContext()).inflate(R.layout.home_live_focuson_top_layout_text, null);
            TextView tv = (TextView) view.findViewById(R.id.tv_text);
            tv.setText(titles.get(i));
            tv.setTextSize(12);
            tab.setCustomView(view);//添加到Tab中
            myTabLayout.addTab(tab);
        }

        //刚加载tab时，默认选择第0个
        myViewpager.setCurrentItem(0);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_people_info_detailes_live;
    }

    @Override
    protected void initView() {
        initTabs();
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }
    Unbinder unbinder;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container,savedInstanceState);
        // The returned Unbinder is what clears myTabLayout and myViewpager back to null.
        unbinder=ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
    /**
     * True whenever the last hint was false, and false after a true hint.
     */
    public boolean hidden;

    //第一次变为可见时不转发给子Fragment
    private boolean skipFirstVisible=true;
    /**
     * The first true hint is swallowed. After that, each true hint is forwarded to the child at
     * the pager's current index: index 0 goes to singleSectionFragment and any other index to
     * seriesFragment. A false hint releases players tagged "list".
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        hidden=!isVisibleToUser;
        if (isVisibleToUser) {
            if (skipFirstVisible){
                skipFirstVisible = false;
                return;
            }
            // Needs initTabs to have run already, otherwise myViewpager or the children are still
            // null.
            if (myViewpager.getCurrentItem() == 0) {
                singleSectionFragment.setUserVisibleHint(true);
            } else {
                seriesFragment.setUserVisibleHint(true);
            }
        }else {
            PlayerUtil.getManager().releaseByTag("list");
        }
    }
}
