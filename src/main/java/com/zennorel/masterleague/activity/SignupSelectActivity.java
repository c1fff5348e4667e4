/*
 * Hosts two sign-up choice pages in a ViewPager, paired with a TabLayout whose tabs use custom
 * views. initData checks network access: when offline it shows the base class's network layout and
 * never builds the pager, and when online it builds it. The activity registers with EventBus in
 * initView and unregisters in onDestroy. It closes itself when a matching EventBusMsg arrives.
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
import com.zennorel.masterleague.bean.EventBusMsg;
import com.zennorel.masterleague.fragment.SignupSelectSoloFragment;
import com.zennorel.masterleague.fragment.SignupSelectTeamFragment;
import com.zennorel.masterleague.utils.CommonUtils;
import com.zennorel.masterleague.view.TitleBar;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

/**
 * 报名高手选择页面
 */
public class SignupSelectActivity extends BaseActivity {


    @BindView(R.id.title)
    TitleBar title;
    @BindView(R.id.my_tab_layout)
    TabLayout myTabLayout;
    @BindView(R.id.my_viewpager)
    ViewPager myViewpager;

    /**
     * fragments and titles are parallel lists: index i of titles labels page i, and the adapter
     * reads both by position.
     */
    private ArrayList<Fragment> fragments;
    private ArrayList<String> titles;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sign_up_select;
    }

    private void setupViewPager() {
        titles = new ArrayList<>();
        fragments = new ArrayList<>();
        titles.add("高手选培");
        titles.add("高手大赛");
        fragments.add(new SignupSelectSoloFragment());//创建各个Fragment
        fragments.add(new SignupSelectTeamFragment());//创建各个Fragment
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

        });//设置ViewPage的标题，切换 以及对应标题的显示
        // setupWithViewPager fills the tabs from the adapter's page titles. Those tabs have no
        // custom view, so they are removed next and rebuilt below. Removal happens before the
        // selection listener is set, because that listener dereferences each tab's custom view.
        myTabLayout.setupWithViewPager(myViewpager);//关联tablayout对应的viewpage
        // With only two pages, a limit of 2 keeps both fragments alive instead of recreating one
        // on each switch.
        myViewpager.setOffscreenPageLimit(2);//预加载需要两个开启两个fragment
        myTabLayout.removeAllTabs();
        // The listener moves the pager itself and restyles the custom views. The selected tab gets
        // 18sp bold black text and a visible view_bg. The unselected tab gets 15sp normal gray
        // text with view_bg hidden.
        myTabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                myViewpager.setCurrentItem(tab.getPosition());//当tablayout切换时，view切换到相应的页面
                TextView tvText = (TextView) tab.getCustomView().findViewById(R.id.tv_text);
                View viewBg = tab.getCustomView().findViewById(R.id.view_bg);
                tvText.setTextSize(18);
                tvText.setFocusable(true);
                tvText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tvText.setTextColor(getResources().getColor(R.color.black));
                viewBg.setVisibility(View.VISIBLE);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView tvText = (TextView) tab.getCustomView().findViewById(R.id.tv_text);
                View viewBg = tab.getCustomView().findViewById(R.id.view_bg);
                tvText.setTextSize(15);
                tvText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tvText.setTextColor(getResources().getColor(R.color.login_text_gray));
                tvText.setFocusable(false);
                viewBg.setVisibility(View.GONE);
            }
        });
        // Tabs are added after the listener is in place. Adding the first tab to the empty layout
        // selects it, which styles it through onTabSelected, while the loop sets the gray colour
        // on the other tab directly.
        for (int i = 0; i < titles.size(); i++) {
            TabLayout.Tab tabAt = myTabLayout.newTab();
            View view = LayoutInflater.from(this).inflate(R.layout.home_live_top_layout_text, null);
            TextView tvText = (TextView) view.findViewById(R.id.tv_text);
            tvText.setText(titles.get(i));
            tabAt.setCustomView(view);
            if (i != 0) {
                tvText.setTextColor(getResources().getColor(R.color.login_text_gray));
            }
            myTabLayout.addTab(tabAt);
        }
        // Shows page 0 to match the first tab, which was selected when it was added.
        myViewpager.setCurrentItem(0);
    }

    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        title.setCenterTitle("报名选择");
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
        // Connectivity is checked only once, when data is initialised; this class does not build
        // the pager later if the network comes back.
        if (!CommonUtils.isNetworkAvailable(MyApplication.getInstance())) {
            setNetworkLayoutVisible(true);
        } else {
            setNetworkLayoutVisible(false);
            setupViewPager();
        }

    }

    @Override
    protected void initListener2() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Without a thread mode, this subscriber runs on the thread that posted the event. Its Object
     * parameter receives every posted event. It therefore filters for an EventBusMsg whose from
     * and to strings both match exactly before finishing.
     */
    @Subscribe
    public void onEventMainThread(Object object) {
        if (object instanceof EventBusMsg) {
            EventBusMsg eventBusMsg = (EventBusMsg) object;
            if (eventBusMsg.from.equals("JoinSignUpActivity") && eventBusMsg.to.equals("SignUpDeatilesActivity||SignupSelectActivity")) {
                finish();
            }
        }
    }
}
