/*
 * Shows a summary screen after a live broadcast ends. It reads the broadcast id and an
 * own-broadcast flag from the launching intent, fetches the end data, and fills in the duration,
 * viewer count, avatar, a blurred avatar background and a follow toggle. initData starts
 * requestLiveEndData, whose success callback stores the response in liveEndData. followAnchor and
 * the avatar click both read liveEndData and return early while it is still null. Following posts
 * to the server, and the reply updates both the button and liveEndData's follow flag, so the next
 * click sends the matching request.
 */
package com.zennorel.masterleague.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zennorel.masterleague.R;
import com.zennorel.masterleague.base.BaseActivity;
import com.zennorel.masterleague.bean.FocusOnBean;
import com.zennorel.masterleague.bean.LiveEndBean;
import com.zennorel.masterleague.request.ProtocolHelp;
import com.zennorel.masterleague.request.ProtocolManager;
import com.zennorel.masterleague.utils.BlurUtils;
import com.zennorel.masterleague.utils.CommonUtils;
import com.zennorel.masterleague.utils.toast.ToastUtil;
import com.zennorel.masterleague.view.CircleImageView;
import com.zennorel.masterleague.view.statusBarUtiles.StatusBarUtils;

public class LiveEndActivity extends BaseActivity {


    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_people_num)
    TextView tvPeopleNum;
    @BindView(R.id.civ_image)
    CircleImageView civImage;
    @BindView(R.id.tv_focus_on)
    TextView tvFocusOn;
    @BindView(R.id.ll_layout)
    LinearLayout llLayout;
    /**
     * Broadcast id from the "LiveID" extra; it is 0 when the extra is absent, and that 0 is still
     * sent as the request id.
     */
    private int liveId;
    /**
     * True when the viewer owns the broadcast; the follow button is then hidden rather than shown.
     */
    private boolean isMasterSelf;
    /**
     * Body of the last successful end-data response; it is null until requestLiveEndData succeeds,
     * and the follow and avatar actions check it first.
     */
    private LiveEndBean.DataBean liveEndData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_live_end;
    }

    @Override
    protected void initView() {
        // A white status bar is forced only outside dark mode, while setLightStatusBar is called
        // with false in either case.
        if (!StatusBarUtils.isDarkMode(this, false)) {
            StatusBarUtils.setStatusBarColor(this,getResources().getColor(R.color.white));
        }
        StatusBarUtils.setLightStatusBar(this,false);
        llLayout.setPadding(0,CommonUtils.getStatusBarHeight(this),0,0);
    }

    @Override
    protected void initListener2() {

    }


    public void requestLiveEndData() {
        loadingDialog.show();
        // paramMap is shared with this activity's other requests, so it is cleared first to keep
        // stale keys such as followId out of this request.
        paramMap.clear();
        paramMap.put("id", Integer.toString(liveId));
        ProtocolHelp.getInstance(this).protocolHelp(paramMap, "/broadcast/getEndBroadcastData", ProtocolManager.HttpMethod.GET, LiveEndBean.class, new ProtocolHelp.HttpCallBack() {
            @Override
            public void fail(String s, int code) {
                loadingDialog.dismiss();
                ToastUtil.showInfoToast(s);
            }

            @Override
            public void success(Object o) {
                loadingDialog.dismiss();
                LiveEndBean endBean = (LiveEndBean) o;
                // Each level of the response may be null. A missing user only skips the avatar and
                // the background, and the text fields still fill in.
                if (endBean != null) {
                    liveEndData = endBean.getData();
                    if (liveEndData != null) {
                        LiveEndBean.DataBean.UserBean user = liveEndData.getUser();
                        if (user != null) {
                            Glide.with(LiveEndActivity.this).load(user.getHeadPortrait()).apply(new RequestOptions().error(R.mipmap.touxiang_mr).placeholder(R.mipmap.touxiang_mr)).into(civImage);

                            // Blurring runs on a new thread, and the bitmap is handed back through
                            // runOnUiThread because views may only be changed on the UI thread.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    final Bitmap bitmap = BlurUtils.getBlurredBitmap(user.getHeadPortrait(), 3);
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            //在此更新UI
                                            if (ivBg != null) {
                                                ivBg.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                                ivBg.setImageBitmap(bitmap);
                                            }
                                        }
                                    });
                                }
                            }).start();

                        }

                        tvTime.setText(liveEndData.getDuration());
                        tvPeopleNum.setText("历史观众：" + CommonUtils.formatNumber(String.valueOf(liveEndData.getWatchNumbers())));
                        // On the viewer's own broadcast there is no follow button. Otherwise a
                        // liveFollow of 1 shows the selected followed label, and any other value
                        // shows the unselected follow label.
                        if (isMasterSelf) {
                            tvFocusOn.setVisibility(View.GONE);
                        } else {
                            if (liveEndData.getLiveFollow() == 1) {
                                tvFocusOn.setText("已关注");
                                tvFocusOn.setSelected(true);
                            } else {
                                tvFocusOn.setText("关注");
                                tvFocusOn.setSelected(false);
                            }
                        }

                    }

                }

            }
        });
    }

    public void followAnchor() {
        // Does nothing until the end data has loaded, since the followed user's id comes from it.
        if (liveEndData == null) {
            return;
        }
        loadingDialog.show();
        paramMap.clear();
        paramMap.put("followId", Integer.toString(liveEndData.getUserId()));
        // The request depends on the current state: a liveFollow of 1 sends type 1 with status 0,
        // and any other value sends type 0 with no status.
        if (liveEndData.getLiveFollow() == 1) {
            paramMap.put("type", Integer.toString(1));
            paramMap.put("status", Integer.toString(0));
        } else {
            paramMap.put("type", Integer.toString(0));
        }
        ProtocolHelp.getInstance(this).protocolHelp(paramMap, "/gaoShOu/insertFollow", ProtocolManager.HttpMethod.POST, FocusOnBean.class, new ProtocolHelp.HttpCallBack() {
            @Override
            public void fail(String s, int code) {
                loadingDialog.dismiss();
                ToastUtil.showInfoToast(s);
            }

            @Override
            public void success(Object o) {
                loadingDialog.dismiss();
                FocusOnBean focusOnBean = (FocusOnBean) o;
                if (focusOnBean != null) {
                    // A response status of 1 or 2 sets the followed state, and any other status
                    // sets the unfollowed state. liveFollow is updated as well, so the next click
                    // builds its request from the new state.
                    if (focusOnBean.getStatus() == 1 || focusOnBean.getStatus() == 2) {
                        ToastUtil.showSuccessToast(focusOnBean.getMessage());
                        tvFocusOn.setText("已关注");
                        tvFocusOn.setSelected(true);
                        liveEndData.setLiveFollow(1);
                    } else {
                        ToastUtil.showInfoToast(focusOnBean.getMessage());
                        tvFocusOn.setText("关注");
                        tvFocusOn.setSelected(false);
                        liveEndData.setLiveFollow(0);

                    }
                }
            }
        });
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        liveId = intent.getIntExtra("LiveID", 0);
        isMasterSelf = intent.getBooleanExtra("IS_MASTER_ONESELF", false);
        // The request is sent after both extras are read, because it sends liveId and its callback
        // reads isMasterSelf.
        requestLiveEndData();
    }


    @OnClick({R.id.iv_close, R.id.civ_image, R.id.tv_focus_on})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                finish();
                break;
            case R.id.civ_image:
                // Ignored while the data is missing. Otherwise it opens the profile of the
                // broadcast's user and closes this screen.
                if (liveEndData == null) {
                    break;
                }
                Intent intent = new Intent(LiveEndActivity.this, PeopleInfoDetailes.class);
                intent.putExtra("userid", liveEndData.getUserId());
                startActivity(intent);
                finish();
                break;
            case R.id.tv_focus_on:
                followAnchor();
                break;
        }
    }
}
