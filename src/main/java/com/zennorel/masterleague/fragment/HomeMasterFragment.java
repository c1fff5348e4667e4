/*
 * Builds the master home page: a horizontally scrolling banner list on top and three swipeable
 * pages below, each paired with a styled tab. initViews wires the banner RecyclerView to
 * HomeMasterBannerAdapter and builds the ViewPager and its custom tabs. loadBanners fetches banner
 * records with a GET request and replaces the adapter's items; it runs on loadData and whenever
 * the fragment is shown again. Tapping a banner opens a web page when the record has a URL,
 * otherwise a person's detail screen. The ButterKnife unbinder taken in onCreateView is released
 * in onDestroyView.
 */
package com.zennorel.masterleague.fragment;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.zennorel.masterleague.R;
import com.zennorel.masterleague.activity.PeopleInfoDetailes;
import com.zennorel.masterleague.activity.XieYiActivity;
import com.zennorel.masterleague.adapter.HomeMasterBannerAdapter;
import com.zennorel.masterleague.adapter.BaseListAdapter;
import com.zennorel.masterleague.base.BaseFragment;
import com.zennorel.masterleague.bean.HomeMasterEssayBannerBean;
import com.zennorel.masterleague.request.ProtocolHelp;
import com.zennorel.masterleague.request.ProtocolManager;
import com.zennorel.masterleague.utils.toast.ToastUtil;
import com.zennorel.masterleague.view.DrawableCenterTextView;
import com.zennorel.masterleague.view.WrapRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Registered on the banner adapter as its click listener, so banner taps arrive in onItemClick
 * together with the tapped item view.
 */
public class HomeMasterFragment extends BaseFragment implements BaseListAdapter.ItemClickListener {


    @BindView(R.id.tv_searchview)
    DrawableCenterTextView tvSearchview;
    @BindView(R.id.wrv_list)
    WrapRecyclerView wrvList;
    @BindView(R.id.my_tab_layout)
    TabLayout myTabLayout;
    @BindView(R.id.tv_message)
    TextView tvMessage;
    @BindView(R.id.ll_tab)
    LinearLayout llTab;
    @BindView(R.id.my_viewpager)
    ViewPager myViewpager;
    /**
     * TAB数据
     */
    private ArrayList<String> titles;
    /**
     * Pages for the ViewPager, matched to titles by index: titles.get(i) labels fragments.get(i),
     * so both lists must keep the same length and order.
     */
    private ArrayList<Fragment> fragments;
    /**
     * Holds the binding returned in onCreateView. It is set to null after unbinding so that a
     * second onDestroyView does not unbind again, which would throw.
     */
    Unbinder unbinder;
    private Intent intent;
    private HomeMasterBannerAdapter bannerAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the annotated view fields to the layout inflated by the base class; initTabs and
        // initBannerList dereference those fields.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Refreshes the banners each time the fragment is shown again, not only on the first load.
        if (!hidden) loadBanners();
    }

    @Override

    public void onItemClick(View v, int position) {
        // The record is read from the item view's tag; a view without one is ignored.
        HomeMasterEssayBannerBean.DataBean data = (HomeMasterEssayBannerBean.DataBean) v.getTag();
        if (data == null) return;
        String url = data.getUrl();
        // A non-empty URL wins, and the banner opens XieYiActivity marked as coming from BANNER.
        // An empty or null URL falls back to the person page, keyed by the record's aid.
        if (!TextUtils.isEmpty(url)) {
            intent = new Intent(getContext(), XieYiActivity.class);
            intent.putExtra("url", url);
            intent.putExtra("from", "BANNER");
        } else {
            intent = new Intent(getContext(), PeopleInfoDetailes.class);
            intent.putExtra("userid", data.getAid());
        }
        startActivity(intent);
    }

    @Override
    public boolean onItemLongClick(int position) {
        return false;
    }

    @Override
    protected void loadData() {
        loadBanners();
    }


    @Override
    protected void onRetry() {

    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_master_home;
    }

    @Override
    protected void initViews() {
        initBannerList();
        initTabs();
    }

    private void initTabs() {
        titles = new ArrayList<>();
        fragments = new ArrayList<>();
        titles.add("文章");
        titles.add("直播");
        titles.add("课程");

        fragments.add(new HomeMasterEssayFragment());
        fragments.add(new HomeCourseSingleSectionFragment());
        fragments.add(new HomeCourseSeriesFragment());


        // Pages are served straight from the fragments list and titled from titles, and the child
        // fragment manager ties their lifecycle to this fragment. With an offscreen limit of 2 and
        // three pages, every page stays alive whichever one is current.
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
        //将Tablayout与ViewPager联系起来
        myTabLayout.setupWithViewPager(myViewpager);
        //这个主要是限制viewpager的缓存。
        myViewpager.setOffscreenPageLimit(2);
        // setupWithViewPager has already created plain tabs from the page titles. Clearing them
        // lets the loop below add tabs with custom views instead, while the link to the pager
        // stays in place.
        myTabLayout.removeAllTabs();
        //监听Tab选中状态，切换标题样式
        TabLayout.OnTabSelectedListener onTabClickListener = new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Keeps the pager in step when a tab is tapped.
                myViewpager.setCurrentItem(tab.getPosition());
                // Relies on every tab having a custom view with tv_text and view_dots, which the
                // loop below attaches before each tab is added.
                TextView tvText = tab.getCustomView().findViewById(R.id.tv_text);
                View viewDots = tab.getCustomView().findViewById(R.id.view_dots);
                // Selected tabs get 26sp bold text and a visible dot; onTabUnselected restores
                // 14sp normal text and hides the dot.
                tvText.setTextSize(26);
                tvText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tvText.setFocusable(true);
                viewDots.setVisibility(View.VISIBLE);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView tvText = tab.getCustomView().findViewById(R.id.tv_text);
                View viewDots = tab.getCustomView().findViewById(R.id.view_dots);
                tvText.setTextSize(14);
                tvText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tvText.setFocusable(false);
                viewDots.setVisibility(View.GONE);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        };
        // Set before the tabs are added. Adding the first tab to the empty layout selects it, so
        // tab 0 receives the selected styling through this listener.
        myTabLayout.setOnTabSelectedListener(onTabClickListener);
        //为每个标题生成自定义Tab
        for (int i = 0; i < titles.size(); i++) {
            TabLayout.Tab tabAt = myTabLayout.newTab();
            View view = LayoutInflater.from(getContext()).inflate(R.layout.home_essay_top_layout_text, null);
            TextView tvText = view.findViewById(R.id.tv_text);
            tvText.setText(titles.get(i));
            tabAt.setCustomView(view);
            // Only the first tab starts focusable, matching the focus that onTabSelected gives the
            // selected tab.
            if (i == 0) {
                tvText.setFocusable(true);
            }
            myTabLayout.addTab(tabAt);
        }

        // Opens on the first page, the one labelled by the first title.
        myViewpager.setCurrentItem(0);
    }

    private void initBannerList() {
        bannerAdapter = new HomeMasterBannerAdapter(getContext());
        // One span in horizontal orientation gives a single row of banners that scrolls sideways.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 1);
        gridLayoutManager.setOrientation(GridLayoutManager.HORIZONTAL);
        wrvList.setLayoutManager(gridLayoutManager);
        wrvList.setAdapter(bannerAdapter);
        bannerAdapter.setItemClickListener(this);
    }


    /**
     * 横幅list
     */
    public void loadBanners() {
        extras.clear();
        // extras is shared request state from the base class. Clearing it first keeps parameters
        // from an earlier request out of this GET.
        ProtocolHelp.getInstance(getContext()).protocolHelp(extras, "/CpOperateMasterImg/listAllCpOperateMasterImg", ProtocolManager.HttpMethod.GET, HomeMasterEssayBannerBean.class, new ProtocolHelp.HttpCallBack() {
            @Override
            public void fail(String msg, int errorCode) {
                ToastUtil.showInfoToast(msg);
            }

            @Override
            public void success(Object data) {
                HomeMasterEssayBannerBean bannerBean = (HomeMasterEssayBannerBean) data;
                if (bannerBean != null) {
                    List<HomeMasterEssayBannerBean.DataBean> dataList = bannerBean.getData();
                    // A null bean or null list keeps the banners already shown; otherwise the list
                    // replaces them wholesale. A failure only shows the server message as a toast.
                    if (dataList != null) {
                        bannerAdapter.replaceItems(dataList);
                    }
                }
            }
        });
    }

}
