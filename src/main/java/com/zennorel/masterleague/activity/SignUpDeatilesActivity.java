/*
 * Shows the details of one sign-up entry, in a team form or a solo form chosen by the "FROM"
 * intent extra. initView reads the extras and registers for EventBus and app-bar offset callbacks.
 * initData then calls one endpoint with team or solo parameters, and a successful response fills
 * the header views and builds the two tabs through initTabs. The sign-up button passes the loaded
 * bean to JoinSignUpActivity, and a matching EventBus message from that screen closes this one.
 * Collapsing the app bar fades in the title and switches the icons and status-bar text style.
 */
package com.zennorel.masterleague.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.zennorel.masterleague.R;
import com.zennorel.masterleague.base.BaseActivity;
import com.zennorel.masterleague.bean.EventBusMsg;
import com.zennorel.masterleague.bean.SignUpSoloDetailesBean;
import com.zennorel.masterleague.bean.SignUpTeamDetailesBean;
import com.zennorel.masterleague.fragment.SignUpDeatilesDetailesFragment;
import com.zennorel.masterleague.request.ProtocolHelp;
import com.zennorel.masterleague.request.ProtocolManager;
import com.zennorel.masterleague.utils.CommonUtils;
import com.zennorel.masterleague.utils.toast.ToastUtil;
import com.zennorel.masterleague.view.statusBarUtiles.StatusBarUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;

public class SignUpDeatilesActivity extends BaseActivity implements AppBarLayout.OnOffsetChangedListener {


    @BindView(R.id.iv_finish)
    ImageView ivFinish;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_bannner)
    ImageView ivBannner;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_people_num)
    TextView tvPeopleNum;
    @BindView(R.id.tv_pay_num)
    TextView tvPayNum;
    @BindView(R.id.my_tab_layout)
    TabLayout myTabLayout;
    @BindView(R.id.my_viewpager)
    ViewPager myViewpager;
    @BindView(R.id.tv_sign_up)
    TextView tvSignUp;
    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @BindView(R.id.coordinatorLayout)
    CoordinatorLayout coordinatorLayout;

    /**
     * "TEAM" or "SOLO". Any other value means no request is made and no tabs are built.
     */
    private String fromType;
    /**
     * Set in the success callbacks and forwarded as the "DATA" extra on sign-up. It stays null
     * until a response arrives, and a null is what gets forwarded if the button is tapped before
     * then.
     */
    private SignUpTeamDetailesBean teamDetails;
    private SignUpSoloDetailesBean soloDetails;
    private SignUpTeamDetailesBean.TeamFeeInfoBean teamFeeInfo;
    private SignUpSoloDetailesBean.UserGrowthBean userGrowth;
    private ArrayList<String> tabTitles;
    private ArrayList<Fragment> fragments;

    /**
     * Defaults to 0 when the intent has no "teamID" extra.
     */
    private int teamId;
    private Intent joinIntent;
    private String promotionStage;
    private String transactionType;
    private String childStage;

    /**
     * Called only from the success paths, after teamFeeInfo or userGrowth has been checked as
     * non-null, so the detail-picture lookups below rely on that order. Both tabs get a fragment
     * built from the same detail picture.
     */
    private void initTabs() {
        //加入fragment到列表
        tabTitles = new ArrayList<>();
        fragments = new ArrayList<>();
        tabTitles.add("详情");
        tabTitles.add("评论");
        if ("TEAM".equals(fromType)) {
            fragments.add(new SignUpDeatilesDetailesFragment(teamFeeInfo.getDetailPicture()));
            fragments.add(new SignUpDeatilesDetailesFragment(teamFeeInfo.getDetailPicture()));
        } else if ("SOLO".equals(fromType)) {
            fragments.add(new SignUpDeatilesDetailesFragment(userGrowth.getDetailPicture()));
            fragments.add(new SignUpDeatilesDetailesFragment(userGrowth.getDetailPicture()));
        }
        // The adapter serves pages straight from the two lists by position; the two titles match
        // the two fragments added above.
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
        // setupWithViewPager creates plain tabs from the page titles, and removeAllTabs then
        // discards them so that the loop below can add tabs with custom views.
        myTabLayout.setupWithViewPager(myViewpager);
        myViewpager.setOffscreenPageLimit(2);
        myTabLayout.removeAllTabs();
        //tablayout滑动监听
        myTabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                myViewpager.setCurrentItem(tab.getPosition());
                // getCustomView is not null-checked here because every tab added below is given a
                // custom view.
                TextView textView = (TextView) tab.getCustomView().findViewById(R.id.tv_text);
                View view = (View) tab.getCustomView().findViewById(R.id.view_bg);
                // A selected tab shows 18sp bold black text with its background view visible;
                // onTabUnselected resets it to 15sp normal gray with the background view gone.
                textView.setTextSize(18);
                textView.setFocusable(true);
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                textView.setTextColor(getResources().getColor(R.color.black));
                view.setVisibility(View.VISIBLE);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView textView = (TextView) tab.getCustomView().findViewById(R.id.tv_text);
                View view = (View) tab.getCustomView().findViewById(R.id.view_bg);
                textView.setTextSize(15);
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                textView.setTextColor(getResources().getColor(R.color.login_text_gray));
                textView.setFocusable(false);
                view.setVisibility(View.GONE);

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        //加入标题
        for (int i = 0; i < tabTitles.size(); i++) {
            TabLayout.Tab tab = myTabLayout.newTab();
            View view = LayoutInflater.from(this).inflate(R.layout.home_live_top_layout_text, null);
            TextView textView = (TextView) view.findViewById(R.id.tv_text);
            textView.setText(tabTitles.get(i));
            tab.setCustomView(view);
            // Tab 0 keeps the layout's default text color, and the other tabs start gray to match
            // the unselected style.
            if (i != 0)//除第一个tab外文字设为灰色
            {
                textView.setTextColor(getResources().getColor(R.color.login_text_gray));
            }
            myTabLayout.addTab(tab);
        }
        myViewpager.setCurrentItem(0);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sign_up_detailes;
    }

    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        //初始状态栏取色
        if (!StatusBarUtils.setStatusBarDarkText(this, false)) {
            StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.white));
        }
        StatusBarUtils.setFitsSystemWindows(this, false);
        appBarLayout.addOnOffsetChangedListener(this);
        // With fitsSystemWindows turned off, this top padding the height of the status bar keeps
        // the toolbar content below the status bar.
        toolbar.setPadding(0, CommonUtils.getStatusBarHeight(this), 0, 0);
        Intent intent = getIntent();
        fromType = intent.getStringExtra("FROM");
        if ("TEAM".equals(fromType)) {
            teamId = intent.getIntExtra("teamID", 0);
        } else if ("SOLO".equals(fromType)) {
            transactionType = intent.getStringExtra("transactionType");
            promotionStage = intent.getStringExtra("promotionStage");
            childStage = intent.getStringExtra("childStage");
        }

    }

    public void requestSoloDetails() {
        loadingDialog.showLoading();
        paramMap.clear();
        paramMap.put("transactionType", transactionType);
        paramMap.put("promotionStage", promotionStage);
        paramMap.put("childStage", childStage);
        ProtocolHelp.getInstance(this).protocolHelp(paramMap, "/userSignup/selectUserSignupByone", ProtocolManager.HttpMethod.GET, SignUpSoloDetailesBean.class, new ProtocolHelp.HttpCallBack() {
            @Override
            public void fail(String errorMessage, int errorCode) {
                loadingDialog.dismissLoading();
                // One specific error message is matched exactly to show the network layout; any
                // other message is shown as a toast.
                if ("请检查网络连接".equals(errorMessage)) {
                    setNetworkLayoutVisible(true);
                } else {
                    ToastUtil.showInfoToast(errorMessage);
                }
            }

            @Override
            public void success(Object object) {
                // Hides the network layout that an earlier failure may have shown.
                setNetworkLayoutVisible(false);
                loadingDialog.dismissLoading();
                soloDetails = (SignUpSoloDetailesBean) object;
                if (soloDetails != null) {
                    userGrowth = soloDetails.getUserGrowth();
                    if (userGrowth != null) {
                        initTabs();
                        // The title and the state line both show the promotion-stage name followed
                        // by the child-stage name.
                        tvTitle.setText(userGrowth.getPromotionStageName() + userGrowth.getChildStageName());
                        tvState.setText(userGrowth.getPromotionStageName() + userGrowth.getChildStageName());
                        tvPeopleNum.setText(userGrowth.getAlreadySignedUpCount() + "人已报名");
                        tvType.setText(userGrowth.getTransactionTypeName());
                        Glide.with(SignUpDeatilesActivity.this).load(userGrowth.getBannerPicture()).into(ivBannner);
                        tvPayNum.setText(userGrowth.getPrice() + "高手币");
                    }

                }
            }
        });
    }

    public void requestTeamDetails() {
        loadingDialog.showLoading();
        paramMap.clear();
        // Team mode sends only the team id as a string, while solo mode sends its three stage
        // values. Both use the same path and differ only in the bean class they parse into.
        paramMap.put("teamID", Integer.toString(teamId));
        ProtocolHelp.getInstance(this).protocolHelp(paramMap, "/userSignup/selectUserSignupByone", ProtocolManager.HttpMethod.GET, SignUpTeamDetailesBean.class, new ProtocolHelp.HttpCallBack() {
            @Override
            public void fail(String errorMessage, int errorCode) {
                loadingDialog.dismissLoading();
                if ("请检查网络连接".equals(errorMessage)) {
                    setNetworkLayoutVisible(true);
                } else {
                    ToastUtil.showInfoToast(errorMessage);
                }
            }

            @Override
            public void success(Object object) {
                setNetworkLayoutVisible(false);
                loadingDialog.dismissLoading();
                teamDetails = (SignUpTeamDetailesBean) object;
                if (teamDetails != null) {
                    teamFeeInfo = teamDetails.getTeamFeeInfo();
                    if (teamFeeInfo != null) {
                        initTabs();
                        tvTitle.setText(teamFeeInfo.getJoinTeam());
                        tvState.setText(teamFeeInfo.getJoinTeam());
                        tvPeopleNum.setText(teamFeeInfo.getAlreadySignedUpCount() + "人已报名");
                        tvType.setText(teamFeeInfo.getTransactionTypeName());
                        Glide.with(SignUpDeatilesActivity.this).load(teamFeeInfo.getBannerPicture()).into(ivBannner);
                        tvPayNum.setText(teamFeeInfo.getFee() + "高手币");
                    }

                }
            }
        });
    }

    @Override
    protected void initListener2() {

    }

    @Override
    protected void initData() {
        if ("TEAM".equals(fromType)) {
            requestTeamDetails();
        } else if ("SOLO".equals(fromType)) {
            requestSoloDetails();
        }
    }

    public enum AppBarState {
        EXPANDED, COLLAPSED, IDLE
    }

    /**
     * Starts as IDLE, so the first offset callback at 0 or at full collapse always applies that
     * state.
     */
    public AppBarState appBarState = AppBarState.IDLE;

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        // The offset is 0 or negative. For example, an offset of -150 with a total scroll range of
        // 300 gives an alpha of 0.5, and a full collapse gives 1.
        final float alphaText = Math.abs(i * 1.0f) / appBarLayout.getTotalScrollRange();
        tvTitle.setAlpha(alphaText);
        // applyAppBarState runs only when the state changes, so the icons and status bar are not
        // reset on every scroll callback within the same state.
        if (i == 0) {
            if (appBarState != AppBarState.EXPANDED) {
                applyAppBarState(appBarLayout, AppBarState.EXPANDED);
            }
            appBarState = AppBarState.EXPANDED;
        } else if (Math.abs(i) >= appBarLayout.getTotalScrollRange()) {
            if (appBarState != AppBarState.COLLAPSED) {
                applyAppBarState(appBarLayout, AppBarState.COLLAPSED);

            }
            appBarState = AppBarState.COLLAPSED;
        } else {
            if (appBarState != AppBarState.IDLE) {
                applyAppBarState(appBarLayout, AppBarState.IDLE);
            }
            appBarState = AppBarState.IDLE;
        }

    }


    /**
     * IDLE changes nothing, so an app bar scrolled partway keeps the icons of the last fully
     * expanded or fully collapsed state.
     */
    public void applyAppBarState(
            AppBarLayout appBarLayout, AppBarState newState) {
        if (newState == AppBarState.COLLAPSED) {
            ivFinish.setImageResource(R.mipmap.back);
            ivShare.setImageResource(R.mipmap.grzy_share_black);
            tvTitle.setVisibility(View.VISIBLE);
            if (!StatusBarUtils.setStatusBarDarkText(this, true)) {
                StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.white));
            }
        } else if (newState == AppBarState.EXPANDED) {
            ivFinish.setImageResource(R.mipmap.back_video);
            tvTitle.setVisibility(View.INVISIBLE);
            ivShare.setImageResource(R.mipmap.grzy_share);
            if (!StatusBarUtils.setStatusBarDarkText(this, false)) {
                StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.white));
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the registration in initView.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEventMainThread(Object object) {
        if (object instanceof EventBusMsg) {
            EventBusMsg eventBusMsg = (EventBusMsg) object;
            // Both strings must match exactly. The "to" value names this screen and
            // SignupSelectActivity in one string, so a single message can close either of them.
            if (eventBusMsg.from.equals("JoinSignUpActivity") && eventBusMsg.to.equals("SignUpDeatilesActivity||SignupSelectActivity")) {
                finish();
            }
        }
    }

    @OnClick({R.id.iv_finish, R.id.tv_sign_up, R.id.iv_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_finish:
                finish();
                break;
            case R.id.tv_sign_up:
                // The bean forwarded as "DATA" depends on fromType, and JoinSignUpActivity gets
                // the same "FROM" value so that it can read the right type.
                joinIntent = new Intent(this, JoinSignUpActivity.class);
                joinIntent.putExtra("FROM", fromType);
                if ("TEAM".equals(fromType)) {
                    joinIntent.putExtra("DATA", teamDetails);
                } else if ("SOLO".equals(fromType)) {
                    joinIntent.putExtra("DATA", soloDetails);
                }
                startActivity(joinIntent);
                break;
            case R.id.iv_share:
                break;
        }
    }


}
