/*
 * Hosts the image-text live home screen: a banner carousel loaded from
 * "/OperateImg/listCpOperateImg", plus a four-tab ViewPager of child list fragments under a
 * collapsing AppBarLayout. initAppBar builds one reusable EventBusMsg. After that, every app bar
 * offset change posts it with isRefresh true only at offset 0, so HomeLiveImageTextEndFragment can
 * allow pull-to-refresh only while the header is fully shown. initData loads the banner and then
 * builds the tabs with custom views whose colours change on selection.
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
import com.zennorel.masterleague.activity.ImageTextLiveDetailesActivity;
import com.zennorel.masterleague.base.BaseFragment;
import com.zennorel.masterleague.bean.BannerBean;
import com.zennorel.masterleague.bean.EventBusMsg;
import com.zennorel.masterleague.request.ProtocolHelp;
import com.zennorel.masterleague.request.ProtocolManager;
import com.zennorel.masterleague.utils.toast.ToastUtil;
import com.zennorel.masterleague.view.bannerGallery.BannerViewPager;

import java.util.ArrayList;
import java.util.List;

public class HomeLiveImageTextFragment extends BaseFragment implements AppBarLayout.OnOffsetChangedListener {
    @BindView(R.id.banner)
    BannerViewPager banner;
    @BindView(R.id.my_tab_layout)
    TabLayout myTabLayout;
    @BindView(R.id.my_viewpager)
    ViewPager myViewpager;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    Unbinder unbinder;
    private ArrayList<String> tabTitles;
    private ArrayList<Fragment> tabFragments;
    private Intent detailIntent;
    private ArrayList<String> bannerImages;
    private ImageView[] indicatorViews;
    /**
     * One message object is built once and reused; only isRefresh changes before each post.
     */
    private EventBusMsg eventMsg;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_image_text_live_home;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    protected void initAppBar() {
        appbar.addOnOffsetChangedListener(this);
        // The from and to labels are the values HomeLiveImageTextEndFragment matches before acting
        // on the message.
        eventMsg = new EventBusMsg();
        eventMsg.from = "HomeLiveImageTextFragment";
        eventMsg.to = "HomeLiveImageTextChildFragment";
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        loadBanner();
        initTabs();
    }

    private void initTabs() {
        tabTitles = new ArrayList<>();
        tabFragments = new ArrayList<>();
        // Titles and fragments are parallel lists: index i in tabTitles names the page at index i
        // in tabFragments.
        tabTitles.add("全部");
        tabTitles.add("直播中");
        tabTitles.add("未开始");
        tabTitles.add("已结束");
        tabFragments.add(new HomeLiveImageTextAllFragment());
        tabFragments.add(new HomeLiveImageTextLiveingFragment());
        tabFragments.add(new HomeLiveImageTextNoStartFragment());
        tabFragments.add(new HomeLiveImageTextEndFragment());

        FragmentPagerAdapter adapter = new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return tabFragments.get(position);
            }

            @Override
            public int getCount() {
                return tabFragments.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return tabTitles.get(position);
            }
        };
        myViewpager.setAdapter(adapter);
        myTabLayout.setupWithViewPager(myViewpager);
        // With four pages, a limit of 3 keeps every other page alive from any position, so
        // switching tabs does not rebuild the child lists.
        myViewpager.setOffscreenPageLimit(3);
        // setupWithViewPager filled the tab strip with plain title tabs; they are removed here so
        // that the loop below can add tabs with custom views.
        myTabLayout.removeAllTabs();
        myTabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                myViewpager.setCurrentItem(tab.getPosition());
                // This assumes every tab has the custom view set in the loop below; a tab without
                // one would give a null getCustomView.
                TextView tv = tab.getCustomView().findViewById(R.id.tv_text);
                tv.setTextColor(getResources().getColor(R.color.login_bg_red));
                tv.setBackgroundResource(R.drawable.pink_solid_bg);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView tv = tab.getCustomView().findViewById(R.id.tv_text);
                tv.setTextColor(getResources().getColor(R.color.login_text_gray));
                tv.setBackgroundResource(0);
            }

        });
        // Each tab gets its own inflated text view showing the title at the same index, which the
        // selection listener recolours.
        for (int i = 0; i < tabTitles.size(); i++) {
            TabLayout.Tab tab = myTabLayout.newTab();
            View view = LayoutInflater.from(getContext()).inflate(R.layout.home_live_focuson_top_layout_text, null);
            TextView tv = view.findViewById(R.id.tv_text);
            tv.setText(tabTitles.get(i));
            tab.setCustomView(view);

            myTabLayout.addTab(tab);
        }
        // Selecting page 0 after the tabs are added makes the first tab the current one.
        myViewpager.setCurrentItem(0);
    }

    /**
     * Rounds to the nearest pixel. Example: with a density of 1.5, 3 dp gives 4.5 + 0.5 = 5.0, so
     * the result is 5 px.
     */
    public int dpToPx(float dpValue) {
        float v = getContext().getResources().getDisplayMetrics().density;
        return (int) (dpValue * v + 0.5f);
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        // The offset is 0 only when the app bar is fully expanded; any scroll away from that
        // disables the child's pull-to-refresh.
        if (i == 0) {
            eventMsg.isRefresh = true;
        } else {
            eventMsg.isRefresh = false;
        }
        // This posts on every offset change, including repeated values while scrolling, and the
        // child simply sets the same enabled state again.
        org.greenrobot.eventbus.EventBus.getDefault().post(eventMsg);
    }

    public void loadBanner() {
        // params is the shared request map from the base class, cleared so that only the banner's
        // keys are sent.
        params.clear();
        params.put("type", "app");
        params.put("region", "picture_live");
        ProtocolHelp.getInstance(getContext()).protocolHelp(params, "/OperateImg/listCpOperateImg",
                ProtocolManager.HttpMethod.GET, BannerBean.class, new ProtocolHelp.HttpCallBack() {
                    @Override
                    public void fail(String errInfo, int code) {
                        ToastUtil.showInfoToast(errInfo);
                    }

                    @Override
                    public void success(Object obj) {
                        BannerBean bean = (BannerBean) obj;
                        if (bean != null) {
                            final List<BannerBean.DataBean> datas = bean.getData();
                            if (datas != null && datas.size() != 0) {
                                // bannerImages keeps the order of datas, so a page position in the
                                // carousel is also an index into datas.
                                bannerImages = new ArrayList<>();
                                for (int i = 0; i < datas.size(); i++) {
                                    bannerImages.add(datas.get(i).getPicture());
                                }

                                // Old pages are removed first so that a repeated load does not
                                // stack a second carousel.
                                banner.removeAllViews();
                                banner.initBannerWithScale(bannerImages, true, 0.3f)
                                        .setPageSpacing(0, 0)
                                        .setDefaultIndicators(9)
                                        .startAutoPlay(3)
                                        .setIndicatorBottomPadding(5)
                                        .setCornerRadius(15)
                                        .attachView()
                                        .setOnPageClickListener(new BannerViewPager.PageClickListener() {
                                            @Override
                                            public void onItemClick(int position) {
                                                detailIntent = new Intent(getContext(), ImageTextLiveDetailesActivity.class);
                                                // The click uses the captured datas list and sends
                                                // the banner's aid as "LiveID", the same key the
                                                // list rows use.
                                                detailIntent.putExtra("LiveID", datas.get(position).getAid());
                                                startActivity(detailIntent);
                                            }
                                        });
                            }
                        }
                    }
                });

    }
}
