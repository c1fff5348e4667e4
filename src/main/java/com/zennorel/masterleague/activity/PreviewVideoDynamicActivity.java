/*
 * Previews a video post the way it will look once published. The video plays on a loop under an
 * overlay showing the title, body text and the logged-in user's avatar and nickname. initView
 * stores the title, content and URL from the Intent, and initData fetches the user info.
 * setupPlayer builds the overlay and starts playback, but only the success callback calls it, and
 * only when the user is non-null. So nothing plays if the request fails or returns no user, and
 * the lifecycle callbacks pause, resume and release the player.
 */
package com.zennorel.masterleague.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dueeeke.videoplayer.player.VideoView;
import com.dueeeke.videoplayer.player.VideoViewManager;
import com.dueeeke.videoplayer.ui.StandardVideoController;
import com.zennorel.masterleague.MyApplication;
import com.zennorel.masterleague.R;
import com.zennorel.masterleague.base.BaseVideoActivity;
import com.zennorel.masterleague.bean.UserInfoBean;
import com.zennorel.masterleague.request.ProtocolHelp;
import com.zennorel.masterleague.request.ProtocolManager;
import com.zennorel.masterleague.utils.toast.ToastUtil;
import com.zennorel.masterleague.view.dkplayui.DynamicDetailesVodControlView;
import com.zennorel.masterleague.view.statusBarUtiles.StatusBarUtils;

/**
 *   动态视频的预览界面
 */
public class PreviewVideoDynamicActivity extends BaseVideoActivity {
    @BindView(R.id.player_video_view)
    VideoView mVideoView;
    @BindView(R.id.tv_back)
    TextView tvBack;
    /**
     * These three values are set in initView and read later by setupPlayer when the user info
     * arrives.
     */
    private String videoUrl;
    private String title;
    private String content;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        //设置状态栏样式、颜色
        StatusBarUtils.setStatusBarMode(this, true);
        StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.colorAccent));
        Intent intent = getIntent();
        title = intent.getStringExtra("title");//可以用来显示的标题
        content = intent.getStringExtra("content");
        videoUrl = intent.getStringExtra("url");//这里的地址是视频地址
    }

    /**
     * user must be non-null; loadUserInfo checks this before making the call.
     */
    private void setupPlayer(UserInfoBean.UserBean user) {
        StandardVideoController controller = new StandardVideoController(this);
        controller.setGestureEnabled(false);

        // Declared final so the click listener below can refer to it.
        final DynamicDetailesVodControlView controlView = new DynamicDetailesVodControlView(this);
        controller.addControlComponent(controlView);
        controlView.setTitleAndContent(title, content);
        // A tap anywhere on the overlay switches between playing and paused.
        controlView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                controlView.togglePlayback();
            }
        });
        // 隐藏关注状态
        controlView.focusText.setVisibility(View.GONE);
        // 头像信息等等
        Glide.with(this).load(user.getHeadPortrait()).apply(new RequestOptions().error(R.mipmap.touxiang_mr).placeholder(R.mipmap.touxiang_mr)).into(controlView.avatarImage);
        controlView.nameText.setText(user.getUsernick());
        // The time label is a fixed text, not a value taken from the response.
        controlView.timeText.setText("刚刚");

        // The controller is attached before the URL is set and playback starts.
        mVideoView.setVideoController(controller);
        // This setting lives on the shared VideoViewManager instance, so it also affects other
        // players in the app.
        VideoViewManager.instance().setPlayOnMobileNetwork(true);

        mVideoView.setUrl(videoUrl);
        mVideoView.start();
        mVideoView.setLooping(true); //设置无限循环

    }


    public void loadUserInfo() {
        // paramMap is shared by this activity's requests, so it is emptied first to keep keys from
        // an earlier request out of this GET.
        paramMap.clear();
        paramMap.put("userid", Integer.toString(MyApplication.getInstance().getUserId()));
        ProtocolHelp.getInstance(this).protocolHelp(paramMap, "/user/getLoginUserInfo", ProtocolManager.HttpMethod.GET, UserInfoBean.class, new ProtocolHelp.HttpCallBack() {
            @Override
            public void fail(String result, int code) {
                // On failure only a toast appears and setupPlayer is never called, so no video
                // plays.
                ToastUtil.showInfoToast(result);
            }

            @Override
            public void success(Object result) {
                UserInfoBean userInfo =(UserInfoBean)result;
                if (userInfo != null) {

                    UserInfoBean.UserBean user = userInfo.getUser();
                    if (user != null) {
                        //这里添加自己的信息
                        setupPlayer(user);

                    }


                }


            }
        });
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        loadUserInfo();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_dynamic_preview;
    }

    @OnClick({R.id.tv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
        }
    }



    @Override
    public void onBackPressed() {
        // If the player handles back itself, it returns true and the activity stays open.
        // Otherwise, or when mVideoView is null, normal back handling runs.
        if (mVideoView == null || !mVideoView.onBackPressed()) {
            super.onBackPressed();
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        // The null check skips the player call once mVideoView has been cleared by unbinding.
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
        if (mVideoView != null) {
            // Frees the player's resources, after super.onDestroy has run.
            mVideoView.release();
        }

    }

}
