/*
 * Shows one user's profile (avatar, nickname, fan count, bio and VIP level badge) together with a
 * follow button. loadData calls loadUserInfo, which stores the reply in userInfo; its follow flag
 * then drives how the button looks. A tap on the button checks the login, opens a bottom confirm
 * dialog when the user is already followed, and otherwise locks the button, starts a loading
 * animation and calls toggleFollow. The reply to that request unlocks the button and shows either
 * the followed icon or the follow label. initView must run before any tap because it builds both
 * drawables used on the button.
 */
package com.zennorel.masterleague.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zennorel.masterleague.MyApplication;
import com.zennorel.masterleague.R;
import com.zennorel.masterleague.activity.LoginActivity;
import com.zennorel.masterleague.activity.PeopleInfoDetailes;
import com.zennorel.masterleague.base.BaseFragment;
import com.zennorel.masterleague.bean.FocusOnBean;
import com.zennorel.masterleague.bean.UserInfoBean;
import com.zennorel.masterleague.request.ProtocolHelp;
import com.zennorel.masterleague.request.ProtocolManager;
import com.zennorel.masterleague.utils.CommonUtils;
import com.zennorel.masterleague.utils.toast.ToastUtil;
import com.zennorel.masterleague.view.CircleImageView;
import com.zennorel.masterleague.view.DrawableCenterTextView;

import java.util.Objects;

/***
 * Func: 大神介绍
 */
@SuppressLint("ValidFragment")
public class MasterIntroduceFragment extends BaseFragment {
    @BindView(R.id.civ_image)
    CircleImageView civImage;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_focus_on_num)
    TextView tvFocusOnNum;
    @BindView(R.id.tv_focus_on)
    DrawableCenterTextView tvFocusOn;
    @BindView(R.id.tv_memo)
    TextView tvMemo;
    @BindView(R.id.iv_level)
    ImageView ivLevel;
    @BindView(R.id.rl_layout_focus_on)
    RelativeLayout rlLayoutFocusOn;
    /**
     * Set in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    /**
     * Comes from the constructor and is used for the profile request, as the follow target, and to
     * hide the follow row when it equals the logged-in user's id.
     */
    int userId;
    /**
     * Stays null until the first successful load, and follow taps are ignored until then.
     */
    private UserInfoBean userInfo;
    /**
     * Shown as the left drawable of the follow button while a follow request is in flight.
     */
    private AnimationDrawable focusAnimation;
    private Drawable followedIcon;
    private AlertDialog cancelFollowDialog;

    public MasterIntroduceFragment(int userId) {
        this.userId = userId;
    }

    /**
     * Creates the dialog once and reuses it. The layout is set after show() on every call, so the
     * two click listeners below are attached again to the newly inflated views each time.
     */
    public void showCancelFollowDialog() {
        if (cancelFollowDialog == null) {
            cancelFollowDialog = new AlertDialog.Builder(getContext(), R.style.Dialog_Transparent_Theme).create();
        }
        if (!cancelFollowDialog.isShowing()) {
            cancelFollowDialog.show();
        }
        Window window = cancelFollowDialog.getWindow();
        window.setContentView(R.layout.dialog_cancle_fou_on);
        cancelFollowDialog.setCancelable(true);
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        // Clearing these flags lets the dialog window take focus and work with the soft keyboard.
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        // Confirming runs the same lock-and-animate steps as a direct follow tap; since the user
        // is followed at this point, toggleFollow sends an unfollow.
        cancelFollowDialog.findViewById(R.id.tv_cancle_focu_on).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CommonUtils.lockView(tvFocusOn);
                tvFocusOn.setText("");
                tvFocusOn.setCompoundDrawables(focusAnimation, null, null, null);
                focusAnimation.start();
                toggleFollow();
                cancelFollowDialog.dismiss();
            }
        });
        cancelFollowDialog.findViewById(R.id.tv_cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cancelFollowDialog.dismiss();
            }
        });
    }

    public void loadUserInfo() {
        params.clear();
        // The profile is requested for userId, not for the logged-in user.
        params.put("userid", Integer.toString(userId));
        ProtocolHelp.getInstance(getContext()).protocolHelp(params, "/user/getLoginUserInfo", ProtocolManager.HttpMethod.GET, UserInfoBean.class,
                new ProtocolHelp.HttpCallBack() {
                    @Override
                    public void fail(String msg, int errorCode) {
                        ToastUtil.showInfoToast(msg);
                    }

                    @Override
                    public void success(Object object) {
                        // Stored before the lifecycle check, so the follow state is kept even if
                        // the view is already gone.
                        userInfo = (UserInfoBean) object;
                        // Returns once the fragment has lost its context or view, because the
                        // bound view fields would be null.
                        if (getContext() == null || getView() == null) {
                            return;
                        }
                        if (userInfo != null) {
                            // A followed user gets the check icon as the button's left drawable;
                            // otherwise the button shows the follow label text.
                            if (userInfo.isIsfollow()) {
                                tvFocusOn.setCompoundDrawables(followedIcon, null, null, null);
                            } else {
                                tvFocusOn.setText("关注");
                            }
                            UserInfoBean.UserBean user = userInfo.getUser();
                            if (user != null) {
                                // The context is present here, since the check above returns early
                                // once the fragment has lost its context or view.
                                Glide.with(Objects.requireNonNull(getContext())).load(user.getHeadPortrait())
                                        .apply(new RequestOptions().error(R.mipmap.touxiang_mr).placeholder(R.mipmap.touxiang_mr))
                                        .into(civImage);
                                tvName.setText(user.getUsernick());
                                tvFocusOnNum.setText("关注人数：" + userInfo.getFans());
                                tvMemo.setText(userInfo.getPerpro());
                            }
                            // Levels "V1" to "V7" each pick a badge; any other value leaves the
                            // badge background as it was.
                            switch (userInfo.getLevel()) {
                                case "V1":
                                    ivLevel.setBackgroundResource(R.mipmap.vip1_black);
                                    break;
                                case "V2":
                                    ivLevel.setBackgroundResource(R.mipmap.vip2_black);
                                    break;
                                case "V3":
                                    ivLevel.setBackgroundResource(R.mipmap.vip3_black);
                                    break;
                                case "V4":
                                    ivLevel.setBackgroundResource(R.mipmap.vip4_black);
                                    break;
                                case "V5":
                                    ivLevel.setBackgroundResource(R.mipmap.vip5_black);
                                    break;
                                case "V6":
                                    ivLevel.setBackgroundResource(R.mipmap.vip6_black);
                                    break;
                                case "V7":
                                    ivLevel.setBackgroundResource(R.mipmap.vip7_black);
                                    break;
                            }
                        }
                    }
                });
    }

    /**
     * Builds the request from the current follow flag: when followed it sends type 1 with status
     * 0, otherwise type 0 alone. userInfo must already be loaded, and both callers reach this only
     * after that check.
     */
    public void toggleFollow() {
        params.clear();
        params.put("followId", Integer.toString(userId));
        if (userInfo.isIsfollow()) {
            params.put("type", Integer.toString(1));
            params.put("status", Integer.toString(0));
        } else {
            params.put("type", Integer.toString(0));
        }
        ProtocolHelp.getInstance(getContext()).protocolHelp(params, "/gaoShOu/insertFollow", ProtocolManager.HttpMethod.POST, FocusOnBean.class, new ProtocolHelp.HttpCallBack() {
            @Override
            public void fail(String msg, int errorCode) {
                ToastUtil.showInfoToast(msg);
                // The animation is stopped before the null check, so it stops even when the view
                // is gone.
                focusAnimation.stop();
                // tvFocusOn is null once unbind has run in onDestroyView.
                if (tvFocusOn == null) {
                    return;
                }
                CommonUtils.unlockView(tvFocusOn);

                // On failure the follow flag is unchanged, so the button goes back to how it
                // looked before the tap.
                if (userInfo.isIsfollow()) {
                    tvFocusOn.setCompoundDrawables(followedIcon, null, null, null);
                    tvFocusOn.setText("");
                } else {
                    tvFocusOn.setText("关注");
                    tvFocusOn.setCompoundDrawables(null, null, null, null);
                }
            }

            @Override
            public void success(Object object) {
                if (tvFocusOn == null) {
                    focusAnimation.stop();
                    return;
                }
                CommonUtils.unlockView(tvFocusOn);
                focusAnimation.stop();
                FocusOnBean bean = (FocusOnBean) object;
                if (bean != null) {
                    // Status 1 or 2 counts as followed and any other status as not followed. The
                    // stored flag is updated, so the next tap takes the right branch.
                    if (bean.getStatus() == 1 || bean.getStatus() == 2) {
                        userInfo.setIsfollow(true);
                        ToastUtil.showSuccessToast(bean.getMessage());
                        tvFocusOn.setCompoundDrawables(followedIcon, null, null, null);
                        tvFocusOn.setText("");
                    } else {
                        userInfo.setIsfollow(false);
                        tvFocusOn.setText("关注");
                        tvFocusOn.setCompoundDrawables(null, null, null, null);
                    }
                }
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binding runs on the view returned by the superclass; unbind later nulls these fields,
        // and the request callbacks check for that.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_master_introduce;
    }

    @Override
    protected void initView() {
        // setCompoundDrawables draws by the drawable's bounds, so both drawables get explicit
        // sizes: 12 by 12 dp for the animation and 14 by 10 dp for the check icon.
        focusAnimation = (AnimationDrawable) getResources().getDrawable(R.drawable.focus_on_animation);
        focusAnimation.setBounds(0, 0, CommonUtils.dp2px(getContext(), 12.0F), CommonUtils.dp2px(getContext(), 12.0F));
        followedIcon = getResources().getDrawable(R.drawable.gou);
        followedIcon.setBounds(0, 0, CommonUtils.dp2px(getContext(), 14.0F), CommonUtils.dp2px(getContext(), 10.0F));
        // Hides the whole follow row when the profile is the logged-in user's own.
        if (MyApplication.getInstance().getUserId() == userId) {
            rlLayoutFocusOn.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void loadData() {
        loadUserInfo();
    }

    @OnClick({R.id.civ_image, R.id.tv_name, R.id.tv_focus_on})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.civ_image:
            case R.id.tv_name:
                // A tap on the avatar or the name opens the detail screen, with userId in the
                // "userid" extra.
                Intent i = new Intent(getContext(), PeopleInfoDetailes.class);
                i.putExtra("userid", userId);
                startActivity(i);
                break;
            case R.id.tv_focus_on:
                // Order matters: the login check comes first, then the loaded profile check, then
                // a followed user opens the confirm dialog instead of sending a request at once.
                if (!MyApplication.getInstance().isLoggedIn()) {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                    return;
                }
                if (userInfo == null) {
                    return;
                }
                if (userInfo.isIsfollow()) {
                    showCancelFollowDialog();
                    return;
                }
                // The button stays locked and animated until one of toggleFollow's reply handlers
                // unlocks it.
                CommonUtils.lockView(tvFocusOn);
                tvFocusOn.setText("");
                tvFocusOn.setCompoundDrawables(focusAnimation, null, null, null);
                focusAnimation.start();
                toggleFollow();
                break;
        }
    }
}
