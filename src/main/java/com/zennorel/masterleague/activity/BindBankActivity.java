/*
 * Collects a user's bank card details and two photos, then posts them to a server endpoint for
 * verification. The user types the holder name, card number, bank, branch and phone, picks a
 * province, city and district from a wheel, and fills two photo slots by camera or album. The
 * shared flag pickingFront, set when a photo area is tapped, decides which slot (frontPath or
 * holdPath) each picked and uploaded image fills. After each upload, the slot holds the URL the
 * server returns. The confirm button is enabled only when all five text fields, the address and
 * both photo URLs are non-empty; text watchers and the upload callbacks recompute this. Confirm
 * runs a Luhn check on the card number and a number check on the phone before checkBankCard posts
 * everything; on success it sets result 6666 and finishes.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;
import com.lljjcoder.style.citypickerview.CityPickerView;
import com.zennorel.masterleague.R;
import com.zennorel.masterleague.base.BaseActivity;
import com.zennorel.masterleague.bean.HeadBean;
import com.zennorel.masterleague.bean.SuccessfulBean;
import com.zennorel.masterleague.request.ProtocolHelp;
import com.zennorel.masterleague.request.ProtocolManager;
import com.zennorel.masterleague.utils.CommonUtils;
import com.zennorel.masterleague.utils.toast.ToastUtil;
import com.zennorel.masterleague.utils.ImageUrlUtils;
import com.zennorel.masterleague.utils.ImagePicker;
import com.zennorel.masterleague.view.RoundImageView;
import com.zennorel.masterleague.view.TitleBar;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class BindBankActivity extends BaseActivity {
    /**
     * Request code for the camera permission request at startup, kept apart from the PermissionGen
     * codes 10001 (camera) and 10002 (album) used by the photo dialog.
     */
    private static final int defaultRequestCode = 0;
    @BindView(R.id.title)
    TitleBar title;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_bank_num)
    EditText etBankNum;
    @BindView(R.id.et_kaihuhang)
    EditText etKaihuhang;
    @BindView(R.id.et_kaihuzhihang)
    EditText etKaihuzhihang;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.riv_image_left)
    RoundImageView rivImageLeft;
    @BindView(R.id.riv_image_right)
    RoundImageView rivImageRight;
    @BindView(R.id.rl_bank_icon)
    RelativeLayout rlBankIcon;
    @BindView(R.id.rl_paizhao)
    RelativeLayout rlPaizhao;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.tv_cancle_left)
    TextView tvCancleLeft;
    @BindView(R.id.tv_cancle_right)
    TextView tvCancleRight;
    /**
     * 省
     */
    private String provinceId;
    /**
     * 市
     */
    private String cityId;
    /**
     * 区
     */
    private String areaId;
    /**
     * Initialised once in initView; its config and listener are set again on every address tap.
     */
    CityPickerView cityPicker = new CityPickerView();
    /**
     * Briefly holds the local file path between picking and upload, then the returned URL, or ""
     * after a failed upload or cancel; starts as null, which TextUtils.isEmpty treats as empty.
     */
    private String frontPath;
    private String holdPath;
    private AlertDialog pictureDialog;
    /**
     * True after tapping rl_bank_icon, false after rl_paizhao; read later in onPicked and in both
     * upload callbacks, so a second pick made before the first upload returns changes which slot
     * that first result lands in.
     */
    public boolean pickingFront;
    /**
     * Created in init(); onActivityResult forwards to it, so init must have run before any camera
     * or album result comes back.
     */
    private ImagePicker photoPicker;
    private Intent lookIntent;
    /**
     * Reused preview list; it is emptied before each preview so the viewer always gets exactly one
     * image at position 0.
     */
    ArrayList<Uri> imageUris = new ArrayList<>();
    /**
     * Multipart files for the upload request, keyed by form field name.
     */
    private Map<String, File> uploadFiles = new HashMap<String, File>();
    //配置类
    CityConfig cityConfig = new CityConfig.Builder()
            .title("开户省市区")//标题
            .titleTextSize(16)//标题文字大小
            .titleTextColor("#000000")//标题文字颜色
            .titleBackgroundColor("#E9E9E9")//标题栏背景色
            .confirTextColor("#3D8EFF")//确认按钮文字颜色
            .confirmText("确认")//确认按钮文字
            .confirmTextSize(14)//确认按钮文字大小
            .cancelTextColor("#999999")//取消按钮文字颜色
            .cancelText("取消")//取消按钮文字
            .cancelTextSize(14)//取消按钮文字大小
            .setCityWheelType(CityConfig.WheelType.PRO_CITY_DIS)//显示类，只显示省份一级，显示省市两级还是显示省市区三级
            .showBackground(true)//是否显示半透明背景
            .visibleItemsCount(5)//显示item的数量
            .province("浙江省")
            .city("杭州市")
            .district("滨江区")
            .provinceCyclic(false)//省份滚轮是否可以循环滚动
            .cityCyclic(false)//城市滚轮是否可以循环滚动
            .districtCyclic(false)//区县滚轮是否循环滚动
            .setCustomItemLayout(R.layout.item_city)//自定义item的布局
            .setCustomItemTextViewId(R.id.item_city_name_tv)//自定义item布局里的textViewId
            .drawShadows(true)
            .setLineColor("#999999")//中间横线的颜色
            .setLineHeigh(1)//中间横线的高度
            .setShowGAT(true)
            .build();

    /**
     * Single click handler for both photo areas and their previews and cancel buttons, the address
     * field and confirm, dispatched by view id.
     */
    @OnClick({R.id.rl_bank_icon, R.id.riv_image_left, R.id.tv_cancle_left, R.id.riv_image_right, R.id.rl_paizhao,
            R.id.tv_cancle_right, R.id.tv_address, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Shows the hold picture full screen; this view is made visible only after a
            // successful upload, so holdPath normally holds the server URL here.
            case R.id.riv_image_right:
                if (imageUris != null && imageUris.size() != 0) {
                    imageUris.clear();
                }
                imageUris.add(ImageUrlUtils.toUri(holdPath));
                lookIntent = new Intent(this, LookBigImageViewActivity.class);
                lookIntent.putExtra("dataList", imageUris);
                lookIntent.putExtra("position", 0);
                lookIntent.putExtra("isShowLoad", false);
                startActivity(lookIntent);
                break;
            case R.id.riv_image_left:
                if (imageUris != null && imageUris.size() != 0) {
                    imageUris.clear();
                }
                imageUris.add(ImageUrlUtils.toUri(frontPath));
                lookIntent = new Intent(this, LookBigImageViewActivity.class);
                lookIntent.putExtra("dataList", imageUris);
                lookIntent.putExtra("position", 0);
                lookIntent.putExtra("isShowLoad", false);
                startActivity(lookIntent);
                break;
            // Clearing the front photo re-enables its tap area and disables confirm, because a
            // required photo is now missing.
            case R.id.tv_cancle_left:
                rlBankIcon.setEnabled(true);
                tvCancleLeft.setVisibility(View.GONE);
                rivImageLeft.setVisibility(View.GONE);
                frontPath = "";
                tvConfirm.setEnabled(false);
                break;
            case R.id.tv_cancle_right:
                rlPaizhao.setEnabled(true);
                tvCancleRight.setVisibility(View.GONE);
                rivImageRight.setVisibility(View.GONE);
                holdPath = "";
                tvConfirm.setEnabled(false);
                break;
            // pickingFront must be set before the dialog opens, since the picker callback reads it
            // only after the camera or album returns.
            case R.id.rl_paizhao:
                pickingFront = false;
                CommonUtils.hideKeyboardFromView(rlPaizhao);
                showPhotoDialog();
                break;
            case R.id.rl_bank_icon:
                pickingFront = true;
                CommonUtils.hideKeyboardFromView(rlPaizhao);
                showPhotoDialog();
                break;
            // Each tap installs a fresh listener; onSelected stores the three names and writes
            // "province,city,district" into tvAddress, which fires its text watcher to re-evaluate
            // confirm.
            case R.id.tv_address:
                CommonUtils.hideKeyboardFromView(tvAddress);
                cityPicker.setConfig(cityConfig);
                cityPicker.setOnCityItemClickListener(new OnCityItemClickListener() {
                    @Override
                    public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                        provinceId = province.getName();
                        cityId = city.getName();
                        areaId = district.getName();
                        tvAddress.setText(provinceId + "," + cityId + "," + areaId);
                    }

                    // Cancelling keeps the previous selection and address text unchanged.
                    @Override
                    public void onCancel() {

                    }
                });
                cityPicker.showCityPicker();
                break;
            // Confirm is only enabled when every field is filled, but formats are checked here;
            // the first failing check shows a toast and returns before any request is sent.
            case R.id.tv_confirm:
                if (!CommonUtils.isValidLuhnNumber(etBankNum.getText().toString())) {
                    ToastUtil.showInfoToast("银行卡号格式错误");
                    return;
                }
                if (!CommonUtils.isValidNumber(etPhone.getText().toString())) {
                    ToastUtil.showInfoToast("手机号码格式错误");
                    return;
                }
                checkBankCard();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_bank;
    }

    @Override
    protected void initData() {

    }

    /**
     * Sets up the title bar (back finishes the activity), initialises the city picker, attaches
     * the text watchers, asks for camera permission, and creates the photo picker.
     */
    @Override
    protected void initView() {
        title.setCenterTitle("绑定银行卡");
        title.setTxtLeftIcon(R.mipmap.back);
        title.setLeftTxtListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        cityPicker.init(this);
        addTextWatchers();
        boolean hasCameraPermission = getPackageManager().checkPermission(
                Manifest.permission.CAMERA, getPackageName()) == PackageManager.PERMISSION_GRANTED;
        // Runtime permission requests apply from API 23 (M) onward; below that the permission
        // check alone decides nothing is requested.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !hasCameraPermission) {
            requestCameraPermission();
        }
        init();
    }

    @Override
    protected void initListener2() {

    }

    /**
     * Reuses the inherited paramMap, cleared first so keys left from an earlier request are not
     * sent. The province, city and area values are the names chosen in the wheel, sent under the
     * *ID keys. Trimmed text and both photo URLs complete the body.
     */
    public void checkBankCard() {
        loadingDialog.showLoading();
        paramMap.clear();
        paramMap.put("cardNumber", etBankNum.getText().toString().trim());
        paramMap.put("phoneNumber", etPhone.getText().toString().trim());
        paramMap.put("name", etName.getText().toString().trim());
        paramMap.put("openingbank", etKaihuhang.getText().toString().trim());
        paramMap.put("provinceID", provinceId);
        paramMap.put("cityID", cityId);
        paramMap.put("areaID", areaId);
        paramMap.put("subBranch", etKaihuzhihang.getText().toString().trim());
        paramMap.put("frontPicture", frontPath);
        paramMap.put("holdPicture", holdPath);
        // On failure the loading dialog closes and the server message is shown; on success with a
        // non-null bean, the activity reports result 6666 to its caller and closes. A null bean
        // only closes the loading dialog and leaves the screen open.
        ProtocolHelp.getInstance(BindBankActivity.this).protocolHelp(paramMap, "/cpUserBankcard/checkingUserBankcard", ProtocolManager.HttpMethod.POST, SuccessfulBean.class, new ProtocolHelp.HttpCallBack() {
            @Override
            public void fail(String message, int code) {
                loadingDialog.dismissLoading();
                ToastUtil.showInfoToast(message);
            }

            @Override
            public void success(Object object) {
                loadingDialog.dismissLoading();
                SuccessfulBean successfulBean = (SuccessfulBean) object;
                if (successfulBean != null) {
                    ToastUtil.showInfoToast(successfulBean.getMessage());
                    Intent intent = new Intent();
                    setResult(6666, intent);
                    finish();
                }
            }
        });
    }

    /**
     * Builds a bottom-anchored, full-width dialog offering album, camera or cancel; it is rebuilt
     * on every tap.
     */
    public void showPhotoDialog() {
        pictureDialog = new AlertDialog.Builder(this, R.style.Dialog_Transparent_Theme).create();
        pictureDialog.show();
        // The custom layout is set on the window after show(), and the findViewById lookups below
        // rely on that layout being in place.
        pictureDialog.getWindow().setContentView(R.layout.dialog_paizhao);
        pictureDialog.setCancelable(true);
        Window win = pictureDialog.getWindow();
        win.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams winLp = win.getAttributes();
        winLp.width = WindowManager.LayoutParams.MATCH_PARENT;
        winLp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        win.setAttributes(winLp);
        // Clearing these flags lets the dialog window take focus and interact with the soft
        // keyboard; the soft input mode then asks for the keyboard to be visible and the window to
        // resize.
        pictureDialog.getWindow().clearFlags(
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        pictureDialog.getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE | WindowManager.LayoutParams
                        .SOFT_INPUT_ADJUST_RESIZE);
        // Album needs both storage permissions under code 10002; the outcome reaches
        // onAlbumPermissionGranted or onAlbumPermissionDenied through the matching annotation
        // codes.
        pictureDialog.findViewById(R.id.tv_xiangce).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PermissionGen.needPermission(BindBankActivity.this, 10002, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE});
                pictureDialog.dismiss();
            }
        });
        // Camera adds the CAMERA permission under code 10001, routed to the camera granted/denied
        // handlers.
        pictureDialog.findViewById(R.id.tv_paizhao).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PermissionGen.with(BindBankActivity.this)
                        .addRequestCode(10001)
                        .permissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                        .request();
                pictureDialog.dismiss();
            }
        });
        pictureDialog.findViewById(R.id.tv_cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pictureDialog.dismiss();
            }
        });
    }

    /**
     * 动态权限弹出框-设置
     */
    public void showPermissionDialog() {
        // Shown when either permission request is denied; the positive button opens this app's
        // system details settings page through a "package:" URI, and the negative button just
        // closes the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setIcon(android.R.drawable.ic_dialog_alert);
        builder.setTitle("权限申请");
        builder.setMessage("在设置-应用-" + getString(R.string.app_name) + "-权限 中开启相机、存储权限，才能正常使用拍照或图片选择功能");
        builder.setPositiveButton("去设置", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

                Intent intent2 = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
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

    /**
     * The picker handles its own request codes and calls onPicked when an image comes back.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        photoPicker.handleActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Binds the @BindView fields and @OnClick handler to the inflated layout after the base
        // class has run.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
    /**
     * Uploads one image under the form field "multipartFile", clearing the shared maps first.
     * pickingFront picks the slot that the callbacks update.
     */
    private void uploadPicture(File file){
        loadingDialog.showLoading();
        paramMap.clear();
        uploadFiles.clear();
        uploadFiles.put("multipartFile", file);
        ProtocolHelp.getInstance(this).protocolHelpFile(paramMap, "/article/uploadPicture", uploadFiles, HeadBean.class, new ProtocolHelp.HttpCallBack() {
            // On failure, the current slot is reset to "" so the local path left by onPicked
            // cannot count as an uploaded photo, and confirm is disabled.
            @Override
            public void fail(String message, int code) {
                loadingDialog.dismissLoading();
                if (pickingFront) {
                    frontPath = "";
                } else {
                    holdPath = "";
                }
                tvConfirm.setEnabled(false);
                ToastUtil.showInfoToast(message);
            }

            // On success the slot gets the returned URL and Glide shows it. The preview and its
            // cancel button appear, and the tap area is disabled, so the photo cannot be replaced
            // until the user cancels it.
            @Override
            public void success(Object object) {
                loadingDialog.dismissLoading();
                HeadBean headBean = (HeadBean) object;
                if (headBean != null) {
                    if (pickingFront) {
                        frontPath = headBean.getPictureUrl();
                        Glide.with(BindBankActivity.this).load(frontPath).into(rivImageLeft);
                        tvCancleLeft.setVisibility(View.VISIBLE);
                        rivImageLeft.setVisibility(View.VISIBLE);
                        rlBankIcon.setEnabled(false);
                    } else {
                        holdPath = headBean.getPictureUrl();
                        Glide.with(BindBankActivity.this).load(holdPath).into(rivImageRight);
                        tvCancleRight.setVisibility(View.VISIBLE);
                        rivImageRight.setVisibility(View.VISIBLE);
                        rlPaizhao.setEnabled(false);
                    }
                    // Same seven-condition rule as the text watchers: all five text inputs, the
                    // address and both photo URLs must be non-empty.
                    if (!TextUtils.isEmpty(etName.getText().toString().trim()) && !TextUtils.isEmpty(etBankNum.getText().toString().trim()) && !TextUtils.isEmpty(etKaihuhang.getText().toString().trim()) && !TextUtils.isEmpty(frontPath) && !TextUtils.isEmpty(holdPath) && !TextUtils.isEmpty(tvAddress.getText().toString().trim()) && !TextUtils.isEmpty(etPhone.getText().toString().trim())) {
                        tvConfirm.setEnabled(true);
                    } else {
                        tvConfirm.setEnabled(false);
                    }
                }
            }
        });
    }

    /**
     * The callback converts the picked image to a local file path, then to a PNG file via
     * CommonUtils, and hands it to uploadPicture.
     */
    private void init() {
        photoPicker = new ImagePicker(this, new ImagePicker.PhotoCaptureCallback() {
            @Override
            public void onPicked(File file, Uri copyFileUri) {
                if (pickingFront) {
                    frontPath = ImageUrlUtils.getImagePath(BindBankActivity.this, copyFileUri);
                    uploadPicture(CommonUtils.saveBitmapAsPng(frontPath));
                } else {
                    holdPath = ImageUrlUtils.getImagePath(BindBankActivity.this, copyFileUri);
                    uploadPicture(CommonUtils.saveBitmapAsPng(holdPath));
                }
                // This check runs right after the upload starts, while the slot still holds the
                // local path; the upload callbacks later set the final state of confirm.
                if (!TextUtils.isEmpty(etName.getText().toString().trim()) && !TextUtils.isEmpty(etBankNum.getText().toString().trim()) && !TextUtils.isEmpty(etKaihuhang.getText().toString().trim()) && !TextUtils.isEmpty(frontPath) && !TextUtils.isEmpty(holdPath) && !TextUtils.isEmpty(tvAddress.getText().toString().trim()) && !TextUtils.isEmpty(etPhone.getText().toString().trim())) {
                    tvConfirm.setEnabled(true);
                } else {
                    tvConfirm.setEnabled(false);
                }
            }
        }, false);
    }

    /**
     * Attaches one watcher per input, each applying the shared enable rule after every edit. The
     * edited field is tested through the raw editable without trimming, while the others are
     * trimmed. Example: with everything else filled, typing a single space into the name enables
     * confirm; a later edit in another field sees the trimmed name as empty and disables it.
     */
    private void addTextWatchers() {
        etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!TextUtils.isEmpty(editable) && !TextUtils.isEmpty(etBankNum.getText().toString().trim()) && !TextUtils.isEmpty(etKaihuhang.getText().toString().trim()) && !TextUtils.isEmpty(tvAddress.getText().toString().trim()) && !TextUtils.isEmpty(etPhone.getText().toString().trim()) && !TextUtils.isEmpty(frontPath) && !TextUtils.isEmpty(holdPath)) {
                    tvConfirm.setEnabled(true);
                } else {
                    tvConfirm.setEnabled(false);
                }
            }
        });
        etBankNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!TextUtils.isEmpty(editable) && !TextUtils.isEmpty(etPhone.getText().toString().trim()) && !TextUtils.isEmpty(etKaihuhang.getText().toString().trim()) && !TextUtils.isEmpty(tvAddress.getText().toString().trim()) && !TextUtils.isEmpty(etName.getText().toString().trim()) && !TextUtils.isEmpty(frontPath) && !TextUtils.isEmpty(holdPath)) {
                    tvConfirm.setEnabled(true);
                } else {
                    tvConfirm.setEnabled(false);
                }
            }
        });
        etKaihuhang.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!TextUtils.isEmpty(editable) && !TextUtils.isEmpty(etBankNum.getText().toString().trim()) && !TextUtils.isEmpty(etName.getText().toString().trim()) && !TextUtils.isEmpty(tvAddress.getText().toString().trim()) && !TextUtils.isEmpty(etPhone.getText().toString().trim()) && !TextUtils.isEmpty(frontPath) && !TextUtils.isEmpty(holdPath)) {
                    tvConfirm.setEnabled(true);
                } else {
                    tvConfirm.setEnabled(false);
                }
            }
        });
        // Also fires when the city picker writes the chosen address with setText.
        tvAddress.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!TextUtils.isEmpty(editable) && !TextUtils.isEmpty(etBankNum.getText().toString().trim()) && !TextUtils.isEmpty(etName.getText().toString().trim()) && !TextUtils.isEmpty(etKaihuhang.getText().toString().trim()) && !TextUtils.isEmpty(etPhone.getText().toString().trim()) && !TextUtils.isEmpty(frontPath) && !TextUtils.isEmpty(holdPath)) {
                    tvConfirm.setEnabled(true);
                } else {
                    tvConfirm.setEnabled(false);
                }
            }
        });
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!TextUtils.isEmpty(editable) && !TextUtils.isEmpty(etBankNum.getText().toString().trim()) && !TextUtils.isEmpty(etName.getText().toString().trim()) && !TextUtils.isEmpty(etKaihuhang.getText().toString().trim()) && !TextUtils.isEmpty(tvAddress.getText().toString().trim()) && !TextUtils.isEmpty(frontPath) && !TextUtils.isEmpty(holdPath)) {
                    tvConfirm.setEnabled(true);
                } else {
                    tvConfirm.setEnabled(false);
                }
            }
        });
    }
    /**
     * Asks only for CAMERA with code 0; the photo dialog later requests storage and camera again
     * through PermissionGen with its own codes.
     */
    private void requestCameraPermission() {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, defaultRequestCode);
    }

    /**
     * Either denied request (camera or album) shows the same dialog pointing to the system
     * settings.
     */
    @PermissionFail(requestCode = 10001)
    private void onCameraPermissionDenied() {
        showPermissionDialog();
    }

    @PermissionFail(requestCode = 10002)
    private void onAlbumPermissionDenied() {
        showPermissionDialog();
    }

    /**
     * Runs once camera and storage are granted; the photo comes back through onActivityResult to
     * the picker callback.
     */
    @PermissionSuccess(requestCode = 10001)
    private void onCameraPermissionGranted() { //权限允许
        photoPicker.openCamera();
    }

    /**
     * Runs once storage is granted; the chosen image returns through the same picker callback as
     * the camera.
     */
    @PermissionSuccess(requestCode = 10002)
    private void onAlbumPermissionGranted() { //权限允许
        photoPicker.openAlbum();
    }
}
