/*
 * Shows one course's detail screen. The course id and a single-course flag are read from the
 * launching intent, the course detail is fetched from the server, and then the header texts, the
 * video player and the tab pager are filled in. A locked class shows a pay overlay instead of
 * starting playback. Paying posts a purchase request, and its failure message picks a real-name
 * dialog, an insufficient-coin dialog or a toast. When a class plays, a browse request reports it,
 * and that also marks it watched in the chapter list. The more buttons on the player overlays
 * fetch share data and open a bottom share sheet. One AlertDialog field is shared by all three
 * dialogs.
 */
package com.zennorel.masterleague.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dueeeke.videoplayer.player.VideoView;
import com.dueeeke.videoplayer.ui.StandardVideoController;
import com.dueeeke.videoplayer.ui.component.CourseDetailesCompleteView;
import com.dueeeke.videoplayer.ui.component.CourseDetailesErrorView;
import com.dueeeke.videoplayer.ui.component.CourseDetailesPrepareView;
import com.dueeeke.videoplayer.ui.component.CourseDetailesVodControlView;
import com.dueeeke.videoplayer.ui.component.GestureView;
import com.dueeeke.videoplayer.util.IntentKeys;
import com.google.android.material.tabs.TabLayout;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.zennorel.masterleague.MyApplication;
import com.zennorel.masterleague.R;
import com.zennorel.masterleague.base.BaseVideoActivity;
import com.zennorel.masterleague.bean.ChildCourseClassBean;
import com.zennorel.masterleague.bean.CourseClassListBean;
import com.zennorel.masterleague.bean.CourseDeatilesBean;
import com.zennorel.masterleague.bean.ShareEssayBean;
import com.zennorel.masterleague.bean.SuccessfulBean;
import com.zennorel.masterleague.fragment.ChapterDetailesFragment;
import com.zennorel.masterleague.fragment.CourseDetailesFragment;
import com.zennorel.masterleague.fragment.MasterIntroduceFragment;
import com.zennorel.masterleague.request.ProtocolHelp;
import com.zennorel.masterleague.request.ProtocolManager;
import com.zennorel.masterleague.utils.TaskState;
import com.zennorel.masterleague.utils.CommonUtils;
import com.zennorel.masterleague.utils.toast.ToastUtil;
import com.zennorel.masterleague.view.statusBarUtiles.StatusBarUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CourseDetailesActivity extends BaseVideoActivity implements View.OnClickListener {
    /**
     * Tab titles and fragments are parallel lists: index i of one belongs with index i of the
     * other, and the pager adapter reads both by the same position.
     */
    private ArrayList<String> tabTitles;
    private ArrayList<Fragment> tabFragments;
    private int courseId;//课程id
    private boolean isSingleCourse;//是否是单课程
    /**
     * Holds the last intent started from a dialog button; it is overwritten each time and only
     * used to launch that screen.
     */
    private Intent navIntent;
    /**
     * Pay overlay inside the prepare view; it is shown whenever the current class is locked and
     * hidden once the class is free or paid.
     */
    private FrameLayout payLayout;
    /**
     * Stays null for single courses, because setupTabs only builds the chapter tab when
     * isSingleCourse is false; every use of it is guarded by that flag.
     */
    private ChapterDetailesFragment chapterFragment;
    private ChildCourseClassBean currentClass;//当前播放的课时
    private ShareEssayBean.DataBean shareData;//分享数据
    private TextView messageView, courseTimeView;//播放能耗温馨提示，时长
    @BindView(R.id.player_video_view)
    VideoView mVideoView;

    @BindView(R.id.my_tab_layout)
    TabLayout myTabLayout;

    @BindView(R.id.my_viewpager)
    ViewPager myViewpager;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_people_num)
    TextView tvPeopleNum;

    @BindView(R.id.tv_price)
    TextView tvPrice;
    /**
     * One dialog instance is created lazily and reused by the share sheet, the real-name prompt
     * and the insufficient-coin prompt; each show call replaces its content view, so only one of
     * them can be on screen at a time.
     */
    private androidx.appcompat.app.AlertDialog dialog;
    /**
     * Id of the class being played, 0 until a class is chosen; recordBrowse sends this value
     * rather than the id of the bean passed to it.
     */
    private int currentClassId = 0;
    /**
     * Request headers given to every setUrl call, including the class switches made later, so the
     * Referer entry added in setupVideoPlayer applies to all streams.
     */
    Map<String, String> headers = new HashMap<>();
    /**
     * 分享平台的监听
     */
    UMShareListener shareListener = new UMShareListener() {
        /**
         * @descrption 分享开始的回调
         * @param platform 平台类型
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {
            // 所有回调只打印日志，分享结果不会改变界面状态。
            Log.e("ShareLog","onStart: 分享开始");
        }

        /**
         * @descrption 分享成功的回调
         * @param platform 平台类型
         */
        @Override
        public void onResult(SHARE_MEDIA platform) {
        }

        /**
         * @descrption 分享失败的回调
         * @param platform 平台类型
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Log.e("ShareLog","onStart: 分享失败");
        }

        /**
         * @descrption 分享取消的回调
         * @param platform 平台类型
         */

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Log.e("ShareLog","onStart: 分享取消");
        }

    };


    /**
     * 分享网页
     *
     * @param url   网址
     * @param title 链接的标题
     * @param des   链接的描述内容
     * @param share 分享平台 {@link SHARE_MEDIA}
     */
    private void shareWeb(String thumb, String url, String title, String des, UMShareListener umShareListener, SHARE_MEDIA share) {
        // The thumbnail is loaded from the cover URL string, and the web card combines it with the
        // link, title and description before ShareAction sends it to the chosen platform.
        UMImage image = new UMImage(this, thumb);
        UMWeb web = new UMWeb(url);
        web.setTitle(title);//标题
        web.setThumb(image);  //缩略图
        web.setDescription(des);//描述
        new ShareAction(this)
                .setPlatform(share)
                .withMedia(web)
                .setCallback(umShareListener)
                .share();
    }

    /**
     * Builds the pager from scratch each time it runs, so a multi-class course gets three pages
     * (chapters, details, master) and a single course gets two (details, master).
     */
    private void setupTabs(CourseDeatilesBean.DataBean data) {
        tabTitles = new ArrayList<>();
        tabFragments = new ArrayList<>();
        // The chapter tab is added first, so for multi-class courses it sits at index 0 and is the
        // page shown on entry.
        if (!isSingleCourse) {
            tabTitles.add("章节详情");
            chapterFragment = new ChapterDetailesFragment(data, this);
            tabFragments.add(chapterFragment);
        }
        tabTitles.add("课程详情");
        tabTitles.add("高手简介");
        tabFragments.add(new CourseDetailesFragment(data));
        tabFragments.add(new MasterIntroduceFragment(data.getMasterId()));
        //设置ViewPager适配器
        myViewpager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            // Count, item and title all come from the parallel lists, so adding a page means
            // adding to both lists at the same index.
            @Override
            public int getCount() {
                return tabFragments.size();
            }

            @Override
            public Fragment getItem(int i) {
                return tabFragments.get(i);
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return tabTitles.get(position);
            }
        });

        //TabLayout指示器添加文字
        myTabLayout.setupWithViewPager(myViewpager);
        // A limit of 2 keeps every page alive: with at most three pages, the current one plus two
        // neighbours covers them all, so the chapter fragment and its adapter are not destroyed
        // when the user switches tabs.
        myViewpager.setOffscreenPageLimit(2);
        // setupWithViewPager creates plain tabs from the adapter titles; they are removed here so
        // the loop below can add tabs with custom views instead.
        myTabLayout.removeAllTabs();
        myTabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

            @Override
            public void onTabReselected(TabLayout.Tab tab) {


            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Selecting a tab drives the pager; the rest of the method restyles the tab's
                // custom view.
                myViewpager.setCurrentItem(tab.getPosition());

                // Relies on every tab having the custom view from home_live_top_layout_text, which
                // the loop below sets before adding each tab.
                TextView tv_text = tab.getCustomView().findViewById(R.id.tv_text);
                View view_bg = tab.getCustomView().findViewById(R.id.view_bg);

                tv_text.setTextSize(15);
                tv_text.setFocusable(true);
                tv_text.setTextColor(getResources().getColor(R.color.black));
                view_bg.setVisibility(View.VISIBLE);
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) view_bg.getLayoutParams();
                // The selected tab's indicator bar is fixed at 25dp wide, converted to pixels for
                // the current screen density.
                lp.width = CommonUtils.dp2px(CourseDetailesActivity.this, 25);
                view_bg.setLayoutParams(lp);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Unselected styling is the reverse of the selected one: 14sp gray text with the
                // indicator bar hidden.
                TextView tv_text = tab.getCustomView().findViewById(R.id.tv_text);
                View view_bg = tab.getCustomView().findViewById(R.id.view_bg);
                tv_text.setTextSize(14);
                tv_text.setFocusable(false);
                view_bg.setVisibility(View.GONE);
                tv_text.setTextColor(getResources().getColor(R.color.login_text_gray));

            }
        });
        // The listener is already attached, so when TabLayout selects the first tab added to an
        // empty layout, the selection callback styles it through its custom view.
        for (int i = 0; i < tabTitles.size(); i++) {
            TabLayout.Tab tab = myTabLayout.newTab();
            // Each tab gets its own inflated view, so the styling applied in the listener only
            // affects that tab.
            View view = LayoutInflater.from(this).inflate(R.layout.home_live_top_layout_text, null);
            TextView tv_text = view.findViewById(R.id.tv_text);
            tv_text.setText(tabTitles.get(i));
            tab.setCustomView(view);
            // Tab 0 keeps the layout's default text color and is made focusable; every other tab
            // starts gray to match the unselected style.
            if (i == 0) {
                tv_text.setFocusable(true);
            } else {
                tv_text.setTextColor(getResources().getColor(R.color.login_text_gray));
            }
            myTabLayout.addTab(tab);
        }
        // Forces the first page, which for multi-class courses is the chapter list.
        myViewpager.setCurrentItem(0);
    }

    /**
     * Attaches the player overlays and loads the class to play; playback starts only when that
     * class needs no payment.
     */
    private void setupVideoPlayer(CourseDeatilesBean.DataBean data) {
        StandardVideoController controller = new StandardVideoController(this);
        controller.setEnableOrientation(true);
        // Prepare view: it holds the cover image, the pay overlay, the duration text and the
        // mobile-data warning that later class switches update.
        CourseDetailesPrepareView prepareView = new CourseDetailesPrepareView(this); //准备播放界面
        // Every iv_more and iv_more2 button on the overlays is routed to onClick, where it opens
        // the share flow.
        prepareView.findViewById(R.id.iv_more).setOnClickListener(this);
        ImageView thumb = prepareView.findViewById(R.id.thumb);//封面图
        payLayout = prepareView.findViewById(R.id.pay_layout);//视频需要支付图层
        TextView tv_pay_message = prepareView.findViewById(R.id.tv_pay_message);
        TextView tv_pay = prepareView.findViewById(R.id.tv_pay);
        tv_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Paying needs a logged-in user, so a guest is sent to the login screen and no pay
                // request is made.
                if (!MyApplication.getInstance().isLoggedIn()) {
                    startActivity(new Intent(CourseDetailesActivity.this, LoginActivity.class));
                    return;
                }
                payCourse(data);
            }
        });
        messageView = prepareView.findViewById(R.id.message);//非WiFi流量提示
        courseTimeView = prepareView.findViewById(R.id.tv_course_time);//课程时长
        // Glide loads the course cover into the prepare view thumbnail.
        Glide.with(CourseDetailesActivity.this).load(data.getAllCoverUrl()).into(thumb);
        // The pay prompt states the course's lockPay price in coins, e.g. a lockPay of 30 gives a
        // message asking for 30 高手币.
        tv_pay_message.setText("该课程需要支付" + data.getLockPay() + "高手币购买才可以观看");
        controller.addControlComponent(prepareView);
        CourseDetailesCompleteView courseDetailesCompleteView = new CourseDetailesCompleteView(this); //播放完成界面
        courseDetailesCompleteView.findViewById(R.id.iv_more).setOnClickListener(this);
        controller.addControlComponent(courseDetailesCompleteView);
        CourseDetailesErrorView courseDetailesErrorView = new CourseDetailesErrorView(this); //错误界面
        courseDetailesErrorView.findViewById(R.id.iv_more).setOnClickListener(this);
        controller.addControlComponent(courseDetailesErrorView);
        CourseDetailesVodControlView vodControlView = new CourseDetailesVodControlView(this); //点播控制条
        vodControlView.setTitle(data.getTitle());
        vodControlView.setTotalTime(data.getViewTime());
        vodControlView.findViewById(R.id.iv_more).setOnClickListener(this);
        vodControlView.findViewById(R.id.iv_more2).setOnClickListener(this);
        controller.addControlComponent(vodControlView);
        controller.addControlComponent(new GestureView(this)); //滑动控制视图
        // Seeking is allowed only when the shared IS_LIVE flag is false.
        controller.setCanChangePosition(!IntentKeys.IS_LIVE);
        controller.setEnableInNormal(true);

        // The controller and all of its components must be attached before setUrl and start are
        // called below.
        mVideoView.setVideoController(controller);
        //在调用setUrl之前设置Header
        headers.put("Referer", "https://www.course-platform.example/");
        // Single course: the one class comes from getCourseClass and its unlock state is the
        // course-level isPay flag.
        if (isSingleCourse) {
            CourseDeatilesBean.DataBean.CourseClassBean courseClassBean = data.getCourseClass();
            if (courseClassBean != null) {
                courseTimeView.setText("课程时长：" + courseClassBean.getViewTime());
                messageView.setText("您正在使用非WiFi网络，播放将消耗" + courseClassBean.getSize() + "兆流量");
                // currentClassId is set before recordBrowse, because the browse request reads this
                // field.
                currentClassId = courseClassBean.getId();
                mVideoView.setUrl(courseClassBean.getAllContentUrl(), headers);
                // isPay 0 means unpaid: the URL is loaded but the early return skips
                // mVideoView.start, so the pay overlay stays on top until payCourse succeeds.
                if (data.getIsPay() == 0) {
                    payLayout.setVisibility(View.VISIBLE);
                    return;
                } else {
                    payLayout.setVisibility(View.GONE);
                    // Null is passed because single courses have no chapter list entry to mark as
                    // watched.
                    recordBrowse(null);
                }
            }
        } else {
            // Multi-class course: chapters are scanned for the child class whose id equals the
            // course's courseClassId, and that class is the one loaded.
            List<CourseClassListBean> courseClassList = data.getCourseClassList();
            if (courseClassList != null && courseClassList.size() > 0) {
                for (CourseClassListBean courseClassListBean : courseClassList) {//最外层循环
                    List<ChildCourseClassBean> childCourseClass = courseClassListBean.getChildCourseClass();
                    if (childCourseClass != null && childCourseClass.size() > 0) {
                        for (ChildCourseClassBean classBean : courseClassListBean.getChildCourseClass()) {
                            // When no child matches, no URL is set and no browse is recorded, but
                            // execution still reaches mVideoView.start.
                            if (classBean.getId() == data.getCourseClassId()) {
                                currentClassId = classBean.getId();
                                mVideoView.setUrl(classBean.getAllContentUrl(), headers);
                                courseTimeView.setText("课程时长：" + classBean.getViewTime());
                                messageView.setText("您正在使用非WiFi网络，播放将消耗" + classBean.getSize() + "兆流量");
                                // For chapter classes the lock is the per-class isFree flag: 0
                                // shows the pay overlay and returns before start.
                                if (classBean.getIsFree() == 0) {
                                    payLayout.setVisibility(View.VISIBLE);
                                    return;
                                } else {
                                    payLayout.setVisibility(View.GONE);
                                    // The class bean itself is passed so that a successful browse
                                    // can mark it watched in the chapter list.
                                    recordBrowse(classBean);
                                }
                                // break only leaves the inner loop over child classes.
                                break;
                            }
                        }
                    }
                }
            }
        }
        // Reached only when the selected class needs no payment, or when no class matched.
        mVideoView.start();
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        // With no extras, the id defaults to 0 and the course is treated as multi-class.
        courseId = intent.getIntExtra("ID", 0);
        isSingleCourse = intent.getBooleanExtra("IsSingleCourse", false);

        StatusBarUtils.setStatusBarMode(this, true);
        // 设置状态栏颜色
        setStatusBarColor4(getResources().getColor(R.color.colorAccent));
    }

    public void loadCourseDetail() {
        // Fetches course detail, then fills the header, player and tabs in that order inside the
        // success callback.
        loadingDialog.showLoading();
        // paramMap is shared with the other requests, so it is cleared to drop keys left by them.
        paramMap.clear();
        paramMap.put("id", Integer.toString(courseId));
        // While a daily browse task is pending, its status is sent with the request.
        if (TaskState.pendingBrowseTask) {
            paramMap.put("taskStatus", Integer.toString(TaskState.browseTaskStatus));
        }
        paramMap.put("requestSource", "published");
        ProtocolHelp.getInstance(this).protocolHelp(paramMap, "/app/course/getCourseDetail",
                ProtocolManager.HttpMethod.GET, CourseDeatilesBean.class, new ProtocolHelp.HttpCallBack() {
                    @Override
                    public void fail(String msg, int code) {
                        loadingDialog.hideLoading();
                        ToastUtil.showInfoToast(msg);
                    }

                    @Override
                    public void success(Object data) {
                        loadingDialog.hideLoading();
                        CourseDeatilesBean courseDeatilesBean = (CourseDeatilesBean) data;
                        // The pending flag is cleared on the first successful load, so the
                        // completion toast appears once and later loads stop sending taskStatus.
                        if (TaskState.pendingBrowseTask) {
                            ToastUtil.showInfoToast("今日浏览任务已完成");
                            TaskState.pendingBrowseTask = false;
                        }
                        if (courseDeatilesBean != null) {
                            CourseDeatilesBean.DataBean dataBean = courseDeatilesBean.getData();
                            if (dataBean != null) {
                                tvTitle.setText(dataBean.getTitle());
                                // A lockPay above 0 shows the price, e.g. 30 gives "30高手币"; 0 or
                                // less shows "限时免费".
                                tvPrice.setText(dataBean.getLockPay() > 0 ? (dataBean.getLockPay() + "高手币") : "限时免费");
                                // The watch count goes through CommonUtils.formatNumber as a
                                // string before the learner suffix is appended.
                                tvPeopleNum.setText(CommonUtils.formatNumber(String.valueOf(dataBean.getWatchNumbers())) + "人已学习");
                                // The player is set up before the tabs, so chapterFragment is only
                                // assigned after setupVideoPlayer has issued its browse request.
                                setupVideoPlayer(dataBean);//播放视频
                                setupTabs(dataBean);
                            }
                        }
                    }
                });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The null check keeps the lifecycle callbacks from touching the player when the view was
        // never bound.
        if (mVideoView != null) {
            mVideoView.pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mVideoView != null) {
            mVideoView.resume();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releasing the player on destroy frees the decoder and network stream held by the
        // VideoView.
        if (mVideoView != null) {
            mVideoView.release();
        }
    }

    @Override
    protected void initData() {
        loadCourseDetail();
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void onBackPressed() {
        // When the player handles back itself, the activity stays open; otherwise normal back
        // handling closes it.
        if (mVideoView == null || !mVideoView.onBackPressed()) {
            super.onBackPressed();
        }
    }

    /**
     * Reports that the current class was watched; failures are ignored, and on success a non-null
     * bean of a multi-class course is marked looked-at.
     */
    public void recordBrowse(ChildCourseClassBean classBean) {
        paramMap.clear();
        // The id sent is currentClassId, so callers must set that field before calling.
        paramMap.put("courseClassId", Integer.toString(currentClassId));
        ProtocolHelp.getInstance(this).protocolHelp(paramMap, "/app/course/userCourseBrower",
                ProtocolManager.HttpMethod.GET, SuccessfulBean.class, new ProtocolHelp.HttpCallBack() {
                    @Override
                    public void fail(String msg, int code) {
                    }

                    @Override
                    public void success(Object data) {
                        SuccessfulBean successfulBean = (SuccessfulBean) data;
                        // The chapter adapter is refreshed only for multi-class courses with a
                        // real bean, which is the only case where chapterFragment exists and has a
                        // row to update.
                        if (!isSingleCourse && classBean != null) {
                            classBean.setIsLook(1);
                            chapterFragment.adapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    /**
     * Switches playback to another class: it updates the texts and the shared state, loads the new
     * stream, and starts it only when the class is free.
     */
    public void switchCourseClass(ChildCourseClassBean currentClass) {
        // Stored so that a later successful payCourse records a browse for this class.
        this.currentClass = currentClass;
        courseTimeView.setText("课程时长：" + currentClass.getViewTime());
        messageView.setText("您正在使用非WiFi网络，播放将消耗" + currentClass.getSize() + "兆流量");
        currentClassId = currentClass.getId();
        // The previous stream is released before the new URL is set, so the player starts from a
        // clean state.
        mVideoView.release();
        mVideoView.setUrl(currentClass.getAllContentUrl(), headers);
        // isFree 0 leaves the new stream loaded but paused behind the pay overlay; otherwise it
        // plays and is reported through recordBrowse.
        if (currentClass.getIsFree() == 0) {
            payLayout.setVisibility(View.VISIBLE);
        } else {
            payLayout.setVisibility(View.GONE);
            mVideoView.start();
            recordBrowse(currentClass);
        }

    }

    /**
     * Shows the shared dialog with the insufficient-coin layout; the go-pay button opens the coin
     * top-up screen.
     */
    public void showInsufficientCoinDialog() {
        // Created on first use only, so the prompt, the share sheet and the real-name prompt all
        // reuse this one instance.
        if (null == dialog) {
            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this, R.style.Dialog_Transparent_Theme);
            dialog = builder.create();
        }
        // show is called before setContentView because the dialog's window content is only in
        // place once it has been shown; the content is then swapped for this layout.
        if (!dialog.isShowing()) {
            dialog.show();
        }
        Window window = dialog.getWindow();
        // Replacing the content view drops any earlier layout, so the click listeners below must
        // be set again each time.
        window.setContentView(R.layout.dialog_course_pay_error);
        dialog.setCancelable(true);
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
        // Clearing these flags lets the dialog window take focus and input.
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        dialog.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // The dialog is dismissed before the top-up screen starts, so it is not left open on
        // return.
        dialog.findViewById(R.id.tv_go_pay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                navIntent = new Intent(CourseDetailesActivity.this, MasterCoinTopUpActivity.class);
                startActivity(navIntent);
            }
        });
    }

    public void payCourse(CourseDeatilesBean.DataBean courseDetailesBean) {
        // Buys the current course with coins; the server's error text decides which follow-up
        // dialog appears.
        loadingDialog.showLoadingText("支付中");
        // The JSON body carries the course id as aid, type 2 and the master id as toUserId; a
        // JSONException only prints a stack trace, and the body is still sent.
        JSONObject jsonParamsObject = new JSONObject();
        try {
            jsonParamsObject.put("aid", courseDetailesBean.getId());
            jsonParamsObject.put("type", 2);
            jsonParamsObject.put("toUserId", courseDetailesBean.getMasterId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ProtocolHelp.getInstance(CourseDetailesActivity.this).protocolHelp(
                jsonParamsObject.toString(),
                "/livePay/livePay",
                ProtocolManager.HttpMethod.POST,
                SuccessfulBean.class,
                new ProtocolHelp.HttpCallBack() {
                    @Override
                    public void fail(String msg, int code) {
                        loadingDialog.hideLoading();
                        // Failure messages are matched as exact strings, so any other wording
                        // falls through to a plain toast.
                        if ("未实名".equals(msg)) {
                            showRealNameDialog();
                        } else if ("用户高手币不足".equals(msg)) {
                            showInsufficientCoinDialog();
                        } else {
                            ToastUtil.showInfoToast(msg);
                        }
                    }

                    @Override
                    public void success(Object data) {
                        loadingDialog.hideLoading();
                        SuccessfulBean successfulBean = (SuccessfulBean) data;
                        if (successfulBean != null) {
                            ToastUtil.showSuccessToast("支付成功");
                            // Hiding the overlay and starting the stream work because
                            // setupVideoPlayer or switchCourseClass has already set the URL.
                            payLayout.setVisibility(View.GONE);
                            mVideoView.start();
                            // The course is marked paid and the chapter list refreshed only for
                            // multi-class courses. The current stream is started either way.
                            if (!isSingleCourse) {
                                courseDetailesBean.setIsPay(1);
                                chapterFragment.adapter.markAllFree();
                                chapterFragment.adapter.notifyDataSetChanged();
                            }
                            recordBrowse(currentClass);
                        }
                    }
                }
        );
    }

    /**
     * Same dialog setup as the coin prompt, but with the real-name layout; its go button opens the
     * real-name screen.
     */
    public void showRealNameDialog() {
        if (null == dialog) {
            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this, R.style.Dialog_Transparent_Theme);
            dialog = builder.create();
        }
        if (!dialog.isShowing()) {
            dialog.show();
        }
        Window window = dialog.getWindow();
        // Replacing the content view means the tv_cancel and tv_go_real listeners must be set
        // again after it.
        window.setContentView(R.layout.dialog_course_real_name);
        dialog.setCancelable(true);
        window.setGravity(Gravity.CENTER);

        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        dialog.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // Dismisses first, then opens the real-name screen.
        dialog.findViewById(R.id.tv_go_real).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                navIntent = new Intent(CourseDetailesActivity.this, MyRealActivity.class);
                startActivity(navIntent);
            }
        });
    }

    /**
     * Fetches share data for this course id and opens the share sheet only when a non-null data
     * block is returned.
     */
    public void loadShareData() {
        loadingDialog.showLoading();
        paramMap.clear();
        paramMap.put("id", Integer.toString(courseId));
        ProtocolHelp.getInstance(this).protocolHelp(paramMap, "/app/course/getCourseShareData",
                ProtocolManager.HttpMethod.GET, ShareEssayBean.class, new ProtocolHelp.HttpCallBack() {
                    @Override
                    public void fail(String msg, int code) {
                        loadingDialog.hideLoading();
                        ToastUtil.showInfoToast(msg);
                    }

                    @Override
                    public void success(Object data) {
                        loadingDialog.hideLoading();
                        ShareEssayBean shareEssayBean = (ShareEssayBean) data;
                        if (shareEssayBean != null) {
                            // shareData is kept in a field because the share buttons handled in
                            // onClick read it after this callback ends.
                            shareData = shareEssayBean.getData();
                            if (shareData != null) {
                                showShareDialog();
                            }
                        }
                    }
                });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results from the share platform apps come back through this activity, so they are
        // forwarded to UMShareAPI for its callbacks to run.
        super.onActivityResult(requestCode, resultCode, data);
        /** attention to this below ,must add this**/
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // View fields annotated with BindView are filled here, after the base activity's onCreate
        // has run.
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        // The layout returned here must contain every id bound by the BindView fields.
        return R.layout.activity_single_course_detailes;
    }

    @Override
    public void onClick(View view) {
        // One handler serves the overlay more buttons and the share sheet buttons, which
        // showShareDialog wires to this activity.
        switch (view.getId()) {
            case R.id.iv_more:
            case R.id.iv_more2:
                // Sharing needs a logged-in user; guests go to the login screen before any share
                // data is requested.
                if (!MyApplication.getInstance().isLoggedIn()) {
                    startActivity(new Intent(CourseDetailesActivity.this, LoginActivity.class));
                    return;
                }
                loadShareData();
                break;
            // Dismisses whatever content the shared dialog holds at that moment.
            case R.id.tv_cancle:
                dialog.dismiss();
                break;
            case R.id.tv1:
                // Each share case checks that the target app is installed, shares the stored
                // shareData, then dismisses the sheet.
                if (UMShareAPI.get(this).isInstall(this, SHARE_MEDIA.WEIXIN)) {//分享到微信好友
                    shareWeb(shareData.getAllcoverUrl(), shareData.getUrl(), shareData.getTitle(), shareData.getContent(), shareListener, SHARE_MEDIA.WEIXIN);
                    dialog.dismiss();
                } else {
                    // When the app is missing, a toast is shown and the sheet stays open so
                    // another platform can be picked.
                    ToastUtil.showInfoToast("抱歉~您没有安装微信");
                }
                break;
            case R.id.tv2:
                if (UMShareAPI.get(this).isInstall(this, SHARE_MEDIA.WEIXIN_CIRCLE)) {//分享到朋友圈
                    shareWeb(shareData.getAllcoverUrl(), shareData.getUrl(), shareData.getTitle(), shareData.getContent(), shareListener, SHARE_MEDIA.WEIXIN_CIRCLE);
                    dialog.dismiss();
                } else {
                    ToastUtil.showInfoToast("抱歉~您没有安装微信");
                }
                break;
            case R.id.tv3:
                if (UMShareAPI.get(this).isInstall(this, SHARE_MEDIA.QQ)) {//分享到qq好友
                    shareWeb(shareData.getAllcoverUrl(), shareData.getUrl(), shareData.getTitle(), shareData.getContent(), shareListener, SHARE_MEDIA.QQ);
                    dialog.dismiss();
                } else {
                    ToastUtil.showInfoToast("抱歉~您没有安装QQ");
                }
                break;
            case R.id.tv4:
                if (UMShareAPI.get(this).isInstall(this, SHARE_MEDIA.SINA)) {//分享到微博
                    shareWeb(shareData.getAllcoverUrl(), shareData.getUrl(), shareData.getTitle(), shareData.getContent(), shareListener, SHARE_MEDIA.SINA);
                    dialog.dismiss();
                } else {
                    ToastUtil.showInfoToast("抱歉~您没有安装微博");
                }
                break;
        }
    }
    /**
     * Shows the shared dialog as a full-width bottom share sheet and routes its buttons to
     * onClick.
     */
    public void showShareDialog() {
        if (null == dialog) {
            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this, R.style.Dialog_Transparent_Theme);
            dialog = builder.create();
        }
        if (!dialog.isShowing()) {
            dialog.show();
        }
        // The content is set after show, the same order the other dialogs use, and it replaces any
        // earlier prompt's layout.
        dialog.getWindow().setContentView(R.layout.dialog_course_detailes_sahre);
        dialog.setCancelable(true);
        Window window = dialog.getWindow();
        // Bottom gravity with match-parent width makes the sheet span the screen along its lower
        // edge.
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // tv_cancle and tv1 to tv4 exist only in the share layout, so these listeners are set
        // after that layout is in place.
        dialog.findViewById(R.id.tv_cancle).setOnClickListener(this);
        dialog.findViewById(R.id.tv1).setOnClickListener(this);
        dialog.findViewById(R.id.tv2).setOnClickListener(this);
        dialog.findViewById(R.id.tv3).setOnClickListener(this);
        dialog.findViewById(R.id.tv4).setOnClickListener(this);
    }
}
