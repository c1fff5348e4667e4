/*
 * Hosts the main tab screen: a bottom bar switches among lazily created fragments kept inside the
 * content frame, and a set of dialogs covers the usage agreement, daily tasks, app updates, live
 * reconnection and choosing what to publish. On every resume it asks the server for the newest
 * version code and, when the user is logged in, for an ongoing live broadcast of that user. Each
 * server call goes through ProtocolHelp with the inherited paramMap, which every request clears
 * before filling, and reports back through fail/success callbacks. The field dialog is shared by
 * four dialog builders, while taskDialog and updateDialog each have their own field. An AsyncTask
 * downloads an update package to external storage, checks that its package name matches this app,
 * and then hands it to the system installer.
 */
package com.zennorel.masterleague;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.PowerManager;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.zennorel.masterleague.activity.CreatVideoLiveActivity;
import com.zennorel.masterleague.activity.CreateDynamicActivity;
import com.zennorel.masterleague.activity.LoginActivity;
import com.zennorel.masterleague.activity.MasterInRemindOneActivity;
import com.zennorel.masterleague.activity.MyIntegralActivity;
import com.zennorel.masterleague.activity.SendEssayActivity;
import com.zennorel.masterleague.activity.SignupSelectActivity;
import com.zennorel.masterleague.activity.VideoPlayDetailesActivity;
import com.zennorel.masterleague.activity.XieYiActivity;
import com.zennorel.masterleague.base.BaseActivity;
import com.zennorel.masterleague.bean.AgreementBean;
import com.zennorel.masterleague.bean.CertificationStatusBean;
import com.zennorel.masterleague.bean.DayNumBean;
import com.zennorel.masterleague.bean.EventBusMsg;
import com.zennorel.masterleague.bean.HomeLiveVideoAllBean;
import com.zennorel.masterleague.bean.SuccessfulBean;
import com.zennorel.masterleague.bean.VersionCodeBean;
import com.zennorel.masterleague.fragment.HomeCourseFragment;
import com.zennorel.masterleague.fragment.HomeDynamicFragment;
import com.zennorel.masterleague.fragment.HomeEssayFragment;
import com.zennorel.masterleague.fragment.HomeMasterFragment;
import com.zennorel.masterleague.fragment.HomeMessageFragment;
import com.zennorel.masterleague.fragment.HomeMineFragment;
import com.zennorel.masterleague.fragment.HomePageFragment;
import com.zennorel.masterleague.request.ProtocolHelp;
import com.zennorel.masterleague.request.ProtocolManager;
import com.zennorel.masterleague.utils.BitmapBlurUtils;
import com.zennorel.masterleague.utils.CommonUtils;
import com.zennorel.masterleague.utils.TaskState;
import com.zennorel.masterleague.utils.player.PlayerUtil;
import com.zennorel.masterleague.utils.toast.LinkMovementHelper;
import com.zennorel.masterleague.utils.toast.PermissionRequest;
import com.zennorel.masterleague.utils.toast.SpanTextBuilder;
import com.zennorel.masterleague.utils.toast.ToastUtil;
import com.zennorel.masterleague.view.CircleImageView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Objects;

/**
 * Being an EventBus subscriber, this activity must stay registered only between initView and
 * onDestroy, and it reacts to messages addressed to it by other screens.
 */
public class MainActivity extends BaseActivity {

    @BindView(R.id.tab_home)
    TextView tabHome;
    @BindView(R.id.tab_live)
    TextView tabLive;
    @BindView(R.id.tab_send)
    ImageView tabSend;
    @BindView(R.id.tab_essay)
    TextView tabEssay;
    @BindView(R.id.tab_course)
    TextView tabCourse;
    @BindView(R.id.tab_message)
    TextView tabMessage;
    @BindView(R.id.tab_master)
    TextView tabMaster;
    @BindView(R.id.tab_mine)
    TextView tabMine;
    @BindView(R.id.contentlayout)
    FrameLayout contentlayout;

    /**
     * Created on the first selectTab call and reused afterwards; each tab switch begins a new
     * transaction from it.
     */
    private FragmentManager fragmentManager;
    /**
     * Holds the transaction of the tab switch in progress, because showTabFragment adds or shows
     * fragments through this field rather than through a parameter.
     */
    private FragmentTransaction fragmentTransaction;
    /**
     * Each fragment field stays null until its tab is first opened, and later switches hide or
     * show that same instance instead of recreating it.
     */
    private HomePageFragment homeFragment;
    private HomeDynamicFragment dynamicFragment;
    private HomeEssayFragment essayFragment;
    private HomeCourseFragment courseFragment;
    private HomeMessageFragment messageFragment;
    private HomeMasterFragment masterFragment;
    private HomeMineFragment mineFragment;

    /**
     * Static, so its value outlives this instance; selectTab compares it with the new index to
     * release the list player when the user leaves tab 5.
     */
    public static int lastTab;
    /**
     * Starts at -1 so the first selectTab(0) passes the same-tab guard and actually builds the
     * home fragment.
     */
    private int currentTab = -1;
    /**
     * Shared by the agreement, audit-failed, register-day and live-reconnect dialogs;
     * captureScreenBlur also reads it, so it only works while this field holds the register-day
     * dialog.
     */
    private AlertDialog dialog;
    private Intent intent;
    private AlertDialog taskDialog;
    private AlertDialog updateDialog;
    /**
     * Assigned in downloadApk before the task starts, because the task's onPreExecute,
     * onProgressUpdate and onPostExecute all use this field directly.
     */
    private ProgressDialog progressDialog;
    /**
     * File name used both when writing the download and when reopening it for the package check
     * and install, so the two paths always match.
     */
    String apkFileName = "MasterUnion.apk";
    /**
     * Zero until the first back press, so that first press is always far more than 2000 ms after
     * it and only shows the toast.
     */
    private long lastBackPressTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        // Home is shown before any dialog appears, so the first tab is already in place behind
        // whichever dialog opens next.
        selectTab(0);
        EventBus.getDefault().register(this);

        // A user who has not yet agreed sees the agreement dialog first; its agree button opens
        // the task dialog itself, so either branch leads to the task dialog once the user agrees.
        if (!MyApplication.getInstance().isAgreeAgreement()) {
            showAgreementDialog();
        } else {
            showTaskDialog();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters to match the register call in initView, so that events posted later do not
        // reach this finished activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Subscribes with EventBus's default thread mode; every posted object arrives here, and
     * anything that is not an EventBusMsg is ignored.
     */
    @Subscribe
    public void onEventMainThread(Object msg) {
        if (msg instanceof EventBusMsg) {
            EventBusMsg msgObj = (EventBusMsg)msg;
            // Since && binds tighter than ||, this reads as (AccountSettingActivity to
            // MainActivity) or (HomeMineFragment to MainActivity); from and to must be non-null,
            // because equals is called on them.
            if (msgObj.from.equals("AccountSettingActivity") && msgObj.to.equals("MainActivity") ||
                    msgObj.from.equals("HomeMineFragment") && msgObj.to.equals("MainActivity")) {
                // Returns to tab 0 and resets the home fragment's pager to its first page; the
                // null check covers the case where the home fragment has not been created yet.
                selectTab(0);
                if (homeFragment != null) {
                    homeFragment.myViewpager.setCurrentItem(0);
                }
                // After the account-related change it asks the application to fetch a new token
                // through fetchRongToken.
                MyApplication.getInstance().fetchRongToken();
            } else if (msgObj.from.equals("MyIntegralActivity") && msgObj.to.equals("MainActivity")) {
                selectTab(0);
                // The integral screen can ask for the publish-type chooser, which itself first
                // loads the user's extra info from the server.
                if (msgObj.isShowCreateTypeDialog) {
                    showCreateTypeDialog();
                }
            }
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener2() {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {

            // Two presses within 2000 ms send the app to the launcher; for example, presses at
            // 10,000 and 11,500 ms (gap 1,500) go home, while a second press at 12,500 ms (gap
            // 2,500) only shows the toast again and resets the timer.
            if (System.currentTimeMillis() - lastBackPressTime > 2000) {
                ToastUtil.showInfoToast("再按一次退出程序！");
                lastBackPressTime = System.currentTimeMillis();
            } else {
                // 主动回到Home，后台运行
                Intent intent = new Intent(Intent.ACTION_MAIN);
                // An ACTION_MAIN intent with CATEGORY_HOME brings up the launcher, so this
                // activity moves to the background without being finished.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addCategory(Intent.CATEGORY_HOME);
                startActivity(intent);
            }
            // Returning true consumes the back key, so the default behaviour of finishing the
            // activity never runs.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so returning from the background checks the version again and the
        // update dialog can reappear.
        checkAppVersion();
        if (MyApplication.getInstance().isLoggedIn()) {
            // Only a logged-in user has an id to query for an ongoing live broadcast.
            fetchOngoingLive();
        }
    }

    /*检查版本号是否一致*/
    public void checkAppVersion() {
        // Sends no parameters; the success path compares the server's version code with the
        // installed one, so an equal or lower server code does nothing.
        paramMap.clear();
        ProtocolHelp.getInstance(this).protocolHelp(paramMap, "/projectVersion/getProjectVersion", ProtocolManager.HttpMethod.POST, VersionCodeBean.class, new ProtocolHelp.HttpCallBack() {
            @Override
            public void fail(String msg, int code) {
            }

            @Override
            public void success(Object response) {
                VersionCodeBean bean = (VersionCodeBean)response;
                if (bean != null) {
                    VersionCodeBean.DataBean data = bean.getData();
                    // getData() is used without a null check, so this branch assumes the response
                    // always carries data; for example, server code 12 against a local code of 11
                    // opens the update dialog.
                    if (data.getCode() > CommonUtils.getVersionCode()) {
                        //有新版本,显示更新弹窗
                        showUpdateDialog(data.getVersioncontent(), data.getVersionurl());
                        //检查权限
                        PermissionRequest.with(MainActivity.this).add(Manifest.permission.READ_EXTERNAL_STORAGE).add(Manifest.permission.WRITE_EXTERNAL_STORAGE).request();
                    }
                }
            }
        });
    }

    /**
     * The essay and home buttons both open tab 0; live, course, master, message and mine map to
     * indexes 1, 5, 3, 2 and 4, and send opens the publish chooser instead of a tab.
     */
    @OnClick({R.id.tab_essay, R.id.tab_home, R.id.tab_course, R.id.tab_message, R.id.tab_master, R.id.tab_mine, R.id.tab_live, R.id.tab_send})
    public void onViewClicked(final View view) {

        switch (view.getId()) {
            case R.id.tab_essay:
                // Each tab button plays a 500 ms pulse animation before switching; only home and
                // essay add a 50 ms delay.
                YoYo.with(Techniques.Pulse).duration(500L).delay(50L).playOn(tabEssay);
                selectTab(0);
                break;
            case R.id.tab_home:
                YoYo.with(Techniques.Pulse).duration(500L).delay(50L).playOn(tabHome);
                selectTab(0);
                break;
            case R.id.tab_live:
                YoYo.with(Techniques.Pulse).duration(500L).playOn(tabLive);
                // Live sets TaskState to false while send, message and mine set it to true; home,
                // essay, course and master leave it unchanged.
                TaskState.setState(false);
                selectTab(1);
                // selectTab clears every tab's selection through hideAllFragments and sets only
                // five tabs back, so tabCourse is marked selected here by the caller.
                tabLive.setSelected(true);
                break;
            case R.id.tab_send:
                // A guest pressing send goes to the login screen, and no chooser is shown.
                if(MyApplication.getInstance().isLoggedIn()){
                    TaskState.setState(true);
                    showCreateTypeDialog();
                }else{
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;

            case R.id.tab_course:
                YoYo.with(Techniques.Pulse).duration(500L).playOn(tabCourse);
                selectTab(5);
                tabCourse.setSelected(true);
                break;
            case R.id.tab_master:
                YoYo.with(Techniques.Pulse).duration(500L).playOn(tabMaster);
                // The pulse plays before the login check, so a guest still sees the animation
                // before being sent to the login screen.
                if(MyApplication.getInstance().isLoggedIn()){
                    selectTab(3);
                    tabMaster.setSelected(true);
                }else{
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;
            case R.id.tab_message:
                YoYo.with(Techniques.Pulse).duration(500L).playOn(tabMessage);
                if(MyApplication.getInstance().isLoggedIn()){
                    TaskState.setState(true);
                    selectTab(2);
                    tabMessage.setSelected(true);
                }else{
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;
            case R.id.tab_mine:
                YoYo.with(Techniques.Pulse).duration(500L).playOn(tabMine);
                if(MyApplication.getInstance().isLoggedIn()){
                    TaskState.setState(true);
                    selectTab(4);
                    tabMine.setSelected(true);
                }else{
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;
            default:
                break;
        }
    }

    //Tab切换control
    private void selectTab(int index) {
        // Picking the tab that is already shown does nothing, which also keeps the fragments from
        // being hidden and shown again for no reason.
        if (currentTab != index) {
            //获取碎片管理者
            if (fragmentManager == null) {
                fragmentManager = getSupportFragmentManager();
            }
            //获取更改碎片的操作者对象
            fragmentTransaction = fragmentManager.beginTransaction();
            // currentTab is updated before the fragment work, so it already holds the new index
            // when showTabFragment runs.
            currentTab = index;
            //隐藏所有碎片
            hideAllFragments(fragmentTransaction);
            //显示指定下标碎片,采用显示，隐藏而不采用框架替换方式数据保存不丢失
            showTabFragment(index);
            //提交操作
            fragmentTransaction.commitAllowingStateLoss();
            //设置tab颜色
            tabHome.setSelected(index == 0);
            // Typeface style 1 is bold and 0 is normal, so only the active tab's label is bold;
            // course and essay labels are not restyled here.
            tabHome.setTypeface(null, index == 0 ? 1 : 0);

            tabLive.setSelected(index == 1);
            tabLive.setTypeface(null, index == 1 ? 1 : 0);

            tabMessage.setSelected(index == 2);
            tabMessage.setTypeface(null, index == 2 ? 1 : 0);

            tabMaster.setSelected(index == 3);
            tabMaster.setTypeface(null, index == 3 ? 1 : 0);

            tabMine.setSelected(index == 4);
            tabMine.setTypeface(null, index == 4 ? 1 : 0);

            // lastTab tracks the previous index separately from currentTab because it is static;
            // leaving tab 5 (course) releases the players tagged "list" so playback stops once
            // that list is hidden.
            if (lastTab != index) {
                // 切换Tab后，释放播放器
                if (lastTab == 5) {
                    PlayerUtil.getManager().releaseByTag("list");
                }
                lastTab = index;
            }
        }
    }

    /**
     * Hides each fragment that has been created and clears the selected state of six tab buttons;
     * fragments still null are skipped, so this is safe before any tab has been opened.
     */
    private void hideAllFragments(FragmentTransaction manager) {
        if (homeFragment != null) {
            manager.hide(homeFragment);
        }
        tabHome.setSelected(false);
        if (dynamicFragment != null) {
            manager.hide(dynamicFragment);
        }
        tabLive.setSelected(false);
        if (courseFragment != null) {
            manager.hide(courseFragment);
        }
        tabCourse.setSelected(false);
        if (messageFragment != null) {
            manager.hide(messageFragment);
        }
        tabMessage.setSelected(false);
        if (masterFragment != null) {
            manager.hide(masterFragment);
        }
        tabMaster.setSelected(false);
        if (mineFragment != null) {
            manager.hide(mineFragment);
        }
        tabMine.setSelected(false);
    }

    /**
     * On the first visit to a tab its fragment is created and added to contentlayout, which also
     * shows it; later visits only show the existing instance. Index mapping: 0 home, 1 dynamic, 2
     * message, 3 master, 4 mine, 5 course; any other index adds nothing.
     */
    private void showTabFragment(int index) {
        switch (index) {
            case 0:
                if (this.homeFragment == null) {
                    homeFragment = new HomePageFragment();
                    fragmentTransaction.add(R.id.contentlayout, homeFragment);
                } else {
                    fragmentTransaction.show(homeFragment);
                }
                break;
            case 1:
                if (this.dynamicFragment == null) {
                    dynamicFragment = new HomeDynamicFragment();
                    fragmentTransaction.add(R.id.contentlayout, dynamicFragment);
                } else {
                    fragmentTransaction.show(dynamicFragment);
                }
                break;
            case 2:
                if (this.messageFragment == null) {
                    messageFragment = new HomeMessageFragment();
                    fragmentTransaction.add(R.id.contentlayout, messageFragment);
                } else {
                    fragmentTransaction.show(messageFragment);
                }
                break;
            case 3:
                if (this.masterFragment == null) {
                    masterFragment = new HomeMasterFragment();
                    fragmentTransaction.add(R.id.contentlayout, masterFragment);
                } else {
                    fragmentTransaction.show(masterFragment);
                }
                break;
            case 4:
                if (this.mineFragment == null) {
                    mineFragment = new HomeMineFragment();
                    fragmentTransaction.add(R.id.contentlayout, mineFragment);
                } else {
                    fragmentTransaction.show(mineFragment);
                }
                break;
            case 5:
                if (this.courseFragment == null) {
                    courseFragment = new HomeCourseFragment();
                    fragmentTransaction.add(R.id.contentlayout, courseFragment);
                } else {
                    fragmentTransaction.show(courseFragment);
                }
                break;
        }
    }

    //高斯模糊背景
    @SuppressLint("NewApi")
    private void blurToBackground(Bitmap bitmap, View view) {
        // Draws at 1/20 size to make blurring cheaper; for example, a 1080×1920 view gives a 54×96
        // overlay.
        Bitmap overlay = Bitmap.createBitmap((int) (view.getMeasuredWidth() / 20f), (int) (view.getMeasuredHeight() / 20f), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(overlay);
        // Shifting by the view's left and top, divided by 20, lines the screenshot up with the
        // area behind the view, so the blur matches what lies underneath it.
        canvas.translate(-view.getLeft() / 20f, -view.getTop() / 20f);
        canvas.scale(1 / 20f, 1 / 20f);
        Paint paint = new Paint();
        // FILTER_BITMAP_FLAG turns on bilinear filtering, so the 20× downscale averages pixels
        // instead of dropping them.
        paint.setFlags(Paint.FILTER_BITMAP_FLAG);
        canvas.drawBitmap(bitmap, 0, 0, paint);
        // The small bitmap is blurred with radius 30 and then set as a stretched background, so
        // the low resolution adds to the softening.
        overlay = BitmapBlurUtils.blur(overlay, (int) (30), true);
        view.setBackground(new BitmapDrawable(getResources(), overlay));
    }

    /**
     * 获取带阴影View的图片
     */
    private void captureScreenBlur() {
        //获取当前的View
        View rootView = getWindow().getDecorView();
        // Enabling the drawing cache on the decor view lets getDrawingCache return a bitmap of the
        // whole window as it currently looks.
        rootView.setDrawingCacheEnabled(true);
        rootView.buildDrawingCache(true);
        //获取缓存的bitmap
        Bitmap dBitmap = rootView.getDrawingCache();
        // The top rows are cut off; for example, a 1080×2340 capture with a 72-pixel offset gives
        // a 1080×2268 bitmap that starts at y = 72.
        int statusBarHeight = getStatusBarHeight();
        //生成裁剪之后的Bitmap
        Bitmap bitmap = Bitmap.createBitmap(dBitmap, 0, statusBarHeight, dBitmap.getWidth(), dBitmap.getHeight() - statusBarHeight);
        //使用生成的bitmap进行高斯模糊处理
        View rl_layout = dialog.findViewById(R.id.rl_layout);
        Objects.requireNonNull(rl_layout);
        blurToBackground(bitmap, rl_layout);
    }

    /**
     * 获取顶部状态栏的高度
     */
    private int getStatusBarHeight() {
        // top + (height - top) reduces to the content view's top offset within the window; for
        // example, frame.top 72 and content top 72 give 72.
        Rect frame = new Rect();
        MainActivity.this.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        int top = frame.top;
        int height = MainActivity.this.getWindow().findViewById(Window.ID_ANDROID_CONTENT).getTop();
        return top + (height - top);
    }

    public void showAuditFailedDialog(int status, CertificationStatusBean.DataBean data) {
        // Always builds a new dialog and stores it in the shared field, replacing whatever dialog
        // that field held before.
        dialog = new AlertDialog.Builder(MainActivity.this, R.style.Dialog_Transparent_Theme).create();
        // show() runs before the window's content view is set, so the custom layout replaces the
        // one the AlertDialog installs when shown, and the findViewById calls below can only find
        // views after that.
        dialog.show();
        dialog.getWindow().setContentView(R.layout.layout_audit_dialog);
        //点击外部取消Dialog
        dialog.setCancelable(true);

        Window dialog_Widow = dialog.getWindow();
        dialog_Widow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams layoutParams = dialog_Widow.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog_Widow.setAttributes(layoutParams);
        //让外部布局无法获取焦点
        dialog_Widow.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE |
                WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        //自适应输入法弹出
        dialog_Widow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE |
                WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

        TextView tv_message = dialog.findViewById(R.id.tv_message);
        // The server's remark is shown as the reason; data must be non-null, which the only caller
        // here makes sure of.
        tv_message.setText("原因: " + data.getRemake());
        //取消
        dialog.findViewById(R.id.tv_cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        //前往认证
        dialog.findViewById(R.id.tv_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //实名认证页面
                intent = new Intent(MainActivity.this, MasterInRemindOneActivity.class);
                intent.putExtra("FROM", "PERSONAL");
                // Passes the status that caused this dialog through to the certification screen;
                // when called from checkCertificationAndPublish it is always 2.
                intent.putExtra("ISIDENTITYAUTHENT", status);
                startActivity(intent);
                dialog.dismiss();
            }
        });
    }

    // 注册登录天数
    public void showRegisterDayDialog(DayNumBean.DataBean data) {
        // Reuses the shared dialog if one exists and shows it only when it is hidden, so calling
        // this again replaces the content of the dialog already on screen instead of stacking
        // another.
        if (dialog == null) {
            dialog = new AlertDialog.Builder(MainActivity.this, R.style.Dialog_Transparent_Theme).create();
        }
        if (!dialog.isShowing()) {
            dialog.show();
        }

        dialog.getWindow().setContentView(R.layout.layout_type_select);

        //点击外部取消Dialog
        dialog.setCancelable(true);

        Window dialog_Widow = dialog.getWindow();
        // Bottom gravity with MATCH_PARENT width and height makes the chooser cover the whole
        // window, which the blurred screenshot behind it relies on.
        dialog_Widow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams layoutParams = dialog_Widow.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        dialog_Widow.setAttributes(layoutParams);
        //让外部布局无法获取焦点
        dialog_Widow.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE |
                WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        //自适应输入法弹出
        dialog_Widow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE |
                WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

        TextView tv_dayNum = dialog.findViewById(R.id.tv_day_num);
        CircleImageView civ_image = dialog.findViewById(R.id.civ_image);
        tv_dayNum.setText("今天是您加入高手联盟的第" + data.getRegisterDay() + "天");
        String headPortrait = data.getHeadPortrait();
        // The avatar URL comes straight from the server response and Glide loads it into the
        // circular view asynchronously.
        Glide.with(this).load(headPortrait).into(civ_image);
        //直接使用整个Window的布局作为背景图就选择控制布局的根布局Rl
        View rl_layout = dialog.findViewById(R.id.rl_layout);
        //当控制的Dialog对应的contentView树状view加载完毕后会触发OnPreDrawListener的事件

        rl_layout.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                captureScreenBlur();
                return true;
            }
        });
        //取消
        dialog.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        //发布动态
        dialog.findViewById(R.id.tv_dynamic).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent = new Intent(MainActivity.this, CreateDynamicActivity.class);
                startActivity(intent);
                dialog.dismiss();
            }
        });
        //发布文章
        dialog.findViewById(R.id.tv_essay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent = new Intent(MainActivity.this, SendEssayActivity.class);
                startActivity(intent);
                dialog.dismiss();
            }
        });
        //发布直播
        dialog.findViewById(R.id.tv_video).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Video (3) and voice (4) broadcasts first need the certification check; the
                // dialog closes right away while that request is still running.
                checkCertificationAndPublish(3);
                dialog.dismiss();
            }
        });
        //发布语音直播
        dialog.findViewById(R.id.tv_icon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkCertificationAndPublish(4);
                dialog.dismiss();
            }
        });
        //报名比赛
        dialog.findViewById(R.id.tv_sign_up).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent = new Intent(MainActivity.this, SignupSelectActivity.class);
                startActivity(intent);
                dialog.dismiss();
            }
        });
    }

    //获取注册天数并显示发布类型弹窗
    public void showCreateTypeDialog() {
        // Shows the loading indicator until the extra-info request finishes; the chooser opens
        // only when both the bean and its data are non-null, and on failure the server message is
        // shown as a toast.
        loadingDialog.showLoading();
        paramMap.clear();
        ProtocolHelp.getInstance(this).protocolHelp(paramMap, "/user/getExtraInfo", ProtocolManager.HttpMethod.GET, DayNumBean.class, new ProtocolHelp.HttpCallBack() {
            @Override
            public void fail(String msg, int code) {
                loadingDialog.hideLoading();
                ToastUtil.showInfoToast(msg);
            }

            @Override
            public void success(Object response) {
                loadingDialog.hideLoading();
                DayNumBean bean = (DayNumBean)response;
                if (bean != null) {
                    DayNumBean.DataBean data = bean.getData();
                    if (data != null) {
                        showRegisterDayDialog(data);
                    }
                }
            }
        });
    }

    //检测用户认证资料弹窗
    public void checkCertificationAndPublish(int type) {
        // type selects the target: 1 dynamic, 2 essay, any other value a live broadcast through
        // startVideoLive, where 3 means video; the server's status then decides whether that
        // target opens.
        loadingDialog.showLoading();
        paramMap.clear();
        ProtocolHelp.getInstance(this).protocolHelp(paramMap, "/authentication/listAllAuthenticationStatus", ProtocolManager.HttpMethod.POST, CertificationStatusBean.class, new ProtocolHelp.HttpCallBack() {
            @Override
            public void fail(String msg, int code) {
                loadingDialog.hideLoading();
                ToastUtil.showInfoToast(msg);
            }

            @Override
            public void success(Object response) {
                loadingDialog.hideLoading();
                CertificationStatusBean bean = (CertificationStatusBean)response;
                // bean is used without a null check, unlike the other callbacks here, so a null
                // response cannot be handled on this path.
                CertificationStatusBean.DataBean data = bean.getData();
                if (data != null) {
                    int AStatus = data.getAStatus();
                    // Status 1 allows publishing, 2 opens the audit-failed dialog, 3 sends the
                    // user to certification, 0 shows an in-review toast; any other value does
                    // nothing.
                    switch (AStatus) {
                        case 1:
                            if (type == 1) {
                                //动态
                                intent = new Intent(MainActivity.this, CreateDynamicActivity.class);
                                startActivity(intent);
                            } else if (type == 2) {
                                //文章
                                intent = new Intent(MainActivity.this, SendEssayActivity.class);
                                startActivity(intent);
                            } else {
                                //视频
                                startVideoLive(type);
                            }
                            break;
                        case 2:
                            //审核失败
                            showAuditFailedDialog(AStatus, data);
                            break;
                        case 3:
                            //未认证
                            intent = new Intent(MainActivity.this, MasterInRemindOneActivity.class);
                            intent.putExtra("FROM", "PERSONAL");
                            intent.putExtra("ISIDENTITYAUTHENT", AStatus);
                            startActivity(intent);
                            break;
                        case 0:
                            ToastUtil.showInfoToast("审核中...");
                            break;
                    }
                }
            }
        });
    }

    /**
     * privacy true requests the service-agreement endpoint and tags the screen "SERVICE"; false
     * requests the register agreement and tags it "USERSERVICE". The returned URL is passed on to
     * XieYiActivity.
     */
    public void openAgreement(boolean privacy) {
        loadingDialog.showLoading();
        paramMap.clear();
        ProtocolHelp.getInstance(this).protocolHelp(paramMap, privacy ? "/agreement/getServiceAgreement" : "/agreement/getRegisterAgreement",
                ProtocolManager.HttpMethod.GET, AgreementBean.class, new ProtocolHelp.HttpCallBack() {
                    @Override
                    public void fail(String msg, int code) {
                        loadingDialog.hideLoading();
                        ToastUtil.showInfoToast(msg);
                    }

                    @Override
                    public void success(Object response) {
                        loadingDialog.hideLoading();
                        AgreementBean bean = (AgreementBean)response;
                        if (bean != null) {
                            AgreementBean.DataBean data = bean.getData();
                            if (data != null) {
                                intent = new Intent(MainActivity.this, XieYiActivity.class);
                                intent.putExtra("url", data.getUrl());
                                intent.putExtra("from", privacy ? "SERVICE" : "USERSERVICE");
                                startActivity(intent);
                            }
                        }
                    }
                });
    }

    //开启直播
    public void startVideoLive(int type) {
        // Any successful response opens the live creation screen; the response content is not
        // read, so only a failed request stops the user, and then the server message is shown.
        paramMap.clear();
        ProtocolHelp.getInstance(this).protocolHelp(paramMap, "/broadcast/isHasBroadcast", ProtocolManager.HttpMethod.GET, SuccessfulBean.class, new ProtocolHelp.HttpCallBack() {
            @Override
            public void fail(String msg, int code) {
                ToastUtil.showInfoToast(msg);
            }

            @Override
            public void success(Object response) {
                intent = new Intent(MainActivity.this, CreatVideoLiveActivity.class);
                // ISVIDEO is true only for type 3, so type 4 (voice) and any other value open the
                // screen in non-video mode.
                intent.putExtra("ISVIDEO", type == 3);
                startActivity(intent);
            }
        });
    }

    public void fetchOngoingLive() {
        paramMap.clear();
        // Asks for one item on page one, filtered by this user's id, liveType 0 and liveStatus 1,
        // so only the first match matters.
        paramMap.put("pageNum", Integer.toString(1));
        paramMap.put("pageSize", Integer.toString(1));
        paramMap.put("userId", Integer.toString(MyApplication.getInstance().getUserId()));
        paramMap.put("liveType", Integer.toString(0));
        paramMap.put("liveStatus", Integer.toString(1));
        ProtocolHelp.getInstance(this).protocolHelp(paramMap, "/broadcast/broadcastList", ProtocolManager.HttpMethod.GET, HomeLiveVideoAllBean.class, new ProtocolHelp.HttpCallBack() {
            @Override
            public void fail(String msg, int code) {
                ToastUtil.showInfoToast(msg);
                // Only a failure message equal to this exact string logs the user out; other
                // failures just show a toast.
                if ("请登录".equals(msg)) {
                    MyApplication.getInstance().logout();
                }
            }

            @Override
            public void success(Object response) {
                HomeLiveVideoAllBean liveVideoAllBean = (HomeLiveVideoAllBean)response;
                if (liveVideoAllBean != null) {
                    List<HomeLiveVideoAllBean.DataBean> datas = liveVideoAllBean.getData();
                    // An empty or null list means nothing is ongoing and no dialog opens;
                    // otherwise the first item's id is passed to the reconnect dialog.
                    if (datas != null && datas.size() > 0) {
                        HomeLiveVideoAllBean.DataBean dataBean = datas.get(0);
                        if (dataBean != null) {
                            showLiveReconnectDialog(dataBean.getId());
                        }
                    }
                }
            }
        });
    }

    public void downloadApk(String url) {
        // The progress dialog has to be assigned before execute, because execute runs onPreExecute
        // on this thread at once, and that method shows this field.
        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setMessage("正在下载...");
        // Starts at 1 so the bar shows activity before any chunk arrives; real values replace it
        // once the content length is known.
        progressDialog.setProgress(1);
        ApkDownloadTask task = new ApkDownloadTask(this);
        task.execute(url);

        // The listener is attached after the task starts and cancels it, with interruption, if the
        // dialog is ever cancelled.
        progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                task.cancel(true);
            }
        });
    }

    /**
     * Reuses the shared dialog field like the register-day dialog; liveId is final so the click
     * listener can capture it.
     */
    public void showLiveReconnectDialog(final int liveId) {
        if (dialog == null) {
            dialog = new AlertDialog.Builder(MainActivity.this, R.style.Dialog_Transparent_Theme).create();
        }

        if (!dialog.isShowing()) {
            dialog.show();
        }

        dialog.getWindow().setContentView(R.layout.layout_live_reconnection_dialog);

        //点击外部取消Dialog
        dialog.setCancelable(true);

        Window dialog_Widow = dialog.getWindow();
        dialog_Widow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams layoutParams = dialog_Widow.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog_Widow.setAttributes(layoutParams);
        //让外部布局无法获取焦点
        dialog_Widow.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE |
                WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        //自适应输入法弹出
        dialog_Widow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE |
                WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

        //取消
        dialog.findViewById(R.id.tv_cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        //前往直播
        dialog.findViewById(R.id.tv_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A local intent is used here instead of the shared intent field, so other
                // handlers that use that field are not affected.
                Intent intent = new Intent(MainActivity.this, VideoPlayDetailesActivity.class);
                intent.putExtra("LiveID", liveId);
                startActivity(intent);
                dialog.dismiss();
            }
        });
    }

    /**
     * Uses its own field, so it can stay open alongside dialogs that use the shared field;
     * setCancelable(false) means only its two buttons close it.
     */
    public void showTaskDialog() {
        if (taskDialog == null) {
            taskDialog = new AlertDialog.Builder(MainActivity.this, R.style.Dialog_Transparent_Theme).create();
        }

        if (!taskDialog.isShowing()) {
            taskDialog.show();
        }

        taskDialog.getWindow().setContentView(R.layout.layout_task_dialog);
        //点击外部取消Dialog
        taskDialog.setCancelable(false);

        Window dialog_Widow = taskDialog.getWindow();
        dialog_Widow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams layoutParams = dialog_Widow.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog_Widow.setAttributes(layoutParams);
        //让外部布局无法获取焦点
        dialog_Widow.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE |
                WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        //自适应输入法弹出
        dialog_Widow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE |
                WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        //来去做任务
        taskDialog.findViewById(R.id.ic_go).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A guest is sent to login while the task dialog stays open; only a logged-in user
                // closes it on the way to the integral screen.
                if (!MyApplication.getInstance().isLoggedIn()) {
                    startActivity(new Intent(MainActivity.this, LoginActivity.class));
                } else {
                    intent = new Intent(MainActivity.this, MyIntegralActivity.class);
                    startActivity(intent);
                    taskDialog.dismiss();
                }
            }
        });
        //关闭弹窗
        taskDialog.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                taskDialog.dismiss();
            }
        });
    }

    /**
     * msg must be non-null; literal backslash-n pairs in the server text become line breaks, so
     * "a\\nb" as sent shows a and b on two lines.
     */
    public void showUpdateDialog(String msg, final String url) {
        if (updateDialog == null) {
            updateDialog = new AlertDialog.Builder(MainActivity.this, R.style.Dialog_Transparent_Theme).create();
        }

        if (!updateDialog.isShowing()) {
            updateDialog.show();
        }

        updateDialog.getWindow().setContentView(R.layout.layout_version_dialog);
        //点击外部取消Dialog
        updateDialog.setCancelable(false);

        Window dialog_Widow = updateDialog.getWindow();
        dialog_Widow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams layoutParams = dialog_Widow.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog_Widow.setAttributes(layoutParams);
        //让外部布局无法获取焦点
        dialog_Widow.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE |
                WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        //自适应输入法弹出
        dialog_Widow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE |
                WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

        TextView tv_memo = updateDialog.findViewById(R.id.tv_memo);
        tv_memo.setText(msg.replace("\\n", "\n"));

        //取消
        updateDialog.findViewById(R.id.tv_cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateDialog.dismiss();
                finish();
            }
        });
        //前往更新
        updateDialog.findViewById(R.id.tv_update).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateDialog.dismiss();
                // The dialog is dismissed before downloadApk opens its own progress dialog, so the
                // two never show at the same time.
                downloadApk(url);
            }
        });
    }

    /*后台更新apk*/
    private class ApkDownloadTask extends AsyncTask<String, Integer, String> {
        /**
         * Supplies PowerManager for the wake lock; savePath is set only inside doInBackground, so
         * it stays null if the download fails before that point.
         */
        private Context context;
        private PowerManager.WakeLock wakeLock;
        private String savePath;

        public ApkDownloadTask(Context context) {
            this.context = context;
        }

        /**
         * Returns null on success or cancellation and an error description otherwise;
         * onPostExecute treats any non-null value as a failure.
         */
        @Override
        protected String doInBackground(String... sUrl) {
            InputStream input = null;
            FileOutputStream output = null;
            HttpURLConnection connection = null;
            try {
                URL url = new URL(sUrl[0]);
                connection = (HttpURLConnection)url.openConnection();
                connection.connect();

                // 状态码
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    return "Server returned HTTP " + connection.getResponseCode() + " "
                            + connection.getResponseMessage();
                }
                //返回文件大小
                int fileLength = connection.getContentLength();

                // download the file
                input = connection.getInputStream();

                // Writes under the external storage root, in a MasterUnion folder created on first
                // use; the file is overwritten on each download.
                savePath = Environment.getExternalStorageDirectory().toString() + "/MasterUnion";
                File file = new File(savePath);
                if (!file.exists()) {
                    file.mkdirs();
                }
                // 下载并安装 Apk文件
                output = new FileOutputStream(new File(savePath, apkFileName));

                byte data[] = new byte[4096];
                long total = 0;
                int count;
                // Reads 4096-byte chunks until the stream ends, checking for cancellation before
                // each write so a cancelled task stops within one chunk.
                while ((count = input.read(data)) != -1) {
                    // 判断是否取消了下载
                    if (isCancelled()) {
                        input.close();
                        return null;
                    }
                    total += count;
                    if (fileLength > 0) {
                        // 已汇报的进度
                        publishProgress((int)(total * 100 / fileLength));
                    }
                    output.write(data, 0, count);
                }
            } catch (Exception e) {
                // Any exception, such as a malformed URL or a write error, becomes the returned
                // string, and the finally block still closes the streams.
                return e.toString();
            } finally {
                try {
                    if (output != null)
                        output.close();
                    if (input != null)
                        input.close();
                } catch (IOException ignored) {
                }
                if (connection != null)
                    connection.disconnect();
            }
            // Reached after the stream ends normally, so null here means the whole response body
            // was written.
            return null;
        }

        /**
         * Runs on the UI thread when execute is called; a partial wake lock keeps the CPU running
         * while the screen is off, and the progress dialog appears before the first chunk is read.
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // 避免在下载过程中程序进入休眠,获取 PowerManager.WakeLock
            PowerManager powerManager = (PowerManager)context.getSystemService(Context.POWER_SERVICE);
            wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK,
                    getClass().getName());
            wakeLock.acquire();
            progressDialog.show();
        }

        @Override
        protected void onProgressUpdate(Integer... progress) {
            super.onProgressUpdate(progress);
            // if we get here, length is known, now set indeterminate to false
            progressDialog.setIndeterminate(false);
            progressDialog.setMax(100);
            progressDialog.setProgress(progress[0]);
        }

        /**
         * Releases the wake lock taken in onPreExecute and dismisses the dialog in both outcomes,
         * before deciding whether to install.
         */
        @Override
        protected void onPostExecute(String result) {
            // 释放 wakelock
            wakeLock.release();
            progressDialog.dismiss();
            File apkFile = new File(savePath, apkFileName);
            // An error string or a file that fails the package check deletes any partial file, so
            // a later download starts clean.
            if (result != null || !isOwnPackageArchive(apkFile)) {
                if (apkFile.exists()) {
                    apkFile.delete();
                }
                ToastUtil.showInfoToast("下载失败");
                return;
            }
            // 安装 Apk
            Intent intent = new Intent(Intent.ACTION_INSTALL_PACKAGE);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (Build.VERSION.SDK_INT >= 24) {//判读版本是否在7.0以上
                //匹配manifest中 android:authorities
                Uri apkUri = FileProvider.getUriForFile(MainActivity.this, "com.zennorel.masterleague.fileProvider", new File(savePath, apkFileName));
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
            } else {
                intent.setDataAndType(Uri.fromFile(new File(savePath, apkFileName)), "application/vnd.android.package-archive");
            }
            startActivity(intent);
        }

        // 仅安装本应用的更新包，系统会校验其签名与已安装版本一致
        private boolean isOwnPackageArchive(File apkFile) {
            // A null savePath or a missing file means nothing usable was written; otherwise the
            // archive is parsed and its package name must equal this app's, and a file that cannot
            // be parsed gives null info and is rejected.
            if (savePath == null || !apkFile.isFile()) {
                return false;
            }
            PackageInfo info = getPackageManager().getPackageArchiveInfo(apkFile.getAbsolutePath(), 0);
            return info != null && getPackageName().equals(info.packageName);
        }
    }

    //用户协议以及隐私政策
    public void showAgreementDialog() {
        // Always creates a new dialog in the shared field; setCancelable(false) means the user
        // must agree or refuse.
        dialog = new AlertDialog.Builder(MainActivity.this, R.style.Dialog_Transparent_Theme).create();
        dialog.show();
        dialog.getWindow().setContentView(R.layout.layout_xieyi_dialog);
        //点击外部取消Dialog
        dialog.setCancelable(false);

        Window dialog_Widow = dialog.getWindow();
        dialog_Widow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams layoutParams = dialog_Widow.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog_Widow.setAttributes(layoutParams);
        //让外部布局无法获取焦点
        dialog_Widow.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        //自适应输入法弹出
        dialog_Widow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

        TextView tv_text = (TextView)dialog.findViewById(R.id.tv_text);
        ClickableSpan clickAgreement = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                openAgreement(false);
            }

            // Overriding updateDrawState without calling super sets only the blue colour and
            // leaves out ClickableSpan's default underline.
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(getResources().getColor(R.color.text_blue));
            }
        };
        ClickableSpan clickPrivacy = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                openAgreement(true);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(getResources().getColor(R.color.text_blue));//设置的字体颜色
            }
        };
        // A movement method is needed for taps on a ClickableSpan to reach its onClick, so this
        // must be set for the two document links to respond.
        tv_text.setMovementMethod(LinkMovementHelper.getInstance());
        SpanTextBuilder.getBuilder("在您使用高手联盟APP前，请认真阅读并了解").setForegroundColor(getResources().getColor(R.color.login_text_gray))
                .append("《用户协议》").setClickSpan(clickAgreement)
                .append("和").setForegroundColor(getResources().getColor(R.color.login_text_gray))
                .append("《隐私政策》").setClickSpan(clickPrivacy)
                .append("，以及本提示的全部内容。点击“同意”按钮即代表您已同意前述协议全部条款以及以下约定。\n\n")
                .setForegroundColor(getResources().getColor(R.color.login_text_gray))
                .append("1.我们为给您提供发布服务，我们可能会申请手机存储权限、摄像头权限、麦克风权限；\n2.为了信息推送和账号安全，我们会申请系统设备权限收集设备信息、日志信息；\n3.我们会努力采取各种安全技术保护您的个人信息，未经您同意，我们不会从第三方获取、共享或对外提供您的信息；\n4.您还可以访问、更正、删除您的个人信息，我们也将提供注销、投诉方式。")
                .setForegroundColor(getResources().getColor(R.color.login_text_gray)).into(tv_text);

        //取消
        dialog.findViewById(R.id.tv_no).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Refusing closes the dialog and finishes this activity; the agreement flag stays
                // false, so the dialog returns on the next launch.
                dialog.dismiss();
                finish();
            }
        });
        //同意
        dialog.findViewById(R.id.tv_yes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The agreement flag is saved before the third-party SDKs start, and the next
                // launch's initView goes straight to the task dialog.
                MyApplication.getInstance().setAgreeAgreement(true);
                MyApplication.getInstance().initThirdPartySdks();
                showTaskDialog();
                dialog.dismiss();
            }
        });
    }
}
