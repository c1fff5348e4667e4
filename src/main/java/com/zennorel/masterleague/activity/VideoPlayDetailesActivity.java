/*
 * Shows one broadcast, chosen by the id in the starting intent, in one of two roles. The owner
 * (whose user id matches the logged-in user) sees a camera preview and pushes a stream; anyone
 * else watches in a video player. initData calls loadLiveDetail, whose callback sets isMaster,
 * chatroomId and liveState. It then either starts the push chain (fetchPushAddress, startLive,
 * startPublish), shows a pay dialog, or fetches a play address for setupPlayer, and finally builds
 * the tabs. liveState is read by the tabs, player controls, close button and back key. Streaming
 * state changes are sent to the chatroom, and the lifecycle callbacks pause, resume and release
 * the streaming manager and player.
 */
package com.zennorel.masterleague.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.dueeeke.videoplayer.ijk.IjkPlayerFactory;
import com.dueeeke.videoplayer.player.VideoView;
import com.dueeeke.videoplayer.ui.StandardVideoController;
import com.dueeeke.videoplayer.ui.component.CompleteView;
import com.dueeeke.videoplayer.ui.component.ErrorView;
import com.dueeeke.videoplayer.ui.component.GestureView;
import com.dueeeke.videoplayer.ui.component.LiveControlView;
import com.dueeeke.videoplayer.ui.component.LiveLeaveView;
import com.dueeeke.videoplayer.ui.component.LiveNoStartView;
import com.dueeeke.videoplayer.ui.component.PrepareView;
import com.dueeeke.videoplayer.ui.component.TitleView;
import com.dueeeke.videoplayer.ui.component.VodControlView;
import com.google.android.material.tabs.TabLayout;
import com.qiniu.android.dns.DnsManager;
import com.qiniu.android.dns.IResolver;
import com.qiniu.android.dns.NetworkInfo;
import com.qiniu.android.dns.http.DnspodFree;
import com.qiniu.android.dns.local.AndroidDnsServer;
import com.qiniu.android.dns.local.Resolver;
import com.qiniu.pili.droid.streaming.AVCodecType;
import com.qiniu.pili.droid.streaming.AudioSourceCallback;
import com.qiniu.pili.droid.streaming.CameraStreamingSetting;
import com.qiniu.pili.droid.streaming.MediaStreamingManager;
import com.qiniu.pili.droid.streaming.MicrophoneStreamingSetting;
import com.qiniu.pili.droid.streaming.StreamStatusCallback;
import com.qiniu.pili.droid.streaming.StreamingPreviewCallback;
import com.qiniu.pili.droid.streaming.StreamingProfile;
import com.qiniu.pili.droid.streaming.StreamingSessionListener;
import com.qiniu.pili.droid.streaming.StreamingState;
import com.qiniu.pili.droid.streaming.StreamingStateChangedListener;
import com.zennorel.masterleague.MyApplication;
import com.zennorel.masterleague.R;
import com.zennorel.masterleague.base.BaseVideoActivity;
import com.zennorel.masterleague.bean.EventBusMsg;
import com.zennorel.masterleague.bean.FocusOnBean;
import com.zennorel.masterleague.bean.LiveDetailesBean;
import com.zennorel.masterleague.bean.LiveKeyAddressBean;
import com.zennorel.masterleague.bean.StartLiveBean;
import com.zennorel.masterleague.bean.SuccessfulBean;
import com.zennorel.masterleague.bean.UserLookLiveAddressBean;
import com.zennorel.masterleague.fragment.VideoPlayDetailesTabDetailesLiveMemoFragment;
import com.zennorel.masterleague.fragment.VideoPlayDetailesTabDetailesRecommendFragment;
import com.zennorel.masterleague.fragment.VideoPlayDetailesTabDynamicInteractiveFragment;
import com.zennorel.masterleague.request.ProtocolHelp;
import com.zennorel.masterleague.request.ProtocolManager;
import com.zennorel.masterleague.rongcloud.message.ChatroomShutDown;
import com.zennorel.masterleague.rongcloud.message.ChatroomStartOrContinuous;
import com.zennorel.masterleague.im.chat.ChatRoomManager;
import com.zennorel.masterleague.utils.KeyboardUtils;
import com.zennorel.masterleague.utils.TaskState;
import com.zennorel.masterleague.utils.CommonUtils;
import com.zennorel.masterleague.utils.LogUtils;
import com.zennorel.masterleague.utils.toast.PermissionRequest;
import com.zennorel.masterleague.utils.toast.ToastUtil;
import com.zennorel.masterleague.view.CircleImageView;
import com.zennorel.masterleague.view.TimeSelect.DateUtil;
import com.zennorel.masterleague.view.statusBarUtiles.StatusBarUtils;
import com.zennorel.masterleague.view.qiniu.CameraPreviewFrameView;

import io.rong.message.TextMessage;

import java.io.IOException;
import java.net.InetAddress;
import java.net.URISyntaxException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Receives tap and pinch gestures from the preview frame view for focus and zoom, and chatroom
 * events from the interactive tab fragment that switch viewer playback on or off or end the page.
 */
public class VideoPlayDetailesActivity extends BaseVideoActivity implements CameraPreviewFrameView.Listener, VideoPlayDetailesTabDynamicInteractiveFragment.OnChatroomEventListener {
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.civ_image)
    CircleImageView civImage;
    @BindView(R.id.tv_focus_on)
    TextView tvFocusOn;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_people_num)
    TextView tvPeopleNum;
    @BindView(R.id.ll_layout_people_info_view)
    LinearLayout llLayoutPeopleInfoView;
    @BindView(R.id.player_video_view)
    VideoView mVideoView;
    @BindView(R.id.cpfv_live_frameview)
    CameraPreviewFrameView cpfvLiveFrameview;
    @BindView(R.id.tv_start_live)
    TextView tvStartLive;
    @BindView(R.id.iv_live_no_start_thumb)
    ImageView ivLiveNoStartThumb;
    /**
     * Assigned only in setupPlayer, after a play address arrives; onLiveStart and onLiveShutDown
     * do nothing while it is null, so chatroom events that come earlier have no effect.
     */
    private StandardVideoController playerController;
    @BindView(R.id.my_tab_layout)
    TabLayout myTabLayout;
    @BindView(R.id.my_viewpager)
    ViewPager myViewpager;
    @BindView(R.id.ll_in_put_layout)
    LinearLayout llInPutLayout;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_text_num)
    TextView tvTextNum;
    @BindView(R.id.tv_questions_in)
    TextView tvQuestionsIn;
    @BindView(R.id.tv_questions_out)
    TextView tvQuestionsOut;
    @BindView(R.id.tv_no_start_message)
    TextView tvNoStartMessage;
    @BindView(R.id.tv_countdown)
    TextView tvCountdown;
    @BindView(R.id.rl_live_no_start_layout)
    RelativeLayout rlLiveNoStartLayout;


    /**
     * Also used as the name of the background HandlerThread created in initView.
     */
    String tag = VideoPlayDetailesActivity.class.getSimpleName();
    /**
     * Read from the "LiveID" extra, defaulting to 0 when the extra is absent; every request that
     * takes an "id" parameter sends this value.
     */
    public int liveId = 0;
    /**
     * Null until loadLiveDetail succeeds with data; the click handlers, dialogs and request
     * methods read it without a null check, so they are reached only after that point.
     */
    public LiveDetailesBean.DataBean liveDetail = null;
    /**
     * True when the broadcast's user id equals the logged-in user's id; it picks the camera
     * preview over the player and decides which views the countdown timer updates.
     */
    public boolean isMaster;
    /**
     * Runs on its own looper so the streaming manager's start calls, including the 2000 ms
     * retries, stay off the main thread; the looper is quit in onDestroy.
     */
    private Handler handler;
    /**
     * Parallel to tabFragments: index i in both lists describes the same tab, and the pager
     * adapter reads both, so the two lists must always grow together.
     */
    private ArrayList<String> tabTitles;
    private ArrayList<Fragment> tabFragments;
    /**
     * Set from the server's liveStatus and quitStatus in loadLiveDetail, and to 1 by startLive and
     * onLiveStart; the tab set, player components, seek permission and exit confirmation all
     * branch on it.
     */
    public int liveState = 0;//0未开播1直播2结束直播3回播4主动退出
    /**
     * Null until startPublish runs, so every lifecycle and gesture path checks it first.
     */
    private MediaStreamingManager streamingManager;
    private StreamingProfile streamingProfile;
    /**
     * True from the READY state until onStop; it keeps taps and pinches from reaching the camera
     * before the streaming manager can handle them.
     */
    boolean streamingStarted = false;
    /**
     * Last zoom level sent to the camera, always clamped to the range 0..maxZoom in onScale.
     */
    private int zoomValue = 0;
    /**
     * Read from the streaming manager on READY; stays 0 before that, which makes any computed zoom
     * 0.
     */
    private int maxZoom = 0;
    /**
     * Set when STREAMING is reported and cleared on SHUTDOWN and IOERROR; SHUTDOWN restarts the
     * push only if this was still true.
     */
    private boolean isStreaming = false;
    private Intent intent;
    /**
     * Created at most once per activity, by either setupPlayer or the host branch of
     * loadLiveDetail, and reused afterwards with its first duration and views.
     */
    private LiveCountDownTimer countDownTimer;
    /**
     * Holds whichever dialog was shown last; payLive dismisses it after a successful payment, so
     * it must still hold the pay dialog then.
     */
    private AlertDialog dialog;
    /**
     * Set to the broadcast id once the detail loads; the chat and stream status messages all go to
     * this room, and it is 0 before that.
     */
    private int chatroomId = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_play_detailes;
    }


    @Override
    protected void initView() {
        //通知已打开的直播页关闭
        EventBusMsg eventBusMsg = new EventBusMsg();
        // Both fields carry this class's simple name; onEventMainThread finishes on exactly this
        // pair, so any instance of this page that is already open closes.
        eventBusMsg.from = VideoPlayDetailesActivity.class.getSimpleName();
        eventBusMsg.to = VideoPlayDetailesActivity.class.getSimpleName();
        org.greenrobot.eventbus.EventBus.getDefault().post(eventBusMsg);
        StatusBarUtils.setStatusBarDarkMode(this, true);
        setStatusBarColor4(getResources().getColor(R.color.live_black_background));
        //申请声音权限
        PermissionRequest.with(this)
                .permission(Manifest.permission.RECORD_AUDIO)
                .request();
        // Gives startStreamingDelayed a background looper so the push start and its delayed
        // retries run off the main thread.
        HandlerThread handlerThread = new HandlerThread(tag);
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper());
        // Registering only after the close message above has been posted keeps this new instance
        // from receiving it and finishing itself.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);

    }

    @Override
    protected void initData() {
        // Attaches the input box and keyboard listeners; they do not depend on the broadcast
        // detail.
        setupTextWatcher();
        // A missing extra gives 0, which loadLiveDetail then sends as the id.
        liveId = (int) getIntent().getIntExtra("LiveID", 0);
        // Starts the asynchronous chain; the rest of the screen is built in its success callback.
        loadLiveDetail();
    }

    @Override
    protected void initListener() {

    }

    /**
     * Switches the screen from the not-started layout to the camera preview and prepares the
     * streaming manager to push to the given URL. It is called only from startLive's success
     * callback, after the server has accepted the start. The profile, camera and microphone
     * settings must exist before prepare, and all listeners are attached before resume, so state
     * changes from then on reach stateListener, which starts the push on READY.
     */
    private void startPublish(String protocolHelp) {
        mVideoView.setVisibility(View.GONE);
        cpfvLiveFrameview.setVisibility(View.VISIBLE);
        rlLiveNoStartLayout.setVisibility(View.GONE);
        try {
            streamingProfile = new StreamingProfile();
            // setPublishUrl is the call that can throw URISyntaxException; when it does, nothing
            // below runs and the preview stays empty.
            streamingProfile.setPublishUrl(protocolHelp)
                    .setQuicEnable(true)//如果希望视频使用 UDP 传输的话。
                    .setVideoQuality(22)
                    .setAudioQuality(20)
                    .setEncodingSizeLevel(2)
                    .setEncoderRCMode(StreamingProfile.EncoderRCModes.QUALITY_PRIORITY)//质量优先
                    .setFpsControllerEnable(true)//编码帧率自适应
                    .setBitrateAdjustMode(StreamingProfile.BitrateAdjustMode.Auto)//设置码率自适应
                    .setDnsManager(buildDnsManager())
                    .setYuvFilterMode(StreamingProfile.YuvFilterMode.Box)
                    .setStreamStatusConfig(new StreamingProfile.StreamStatusConfig(3))
                    .setEncodingOrientation(StreamingProfile.ENCODING_ORIENTATION.PORT)
                    .setSendingBufferProfile(new StreamingProfile.SendingBufferProfile(0.2f, 0.8f, 3.0f, 20 * 1000));

            streamingProfile.setPictureStreamingResourceId(R.mipmap.pause_publish);
            CameraStreamingSetting cameraStreamingSetting = new CameraStreamingSetting();
            cameraStreamingSetting.setCameraId(1)
                    .setContinuousFocusModeEnabled(true)
                    .setFocusMode(Camera.Parameters.FLASH_MODE_AUTO)
                    .setResetTouchFocusDelayInMs(3000)
                    .setFaceBeautySetting(new CameraStreamingSetting.FaceBeautySetting(0.5f, 0.5f, 0.5f))
                    .setRecordingHint(false)
                    .setCameraPrvSizeLevel(CameraStreamingSetting.PREVIEW_SIZE_LEVEL.LARGE)
                    .setFrontCameraPreviewMirror(false)//前置摄像头预览镜像
                    .setFrontCameraMirror(false)//前置摄像头编码镜像
                    .setRecordingHint(false)//是否考虑录像 ，利于优化相机与应用的启动
                    .setBuiltInFaceBeautyEnabled(true)
                    .setCameraPrvSizeRatio(CameraStreamingSetting.PREVIEW_SIZE_RATIO.RATIO_4_3);
            cameraStreamingSetting.setVideoFilter(CameraStreamingSetting.VIDEO_FILTER_TYPE.VIDEO_FILTER_BEAUTY);//设置美颜操作。
            // The manager renders into cpfvLiveFrameview, the same view whose taps and pinches
            // come back through onSingleTapUp and onScale once setListener below is called.
            streamingManager = new MediaStreamingManager(this, cpfvLiveFrameview, AVCodecType.SW_VIDEO_WITH_SW_AUDIO_CODEC);
            MicrophoneStreamingSetting microphoneStreamingSetting = new MicrophoneStreamingSetting();
            microphoneStreamingSetting.setBluetoothSCOEnabled(true);
            // prepare must come before resume and before any startStreaming call that the READY
            // state triggers.
            streamingManager.prepare(cameraStreamingSetting, microphoneStreamingSetting, streamingProfile);
            streamingManager.setAutoRefreshOverlay(true);
            cpfvLiveFrameview.setListener(this);
            streamingManager.setStreamingSessionListener(sessionListener);
            streamingManager.setStreamStatusCallback(streamStatusCallback);
            streamingManager.setAudioSourceCallback(audioSourceCallback);
            streamingManager.setStreamingPreviewCallback(previewCallback);
            streamingManager.setStreamingStateListener(stateListener);
            // First resume for this session; later returns to the foreground resume again in
            // onStart, and onStop pauses.
            streamingManager.resume();
        } catch (URISyntaxException e) {
            // When the URL is rejected on a first call, streamingManager stays null, so the null
            // checks in onStart, onStop, startStreamingDelayed and stopStreaming all fall through.
            e.printStackTrace();
        }
    }


    /**
     * 直播开始
     */
    @Override
    public void onLiveStart() {
        // Only viewers react; the host's side is driven by the streaming manager's own state.
        if (!isMaster) {
            if (playerController != null) {
                // Setting liveState to 1 only when a player exists keeps it in step with what is
                // on screen; resetting the controller to STATE_IDLE clears whatever play state was
                // set before, and then playback starts.
                liveState = 1;
                playerController.setPlayState(com.dueeeke.videoplayer.player.VideoView.STATE_IDLE);
                if (mVideoView != null) {
                    mVideoView.start();
                }
            }
        }
    }

    /**
     * 直播结束
     */
    @Override
    public void onLiveEnd() {
        // Runs for host and viewers alike and hands off with the same extras that loadLiveDetail
        // and endLive use, then closes this page.
        intent = new Intent(VideoPlayDetailesActivity.this, LiveEndActivity.class);
        intent.putExtra("LiveID", liveId);
        intent.putExtra("IS_MASTER_ONESELF", isMaster);
        startActivity(intent);
        finish();
    }

    /**
     * 直播中断
     */
    @Override
    public void onLiveShutDown() {
        // Viewers only; setupPlayer also calls this for liveState 4, so a viewer who joins after
        // the host left starts paused.
        if (!isMaster) {
            if (playerController != null) {
                playerController.setPlayState(-2);
                if (mVideoView != null) {
                    mVideoView.pause();
                }
            }
        }
    }


    /**
     * 初始化Tab
     */
    private void setupTabs() {
        // Called once, at the end of a successful loadLiveDetail, after liveState is final. The
        // chat tab exists only for liveState 0, 1 or 4, so a replay (3) has two tabs, intro and
        // recommendations, with intro at index 0, while a live broadcast has three with chat
        // first.
        tabTitles = new ArrayList<>();
        tabFragments = new ArrayList<>();
        if (liveState == 0 || liveState == 1 || liveState == 4) {
            tabTitles.add("交流");
            // The fragment is given the broadcast id, and this activity becomes its chatroom
            // listener; that is how onLiveStart, onLiveEnd and onLiveShutDown get called.
            VideoPlayDetailesTabDynamicInteractiveFragment videoPlayDetailesTabDynamicInteractiveFragment = new VideoPlayDetailesTabDynamicInteractiveFragment(this, liveDetail.getId());
            videoPlayDetailesTabDynamicInteractiveFragment.setChatEventListener(this);
            tabFragments.add(videoPlayDetailesTabDynamicInteractiveFragment);
        }
        tabTitles.add("简介");
        tabFragments.add(new VideoPlayDetailesTabDetailesLiveMemoFragment(liveDetail));
        tabTitles.add("推荐");
        tabFragments.add(new VideoPlayDetailesTabDetailesRecommendFragment(this));
        // The adapter reads the two lists directly, so a page count mismatch between them would
        // shift titles against fragments.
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
        // setupWithViewPager creates default tabs from the page titles; removeAllTabs then clears
        // them so the custom-view tabs added in the loop below take their place.
        myTabLayout.setupWithViewPager(myViewpager);
        // A limit of 2 keeps every page of a two- or three-tab set alive, so the chat fragment and
        // its room listener survive while another tab is shown.
        myViewpager.setOffscreenPageLimit(2);
        myTabLayout.removeAllTabs();
        // The listener is set before the tabs are added, so it is already in place when TabLayout
        // selects the first added tab and shows its underline.
        myTabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                myViewpager.setCurrentItem(tab.getPosition());
                // getCustomView is non-null here because every tab left after removeAllTabs gets a
                // custom view in the loop below.
                tab.getCustomView().findViewById(R.id.view_bg).setVisibility(View.VISIBLE);
                // Uses the same liveState test as the tab list above, so the input row shows only
                // when position 0 really is the chat tab.
                if (position == 0 && (liveState == 0 || liveState == 1 || liveState == 4)) {
                    llInPutLayout.setVisibility(View.VISIBLE);
                } else {
                    llInPutLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                tab.getCustomView().findViewById(R.id.view_bg).setVisibility(View.GONE);
            }
        });

        for (int i = 0; i < tabTitles.size(); i++) {
            TabLayout.Tab tabAt = myTabLayout.newTab();
            // Each tab gets its own inflated view; view_bg inside it is the selection marker
            // toggled by the listener above.
            View view = LayoutInflater.from(this).inflate(R.layout.home_live_top_layout_text, null);
            TextView tvText = view.findViewById(R.id.tv_text);
            tvText.setTextColor(getResources().getColor(R.color.white));
            tvText.setText(tabTitles.get(i));
            tvText.setTextSize(15);
            tabAt.setCustomView(view);
            myTabLayout.addTab(tabAt);
        }
        // Page 0 is selected explicitly so the pager and the first tab agree after the tabs were
        // rebuilt.
        myViewpager.setCurrentItem(0);
    }

    /**
     * 初始化播放器
     */
    private void setupPlayer(String url) {
        // Builds the player controls for the current liveState and loads url into the video view.
        // It is reached only through fetchViewAddress, so it runs for viewers of a scheduled or
        // live broadcast and for anyone watching a replay. Components common to all states are
        // added first, the state-specific ones in the switch, and the gesture view last. Playback
        // starts at once only for states 1 and 3.
        playerController = new StandardVideoController(this);
        PrepareView prepareView = new PrepareView(this, this);//准备播放界面
        ImageView thumb = prepareView.findViewById(R.id.thumb);
        Glide.with(this).load(liveDetail.getAllCoverUrl()).into(thumb);
        playerController.setEnableOrientation(true);
        playerController.addControlComponent(prepareView);
        CompleteView completeView = new CompleteView(this);
        playerController.addControlComponent(completeView);
        ErrorView errorView = new ErrorView(this);
        playerController.addControlComponent(errorView);
        TitleView titleView = new TitleView(this);
        playerController.addControlComponent(titleView);

        // Each case adds overlays for its state; state 2 adds nothing, because loadLiveDetail
        // leaves the page before any player is built for that status.
        switch (liveState) {
            case 0://未开播
                LiveNoStartView liveNoStartView = new LiveNoStartView(this);
                ImageView noStark_image = liveNoStartView.findViewById(R.id.iv_image);
                TextView message_time = liveNoStartView.findViewById(R.id.message);
                TextView countdown_time = liveNoStartView.findViewById(R.id.tv_countdown);
                Glide.with(this).load(liveDetail.getAllCoverUrl()).into(noStark_image);
                // The planned start time gets ":00" appended as seconds before parsing, whereas
                // the host branch in loadLiveDetail parses the same value with parseMillisWithFlag
                // instead.
                long currentTime = DateUtil.getCurrentTime();
                long mills = DateUtil.parseMillis(liveDetail.getPlanStartTime() + ":00");
                // A start 90,000 ms in the future runs a 90-second countdown with one tick per
                // second; a past or present start skips the countdown and shows the waiting text
                // straight away.
                if (mills > currentTime) {
                    // A timer created earlier is reused as is, keeping its first duration and
                    // views.
                    if (countDownTimer == null) {
                        countDownTimer = new LiveCountDownTimer(mills - currentTime, 1000, message_time, countdown_time);
                    }
                    countDownTimer.start();
                } else {
                    countdown_time.setVisibility(View.GONE);
                    message_time.setText("直播即将开始，请耐心等待");
                }
                playerController.addControlComponent(liveNoStartView);
                playerController.setPlayState(-3);
                break;
            case 1://未结束直播
                LiveControlView liveControlView = new LiveControlView(this);
                playerController.addControlComponent(liveControlView);
                LiveLeaveView liveLeaveView = new LiveLeaveView(this);
                ImageView noStart_image2 = liveLeaveView.findViewById(R.id.iv_image);
                Glide.with(this).load(liveDetail.getAllCoverUrl()).into(noStart_image2);
                playerController.addControlComponent(liveLeaveView);
                break;
            case 2://直播已结束
                break;
            case 3://回播
                VodControlView vodControlView = new VodControlView(this);//点播控制条
                vodControlView.showBottomProgress(false);
                playerController.addControlComponent(vodControlView);
                break;
            case 4://主动退出
                LiveControlView liveControlView2 = new LiveControlView(this);
                playerController.addControlComponent(liveControlView2);
                LiveLeaveView liveLeaveView2 = new LiveLeaveView(this);
                ImageView noStart_image3 = liveLeaveView2.findViewById(R.id.iv_image);
                Glide.with(this).load(liveDetail.getAllCoverUrl()).into(noStart_image3);
                playerController.addControlComponent(liveLeaveView2);
                // playerController is already assigned above, so this call pauses the viewer right
                // away instead of being ignored.
                onLiveShutDown();
                break;
        }
        // Added last, after every state-specific component.
        GestureView gestureView = new GestureView(this);//滑动控制视图手势
        playerController.addControlComponent(gestureView);
        // Seeking is allowed only for replays; live and not-started states cannot change position.
        playerController.setCanChangePosition(liveState == 3);//可否调整播放进度
        titleView.setTitle(liveDetail.getTitle());
        playerController.setEnableInNormal(false);
        mVideoView.setVideoController(playerController);
        mVideoView.setUrl(url);
        mVideoView.setScreenScaleType(0);
        mVideoView.addOnStateChangeListener(new VideoView.OnStateChangeListener() {
            @Override
            public void onPlayerStateChanged(int playerState) {
            }

            @Override
            public void onPlayStateChanged(int playState) {
            }
        });
        // The player factory is set before any start call below so playback uses the IJK engine
        // from the first frame.
        mVideoView.setPlayerFactory(IjkPlayerFactory.create());
        // States 0 and 4 load the URL without playing; playback for them waits for onLiveStart
        // from the chatroom.
        if (liveState == 1 || liveState == 3) {
            if (mVideoView != null) {
                mVideoView.start();
            }
        }
    }


    private void startStreamingNow() {
        startStreamingDelayed(0);
    }

    /**
     * Posts startStreaming to the background handler after delay ms, for example 2000 ms after an
     * IOERROR. It returns without doing anything if publishing was never prepared. The runnable
     * reads the field when it runs, not when it is posted, and onDestroy quits the looper so
     * pending starts are dropped.
     */
    private void startStreamingDelayed(long delay) {
        if (streamingManager == null) {
            return;
        }
        if (handler != null) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    streamingManager.startStreaming();
                }
            }, delay);
        }
    }


    /**
     * Reacts to the streaming manager's state reports. READY starts the push, STREAMING marks it
     * live, and SHUTDOWN and IOERROR decide on restarts; READY and SHUTDOWN also notify the
     * chatroom. The remaining states are only logged.
     */
    private StreamingStateChangedListener stateListener = new StreamingStateChangedListener() {
        @Override
        public void onStateChanged(StreamingState streamingState, Object o) {
            LogUtils.debug("onStateChanged : " + streamingState.name());
            switch (streamingState) {
                case READY:
                    LogUtils.info("开始直播");
                    // READY is the point from which gestures may reach the camera and the zoom
                    // range is known.
                    streamingStarted = true;
                    maxZoom = streamingManager.getMaxZoom();
                    startStreamingNow();
                    // Each READY sends a start-or-continue message to the room, including READY
                    // reports that follow a pause and resume.
                    ChatroomStartOrContinuous chatroomStartOrContinuous = new ChatroomStartOrContinuous();
                    ChatRoomManager.sendRoomMessageById(chatroomId, chatroomStartOrContinuous);
                    break;
                case CONNECTING:
                    LogUtils.info("连接中");
                    break;
                case STREAMING:
                    LogUtils.info("推流中");
                    isStreaming = true;
                    break;
                case SHUTDOWN:
                    LogUtils.info("直播中断");
                    // A SHUTDOWN while streaming triggers one immediate restart; clearing
                    // isStreaming afterwards means a second SHUTDOWN before STREAMING is reported
                    // again does not restart.
                    if (isStreaming) {
                        startStreamingNow();
                    }
                    isStreaming = false;
                    // The room is told about every SHUTDOWN, whether or not a restart was
                    // attempted.
                    ChatroomShutDown chatroomShutDown = new ChatroomShutDown();
                    ChatRoomManager.sendRoomMessageById(chatroomId, chatroomShutDown);
                    break;
                case IOERROR:
                    LogUtils.info("网络连接失败");
                    // Each IOERROR schedules another attempt 2 seconds later, so repeated failures
                    // retry at that pace without limit.
                    isStreaming = false;
                    startStreamingDelayed(2000);
                    break;
                case DISCONNECTED:
                    LogUtils.info("已经断开连接");
                    break;
                case OPEN_CAMERA_FAIL:
                    LogUtils.info("摄像头打开失败");
                    break;
                case TORCH_INFO:
                    LogUtils.info("开启闪光灯");
                    break;
                // These four states share one log line.
                case INVALID_STREAMING_URL:
                case SENDING_BUFFER_EMPTY:
                case SENDING_BUFFER_FULL:
                case AUDIO_RECORDING_FAIL:
                    LogUtils.info("Invalid streaming url:" + o);
                    break;
                case UNAUTHORIZED_STREAMING_URL:
                    LogUtils.info("Unauthorized streaming url:" + o);
                    break;
                case CAMERA_SWITCHED:
                    // For this state the extra argument carries the current camera id as an
                    // Integer.
                    if (o != null) {
                        LogUtils.debug("current camera id:" + (Integer) o);
                    }
                    break;
                default:
                    break;
            }
        }


    };
    /**
     * Session callbacks for the streaming manager; only the restart callback acts, scheduling its
     * own start 2 seconds later and then returning false.
     */
    private StreamingSessionListener sessionListener = new StreamingSessionListener() {
        @Override
        public boolean onRecordAudioFailedHandled(int code) {
            return false;
        }

        @Override
        public boolean onRestartStreamingHandled(int code) {
            LogUtils.debug("onRestartStreamingHandled");
            startStreamingDelayed(2000);
            return false;
        }

        @Override
        public Camera.Size onPreviewSizeSelected(List<Camera.Size> previewSizeList) {
            return null;
        }

        @Override
        public int onPreviewFpsSelected(List<int[]> fpsList) {
            return -1;
        }
    };
    /**
     * Returns true for every frame without reading the frame data.
     */
    private StreamingPreviewCallback previewCallback = new StreamingPreviewCallback() {
        @Override
        public boolean onPreviewFrame(byte[] bytes, int i, int i1, int i2, int i3, long l) {
            return true;
        }
    };
    private AudioSourceCallback audioSourceCallback = new AudioSourceCallback() {
        @Override
        public void onAudioSourceAvailable(ByteBuffer byteBuffer, int i, long l, boolean b) {

        }
    };
    /**
     * Installed on the manager; each status update posts a runnable to the UI thread, and that
     * runnable has an empty body.
     */
    private StreamStatusCallback streamStatusCallback = new StreamStatusCallback() {
        @Override
        public void notifyStreamStatusChanged(final StreamingProfile.StreamStatus streamStatus) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {

                }
            });

        }
    };

    /**
     * Does nothing when publishing was never prepared; onDestroy calls it before destroying the
     * manager.
     */
    private void stopStreaming() {
        if (streamingManager == null) {
            return;
        }
        streamingManager.stopStreaming();
    }

    /**
     * Builds the DNS setup passed to the streaming profile, with three resolvers in this order: a
     * resolver at a fixed IP address, the HTTP-based DnspodFree resolver, and the device's default
     * resolver.
     */
    private DnsManager buildDnsManager() {
        IResolver adds = AndroidDnsServer.defaultResolver(this);
        Resolver r1 = null;
        try {
            // getByName on a literal IP address only parses the text, without a lookup; if it
            // throws anyway, r1 stays null and is passed in the array as is.
            r1 = new Resolver(InetAddress.getByName("119.29.29.29"));
        } catch (IOException e) {
            e.printStackTrace();
        }
        DnspodFree dnsPod = new DnspodFree();
        DnsManager dnsManager = new DnsManager(NetworkInfo.normal, new IResolver[]{r1, dnsPod, adds});
        return dnsManager;
    }


    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Binds the @BindView fields and the @OnClick handler to this activity's views after the
        // base class has created the screen.
        ButterKnife.bind(this);
    }

    /**
     * 当程序从后台切换到前台，activity生命周期方法执行顺序
     * onRestart--onStart--onResume
     * 当APP从前台到后台是：
     * onPause--onStop
     */
    @Override
    protected void onStart() {
        // Restores the camera and push after the page comes back into view; the first resume
        // happens inside startPublish.
        super.onStart();
        if (streamingManager != null) {
            streamingManager.resume();
        }
    }

    /**
     * activity从激活到被覆盖或者返回到桌面的时候才执行onStop方法
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (streamingManager != null) {
            // Clearing the flag first makes taps and pinches ignored until the next READY after
            // resume.
            streamingStarted = false;
            streamingManager.pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The player follows onResume and onPause, while the streaming manager follows onStart and
        // onStop.
        if (mVideoView != null) {//播放器视频恢复
            mVideoView.resume();
        }


    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mVideoView != null) {//播放器视频暂停
            mVideoView.pause();
        }
    }

    @Override
    protected void onDestroy() {
        // Teardown order: stop the push, destroy the manager, release the player, cancel the
        // countdown so no tick touches views afterwards, quit the looper so delayed streaming
        // starts never run, then unregister from EventBus.
        super.onDestroy();
        stopStreaming();
        if (streamingManager != null) {
            streamingManager.destroy();
        }
        if (mVideoView != null) {//播放器视频释放
            mVideoView.release();
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (handler != null) {
            handler.getLooper().quit();
        }
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
    }

    @Override
    public void onBackPressed() {
        // The player gets the first chance, for example to leave full screen; only if it declines
        // does the activity handle back.
        if (mVideoView == null || !mVideoView.onBackPressed()) {
            super.onBackPressed();
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A single denied entry in the results shows the notice and finishes the page.
        for (int result : grantResults) {
            if (result == PackageManager.PERMISSION_DENIED) {
                ToastUtil.showInfoToast("拒绝权限,设备将不可使用");
                finish();
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is always consumed here. The player handles it first, for example to leave full
        // screen; then the host while live gets the exit confirmation, and everyone else closes
        // directly.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mVideoView != null && mVideoView.onBackPressed()) {
                return true;
            }
            // Same rule as the close button: only a host whose broadcast is live must confirm
            // leaving.
            if (liveState == 1 && isMaster) {
                showExitDialog();
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        // Passes the tap position to the streaming manager once READY has been seen; before that
        // it returns false so the event is not consumed.
        LogUtils.debug("onSingleTapUp X:" + e.getX() + ",Y:" + e.getY());
        if (streamingStarted) {
            streamingManager.doSingleTapUp((int) e.getX(), (int) e.getY());
            return true;
        }
        return false;
    }

    @Override
    public boolean onScale(float factor) {
        if (streamingStarted && streamingManager.isZoomSupported()) {
            // Zoom is the scale factor times maxZoom, clamped to 0..maxZoom. With maxZoom 30,
            // factor 0.5 gives 15, factor 1.4 gives 42 and is cut to 30, and a negative product is
            // raised to 0. The method always returns false.
            zoomValue = (int) (maxZoom * factor);
            zoomValue = Math.min(zoomValue, maxZoom);
            zoomValue = Math.max(0, zoomValue);
            LogUtils.verbose("zoom ongoing, scale: " + zoomValue + ",factor:" + factor + ",maxZoom:" + maxZoom);
            streamingManager.setZoomValue(zoomValue);
        }
        return false;
    }

    @OnClick({R.id.iv_close, R.id.civ_image, R.id.tv_name, R.id.ll_layout_people_info_view, R.id.tv_focus_on, R.id.tv_questions_in, R.id.tv_questions_out, R.id.tv_start_live, 2131297608})
    public void onViewClicked(View view) {
        // One handler serves all views listed in the annotation; ids without a case are ignored.
        switch (view.getId()) {
            case R.id.iv_close:
                // Closing while live as host goes through the exit dialog, which ends the
                // broadcast on the server before leaving.
                if (liveState == 1 && isMaster) {
                    showExitDialog();
                } else {
                    finish();
                }
                break;
            case R.id.civ_image:
            case R.id.tv_name:
            case R.id.ll_layout_people_info_view:
                // The host of a live broadcast cannot open the profile page from the header; in
                // every other case the broadcaster's profile opens.
                if (liveState == 1 && isMaster) {
                    return;
                }
                intent = new Intent(VideoPlayDetailesActivity.this, PeopleInfoDetailes.class);
                intent.putExtra("userid", liveDetail.getUserId());
                startActivity(intent);
                break;
            case R.id.tv_focus_on:
                // Following needs a logged-in user; otherwise the login screen opens and nothing
                // is sent.
                if (!MyApplication.getInstance().isLoggedIn()) {
                    startActivity(new Intent(this, LoginActivity.class));
                    return;
                }
                followUser();
                break;
            case R.id.tv_questions_in:
            case R.id.tv_questions_out:
                if (!MyApplication.getInstance().isLoggedIn()) {
                    startActivity(new Intent(this, LoginActivity.class));
                    return;
                }
                // Both send buttons send the same text: trimmed, then stripped of line breaks, so
                // " hi\nthere " becomes "hithere", posted to the broadcast's chatroom.
                TextMessage sendData = TextMessage.obtain(etContent.getText().toString().trim().replace("\n", ""));
                //发送聊天消息
                ChatRoomManager.sendRoomMessageById(chatroomId, sendData);
                // Clearing the field runs the text watcher again, which disables both send
                // buttons.
                etContent.setText("");
                CommonUtils.hideKeyboard(etContent);
                break;
            case R.id.tv_start_live:
                fetchPushAddress();
                break;
        }
    }

    /**
     * Installs the keyboard listener and the input watcher. Empty text disables both send buttons,
     * and any text enables them. The remaining-characters counter shows only once the input wraps
     * to three or more lines and counts down from 100.
     */
    private void setupTextWatcher() {
        setupKeyboardListener();
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!TextUtils.isEmpty(editable)) {
                    tvQuestionsIn.setEnabled(true);
                    tvQuestionsOut.setEnabled(true);
                    // getLineCount counts lines as laid out, so long text that wraps counts as
                    // several lines even without line breaks.
                    int count = etContent.getLineCount();
                    int textLength = editable.toString().length();

                    // For example, three lines holding 120 characters show -20 in red with a
                    // toast, while 80 characters show 20 in gray.
                    if (count >= 3) {
                        tvTextNum.setVisibility(View.VISIBLE);
                        tvTextNum.setText("" + (100 - textLength));
                        if (textLength <= 100) {
                            tvTextNum.setTextColor(getResources().getColor(R.color.home_text_gray));
                        } else {
                            tvTextNum.setTextColor(getResources().getColor(R.color.red_color));
                            ToastUtil.showInfoToast("已超出最大字数限制");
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

    private void setupKeyboardListener() {
        // 设置观察者监听软键盘是否关闭
        KeyboardUtils.setKeyboardListener(this, new KeyboardUtils.KeyboardListener() {
            // The keyboard decides which send button is shown: the out button while it is up, the
            // in button while it is down.
            @Override
            public void onKeyboardShown(int keyboardHeight) {
                tvQuestionsIn.setVisibility(View.GONE);
                tvQuestionsOut.setVisibility(View.VISIBLE);
                // The counter comes back with the keyboard only when the text already has three or
                // more lines, matching the watcher's rule.
                int it = etContent.getLineCount();
                if (it >= 3) {
                    tvTextNum.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onKeyboardHidden(int keyboardHeight) {
                // Hiding the keyboard always hides the counter, whatever the length.
                tvQuestionsIn.setVisibility(View.VISIBLE);
                tvQuestionsOut.setVisibility(View.GONE);
                tvTextNum.setVisibility(View.GONE);
            }
        });
    }

    @org.greenrobot.eventbus.Subscribe
    public void onEventMainThread(Object event) {
        // Subscribed to Object, so it receives every posted event and filters for EventBusMsg.
        // With no thread mode given, EventBus calls it on the posting thread.
        if (event instanceof EventBusMsg) {
            EventBusMsg msg = (EventBusMsg) event;
            // Finishes when from and to both name this class, or both name
            // ImageTextLiveDetailesActivity; initView posts the first pair when a new page of this
            // kind opens.
            if ((msg.from.equals(VideoPlayDetailesActivity.class.getSimpleName()) && msg.to.equals(VideoPlayDetailesActivity.class.getSimpleName())) || (msg.from.equals(ImageTextLiveDetailesActivity.class.getSimpleName()) && msg.to.equals(ImageTextLiveDetailesActivity.class.getSimpleName()))) {
                finish();
            }
        }
    }

    /**
     * 查询直播详情
     */
    public void loadLiveDetail() {
        // Loads the broadcast detail and sets up the whole screen from it. Status 0 or 1 splits by
        // role: the host gets the not-started layout with countdown and start button, and viewers
        // get the player, behind the pay check. Status 2 hands off to LiveEndActivity. Status 3 is
        // a replay, shown in the player after the same pay check. Tabs are built afterwards for
        // every status except 2.
        loadingDialog.show();
        // paramMap is shared by every request method here, so each one clears it first.
        paramMap.clear();
        paramMap.put("id", Integer.toString(liveId));
        // The task status goes along only while the daily task is pending; a successful load shows
        // a toast and clears the flag, so later loads do not send it.
        if (TaskState.dailyTaskPending) {
            paramMap.put("taskStatus", Integer.toString(TaskState.taskStatus));
        }
        ProtocolHelp.getInstance(this)
                .protocolHelp(paramMap, "/broadcast/broadcastDetail", ProtocolManager.HttpMethod.GET, LiveDetailesBean.class, new ProtocolHelp.HttpCallBack() {
                    @Override
                    public void fail(String message, int status) {
                        loadingDialog.dismiss();
                        // Only this exact message switches to the network error layout; any other
                        // failure shows a toast and leaves the screen as it was.
                        if (TextUtils.equals("请检查网络连接", message)) {
                            setNetworkLayoutVisible(true);
                        } else {
                            ToastUtil.showInfoToast(message);
                        }
                    }

                    @Override
                    public void success(Object o) {
                        setNetworkLayoutVisible(false);
                        loadingDialog.dismiss();
                        LiveDetailesBean bean = (LiveDetailesBean) o;
                        if (TaskState.dailyTaskPending) {
                            ToastUtil.showInfoToast("今日浏览任务已完成");
                            TaskState.dailyTaskPending = false;
                        }
                        if (bean != null) {
                            liveDetail = bean.getData();
                            // A response without data leaves the screen unbuilt, with no tabs or
                            // player.
                            if (liveDetail == null) return;
                            // User ids are compared as ints; the result decides preview versus
                            // player and whether the follow button shows.
                            isMaster = (liveDetail.getUserId() == MyApplication.getInstance().getUserId());//是否是自己
                            chatroomId = liveDetail.getId();//房间id
                            LiveDetailesBean.DataBean.UserBean user = liveDetail.getUser();
                            if (user != null) {
                                tvName.setText(user.getUsernick());
                                Glide.with(VideoPlayDetailesActivity.this)
                                        .load(user.getHeadPortrait())
                                        .apply(new com.bumptech.glide.request.RequestOptions()
                                                .error(R.mipmap.touxiang_mr)
                                                .placeholder(R.mipmap.touxiang_mr))
                                        .into(civImage);
                            }
                            //关注和标题
                            if (isMaster) {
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
                            tvPeopleNum.setText(CommonUtils.formatNumber(String.valueOf(liveDetail.getWatchNumbers())) + "观看");
                            //根据直播状态设置播放器
                            if (liveDetail.getLiveStatus() == 0 || liveDetail.getLiveStatus() == 1) {
                                // For the host, liveState is set from the status here; the viewer
                                // branch may override it with 4.
                                liveState = liveDetail.getLiveStatus() == 1 ? 1 : 0;
                                if (isMaster == true) {//主播本人
                                    Glide.with(VideoPlayDetailesActivity.this).load(liveDetail.getAllCoverUrl()).into(ivLiveNoStartThumb);
                                    mVideoView.setVisibility(View.GONE);
                                    cpfvLiveFrameview.setVisibility(View.GONE);
                                    rlLiveNoStartLayout.setVisibility(View.VISIBLE);
                                    long currentTimeMillis = System.currentTimeMillis();
                                    // When the planned start has passed, the start button appears
                                    // at once; otherwise the countdown's onFinish reveals it.
                                    long dateTimeCurrentTimeMillis = DateUtil.parseMillisWithFlag(liveDetail.getPlanStartTime(), true);
                                    if (dateTimeCurrentTimeMillis > currentTimeMillis) {
                                        if (countDownTimer == null) {
                                            countDownTimer = new LiveCountDownTimer(dateTimeCurrentTimeMillis - currentTimeMillis, 1000);
                                        }
                                        countDownTimer.start();
                                    } else {
                                        tvCountdown.setVisibility(View.GONE);
                                        tvNoStartMessage.setText("已到开播时间，快来分享您的心得吧");
                                        tvStartLive.setVisibility(View.VISIBLE);
                                    }
                                    //判断主播是否已经结束直播退出
                                    if (liveDetail.getQuitStatus() == 1) {
                                        // Reached when quitStatus is 1: a host who left earlier
                                        // goes straight back to fetching the push address, without
                                        // pressing start.
                                        fetchPushAddress();
                                    }
                                } else {//其他人
                                    // A viewer sees a broadcast whose host left as state 4, which
                                    // gets live controls but starts paused.
                                    if (liveDetail.getQuitStatus() == 1) {
                                        liveState = 4;
                                    } else {
                                        liveState = liveDetail.getLiveStatus() == 1 ? 1 : 0;
                                    }
                                    mVideoView.setVisibility(View.VISIBLE);
                                    cpfvLiveFrameview.setVisibility(View.GONE);
                                    rlLiveNoStartLayout.setVisibility(View.GONE);
                                    // A broadcast with a non-zero lock price that this user has
                                    // not paid for (livePay 0) opens the pay dialog; for example
                                    // lockPay 10 and livePay 0 shows the dialog, and any paid or
                                    // free case fetches the play address.
                                    if (liveDetail.getLivePay() == 0 && liveDetail.getLockPay() != 0) {
                                        showPayDialog();
                                    } else {
                                        fetchViewAddress();
                                    }
                                }
                            } else if (liveDetail.getLiveStatus() == 2) {//直播已结束
                                // Returns before setupTabs, so an ended broadcast never builds
                                // tabs or a player.
                                liveState = 2;
                                intent = new Intent(VideoPlayDetailesActivity.this, LiveEndActivity.class);
                                intent.putExtra("LiveID", liveId);
                                intent.putExtra("IS_MASTER_ONESELF", isMaster);
                                startActivity(intent);
                                finish();
                                return;
                            } else if (liveDetail.getLiveStatus() == 3) {//回播
                                // Replays skip the host check; the owner also watches through the
                                // player behind the same pay rule.
                                liveState = 3;
                                mVideoView.setVisibility(View.VISIBLE);
                                cpfvLiveFrameview.setVisibility(View.GONE);
                                rlLiveNoStartLayout.setVisibility(View.GONE);
                                if (liveDetail.getLivePay() == 0 && liveDetail.getLockPay() != 0) {
                                    showPayDialog();
                                } else {
                                    fetchViewAddress();
                                }

                            }
                            // Runs for every status except 2; a status outside 0 to 3 leaves
                            // liveState at its previous value and gets the tabs for that value.
                            setupTabs();
                        }
                    }
                });

    }

    /**
     * 开始直播
     */
    public void fetchPushAddress() {
        // Asks the server for the push address that belongs to the broadcast's stream key; on
        // success the address goes to startLive, which passes it to startPublish. It is called
        // from the start button and from loadLiveDetail when the host had left.
        loadingDialog.show();
        paramMap.clear();
        paramMap.put("streamKey", liveDetail.getStreamKey());
        ProtocolHelp.getInstance(this)
                .protocolHelp(paramMap, "/broadcast/getPushFlow", ProtocolManager.HttpMethod.GET, LiveKeyAddressBean.class, new ProtocolHelp.HttpCallBack() {
                    @Override
                    public void fail(String message, int status) {
                        loadingDialog.dismiss();
                        ToastUtil.showInfoToast(message);
                    }

                    @Override
                    public void success(Object o) {
                        loadingDialog.dismiss();
                        LiveKeyAddressBean bean = (LiveKeyAddressBean) o;
                        if (bean != null) {
                            LiveKeyAddressBean.DataBean data = bean.getData();
                            if (data != null) {
                                // getAll is the full push URL handed through startLive to
                                // setPublishUrl.
                                startLive(data.getAll());
                            }
                        }
                    }
                });

    }

    /**
     * 结束直播
     */
    public void endLive() {
        // Reached only from the exit dialog's confirm button. On success it opens LiveEndActivity
        // and finishes, so the push stops in onDestroy; on failure a toast shows and the broadcast
        // goes on.
        loadingDialog.show();
        paramMap.clear();
        paramMap.put("id", Integer.toString(liveId));
        ProtocolHelp.getInstance(this)
                .protocolHelp(paramMap, "/broadcast/endBroadcast", ProtocolManager.HttpMethod.GET, StartLiveBean.class, new ProtocolHelp.HttpCallBack() {
                    @Override
                    public void fail(String message, int status) {
                        loadingDialog.dismiss();
                        ToastUtil.showInfoToast(message);
                    }

                    @Override
                    public void success(Object o) {
                        loadingDialog.dismiss();
                        StartLiveBean startLiveBean = (StartLiveBean) o;
                        // A null parsed body is treated like no answer: the page stays open.
                        if (startLiveBean != null) {
                            intent = new Intent(VideoPlayDetailesActivity.this, LiveEndActivity.class);
                            intent.putExtra("LiveID", liveId);
                            intent.putExtra("IS_MASTER_ONESELF", isMaster);
                            startActivity(intent);
                            finish();
                        }
                    }
                });

    }


    /**
     * 用户关注
     */
    public void followUser() {
        // Toggles the follow state from the locally known value: already following sends type 1
        // with status 0, otherwise type 0.
        loadingDialog.show();
        paramMap.clear();
        paramMap.put("followId", Integer.toString(liveDetail.getUserId()));
        if (liveDetail.getLiveFollow() == 1) {
            paramMap.put("type", Integer.toString(1));
            paramMap.put("status", Integer.toString(0));
        } else {
            paramMap.put("type", Integer.toString(0));
        }
        ProtocolHelp.getInstance(this)
                .protocolHelp(paramMap, "/gaoShOu/insertFollow", ProtocolManager.HttpMethod.POST, FocusOnBean.class, new ProtocolHelp.HttpCallBack() {
                    @Override
                    public void fail(String message, int status) {
                        loadingDialog.dismiss();
                        ToastUtil.showInfoToast(message);
                    }

                    @Override
                    public void success(Object o) {
                        loadingDialog.dismiss();
                        FocusOnBean bean = (FocusOnBean) o;
                        if (bean != null) {
                            // Response status 1 or 2 shows the broadcaster as followed; any other
                            // status shows them as not followed. The local flag is updated to
                            // match, so the next tap sends the opposite request.
                            if (bean.getStatus() == 1 || bean.getStatus() == 2) {
                                ToastUtil.showSuccessToast(bean.getMessage());
                                tvFocusOn.setText("已关注");
                                tvFocusOn.setSelected(true);
                                liveDetail.setLiveFollow(1);
                            } else {
                                ToastUtil.showInfoToast(bean.getMessage());
                                tvFocusOn.setText("关注");
                                tvFocusOn.setSelected(false);
                                liveDetail.setLiveFollow(0);
                            }
                        }
                    }
                });

    }

    /**
     * 开始直播
     */
    public void startLive(String protocolHelp) {
        // Tells the server the broadcast begins, then publishes to the push address that
        // fetchPushAddress obtained; on failure nothing changes on screen.
        loadingDialog.show();
        paramMap.clear();
        paramMap.put("id", Integer.toString(liveId));
        ProtocolHelp.getInstance(this)
                .protocolHelp(paramMap, "/broadcast/beginBroadcast", ProtocolManager.HttpMethod.GET, StartLiveBean.class, new ProtocolHelp.HttpCallBack() {
                    @Override
                    public void fail(String message, int status) {
                        loadingDialog.dismiss();
                        ToastUtil.showInfoToast(message);
                    }

                    @Override
                    public void success(Object o) {
                        loadingDialog.dismiss();
                        StartLiveBean startLiveBean = (StartLiveBean) o;
                        if (startLiveBean != null) {
                            // liveState must be 1 before publishing so the close button and back
                            // key ask for confirmation from then on.
                            liveState = 1;
                            startPublish(protocolHelp);
                        }
                    }
                });

    }


    /**
     * 观看直播接口
     */
    public void fetchViewAddress() {
        // Fetches the play addresses: replays (liveState 3) play the file name field, every other
        // state plays the RTMP URL. It is called from loadLiveDetail and again after a successful
        // payment.
        loadingDialog.show();
        paramMap.clear();
        paramMap.put("id", Integer.toString(liveId));
        ProtocolHelp.getInstance(this)
                .protocolHelp(paramMap, "/broadcast/viewBroadcast", ProtocolManager.HttpMethod.GET, UserLookLiveAddressBean.class, new ProtocolHelp.HttpCallBack() {
                    @Override
                    public void fail(String message, int status) {
                        loadingDialog.dismiss();
                        ToastUtil.showInfoToast(message);
                    }

                    @Override
                    public void success(Object o) {
                        loadingDialog.dismiss();
                        UserLookLiveAddressBean bean = (UserLookLiveAddressBean) o;
                        if (bean != null) {
                            UserLookLiveAddressBean.DataBean data = bean.getData();
                            if (data != null) {
                                if (liveState == 3) {
                                    setupPlayer(data.getFname());
                                } else {
                                    setupPlayer(data.getRtmpPlayURL());
                                }
                            }
                        }
                    }
                });

    }


    /**
     * 直播倒计时
     */
    class LiveCountDownTimer extends CountDownTimer {
        /**
         * Set only by the four-argument constructor, which setupPlayer uses for viewers; the
         * two-argument constructor leaves them null and is used for the host, whose views are
         * activity fields. isMaster picks between the two sets in onTick and onFinish.
         */
        TextView messageView;
        TextView countdownView;

        public LiveCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        public LiveCountDownTimer(long millisInFuture, long countDownInterval, TextView messageText, TextView countdownText) {
            super(millisInFuture, countDownInterval);
            this.messageView = messageText;
            this.countdownView = countdownText;
        }

        @Override
        public void onFinish() {
            // When the countdown ends, the host is offered the start button, while viewers only
            // see the waiting text until onLiveStart starts playback.
            if (isMaster == true) {//主播本人
                tvCountdown.setVisibility(View.GONE);
                tvStartLive.setVisibility(View.VISIBLE);
                tvNoStartMessage.setText("已到开播时间，快来分享您的心得吧");
            } else {
                countdownView.setVisibility(View.GONE);
                messageView.setText("直播即将开始，请耐心等待");
            }

        }

        @Override
        public void onTick(long millisUntilFinished) {
            // The time left is split into days, hours, minutes and seconds by subtracting the
            // larger units. For 90,061,000 ms: 1 day, 25 - 24 = 1 hour, 1501 - 1440 - 60 = 1
            // minute, and 90061 - 86400 - 3600 - 60 = 1 second.
            long day = millisUntilFinished / (1000 * 60 * 60 * 24);
            long hour = (millisUntilFinished / (1000 * 60 * 60)) - (day * 24);
            long minute = (millisUntilFinished / (1000 * 60)) - (day * 24 * 60) - (hour * 60);
            long second = (millisUntilFinished / 1000) - (day * 24 * 60 * 60) - (hour * 60 * 60) - (minute * 60);
            if (isMaster == true) {//主播本人
                tvCountdown.setText("倒计时：" + day + "天" + hour + "小时" + minute + "分" + second + "秒");
            } else {
                countdownView.setText("倒计时：" + day + "天" + hour + "小时" + minute + "分" + second + "秒");
            }
        }
    }

    /**
     * 退出直播Dialog
     */
    public void showExitDialog() {
        // Shown only to a host whose broadcast is live. Cancel just closes the dialog; confirm
        // closes it and calls endLive. The dialog can be dismissed with back or by touching
        // outside.
        dialog = new AlertDialog.Builder(this, R.style.Dialog_Transparent_Theme).create();
        dialog.show();
        // The content view is set after show, and the buttons below are looked up in the dialog
        // after that call, so this order has to stay.
        dialog.getWindow().setContentView(R.layout.layout_live_exit_dialog);
        dialog.setCancelable(true);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
        // Clearing these flags lets the dialog window take focus and show the soft keyboard that
        // the input mode below asks for.
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        dialog.findViewById(R.id.tv_cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.tv_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                endLive();
            }
        });
    }

    /**
     * 支付观看Dialog
     */
    public void showPayDialog() {
        // Guards paid content: cancel leaves the page entirely, and confirm opens login for
        // logged-out users or calls payLive otherwise. It cannot be dismissed with back, so the
        // user must choose.
        dialog = new AlertDialog.Builder(this, R.style.Dialog_Transparent_Theme).create();
        dialog.show();
        dialog.getWindow().setContentView(R.layout.layout_live_pay_look_dialog);
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        TextView tvContent = dialog.findViewById(R.id.tv_content);
        // The price shown is the broadcast's lockPay, the same value tested before the dialog
        // opened.
        tvContent.setText("确认支付" + liveDetail.getLockPay() + "高手币查看吗？");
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
                // After a login the dialog is still open, so the user has to press confirm again
                // to pay.
                if (!MyApplication.getInstance().isLoggedIn()) {
                    startActivity(new Intent(VideoPlayDetailesActivity.this, LoginActivity.class));
                } else {
                    payLive();
                }
            }
        });
    }

    /**
     * 支付高手币观看直播
     */
    public void payLive() {
        // Pays for this broadcast with a JSON body: aid is the broadcast id, type is 0, and
        // toUserId is the logged-in user. On success it marks the local detail as paid, fetches
        // the play address and closes the dialog; on failure the dialog stays and a toast shows.
        loadingDialog.show();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("aid", liveId);
            jsonObject.put("type", 0);
            jsonObject.put("toUserId", MyApplication.getInstance().getUserId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // If a put above failed, the body holds only the fields added before the failure.
        String body = jsonObject.toString();
        ProtocolHelp.getInstance(this)
                .protocolHelp(body, "/livePay/livePay", ProtocolManager.HttpMethod.POST, SuccessfulBean.class, new ProtocolHelp.HttpCallBack() {
                    @Override
                    public void fail(String message, int status) {
                        loadingDialog.dismiss();
                        ToastUtil.showInfoToast(message);
                    }

                    @Override
                    public void success(Object o) {
                        loadingDialog.dismiss();
                        SuccessfulBean bean = (SuccessfulBean) o;
                        if (bean != null) {
                            ToastUtil.showSuccessToast("支付成功");
                            // Updating livePay keeps the local detail consistent with the payment
                            // for later checks in this activity.
                            liveDetail.setLivePay(1);
                            fetchViewAddress();
                            // Dismisses whatever dialog the field holds at this point, which is
                            // the pay dialog when it was the last one shown.
                            dialog.dismiss();
                        }
                    }
                });

    }
}
