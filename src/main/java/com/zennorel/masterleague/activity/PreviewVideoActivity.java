/*
 * Plays the video given in the Intent extra "path" on a loop so it can be previewed before
 * publishing. initView styles the status bar and stores the path, and initData then builds the
 * controller and starts playback. The lifecycle callbacks pause, resume and release the player in
 * step with the activity. The back key is offered to the player before the activity handles it.
 */
package com.zennorel.masterleague.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dueeeke.videoplayer.player.VideoView;
import com.dueeeke.videoplayer.player.VideoViewManager;
import com.dueeeke.videoplayer.ui.StandardVideoController;
import com.dueeeke.videoplayer.ui.component.VodControlView;
import com.zennorel.masterleague.R;
import com.zennorel.masterleague.base.BaseVideoActivity;
import com.zennorel.masterleague.view.statusBarUtiles.StatusBarUtils;

/**
 * 发布视频的预览界面
 */
public class PreviewVideoActivity extends BaseVideoActivity {
    @BindView(R.id.player_video_view)
    VideoView mVideoView;
    @BindView(R.id.tv_back)
    TextView tvBack;
    /**
     * Set in initView and read in initPlayer, so initView must run before initData for the player
     * to receive a URL.
     */
    private String videoPath;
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
        videoPath = intent.getStringExtra("path");//这里的地址是视频地址
    }

    private void initPlayer() {
        StandardVideoController controller = new StandardVideoController(this);
        // Touch gestures on the player are off; control is left to the VodControlView added below.
        controller.setGestureEnabled(false);
        VodControlView controlComponent = new VodControlView(this);
        controller.addControlComponent(controlComponent);
        mVideoView.setVideoController(controller);

        // This setting lives on the shared VideoViewManager instance, so it also applies to other
        // players in the app.
        VideoViewManager.instance().setPlayOnMobileNetwork(true);

        mVideoView.setUrl(videoPath);
        mVideoView.start();
        // Looping is turned on after start, and playback repeats until the player is paused or
        // released.
        mVideoView.setLooping(true); //设置无限循环

    }


    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        initPlayer();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_preview;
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
        // If the player handles back itself, for example by leaving full screen, it returns true
        // and the activity stays open. Otherwise, or when mVideoView is null, normal back handling
        // runs.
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
