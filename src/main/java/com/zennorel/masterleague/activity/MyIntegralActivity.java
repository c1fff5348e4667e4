/*
 * Runs the task center screen: it shows the user's points, currency and level progress, lists the
 * tasks, and acts when a task is tapped. onResume reloads the level data and the task list each
 * time the screen comes back to the front, while initData loads the user profile once. That
 * profile supplies the avatar, nickname and invitation code that the share-image request sends.
 * Tapping a task does one of three things: it completes the task at once through a server call, it
 * opens another screen, or it sets TaskState flags, posts an EventBus message to MainActivity and
 * closes this screen. Sharing uses a server-generated image, a bottom dialog and the Umeng share
 * SDK, and onActivityResult forwards activity results to that SDK.
 */
package com.zennorel.masterleague.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.zennorel.masterleague.R;
import com.zennorel.masterleague.adapter.TaskListAdapter;
import com.zennorel.masterleague.base.BaseActivity;
import com.zennorel.masterleague.bean.EventBusMsg;
import com.zennorel.masterleague.bean.IntegralLevelBean;
import com.zennorel.masterleague.bean.ShareInfoBean;
import com.zennorel.masterleague.bean.TaskBean;
import com.zennorel.masterleague.bean.UserInfoBean;
import com.zennorel.masterleague.request.ProtocolHelp;
import com.zennorel.masterleague.request.ProtocolManager;
import com.zennorel.masterleague.utils.ImageUrlUtils;
import com.zennorel.masterleague.utils.TaskState;
import com.zennorel.masterleague.utils.numRise.RiseNumberTextView;
import com.zennorel.masterleague.utils.toast.ToastUtil;
import com.zennorel.masterleague.view.TitleBar;
import com.zennorel.masterleague.view.WrapRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements TaskItemClickListener so the task adapter reports each tapped item to onTaskClick.
 */
public class MyIntegralActivity extends BaseActivity implements TaskListAdapter.TaskItemClickListener {
    @BindView(R.id.seekbar)
    SeekBar seekbar;
    @BindView(R.id.title)
    TitleBar title;
    @BindView(R.id.tv_my_jifen)
    RiseNumberTextView tvMyJifen;
    @BindView(R.id.tv_to_level)
    TextView tvToLevel;
    @BindView(R.id.tv_lv_start)
    TextView tvLvStart;
    @BindView(R.id.tv_lv_end)
    TextView tvLvEnd;
    @BindView(R.id.tv_master_coin)
    RiseNumberTextView tvMasterCoin;
    @BindView(R.id.wrv_list)
    WrapRecyclerView wrvList;
    /**
     * Built in initView with this activity as both context and click listener; the network
     * callbacks later replace its data or mark items as done.
     */
    private TaskListAdapter taskAdapter;

    /**
     * Holds whichever dialog was created last, the share sheet or the sign-in result, and the
     * click listeners inside those dialogs dismiss it through this field.
     */
    private androidx.appcompat.app.AlertDialog dialog;
    private UserInfoBean userInfo;
    /**
     * Set only after loadUserInfo succeeds and null until then, which is why the share task checks
     * it before requesting the share image.
     */
    private UserInfoBean.UserBean user;
    private EventBusMsg eventMsg;
    private Intent intent;
    /**
     * List handed to the big-image viewer; it is emptied before each use so the viewer receives
     * exactly one image.
     */
    ArrayList<Uri> imageUris = new ArrayList<>();

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes results on to the Umeng share SDK so its share callbacks can run after the
        // platform app returns to this activity.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_integral;
    }

    @Override
    protected void initView() {
        title.setCenterTitle("任务中心");
        title.setTxtLeftIcon(R.mipmap.back);
        title.setLeftTxtListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Disabled so the bar only displays level progress and the user cannot drag it.
        seekbar.setEnabled(false);
        taskAdapter = new TaskListAdapter(this, this);
        // A grid with one column lays the tasks out as a plain vertical list.
        wrvList.setLayoutManager(new GridLayoutManager(this, 1));
        wrvList.setAdapter(taskAdapter);
    }

    /**
     * 加载我的等级积分
     */
    public void loadIntegralLevel() {
        // Both callbacks hide this loader, so every outcome of the request closes it.
        loadingDialog.showLoading();
        // paramMap is shared by every request in this activity, so it is cleared first; this
        // endpoint is sent no parameters.
        paramMap.clear();
        ProtocolHelp.getInstance(this).protocolHelp(paramMap, "/CpIntegralAndLevel/listByUserRole", ProtocolManager.HttpMethod.POST, IntegralLevelBean.class, new ProtocolHelp.HttpCallBack() {
            @Override
            public void fail(String error, int code) {
                loadingDialog.hideLoading();
                // Only this exact network-error message switches to the network-error layout; any
                // other failure is shown as a toast.
                if ("请检查网络连接".equals(error)) {
                    setNetworkLayoutVisible(true);
                } else {
                    ToastUtil.showInfoToast(error);
                }
            }

            @SuppressLint("NewApi")
            @Override
            public void success(Object data) {
                loadingDialog.hideLoading();
                // Success hides the network-error layout in case an earlier failure showed it.
                setNetworkLayoutVisible(false);
                final IntegralLevelBean levelBean = (IntegralLevelBean) data;
                if (levelBean != null) {
                    IntegralLevelBean.DataBean dataBean = levelBean.getData();
                    if (dataBean != null) {
                        // setIntValue and setFloatValue return the view itself, so start() is
                        // chained directly on it.
                        tvMyJifen.setIntValue(dataBean.getIntegral()).start();
                        tvMasterCoin.setFloatValue((float) dataBean.getUserCurrency()).start();
                        tvLvStart.setText(dataBean.getLevelmin());
                        tvLvEnd.setText(dataBean.getLevelmax());
                        // Builds the hint from the points still needed and the next level's name,
                        // e.g. 120 and Lv3 give 还差120积分到Lv3.
                        tvToLevel.setText("还差" + dataBean.getDifferIntegral() + "积分到" + dataBean.getLevelmax());

                        // The bar uses a 0–100 scale and the server percentage is multiplied by
                        // 100, so 0.375 becomes 37.5 and the int cast truncates it to 37.
                        seekbar.setMax(100);
                        seekbar.setProgress((int) (dataBean.getPercentage() * 100.0));

                    }
                }

            }
        });
    }

    /**
     * 加载任务列表
     */
    public void loadTaskList() {
        // This request shows no loader, and a failure only shows a toast.
        paramMap.clear();
        ProtocolHelp.getInstance(this).protocolHelp(paramMap, "/task/selectTaskList", ProtocolManager.HttpMethod.GET, TaskBean.class, new ProtocolHelp.HttpCallBack() {
            @Override
            public void fail(String error, int code) {
                ToastUtil.showInfoToast(error);
            }

            @Override
            public void success(Object data) {
                final TaskBean bean = (TaskBean) data;
                if (bean != null) {
                    List<TaskBean.DataBean> listBeans = bean.getData();
                    // A null body or a null list leaves the adapter's current tasks in place.
                    if (listBeans != null) {
                        taskAdapter.setData(listBeans);
                    }
                }

            }
        });
    }

    /*
     * 加载用户信息
     */
    public void loadUserInfo() {
        // Called from initData; the result is kept in userInfo and user for the share task.
        paramMap.clear();
        ProtocolHelp.getInstance(this).protocolHelp(paramMap, "/user/getLoginUserInfo", ProtocolManager.HttpMethod.GET, UserInfoBean.class, new ProtocolHelp.HttpCallBack() {
            @Override
            public void fail(String error, int code) {
                ToastUtil.showInfoToast(error);
            }

            @Override
            public void success(Object data) {
                // If the response is null, user stays null and the share task does nothing.
                userInfo = (UserInfoBean) data;
                if (userInfo != null) {
                    user = userInfo.getUser();
                }
            }
        });
    }

    /*
     * 请求生成分享图
     */
    public void requestShareImage() {
        loadingDialog.showLoading();
        paramMap.clear();
        // Precondition: user must be non-null, and onTaskClick checks this before calling. The
        // avatar, nickname and invitation code are sent as txImg, name and code.
        paramMap.put("txImg", user.getHeadPortrait());
        paramMap.put("name", user.getUsernick());
        paramMap.put("code", user.getInvitationcode());
        ProtocolHelp.getInstance(this).protocolHelp(paramMap, "/image/getImg", ProtocolManager.HttpMethod.POST, ShareInfoBean.class, new ProtocolHelp.HttpCallBack() {
            @Override
            public void fail(String error, int code) {
                loadingDialog.hideLoading();
                ToastUtil.showInfoToast(error);
            }

            @Override
            public void success(Object data) {
                loadingDialog.hideLoading();
                ShareInfoBean infoBean = (ShareInfoBean) data;
                if (infoBean != null) {
                    // The returned URL feeds both the dialog's preview and every share target in
                    // it.
                    showShareDialog(infoBean.getShareUrl());
                }
            }
        });
    }

    @Override
    protected void initListener2() {

    }

    @Override
    protected void initData() {
        // Only the user profile loads here; level and tasks load in onResume, so they refresh each
        // time the screen returns, for example after a task done on another screen.
        loadUserInfo();

    }

    /**
     * 完成指定任务
     */
    public void completeTask(final TaskBean.DataBean dataBean) {
        // The request carries no parameters; the tapped item is used only locally once the server
        // replies.
        loadingDialog.showLoading();
        paramMap.clear();
        ProtocolHelp.getInstance(this).protocolHelp(paramMap, "/task/updateIntegral", ProtocolManager.HttpMethod.POST, IntegralLevelBean.class, new ProtocolHelp.HttpCallBack() {
            @Override
            public void fail(String error, int code) {
                loadingDialog.hideLoading();
                ToastUtil.showInfoToast(error);
            }

            @Override
            public void success(Object data) {
                loadingDialog.hideLoading();
                final IntegralLevelBean infoBean = (IntegralLevelBean) data;
                if (infoBean != null) {
                    //重新获取等级信息
                    loadIntegralLevel();
                    // The item is marked done locally and the list is redrawn instead of fetching
                    // the tasks again, and then the sign-in result dialog appears.
                    dataBean.setTaskIsOver(true);
                    taskAdapter.notifyDataSetChanged();
                    showSignDialog();
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Marks in TaskState that the task center is active before a tap here sets any further
        // task flags.
        TaskState.setFromTaskCenter(true);
        loadIntegralLevel();
        loadTaskList();
    }

    @Override
    public void onTaskClick(int taskType, TaskBean.DataBean dataBean) {
        // The chained assignment stores the task type in three TaskState fields at once, and the
        // switch then picks the action. A type with no case, such as 7, gets nothing beyond this
        // assignment.
        TaskState.taskType = TaskState.taskStatus = TaskState.status = dataBean.getTasktype();
        switch (dataBean.getTasktype()) {
            case 1:  //用户每日签到
                completeTask(dataBean);
                break;
            case 2:  //观看直播时长
                // Sets the pending flags, asks MainActivity to take over through EventBus, and
                // closes this screen so the user returns there.
                TaskState.isWatchLiveTask = TaskState.dailyTaskPending = true;
                eventMsg = new EventBusMsg();
                eventMsg.from = "MyIntegralActivity";
                eventMsg.to = "MainActivity";
                org.greenrobot.eventbus.EventBus.getDefault().post(eventMsg);
                finish();

                break;
            case 3:  //发表文字回答
                TaskState.isSendEssayTask = TaskState.hasTask = TaskState.isFromTask = true;
                intent = new Intent(this, SendEssayActivity.class);
                startActivity(intent);
                break;
            case 4:  //分享给朋友
                if (user != null) {
                    // Does nothing when the profile has not loaded yet, because requestShareImage
                    // reads fields of user.
                    requestShareImage();
                }
                break;
            case 8:  //完善个人信息
                intent = new Intent(this, EditMessageActivity.class);
                startActivity(intent);
                break;
            case 9:  //认证为达人
                intent = new Intent(this, MyRealActivity.class);
                startActivity(intent);

                break;
            case 10:  //发布话题
                // The TaskState flags are set before CreateDynamicActivity opens, so they are
                // already in place when that screen starts.
                TaskState.isCreateDynamicTask = TaskState.publishTaskPending = TaskState.isDoingTask = true;
                intent = new Intent(this, CreateDynamicActivity.class);
                startActivity(intent);
                break;
            case 6:  //关注至少一条动态消息
                TaskState.isFollowTask = true;
                eventMsg = new EventBusMsg();
                eventMsg.from = "MyIntegralActivity";
                eventMsg.to = "MainActivity";
                org.greenrobot.eventbus.EventBus.getDefault().post(eventMsg);
                finish();
                break;
            case 5:  //点击创建直播
                TaskState.isCreateLiveTask = TaskState.enabled = true;
                eventMsg = new EventBusMsg();
                eventMsg.from = "MyIntegralActivity";
                eventMsg.to = "MainActivity";
                // Same hand-off as types 2 and 6, but it also asks MainActivity to show its
                // create-type dialog.
                eventMsg.isShowCreateTypeDialog = true;
                org.greenrobot.eventbus.EventBus.getDefault().post(eventMsg);
                finish();
                break;
        }
    }

    /*
     * 分享给朋友
     */
    private void showShareDialog(final String imageUrl) {
        // The dialog is shown first so its window exists; setContentView then replaces the default
        // content with the share layout.
        dialog = new androidx.appcompat.app.AlertDialog.Builder(this, R.style.Dialog_Transparent_Theme).create();
        dialog.show();
        dialog.getWindow().setContentView(R.layout.dialog_share);
        dialog.setCancelable(true);
        Window win = dialog.getWindow();
        // Anchored to the bottom at full width, with the height wrapping the sheet's content.
        win.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        win.setAttributes(lp);
        // Clearing these flags lets the dialog window take focus and work with the input method.
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        ImageView iv_share_img = (ImageView) dialog.findViewById(R.id.iv_image);
        // Loads the generated image into the preview and falls back to a default drawable if
        // loading fails.
        Glide.with(this).load(imageUrl).apply(new RequestOptions().error(R.drawable.moren_bg)).into(iv_share_img);

        TextView tv1 = (TextView) dialog.findViewById(R.id.tv1); //分享到微信
        TextView tv2 = (TextView) dialog.findViewById(R.id.tv2); //分享到微信朋友圈
        TextView tv3 = (TextView) dialog.findViewById(R.id.tv3); //分享到qq
        TextView tv4 = (TextView) dialog.findViewById(R.id.tv4);
        TextView tv5 = (TextView) dialog.findViewById(R.id.tv_close); //关闭

        // Tapping the preview closes the sheet and opens the full-size viewer on this one image at
        // position 0, with downloading allowed.
        iv_share_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (imageUris != null && imageUris.size() != 0) {
                    imageUris.clear();
                }
                imageUris.add(ImageUrlUtils.parseUri(imageUrl));
                intent = new Intent(MyIntegralActivity.this, LookBigImageViewActivity.class);
                intent.putExtra("dataList", imageUris);
                intent.putExtra("position", 0);
                intent.putExtra("isShowLoad", true); //是否允许点击查看大图可以下载图片
                startActivity(intent);
            }
        });
        //关闭
        tv5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        //分享到微信
        tv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each platform button checks that the app is installed; only then does it share
                // and close the sheet, otherwise the sheet stays open and a toast is shown.
                if (UMShareAPI.get(MyIntegralActivity.this).isInstall(MyIntegralActivity.this, SHARE_MEDIA.WEIXIN)) {
                    // The url and description are passed as empty strings; shareToPlatform shares
                    // the image with the app name as its title.
                    shareToPlatform("", imageUrl, getResources().getString(R.string.app_name), "", shareListener, SHARE_MEDIA.WEIXIN);
                    dialog.dismiss();
                } else {
                    ToastUtil.showInfoToast("应用未安装,请先安装应用!");
                }
            }
        });
        //分享到微信朋友圈
        tv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UMShareAPI.get(MyIntegralActivity.this).isInstall(MyIntegralActivity.this, SHARE_MEDIA.WEIXIN_CIRCLE)) {
                    shareToPlatform("", imageUrl, getResources().getString(R.string.app_name), "", shareListener, SHARE_MEDIA.WEIXIN_CIRCLE);
                    dialog.dismiss();
                } else {
                    ToastUtil.showInfoToast("应用未安装,请先安装应用!");
                }


            }
        });
        //分享到qq
        tv3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UMShareAPI.get(MyIntegralActivity.this).isInstall(MyIntegralActivity.this, SHARE_MEDIA.QQ)) {
                    shareToPlatform("", imageUrl, getResources().getString(R.string.app_name), "", shareListener, SHARE_MEDIA.QQ);
                    dialog.dismiss();
                } else {
                    ToastUtil.showInfoToast("应用未安装,请先安装应用!");
                }

            }
        });
        tv4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This button only shows a notice and closes the sheet.
                ToastUtil.showInfoToast("敬请期待...");
                dialog.dismiss();
            }
        });
    }

    //分享到第三方
    private void shareToPlatform(final String url, final String imageUrl, String title, String desc, final UMShareListener shareListener, SHARE_MEDIA shareType) {
        // The share payload is the image at imageUrl, with the launcher icon as its thumbnail and
        // title as its title; the platform and the callback come from the caller.
        UMImage image = new UMImage(this, imageUrl);
        image.setThumb(new UMImage(this, R.mipmap.ic_launcher));
        image.setTitle(title);
        new ShareAction(MyIntegralActivity.this)
                .setPlatform(shareType)
                .withMedia(image)
                .setCallback(shareListener)
                .share();

    }

    /**
     * One callback shared by all three platforms; it only logs start, error and cancel, and a
     * successful result does nothing.
     */
    UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            Log.e("lcl", "onStart: 分享开始");
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Log.e("lcl", "onStart: 分享失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Log.e("lcl", "onStart: 分享取消");
        }
    };

    /*
     * 签到成功
     */
    private void showSignDialog() {
        // Same window setup as the share sheet, but centered and non-cancelable, so neither back
        // nor a tap outside closes it; only iv_close dismisses it.
        dialog = new androidx.appcompat.app.AlertDialog.Builder(this, R.style.Dialog_Transparent_Theme).create();
        dialog.show();
        dialog.getWindow().setContentView(R.layout.dialog_sign);
        dialog.setCancelable(false);
        Window win = dialog.getWindow();
        win.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        win.setAttributes(lp);
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        dialog.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }
}
