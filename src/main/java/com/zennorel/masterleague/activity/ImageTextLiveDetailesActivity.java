/*
 * Runs one picture-and-text live broadcast page. initData reads the live id from the intent, and
 * loadLiveDetail fetches the broadcast, whose status picks what fills the frame area: a countdown
 * view, the chat-room view, a playback fragment, or a hand-off to the end page. setupTabs builds
 * the tabs below the frame, and a bottom input bar sends room text, viewer questions or host
 * answers depending on the selected tab. The host can start and end the broadcast and post chat
 * messages with an uploaded image, while IM client callbacks push new and recalled messages into
 * the chat adapter. Fields such as liveDetail, liveStatus, currentTabIndex, isFullscreen and the
 * shared dialog are written in one callback and read in others, so the load must finish before
 * most handlers do anything useful.
 */
package com.zennorel.masterleague.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.tabs.TabLayout;
import com.zennorel.masterleague.MyApplication;
import com.zennorel.masterleague.R;
import com.zennorel.masterleague.adapter.MessageAdapter;
import com.zennorel.masterleague.base.BaseActivity;
import com.zennorel.masterleague.bean.EventBusMsg;
import com.zennorel.masterleague.bean.FocusOnBean;
import com.zennorel.masterleague.bean.HeadBean;
import com.zennorel.masterleague.bean.ImageTextLiveMessageDataBean;
import com.zennorel.masterleague.bean.LiveDetailesBean;
import com.zennorel.masterleague.bean.QuestionAnswerItemBean;
import com.zennorel.masterleague.bean.QuestionAnswerPayBean;
import com.zennorel.masterleague.bean.StartLiveBean;
import com.zennorel.masterleague.bean.SuccessfulBean;
import com.zennorel.masterleague.im.chat.ChatRoomManager;
import com.zennorel.masterleague.fragment.ImageTextLiveDetailesPlayBackFragment;
import com.zennorel.masterleague.fragment.ImageTextLiveDetailesTabDynamicInteractiveFragment;
import com.zennorel.masterleague.fragment.ImageTextLiveDetailesTabDynamicMyQuestionsFragment;
import com.zennorel.masterleague.fragment.VideoPlayDetailesTabDetailesLiveMemoFragment;
import com.zennorel.masterleague.fragment.VideoPlayDetailesTabDetailesRecommendFragment;
import com.zennorel.masterleague.request.ProtocolHelp;
import com.zennorel.masterleague.request.ProtocolManager;
import com.zennorel.masterleague.rongcloud.message.ChatroomStartOrContinuous;
import com.zennorel.masterleague.rongcloud.message.ImageTextMessage;
import com.zennorel.masterleague.utils.ImagePicker;
import com.zennorel.masterleague.utils.ImageUrlUtils;
import com.zennorel.masterleague.utils.InputMethodUtils;
import com.zennorel.masterleague.utils.KeyboardUtils;
import com.zennorel.masterleague.utils.CommonUtils;
import com.zennorel.masterleague.utils.LogUtils;
import com.zennorel.masterleague.utils.TaskState;
import com.zennorel.masterleague.utils.toast.ToastUtil;
import com.zennorel.masterleague.view.CircleImageView;
import com.zennorel.masterleague.view.RoundImageView;
import com.zennorel.masterleague.view.TimeSelect.DateUtil;
import com.zennorel.masterleague.view.statusBarUtiles.StatusBarUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.EventBus;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionSuccess;
import kr.co.namee.permissiongen.PermissionGen;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.RecallNotificationMessage;
import io.rong.message.TextMessage;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the answer-request callback from the questions tab and the start, end and message
 * callbacks from the interactive tab. All of them act on this activity's fields, so the fragments
 * are given this instance when setupTabs creates them.
 */
public class ImageTextLiveDetailesActivity extends BaseActivity implements View.OnClickListener, ImageTextLiveDetailesTabDynamicMyQuestionsFragment.OnAnswerListener, ImageTextLiveDetailesTabDynamicInteractiveFragment.InteractiveCallback {
    /**
     * Set in initView to the most recently created page. setupTabs hands it to the dynamic and
     * recommend fragments as their host page.
     */
    public static ImageTextLiveDetailesActivity currentInstance;
    private static final int REQUEST_CODE_CAMERA = 0;
    /**
     * True when the broadcast's owner id equals the logged-in user id. It is set from each loaded
     * detail and decides the host-only behaviour: start button, send icon, exit confirmation, and
     * answering instead of asking on the questions tab.
     */
    public boolean isMasterOneself;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.civ_image)
    CircleImageView civImage;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_focus_on)
    TextView tvFocusOn;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_people_num)
    TextView tvPeopleNum;
    @BindView(R.id.iv_down)
    ImageView ivDown;
    @BindView(R.id.my_tab_layout)
    TabLayout myTabLayout;
    @BindView(R.id.framelayout)
    FrameLayout framelayout;
    @BindView(R.id.my_viewpager)
    ViewPager myViewpager;
    @BindView(R.id.tv_text_num)
    TextView tvTextNum;
    @BindView(R.id.tv_questions_out)
    TextView tvQuestionsOut;
    @BindView(R.id.ll_tab_layout)
    LinearLayout llTabLayout;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_questions_in)
    TextView tvQuestionsIn;
    @BindView(R.id.ll_in_put_layout)
    LinearLayout llInPutLayout;
    private View noStartView;
    private TextView memoText;
    private TextView countdownText;
    private TextView startLiveButton;
    /**
     * Created once, on the first not-started load whose planned start is still ahead. onDestroy
     * cancels it.
     */
    private LiveCountDownTimer countDownTimer;
    /**
     * Position of the selected tab. With status 0 or 1, position 0 is the dynamic tab and 1 is the
     * questions tab. In other states the same positions hold the intro and recommend tabs.
     */
    private int currentTabIndex = 0;
    private ArrayList<String> tabTitles;
    private ArrayList<Fragment> tabFragments;
    /**
     * True while the tab pager is expanded and the frame area hidden. Both iv_down and a tab
     * selection made after setup toggle it.
     */
    boolean isFullscreen;
    /**
     * Stays true until the first setupTabs call finishes, so the first tab's automatic selection
     * during setup does not expand the pager.
     */
    boolean isFirstLoad = true;
    /**
     * Broadcast id returned by the server. It builds chatRoomId and addresses room text messages,
     * while liveId is the id from the intent that is sent to the broadcast endpoints.
     */
    private int detailId = 0;
    /**
     * Derived as detailId plus "_1"; for example, detailId 42 gives "42_1". It is used to join and
     * quit the room, load its history, and send image-text messages.
     */
    public String chatRoomId = "";
    public int liveId = 0;
    public int liveStatus = 0;//0未开始 1开始 2结束 3回看
    public LiveDetailesBean.DataBean liveDetail = null;
    /**
     * Owner of the broadcast, copied from the detail. It is sent as userId when a viewer asks a
     * question.
     */
    public int hostUserId = 0;
    private MessageAdapter chatAdapter;
    private LinearLayout inputLayout;
    private TextView cancelText;
    private TextView sendText;
    private EditText inputEditText;
    private LinearLayout iconLayout;
    private RoundImageView previewImage;
    private TextView imageCancelText;
    private TextView exText;
    private View inputView;
    /**
     * The question last tapped on the questions tab. sendQuestionOrAnswer answers this object and
     * writes the reply back into it.
     */
    private QuestionAnswerItemBean currentQuestion;
    /**
     * Id of the question whose draft sits in the input box, so that tapping the same question
     * again keeps the draft.
     */
    private int lastQuestionId = 0;
    private Intent intent;
    /**
     * Shared by the pay, photo and exit dialogs. Each new dialog replaces the reference, and the
     * listeners dismiss whichever dialog the field holds when clicked.
     */
    private AlertDialog dialog;
    @BindView(R.id.ll_tablayout_layout)
    LinearLayout llTablayoutLayout;
    private ImagePicker pictureSelector;
    /**
     * Server URL of the image attached to the next chat message. It is "" when no image is
     * attached, and that empty value is sent as is.
     */
    private String imageUrl = "";
    /**
     * Reused to pass exactly one image to the large-image viewer.
     */
    ArrayList<Uri> imageUris = new ArrayList<>();
    /**
     * Multipart parts for uploadPicture, keyed by form field name. The map is cleared before each
     * upload, so only one file is ever sent.
     */
    private Map<String, File> uploadParams = new HashMap<>();
    @BindView(R.id.ll_layout_people_info_view)
    LinearLayout llLayoutPeopleInfoView;
    /**
     * Set only when setupTabs builds the dynamic and questions tabs (status 0 or 1).
     * sendQuestionOrAnswer writes into its adapter.
     */
    private ImageTextLiveDetailesTabDynamicMyQuestionsFragment myQuestionsFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_image_text_live_detailes;
    }

    @Override
    protected void initView() {
        currentInstance = this;
        //关闭其他已打开的本页面
        EventBusMsg msg = new EventBusMsg();
        msg.from = "ImageTextLiveDetailesActivity";
        msg.to = "ImageTextLiveDetailesActivity";
        // The post is synchronous, and this page has not registered yet. Only older pages, which
        // registered earlier, receive it and finish in onEventMainThread.
        EventBus.getDefault().post(msg);
        StatusBarUtils.setStatusBarMode(this, true);
        setStatusBarColor2(getResources().getColor(R.color.live_black_background));
        // The picker must exist before onActivityResult or the permission callbacks forward to it.
        initPictureSelector();
        // The recall listener is set on the IM client as soon as the page is created. It changes
        // nothing until showInteractiveView creates chatAdapter.
        registerRecallListener();
        // Registering after the post above keeps this page from receiving its own close message.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initListener2() {

    }

    /***
     * 初始化输入框文本改动监听器
     * 监听输入框的内容变化，控制发送按钮状态和字符计数显示
     * 当输入框有内容时启用发送按钮，超过字数限制时提示用户
     */
    private void initInputWatcher() {
        // The keyboard listener and this watcher together decide which send button and whether the
        // remaining-character counter show.
        setupKeyboardListener();

        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The two send buttons are enabled only while the box holds text. That is what
                // keeps empty strings out of the send branch in onViewClicked.
                if (!TextUtils.isEmpty(editable)) {
                    tvQuestionsIn.setEnabled(true);
                    tvQuestionsOut.setEnabled(true);
                    // The counter appears only from the third line on and shows 100 minus the
                    // length. For example, 95 characters show "5" in gray, while 103 show "-3" in
                    // red with a toast. The text itself is never cut.
                    int lineCount = etContent.getLineCount();
                    int length = editable.toString().length();
                    if (lineCount >= 3) {
                        tvTextNum.setVisibility(View.VISIBLE);
                        tvTextNum.setText(100 - length + "");
                        if (length <= 100) {
                            tvTextNum.setTextColor(getResources().getColor(R.color.home_text_gray));
                        } else {
                            tvTextNum.setTextColor(getResources().getColor(R.color.red_color));
                            ToastUtil.show("已超出最大字数限制");
                        }
                    } else {
                        tvTextNum.setVisibility(View.GONE);
                    }
                } else {
                    tvQuestionsIn.setEnabled(false);
                    tvQuestionsOut.setEnabled(false);
                }
            }
        });
    }

    /***
     * 设置直播详情数据
     * 解析并显示直播的基本信息，包括直播状态、主播信息、观看人数等
     * 根据直播状态显示不同的UI（未开始、进行中、已结束、回看）
     */
    public void loadLiveDetail() {
        loadingDialog.show();
        // The shared request map is cleared before each request, so keys left from an earlier
        // call, such as pageSize, do not go out with this one.
        paramMap.clear();
        paramMap.put("id", Integer.toString(liveId));
        // taskStatus is sent only during a browse task. The success path clears the flag, so the
        // task is reported once.
        if (TaskState.isBrowseTask) {
            paramMap.put("taskStatus", Integer.toString(TaskState.taskStatus));
        }
        ProtocolHelp.getInstance(this).protocolHelp(paramMap, "/broadcast/broadcastDetail", ProtocolManager.HttpMethod.GET, LiveDetailesBean.class, new ProtocolHelp.HttpCallBack() {
            @Override
            public void fail(String failMessage, int errorCode) {
                loadingDialog.dismiss();
                // Only this exact failure text switches to the network-error layout. Any other
                // failure just shows a toast.
                if ("请检查网络连接".equals(failMessage)) {
                    setNetworkLayoutVisible(true);
                } else {
                    ToastUtil.show(failMessage);
                }
            }

            @Override
            public void success(Object obj) {
                loadingDialog.dismiss();
                setNetworkLayoutVisible(false);
                LiveDetailesBean liveDetailesBean = (LiveDetailesBean) obj;
                // The browse-task toast and flag reset run on any successful response, even when
                // the body holds no data.
                if (TaskState.isBrowseTask) {
                    ToastUtil.show("今日浏览任务已完成");
                    TaskState.isBrowseTask = false;
                }
                if (liveDetailesBean != null) {
                    liveDetail = liveDetailesBean.getData();
                    if (liveDetail != null) {
                        hostUserId = liveDetail.getUserId();
                        isMasterOneself = (liveDetail.getUserId() == MyApplication.getInstance().getUserId());
                        detailId = liveDetail.getId();
                        // chatRoomId is fixed here, before any branch below joins the room or
                        // builds the playback fragment.
                        chatRoomId = detailId + "_1";
                        LiveDetailesBean.DataBean.UserBean user = liveDetail.getUser();
                        if (user != null) {
                            tvName.setText(user.getUsernick());
                            RequestOptions requestOptions = new RequestOptions().error(R.mipmap.touxiang_mr).placeholder(R.mipmap.touxiang_mr);
                            Glide.with(ImageTextLiveDetailesActivity.this).load(user.getHeadPortrait()).apply(requestOptions).into(civImage);
                        }
                        if (isMasterOneself) {
                            tvFocusOn.setVisibility(View.GONE);
                        } else {
                            tvFocusOn.setVisibility(View.VISIBLE);
                            if (liveDetail.getLiveFollow() == 1) {
                                tvFocusOn.setText("已关注");
                                tvFocusOn.setSelected(true);
                            } else {
                                tvFocusOn.setText("关注");
                                tvFocusOn.setSelected(false);
                            }
                        }
                        tvTitle.setText(liveDetail.getTitle());
                        tvPeopleNum.setText(CommonUtils.formatCount(String.valueOf(liveDetail.getWatchNumbers())) + "观看");
                        // Each branch sets liveStatus before calling setupTabs, because setupTabs
                        // reads it to decide whether the dynamic and questions tabs exist.
                        if (liveDetail.getLiveStatus() == 0) {//直播未开始
                            liveStatus = 0;
                            setupTabs();
                            noStartView = LayoutInflater.from(ImageTextLiveDetailesActivity.this).inflate(R.layout.fragment_image_text_live_detailes_no_start, null);
                            if (noStartView != null) {
                                memoText = (TextView) noStartView.findViewById(R.id.tv_memo);
                                countdownText = (TextView) noStartView.findViewById(R.id.tv_countdown);
                                startLiveButton = (TextView) noStartView.findViewById(R.id.tv_start_live);
                                // The start button listens through onClick below, which calls
                                // beginLive for the tv_start_live id.
                                startLiveButton.setOnClickListener(ImageTextLiveDetailesActivity.this);

                                long currentTime = DateUtil.getCurrentTime();
                                // Seconds ":00" are appended before parsing. While the planned
                                // time is ahead, the timer counts down the difference. Otherwise
                                // the host sees the start button and viewers a waiting note.
                                long planStartTime = DateUtil.parseTime(liveDetail.getPlanStartTime() + ":00");
                                if (planStartTime > currentTime) {
                                    // The timer is created only once, so a later not-started load
                                    // reuses the first one's duration.
                                    if (countDownTimer == null) {
                                        countDownTimer = new LiveCountDownTimer(planStartTime - currentTime, 1000);
                                    }
                                    countDownTimer.start();
                                } else {
                                    if (isMasterOneself) {//高手本人
                                        memoText.setText("已到开播时间，快来分享您的心得吧");
                                        startLiveButton.setVisibility(View.VISIBLE);
                                    } else {//普通用户
                                        memoText.setText("直播即将开始，请耐心等待");
                                    }
                                    countdownText.setVisibility(View.GONE);
                                }
                                // A paid broadcast (lockPay non-zero) that the user has not paid
                                // for (livePay 0) shows the pay dialog over the countdown view.
                                if ((liveDetail.getLivePay() == 0) && (liveDetail.getLockPay() != 0)) {
                                    showLivePayDialog();
                                }
                                framelayout.removeAllViews();
                                framelayout.addView(noStartView);
                            }
                        } else if (liveDetail.getLiveStatus() == 1) {//直播进行中
                            liveStatus = 1;
                            setupTabs();
                            if ((liveDetail.getLivePay() == 0) && (liveDetail.getLockPay() != 0)) {
                                showLivePayDialog();
                            }
                            // Joins the chat room and replaces the frame content with the chat
                            // view.
                            showInteractiveView();
                        } else if (liveDetail.getLiveStatus() == 2) {//直播结束
                            liveStatus = 2;
                            setupTabs();
                            // An ended broadcast does not stay on this page. The end page gets the
                            // live id and host flag, and this page closes.
                            intent = new Intent(ImageTextLiveDetailesActivity.this, LiveEndActivity.class);
                            intent.putExtra("LiveID", liveId);
                            intent.putExtra("IS_MASTER_ONESELF", isMasterOneself);
                            startActivity(intent);
                            finish();
                        } else if (liveDetail.getLiveStatus() == 3) {//直播回看
                            liveStatus = 3;
                            setupTabs();
                            // Playback is held back until payment. payForLive adds it once
                            // liveStatus is 3.
                            if ((liveDetail.getLivePay() == 0) && (liveDetail.getLockPay() != 0)) {
                                showLivePayDialog();
                            } else {
                                showPlaybackFragment();
                            }
                        }

                    }
                }
            }
        });
    }

    /***
     * 显示付费查看直播的确认弹窗
     * 取消则关闭页面，确认则支付（未登录时跳转到登录界面）
     */
    public void showLivePayDialog() {
        dialog = new AlertDialog.Builder(this, R.style.Dialog_Transparent_Theme).create();
        // The window takes the custom layout after show(), and the findViewById calls below search
        // inside that layout.
        dialog.show();
        dialog.getWindow().setContentView(R.layout.layout_live_pay_look_dialog);
        // Because the dialog is not cancelable, the user must pay or leave. Leaving finishes the
        // whole page.
        dialog.setCancelable(false);    //点击空白处无法移除弹窗
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);  //设置弹窗居中显示
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        // Clearing these flags lets the dialog window take focus and the soft keyboard.
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        TextView content = (TextView) dialog.findViewById(R.id.tv_content);
        // The price shown is lockPay, in the app's coin unit.
        content.setText("确认支付" + liveDetail.getLockPay() + "高手币查看吗？");
        dialog.findViewById(R.id.tv_cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                finish();
            }
        });
        dialog.findViewById(R.id.tv_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A logged-out user is sent to login and the dialog stays open behind it.
                if (!MyApplication.getInstance().isLoggedIn()) {
                    startActivity(new Intent(ImageTextLiveDetailesActivity.this, LoginActivity.class));
                    return;
                }
                payForLive();
            }
        });
    }

    /***
     * 关注或取消关注主播
     * 根据当前的关注状态发送请求，并更新关注按钮的状态
     */
    public void toggleFollow() {
        loadingDialog.show();
        paramMap.clear();
        // followId is the host's user id. A current liveFollow of 1 sends type 1 with status 0
        // (unfollow); anything else sends type 0 (follow).
        paramMap.put("followId", Integer.toString(liveDetail.getUserId()));
        if (liveDetail.getLiveFollow() == 1) { //取消关注
            paramMap.put("type", Integer.toString(1));
            paramMap.put("status", Integer.toString(0));
        } else {   //关注
            paramMap.put("type", Integer.toString(0));
        }
        ProtocolHelp.getInstance(this).protocolHelp(paramMap, "/gaoShOu/insertFollow", ProtocolManager.HttpMethod.POST, FocusOnBean.class, new ProtocolHelp.HttpCallBack() {
            @Override
            public void fail(String failMessage, int errorCode) {
                loadingDialog.dismiss();
                ToastUtil.show(failMessage);
            }

            @Override
            public void success(Object obj) {
                loadingDialog.dismiss();
                FocusOnBean focusOnBean = (FocusOnBean) obj;
                if (focusOnBean != null) {
                    // A response status of 1 or 2 marks the host as followed, and any other status
                    // marks the host as not followed. The local liveFollow is updated to match, so
                    // the next tap sends the opposite request.
                    if (focusOnBean.getStatus() == 1 || focusOnBean.getStatus() == 2) {
                        ToastUtil.showSuccess(focusOnBean.getMessage());
                        tvFocusOn.setText("已关注");
                        tvFocusOn.setSelected(true);
                        liveDetail.setLiveFollow(1);
                    } else {
                        ToastUtil.show(focusOnBean.getMessage());
                        tvFocusOn.setText("关注");
                        tvFocusOn.setSelected(false);
                        liveDetail.setLiveFollow(0);
                    }
                }
            }
        });
    }

    /***
     * 支付高手币查看直播
     * 支付成功后关闭付费弹窗
     */
    public void payForLive() {
        loadingDialog.show();
        JSONObject jsonObject = new JSONObject();
        try {
            // aid is the intent's liveId and toUserId is the logged-in user. A JSONException
            // leaves only the fields added before it.
            jsonObject.put("aid", liveId);
            jsonObject.put("type", 0);
            jsonObject.put("toUserId", MyApplication.getInstance().getUserId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ProtocolHelp.getInstance(this).protocolHelp(jsonObject.toString(), "/livePay/livePay", ProtocolManager.HttpMethod.POST, SuccessfulBean.class, new ProtocolHelp.HttpCallBack() {
            @Override
            public void fail(String failMessage, int errorCode) {
                loadingDialog.dismiss();
                ToastUtil.show(failMessage);
            }

            @Override
            public void success(Object obj) {
                loadingDialog.dismiss();
                SuccessfulBean bean = (SuccessfulBean) obj;
                if (bean != null) {
                    ToastUtil.showSuccess("支付成功");
                    // States 0 and 1 have already built their views under the dialog, so only
                    // replay (3) needs its fragment added after payment.
                    liveDetail.setLivePay(1);
                    dialog.dismiss();
                    if (liveStatus == 3) {
                        showPlaybackFragment();
                    }
                }
            }
        });
    }

    /***
     * 初始化标签页（动态、简介、推荐）及其ViewPager
     * 动态页仅在直播前或直播中展示
     */
    public void setupTabs() {
        // Both lists are rebuilt on each call. With status 0 or 1 the tabs are dynamic, my
        // questions, intro and recommend; otherwise only intro and recommend.
        tabTitles = new ArrayList<>();
        tabFragments = new ArrayList<>();
        if (liveStatus == 1 || liveStatus == 0) {//直播中或直播前才展示
            tabTitles.add("动态");
            // detailId must already be set, which loadLiveDetail does before calling here.
            ImageTextLiveDetailesTabDynamicInteractiveFragment fragment = new ImageTextLiveDetailesTabDynamicInteractiveFragment(currentInstance, detailId);
            fragment.setCallback(this);
            tabFragments.add(fragment);
            tabTitles.add("我的提问");
            tabFragments.add(myQuestionsFragment = new ImageTextLiveDetailesTabDynamicMyQuestionsFragment(this));
        }
        tabTitles.add("简介");
        tabTitles.add("推荐");
        tabFragments.add(new VideoPlayDetailesTabDetailesLiveMemoFragment(liveDetail));
        tabFragments.add(new VideoPlayDetailesTabDetailesRecommendFragment(currentInstance));

        //设置适配器
        myViewpager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int i) {
                return tabFragments.get(i);
            }

            @Override
            public int getCount() {
                return tabFragments.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return tabTitles.get(position);
            }
        });
        // 关联ViewPager和 TabLayout
        myTabLayout.setupWithViewPager(myViewpager);
        // A limit of 3 keeps all four pages alive when the questions tab is present, so their
        // state survives tab switches.
        myViewpager.setOffscreenPageLimit(3);
        myTabLayout.removeAllTabs();
        myTabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

            // Shows the custom view's view_bg for the tab passed in. onTabUnselected(...) below hides it again.
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                currentTabIndex = tab.getPosition();
                myViewpager.setCurrentItem(currentTabIndex);
                View tabView = tab.getCustomView();
                if (tabView != null) {
                    View viewBg = (View) tabView.findViewById(R.id.view_bg);
                    viewBg.setVisibility(View.VISIBLE);
                }
                // After setup, picking a tab while the pager is collapsed expands it. The colour
                // is chosen before the flip, so it is live_black_title here.
                if (!isFirstLoad && !isFullscreen) {
                    tvTitle.setVisibility(View.GONE);
                    framelayout.setVisibility(View.GONE);
                    myViewpager.setVisibility(View.VISIBLE);
                    ivDown.setImageResource(R.mipmap.live_down);
                    llTabLayout.setBackgroundColor(getResources().getColor(isFullscreen ? R.color.text_black : R.color.live_black_title));

                    isFullscreen = !isFullscreen;
                }
                // updateInputVisibility receives isFullscreen after any flip, so the bar shows
                // only when the pager is expanded.
                if ((liveStatus == 1 || liveStatus == 0)) {
                    updateInputVisibility(isFullscreen);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View tabView = tab.getCustomView();
                if (tabView != null) {
                    View viewBg = (View) tabView.findViewById(R.id.view_bg);
                    viewBg.setVisibility(View.GONE);
                }
            }
        });
        for (int i = 0; i < tabTitles.size(); i++) {
            // Each tab's custom view holds the title text and the view_bg that onTabSelected
            // shows. Adding the first tab selects it, which runs onTabSelected while isFirstLoad
            // is still true on the first call.
            TabLayout.Tab tab = myTabLayout.newTab();
            View view = LayoutInflater.from(this).inflate(R.layout.home_live_top_layout_text, null);
            TextView titleText = (TextView) view.findViewById(R.id.tv_text);
            titleText.setTextColor(getResources().getColor(R.color.white));
            titleText.setText(tabTitles.get(i));
            titleText.setTextSize(15F);
            tab.setCustomView(view);
            myTabLayout.addTab(tab);
        }
        // isFirstLoad turns false only after all tabs and the first selection exist.
        myViewpager.setCurrentItem(0);
        isFirstLoad = false;
    }

    private void updateInputVisibility(boolean visible) {
        // The input bar appears on index 0, and for a viewer's question on index 1 (the host
        // answers from a tapped question), when the caller passes true. Every other combination
        // hides it.
        if ((currentTabIndex == 0 || currentTabIndex == 1 && !isMasterOneself)&&visible) {
            llInPutLayout.setVisibility(View.VISIBLE);
            // The hint and button texts are reset each time the bar shows, so the bar reads the
            // same for chat, questions and answers.
            etContent.setHint("我来说两句...");
            tvQuestionsIn.setText("发送");
            tvQuestionsOut.setText("发送");
        } else {
            llInPutLayout.setVisibility(View.GONE);
        }
    }

    //显示回看界面
    private void showPlaybackFragment() {
        // The playback fragment is added into the frame, not used as a replacement. removeAllViews
        // clears any countdown or chat view first.
        framelayout.removeAllViews();
        getSupportFragmentManager().beginTransaction().add(R.id.framelayout, new ImageTextLiveDetailesPlayBackFragment(chatRoomId, liveDetail)).commit();
    }

    //显示直播互动界面并加入聊天室
    private void showInteractiveView() {
        // Also reached from onChatroomStart on a not-started page, where the countdown view is
        // still on screen.
        if (noStartView != null) {
            noStartView.setVisibility(View.GONE);
        }
        inputView = LayoutInflater.from(this).inflate(R.layout.fragment_image_text_live_detailes_interactive, null);
        if (inputView != null) {
            ImageView sendIcon = (ImageView) inputView.findViewById(R.id.iv_send_content);
            ListView chatListView = (ListView) inputView.findViewById(R.id.chat_listview);
            inputLayout = (LinearLayout) inputView.findViewById(R.id.ll_layout_input_view);
            cancelText = (TextView) inputView.findViewById(R.id.tv_cancle);
            sendText = (TextView) inputView.findViewById(R.id.tv_send);
            inputEditText = (EditText) inputView.findViewById(R.id.et_content_view);
            TextView startTimeText = (TextView) inputView.findViewById(R.id.tv_time);
            iconLayout = (LinearLayout) inputView.findViewById(R.id.ll_icon_layout);
            previewImage = (RoundImageView) inputView.findViewById(R.id.riv_image);
            imageCancelText = (TextView) inputView.findViewById(R.id.tv_image_cancle);
            exText = (TextView) inputView.findViewById(R.id.tv_ex);
            sendIcon.setVisibility(isMasterOneself ? View.VISIBLE : View.GONE);  //仅主播本人可发送
            // Without a real start time from the server, the current time is shown.
            startTimeText.setText("开始时间：" + (TextUtils.isEmpty(liveDetail.getRealStartTime()) ? DateUtil.formatTime(System.currentTimeMillis()) : liveDetail.getRealStartTime()));

            previewImage.setOnClickListener(this);
            imageCancelText.setOnClickListener(this);
            iconLayout.setOnClickListener(this);
            sendIcon.setOnClickListener(this);
            sendText.setOnClickListener(this);
            cancelText.setOnClickListener(this);
            // chatAdapter exists only from here on. The recall listener and onMessageReceived both
            // use it.
            chatAdapter = new MessageAdapter(this);
            chatListView.setAdapter(chatAdapter);
            // History is loaded only after the join succeeds. A failed join is only logged and
            // leaves the list empty.
            ChatRoomManager.joinChatRoom2(chatRoomId, -1, new RongIMClient.OperationCallback() {
                @Override
                public void onSuccess() {
                    LogUtils.log("加入聊天室成功！targetIdContent");
                    loadHistoryMessages(chatListView);
                }

                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {
                    LogUtils.log("聊天室加入失败! errorCode = " + errorCode);
                }
            });
        }
        // The send button follows the text only. uploadPicture enables it separately, so an image
        // alone can be sent.
        inputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!TextUtils.isEmpty(editable)) {
                    sendText.setEnabled(true);
                } else {
                    sendText.setEnabled(false);
                }
            }
        });
        // removeAllViews drops the countdown view before the chat view goes in.
        framelayout.removeAllViews();
        framelayout.addView(inputView);
    }

    /***
     * 设置键盘监听器，监听键盘的打开和关闭状态
     * 根据键盘的状态调整UI元素的可见性
     */
    private void setupKeyboardListener() {
        KeyboardUtils.setListener(this, new KeyboardUtils.KeyboardListener() {
            @Override
            public void onKeyboardHide(int height) {
                // With the keyboard closed, the in-box button shows and the counter hides whatever
                // the length.
                tvQuestionsIn.setVisibility(View.VISIBLE);
                tvQuestionsOut.setVisibility(View.GONE);
                tvTextNum.setVisibility(View.GONE);
            }

            @Override
            public void onKeyboardShow(int height) {
                tvQuestionsIn.setVisibility(View.GONE);
                tvQuestionsOut.setVisibility(View.VISIBLE);
                int lineCount = etContent.getLineCount();
                // The counter comes back on keyboard show only for three or more lines, matching
                // the text watcher's rule.
                if(lineCount>=3){
                    tvTextNum.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /***
     * 加载直播互动历史消息（第一页，最多100条）
     * @param listView 显示消息的ListView
     * 会从服务器请求消息并更新到ListView中
     */
    private void loadHistoryMessages(ListView listView) {
        paramMap.clear();
        // One request of at most 100 messages, with toUserId set to the room id. Nothing beyond
        // the first page is fetched.
        paramMap.put("pageNum", Integer.toString(1));
        paramMap.put("pageSize", Integer.toString(100));
        paramMap.put("toUserId", chatRoomId);
        ProtocolHelp.getInstance(this).protocolHelp(paramMap, "/liveImMessage/queryByLiving", ProtocolManager.HttpMethod.GET, ImageTextLiveMessageDataBean.class, new ProtocolHelp.HttpCallBack() {
            @Override
            public void fail(String failMessage, int errorCode) {
                ToastUtil.show(failMessage);
            }

            @Override
            public void success(Object obj) {
                ImageTextLiveMessageDataBean bean = (ImageTextLiveMessageDataBean) obj;
                if (bean != null) {
                    List<ImageTextLiveMessageDataBean.DataBean> data = bean.getData();
                    if (data != null) {
                        for (ImageTextLiveMessageDataBean.DataBean dataBean : data) {
                            // Entries without content are skipped. Each remaining entry becomes an
                            // image-text message carrying its server timestamp, wrapped as a
                            // chat-room message from its sender.
                            ImageTextLiveMessageDataBean.DataBean.ContentBean contentBean = dataBean.getContent();
                            if (contentBean != null) {
                                ImageTextMessage imageTextMessage = ImageTextMessage.obtain(contentBean.getContent(), "", contentBean.getImageUrl(), "", "", dataBean.getMsgTimestamp());
                                chatAdapter.addMessage(Message.obtain(dataBean.getFromUserId(), Conversation.ConversationType.CHATROOM, imageTextMessage));
                            }
                        }
                        // Scrolls to the newest message at the end of the list.
                        listView.setSelection(chatAdapter.getCount() - 1);
                    }
                }
            }
        });
    }

    /***
     * 注册消息撤回监听
     * 通过消息ID来匹配并移除聊天适配器中的指定消息，并更新ListView的显示内容
     */
    private void registerRecallListener() {
        RongIMClient.OnRecallMessageListener listener = new RongIMClient.OnRecallMessageListener() {
            @Override
            public boolean onMessageRecalled(Message message, RecallNotificationMessage recallNotificationMessage) {
                // Recalls before the chat view exists are ignored.
                if (chatAdapter != null) {
                    ArrayList<Message> messages = chatAdapter.getMessages();
                    if (messages != null && messages.size() > 0) {
                        // position counts the entries before the match, so it is the index to
                        // remove. The loop stops right after the removal, so iteration does not
                        // continue over the changed list.
                        int position = 0;
                        for (Message msg : messages) {
                            if ((msg.getMessageId() == message.getMessageId())) {  //找到被撤回的消息
                                chatAdapter.removeMessage(position);
                                break;
                            }
                            position++;
                        }
                    }
                    // The list is refreshed even when no message matched.
                    chatAdapter.notifyDataSetChanged();
                }
                return false;
            }
        };
        RongIMClient.setOnRecallMessageListener(listener);
    }


    /***
     * 显示拍照/相册选择弹窗
     * 弹窗宽度占满屏幕并在底部显示
     */
    public void showPhotoDialog() {
        // Reuses the shared dialog field, replacing any earlier reference.
        dialog = new AlertDialog.Builder(this, R.style.Dialog_Transparent_Theme).create();
        dialog.show();
        dialog.getWindow().setContentView(R.layout.dialog_paizhao);
        dialog.setCancelable(true);//点击空白处可以移除弹窗
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        dialog.findViewById(R.id.tv_xiangce).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The album asks for storage with request code 10002, and the camera asks for
                // storage and camera with 10001. PermissionGen routes the results to the annotated
                // methods below by these codes.
                PermissionGen.needPermission(ImageTextLiveDetailesActivity.this, 10002, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE});
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.tv_paizhao).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PermissionGen.with(ImageTextLiveDetailesActivity.this).addRequestCode(10001).permissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA).request();
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.tv_cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }


    /***
     * 初始化图片选择器
     * 检查并请求相机权限
     * 回调处理拍照结果，上传图片
     */
    private void initPictureSelector() {
        int cameraPermission = getPackageManager().checkPermission(Manifest.permission.CAMERA, getPackageName());
        boolean hasCameraPermission = cameraPermission == PackageManager.PERMISSION_GRANTED;
        // On Android 6.0 and later, a missing camera permission is asked for once at page start
        // with REQUEST_CODE_CAMERA, apart from the PermissionGen requests made when a photo source
        // is chosen.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !hasCameraPermission) {
            requestCameraPermission();
        }
        pictureSelector = new ImagePicker(this, new ImagePicker.PhotoCaptureCallback() {
            @Override
            public void onPhotoResult(File photoFile, Uri uri) {
                // imageUrl takes the server URL only when the upload succeeds. Send and
                // image-cancel reset it to "".
                String localPath = ImageUrlUtils.getPathFromUri(ImageTextLiveDetailesActivity.this, uri);
                // The content URI is turned into a file path and then a File before upload.
                uploadPicture(CommonUtils.pathToFile(localPath));
            }
        }, false);
    }

    private void requestCameraPermission() {   //请求相机权限
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, REQUEST_CODE_CAMERA);
    }


    @PermissionSuccess(requestCode = 10002)
    private void onStoragePermissionGranted() {//相册权限请求成功
        // Runs after storage permission is granted for the album request made from the photo
        // dialog.
        pictureSelector.openAlbum();
    }

    @PermissionFail(requestCode = 10001)
    private void onCameraPermissionDenied() {//相机权限请求失败
        // Both denial paths show the same dialog pointing to the app's settings page.
        showPermissionDialog();
    }

    @PermissionFail(requestCode = 10002)
    private void onStoragePermissionDenied() {
        showPermissionDialog();
    }

    @PermissionSuccess(requestCode = 10001)
    private void onCameraPermissionGranted() {//相机权限请求成功
        // Runs after the camera request from the photo dialog is granted. The picker's result
        // comes back through onActivityResult.
        pictureSelector.openCamera();
    }

    /***
     * 上传图片到服务器
     * @param file 要上传的图片文件
     * 构建请求参数和请求体
     * 处理上传结果
     */
    private void uploadPicture(File file) {
        loadingDialog.show();
        // The query map is cleared so no stale keys go with the upload. The file travels under
        // "multipartFile".
        paramMap.clear();
        uploadParams.clear();
        uploadParams.put("multipartFile", file);
        ProtocolHelp.getInstance(this).protocolHelpFile(paramMap, "/article/uploadPicture", uploadParams, HeadBean.class, new ProtocolHelp.HttpCallBack() {
            @Override
            public void fail(String failMessage, int errorCode) {
                loadingDialog.dismiss();
                ToastUtil.show(failMessage);
            }

            @Override
            public void success(Object obj) {
                loadingDialog.dismiss();
                HeadBean headBean = (HeadBean) obj;
                if (headBean != null) {
                    // imageUrl is set only here. The preview shows, the picker icon is disabled so
                    // one image is attached at a time, and send is enabled even without text.
                    imageUrl = headBean.getPictureUrl();
                    Glide.with(ImageTextLiveDetailesActivity.this).load(imageUrl).into(previewImage);
                    imageCancelText.setVisibility(View.VISIBLE);
                    previewImage.setVisibility(View.VISIBLE);
                    iconLayout.setEnabled(false);
                    sendText.setEnabled(true);
                    exText.setVisibility(View.GONE);
                }
            }
        });
    }


    /***
     * 点击关注按钮时切换关注状态，更新关注按钮的显示
     * 点击主播头像或昵称时跳转到主播的个人信息详情界面
     * 点击按钮时切换屏幕的展示状态，设置标签栏颜色和输入框的显示隐藏
     * 点击发送按钮时发送消息、提问或回答
     */
    @OnClick({2131296428, 2131297585, 2131296797, 2131297508, 2131296657, 2131297608, 2131297618, 2131297619, 2131296665})
    public void onViewClicked(View view) {
        // Handles the header, the collapse toggle and the bottom send buttons by view id.
        switch (view.getId()) {
            case R.id.tv_focus_on:
                // Following needs a logged-in user. Otherwise login opens and no request is sent.
                if (!MyApplication.getInstance().isLoggedIn()) {
                    startActivity(new Intent(this, LoginActivity.class));
                    return;
                }
                toggleFollow();
                break;
            case R.id.civ_image:
            case R.id.ll_layout_people_info_view:
            case R.id.tv_name:
                // Until the detail has loaded there is no user id to open.
                if (liveDetail == null) {
                    break;
                }
                intent = new Intent(this, PeopleInfoDetailes.class);
                intent.putExtra("userid", liveDetail.getUserId());
                startActivity(intent);
                break;
            case R.id.iv_close:
                // Only the host of a running broadcast is asked to confirm, and confirming ends
                // the broadcast on the server. Everyone else just leaves.
                if ((liveStatus == 1) && isMasterOneself) {
                    showExitDialog();
                } else {
                    finish();
                }
                break;
            case R.id.iv_down:
                // isFullscreen true means the pager is expanded. This branch collapses it, showing
                // the title and frame and hiding the pager and input bar; the else branch expands
                // it.
                if (isFullscreen) {
                    tvTitle.setVisibility(View.VISIBLE);
                    framelayout.setVisibility(View.VISIBLE);
                    myViewpager.setVisibility(View.GONE);
                    llInPutLayout.setVisibility(View.GONE);
                    ivDown.setImageResource(R.mipmap.live_top);
                } else {
                    tvTitle.setVisibility(View.GONE);
                    framelayout.setVisibility(View.GONE);
                    myViewpager.setVisibility(View.VISIBLE);
                    ivDown.setImageResource(R.mipmap.live_down);
                    if ((liveStatus == 1 || liveStatus == 0)) {
                        updateInputVisibility(!isFullscreen);
                    }
                }
                // The colour is chosen from the value before the flip. Expanding sets
                // live_black_title, and collapsing sets text_black.
                llTabLayout.setBackgroundColor(getResources().getColor(isFullscreen ? R.color.text_black : R.color.live_black_title));
                isFullscreen = !isFullscreen;
                break;
            case R.id.tv_questions_in:
            case R.id.tv_questions_out:
                if (!MyApplication.getInstance().isLoggedIn()) {
                    startActivity(new Intent(this, LoginActivity.class));
                    return;
                }
                // Newlines are removed after trimming, so multi-line text goes out as one line.
                String content = etContent.getText().toString().trim().replace("\n", "");
                // Tab 0 sends a plain text message to the room addressed by detailId, not
                // chatRoomId. Tab 1 posts an answer for the host or a question for a viewer.
                if (currentTabIndex == 0) {
                    TextMessage textMessage = TextMessage.obtain(content);
                    ChatRoomManager.sendRoomMessageById(detailId, textMessage);
                } else if (currentTabIndex == 1) {
                    if (isMasterOneself) { //回复问题
                        sendQuestionOrAnswer(true, content);
                    } else { //提问问题
                        sendQuestionOrAnswer(false, content);
                    }
                }
                // The box is cleared as soon as the send is issued, without waiting for the server
                // result.
                etContent.setText("");
                CommonUtils.hideKeyboard(etContent);
                break;
            default:
                break;
        }
    }

    /***
     * 发布提问或者回答并更新UI
     * @param isAnswer true表示回复提问，false表示提问
     * @param content  提问或者回答的内容
     */
    public void sendQuestionOrAnswer(boolean isAnswer, String content) {
        loadingDialog.show();
        JSONObject jsonObject = new JSONObject();
        try {
            // An answer sends only the question id and text, so currentQuestion must already be
            // set by onAnswerRequested. A question sends the live id, the host as userId and the
            // asker as toUserId.
            if (isAnswer) {
                jsonObject.put("id", currentQuestion.getId());
                jsonObject.put("answer", content);
            } else {
                jsonObject.put("liveId", liveId);
                jsonObject.put("userId", hostUserId);
                jsonObject.put("toUserId", MyApplication.getInstance().getUserId());
                jsonObject.put("question", content);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ProtocolHelp.getInstance(this).protocolHelp(jsonObject.toString(), "/liveAskAnswer/createQuestionOrAnswer", ProtocolManager.HttpMethod.POST, QuestionAnswerPayBean.class, new ProtocolHelp.HttpCallBack() {
            @Override
            public void fail(String failMessage, int errorCode) {
                loadingDialog.dismiss();
                ToastUtil.show(failMessage);
            }

            @Override
            public void success(Object obj) {
                loadingDialog.dismiss();
                QuestionAnswerPayBean payBean = (QuestionAnswerPayBean) obj;
                if (payBean != null) {
                    QuestionAnswerItemBean data = payBean.getData();
                    if (data != null) {
                        // An answer hides the bar and shows in the answered row. A new question
                        // is put at the head of the list.
                        if (isAnswer) {
                            llInPutLayout.setVisibility(View.GONE);
                            currentQuestion.setAnswer(data.getAnswer());
                        }else{
                            // When the fragment's adapter has no list yet, one is created and
                            // attached, and the new question then goes first.
                            LinkedList<QuestionAnswerItemBean> list = myQuestionsFragment.adapter.getDataList();
                            if (list == null) {
                                list = new LinkedList<>();
                                myQuestionsFragment.adapter.setItemList(list);
                            }
                            list.add(0, data);
                        }
                        // One refresh covers both the edited answer row and the inserted question.
                        myQuestionsFragment.adapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    @Override
    public void onChatroomStart() {
        // The status is set first, so onDestroy later quits the room that showInteractiveView
        // joins.
        liveStatus = 1;
        showInteractiveView();
    }

    //提问监听
    @Override
    public void onAnswerRequested(int position, QuestionAnswerItemBean data) {
        if (data != null) {
            // The bar opens even if the pager is collapsed, since the tapped question is on
            // screen.
            llInPutLayout.setVisibility(View.VISIBLE);
            InputMethodUtils.showSoftInput(etContent, ImageTextLiveDetailesActivity.this);
            etContent.requestFocus();
            currentQuestion = data;
            // The text is cleared only when a different question is tapped. Tapping the same one
            // again keeps the draft answer.
            if (lastQuestionId != data.getId()) {
                etContent.setText("");
                lastQuestionId = currentQuestion.getId();
            }
        }
    }

    /*直播倒计时 类*/
    class LiveCountDownTimer extends CountDownTimer {

        /**
         * Counts down from the planned start with ticks every interval; loadLiveDetail passes 1000
         * ms.
         */
        public LiveCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            // Splits the remaining milliseconds into days, hours, minutes and seconds by
            // subtracting the larger units. For example, 90,061,000 ms gives 1 day, 25−24 = 1
            // hour, 1501−1440−60 = 1 minute and 90061−86400−3600−60 = 1 second.
            long day = millisUntilFinished / (24 * 60 * 60 * 1000);
            long hour = (millisUntilFinished / (60 * 60 * 1000) - day * 24);
            long min = ((millisUntilFinished / (60 * 1000)) - day * 24 * 60 - hour * 60);
            long s = (millisUntilFinished / 1000 - day * 24 * 60 * 60 - hour * 60 * 60 - min * 60);
            countdownText.setText("倒计时：" + day + "天" + hour + "小时" + min + "分" + s + "秒");
        }

        @Override
        public void onFinish() {//计时完毕时触发
            // The page state is not reloaded here. Showing the chat view is left to
            // onChatroomStart.
            if (isMasterOneself) {//高手本人
                memoText.setText("已到开播时间，快来分享您的心得吧");
                countdownText.setVisibility(View.GONE);
                startLiveButton.setVisibility(View.VISIBLE);
            } else {//普通用户
                memoText.setText("直播即将开始，请耐心等待");
                countdownText.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void initData() {
        // The watcher goes on before the load. liveId must be read before loadLiveDetail sends it,
        // and a missing extra gives 0.
        initInputWatcher();
        liveId = getIntent().getIntExtra("LiveID", 0);
        loadLiveDetail();
    }

    public void showPermissionDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setIcon(android.R.drawable.ic_dialog_alert);
        builder.setTitle("权限申请");
        builder.setMessage("在设置-应用-" + getString(R.string.app_name) + "-权限 中开启相机、存储权限，才能正常使用拍照或图片选择功能");
        builder.setPositiveButton("去设置", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Opens this app's system settings page in a new task, so the user can grant
                // permissions there. Cancel just closes the dialog.
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.parse("package:" + getPackageName()));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        builder.create().show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarding lets the picker receive camera and album results and then call onPhotoResult.
        pictureSelector.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_send:
                // The message carries the trimmed text and imageUrl, which may be "", with
                // timestamp 0. After sending, the input, preview and image state reset for a new
                // message.
                ImageTextMessage imageTextMessage = ImageTextMessage.obtain(inputEditText.getText().toString().trim(), "", imageUrl, "", "", 0L);
                ChatRoomManager.sendMessageToRoom(chatRoomId, imageTextMessage);
                inputEditText.setText("");
                CommonUtils.hideKeyboard(inputEditText);
                inputLayout.setVisibility(View.GONE);
                llTablayoutLayout.setVisibility(View.VISIBLE);
                imageCancelText.setVisibility(View.GONE);
                previewImage.setVisibility(View.GONE);
                exText.setVisibility(View.VISIBLE);
                iconLayout.setEnabled(true);
                imageUrl = "";
                break;
            // This case is the chat input view's cancel. The dialogs set their own listeners on
            // their own tv_cancle views.
            case R.id.tv_cancle:
                CommonUtils.hideKeyboard(inputEditText);
                inputLayout.setVisibility(View.GONE);
                llTablayoutLayout.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_send_content:
                // The host opens the input. The tab bar hides while a message is being composed.
                inputLayout.setVisibility(View.VISIBLE);
                llTablayoutLayout.setVisibility(View.GONE);
                break;
            case R.id.tv_start_live:
                beginLive();
                break;
            // Removing the image disables send even if text remains. Typing again re-enables it
            // through the watcher.
            case R.id.tv_image_cancle:
                imageCancelText.setVisibility(View.GONE);
                previewImage.setVisibility(View.GONE);
                exText.setVisibility(View.VISIBLE);
                iconLayout.setEnabled(true);
                imageUrl = "";
                sendText.setEnabled(false);
                break;
            case R.id.ll_icon_layout:
                CommonUtils.hideKeyboard(inputEditText);
                showPhotoDialog();
                break;
            case R.id.riv_image:
                // The list ends up with exactly one URI, the current imageUrl, opened at position
                // 0.
                if (imageUris != null && imageUris.size() != 0) {
                    imageUris.clear();
                }
                imageUris.add(ImageUrlUtils.toUri(imageUrl));
                intent = new Intent(this, LookBigImageViewActivity.class);
                intent.putExtra("dataList", imageUris);
                intent.putExtra("position", 0);
                intent.putExtra("isShowLoad", false);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    public void beginLive() {
        // Only the start request is made here. The page's own view changes later, through
        // onChatroomStart.
        loadingDialog.show();
        paramMap.clear();
        paramMap.put("id", Integer.toString(liveId));
        ProtocolHelp.getInstance(this).protocolHelp(paramMap, "/broadcast/beginBroadcast", ProtocolManager.HttpMethod.GET, StartLiveBean.class, new ProtocolHelp.HttpCallBack() {
            @Override
            public void fail(String failMessage, int errorCode) {
                loadingDialog.dismiss();
                ToastUtil.show(failMessage);
            }

            @Override
            public void success(Object obj) {
                loadingDialog.dismiss();
                StartLiveBean resultBean = (StartLiveBean) obj;
                // The room, this page included, is told the live began, as the video host's push does.
                if (resultBean != null) {
                    ChatRoomManager.sendRoomMessageById(detailId, new ChatroomStartOrContinuous());
                }
            }
        });
    }

    @Override
    public void onChatroomEnd() {
        // Same hand-off to the end page as an ended broadcast in loadLiveDetail.
        intent = new Intent(ImageTextLiveDetailesActivity.this, LiveEndActivity.class);
        intent.putExtra("LiveID", liveId);
        intent.putExtra("IS_MASTER_ONESELF", isMasterOneself);
        startActivity(intent);
        finish();
    }

    //消息回调
    @Override
    public void onMessageReceived(Message message) {
        // Appends each incoming message and refreshes the list. chatAdapter comes from
        // showInteractiveView.
        chatAdapter.addMessage(message);
        chatAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated view fields and the click method to this activity's views.
        ButterKnife.bind(this);
    }

    public void showExitDialog() {
        // Shown only to the host while live. Unlike the pay dialog, it can be dismissed by tapping
        // outside.
        dialog = new AlertDialog.Builder(this, R.style.Dialog_Transparent_Theme).create();
        dialog.show();
        dialog.getWindow().setContentView(R.layout.layout_live_exit_dialog);
        dialog.setCancelable(true);//点击空白处可以移除弹窗
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        dialog.findViewById(R.id.tv_cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.tv_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes first. The page leaves only after the server confirms the end.
                dialog.dismiss();
                endLiveRequest();
            }
        });
    }

    public void endLiveRequest() {
        loadingDialog.show();
        paramMap.clear();
        paramMap.put("id", Integer.toString(liveId));
        ProtocolHelp.getInstance(this).protocolHelp(paramMap, "/broadcast/endBroadcast", ProtocolManager.HttpMethod.GET, StartLiveBean.class, new ProtocolHelp.HttpCallBack() {
            @Override
            public void fail(String failMessage, int errorCode) {
                loadingDialog.dismiss();
                ToastUtil.show(failMessage);
            }

            @Override
            public void success(Object obj) {
                loadingDialog.dismiss();
                StartLiveBean resultBean = (StartLiveBean) obj;
                // Success opens the end page with the live id and host flag, then finishes.
                if (resultBean != null) {
                    intent = new Intent(ImageTextLiveDetailesActivity.this, LiveEndActivity.class);
                    intent.putExtra("LiveID", liveId);
                    intent.putExtra("IS_MASTER_ONESELF", isMasterOneself);
                    startActivity(intent);
                    finish();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only status 1 quits the room, matching the two places that join it, both of which set
        // status 1 first.
        if (liveStatus == 1) {
            ChatRoomManager.quitChatRoom2(chatRoomId, new RongIMClient.OperationCallback() {
                @Override
                public void onSuccess() {
                    LogUtils.log("退出聊天室成功！");
                }

                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {
                    LogUtils.log("聊天室退出失败! errorCode = " + errorCode);
                }
            });
        }
        // Unregistering stops close messages from reaching a destroyed page, and cancelling the
        // timer stops ticks from writing to its views.
        EventBus.getDefault().unregister(this);
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Subscribe
    public void onEventMainThread(Object event) {
        if (event instanceof EventBusMsg) {
            EventBusMsg msg = (EventBusMsg) event;
            // A self-addressed message from either this page type or the video page closes this
            // page, so opening either page closes an open page of this type.
            if ((msg.from.equals("VideoPlayDetailesActivity") && msg.to.equals("VideoPlayDetailesActivity")) || (msg.from.equals("ImageTextLiveDetailesActivity") && msg.to.equals("ImageTextLiveDetailesActivity"))) {
                finish();
            }
        }
    }
}
