/*
 * Collects a name, an ID-card number and one uploaded photo, then either submits them to the
 * identity endpoint or forwards them to the next step screen. initView reads the launch extras
 * ("FROM", "ISIDENTITYAUTHENT", "isEditor") to choose the personal or master mode, fills the
 * fields from a passed record or from the server, and wires the text watchers and the image
 * picker. A picked image flows from the picker to uploadPicture, which stores the returned URL in
 * pictureUrl, and the next button is re-evaluated after every edit, upload, load or cancel.
 * paramMap and loadingDialog are shared with the base class, and each request clears paramMap
 * first. EventBus registration in initView is paired with unregister in onDestroy.
 */
package com.zennorel.masterleague.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.zennorel.masterleague.R;
import com.zennorel.masterleague.base.BaseActivity;
import com.zennorel.masterleague.bean.CertificationStatusBean;
import com.zennorel.masterleague.bean.EventBusMsg;
import com.zennorel.masterleague.bean.HeadBean;
import com.zennorel.masterleague.bean.RealNameAuthenticationBean;
import com.zennorel.masterleague.request.ProtocolHelp;
import com.zennorel.masterleague.request.ProtocolManager;
import com.zennorel.masterleague.utils.CommonUtils;
import com.zennorel.masterleague.utils.ImagePicker;
import com.zennorel.masterleague.utils.ImageUrlUtils;
import com.zennorel.masterleague.utils.toast.ToastUtil;
import com.zennorel.masterleague.view.RoundImageView;
import com.zennorel.masterleague.view.RunTextView;
import com.zennorel.masterleague.view.TitleBar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class MasterInRemindOneActivity extends BaseActivity {

    @BindView(R.id.title)
    TitleBar title;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_id_card)
    EditText etIdCard;
    @BindView(R.id.rl_paizhao)
    RelativeLayout rlPaizhao;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.tv_cancle)
    TextView tvCancle;
    @BindView(R.id.riv_image)
    RoundImageView rivImage;
    @BindView(R.id.ll_layout_view)
    LinearLayout llLayoutView;
    @BindView(R.id.rtv_textview)
    RunTextView rtvTextview;
    /**
     * Starts as "" so the TextUtils.isEmpty checks treat a missing picture as unset. A picked
     * image is stored here only as the URL a successful upload returns.
     */
    private String pictureUrl = "";
    /**
     * Bottom sheet built by showPhotoDialog; held in a field so its three click listeners can
     * dismiss it.
     */
    private AlertDialog dialog;
    /**
     * Multipart parts for the upload request; cleared and refilled on each upload with the single
     * key "multipartFile".
     */
    private Map<String, File> uploadFiles = new HashMap<>();
    /**
     * Created at the end of initView; the permission callbacks and onActivityResult both use it,
     * so they depend on initView having run.
     */
    private ImagePicker photoPicker;
    /**
     * "PERSONAL" or "MASTER" from the "FROM" extra; any other value leaves the next button doing
     * nothing once the ID check passes.
     */
    private String fromSource;
    private Intent launchIntent;
    /**
     * Set only by loadIdentityInfo; its id is what submitIdentityInfo sends to update an existing
     * record.
     */
    private RealNameAuthenticationBean.CpIdentityAuthentBean cpIdentityAuthent;
    /**
     * Read from the "ISIDENTITYAUTHENT" extra with default 0; the value 2 both triggers
     * loadIdentityInfo and adds the id on submit.
     */
    private int identityAuthentType;
    /**
     * Passed to the large-image viewer; each use clears it and adds exactly one Uri.
     */
    ArrayList<Uri> imageUris = new ArrayList<>();
    private boolean isEditor;
    private CertificationStatusBean.DataBean masterData;
    private boolean isShowOneWhy;

    /**
     * Shows the loading dialog, clears the shared maps and posts the file to
     * "/article/uploadPicture"; on success pictureUrl becomes the URL from the response and the
     * preview is shown.
     */
    private void uploadPicture(File gotPhoto) {
        loadingDialog.showLoading();
        paramMap.clear();
        uploadFiles.clear();
        uploadFiles.put("multipartFile", gotPhoto);
        ProtocolHelp.getInstance(MasterInRemindOneActivity.this)
                .protocolHelpFile(paramMap, "/article/uploadPicture", uploadFiles, HeadBean.class, new ProtocolHelp.HttpCallBack() {
                    @Override
                    public void fail(String errMsg, int errorCode) {
                        loadingDialog.hideLoading();
                        ToastUtil.showInfoToast(errMsg);
                    }

                    @Override
                    public void success(Object msg) {
                        loadingDialog.hideLoading();
                        HeadBean headBean = (HeadBean) msg;
                        if (headBean != null) {
                            pictureUrl = headBean.getPictureUrl();
                            Glide.with(MasterInRemindOneActivity.this).load(pictureUrl).into(rivImage);
                            tvCancle.setVisibility(View.VISIBLE);
                            rivImage.setVisibility(View.VISIBLE);
                            // Disabling the photo row means a second pick needs the cancel button
                            // first, which re-enables it.
                            rlPaizhao.setEnabled(false);
                            // Only the two text fields are checked here; pictureUrl is the value
                            // just returned.
                            if (TextUtils.isEmpty(etIdCard.getText().toString().trim()) || TextUtils.isEmpty(etName.getText().toString().trim())) {
                                tvNext.setEnabled(false);
                            } else {
                                tvNext.setEnabled(true);
                            }
                        }
                    }
                });
    }

    /**
     * Each watcher tests the field being edited plus the other field and pictureUrl, so typing in
     * either field updates the button. The edited field is tested untrimmed while the other is
     * trimmed: a name of "  " with an ID filled in and a picture set enables the button.
     */
    private void addTextWatchers() {
        etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (TextUtils.isEmpty(editable) || TextUtils.isEmpty(etIdCard.getText().toString().trim()) || TextUtils.isEmpty(pictureUrl)) {
                    tvNext.setEnabled(false);
                } else {
                    tvNext.setEnabled(true);
                }
            }
        });
        etIdCard.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (TextUtils.isEmpty(editable) || TextUtils.isEmpty(etName.getText().toString().trim()) || TextUtils.isEmpty(pictureUrl)) {
                    tvNext.setEnabled(false);
                } else {
                    tvNext.setEnabled(true);
                }
            }
        });
    }

    /**
     * Request code for the platform camera request; distinct from the PermissionGen codes 10001
     * and 10002.
     */
    private static final int DEFAULT_REQUEST_CODE = 0;

    /**
     * Goes through ActivityCompat rather than PermissionGen, so none of the annotated callbacks
     * below run for this request.
     */
    private void requestCameraPermission() {
        ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.CAMERA},
                DEFAULT_REQUEST_CODE);
    }

    //获取权限授权结果
    @PermissionSuccess(requestCode = 10002)
    private void onStoragePermissionDenied() {
        // Success handler for code 10002, the storage request made by the album button; opens the
        // album.
        photoPicker.openAlbum();
    }

    //显示打开应用-设置页
    @PermissionFail(requestCode = 10001)
    private void onCameraPermissionRationale() {
        // Failure handler for code 10001, the camera-button request.
        showPermissionSettingsDialog();
    }

    //显示打开应用-设置页
    @PermissionFail(requestCode = 10002)
    private void onStoragePermissionRationale() {
        // Failure handler for code 10002, the album-button request.
        showPermissionSettingsDialog();
    }


    //获取权限授权结果
    @PermissionSuccess(requestCode = 10001)
    private void onCameraPermissionDenied() {
        // Success handler for code 10001; starts the camera capture.
        photoPicker.takePhoto();
    }

    private void initPhotoPicker() {
        // The callback turns the returned Uri into a filesystem path and then a File before
        // uploading, so upload always receives a local file.
        photoPicker = new ImagePicker(this, new ImagePicker.PhotoCaptureCallback() {
            @Override
            public void onImageSelected(File photo, Uri gotPhoto) {
                String localPath = ImageUrlUtils.getPath(MasterInRemindOneActivity.this, gotPhoto);
                uploadPicture(CommonUtils.getFile(localPath));
            }
        }, false);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_master_in_remind_one;
    }

    @Override
    protected void initView() {
        // Must be matched by the unregister in onDestroy; lets onEventMainThread close this
        // screen.
        EventBus.getDefault().register(this);
        Intent intent = getIntent();
        fromSource = intent.getStringExtra("FROM");
        identityAuthentType = intent.getIntExtra("ISIDENTITYAUTHENT", 0);
        // Personal mode hides llLayoutView and relabels the next button.
        if ("PERSONAL".equals(fromSource)) {//普通用户实名认证
            llLayoutView.setVisibility(View.GONE);
            tvNext.setText("完成");
            title.setCenterTitle("实名认证");
        } else if ("MASTER".equals(fromSource)) {
            // The editing extras are read only in master mode.
            isEditor = intent.getBooleanExtra("isEditor", false);
            if (isEditor) {
                masterData = (CertificationStatusBean.DataBean) intent.getSerializableExtra("MASTERDATA");
                isShowOneWhy = intent.getBooleanExtra("isShowOneWhy", false);
                if (isShowOneWhy) {
                    // With isShowOneWhy set, the rejection reason from masterData is shown in the
                    // running text view.
                    rtvTextview.setText("审核未通过原因: " + masterData.getRemake());
                    rtvTextview.setVisibility(View.VISIBLE);
                }
                if (null != masterData) {
                    etName.setText(masterData.getName());
                    etIdCard.setText(masterData.getIdCard());
                    // The record's picture replaces the default ""; TextUtils.isEmpty treats a
                    // null picture the same as an empty one.
                    pictureUrl = masterData.getPicture();
                    if (!TextUtils.isEmpty(pictureUrl)) {
                        Glide.with(this).load(pictureUrl).into(rivImage);
                        tvCancle.setVisibility(View.VISIBLE);
                        rivImage.setVisibility(View.VISIBLE);
                        rlPaizhao.setEnabled(false);
                    }
                    if (TextUtils.isEmpty(etIdCard.getText().toString().trim()) || TextUtils.isEmpty(etName.getText().toString().trim()) || TextUtils.isEmpty(pictureUrl)) {
                        tvNext.setEnabled(false);
                    } else {
                        tvNext.setEnabled(true);
                    }
                }
            }
            // Master mode shows llLayoutView whether editing or not.
            llLayoutView.setVisibility(View.VISIBLE);
            title.setCenterTitle("高手入驻");

        }
        // The server values arrive asynchronously and overwrite whatever was filled in above.
        if (identityAuthentType == 2) {
            loadIdentityInfo();
        }
        title.setTxtLeftIcon(R.mipmap.back);
        title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //检查是否已经授予权限
        boolean hasCameraPermission = (getPackageManager()
                .checkPermission(Manifest.permission.CAMERA, getPackageName())
                == PackageManager.PERMISSION_GRANTED);
        // Runtime permissions exist only from API 23; below that no request is made.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !hasCameraPermission) {
            requestCameraPermission();
        }
        // Attached after the prefill, so the setText calls above do not trigger the watchers, but
        // the later setText calls in loadIdentityInfo do.
        addTextWatchers();

        initPhotoPicker();
    }

    @Override
    protected void initListener2() {
    }

    /**
     * Posts to "/cpIdentityAuthent/getInfo" with empty params; on success fills both fields and
     * the picture, replaces imageUris with the picture's Uri and locks the photo row like a fresh
     * upload.
     */
    public void loadIdentityInfo() {
        loadingDialog.showLoading();
        paramMap.clear();
        ProtocolHelp.getInstance(MasterInRemindOneActivity.this)
                .protocolHelp(paramMap, "/cpIdentityAuthent/getInfo", ProtocolManager.HttpMethod.POST, RealNameAuthenticationBean.class,
                        new ProtocolHelp.HttpCallBack() {
                            @Override
                            public void success(Object msg) {
                                loadingDialog.hideLoading();
                                RealNameAuthenticationBean realNameAuthenticationBean = (RealNameAuthenticationBean) msg;
                                if (realNameAuthenticationBean != null) {
                                    cpIdentityAuthent = realNameAuthenticationBean.getCpIdentityAuthent();
                                    if (cpIdentityAuthent != null) {
                                        // These setText calls fire the watchers while pictureUrl
                                        // still holds its old value, so the button state they set
                                        // is provisional.
                                        etName.setText(cpIdentityAuthent.getName());
                                        etIdCard.setText(cpIdentityAuthent.getIdcard());
                                        pictureUrl = cpIdentityAuthent.getPicture();
                                        Glide.with(MasterInRemindOneActivity.this).load(cpIdentityAuthent.getPicture()).into(rivImage);
                                        if (null != imageUris && imageUris.size() != 0) {
                                            imageUris.clear();
                                        }
                                        imageUris.add(ImageUrlUtils.toUri(cpIdentityAuthent.getPicture()));

                                        tvCancle.setVisibility(View.VISIBLE);
                                        rivImage.setVisibility(View.VISIBLE);
                                        rlPaizhao.setEnabled(false);
                                        // Final recheck after pictureUrl is updated, overriding
                                        // whatever the watchers decided during the setText calls.
                                        if (TextUtils.isEmpty(etIdCard.getText().toString().trim()) || TextUtils.isEmpty(etName.getText().toString().trim())) {
                                            tvNext.setEnabled(false);
                                        } else {
                                            tvNext.setEnabled(true);
                                        }

                                    }
                                }
                            }

                            @Override
                            public void fail(String errMsg, int errorCode) {
                                loadingDialog.hideLoading();
                                CommonUtils.showToast(errMsg);
                            }
                        });
    }

    public void showPhotoDialog() {

        // The content view is set only after show(), and the buttons are looked up afterwards in
        // that content.
        dialog = new AlertDialog.Builder(this, R.style.Dialog_Transparent_Theme).create();
        dialog.show();
        dialog.getWindow().setContentView(R.layout.dialog_paizhao);
        dialog.setCancelable(true);
        Window window = dialog.getWindow();
        // Pinned to the bottom at full width with content height.
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

        dialog.findViewById(R.id.tv_xiangce).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Album choice asks for read and write storage under code 10002; the annotated
                // handlers then open the album or show the settings dialog.
                PermissionGen.needPermission(MasterInRemindOneActivity.this, 10002, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE});
                dialog.dismiss();
            }
        });

        dialog.findViewById(R.id.tv_paizhao).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Camera choice asks for storage plus camera under code 10001, since the capture
                // also needs storage.
                PermissionGen.with(MasterInRemindOneActivity.this).addRequestCode(10001).permissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA).request();
                dialog.dismiss();
            }
        });

        dialog.findViewById(R.id.tv_cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Reached only from personal mode after the ID check; posts the trimmed name and ID and
     * pictureUrl to "/cpIdentityAuthent/updateInfo".
     */
    public void submitIdentityInfo() {
        paramMap.clear();
        if (identityAuthentType == 2 && cpIdentityAuthent != null) {
            // Only type 2 with a loaded record sends an id; otherwise none is sent.
            paramMap.put("id", Integer.toString(cpIdentityAuthent.getId()));
        }
        paramMap.put("name", etName.getText().toString().trim());
        paramMap.put("idcard", etIdCard.getText().toString().trim());
        paramMap.put("picture", pictureUrl);
        ProtocolHelp.getInstance(MasterInRemindOneActivity.this)
                .protocolHelp(paramMap, "/cpIdentityAuthent/updateInfo", ProtocolManager.HttpMethod.POST, RealNameAuthenticationBean.class,
                        new ProtocolHelp.HttpCallBack() {
                            @Override
                            public void success(Object msg) {
                                loadingDialog.hideLoading();
                                RealNameAuthenticationBean realNameAuthenticationBean = (RealNameAuthenticationBean) msg;
                                if (realNameAuthenticationBean != null) {
                                    // On success the message is shown, HomeMineFragment is
                                    // notified over EventBus and the screen closes; on failure the
                                    // screen stays open with the inputs intact.
                                    ToastUtil.showInfoToast(realNameAuthenticationBean.getMessage());
                                    EventBusMsg busMsg = new EventBusMsg();
                                    busMsg.from = "MasterInRemindOneActivity";
                                    busMsg.to = "HomeMineFragment";
                                    EventBus.getDefault().post(busMsg);
                                    finish();
                                }
                            }

                            @Override
                            public void fail(String errMsg, int errorCode) {
                                loadingDialog.hideLoading();
                                ToastUtil.showInfoToast(errMsg);
                            }
                        });
    }

    /**
     * Explains that camera and storage permissions are needed and offers to open this app's
     * details page in system settings.
     */
    public void showPermissionSettingsDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setIcon(android.R.drawable.ic_dialog_alert);
        builder.setTitle("权限申请");
        builder.setMessage("在设置-应用-" + getString(R.string.app_name) + "-权限 中开启相机、存储权限，才能正常使用拍照或图片选择功能");
        builder.setPositiveButton("去设置", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.parse("package:" + getPackageName());
                intent.setData(uri);
                // NEW_TASK starts the settings page in its own task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });

        // The negative button has no action beyond the dialog's default dismissal.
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
        // Hands results to the picker, which calls onImageSelected and so starts the upload.
        photoPicker.handleActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs the ButterKnife binding for this activity, which assigns the @BindView fields and
        // routes the four clickable views to onViewClicked.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEventMainThread(Object object) {
        if (object instanceof EventBusMsg) {
            EventBusMsg m = (EventBusMsg) object;
            if (m.from.equals("MasterInRemindThreeActivity") && m.to.equals("MasterInRemindTwoActivity||MasterInRemindOneActivity")) {
                finish();
            }
        }
    }

    @OnClick({R.id.tv_next, R.id.rl_paizhao,R.id.tv_cancle,R.id.riv_image})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.riv_image:
                // Opens the large-image viewer at position 0 with one Uri built from the current
                // pictureUrl.
                if (null != imageUris && imageUris.size() != 0) {
                    imageUris.clear();
                }
                imageUris.add(ImageUrlUtils.toUri(pictureUrl));
                launchIntent = new Intent(this, LookBigImageViewActivity.class);
                launchIntent.putExtra("dataList", imageUris);
                launchIntent.putExtra("position", 0);
                launchIntent.putExtra("isShowLoad", false);
                startActivity(launchIntent);
                break;
            case R.id.tv_next:
                // Validation uses the untrimmed text, while the value sent or forwarded is
                // trimmed.
                if (!CommonUtils.isValidIdCard(etIdCard.getText().toString())) {
                    ToastUtil.showInfoToast("身份证号格式错误");
                    return;
                }
                if ("PERSONAL".equals(fromSource)) {//普通用户实名认证
                    submitIdentityInfo();
                } else if ("MASTER".equals(fromSource)) {//高手入驻
                    // Master mode hands the data to the next step instead of submitting, passing
                    // masterData only when editing and the record is present.
                    launchIntent = new Intent(MasterInRemindOneActivity.this, MasterInRemindTwoActivity.class);
                    launchIntent.putExtra("FROM", "MASTER");
                    launchIntent.putExtra("isEditor", isEditor);
                    if (isEditor) {
                        if (null != masterData) {
                            launchIntent.putExtra("MASTERDATA", masterData);
                        }
                    }
                    launchIntent.putExtra("masterName", etName.getText().toString().trim());
                    launchIntent.putExtra("masterCard", etIdCard.getText().toString().trim());
                    launchIntent.putExtra("masterCardUrl", pictureUrl);
                    startActivity(launchIntent);
                }
                break;
            case R.id.tv_cancle:
                // Cancelling clears pictureUrl and unlocks the photo row; next is disabled
                // outright because an empty picture can never pass the check.
                rlPaizhao.setEnabled(true);
                tvCancle.setVisibility(View.GONE);
                rivImage.setVisibility(View.GONE);
                pictureUrl = "";
                tvNext.setEnabled(false);
                break;
            case R.id.rl_paizhao:
                // Hides the keyboard first so the bottom dialog is not covered.
                CommonUtils.hideKeyboard(rlPaizhao);
                showPhotoDialog();
                break;
        }
    }
}
