/*
 * Collects company verification input and lets the user attach two photos, each taken with the
 * camera or picked from the album. A click on either photo slot records the active slot in
 * isFirstImage and opens a bottom sheet. The sheet requests permissions through PermissionGen, and
 * its success callbacks drive the ImagePicker built in init(); onActivityResult forwards results
 * to that same picker. The picker's callback fills the active slot and a cancel button empties it,
 * and both paths update whether the next button is enabled. photoPicker must exist before any
 * permission callback or activity result arrives, which is why init() runs at the end of
 * initView().
 */
package com.zennorel.masterleague.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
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
import com.zennorel.masterleague.utils.CommonUtils;
import com.zennorel.masterleague.utils.ImagePicker;
import com.zennorel.masterleague.utils.ImageUrlUtils;
import com.zennorel.masterleague.view.RoundImageView;
import com.zennorel.masterleague.view.TitleBar;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

import java.io.File;

public class InstitutionsRealActivity extends BaseActivity {

    @BindView(R.id.title)
    TitleBar title;
    @BindView(R.id.tv_download)
    TextView tvDownload;
    @BindView(R.id.et_company)
    EditText etCompany;
    @BindView(R.id.et_company_institutions)
    EditText etCompanyInstitutions;
    @BindView(R.id.et_certificate_num)
    EditText etCertificateNum;
    @BindView(R.id.riv_image1)
    RoundImageView rivImage1;
    @BindView(R.id.tv_cancle1)
    TextView tvCancle1;
    @BindView(R.id.rl_paizhao1)
    RelativeLayout rlPaizhao1;
    @BindView(R.id.riv_image2)
    RoundImageView rivImage2;
    @BindView(R.id.tv_cancle2)
    TextView tvCancle2;
    @BindView(R.id.rl_paizhao2)
    RelativeLayout rlPaizhao2;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_zhiwu)
    EditText etZhiwu;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_sms_code)
    EditText etSmsCode;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.et_email)
    EditText etEmail;
    @BindView(R.id.tv_next)
    TextView tvNext;

    /**
     * Chooses which slot a picker result fills. It is set to true by the first slot's click and
     * false by the second's, before the sheet opens, and read later in onPhotoResult.
     */
    private boolean isFirstImage;
    private ImagePicker photoPicker;
    /**
     * Request code used only by the direct camera request in requestCameraPermission; it is
     * separate from the PermissionGen codes 10001 and 10002.
     */
    private static final int REQUEST_CODE_CAMERA = 0;
    private AlertDialog dialog;

    /**
     * Path for each slot, set from the picked photo and reset to "" on cancel; the next button's
     * state is computed from these two.
     */
    private String imagePath1;
    private String imagePath2;
    /**
     * Holds the same value as imagePath1 when a photo is picked, but cancel resets it to null
     * rather than "".
     */
    private String uploadPath1;//图片1的路径
    private String uploadPath2;//图片2的路径

    private void requestCameraPermission() {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA},
                REQUEST_CODE_CAMERA);
    }


    //获取存储权限
    @PermissionSuccess(requestCode = 10002)
    private void onStoragePermissionGranted() {
        // Runs once request code 10002 (read and write storage, asked by the album option) is
        // granted, and opens the album through the picker.
        photoPicker.openAlbum();
    }

    //获取照相的所有权限
    @PermissionFail(requestCode = 10001)
    private void onCameraPermissionDenied() {
        // Both denial callbacks lead to the same prompt pointing at this app's system settings
        // page.
        showPermissionSettingsDialog();
    }

    //获取外部存储写入的权限
    @PermissionFail(requestCode = 10002)
    private void onStoragePermissionDenied() {
        showPermissionSettingsDialog();
    }

    //获取照相的所有权限
    @PermissionSuccess(requestCode = 10001)
    private void onCameraPermissionGranted() {
        // Runs once request code 10001 (storage plus camera, asked by the camera option) is
        // granted, and starts a capture through the picker.
        photoPicker.takePhoto();
    }

    private void init() {
        // The picker's callback places each result into the slot chosen by isFirstImage. It
        // converts the Uri to a file path with ImageUrlUtils for the upload fields, while Glide
        // displays the Uri itself.
        photoPicker = new ImagePicker(this, new ImagePicker.PhotoCaptureCallback() {
            @Override
            public void onPhotoResult(File photoFile, Uri photoUri) {


                if (isFirstImage) {
                    uploadPath1 = ImageUrlUtils.getPath(InstitutionsRealActivity.this, photoUri);
                    imagePath1 = uploadPath1;
                    Glide.with(InstitutionsRealActivity.this).load(photoUri).into(rivImage1);
                    tvCancle1.setVisibility(View.VISIBLE);
                    rivImage1.setVisibility(View.VISIBLE);
                    // Disabling the slot blocks another pick over a filled slot until its cancel
                    // button re-enables it.
                    rlPaizhao1.setEnabled(false);
                } else {
                    uploadPath2 = ImageUrlUtils.getPath(InstitutionsRealActivity.this, photoUri);
                    imagePath2 = uploadPath2;
                    Glide.with(InstitutionsRealActivity.this).load(photoUri).into(rivImage2);
                    tvCancle2.setVisibility(View.VISIBLE);
                    rivImage2.setVisibility(View.VISIBLE);
                    rlPaizhao2.setEnabled(false);
                }
                // Next stays disabled while either path equals "". For example, cancel slot 1
                // (imagePath1 = "") and then fill slot 2: "".equals(imagePath1) is true, so the
                // whole expression is false until slot 1 is filled again.
                tvNext.setEnabled(!"".equals(imagePath1) && !"".equals(imagePath2));
            }
        }, true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_institutions_real;
    }

    @Override
    protected void initView() {
        title.setCenterTitle("公司机构认证");
        title.setTxtLeftIcon(R.mipmap.back);
        // A click anywhere on the title bar closes the screen.
        title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        setupViews();
        // Checks the camera permission directly and, on API 23 and above, asks for it at once,
        // before the user picks the camera option.
        int permission = getPackageManager().checkPermission(
                Manifest.permission.CAMERA,
                getPackageName()); //检测相机权限
        boolean have = permission == PackageManager.PERMISSION_GRANTED; //是否具有相机权限
        if (Build.VERSION.SDK_INT >= 23 && !have) {
            requestCameraPermission();
        }

        // Must run before any permission callback or onActivityResult, because both call into
        // photoPicker.
        init();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener2() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated view fields and the onViewClicked handler once the base class's
        // onCreate has returned.
        ButterKnife.bind(this);
    }

    private void setupViews() {

    }

    //选择弹层
    public void showPhotoDialog() {
        // Each call builds a new dialog and replaces this field, so the listeners below dismiss
        // the dialog just shown.
        dialog = new AlertDialog.Builder(this, R.style.Dialog_Transparent_Theme).create();
        dialog.show();
        // The layout is set on the window only after show(), and the findViewById lookups below
        // resolve views from dialog_paizhao, so those lookups must follow this line.
        dialog.getWindow().setContentView(R.layout.dialog_paizhao);
        dialog.setCancelable(true);
        Window window = dialog.getWindow();
        // Bottom gravity with full width and content height makes the dialog sit as a sheet along
        // the bottom edge.
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT; //设置宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        // Clearing these two flags lets the dialog window take focus and work with the soft
        // keyboard; the input mode set next then shows the keyboard and resizes the window around
        // it.
        dialog.getWindow()
                .clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                        | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        dialog.getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
                        | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        dialog.findViewById(R.id.tv_xiangce).setOnClickListener(
                new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                        // Album option: asks for read and write storage under code 10002, which is
                        // answered by onStoragePermissionGranted or onStoragePermissionDenied. The
                        // sheet is dismissed right after the request is made.
                        PermissionGen.needPermission(InstitutionsRealActivity.this, 10002,
                                new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE});

                        dialog.dismiss();
                    }
                });
        dialog.findViewById(R.id.tv_paizhao).setOnClickListener(
                new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                        // Camera option: asks for storage and camera under code 10001, which is
                        // answered by onCameraPermissionGranted or onCameraPermissionDenied.
                        PermissionGen.with(InstitutionsRealActivity.this)
                                .addRequestCode(10001)
                                .permissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                        Manifest.permission.CAMERA).request();

                        dialog.dismiss();
                    }
                });

        dialog.findViewById(R.id.tv_cancle).setOnClickListener(
                new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {


                        dialog.dismiss();
                    }
                });
    }

    /**
     * 提示用户打开权限
     */
    public void showPermissionSettingsDialog() {
        // Explains that camera and storage access are needed and offers a shortcut to this app's
        // details page in system settings.
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setIcon(android.R.drawable.ic_dialog_alert);
        dialog.setTitle("权限申请");
        dialog.setMessage("在设置-应用-" + getString(R.string.app_name) + "-权限 中开启相机、存储权限，才能正常使用拍照或图片选择功能");

        dialog.setPositiveButton("去设置", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent1 = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                // A package: Uri built from this app's package name makes the settings screen open
                // on this app.
                Uri uri = Uri.parse("package:" + getPackageName());
                intent1.setData(uri);
                intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent1);
            }
        });

        // The negative button has no action of its own, so pressing it only closes the dialog.
        dialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });

        dialog.create().show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded so the picker can handle the camera or album result it started.
        photoPicker.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick({R.id.rl_paizhao1, R.id.rl_paizhao2, R.id.tv_cancle1, R.id.tv_cancle2, R.id.tv_next, R.id.tv_get_code, R.id.tv_download, R.id.riv_image1, R.id.riv_image2})
    public void onViewClicked(View view) {
        // A slot click sets isFirstImage before the sheet is shown, so the later picker result
        // lands in the right slot.
        switch (view.getId()) {
            case R.id.rl_paizhao1:
                isFirstImage = true;
                // Hides the soft keyboard before the sheet appears.
                CommonUtils.hideSoftInput(rlPaizhao2);
                showPhotoDialog();
                break;
            case R.id.rl_paizhao2:
                isFirstImage = false;
                CommonUtils.hideSoftInput(rlPaizhao2);
                showPhotoDialog();
                break;
            case R.id.tv_cancle1:
                rlPaizhao1.setEnabled(true);
                tvCancle1.setVisibility(View.GONE);
                rivImage1.setVisibility(View.GONE);
                // Cancel clears this slot's paths, hides its preview and re-enables the slot. It
                // always disables next, because one image is now missing.
                imagePath1 = "";
                uploadPath1 = null;
                tvNext.setEnabled(false);
                break;
            case R.id.tv_cancle2:
                rlPaizhao2.setEnabled(true);
                tvCancle2.setVisibility(View.GONE);
                rivImage2.setVisibility(View.GONE);
                imagePath2 = "";
                uploadPath2 = null;
                tvNext.setEnabled(false);
                break;
        }
    }
}
