/*
 * Shows one user's profile page: a header with avatar, name, badges, counts and level, and four
 * tabbed fragments of that user's content. The viewed user's id comes from the launching intent.
 * initView sets up the status bar and own-profile differences, initData builds the tabs when
 * online, and onResume fetches the profile from "/user/getLoginUserInfo" each time the screen
 * comes back. The follow buttons call followOrUnfollow, which posts to the server and then reloads
 * the profile so buttons and counts match the result. As the app bar scrolls, onOffsetChanged
 * fades in compact title-bar views, switches icon and status-bar styles, and posts an EventBus
 * message for child fragments.
 */
package com.zennorel.masterleague.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.zennorel.masterleague.MyApplication;
import com.zennorel.masterleague.R;
import com.zennorel.masterleague.base.BaseActivity;
import com.zennorel.masterleague.bean.EventBusMsg;
import com.zennorel.masterleague.bean.FocusOnBean;
import com.zennorel.masterleague.bean.UserInfoBean;
import com.zennorel.masterleague.fragment.PeopleInfoDetailesCourseFragment;
import com.zennorel.masterleague.fragment.PeopleInfoDetailesDynamicFragment;
import com.zennorel.masterleague.fragment.PeopleInfoDetailesEssayFragment;
import com.zennorel.masterleague.fragment.PeopleInfoDetailesLiveFragment;
import com.zennorel.masterleague.request.ProtocolHelp;
import com.zennorel.masterleague.request.ProtocolManager;
import com.zennorel.masterleague.utils.CommonUtils;
import com.zennorel.masterleague.utils.toast.ToastUtil;
import com.zennorel.masterleague.view.CircleImageView;
import com.zennorel.masterleague.view.ExpandableTextView;
import com.zennorel.masterleague.view.statusBarUtiles.StatusBarUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

public class PeopleInfoDetailes extends BaseActivity implements AppBarLayout.OnOffsetChangedListener {
    /**
     * App bar positions as classified by onOffsetChanged: EXPANDED at offset 0, COLLAPSED once the
     * offset reaches the full scroll range, IDLE anywhere in between.
     */
    public static enum ScrollState {
        EXPANDED,
        COLLAPSED,
        IDLE
    }

    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.coordinatorLayout)
    CoordinatorLayout coordinatorLayout;
    @BindView(R.id.civ_image)
    CircleImageView civImage;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_pt)
    ImageView ivPt;
    @BindView(R.id.iv_gs)
    ImageView ivGs;
    @BindView(R.id.iv_hy)
    ImageView ivHy;
    @BindView(R.id.tv_fans_num)
    TextView tvFansNum;
    @BindView(R.id.tv_focus_on_num)
    TextView tvFocusOnNum;
    @BindView(R.id.tv_real_num)
    TextView tvRealNum;
    @BindView(R.id.tv_integral)
    TextView tvIntegral;
    @BindView(R.id.tv_memo)
    ExpandableTextView tvMemo;
    @BindView(R.id.title_civ_image)
    CircleImageView titleCivImage;
    @BindView(R.id.tv_title_focus_on)
    TextView tvTitleFocusOn;
    @BindView(R.id.my_tab_layout)
    TabLayout myTabLayout;
    @BindView(R.id.my_viewpager)
    ViewPager myViewpager;
    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    @BindView(R.id.iv_level)
    ImageView ivLevel;
    @BindView(R.id.iv_finish)
    ImageView ivFinish;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.tv_focus_on)
    TextView tvFocusOn;
    @BindView(R.id.tv_his_look)
    TextView tvHisLook;
    @BindView(R.id.iv_cancle_focu_on)
    ImageView ivCancleFocuOn;
    @BindView(R.id.iv_title_cancle_focu_on)
    ImageView ivTitleCancleFocuOn;
    @BindView(R.id.ll_fans)
    LinearLayout llFans;
    @BindView(R.id.ll_focus_on)
    LinearLayout llFocusOn;

    /**
     * Last state seen by onOffsetChanged. It starts as IDLE, so a first reported offset of 0
     * counts as a change and applies the expanded styling.
     */
    public ScrollState scrollState = ScrollState.IDLE;
    private ArrayList<String> tabTitles;
    private ArrayList<Fragment> fragments;
    /**
     * Id of the profile being viewed, read from the "userid" extra with 0 when absent. Comparing
     * it with the logged-in user's id decides the own-profile behaviour throughout.
     */
    private int userId;
    /**
     * Read from the "LOOKID" extra and passed only to the dynamic tab's fragment.
     */
    private int lookId;
    /**
     * Latest profile response. It is null until loadUserInfo first succeeds, and followOrUnfollow
     * does nothing while it is null.
     */
    private UserInfoBean userInfo;
    private UserInfoBean.UserBean userBean;
    /**
     * Reused for every navigation click in onViewClicked.
     */
    private Intent intent;
    private EventBusMsg eventMsg;
    /**
     * Created on first use by showCancelFollowDialog and reused after that.
     */
    private androidx.appcompat.app.AlertDialog dialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_people_info_detailes;
    }


    @Override
    protected void initView() {
        if (!StatusBarUtils.setStatusBarDarkTheme(this, false)) {
            StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.white));
        }
        StatusBarUtils.setRootViewFitsSystemWindows(this, false);
        // Registers this activity for offset callbacks, which drive onOffsetChanged().
        appBarLayout.addOnOffsetChangedListener(this);
        // Root views are set not to fit system windows, so padding the toolbar by the status bar
        // height keeps its content below the status bar.
        toolbar.setPadding(0, CommonUtils.getStatusBarHeight(this), 0, 0);

        Intent intent = getIntent();
        userId = intent.getIntExtra("userid", 0);
        lookId = intent.getIntExtra("LOOKID", 0);
        // On the user's own profile the follow buttons are hidden and the history label gets
        // own-browsing wording. loadUserInfo skips its follow-button toggling in this case, so
        // they stay hidden.
        if (MyApplication.getInstance().getUserId() == userId) {
            tvFocusOn.setVisibility(View.GONE);
            tvTitleFocusOn.setVisibility(View.GONE);
            tvHisLook.setText("我的浏览");
        }

        // onOffsetChanged() posts eventMsg on every offset change, so it must be set before the app bar reports
        // its first offset.
        eventMsg = new EventBusMsg();
        eventMsg.from = "PeopleInfoDetailes";
        eventMsg.to = "ChildFragment";
    }

    @Override
    protected void initData() {
        // Tabs are built only when a connection exists. When offline, the network layout is shown
        // and no fragments are created here.
        if (!CommonUtils.isNetworkConnected(MyApplication.getInstance())) {
            setNetworkLayoutVisible(true);
        } else {
            setNetworkLayoutVisible(false);
            initTabs();
        }
    }

    //初始化Tab栏
    private void initTabs() {
        // Titles and fragments are index-aligned: adapter position i shows fragments[i] under
        // tabTitles[i], so both lists must change together.
        tabTitles = new ArrayList<String>();
        fragments = new ArrayList<Fragment>();
        tabTitles.add("动态");
        tabTitles.add("文章");
        tabTitles.add("直播");
        tabTitles.add("课程");
        fragments.add(new PeopleInfoDetailesDynamicFragment(userId,lookId));
        fragments.add(new PeopleInfoDetailesEssayFragment(userId));
        fragments.add(new PeopleInfoDetailesLiveFragment(userId));
        fragments.add(new PeopleInfoDetailesCourseFragment(userId));

        myViewpager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return tabTitles.get(position);
            }
        });
        //TabLayout加载完viewpage
        myTabLayout.setupWithViewPager(myViewpager);
        //点击时不加载不同的Fragment ,默认是viewpage会加载左右的Fragment
        myViewpager.setOffscreenPageLimit(3);
        // Drops the plain tabs that setupWithViewPager made from page titles so they can be
        // replaced by custom-view tabs below. The selection callbacks call getCustomView() and
        // depend on every tab having one.
        myTabLayout.removeAllTabs();

        // Set before any tab is added. TabLayout selects the first tab added to an empty layout,
        // which fires onTabSelected and gives tab 0 its selected style.
        myTabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                myViewpager.setCurrentItem(position);
                // tv_text and view_bg come from the home_live_top_layout_text view inflated for
                // each tab in the loop below.
                TextView tv_text = (TextView) tab.getCustomView().findViewById(R.id.tv_text);
                View view_bg = tab.getCustomView().findViewById(R.id.view_bg);
                // Selected style: 18sp, bold, black, underline shown. onTabUnselected() undoes each of these.
                tv_text.setTextSize(18);
                tv_text.setFocusable(true);
                tv_text.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tv_text.setTextColor(getResources().getColor(R.color.black));
                view_bg.setVisibility(View.VISIBLE);
            }


            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Reverses each change onTabSelected made: 15sp, normal weight, gray, not
                // focusable, underline gone.
                TextView tv_text = (TextView) tab.getCustomView().findViewById(R.id.tv_text);
                View view_bg = tab.getCustomView().findViewById(R.id.view_bg);

                tv_text.setTextSize(15);
                tv_text.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tv_text.setTextColor(getResources().getColor(R.color.login_text_gray));
                tv_text.setFocusable(false);
                view_bg.setVisibility(View.GONE);

            }
        });
        // One custom tab per title. Every tab except the first starts gray, and the first is
        // styled when it becomes selected on being added.
        for (int i = 0; i < tabTitles.size(); i++) {
            TabLayout.Tab tab = myTabLayout.newTab();
            View view_item = LayoutInflater.from(this).inflate(R.layout.home_live_top_layout_text, null);
            TextView tv_text = (TextView) view_item.findViewById(R.id.tv_text);
            tv_text.setText(tabTitles.get(i));

            tab.setCustomView(view_item);
            if (i != 0) {
                tv_text.setTextColor(getResources().getColor(R.color.login_text_gray));
            }
            myTabLayout.addTab(tab);

        }

        // Starts on the first page, the dynamic tab.
        myViewpager.setCurrentItem(0);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not just the first, so changes made while another screen was on
        // top appear on return.
        loadUserInfo();
    }

    @Override
    protected void initListener2() {

    }

    @OnClick({R.id.iv_finish, R.id.tv_his_look, R.id.iv_share,
            R.id.tv_focus_on, R.id.tv_title_focus_on, R.id.ll_fans, R.id.ll_focus_on, R.id.ll_jifen, R.id.ll_real, R.id.iv_cancle_focu_on, R.id.iv_title_cancle_focu_on,
            2131296428, 2131297336, 2131297570})
    public void onViewClicked(View view) {
        // Routes clicks by view id. Ids with no case here fall to default and do nothing.
        switch (view.getId()) {
            case R.id.iv_finish:
                finish();
                break;
            case R.id.tv_his_look:
                intent = new Intent(this, MyLookActivity.class);
                intent.putExtra("userid", userId);
                startActivity(intent);
                break;
            case R.id.iv_title_cancle_focu_on:
            case R.id.iv_cancle_focu_on:
                // Unfollowing needs a logged-in user and first asks for confirmation in a bottom
                // dialog.
                if (!MyApplication.getInstance().isLoggedIn()) {
                    startActivity(new Intent(this, LoginActivity.class));
                    return;
                }
                showCancelFollowDialog();
                break;
            case R.id.tv_title_focus_on:
            case R.id.tv_focus_on:
                // Following acts right away without confirmation. A logged-out user is sent to the
                // login screen instead.
                if (MyApplication.getInstance().isLoggedIn()) {
                    followOrUnfollow();
                } else {
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;

            case R.id.ll_fans:
                intent = new Intent(this, MyFansActivity.class);
                intent.putExtra("userid", userId);
                startActivity(intent);
                break;
            case R.id.ll_focus_on:
                intent = new Intent(this, MyFocusOnActivity.class);
                intent.putExtra("userid", userId);
                startActivity(intent);
                break;
            case R.id.ll_jifen:
                // The points screen opens only on the user's own profile and only once the profile
                // has loaded, because it passes the avatar URL, nickname and invitation code.
                if (userId == MyApplication.getInstance().getUserId() && userBean != null) {
                    intent = new Intent(this, MyIntegralActivity.class);
                    intent.putExtra("HEADURl", userBean.getHeadPortrait());
                    intent.putExtra("NAME", userBean.getUsernick());
                    intent.putExtra("CODE", userBean.getInvitationcode());
                    startActivity(intent);
                }

                break;
            case R.id.ll_real:
                // The real-name screen opens only on the user's own profile.
                if (userId == MyApplication.getInstance().getUserId()) {
                    intent = new Intent(this, MyRealActivity.class);
                    startActivity(intent);
                }
                break;
            default:
                break;
        }
    }

    public void showCancelFollowDialog() {
        if (dialog == null) {
            dialog = new androidx.appcompat.app.AlertDialog.Builder(this, R.style.Dialog_Transparent_Theme).create();

        }
        // The dialog is shown before its window is configured. Setting the window's content view
        // after show() replaces the dialog's default layout with the custom bottom sheet.
        if (!dialog.isShowing()) {
            dialog.show();
        }
        final Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_cancle_fou_on);
        dialog.setCancelable(true);
        // Pinned to the bottom at full screen width and content height.
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

        // Listeners are bound again on each call because the content view is set again each time.
        // The confirm button calls followOrUnfollow, which unfollows here because the button pair
        // that opens this dialog is shown only while following.
        View tv_cancel = dialog.findViewById(R.id.tv_cancle_focu_on);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                followOrUnfollow();
                dialog.dismiss();
            }
        });

        View tv_cancle = dialog.findViewById(R.id.tv_cancle);
        tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }


    public void loadUserInfo() {
        // paramMap is shared with followOrUnfollow, so it is cleared first to keep the other
        // request's keys out of this one.
        paramMap.clear();
        paramMap.put("userid", Integer.toString(userId));

        ProtocolHelp.getInstance(this).protocolHelp(paramMap, "/user/getLoginUserInfo", ProtocolManager.HttpMethod.GET, UserInfoBean.class, new ProtocolHelp.HttpCallBack() {
            @Override
            public void fail(String error, int code) {
                // This one error message is treated as being offline: it shows the network layout
                // instead of a toast.
                if ("请检查网络连接".equals(error)) {
                    setNetworkLayoutVisible(true);
                } else {
                    ToastUtil.showInfoToast(error);
                }
            }

            @Override
            public void success(Object result) {
                // Any success hides the network layout, even if the response body is null.
                setNetworkLayoutVisible(false);
                userInfo = (UserInfoBean) result;
                if (userInfo != null) {
                    userBean = userInfo.getUser();
                    if (userBean != null) {
                        // The response can arrive after the activity is destroyed, so image
                        // loading is skipped then. Both avatars use the same URL with the same
                        // placeholder and error image.
                        if (!CommonUtils.isActivityDestroyed(PeopleInfoDetailes.this)) {
                            Glide.with(PeopleInfoDetailes.this).load(userBean.getHeadPortrait()).apply(new RequestOptions().error(R.mipmap.touxiang_mr).placeholder(R.mipmap.touxiang_mr)).into(civImage);
                            Glide.with(PeopleInfoDetailes.this).load(userBean.getHeadPortrait()).apply(new RequestOptions().error(R.mipmap.touxiang_mr).placeholder(R.mipmap.touxiang_mr)).into(titleCivImage);
                        }


                        tvName.setText(userBean.getUsernick());
                        // Only the value 1 shows the verified badge and sets the real-name count
                        // to "1". Any other value leaves both as they already were.
                        if (userBean.getIsIdentityAuthent() == 1) {
                            ivPt.setVisibility(View.VISIBLE);
                            tvRealNum.setText("1");
                        }


                    }
                    // For another user's profile, exactly one pair is visible: the follow buttons
                    // when not following, the cancel-follow icons when following.
                    if (MyApplication.getInstance().getUserId() != userId) {
                        if (userInfo.isIsfollow()) {
                            tvFocusOn.setVisibility(View.GONE);
                            tvTitleFocusOn.setVisibility(View.GONE);
                            ivCancleFocuOn.setVisibility(View.VISIBLE);
                            ivTitleCancleFocuOn.setVisibility(View.VISIBLE);
                        } else {
                            tvFocusOn.setVisibility(View.VISIBLE);
                            tvTitleFocusOn.setVisibility(View.VISIBLE);
                            ivCancleFocuOn.setVisibility(View.GONE);
                            ivTitleCancleFocuOn.setVisibility(View.GONE);
                        }
                    }
                    tvMemo.setContent(userInfo.getPerpro());
                    // Appending "" turns the number into text. Passing a plain int to setText
                    // would be treated as a string resource id.
                    tvFansNum.setText(userInfo.getFans() + "");
                    tvFocusOnNum.setText(userInfo.getFollows() + "");
                    tvIntegral.setText(userInfo.getIntegral() + "");
                    // Levels "V1" to "V7" map to their badge images. Any other value leaves the
                    // previous background in place.
                    switch (userInfo.getLevel()) {
                        case "V1":
                            ivLevel.setBackgroundResource(R.mipmap.vip1_blue);
                            break;
                        case "V2":
                            ivLevel.setBackgroundResource(R.mipmap.vip2_blue);
                            break;
                        case "V3":
                            ivLevel.setBackgroundResource(R.mipmap.vip3_blue);
                            break;
                        case "V4":
                            ivLevel.setBackgroundResource(R.mipmap.vip4_blue);
                            break;
                        case "V5":
                            ivLevel.setBackgroundResource(R.mipmap.vip5_blue);
                            break;
                        case "V6":
                            ivLevel.setBackgroundResource(R.mipmap.vip6_blue);
                            break;
                        case "V7":
                            ivLevel.setBackgroundResource(R.mipmap.vip7_blue);
                            break;
                        default:
                            break;
                    }
                }
            }
        });
    }

    //关注或取消关注
    public void followOrUnfollow() {
        // The request depends on the current follow state, so nothing is sent before the profile
        // has loaded.
        if (userInfo == null) {
            return;
        }
        loadingDialog.show();
        paramMap.clear();
        paramMap.put("followId", Integer.toString(userId));
        // When currently following, the request sends type 1 with status 0 to unfollow. Otherwise
        // it sends type 0 to follow.
        if (userInfo.isIsfollow()) {
            paramMap.put("type", Integer.toString(1));
            paramMap.put("status", Integer.toString(0));
        } else {
            paramMap.put("type", Integer.toString(0));
        }

        ProtocolHelp.getInstance(this).protocolHelp(paramMap, "/gaoShOu/insertFollow", ProtocolManager.HttpMethod.POST, FocusOnBean.class, new ProtocolHelp.HttpCallBack() {
            @Override
            public void fail(String error, int code) {
                loadingDialog.dismiss();
                ToastUtil.showInfoToast(error);
            }

            @Override
            public void success(Object result) {
                loadingDialog.dismiss();
                FocusOnBean focusOnBean = (FocusOnBean) result;
                if (focusOnBean != null) {
                    // Reloads the profile so the buttons, fan count and follow flag match the
                    // server. The server message is shown only for status 1 or 2.
                    loadUserInfo();
                    if (focusOnBean.getStatus() == 1 || focusOnBean.getStatus() == 2) {
                        ToastUtil.showSuccessToast(focusOnBean.getMessage());
                    }
                }
            }
        });
    }


    /**
     * Only COLLAPSED and EXPANDED have branches, so IDLE leaves the last applied look in place
     * during mid-scroll.
     */
    public void updateToolbarState(AppBarLayout appBarLayout, ScrollState state) {
        if (state == ScrollState.COLLAPSED) {
            // Collapsed look: compact avatar and follow views shown, dark back and share icons,
            // history label disabled, and dark status-bar content. A white status-bar color is the
            // fallback when the dark-theme call returns false.
            CommonUtils.showViews(titleCivImage, tvTitleFocusOn, ivTitleCancleFocuOn);
            ivFinish.setImageResource(R.mipmap.back);
            ivShare.setImageResource(R.mipmap.grzy_share_black);
            tvHisLook.setEnabled(false);
            if (!StatusBarUtils.setStatusBarDarkTheme(PeopleInfoDetailes.this, true)) {
                StatusBarUtils.setStatusBarColor(PeopleInfoDetailes.this, getResources().getColor(R.color.white));
            }

        } else if (state == ScrollState.EXPANDED) {
            // Expanded look reverses the collapsed one: compact views hidden, light icons, history
            // label enabled, light status-bar content.
            CommonUtils.hideViews(titleCivImage, tvTitleFocusOn, ivTitleCancleFocuOn);
            ivFinish.setImageResource(R.mipmap.back_video);
            ivShare.setImageResource(R.mipmap.grzy_share);
            tvHisLook.setEnabled(true);
            if (!StatusBarUtils.setStatusBarDarkTheme(PeopleInfoDetailes.this, false)) {
                StatusBarUtils.setStatusBarColor(PeopleInfoDetailes.this, getResources().getColor(R.color.white));
            }

        }
    }

    //verticalOffset为0时为展开，Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()时为折叠
    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // Alpha is the fraction of the scroll range covered. For example, with a range of 600 and
        // an offset of -300 it is 0.5. It is 0 when fully expanded and 1 when fully collapsed.
        titleCivImage.setAlpha(Math.abs(verticalOffset * 1.0f) / appBarLayout.getTotalScrollRange());
        tvTitleFocusOn.setAlpha(Math.abs(verticalOffset * 1.0f) / appBarLayout.getTotalScrollRange());
        ivTitleCancleFocuOn.setAlpha(Math.abs(verticalOffset * 1.0f) / appBarLayout.getTotalScrollRange());
        if (verticalOffset == 0) {
            // Toolbar styling is reapplied only when the state changes, not on every pixel of
            // scroll.
            if (scrollState != ScrollState.EXPANDED) {
                updateToolbarState(appBarLayout, ScrollState.EXPANDED);
            }
            scrollState = ScrollState.EXPANDED;
            // isRefresh is true only while fully expanded and false while between states.
            // COLLAPSED leaves it unchanged, so it stays false when reached through intermediate
            // offsets.
            eventMsg.isRefresh = true;
        } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
            if (scrollState != ScrollState.COLLAPSED) {
                updateToolbarState(appBarLayout, ScrollState.COLLAPSED);
            }
            scrollState = ScrollState.COLLAPSED;
        } else {
            if (scrollState != ScrollState.IDLE) {
                updateToolbarState(appBarLayout, ScrollState.IDLE);
            }
            scrollState = ScrollState.IDLE;
            eventMsg.isRefresh = false;
        }
        // The same message object is posted on every offset callback, carrying the current
        // isRefresh value.
        EventBus.getDefault().post(eventMsg);
    }
}
