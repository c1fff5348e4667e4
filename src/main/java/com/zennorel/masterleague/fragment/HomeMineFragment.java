/*
 * Runs the "mine" tab: it shows the logged-in user's profile, follower and following counts,
 * integral, article counts by state, an unread-message badge and a grid menu of account actions.
 * Data comes from three GET/POST calls that share the inherited params map, which is cleared
 * before each request. onResume (logged-in users only), pull-to-refresh and EventBus messages
 * addressed to this fragment all funnel into refreshUserInfo, whose callback fills the views and
 * updates MyApplication's user id, phone and master flag. Clicks mostly open other activities,
 * some passing the stored user id. Grid item 5 fetches a contact image into a dialog, and
 * long-pressing it saves a snapshot to the gallery. Grid item 6 logs out and tells MainActivity
 * through EventBus.
 */
package com.zennorel.masterleague.fragment;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.zennorel.masterleague.activity.AboutMasterActivity;
import com.zennorel.masterleague.activity.AccountSettingActivity;
import com.zennorel.masterleague.activity.AlreadySendActivity;
import com.zennorel.masterleague.activity.AuditingActivity;
import com.zennorel.masterleague.activity.DraftBoxActivity;
import com.zennorel.masterleague.activity.EditMessageActivity;
import com.zennorel.masterleague.activity.IntegralExActivity;
import com.zennorel.masterleague.activity.MessageActivity;
import com.zennorel.masterleague.activity.MyCouponsActivity;
import com.zennorel.masterleague.activity.MyFansActivity;
import com.zennorel.masterleague.activity.MyFocusOnActivity;
import com.zennorel.masterleague.activity.MyIntegralActivity;
import com.zennorel.masterleague.activity.MyLookActivity;
import com.zennorel.masterleague.activity.MyRealActivity;
import com.zennorel.masterleague.activity.MyWalletActivity;
import com.zennorel.masterleague.activity.NotThroughActivity;
import com.zennorel.masterleague.activity.RemoveShelvesActivity;
import com.zennorel.masterleague.adapter.MineGridAdapter;
import com.zennorel.masterleague.base.BaseFragment;
import com.zennorel.masterleague.bean.EventBusMsg;
import com.zennorel.masterleague.bean.KefuCodeBean;
import com.zennorel.masterleague.bean.MessageAllNumBean;
import com.zennorel.masterleague.bean.MineGradViewBean;
import com.zennorel.masterleague.bean.UserInfoBean;
import com.zennorel.masterleague.im.chat.ChatRoomManager;
import com.zennorel.masterleague.request.ProtocolHelp;
import com.zennorel.masterleague.request.ProtocolManager;
import com.zennorel.masterleague.utils.LogUtils;
import com.zennorel.masterleague.utils.toast.PermissionRequest;
import com.zennorel.masterleague.utils.toast.ToastUtil;
import com.zennorel.masterleague.view.BadgeView;
import com.zennorel.masterleague.view.CenterTextView;
import com.zennorel.masterleague.view.CircleImageView;
import com.zennorel.masterleague.view.LabelGridView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * params and loadingDialog are used here but not declared, so they come from the BaseFragment
 * hierarchy; getLayoutResId, initView, setListeners and onLazyLoad are the hooks it exposes.
 */
public class HomeMineFragment extends BaseFragment {
    /**
     * Holds the ButterKnife binding created in onCreateView.
     */
    Unbinder unbinder;
    @BindView(R.id.ptr_framelayout)
    PtrClassicFrameLayout ptrFramelayout;
    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.rl_head_icon)
    RelativeLayout rlHeadIcon;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_huangguan)
    ImageView ivHuangguan;
    @BindView(R.id.iv_level)
    ImageView ivLevel;
    @BindView(R.id.tv_is_real)
    TextView tvIsReal;
    @BindView(R.id.ctv_sign)
    CenterTextView ctvSign;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.tv_focus_on)
    TextView tvFocusOn;
    @BindView(R.id.tv_fans_num)
    TextView tvFansNum;
    @BindView(R.id.ll_integral)
    LinearLayout llIntegral;
    @BindView(R.id.ll_send)
    LinearLayout llSend;
    @BindView(R.id.tv_send_num)
    TextView tvSendNum;
    @BindView(R.id.ll_drafts)
    LinearLayout llDrafts;
    @BindView(R.id.tv_drafts_num)
    TextView tvDraftsNum;
    @BindView(R.id.ll_nopass)
    LinearLayout llNopass;
    @BindView(R.id.tv_nopass_num)
    TextView tvNopassNum;
    @BindView(R.id.ll_auditing)
    LinearLayout llAuditing;
    @BindView(R.id.tv_auditing_num)
    TextView tvAuditingNum;
    @BindView(R.id.ll_remove_shelves)
    LinearLayout llRemoveShelves;
    @BindView(R.id.tv_remove_shelves_num)
    TextView tvRemoveShelvesNum;
    @BindView(R.id.gridview)
    LabelGridView gridview;
    @BindView(R.id.tv_my_look)
    TextView tvMyLook;
    @BindView(R.id.iv_setting)
    ImageView ivSetting;
    @BindView(R.id.iv_sqrz)
    ImageView ivSqrz;
    @BindView(R.id.civ_image)
    CircleImageView civImage;
    /**
     * Receives its text from refreshMessageCount: null when there is nothing unread, otherwise the
     * count or "99+".
     */
    @BindView(R.id.bv_message)
    BadgeView bvMessage;
    @BindView(R.id.tv_integral)
    TextView tvIntegral;
    @BindView(R.id.ll_focus_on)
    LinearLayout llFocusOn;
    @BindView(R.id.ll_fans)
    LinearLayout llFans;
    /**
     * Reassigned on every showContactDialog call, so the close button's listener always dismisses
     * the most recently created dialog.
     */
    private AlertDialog contactDialog;
    /**
     * Keeps the last Intent built by a click handler; grid position 3 starts its activity without
     * updating it.
     */
    private Intent lastIntent;
    private MineGridAdapter menuAdapter;
    /**
     * menuTitles and menuIcons are parallel arrays zipped by index in initView, so both must keep
     * the same length and order. The setListeners switch also depends on that order: position 0 is
     * the first title and position 6 the last, so adding or moving an entry means changing all
     * three places.
     */
    private String[] menuTitles = new String[]{"我的优惠", "我的钱包", "我的认证", "积分说明", "关于高手", "企业客服", "退出登录"};
    private int[] menuIcons = new int[]{R.mipmap.mine_my_yh, R.mipmap.mine_my_qb, R.mipmap.mine_myrz,
            R.mipmap.mine_jfsm, R.mipmap.mine_gygs, R.mipmap.mine_kefu, R.mipmap.mine_tcdl};
    /**
     * Cached from the last successful refreshUserInfo call; both stay null until the first one
     * succeeds.
     */
    private UserInfoBean.UserBean userBean;
    private UserInfoBean userInfo;

    /**
     * Filled once per initView call, which appends one item per menu title.
     */
    List<MineGradViewBean> menuItems = new ArrayList<>();

    private void showContactDialog(String url) {
        // show() is called before the content view is set, so the dialog's window already exists
        // when setContentView replaces its default layout with dialog_contact_kefu; the
        // findViewById calls below look inside that replacement layout.
        contactDialog = new AlertDialog.Builder(getContext(), R.style.Dialog_Transparent_Theme).create();
        contactDialog.show();
        contactDialog.getWindow().setContentView(R.layout.dialog_contact_kefu);
        contactDialog.setCancelable(true);
        Window window = contactDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams attributes = window.getAttributes();
        // Makes the dialog span the full screen width while its height wraps the content.
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(attributes);
        contactDialog.getWindow().clearFlags(131080);
        contactDialog.getWindow().setSoftInputMode(20);

        ImageView iv_img = contactDialog.findViewById(R.id.iv_img);

        contactDialog.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                contactDialog.dismiss();
            }
        });
        // A long press renders the whole rl_layout container, not just the image, into a
        // white-backed bitmap and writes it to the gallery. An IOException from the write is
        // logged and reported with a toast instead of propagating. Returning false reports the
        // long click as not consumed.
        contactDialog.findViewById(R.id.rl_layout).setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                try {
                    saveBitmapToGallery(captureView(v));
                } catch (IOException e) {
                    LogUtils.log(e.toString());
                    e.printStackTrace();
                    ToastUtil.showToast("保存失败");
                }
                return false;
            }
        });
        // Glide loads the image asynchronously, so the dialog is visible before the picture
        // arrives.
        Glide.with(getContext()).load(url).into(iv_img);
    }

    public void logout() {
        // Cleared so that entries left by an earlier request are not sent with the logout call.
        params.clear();

        ProtocolHelp.getInstance(getContext()).protocolHelp(params, "/logout/userLogout", ProtocolManager.HttpMethod.POST, UserInfoBean.class, new ProtocolHelp.HttpCallBack() {
            @Override
            public void success(Object mData) {
                // The local session is dropped only after the server confirms; on failure the user
                // stays logged in and sees the server's hint. The message's from/to tags are what
                // MainActivity filters on.
                MyApplication.getInstance().logout();
                EventBusMsg msg = new EventBusMsg();
                msg.from = "HomeMineFragment";
                msg.to = "MainActivity";
                EventBus.getDefault().post(msg);
                ToastUtil.showSuccessToast("安全退出");
            }

            @Override
            public void fail(String mErrorHint, int errorCode) {
                ToastUtil.showToast(mErrorHint);
            }
        });
    }


    /**
     * 将View绘制为白色背景的Bitmap
     **/
    public Bitmap captureView(View scrollView) {
        // Example: a view measured at 720x1280 gives an ARGB_8888 bitmap of 720*1280*4 = 3,686,400
        // bytes. If the view has not been measured yet (width or height of 0), no bitmap is
        // created and null is returned.
        Bitmap bitmap = null;
        int w = scrollView.getMeasuredWidth();
        int h = scrollView.getMeasuredHeight();
        if (w > 0 && h > 0) {
            bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            if (bitmap == null)
                return null;
            Canvas canvas = new Canvas(bitmap);
            // Filling with white first means transparent areas of the view come out white. This
            // matters because the JPEG written later has no alpha channel.
            canvas.drawColor(Color.WHITE);
            scrollView.draw(canvas);
        }
        return bitmap;
    }


    /**
     * 获取客服图片地址并弹窗显示
     */
    public void requestContactUrl() {
        // The loading dialog is closed in both callbacks, so every request path ends with it
        // dismissed.
        loadingDialog.showDialog();
        params.clear();
        ProtocolHelp.getInstance(getContext()).protocolHelp(params, "/newUserSignup/getContactUrl", ProtocolManager.HttpMethod.GET, KefuCodeBean.class, new ProtocolHelp.HttpCallBack() {
            @Override
            public void success(Object mData) {
                loadingDialog.closeDialog();
                KefuCodeBean resultObject = (KefuCodeBean) mData;
                // The contact dialog opens only when both the response and its data are non-null;
                // otherwise the only visible effect is the loader closing.
                if (resultObject != null) {
                    KefuCodeBean.DataBean data = resultObject.getData();
                    if (data != null) {
                        showContactDialog(data.getContactUrl());
                    }
                }
            }

            @Override
            public void fail(String mErrorHint, int errorCode) {
                loadingDialog.closeDialog();
                ToastUtil.showToast(mErrorHint);
            }
        });
    }

    public void refreshMessageCount() {
        params.clear();

        ProtocolHelp.getInstance(getContext()).protocolHelp(params, "/message/getMessageTotalCount", ProtocolManager.HttpMethod.GET, MessageAllNumBean.class, new ProtocolHelp.HttpCallBack() {
            @Override
            public void success(Object mData) {
                MessageAllNumBean resultObject = (MessageAllNumBean) mData;
                if (resultObject != null) {
                    MessageAllNumBean.DataBean data = resultObject.getData();
                    if (data != null) {
                        String num = null;
                        // Badge text rules: a count of 0 or less gives null; 1 to 99 gives the
                        // number itself, e.g. 42 becomes "42"; anything above 99, e.g. 150,
                        // becomes "99+".
                        if (data.getUnReadCount() > 0) {
                            if (data.getUnReadCount() > 99) {
                                num = "99+";
                            } else {
                                num = data.getUnReadCount() + "";
                            }
                        }
                        bvMessage.setBadgeText(num);
                    }
                }
            }

            @Override
            public void fail(String mErrorHint, int errorCode) {
                ToastUtil.showToast(mErrorHint);
            }
        });
    }


    /**
     * refresh is true only when called from the pull-to-refresh handler. Resume and EventBus calls
     * pass false because no refresh header is spinning then.
     */
    public void refreshUserInfo(boolean refresh) {
        params.clear();

        ProtocolHelp.getInstance(getContext()).protocolHelp(params, "/user/getLoginUserInfo", ProtocolManager.HttpMethod.GET, UserInfoBean.class, new ProtocolHelp.HttpCallBack() {
            @Override
            public void success(Object mData) {
                if (refresh) {
                    // refreshComplete is called in both success and fail so that the
                    // pull-to-refresh header never stays stuck in its refreshing state.
                    ptrFramelayout.refreshComplete();
                }
                userInfo = (UserInfoBean) mData;
                if (userInfo != null) {
                    userBean = userInfo.getUser();
                    if (userBean != null) {
                        // The id stored here is what later clicks on My Look, Fans and Focus On
                        // pass as the "userid" extra. The chat login reuses the same id, nickname
                        // and avatar.
                        MyApplication.getInstance().setUserId(userBean.getId());
                        MyApplication.getInstance().setPhone(userBean.getPhone());
                        ChatRoomManager.login(userBean.getId() + "", userBean.getUsernick(), userBean.getHeadPortrait());
                        tvName.setText(userBean.getUsernick());
                        Glide.with(getContext()).load(userBean.getHeadPortrait()).apply(new RequestOptions().error(R.mipmap.touxiang_mr).placeholder(R.mipmap.touxiang_mr)).into(civImage);
                        // isIdentityAuthent 1 shows the verified label and 0 shows the
                        // under-review label. Any other value hides the label and shows the ivSqrz
                        // button, which opens MyRealActivity.
                        if (userBean.getIsIdentityAuthent() == 1) {
                            tvIsReal.setVisibility(View.VISIBLE);
                            ivSqrz.setVisibility(View.GONE);
                            tvIsReal.setText("已实名");
                        } else if (userBean.getIsIdentityAuthent() == 0) {
                            tvIsReal.setVisibility(View.VISIBLE);
                            ivSqrz.setVisibility(View.GONE);
                            tvIsReal.setText("审核中");
                        } else {
                            tvIsReal.setVisibility(View.GONE);
                            ivSqrz.setVisibility(View.VISIBLE);
                        }
                    }
                    // These counters are filled whenever userInfo is non-null, even if its nested
                    // user object is null.
                    tvFansNum.setText(userInfo.getFans() + "");
                    tvFocusOn.setText(userInfo.getFollows() + "");
                    tvIntegral.setText(userInfo.getIntegral() + "");
                    tvSendNum.setText(userInfo.getPublicArticeCount() + "");
                    tvDraftsNum.setText(userInfo.getDraftArticeCount() + "");
                    tvNopassNum.setText(userInfo.getFailedArticeCount() + "");
                    tvAuditingNum.setText(userInfo.getReviewArticeCount() + "");
                    tvRemoveShelvesNum.setText(userInfo.getOffArticeCount() + "");
                    // A roleId of 1 hides the crown and clears MyApplication's master flag. Every
                    // other roleId shows the crown and sets the flag.
                    if (userInfo.getRoleId() == 1) {
                        ivHuangguan.setVisibility(View.GONE);
                        MyApplication.getInstance().setMaster(false);
                    } else {
                        ivHuangguan.setVisibility(View.VISIBLE);
                        MyApplication.getInstance().setMaster(true);
                    }
                    // Levels "V1" to "V7" each select the matching black icon. Any other string
                    // leaves the previous background in place.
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
                        default:
                            break;
                    }
                }
            }

            @Override
            public void fail(String mErrorHint, int errorCode) {
                if (refresh) {
                    ptrFramelayout.refreshComplete();
                }
            }
        });
    }

    /**
     * 保存图片到本地
     *
     * @param image
     * @throws IOException
     */
    public void saveBitmapToGallery(Bitmap image) throws IOException {
        // Creates the external storage root if it is missing, though the image itself is written
        // under DCIM/Camera.
        File storageDir = new File(Environment.getExternalStorageDirectory().getPath());
        if (!storageDir.exists()) {
            storageDir.mkdir();
        }
        // A random UUID file name means repeated saves never overwrite each other; each long press
        // adds a new file.
        String storePath = UUID.randomUUID().toString() + ".jpg";
        File appDir = new File(Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera/" + storePath);
        // mkdirs creates every missing parent folder in the DCIM/Camera path.
        if (!appDir.getParentFile().exists()) {
            appDir.getParentFile().mkdirs();
        }
        // The stream is closed in the finally block even if compress or flush throws, and the
        // IOException then propagates to the long-press handler. JPEG quality 100 is the highest
        // compression setting.
        BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(appDir));
        try {
            image.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            bos.flush();
        } finally {
            bos.close();
        }
        // The media-scanner broadcast makes the gallery index the new file right away instead of
        // waiting for a later scan.
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        intent.setData(Uri.fromFile(appDir));
        getContext().sendBroadcast(intent);
        ToastUtil.showToast("已保存");
    }

    @Override
    protected int getLayoutResId() {
        // Supplies the layout that the base class inflates; onCreateView below binds views on the
        // root it returns.
        return R.layout.fragment_mine_home;
    }

    /**
     * Left empty; data is instead loaded in onResume and whenever the fragment is shown again.
     */
    @Override
    protected void onLazyLoad() {

    }

    @Override
    protected void setListeners() {
        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions map one-to-one onto menuTitles and menuIcons, so index 5 is the
                // contact item and 6 is logout.
                switch (position) {
                    case 0:
                        lastIntent = new Intent(getContext(), MyCouponsActivity.class);
                        startActivity(lastIntent);
                        break;
                    case 1:
                        lastIntent = new Intent(getContext(), MyWalletActivity.class);
                        startActivity(lastIntent);
                        break;
                    case 2:
                        lastIntent = new Intent(getContext(), MyRealActivity.class);
                        startActivity(lastIntent);
                        break;
                    case 3:
                        startActivity(new Intent(getContext(), IntegralExActivity.class));
                        break;
                    case 4:
                        lastIntent = new Intent(getContext(), AboutMasterActivity.class);
                        startActivity(lastIntent);
                        break;
                    case 5:
                        // The storage permission request is started and the contact URL is fetched
                        // straight after it. The permission only matters later, when a long press
                        // saves the snapshot.
                        PermissionRequest.with(getActivity()).permission(Manifest.permission.WRITE_EXTERNAL_STORAGE).request();
                        requestContactUrl();
                        break;
                    case 6:
                        logout();
                        break;
                }
            }

        });
    }

    @Override
    protected void initView() {
        // Registration here is paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);

        ptrFramelayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Delegates to the library's default check, which allows a pull only when the
                // content cannot scroll further up.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                refreshUserInfo(true);
            }
        });

        // Relies on menuIcons having at least as many entries as menuTitles, otherwise this
        // indexing throws.
        for (int i = 0; i < menuTitles.length; i++) {
            MineGradViewBean menuItem = new MineGradViewBean();
            menuItem.setTitle(menuTitles[i]);
            menuItem.setIcon(menuIcons[i]);
            menuItems.add(menuItem);
        }

        menuAdapter = new MineGridAdapter(getContext(), menuItems);
        gridview.setAdapter(menuAdapter);
    }

    @OnClick({
            R.id.iv_setting, R.id.tv_my_look, R.id.rl_head_icon, R.id.iv_sqrz, R.id.ll_send,
            R.id.ll_drafts, R.id.ll_nopass, R.id.ll_auditing, R.id.ll_remove_shelves, R.id.bv_message,
            R.id.ll_focus_on, R.id.ll_fans, R.id.ll_integral, R.id.iv_bg, R.id.ctv_sign
    })
    public void onViewClicked(View view) {
        // My Look, Fans and Focus On pass the user id from MyApplication, which refreshUserInfo
        // sets on success. The sign text, integral row and background image all lead to the same
        // integral screen.
        switch (view.getId()) {
            case R.id.iv_setting:
                lastIntent = new Intent(getContext(), AccountSettingActivity.class);
                startActivity(lastIntent);
                break;
            case R.id.tv_my_look:
                lastIntent = new Intent(getContext(), MyLookActivity.class);
                lastIntent.putExtra("userid", MyApplication.getInstance().getUserId());
                startActivity(lastIntent);
                break;
            case R.id.rl_head_icon:
                lastIntent = new Intent(getContext(), EditMessageActivity.class);
                startActivity(lastIntent);
                break;
            case R.id.iv_sqrz:
                lastIntent = new Intent(getContext(), MyRealActivity.class);
                startActivity(lastIntent);
                break;
            case R.id.ll_send:
                lastIntent = new Intent(getContext(), AlreadySendActivity.class);
                startActivity(lastIntent);
                break;
            case R.id.ll_drafts:
                lastIntent = new Intent(getContext(), DraftBoxActivity.class);
                startActivity(lastIntent);
                break;
            case R.id.ll_nopass:
                lastIntent = new Intent(getContext(), NotThroughActivity.class);
                startActivity(lastIntent);
                break;
            case R.id.ll_auditing:
                lastIntent = new Intent(getContext(), AuditingActivity.class);
                startActivity(lastIntent);
                break;
            case R.id.ll_remove_shelves:
                lastIntent = new Intent(getContext(), RemoveShelvesActivity.class);
                startActivity(lastIntent);
                break;
            case R.id.bv_message:
                lastIntent = new Intent(getContext(), MessageActivity.class);
                startActivity(lastIntent);
                break;
            case R.id.ll_fans:
                lastIntent = new Intent(getContext(), MyFansActivity.class);
                lastIntent.putExtra("userid", MyApplication.getInstance().getUserId());
                startActivity(lastIntent);
                break;
            case R.id.ll_focus_on:
                lastIntent = new Intent(getContext(), MyFocusOnActivity.class);
                lastIntent.putExtra("userid", MyApplication.getInstance().getUserId());
                startActivity(lastIntent);
                break;
            case R.id.ctv_sign:
            case R.id.ll_integral:
            case R.id.iv_bg:
                lastIntent = new Intent(getContext(), MyIntegralActivity.class);
                startActivity(lastIntent);
                break;
        }
    }


    /**
     * Without a threadMode, EventBus delivers on the posting thread whatever the method name
     * suggests. This fragment's own logout message is addressed to MainActivity, so it is not
     * handled here.
     */
    @Subscribe
    public void onEventMainThread(Object o) {
        if (o instanceof EventBusMsg) {
            EventBusMsg msg = (EventBusMsg) o;
            // Three sender tags trigger the same silent reload. msg.from and msg.to must be
            // non-null, or equals throws.
            if (msg.from.equals("EditMessageActivity") && msg.to.equals("HomeMineFragment")) {
                refreshUserInfo(false);
            } else if (msg.from.equals("MasterInRemindOneActivity") && msg.to.equals("HomeMineFragment")) {
                refreshUserInfo(false);
            } else if (msg.from.equals("REFRESH") && msg.to.equals("HomeMineFragment")) {
                refreshUserInfo(false);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the registration made in initView so that EventBus holds no reference to the
        // destroyed fragment.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binding happens right after the base class creates the root view, which fills every
        // @BindView field and hooks up the @OnClick handler.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Runs when the fragment is shown again through show/hide, e.g. switching tabs. Only the
        // unread badge is reloaded here, not the profile.
        if (!hidden) {
            refreshMessageCount();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Guests get no requests at all; otherwise the profile and the badge are both reloaded
        // each time the fragment resumes.
        if (!MyApplication.getInstance().isLoggedIn()) {
            return;
        }
        refreshUserInfo(false);
        refreshMessageCount();
    }


}
