/*
 * Second step of a master onboarding form: it collects a qualification from a list loaded from the
 * server, plus company, department, certificate number, an auxiliary id, a certificate picture and
 * a proof picture, and passes them on to MasterInRemindThreeActivity. initView reads the FROM
 * extra ("PERSONAL" or "MASTER"), fills the fields in edit mode, attaches the text watchers,
 * builds the ImagePicker and requests the qualification list. An image tap sets isProve and opens
 * a bottom sheet, which goes through PermissionGen request codes 10001 (camera) or 10002 (album)
 * to the ImagePicker; its callback uploads the file, and the reply stores the server URL in
 * proveUrl or pictureUrl. The watchers, the upload reply, the cancel buttons, edit-mode prefill
 * and the picker each recompute whether Next is enabled using the same rule: every required value
 * is present, or the qualification is named "暂无". The screen finishes itself when the third step
 * posts a matching EventBus message.
 */
package com.zennorel.masterleague.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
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
import com.zennorel.masterleague.bean.QualificationBean;
import com.zennorel.masterleague.request.ProtocolHelp;
import com.zennorel.masterleague.request.ProtocolManager;
import com.zennorel.masterleague.utils.CommonUtils;
import com.zennorel.masterleague.utils.ImagePicker;
import com.zennorel.masterleague.utils.ImageUrlUtils;
import com.zennorel.masterleague.utils.toast.SpanTextBuilder;
import com.zennorel.masterleague.utils.toast.ToastUtil;
import com.zennorel.masterleague.view.ProcessImageView;
import com.zennorel.masterleague.view.RoundImageView;
import com.zennorel.masterleague.view.TitleBar;
import com.zennorel.masterleague.view.pickerView.PickerPopup;
import com.zennorel.masterleague.view.pickerView.PickerScrollView;

import kr.co.namee.permissiongen.PermissionSuccess;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements PickerPopup.PickerListener so the qualification popup built in showPickerPopup calls
 * back into onPickerPopupInflated once its layout is inflated.
 */
public class MasterInRemindTwoActivity extends BaseActivity implements PickerPopup.PickerListener {


    @BindView(R.id.title)
    TitleBar title;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_company_name)
    TextView tvCompanyName;
    @BindView(R.id.tv_yingyebu)
    TextView tvYingyebu;
    @BindView(R.id.tv_zhengshu_num)
    TextView tvZhengshuNum;
    @BindView(R.id.tv_zhengshu_ex)
    TextView tvZhengshuEx;
    @BindView(R.id.tv_cancle)
    TextView tvCancle;
    @BindView(R.id.tv_liuyan)
    TextView tvLiuyan;
    @BindView(R.id.tv_ex_prove)
    TextView tvExProve;
    @BindView(R.id.riv_image)
    RoundImageView rivImage;
    @BindView(R.id.riv_image_prove)
    RoundImageView rivImageProve;
    @BindView(R.id.piv_process_image_view)
    ProcessImageView pivProcessImageView;
    @BindView(R.id.rl_paizhao)
    RelativeLayout rlPaizhao;
    @BindView(R.id.tv_cancle_prove)
    TextView tvCancleProve;
    @BindView(R.id.et_company_name)
    EditText etCompanyName;
    @BindView(R.id.et_yingyebu)
    EditText etYingyebu;
    @BindView(R.id.et_zhengshu_num)
    EditText etZhengshuNum;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.ll_icon_layout)
    LinearLayout llIconLayout;
    @BindView(R.id.et_auxiliary_id)
    EditText etAuxiliaryId;
    @BindView(R.id.tv_name_view)
    TextView tvNameView;
    @BindView(R.id.rl_personal)
    RelativeLayout rlPersonal;
    @BindView(R.id.rl_master)
    RelativeLayout rlMaster;
    private AlertDialog dialog;
    /**
     * Reused list passed to LookBigImageViewActivity; each image tap clears it and adds exactly
     * one URI, so the viewer always gets a one-element list.
     */
    ArrayList<Uri> x = new ArrayList<>();
    private ImagePicker imagePicker;
    /**
     * Certificate picture: a local path while its upload runs, the server URL after success, and
     * "" after a failed upload or a cancel; every Next rule requires it to be non-empty.
     */
    private String pictureUrl;
    /**
     * Selects which slot the pending pick and upload fill: true for the proof picture
     * (ll_icon_layout), false for the certificate picture (rl_paizhao); set on the tap, before the
     * photo dialog opens.
     */
    private boolean isProve;
    /**
     * Proof picture, with the same life cycle as pictureUrl: local path during upload, server URL
     * on success, "" on failure or cancel.
     */
    private String proveUrl;
    /**
     * Chosen qualification name; "暂无" switches to the relaxed mode where Next is always enabled.
     * It stays null until picked or prefilled, and a null name fails the isEmpty check, so Next
     * stays disabled.
     */
    private String qualificationName;
    /**
     * Filled by loadQualifications; while it is null, tapping tv_name does not open the picker.
     */
    private List<QualificationBean.CpQualificationsBean> qualifications;
    private String masterCard;
    private String masterName;
    /**
     * Id of the chosen qualification, forwarded as "masterZige"; it stays 0 if nothing was picked
     * or prefilled.
     */
    private int qualificationId;
    private String masterCardUrl;
    private boolean isEditor;
    private CertificationStatusBean.DataBean masterData;
    /**
     * Reused for the viewer and feedback launches in onViewClicked; initView declares its own
     * local with the same name.
     */
    private Intent intent;
    /**
     * Value of the FROM extra; it decides which header block is shown and which extras Next
     * forwards.
     */
    private String from;
    //服务器参数
    private Map<String, File> uploadParams = new HashMap<>();

    /**
     * Used both as the empty size in the list checks and as the start position passed to the image
     * viewer.
     */
    private static final int DEFAULT_INT = 0;

    //上传文件
    private void uploadPicture(File file) {
        // The loading dialog stays up until one of the two callbacks below dismisses it.
        loadingDialog.showDialog();
        // paramMap is shared with loadQualifications, so it is cleared first; the request then
        // carries only the file, under the part name "multipartFile".
        paramMap.clear();
        uploadParams.clear();
        uploadParams.put("multipartFile", file);
        ProtocolHelp.getInstance(this).
                protocolHelpFile(paramMap, "/article/uploadPicture", uploadParams,
                        HeadBean.class, new ProtocolHelp.HttpCallBack() {
                            @Override
                            public void fail(String message, int resultCode) {
                                loadingDialog.dismissDialog();
                                // isProve is read when the reply arrives, not when the request is
                                // sent, so the slot cleared here is whichever one the user last
                                // tapped.
                                if (isProve) {
                                    proveUrl = "";
                                } else {
                                    pictureUrl = "";
                                }
                                ToastUtil.showInfoToast(message);
                            }

                            @Override
                            public void success(Object data) {
                                loadingDialog.dismissDialog();
                                HeadBean headBean = (HeadBean) data;
                                // A null reply leaves the local path set by onImagePicked in
                                // place, and Next is not recomputed.
                                if (headBean != null) {
                                    if (isProve) {
                                        proveUrl = headBean.getPictureUrl();
                                        Glide.with(MasterInRemindTwoActivity.this).load(proveUrl)
                                                .into(rivImageProve);
                                        tvCancleProve.setVisibility(View.VISIBLE);
                                        rivImageProve.setVisibility(View.VISIBLE);
                                        tvExProve.setVisibility(View.GONE);
                                        // Disabling the tap area blocks a second pick until
                                        // tv_cancle_prove enables it again.
                                        llIconLayout.setEnabled(false);

                                    } else {
                                        pictureUrl = headBean.getPictureUrl();
                                        Glide.with(MasterInRemindTwoActivity.this).load(pictureUrl)
                                                .into(rivImage);
                                        tvCancle.setVisibility(View.VISIBLE);
                                        rivImage.setVisibility(View.VISIBLE);
                                        // Same lock for the certificate area; tv_cancle enables it
                                        // again.
                                        rlPaizhao.setEnabled(false);
                                    }
                                    // Same Next rule as the watchers, run again because a picture
                                    // URL is one of the required values and text edits would not
                                    // trigger it.
                                    if (!"暂无".equals(qualificationName)) {
                                        if (!TextUtils.isEmpty(etCompanyName.getText().toString().trim()) && !TextUtils.isEmpty(etYingyebu.getText().toString().trim()) && !TextUtils.isEmpty(etZhengshuNum.getText().toString().trim()) && !TextUtils.isEmpty(qualificationName) && !TextUtils.isEmpty(pictureUrl) && !TextUtils.isEmpty(proveUrl)) {
                                            tvNext.setEnabled(true);
                                        } else {
                                            tvNext.setEnabled(false);
                                        }
                                    } else {
                                        tvNext.setEnabled(true);
                                    }

                                }
                            }
                        });


    }

    /**
     * Attaches one watcher per required text field. Each one checks its own field through s and
     * reads the other two from their views, so typing into any field re-evaluates the full rule.
     */
    private void addInputWatchers() {
        etCompanyName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // With qualificationName null, "暂无".equals returns false, so this branch runs and
                // the isEmpty(qualificationName) check disables Next.
                if (!"暂无".equals(qualificationName)) {

                    if (!TextUtils.isEmpty(s.toString().trim()) && !TextUtils.isEmpty(etYingyebu.getText().toString().trim()) && !TextUtils.isEmpty(etZhengshuNum.getText().toString().trim()) && !TextUtils.isEmpty(pictureUrl) && !TextUtils.isEmpty(qualificationName) && !TextUtils.isEmpty(proveUrl)) {
                        tvNext.setEnabled(true);
                    } else {
                        tvNext.setEnabled(false);
                    }
                } else {
                    tvNext.setEnabled(true);
                }
            }
        });
        etYingyebu.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!"暂无".equals(qualificationName)) {

                    if (!TextUtils.isEmpty(s.toString().trim()) && !TextUtils.isEmpty(etCompanyName.getText().toString().trim()) && !TextUtils.isEmpty(etZhengshuNum.getText().toString().trim()) && !TextUtils.isEmpty(pictureUrl) && !TextUtils.isEmpty(qualificationName) && !TextUtils.isEmpty(proveUrl)) {
                        tvNext.setEnabled(true);
                    } else {
                        tvNext.setEnabled(false);
                    }
                } else {
                    tvNext.setEnabled(true);
                }

            }
        });
        etZhengshuNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                if (!"暂无".equals(qualificationName)) {

                    if (!TextUtils.isEmpty(s.toString().trim()) && !TextUtils.isEmpty(etCompanyName.getText().toString().trim()) && !TextUtils.isEmpty(etYingyebu.getText().toString().trim()) && !TextUtils.isEmpty(pictureUrl) && !TextUtils.isEmpty(qualificationName) && !TextUtils.isEmpty(proveUrl)) {
                        tvNext.setEnabled(true);
                    } else {
                        tvNext.setEnabled(false);
                    }
                } else {
                    tvNext.setEnabled(true);
                }
            }
        });
    }

    /**
     * 请求Camera权限
     */
    private void requestCameraPermission() {
        // Uses request code 0, which none of the PermissionGen handlers in this class are
        // annotated for.
        ActivityCompat.requestPermissions(this, new String[]{
                Manifest.permission.CAMERA
        }, 0);
    }

    /**
     * Called by PermissionGen when request 10002, the album option in showPhotoDialog, is granted.
     */
    @PermissionSuccess(requestCode = 10002)
    private void onStoragePermissionGranted() {
        imagePicker.openAlbum();
    }

    /**
     * 显示从业资格选择弹窗
     *
     * @param anchorView anchorView
     */
    private void showPickerPopup(View anchorView) {
        // The popup takes 30% of the screen height; for example, a 1920 px screen gives
        // Math.round(1920 * 0.3f) = 576 px.
        DisplayMetrics dm = getResources().getDisplayMetrics();
        int screenHeight = dm.heightPixels;
        // setBackgroundDrawable is called twice, and the later ColorDrawable call is the one that
        // applies. The builder passes this activity as the listener, so the content is filled in
        // onPickerPopupInflated.
        PickerPopup.builder().setContentView(R.layout.pop_picker_selector_bottom)
                .setAnimationStyle(R.style.Dialog_Transparent_Theme)
                .setBackgroundDrawable(new BitmapDrawable())
                .setSize(WindowManager.LayoutParams.MATCH_PARENT, Math.round(screenHeight * 0.3f))
                .setListener(this)
                .setOutsideTouchable(true)
                .setBackgroundAlpha(0.7f)
                .setBackgroundDrawable(new ColorDrawable(999999))
                .create(this)
                .showAtBottom(anchorView);
    }

    /**
     * Must run before any pick completes, because both permission success handlers and
     * onActivityResult dereference imagePicker.
     */
    private void init() {
        // The boolean passed to ImagePicker is left as it is.
        imagePicker = new ImagePicker(this, new ImagePicker.PhotoCaptureCallback() {
            @Override
            public void onImagePicked(File file, Uri photoUri) {
                // The local path is stored first so the slot is non-empty during the upload;
                // uploadPicture later replaces it with the server URL or clears it.
                if (isProve) {
                    proveUrl = ImageUrlUtils.getPath(MasterInRemindTwoActivity.this, photoUri);
                    uploadPicture(CommonUtils.getFile(proveUrl));
                } else {
                    pictureUrl = ImageUrlUtils.getPath(MasterInRemindTwoActivity.this, photoUri);
                    uploadPicture(CommonUtils.getFile(pictureUrl));
                }
            }

        }, false);
    }

    /**
     * Request 10001 is the camera option; it asks for camera and both storage permissions
     * together.
     */
    @kr.co.namee.permissiongen.PermissionFail(requestCode = 10001)
    private void onCameraPermissionDenied() {
        //如果不允许，继续申请
        showPermissionSettingDialog();
    }

    @kr.co.namee.permissiongen.PermissionFail(requestCode = 10002)
    private void onStoragePermissionDenied() {
        //如果不允许，继续申请
        showPermissionSettingDialog();
    }

    /**
     * Only runs if every permission in request 10001 was granted.
     */
    @PermissionSuccess(requestCode = 10001)
    private void onCameraPermissionGranted() {
        imagePicker.takePhoto();
    }

    /**
     * Registers with EventBus so onEventMainThread can close this step when the third step posts
     * its message.
     */
    @Override
    protected void initView() {
        // Paired with the unregister(this) call in onDestroy.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
        title.setCenterTitle("高手入驻");
        title.setTxtLeftIcon(R.mipmap.back);
        title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // This local Intent shadows the field of the same name.
        Intent intent = getIntent();
        from = intent.getStringExtra("FROM");
        // Any other value of FROM shows neither header block and skips the prefill.
        if ("PERSONAL".equals(from)) {
            rlPersonal.setVisibility(View.VISIBLE);
        } else if ("MASTER".equals(from)) {
            rlMaster.setVisibility(View.VISIBLE);
            // The master identity values from the previous step are kept only so tv_next can
            // forward them unchanged.
            isEditor = intent.getBooleanExtra("isEditor", false);
            masterName = intent.getStringExtra("masterName");
            masterCard = intent.getStringExtra("masterCard");
            masterCardUrl = intent.getStringExtra("masterCardUrl");
            //编辑状态
            if (isEditor) {
                // Edit mode fills every field from the serialized record; when it is missing, the
                // form stays blank.
                masterData = (CertificationStatusBean.DataBean) intent.getSerializableExtra("MASTERDATA");
                if (masterData != null) {
                    qualificationName = masterData.getQname();
                    tvName.setText(qualificationName);
                    qualificationId = masterData.getOccupationalRequirements();
                    etCompanyName.setText(masterData.getCompany());
                    etYingyebu.setText(masterData.getBusinessDepartment());
                    etZhengshuNum.setText(masterData.getCertificateNo());
                    proveUrl = masterData.getEnclosureUrl();
                    // A picture shown here is treated as already uploaded: its cancel button is
                    // shown and its tap area is locked, as after a successful upload.
                    if (!TextUtils.isEmpty(proveUrl)) {
                        Glide.with(this).load(proveUrl)
                                .into(rivImageProve);
                        tvCancleProve.setVisibility(View.VISIBLE);
                        rivImageProve.setVisibility(View.VISIBLE);
                        llIconLayout.setEnabled(false);
                    }
                    pictureUrl = masterData.getCPicture();
                    if (!TextUtils.isEmpty(pictureUrl)) {
                        Glide.with(this).load(pictureUrl)
                                .into(rivImage);
                        tvCancle.setVisibility(View.VISIBLE);
                        rivImage.setVisibility(View.VISIBLE);
                        rlPaizhao.setEnabled(false);
                    }
                    // The watchers are attached only at addInputWatchers below, so the setText
                    // calls above did not run them; Next is therefore computed here once for the
                    // prefilled values.
                    if (!"暂无".equals(qualificationName)) {
                        if (!TextUtils.isEmpty(etCompanyName.getText().toString().trim()) && !TextUtils.isEmpty(etYingyebu.getText().toString().trim()) && !TextUtils.isEmpty(etZhengshuNum.getText().toString().trim()) && !TextUtils.isEmpty(qualificationName) && !TextUtils.isEmpty(pictureUrl) && !TextUtils.isEmpty(proveUrl)) {
                            tvNext.setEnabled(true);
                        } else {
                            tvNext.setEnabled(false);
                        }
                    } else {
                        tvNext.setEnabled(true);
                    }
                }

            }
        }
        // Red asterisk prefix that marks the qualification label as required.
        SpanTextBuilder.from("").append("*").setForegroundColor(getResources().getColor(R.color.red_color))
                .append("从业资格").into(tvNameView);

        addInputWatchers();
        // Checks the CAMERA permission and, on API 23 and above, asks for it once when the screen
        // opens if it is not granted.
        int storagePermission = getPackageManager().checkPermission(Manifest.permission.CAMERA, getPackageName());
        final boolean isHaveStoragePermission = (storagePermission == PackageManager.PERMISSION_GRANTED);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!isHaveStoragePermission) {
                requestCameraPermission();
            }
        }
        // init runs after the prefill, so it is not relied on there; loadQualifications runs last,
        // and until it answers the picker cannot be opened.
        init();
        loadQualifications();


    }


    /**
     * 请求从业资格列表
     */
    public void loadQualifications() {
        // Clears the shared paramMap and posts an empty body; on failure qualifications stays null
        // and the picker stays unavailable.
        loadingDialog.showDialog();
        paramMap.clear();
        ProtocolHelp.getInstance(this).protocolHelp(paramMap, "/cpQualifications/getInfoList", ProtocolManager.HttpMethod.POST, QualificationBean.class, new ProtocolHelp.HttpCallBack() {
            @Override
            public void fail(String msg, int code) {
                loadingDialog.dismissDialog();
                ToastUtil.showInfoToast(msg);

            }

            @Override
            public void success(Object data) {
                loadingDialog.dismissDialog();
                QualificationBean bean = (QualificationBean) data;
                if (bean != null) {
                    // A null reply leaves qualifications unchanged.
                    qualifications = bean.getCpQualifications();
                }

            }

        });


    }

    /**
     * One handler for every tappable view; the case chosen is decided by view.getId().
     */
    @OnClick({R.id.tv_name, R.id.tv_next, R.id.tv_cancle, R.id.tv_liuyan, R.id.ll_icon_layout, R.id.rl_paizhao, R.id.riv_image, R.id.riv_image_prove, R.id.tv_cancle_prove})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.riv_image:
                // x is never null here; a non-empty list is cleared so only the current picture is
                // shown.
                if (x != null && x.size() != DEFAULT_INT) {
                    x.clear();
                }
                // Opens the certificate picture at position 0 with isShowLoad false; the same
                // steps follow for the proof picture.
                x.add(ImageUrlUtils.toUri(pictureUrl));
                intent = new Intent(this, LookBigImageViewActivity.class);
                intent.putExtra("dataList", x);
                intent.putExtra("position", DEFAULT_INT);
                intent.putExtra("isShowLoad", false);
                startActivity(intent);
                break;
            case R.id.riv_image_prove:
                if (x != null && x.size() != DEFAULT_INT) {
                    x.clear();
                }
                x.add(ImageUrlUtils.toUri(proveUrl));
                intent = new Intent(this, LookBigImageViewActivity.class);
                intent.putExtra("dataList", x);
                intent.putExtra("position", DEFAULT_INT);
                intent.putExtra("isShowLoad", false);
                startActivity(intent);
                break;
            case R.id.tv_liuyan:
                intent = new Intent(this, FeedBackActivity.class);
                startActivity(intent);
                break;
            // Each picture area records its target slot in isProve before opening the dialog, so
            // the picker callback and the upload reply fill the right field.
            case R.id.rl_paizhao:
                //拍照
                isProve = false;
                CommonUtils.hideKeyboard(rlPaizhao);
                showPhotoDialog();
                break;
            case R.id.ll_icon_layout:
                isProve = true;
                CommonUtils.hideKeyboard(llIconLayout);
                showPhotoDialog();
                break;
            // Removing a required picture always disables Next unless the qualification is "暂无";
            // no other field needs to be checked for that.
            case R.id.tv_cancle:
                rlPaizhao.setEnabled(true);
                tvCancle.setVisibility(View.GONE);
                rivImage.setVisibility(View.GONE);
                pictureUrl = "";
                if (!"暂无".equals(qualificationName)) {
                    tvNext.setEnabled(false);
                } else {
                    tvNext.setEnabled(true);
                }
                break;
            // Unlike tv_cancle, this also shows the tvExProve hint again, which a successful proof
            // upload hides.
            case R.id.tv_cancle_prove:
                tvCancleProve.setVisibility(View.GONE);
                rivImageProve.setVisibility(View.GONE);
                tvExProve.setVisibility(View.VISIBLE);
                llIconLayout.setEnabled(true);
                proveUrl = "";
                if (!"暂无".equals(qualificationName)) {
                    tvNext.setEnabled(false);
                } else {
                    tvNext.setEnabled(true);
                }
                break;
            // Nothing happens until loadQualifications has stored a list.
            case R.id.tv_name:
                CommonUtils.hideKeyboard(tvName);
                if (qualifications != null) {
                    showPickerPopup(view);
                }
                break;
            case R.id.tv_next:
                // For "PERSONAL" only FROM is forwarded; for any other FROM value, the third step
                // starts with no extras.
                Intent intent1 = new Intent(this, MasterInRemindThreeActivity.class);
                if ("PERSONAL".equals(from)) {
                    intent1.putExtra("FROM", "PERSONAL");
                } else if ("MASTER".equals(from)) {
                    // MASTERDATA is forwarded only in edit mode and only when it was received.
                    if (isEditor) {
                        if (masterData != null) {
                            intent1.putExtra("MASTERDATA", masterData);
                        }
                    }
                    intent1.putExtra("FROM", "MASTER");
                    intent1.putExtra("isEditor", isEditor);
                    intent1.putExtra("masterName", masterName);
                    intent1.putExtra("masterCard", masterCard);
                    intent1.putExtra("masterCardUrl", masterCardUrl);
                    // Values are trimmed the same way the Next rule checks them; the auxiliary id
                    // is optional and may be forwarded as "".
                    intent1.putExtra("masterZige", qualificationId);
                    intent1.putExtra("masterCompany", etCompanyName.getText().toString().trim());
                    intent1.putExtra("masterYingyebu", etYingyebu.getText().toString().trim());
                    intent1.putExtra("masterZhengshu", etZhengshuNum.getText().toString().trim());
                    intent1.putExtra("masterZhengshuUrl", pictureUrl);
                    intent1.putExtra("masterProveUrl", proveUrl);
                    intent1.putExtra("masterFuZhuID", etAuxiliaryId.getText().toString().trim());

                }
                startActivity(intent1);
                break;
            default:
                break;
        }
    }

    /**
     * Bottom sheet with three choices: album (request 10002), camera (request 10001) and cancel.
     * Each choice dismisses the dialog after starting its request.
     */
    public void showPhotoDialog() {
        dialog = new AlertDialog.Builder(this, R.style.Dialog_Transparent_Theme).create();
        // show() comes before setContentView so that the custom layout replaces the alert's own
        // content instead of being overwritten when the dialog is shown; the findViewById calls
        // below depend on that layout.
        dialog.show();
        dialog.getWindow().setContentView(R.layout.dialog_paizhao);
        dialog.setCancelable(true);
        Window window = dialog.getWindow();  //获取到window
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        // Clearing these flags lets the window take focus and input-method input, and the soft
        // input mode asks for the keyboard to be visible, with the window resizing for it.
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE |
                WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        dialog.findViewById(R.id.tv_xiangce).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The album option asks only for the two storage permissions; its result arrives
                // in onStoragePermissionGranted or onStoragePermissionDenied.
                kr.co.namee.permissiongen.PermissionGen.needPermission(MasterInRemindTwoActivity.this, 10002, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE});
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.tv_paizhao).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The camera option asks for storage and camera together under 10001; a denial of
                // any of them leads to onCameraPermissionDenied.
                kr.co.namee.permissiongen.PermissionGen.with(MasterInRemindTwoActivity.this).addRequestCode(10001)
                        .permissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                        .request();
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
     * Shown when either permission request is denied; the positive button opens this app's details
     * page in system settings, and the negative button only closes the dialog.
     */
    public void showPermissionSettingDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setIcon(android.R.drawable.ic_dialog_alert);
        builder.setTitle("权限申请");
        builder.setMessage("在设置-应用-" + getString(R.string.app_name) + "-权限 中开启相机、存储权限，才能正常使用拍照或图片选择功能");
        builder.setPositiveButton("去设置", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                Intent intent2 = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                // The "package:" URI selects this app's own settings page, and NEW_TASK starts it
                // in its own task.
                intent2.setData(Uri.parse("package:" + getPackageName()));
                intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent2);
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
            }
        });
        builder.create().show();
    }


    @Override
    protected void initListener2() {

    }


    /**
     * Passes camera and album results on to the ImagePicker, which reports them through
     * onImagePicked in init.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        imagePicker.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and @OnClick handler to the inflated layout after
        // super.onCreate.
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_master_in_remind_two;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the registration made in initView, so no events reach a destroyed activity.
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
    }

    /**
     * Subscribes to every posted object and filters here: only an EventBusMsg is handled.
     */
    @org.greenrobot.eventbus.Subscribe
    public void onEventMainThread(Object object) {
        if (object instanceof EventBusMsg) {
            EventBusMsg msg = (EventBusMsg) object;
            // Both strings must match exactly; the "to" value is compared as one literal,
            // including the "||", and is not split into names.
            if (msg.from.equals("MasterInRemindThreeActivity") && msg.to.equals("MasterInRemindTwoActivity||MasterInRemindOneActivity")) {
                finish();
            }
        }
    }

    /**
     * Called after the picker layout inflates; other layouts are ignored. It fills the wheel,
     * applies its initial item and wires the close button.
     */
    @Override
    public void onPickerPopupInflated(final PopupWindow popupWindow, View popupView, int layoutResourceId) {
        if (layoutResourceId == R.layout.pop_picker_selector_bottom) {
            TextView dismiss = popupView.findViewById(R.id.img_guanbi);
            PickerScrollView addressView = popupView.findViewById(R.id.address);
            // With an empty list, the wheel gets no data and nothing is selected, but the close
            // button is still wired.
            if (qualifications != null && qualifications.size() != DEFAULT_INT) {
                addressView.setData(qualifications);
                // The item the wheel shows first is applied right away, so opening the picker
                // selects a qualification even if the user never scrolls it.
                QualificationBean.CpQualificationsBean nameBean = addressView.getData();
                qualificationId = nameBean.getId();
                qualificationName = nameBean.getQname();
                tvName.setText(qualificationName);
                // "暂无" shows the field labels without the red asterisk and enables Next whatever
                // is entered; any other name adds the asterisks and applies the full rule.
                if ("暂无".equals(qualificationName)) {
                    tvCompanyName.setText("所在公司");
                    tvYingyebu.setText("职位");
                    tvZhengshuNum.setText("证书编号");
                    tvZhengshuEx.setText("请上传");
                    tvExProve.setText("请上传在职证明/劳动合同（含姓名的加盖公章正文页）小于5M的图片，支持jpg，png");
                    tvNext.setEnabled(true);

                } else {
                    if (!TextUtils.isEmpty(etCompanyName.getText().toString().trim()) && !TextUtils.isEmpty(etYingyebu.getText().toString().trim()) && !TextUtils.isEmpty(etZhengshuNum.getText().toString().trim()) && !TextUtils.isEmpty(qualificationName) && !TextUtils.isEmpty(pictureUrl) && !TextUtils.isEmpty(proveUrl)) {
                        tvNext.setEnabled(true);
                    } else {
                        tvNext.setEnabled(false);
                    }
                    // Red asterisk labels mark company, department, certificate number and both
                    // upload hints as required for a real qualification.
                    SpanTextBuilder.from("").append("*").setForegroundColor(getResources().getColor(R.color.red_color))
                            .append("所在公司").into(tvCompanyName);
                    SpanTextBuilder.from("").append("*").setForegroundColor(getResources().getColor(R.color.red_color))
                            .append("职位").into(tvYingyebu);
                    SpanTextBuilder.from("").append("*").setForegroundColor(getResources().getColor(R.color.red_color))
                            .append("证书编号").into(tvZhengshuNum);
                    SpanTextBuilder.from("").append("*").setForegroundColor(getResources().getColor(R.color.red_color))
                            .append("请上传").into(tvZhengshuEx);
                    SpanTextBuilder.from("").append("*").setForegroundColor(getResources().getColor(R.color.red_color))
                            .append("请上传在职证明/劳动合同（含姓名的加盖公章正文页）小于5M的图片，支持jpg，png").into(tvExProve);
                }
            }
            // Each scroll selection repeats the same update as the initial item above: it stores
            // the id and name, relabels the fields and recomputes Next.
            addressView.setOnSelectListener(new PickerScrollView.OnSelectListener() {
                @Override
                public void onSelect(QualificationBean.CpQualificationsBean bean) {
                    qualificationId = bean.getId();
                    qualificationName = bean.getQname();
                    tvName.setText(qualificationName);
                    if ("暂无".equals(qualificationName)) {
                        tvCompanyName.setText("所在公司");
                        tvYingyebu.setText("职位");
                        tvZhengshuNum.setText("证书编号");
                        tvZhengshuEx.setText("请上传");
                        tvExProve.setText("请上传在职证明/劳动合同（含姓名的加盖公章正文页）小于5M的图片，支持jpg，png");
                        tvNext.setEnabled(true);

                    } else {
                        if (!TextUtils.isEmpty(etCompanyName.getText().toString().trim()) && !TextUtils.isEmpty(etYingyebu.getText().toString().trim()) && !TextUtils.isEmpty(etZhengshuNum.getText().toString().trim()) && !TextUtils.isEmpty(qualificationName) && !TextUtils.isEmpty(pictureUrl) && !TextUtils.isEmpty(proveUrl)) {
                            tvNext.setEnabled(true);
                        } else {
                            tvNext.setEnabled(false);
                        }
                        SpanTextBuilder.from("").append("*").setForegroundColor(getResources().getColor(R.color.red_color))
                                .append("所在公司").into(tvCompanyName);
                        SpanTextBuilder.from("").append("*").setForegroundColor(getResources().getColor(R.color.red_color))
                                .append("职位").into(tvYingyebu);
                        SpanTextBuilder.from("").append("*").setForegroundColor(getResources().getColor(R.color.red_color))
                                .append("证书编号").into(tvZhengshuNum);
                        SpanTextBuilder.from("").append("*").setForegroundColor(getResources().getColor(R.color.red_color))
                                .append("请上传").into(tvZhengshuEx);
                        SpanTextBuilder.from("").append("*").setForegroundColor(getResources().getColor(R.color.red_color))
                                .append("请上传在职证明/劳动合同（含姓名的加盖公章正文页）小于5M的图片，支持jpg，png").into(tvExProve);
                    }
                }
            });
            // The close view only dismisses the popup; the last selected qualification stays
            // applied.
            dismiss.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupWindow.dismiss();
                }
            });

        }
    }
}
