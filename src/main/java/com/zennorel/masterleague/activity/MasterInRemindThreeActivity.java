/*
 * Collects a bank-card holder's details and two card photos, then submits them together with
 * values handed over in the Intent by earlier screens. initView reads the Intent, prefills the
 * form in edit mode, sets up the image picker and attaches text watchers. Tapping a photo area
 * records the side in leftSide and opens a bottom dialog; the PermissionGen request codes 10001
 * (camera) and 10002 (album) lead to the picker, whose result is uploaded, and the returned URL
 * lands in frontImageUrl or holdImageUrl. The submit button is enabled only while name, card
 * number, bank, address and both URLs are non-empty, and that check is repeated wherever one of
 * them changes. Submitting validates the card number, posts everything, broadcasts an EventBus
 * message and finishes.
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
import com.zennorel.masterleague.bean.CertificationStatusBean;
import com.zennorel.masterleague.bean.EventBusMsg;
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

import kr.co.namee.permissiongen.PermissionSuccess;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Relies on BaseActivity for loadingDialog and paramMap. paramMap is one map shared by the upload
 * request and the submit request, so each request clears it first.
 */
public class MasterInRemindThreeActivity extends BaseActivity {

    @BindView(R.id.title)
    TitleBar title;
    @BindView(R.id.rl_personal)
    RelativeLayout rlPersonal;
    @BindView(R.id.rl_master)
    RelativeLayout rlMaster;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.rl_bank_icon)
    RelativeLayout rlBankIcon;
    @BindView(R.id.rl_paizhao)
    RelativeLayout rlPaizhao;
    @BindView(R.id.riv_image_left)
    RoundImageView rivImageLeft;
    @BindView(R.id.riv_image_right)
    RoundImageView rivImageRight;
    @BindView(R.id.tv_cancle_left)
    TextView tvCancleLeft;
    @BindView(R.id.tv_cancle_right)
    TextView tvCancleRight;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_bank_num)
    EditText etBankNum;
    @BindView(R.id.et_kaihuhang)
    EditText etKaihuhang;
    @BindView(R.id.et_kaihuzhihang)
    EditText etKaihuzhihang;

    /**
     * Intent extra "FROM". "PERSONAL" shows rlPersonal only. "MASTER" shows rlMaster and is the
     * only value that reads the other extras and edit-mode data.
     */
    private String fromPage;
    private String placeholder;
    /**
     * Rebuilt on every showPhotoDialog call. The field keeps the latest dialog so its button
     * listeners can dismiss it.
     */
    private AlertDialog photoDialog;
    /**
     * Used both as the request code for the startup camera permission request and as the fallback
     * for the "masterZige" extra. Both uses take the value 0.
     */
    private static final int DEFAULT_FLAG = 0;
    private ImagePicker imagePicker;
    /**
     * Cleared before each upload, so it holds exactly one entry, keyed "multipartFile".
     */
    private Map<String, File> uploadFiles = new HashMap<>();
    /**
     * An empty or null value means no front photo and keeps submit disabled. It is set only by a
     * successful upload or by edit-mode prefill, and reset to "" by tv_cancle_left.
     */
    private String frontImageUrl;//图片的url
    /**
     * Same rules as frontImageUrl, for the right-hand photo. It is reset by tv_cancle_right.
     */
    private String holdImageUrl;//图片的url
    /**
     * Set true by rl_bank_icon and false by rl_paizhao. The upload success callback reads it, not
     * the picker callback, so the URL goes to whichever side was tapped last when the response
     * arrives.
     */
    public boolean leftSide;//是否点击的是左侧
    private Intent imageViewerIntent;
    /**
     * Reused for each image-viewer launch and cleared first, so the viewer always receives a
     * one-element list.
     */
    ArrayList<Uri> selectedUris = new ArrayList<>();
    /**
     * Initialised in initView. Its config and listener are reapplied on every tv_address click.
     */
    CityPickerView cityPicker = new CityPickerView();
    /**
     * Filled by the city picker or, in edit mode, from certification.getProvinceID(). It is sent
     * as "provinceName".
     */
    private String provinceName;
    private String cityName;
    /**
     * Read only on the "MASTER" path. When true, initView prefills the form from the "MASTERDATA"
     * extra, and submitAuthentication adds aId, cId and bId from that object.
     */
    private boolean isEditor;
    private CertificationStatusBean.DataBean certification;

    //传过来的value，最后需要
    private String masterName;
    private String masterCard;
    private String masterCardUrl;
    /**
     * Read with getIntExtra, so a missing "masterZige" extra gives 0. It is sent as its decimal
     * string.
     */
    private int qualification;
    private String company;
    private String department;
    private String certificateNo;
    private String certificateUrl;
    private String enclosureUrl;
    private String auxiliaryId;

    /**
     * PRO_CITY wheel type means the picker offers province and city. onSelected reads only those
     * two, so the district default has no effect on what is stored.
     */
    CityConfig cityConfig = new CityConfig.Builder().title("开户省市区")//标题
            .titleTextSize(16)  //标题文字大小
            .titleTextColor("#000000")  //title文字的颜色
            .titleBackgroundColor("#E9E9E9")  //顶部标题栏背景色
            .confirTextColor("#3D8EFF")  //确认按钮文字颜色
            .confirmText("确认")  //确认按钮文字
            .confirmTextSize(14)  //确认按钮文字大小
            .cancelTextColor("#999999")  //取消按钮文字颜色
            .cancelText("取消")   //取消按钮文字
            .cancelTextSize(14)  //取消按钮文字大小
            .setCityWheelType(CityConfig.WheelType.PRO_CITY)  //省市选择
            .showBackground(true)   //是否显示半透明背景
            .visibleItemsCount(5) //显示item个数
            .province("浙江省")   //默认显示的省份
            .city("杭州市")   //默认显示省份下面的城市
            .district("滨江区")  //默认显示省市下面的地区数据
            .provinceCyclic(false)  //省份滚轮是否可以循环滚动
            .cityCyclic(false)  //城市滚轮是否可以循环滚动
            .districtCyclic(false)   //地区滚轮是否可以循环滚动
            .setCustomItemLayout(R.layout.item_city)  //自定义item的布局
            .setCustomItemTextViewId(R.id.item_city_name_tv)
            .drawShadows(true)   //滚轮显示模糊效果
            .setLineColor("#999999")  //中间横线的颜色
            .setLineHeigh(1)  //中间横线的高度
            .setShowGAT(true)  //是否显示港澳台数据
            .build();

    /**
     * Shows the loading dialog and posts the file as a multipart upload with no other parameters.
     * On failure it only hides the dialog and toasts the message, so the target side keeps its
     * previous URL and view state.
     */
    private void uploadImage(File file) {
        loadingDialog.showDialog();
        paramMap.clear();
        uploadFiles.clear();
        uploadFiles.put("multipartFile", file);
        ProtocolHelp.getInstance(this).protocolHelpFile(paramMap, "/article/uploadPicture", uploadFiles, HeadBean.class, new ProtocolHelp.HttpCallBack() {
            @Override
            public void fail(String msg, int code) {
                loadingDialog.dismissDialog();
                ToastUtil.showInfoToast(msg);
            }

            @Override
            public void success(Object o) {
                loadingDialog.dismissDialog();
                HeadBean entity = (HeadBean) o;
                // A null response changes nothing, including the submit button state.
                if (null != entity) {
                    if (leftSide) {
                        frontImageUrl = entity.getPictureUrl();
                        Glide.with(MasterInRemindThreeActivity.this)
                                .load(frontImageUrl).into(rivImageLeft);
                        tvCancleLeft.setVisibility(View.VISIBLE);
                        rivImageLeft.setVisibility(View.VISIBLE);
                        // Disables the picker area once a photo is shown, so the side cannot be
                        // re-picked until its cancel button re-enables it.
                        rlBankIcon.setEnabled(false);
                    } else {
                        holdImageUrl = entity.getPictureUrl();
                        Glide.with(MasterInRemindThreeActivity.this)
                                .load(holdImageUrl).into(rivImageRight);
                        tvCancleRight.setVisibility(View.VISIBLE);
                        rivImageRight.setVisibility(View.VISIBLE);
                        rlPaizhao.setEnabled(false);
                    }

                    // Setting a URL fires no TextWatcher, so the submit gate must be re-evaluated
                    // here. For example, with all four text fields filled and the front URL
                    // already set, a successful right-side upload enables submit at this point.
                    if (TextUtils.isEmpty(etName.getText().toString().trim()) || TextUtils.isEmpty(etBankNum.getText().toString().trim())
                            || TextUtils.isEmpty(etKaihuhang.getText().toString().trim())
                            || TextUtils.isEmpty(frontImageUrl) || TextUtils.isEmpty(holdImageUrl)
                            || TextUtils.isEmpty(tvAddress.getText().toString().trim())) {
                        tvSubmit.setEnabled(false);
                    } else {
                        tvSubmit.setEnabled(true);
                    }
                }
            }
        });
    }

    /**
     * Attaches one watcher to each of the four required inputs. Each watcher tests its own new
     * text s plus the other five conditions, so any edit re-derives the submit state.
     * etKaihuzhihang (sub-branch) is not watched and is not required.
     */
    private void watchInputs() {
        etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Whitespace-only text in the other fields counts as empty because they are
                // trimmed first.
                if (TextUtils.isEmpty(s) || TextUtils.isEmpty(etBankNum.getText().toString().trim()) ||
                        TextUtils.isEmpty(etKaihuhang.getText().toString().trim()) || TextUtils.isEmpty(frontImageUrl)
                        || TextUtils.isEmpty(holdImageUrl) || TextUtils.isEmpty(tvAddress.getText().toString().trim())) {
                    tvSubmit.setEnabled(false);
                } else {
                    tvSubmit.setEnabled(true);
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
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s) || TextUtils.isEmpty(etName.getText().toString().trim()) ||
                        TextUtils.isEmpty(etKaihuhang.getText().toString().trim()) || TextUtils.isEmpty(frontImageUrl)
                        || TextUtils.isEmpty(holdImageUrl) || TextUtils.isEmpty(tvAddress.getText().toString().trim())) {
                    tvSubmit.setEnabled(false);
                } else {
                    tvSubmit.setEnabled(true);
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
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s) || TextUtils.isEmpty(etBankNum.getText().toString().trim()) ||
                        TextUtils.isEmpty(etName.getText().toString().trim()) || TextUtils.isEmpty(frontImageUrl)
                        || TextUtils.isEmpty(holdImageUrl) || TextUtils.isEmpty(tvAddress.getText().toString().trim())) {
                    tvSubmit.setEnabled(false);
                } else {
                    tvSubmit.setEnabled(true);
                }
            }
        });

        // tvAddress changes only through setText, from the city picker or edit-mode prefill. This
        // watcher makes a picked address re-evaluate the submit state.
        tvAddress.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s) || TextUtils.isEmpty(etBankNum.getText().toString().trim()) ||
                        TextUtils.isEmpty(etName.getText().toString().trim()) || TextUtils.isEmpty(frontImageUrl)
                        || TextUtils.isEmpty(holdImageUrl) || TextUtils.isEmpty(etKaihuhang.getText().toString().trim())) {
                    tvSubmit.setEnabled(false);
                } else {
                    tvSubmit.setEnabled(true);
                }
            }
        });
    }

    /**
     * Requested once at startup with request code DEFAULT_FLAG (0). This is separate from the
     * 10001 code that the camera button in the photo dialog uses.
     */
    private void requestCameraPermission() {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, DEFAULT_FLAG);
    }

    /**
     * Code 10002 comes from the album button in showPhotoDialog. Once storage access is granted,
     * the album opens.
     */
    @PermissionSuccess(requestCode = 10002)
    private void onStoragePermissionGranted() {
        imagePicker.openAlbum();//相册
    }

    /**
     * Denial of either request code leads to the same settings dialog.
     */
    @kr.co.namee.permissiongen.PermissionFail(requestCode = 10001)
    private void onCameraPermissionDenied() {
        showPermissionDialog();
    }

    @kr.co.namee.permissiongen.PermissionFail(requestCode = 10002)
    private void onStoragePermissionDenied() {
        showPermissionDialog();
    }

    /**
     * Creates the picker. Every picked image, from camera or album, flows into onPicked and then
     * to uploadImage.
     */
    private void init() {
        imagePicker = new ImagePicker(this, new ImagePicker.PhotoCaptureCallback() {
            @Override
            public void onPicked(File imageFile, Uri imageUri) {
                // The local path is not stored. Only a successful upload sets the server URL.
                if (leftSide) {
                    // Both branches upload the same way; the side is decided later by leftSide in
                    // the upload success callback. The content Uri is resolved to a file path and
                    // then a File before upload.
                    uploadImage(CommonUtils.pathToFile(ImageUrlUtils.getPath(MasterInRemindThreeActivity.this, imageUri)));
                } else {
                    uploadImage(CommonUtils.pathToFile(ImageUrlUtils.getPath(MasterInRemindThreeActivity.this, imageUri)));
                }

                // Runs right after the upload is started. The upload success callback repeats this
                // check after storing the new URL, so the final submit state is set there.
                if (TextUtils.isEmpty(etName.getText().toString().trim()) || TextUtils.isEmpty(etBankNum.getText().toString().trim())
                        || TextUtils.isEmpty(etKaihuhang.getText().toString().trim())
                        || TextUtils.isEmpty(frontImageUrl) || TextUtils.isEmpty(holdImageUrl)
                        || TextUtils.isEmpty(tvAddress.getText().toString().trim())) {
                    tvSubmit.setEnabled(false);
                } else {
                    tvSubmit.setEnabled(true);
                }
            }
        }, false);
    }

    /**
     * Code 10001 comes from the camera button in showPhotoDialog, which asks for storage and
     * camera access together. The camera opens only once both are granted.
     */
    @PermissionSuccess(requestCode = 10001)
    private void onCameraPermissionGranted() {
        imagePicker.takePhoto();//拍照
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_master_in_remind_three;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        fromPage = intent.getStringExtra("FROM");
        // An unknown or missing "FROM" value shows neither section, but the title bar, picker and
        // watchers are still set up below.
        if ("PERSONAL".equals(fromPage)) {
            rlPersonal.setVisibility(View.VISIBLE);
        } else if ("MASTER".equals(fromPage)) {
            isEditor = intent.getBooleanExtra("isEditor", false);
            rlMaster.setVisibility(View.VISIBLE);

            // Values collected by earlier screens. They are only carried through to
            // submitAuthentication, with null replaced by "" there.
            masterName = intent.getStringExtra("masterName");
            masterCard = intent.getStringExtra("masterCard");
            masterCardUrl = intent.getStringExtra("masterCardUrl");
            qualification = intent.getIntExtra("masterZige", DEFAULT_FLAG);
            company = intent.getStringExtra("masterCompany");
            department = intent.getStringExtra("masterYingyebu");
            certificateNo = intent.getStringExtra("masterZhengshu");
            certificateUrl = intent.getStringExtra("masterZhengshuUrl");
            enclosureUrl = intent.getStringExtra("masterProveUrl");
            auxiliaryId = intent.getStringExtra("masterFuZhuID");

            if (isEditor) {
                // A null extra skips all prefill, leaving the form empty and submit disabled.
                certification = (CertificationStatusBean.DataBean) intent.getSerializableExtra("MASTERDATA");
                if (null != certification) {
                    etName.setText(certification.getCardholder());
                    etBankNum.setText(certification.getCardNo());
                    etKaihuhang.setText(certification.getOpeningBank());

                    // The stored IDs are used directly as the province and city names. The address
                    // text is shown as "province,city" only when both are non-empty.
                    provinceName = certification.getProvinceID();
                    cityName = certification.getCityID();
                    if (!TextUtils.isEmpty(provinceName) && !TextUtils.isEmpty(cityName)) {
                        tvAddress.setText(provinceName + "," + cityName);
                    }
                    etKaihuzhihang.setText(certification.getSubBranch());
                    frontImageUrl = certification.getFront();
                    if (!TextUtils.isEmpty(frontImageUrl)) {
                        Glide.with(MasterInRemindThreeActivity.this)
                                .load(frontImageUrl).into(rivImageLeft);
                        tvCancleLeft.setVisibility(View.VISIBLE);
                        rivImageLeft.setVisibility(View.VISIBLE);
                        // Mirrors the upload success path: a prefilled photo locks its picker area
                        // until cancelled.
                        rlBankIcon.setEnabled(false);
                    }
                    holdImageUrl = certification.getHold();
                    if (!TextUtils.isEmpty(holdImageUrl)) {
                        Glide.with(MasterInRemindThreeActivity.this)
                                .load(holdImageUrl).into(rivImageRight);
                        tvCancleRight.setVisibility(View.VISIBLE);
                        rivImageRight.setVisibility(View.VISIBLE);
                        rlPaizhao.setEnabled(false);
                    }

                    // The watchers are attached only at the end of initView, so the setText calls
                    // above fire nothing. This explicit check sets the initial submit state
                    // instead.
                    if (TextUtils.isEmpty(etName.getText().toString().trim()) || TextUtils.isEmpty(etBankNum.getText().toString().trim())
                            || TextUtils.isEmpty(etKaihuhang.getText().toString().trim())
                            || TextUtils.isEmpty(frontImageUrl) || TextUtils.isEmpty(holdImageUrl)
                            || TextUtils.isEmpty(tvAddress.getText().toString().trim())) {
                        tvSubmit.setEnabled(false);
                    } else {
                        tvSubmit.setEnabled(true);
                    }
                }
            }
        }
        title.setCenterTitle("高手入驻");
        title.setTxtLeftIcon(R.mipmap.back);
        title.getmLlTitleLeft().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        cityPicker.init(this);
        // Runtime permission requests exist only from API 23 (M). On older versions the permission
        // is granted at install, so the request is skipped.
        boolean permission = getPackageManager().checkPermission(Manifest.permission.CAMERA, getPackageName()) == PackageManager.PERMISSION_GRANTED;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !permission) {
            requestCameraPermission();
        }

        // init must run before any photo is picked, and watchInputs runs after prefill so that
        // prefill does not trigger the watchers.
        init();
        watchInputs();
    }

    @Override
    protected void initListener2() {

    }

    @OnClick({R.id.rl_bank_icon, R.id.rl_paizhao, R.id.tv_cancle_left, R.id.tv_cancle_right, R.id.tv_address,
            R.id.tv_submit, R.id.riv_image_left, R.id.riv_image_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_bank_icon:
                leftSide = true;
                // Both photo cases hide the keyboard via rlPaizhao, closing the keyboard before
                // the bottom dialog appears.
                CommonUtils.hideSoftInput(rlPaizhao);
                showPhotoDialog();
                break;
            case R.id.rl_paizhao:
                leftSide = false;
                CommonUtils.hideSoftInput(rlPaizhao);
                showPhotoDialog();
                break;
            case R.id.tv_cancle_left:
                // Cancelling a photo re-enables its picker area, hides the thumbnail and clears
                // the URL. Submit is disabled directly, since one required photo is now missing.
                rlBankIcon.setEnabled(true);
                tvCancleLeft.setVisibility(View.GONE);
                rivImageLeft.setVisibility(View.GONE);
                frontImageUrl = "";
                tvSubmit.setEnabled(false);
                break;
            case R.id.tv_cancle_right:
                rlPaizhao.setEnabled(true);
                tvCancleRight.setVisibility(View.GONE);
                rivImageRight.setVisibility(View.GONE);
                holdImageUrl = "";
                tvSubmit.setEnabled(false);
                break;
            case R.id.tv_address:
                CommonUtils.hideSoftInput(tvAddress);
                // The config and listener are set again on each tap, so every selection replaces
                // provinceName and cityName.
                cityPicker.setConfig(cityConfig);
                cityPicker.setOnCityItemClickListener(new OnCityItemClickListener() {
                    @Override
                    public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                        //省份province
                        provinceName = province.getName();
                        //城市city
                        cityName = city.getName();
                        // This setText fires the tvAddress watcher, which re-evaluates the submit
                        // button.
                        tvAddress.setText(provinceName + "," + cityName);
                    }

                    @Override
                    public void onCancel() {
                    }
                });

                //显示
                cityPicker.showCityPicker();
                break;
            case R.id.tv_submit:
                // Validates the untrimmed card number text, while submitAuthentication sends the
                // trimmed text. An invalid number toasts and returns without sending anything.
                if (!CommonUtils.isBankCard(etBankNum.getText().toString())) {
                    ToastUtil.showInfoToast("银行卡号格式错误");
                    return;
                }
                submitAuthentication();
                break;
            case R.id.riv_image_left:
                if (null != selectedUris && selectedUris.size() != 0) {
                    selectedUris.clear();
                }
                // The viewer always opens the clicked photo alone, at index 0. Downloading is
                // turned off with the "isShowLoad" extra.
                selectedUris.add(ImageUrlUtils.toUri(frontImageUrl));
                imageViewerIntent = new Intent(MasterInRemindThreeActivity.this, LookBigImageViewActivity.class);
                imageViewerIntent.putExtra("dataList", selectedUris);
                imageViewerIntent.putExtra("position", 0);
                imageViewerIntent.putExtra("isShowLoad", false);
                startActivity(imageViewerIntent);
                break;
            case R.id.riv_image_right:
                if (null != selectedUris && selectedUris.size() != 0) {
                    selectedUris.clear();
                }
                // Same flow as the left photo, using the hold-photo URL.
                selectedUris.add(ImageUrlUtils.toUri(holdImageUrl));
                imageViewerIntent = new Intent(MasterInRemindThreeActivity.this, LookBigImageViewActivity.class);
                imageViewerIntent.putExtra("dataList", selectedUris);
                imageViewerIntent.putExtra("position", 0);
                imageViewerIntent.putExtra("isShowLoad", false);
                startActivity(imageViewerIntent);
                break;
        }
    }

    public void showPhotoDialog() {
        // Creates a fresh dialog each call. The custom layout is applied to the window after
        // show(), so the findViewById lookups below resolve views from dialog_paizhao.
        photoDialog = new AlertDialog.Builder(this, R.style.Dialog_Transparent_Theme).create();
        photoDialog.show();
        photoDialog.getWindow().setContentView(R.layout.dialog_paizhao);
        photoDialog.setCancelable(true);
        Window window = photoDialog.getWindow();
        // Anchors the dialog at the bottom of the screen at full width and content height.
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams windowParams = window.getAttributes();
        windowParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        windowParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(windowParams);
        // Clearing these flags lets the dialog window take focus and use the input method.
        photoDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        photoDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        photoDialog.findViewById(R.id.tv_xiangce).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 同时请求读写权限
                kr.co.namee.permissiongen.PermissionGen.needPermission(MasterInRemindThreeActivity.this, 10002, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE});

                photoDialog.dismiss();
            }
        });
        photoDialog.findViewById(R.id.tv_paizhao).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 同时请求读写和相机权限
                kr.co.namee.permissiongen.PermissionGen.with(MasterInRemindThreeActivity.this).addRequestCode(10001)
                        .permissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                        .request();

                photoDialog.dismiss();
            }
        });
        photoDialog.findViewById(R.id.tv_cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                photoDialog.dismiss();
            }
        });
    }

    public void showPermissionDialog() {
        // Shown when storage or camera access is denied. The positive button opens this app's
        // details page in system settings; the negative button only closes the dialog.
        AlertDialog.Builder mDialog2 = new AlertDialog.Builder(MasterInRemindThreeActivity.this);
        mDialog2.setIcon(android.R.drawable.ic_dialog_alert);
        mDialog2.setTitle("权限申请");
        mDialog2.setMessage("在设置-应用-" + getString(R.string.app_name) + "-权限 中开启相机、存储权限，才能正常使用拍照或图片选择功能");
        mDialog2.setPositiveButton("去设置", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.parse("package:" + getPackageName()));
                // NEW_TASK starts the settings screen in its own task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });

        mDialog2.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        mDialog2.create().show();
    }

    //提交审核申请
    public void submitAuthentication() {
        // Builds the full request from the shared paramMap. It is cleared first so no upload
        // parameters leak into it.
        loadingDialog.showDialog();
        paramMap.clear();
        //如果是编辑的话，多传这些字段
        if (isEditor) {
            // The three IDs identify the record being edited. They are added only in edit mode.
            paramMap.put("aId", Integer.toString(certification.getAId()));
            paramMap.put("cId", Integer.toString(certification.getCId()));
            paramMap.put("bId", Integer.toString(certification.getBId()));
        }

        //前面页面传过来的资料
        paramMap.put("name", masterName == null ? "" : masterName);
        // Values passed in from earlier screens are sent as "" when absent, so every key is
        // present in the request.
        paramMap.put("idCard", masterCard == null ? "" : masterCard);
        paramMap.put("idCardUrl", masterCardUrl == null ? "" : masterCardUrl);
        paramMap.put("occupationalRequirements", Integer.toString(qualification));
        paramMap.put("company", company == null ? "" : company);
        paramMap.put("department", department == null ? "" : department);
        paramMap.put("certificateNo", certificateNo == null ? "" : certificateNo);
        paramMap.put("picture", certificateUrl == null ? "" : certificateUrl);
        paramMap.put("enclosureUrl", enclosureUrl == null ? "" : enclosureUrl);
        paramMap.put("accountNumber", auxiliaryId == null ? "" : auxiliaryId);

        //本页填写的资料
        paramMap.put("cardholder", etName.getText().toString().trim());
        // Fields from this page are trimmed before sending. provinceName, cityName and the two
        // URLs are sent as stored.
        paramMap.put("cardNo", etBankNum.getText().toString().trim());
        paramMap.put("openingBank", etKaihuhang.getText().toString().trim());
        paramMap.put("provinceName", provinceName);//开户行省
        paramMap.put("cityName", cityName);//开户行市
        paramMap.put("subBranch", etKaihuzhihang.getText().toString().trim());
        paramMap.put("frontUrl", frontImageUrl);//正面
        paramMap.put("holdUrl", holdImageUrl);//手持

        // POSTs to the insert-and-update endpoint. The same call serves both new and edited
        // submissions; the aId, cId and bId keys are what mark an edit.
        ProtocolHelp.getInstance(this).protocolHelp(paramMap, "/authentication/insertAndUpdateAuthentication", ProtocolManager.HttpMethod.POST, SuccessfulBean.class, new ProtocolHelp.HttpCallBack() {
            @Override
            public void fail(String msg, int code) {
                // On failure, the screen stays open with all inputs kept, so the user can retry.
                loadingDialog.dismissDialog();
                ToastUtil.showInfoToast(msg);
            }

            @Override
            public void success(Object o) {
                loadingDialog.dismissDialog();
                SuccessfulBean entity = (SuccessfulBean) o;
                // Tells the earlier screens named in "to" that this submission succeeded, before
                // this screen toasts the server message and closes.
                EventBusMsg msg = new EventBusMsg();
                msg.from = "MasterInRemindThreeActivity";
                msg.to = "MasterInRemindTwoActivity||MasterInRemindOneActivity";
                org.greenrobot.eventbus.EventBus.getDefault().post(msg);

                ToastUtil.showInfoToast(entity.getMessage());
                finish();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards camera and album results to the picker, which then calls onPicked with the
        // chosen image.
        imagePicker.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and @OnClick handler to this activity's views.
        ButterKnife.bind(this);
    }
}
