/*
 * Shows the user's coupons in two swipeable tabs and lets the user redeem a typed code. initData
 * builds the tabs only when a network is available, and initTabs wires the pager, its adapter and
 * the custom tab views. A tap on the confirm image reads the code and hands it to exchangeCode,
 * which uses the loading dialog and shared paramMap from the base activity. On success, the
 * received-coupons fragment is asked to reload so the new coupon shows up. View fields are bound
 * by ButterKnife.bind in onCreate.
 */
package com.zennorel.masterleague.activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.zennorel.masterleague.MyApplication;
import com.zennorel.masterleague.R;
import com.zennorel.masterleague.base.BaseActivity;
import com.zennorel.masterleague.bean.SuccessfulBean;
import com.zennorel.masterleague.fragment.MyCouponsExpiredFragment;
import com.zennorel.masterleague.fragment.MyCouponsReceiveFragment;
import com.zennorel.masterleague.request.ProtocolHelp;
import com.zennorel.masterleague.request.ProtocolManager;
import com.zennorel.masterleague.utils.CommonUtils;
import com.zennorel.masterleague.utils.toast.ToastUtil;
import com.zennorel.masterleague.view.TitleBar;

import java.util.ArrayList;

public class MyCouponsActivity extends BaseActivity {

    @BindView(R.id.title)
    TitleBar title;
    /**
     * Tab labels, kept index-aligned with fragments; initTabs is the only place either list is
     * filled.
     */
    private ArrayList<String> titles;
    private ArrayList<Fragment> fragments;


    @BindView(R.id.my_tab_layout)
    TabLayout myTabLayout;
    @BindView(R.id.my_viewpager)
    ViewPager myViewpager;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.iv_sure)
    ImageView ivSure;

    /**
     * This is kept as a field rather than created inside initTabs. After recreation the pager shows
     * a restored instance, so exchangeCode looks that one up first.
     */
    private MyCouponsReceiveFragment receiveFragment = new MyCouponsReceiveFragment();

    /**
     * Returns the first MyCouponsReceiveFragment the fragment manager holds, and falls back to the
     * field when none is attached, so the result is never null.
     */
    private MyCouponsReceiveFragment shownReceiveFragment() {
        for (Fragment f : getSupportFragmentManager().getFragments()) {
            if (f instanceof MyCouponsReceiveFragment) {
                return (MyCouponsReceiveFragment) f;
            }
        }
        return receiveFragment;
    }

    private void initTabs() {
        titles = new ArrayList<>();
        fragments = new ArrayList<>();

        // Order matters: position 0 is the received list and position 1 the expired list, and both
        // the adapter and the tab loop index titles and fragments by the same position.
        titles.add("已领取");
        titles.add("已过期");
        fragments.add(receiveFragment);
        fragments.add(new MyCouponsExpiredFragment());

        // The adapter serves the prebuilt fragments list, so getItem hands back the same instances
        // rather than creating new ones.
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


        // setupWithViewPager fills tabs from getPageTitle. They are removed and rebuilt below with
        // custom views, because the selection listener reads tv_text and view_bg from each tab's
        // custom view.
        myTabLayout.setupWithViewPager(myViewpager);

        //设置预加载
        myViewpager.setOffscreenPageLimit(2);

        myTabLayout.removeAllTabs();

        // 选中的tab加粗放大并显示背景,未选中的恢复默认样式
        myTabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            // Selecting a tab also moves the pager, then enlarges and bolds the label and shows
            // its background. getCustomView must not be null here, which holds because every tab
            // added below gets one.
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                myViewpager.setCurrentItem(tab.getPosition());
                TextView tv_text = tab.getCustomView().findViewById(R.id.tv_text);
                View view_bg = tab.getCustomView().findViewById(R.id.view_bg);
                tv_text.setTextSize(18);
                tv_text.setFocusable(true);
                tv_text.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tv_text.setTextColor(getResources().getColor(R.color.black));
                view_bg.setVisibility(View.VISIBLE);

            }

            // Puts the label back to 15sp, normal weight and gray, and hides the background,
            // undoing onTabSelected.
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView tv_text = tab.getCustomView().findViewById(R.id.tv_text);
                View view_bg = tab.getCustomView().findViewById(R.id.view_bg);
                tv_text.setTextSize(15);
                tv_text.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tv_text.setTextColor(getResources().getColor(R.color.login_text_gray));
                tv_text.setFocusable(false);
                view_bg.setVisibility(View.GONE);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // The listener is registered before these tabs are added, so selection styling applies as
        // they go in. Only the first label keeps its default color; the rest start gray.
        for (int i = 0; i < titles.size(); i++) {
            TabLayout.Tab tab = myTabLayout.newTab();
            View view = LayoutInflater.from(this).inflate(R.layout.home_live_top_layout_text, null);
            TextView tv_text = view.findViewById(R.id.tv_text);
            tv_text.setText(titles.get(i));
            tab.setCustomView(view);
            if (i != 0) {
                tv_text.setTextColor(getResources().getColor(R.color.login_text_gray));
            }
            myTabLayout.addTab(tab);
        }
        // Opens on the received-coupons page.
        myViewpager.setCurrentItem(0);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_coupons;
    }

    @Override
    protected void initView() {
        // The back icon finishes the activity, and the title bar and status bar share the empty_bg
        // color.
        title.setCenterTitle("我的优惠券");
        title.setTxtLeftIcon(R.mipmap.back);
        title.setLeftTxtListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        title.setBackgroundColor(getResources().getColor(R.color.empty_bg));
        setStatusBarColor2(getResources().getColor(R.color.empty_bg));
    }

    @Override
    protected void initData() {
        // With no connection the network layout is shown and initTabs is skipped, so the pager
        // gets no adapter and both tab lists stay null.
        if (CommonUtils.isNetworkConnected(MyApplication.getInstance())) {
            setNetworkLayoutVisible(false);
            initTabs();
        } else {
            setNetworkLayoutVisible(true);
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

    @OnClick(R.id.iv_sure)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_sure:
                // Surrounding whitespace is trimmed. A blank entry shows a prompt toast and sends
                // no request.
                String code = etCode.getText().toString().trim();
                if(TextUtils.isEmpty(code)){
                    ToastUtil.showInfoToast("请输入兑换码");
                    return;
                }
                exchangeCode(code);
                break;
        }
    }

    public void exchangeCode (String code){
        loadingDialog.showLoading();
        // paramMap is shared with other requests made through the base activity, so it is cleared
        // first, leaving "code" as its only key.
        paramMap.clear();
        paramMap.put("code",code);
        // GET to /coupon/exchangeCode. The reply is parsed as SuccessfulBean, but only whether the
        // call succeeded or failed is used.
        ProtocolHelp.getInstance(MyCouponsActivity.this).protocolHelp(paramMap, "/coupon/exchangeCode", ProtocolManager.HttpMethod.GET, SuccessfulBean.class, new ProtocolHelp.HttpCallBack() {
            @Override
            public void success(Object object) {
                // The loading dialog is hidden on both paths, so it cannot stay up after the
                // request ends.
                loadingDialog.hideLoading();
                SuccessfulBean successfulBean = (SuccessfulBean) object;
                ToastUtil.showSuccessToast("兑换成功");
                // Clears the input and hides the keyboard, then reloads through
                // shownReceiveFragment so the page actually attached to the pager is the one
                // refreshed.
                etCode.setText("");
                CommonUtils.hideSoftInput(etCode);
                shownReceiveFragment().reload();
            }

            @Override
            public void fail(String err, int code) {
                loadingDialog.hideLoading();
                // The error text from the request layer is shown unchanged.
                ToastUtil.showInfoToast(err);
            }
        });
    }
}
