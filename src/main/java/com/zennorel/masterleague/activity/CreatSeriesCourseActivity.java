/*
 * Screen for starting a series course, with a title bar whose right text opens the next step, an
 * upload tip and a cover image area. Tapping the image area opens a bottom dialog offering album
 * or camera. Each choice requests permissions through PermissionGen under its own request code,
 * and the methods annotated with that code either start the ImagePicker or show a prompt that
 * leads to system settings. The picker's result arrives in onActivityResult and is forwarded to
 * the ImagePicker. The picker's callback then stores the image path and shows a preview until the
 * cancel button hides it.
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
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.zennorel.masterleague.R;
import com.zennorel.masterleague.base.BaseActivity;
import com.zennorel.masterleague.utils.ImagePicker;
import com.zennorel.masterleague.utils.ImageUrlUtils;
import com.zennorel.masterleague.utils.toast.SpanTextBuilder;
import com.zennorel.masterleague.view.RoundImageView;
import com.zennorel.masterleague.view.TitleBar;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

import java.io.File;

public class CreatSeriesCourseActivity extends BaseActivity {
    @BindView(R.id.title)
    TitleBar title;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_introduce)
    TextView tvIntroduce;
    @BindView(R.id.ll_icon_layout)
    LinearLayout llIconLayout;
    @BindView(R.id.riv_image)
    RoundImageView rivImage;
    @BindView(R.id.tv_cancle)
    TextView tvCancle;
    @BindView(R.id.tv_ex)
    TextView tvEx;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.iv_ex)
    ImageView ivEx;
    /**
     * Photo source dialog, replaced on each showPhotoDialog call; its button listeners read this
     * field to close it.
     */
    private AlertDialog dialog;
    /**
     * Request code for the camera permission asked at startup; the PermissionGen flows use 10001
     * and 10002 instead.
     */
    private static final int cameraRequestCode = 0;
    /**
     * Created in initView; onActivityResult and the permission success methods call it, so they
     * depend on initView having run first.
     */
    private ImagePicker pictureSelector;
    /**
     * File path of the chosen cover image, set by the picker callback.
     */
    private String imagePath;
    /**
     * Holds the intent most recently started from the title bar or the title and introduction
     * rows.
     */
    private Intent launchIntent;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_creat_series_course;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        initTitleBar();
        showUploadTips();
        initImagePicker();
    }

    private void showUploadTips() {
        // Writes the tip into tvEx; in the chain the red colour call comes straight after the
        // 800*320 size segment, and the pixel unit follows it.
        SpanTextBuilder.begin("")
                .append("为了平台更好的推荐您的文章，请勿上传白底、K线图及品质感较低的图片，推荐png、jpg、gif格式，") // 添加文本
                .append("800*320").setForegroundColor(getResources().getColor(R.color.red_color)).append("像素")
                .into(tvEx);
    }

    private void initTitleBar() {
        title.setCenterTitle("创建系列课程");
        title.setTxtLeftIcon(R.mipmap.back);
        title.setLeftTxtListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        title.setRightTitle("下一步");
        title.setRightTxtListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the next step screen without extras; nothing chosen on this screen travels
                // with this intent.
                launchIntent = new Intent(CreatSeriesCourseActivity.this, CreatSeriesCourseNextActivity.class);
                startActivity(launchIntent);
            }
        });
        title.getmTvRight().setEnabled(true);
    }

    @Override
    protected void initListener2() {
    }

    @OnClick({R.id.tv_title, R.id.tv_introduce, R.id.ll_icon_layout, R.id.tv_cancle, R.id.tv_save, R.id.iv_ex})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The title row and the introduction row both open the same title editing screen with
            // no extras.
            case R.id.tv_title:
                launchIntent = new Intent(this, CreatSingleCourseTitleActivity.class);
                startActivity(launchIntent);
                break;
            case R.id.tv_introduce:
                launchIntent = new Intent(this, CreatSingleCourseTitleActivity.class);
                startActivity(launchIntent);
                break;
            case R.id.ll_icon_layout:
                showPhotoDialog();
                break;
            case R.id.tv_cancle:
                // Undoes a chosen image by hiding the preview and its cancel button and
                // re-enabling the image area that the picker callback disabled, so a new image can
                // be picked.
                tvCancle.setVisibility(View.GONE);
                rivImage.setVisibility(View.GONE);
                llIconLayout.setEnabled(true);
                break;
            case R.id.tv_save:
                break;
            case R.id.iv_ex:
                break;
        }
    }

    /**
     * 初始化相机，相册获取图片
     */
    private void initImagePicker() {
        // Checks the camera grant through PackageManager. From API 23 on, a missing grant triggers
        // a runtime request; on older versions the permission is granted at install time, so no
        // request is made.
        boolean hasCameraPermission = (getPackageManager().checkPermission(Manifest.permission.CAMERA, getPackageName()) == PackageManager.PERMISSION_GRANTED);
        if (Build.VERSION.SDK_INT >= 23) {
            if (!hasCameraPermission) {
                requestCameraPermission();
            }
        }
        // The callback runs when the picker delivers an image from the camera or the album, after
        // onActivityResult has forwarded the result.
        pictureSelector = new ImagePicker(CreatSeriesCourseActivity.this, new ImagePicker.PhotoCaptureCallback() {
            @Override
            public void onPictureSelected(File file, Uri contentUri) {
                // Resolves the content URI to a file path for later use, while Glide loads the
                // preview straight from the URI.
                imagePath = ImageUrlUtils.getPath(CreatSeriesCourseActivity.this, contentUri);
                Glide.with(CreatSeriesCourseActivity.this)
                        .load(contentUri)
                        .into(rivImage);
                tvCancle.setVisibility(View.VISIBLE);
                rivImage.setVisibility(View.VISIBLE);
                // Disabling the image area blocks a second pick until the cancel button enables it
                // again.
                llIconLayout.setEnabled(false);
            }
        }, false);
    }

    private void requestCameraPermission() {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, cameraRequestCode);
    }

    /**
     * 选择拍照或相册的dialog
     */
    public void showPhotoDialog() {
        // The dialog is shown before its content is set, so the custom layout replaces the one
        // AlertDialog installs on show; the button lookups below work only after that.
        dialog = new AlertDialog.Builder(this, R.style.Dialog_Transparent_Theme).create();
        dialog.show();
        // 设置dialog中的布局
        dialog.getWindow().setContentView(R.layout.dialog_paizhao);
        dialog.setCancelable(true);
        Window window = dialog.getWindow();
        // 设置位置
        window.setGravity(Gravity.BOTTOM);
        // 设置宽高
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

        window.setAttributes(lp);
        // 获取窗口对象
        Window mWindow = dialog.getWindow();
        // Clearing these flags lets the dialog window take focus and input; the soft input mode
        // then asks for the keyboard to show and for the window to resize around it.
        mWindow.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        mWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        dialog.findViewById(R.id.tv_xiangce).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Album path: requests storage permissions under code 10002 and closes the dialog
                // at once; PermissionGen then calls onStorageRationale or
                // onStoragePermissionDenied.
                PermissionGen.needPermission(CreatSeriesCourseActivity.this, 10002, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE});
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.tv_paizhao).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Camera path: requests storage and camera permissions under code 10001, which
                // leads to onCameraRationale or onCameraPermissionDenied.
                PermissionGen.with(CreatSeriesCourseActivity.this)
                        .addRequestCode(10001)
                        .permissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                        .request();
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.tv_cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * 显示权限设置dialog
     */
    public void showPermissionSettingsDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setIcon(android.R.drawable.ic_dialog_alert);
        builder.setTitle("权限申请");
        builder.setMessage("在设置-应用-" + getString(R.string.app_name) + "-权限 中开启相机、存储权限，才能正常使用拍照或图片选择功能");
        builder.setPositiveButton("去设置", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // Opens this app's details page in system settings, where the permissions can be
                // granted by hand.
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.parse("package:" + getPackageName());
                intent.setData(uri);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });
        // The negative button does nothing beyond the dialog closing.
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        builder.create().show();
    }

    /**
     * 拍照权限拒绝后
     */
    @PermissionFail(requestCode = 10001)
    private void onCameraPermissionDenied() {
        // A denial under either request code leads to the same settings prompt.
        showPermissionSettingsDialog();
    }

    /**
     * 存储权限拒绝后
     */
    @PermissionFail(requestCode = 10002)
    private void onStoragePermissionDenied() {
        showPermissionSettingsDialog();
    }

    /**
     * 拍照权限获取后拍照
     */
    @PermissionSuccess(requestCode = 10001)
    private void onCameraRationale() {
        // Reached when PermissionGen reports code 10001 as granted, so the camera can start.
        pictureSelector.takePhoto();
    }

    /**
     * 存储权限获取后打开相册
     */
    @PermissionSuccess(requestCode = 10002)
    private void onStorageRationale() {
        pictureSelector.openAlbum();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result is handed to the picker whatever its request code, which is how the
        // callback set in initImagePicker receives the chosen image.
        super.onActivityResult(requestCode, resultCode, data);
        // 拍照及相册选择图片结果回调
        pictureSelector.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires the @OnClick method through the matching binding
        // class.
        ButterKnife.bind(this);
    }

}
