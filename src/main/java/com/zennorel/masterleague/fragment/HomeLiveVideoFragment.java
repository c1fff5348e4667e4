/*
 * Builds the live-video home screen: a banner carousel filled from a server request, above a
 * four-page tab strip whose pages are child fragments. initData fetches the banner pictures and
 * then wires the ViewPager, its adapter and custom tab views. Tapping a banner opens
 * VideoPlayDetailesActivity with that entry's id. As the AppBarLayout moves, one shared
 * EventBusMsg is updated and posted so the child lists can turn pull-to-refresh on or off.
 * ButterKnife fills the view fields in onCreateView, and onDestroyView releases them.
 */
package com.zennorel.masterleague.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.zennorel.masterleague.R;
import com.zennorel.masterleague.activity.VideoPlayDetailesActivity;
import com.zennorel.masterleague.base.BaseFragment;
import com.zennorel.masterleague.bean.BannerBean;
import com.zennorel.masterleague.bean.EventBusMsg;
import com.zennorel.masterleague.request.ProtocolHelp;
import com.zennorel.masterleague.request.ProtocolManager;
import com.zennorel.masterleague.utils.toast.ToastUtil;
import com.zennorel.masterleague.view.bannerGallery.BannerViewPager;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class HomeLiveVideoFragment extends BaseFragment implements AppBarLayout.OnOffsetChangedListener {


    @BindView(R.id.banner)
    BannerViewPager banner;
    /**
     * Picture URLs from the latest banner response, in server order; rebuilt on every non-empty
     * response.
     */
    private ArrayList<String> bannerUrls;
    Unbinder unbinder;
    @BindView(R.id.my_tab_layout)
    TabLayout myTabLayout;
    @BindView(R.id.my_viewpager)
    ViewPager myViewpager;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    /**
     * Titles and page fragments pair by index, so both lists must keep the same order and length;
     * the pager adapter and the tab loop both read them.
     */
    private ArrayList<String> titles;
    private ArrayList<Fragment> fragments;
    private ImageView[] imageViews;
    /**
     * A single message object reused for every AppBar offset post; initView creates it with the
     * sender and receiver tags that the child fragments match on.
     */
    private EventBusMsg eventMsg;
    private Intent intent;

    private void initViewPager() {
        titles = new ArrayList<>();
        fragments = new ArrayList<>();
        titles.add("全部");
        titles.add("直播中");
        titles.add("未开始");
        titles.add("已结束");
        fragments.add(new HomeLiveVideoAllFragment());
        fragments.add(new HomeLiveVideoLiveingFragment());
        fragments.add(new HomeLiveVideoNoStartFragment());
        fragments.add(new HomeLiveVideoEndFragment());


        // Pages come straight from the fragments list, so getCount is 4 and getPageTitle returns
        // the title at the same index; the child fragment manager ties the pages to this
        // fragment's lifecycle.
        myViewpager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {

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
        //将TabLayout与Viewpager绑定在一起
        myTabLayout.setupWithViewPager(myViewpager);
        // With four pages, a limit of 3 keeps every other page alive from any position, so
        // switching tabs does not recreate a page.
        myViewpager.setOffscreenPageLimit(3);

        // Drops the plain tabs that setupWithViewPager built from the page titles, so only the
        // custom tabs added below remain.
        myTabLayout.removeAllTabs();

        // The listener is set before any tab is added so it sees the first tab being selected;
        // selecting also moves the pager, and both callbacks expect each tab to carry the custom
        // view with tv_text.
        myTabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                myViewpager.setCurrentItem(tab.getPosition());
                TextView tvText = (TextView) tab.getCustomView().findViewById(R.id.tv_text);
                tvText.setTextColor(getResources().getColor(R.color.login_bg_red));
                tvText.setBackgroundResource(R.drawable.pink_solid_bg);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView tvText = (TextView) tab.getCustomView().findViewById(R.id.tv_text);
                tvText.setTextColor(getResources().getColor(R.color.login_text_gray));
                tvText.setBackgroundResource(0);
            }
        });
        // Each tab gets its custom view before addTab; the first addTab on an empty layout selects
        // that tab, which runs onTabSelected and gives it the selected colors.
        for (int i = 0; i < titles.size(); i++) {
            TabLayout.Tab tab = myTabLayout.newTab();
            View inflate = LayoutInflater.from(getContext()).inflate(R.layout.home_live_focuson_top_layout_text, null);
            TextView tvText = inflate.findViewById(R.id.tv_text);
            tvText.setText(titles.get(i));
            tab.setCustomView(inflate);
            myTabLayout.addTab(tab);
        }

        myViewpager.setCurrentItem(0);

    }

    /**
     * Adds 0.5 before the int cast so positive values round to the nearest pixel instead of
     * truncating: 10 dp at density 2.75 gives 27.5 + 0.5 = 28.
     */
    public int dpToPx(float dp) {//根据手机的分辨从 dp 的单位 转成为 px(像素)
        float density = getContext().getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }

    @Override
    protected void onFirstShow() {

    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_video_live_home;
    }

    @Override
    protected void initData() {
        // The banner request completes later through its callback, so the tab pager is set up
        // without waiting for it.
        requestBanner();
        initViewPager();

    }

    @Override
    protected void initView() {
        // Once registered, onOffsetChanged posts the refresh flag on every AppBar move.
        appbar.addOnOffsetChangedListener(this);
        eventMsg = new EventBusMsg();
        eventMsg.from = "HomeLiveVideoFragment";
        eventMsg.to = "HomeLiveVideoChildFragment";
    }

    public void requestBanner() {
        // paramMap is shared by this fragment's requests, so it is cleared first to keep keys from
        // an earlier request out of this one.
        paramMap.clear();
        paramMap.put("type", "app");
        paramMap.put("region", "video_live");
        ProtocolHelp.getInstance(getContext()).protocolHelp(paramMap, "/OperateImg/listCpOperateImg", ProtocolManager.HttpMethod
                .GET, BannerBean.class, new ProtocolHelp.HttpCallBack() {
            @Override
            public void fail(String s, int errorCode) {
                ToastUtil.showInfoToast(s);
            }

            @Override
            public void success(Object obj) {
                BannerBean bannerBean = (BannerBean) obj;
                if (bannerBean != null) {
                    List<BannerBean.DataBean> banners = bannerBean.getData();
                    // A missing or empty list returns early and leaves the banner as it was.
                    if (banners == null || banners.size() == 0) {
                        return;
                    }
                    bannerUrls = new ArrayList<>();
                    for (int i = 0; i < banners.size(); i++) {
                        bannerUrls.add(banners.get(i).getPicture());

                    }
                    // Clears views left from an earlier load before configuring the carousel with
                    // the new URLs.
                    banner.removeAllViews();
                    banner.initBanner(bannerUrls, true, 0.3f).addPageMargin(0, 0).addRoundCorners(9).addPoint(3).addStartTimer(5).addPointBottom(15).finishConfig().addBannerListener(new BannerViewPager.OnClickBannerListener() {
                        @Override
                        public void onBannerClick(int position) {
                            intent = new Intent(getContext(), VideoPlayDetailesActivity.class);
                            // The click position indexes the same banners list the URLs were built
                            // from, so it selects that entry's id.
                            intent.putExtra("LiveID", banners.get(position).getAid());
                            startActivity(intent);
                        }
                    });
                }
            }
        });

    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // 仅在 AppBar 完全展开时允许子列表下拉刷新
        if (verticalOffset == 0) {
            eventMsg.isRefresh = true;
        } else {
            eventMsg.isRefresh = false;
        }
        // The same object is posted each time with only isRefresh changed, so receivers see the
        // flag as of the latest post.
        EventBus.getDefault().post(eventMsg);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the @BindView fields to the inflated root; the returned Unbinder is kept for
        // onDestroyView.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields once the view hierarchy is gone.
        unbinder.unbind();
    }
}
