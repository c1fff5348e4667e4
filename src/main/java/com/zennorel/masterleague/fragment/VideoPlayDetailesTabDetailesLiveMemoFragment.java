/*
 * Shows the introduction text of one live broadcast in a single text view. The detail object comes
 * in through the constructor and is read once, when BaseFragment calls bindData; the no-argument
 * constructor leaves it null, so the view keeps its layout text.
 */
package com.zennorel.masterleague.fragment;

import android.annotation.SuppressLint;
import android.widget.TextView;

import butterknife.BindView;

import com.zennorel.masterleague.R;
import com.zennorel.masterleague.base.BaseFragment;
import com.zennorel.masterleague.bean.LiveDetailesBean;

/**
 * 视频播放界面详情，视频介绍
 */
@SuppressLint("ValidFragment")
public class VideoPlayDetailesTabDetailesLiveMemoFragment extends BaseFragment {
    @BindView(R.id.tv_memo)
    TextView tvMemo;

    LiveDetailesBean.DataBean liveDetail;

    public VideoPlayDetailesTabDetailesLiveMemoFragment(LiveDetailesBean.DataBean liveDetail) {
        this.liveDetail = liveDetail;
    }

    public VideoPlayDetailesTabDetailesLiveMemoFragment() {
    }


    @Override
    protected void bindData() {
        // The detail object is null on the no-argument construction path, so the text is left
        // untouched rather than failing.
        if (liveDetail!=null){
        tvMemo.setText(liveDetail.getIntroduction());
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_video_play_detailes_tab_detailes_live_memo;
    }

    /**
     * Visibility changes need no work because the text is set once in bindData.
     */
    @Override
    protected void onVisible() {

    }

    @Override
    protected void onInvisible() {

    }

}
