/*
 * Lets the signed-in user view and edit their profile. loadUserInfo fills the form from
 * /user/getLoginUserInfo and copies gender and the three address parts into fields. The sex
 * dialog, birthday picker and city picker then change those fields and views, and saveUserInfo
 * sends them all to /user/updateUserInfo. The avatar and phone number are saved by their own
 * requests: the avatar through ImagePicker and a multipart upload, the phone through an SMS code
 * request, a 60-second resend countdown and an update call. Every request reuses the shared
 * paramMap, so each one clears it first, and each successful save posts an EventBusMsg addressed
 * to HomeMineFragment.
 */
package com.zennorel.masterleague.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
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
import com.zennorel.masterleague.MyApplication;
import com.zennorel.masterleague.R;
import com.zennorel.masterleague.base.BaseActivity;
import com.zennorel.masterleague.bean.EventBusMsg;
import com.zennorel.masterleague.bean.HeadBean;
import com.zennorel.masterleague.bean.LoginBean;
import com.zennorel.masterleague.bean.SendSMSBean;
import com.zennorel.masterleague.bean.UserInfoBean;
import com.zennorel.masterleague.request.ProtocolHelp;
import com.zennorel.masterleague.request.ProtocolManager;
import com.zennorel.masterleague.utils.CommonUtils;
import com.zennorel.masterleague.utils.ImagePicker;
import com.zennorel.masterleague.utils.ImageUrlUtils;
import com.zennorel.masterleague.utils.toast.ToastUtil;
import com.zennorel.masterleague.view.CircleImageView;
import com.zennorel.masterleague.view.TimeSelect.DateUtil;
import com.zennorel.masterleague.view.TimeSelect.TimePickerDialog;
import com.zennorel.masterleague.view.TitleBar;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionSuccess;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * Views are injected by ButterKnife in onCreate. The single dialog field is shared by the photo,
 * sex and phone dialogs, so it always refers to whichever of them was opened last.
 */
public class EditMessageActivity extends BaseActivity {
    @BindView(R.id.title)
    TitleBar title;
    @BindView(R.id.civ_image)
    CircleImageView civImage;
    @BindView(R.id.et_nick_name)
    EditText etNickName;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.et_professional)
    EditText etProfessional;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_birthday)
    TextView tvBirthday;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.et_memo)
    EditText etMemo;
    @BindView(R.id.tv_text_num)
    TextView tvTextNum;
    /**
     * Created in init(); receives both gallery and camera results through onActivityResult and
     * hands the chosen file to uploadAvatar.
     */
    private ImagePicker photoPicker;
    /**
     * Local file path of the last picked image; after a successful upload Glide shows the avatar
     * from this path rather than from a server URL.
     */
    private String avatarPath;
    private Bitmap avatarBitmap;
    private File photoFile;
    /**
     * Configured once in initTimePicker and reused on every birthday click; its listener writes
     * the formatted date into tvBirthday.
     */
    private TimePickerDialog timePicker;
    private UserInfoBean userInfo;
    private AlertDialog dialog;
    CityPickerView cityPicker = new CityPickerView();
    /**
     * Created lazily on the first successful SMS request and reused afterwards; onDestroy cancels
     * it so ticks stop once the screen is gone.
     */
    private SmsCountDownTimer countDownTimer;
    /**
     * Points at the get-code button of the most recently opened phone dialog; the countdown timer
     * writes to whatever view this holds when it ticks.
     */
    private TextView getCodeView;

    /**
     * Despite the Id suffix, cityId, provinceId and areaId hold place names, from the server
     * profile or from the picker, and saveUserInfo sends them as cityName, provinceName and
     * countyName.
     */
    private String cityId;
    private String provinceId;
    /**
     * Sent as-is by saveUserInfo. It starts at 2 and keeps its old value when the server returns a
     * gender other than "0", "1" or "2", even though the label is then cleared.
     */
    private int gender = 2;
    private String areaId;
    /**
     * Passed to ActivityCompat.requestPermissions in initView; the PermissionGen handlers below
     * listen only for codes 10001 and 10002.
     */
    private static final int REQUEST_CAMERA_PERMISSION = 0x0;
    /**
     * Holds the multipart form-field-name-to-file map for uploadAvatar; it is cleared before each
     * upload so only one file is sent.
     */
    private Map<String, File> fileParams = new HashMap<>();
    /**
     * City picker settings: a three-level province/city/district wheel with a preset starting
     * selection, non-looping wheels and a custom item layout whose text view id must match the
     * layout passed alongside it.
     */
    CityConfig cityConfig = new CityConfig.Builder()
            .title("")
            .titleTextSize(16)
            .titleTextColor("#000000")
            .titleBackgroundColor("#E9E9E9")
            .confirTextColor("#3D8EFF")//确定按钮文字颜色
            .confirmText("确认")//确定按钮文字
            .confirmTextSize(14)//确定按钮文字大小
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
            .setCustomItemTextViewId(R.id.item_city_name_tv)//自定义item布局里的textViewid
            .drawShadows(true)
            .setLineColor("#999999")//中间横线的颜色
            .setLineHeigh(1)//中间横线的高度
            .setShowGAT(true)
            .build();

    /**
     * Uploads the picked image as the multipart field "multipartFile" with no other parameters. On
     * success it shows the local image in civImage, falling back to the default avatar on load
     * error. On failure it only shows the server message, and the old avatar stays in place.
     */
    private void uploadAvatar(File file) {
        // Both maps are shared across requests, so stale keys from an earlier call would otherwise
        // be sent with this upload.
        paramMap.clear();
        fileParams.clear();
        fileParams.put("multipartFile", file);
        ProtocolHelp.getInstance(EditMessageActivity.this).protocolHelpFile(paramMap, "/user/updateAvatarPicture",
                fileParams, HeadBean.class, new ProtocolHelp.HttpCallBack() {
                    @Override
                    public void fail(String msg, int errorType) {
                        ToastUtil.showInfoToast(msg);

                    }

                    @Override
                    public void success(Object result) {
                        ToastUtil.showInfoToast("头像修改成功");
                        Glide.with(EditMessageActivity.this).load(avatarPath)
                                .apply(new com.bumptech.glide.request.RequestOptions().error(R.mipmap.touxiang_mr).placeholder(R.mipmap.touxiang_mr))
                                .into(civImage);
                        EventBusMsg msg=new EventBusMsg();
                        msg.from="EditMessageActivity";
                        msg.to="HomeMineFragment";
                        // Uses the same from/to message as saveUserInfo and updatePhone, so the
                        // receiving side cannot tell which field changed.
                        org.greenrobot.eventbus.EventBus.getDefault().post(msg);
                    }
                });
    }

    /**
     * Builds the photo picker. Its callback turns the returned Uri into a file path, keeps it in
     * avatarPath for display, and starts the upload at once, with no confirmation step. The
     * trailing true is an ImagePicker option whose meaning is defined in that class.
     */
    private void init() {
        photoPicker = new ImagePicker(EditMessageActivity.this, new ImagePicker.PhotoCaptureCallback() {
            @Override
            public void onPhotoSelected(File file, Uri uri) {
                avatarPath = ImageUrlUtils.getPathFromUri(EditMessageActivity.this, uri);
                EditMessageActivity.this.uploadAvatar(CommonUtils.getFileFromPath(avatarPath));
            }
        }, true);
    }

    private void initTimePicker() {
        timePicker = new TimePickerDialog(EditMessageActivity.this, new TimePickerDialog.OnTimeSelectListener() {
            @Override
            public void onTimeSelected(long currentTimeMillis) {
                // The false flag asks DateUtil for the date-only form, matching
                // setCanShowPreciseTime(false) below; this text is later sent unchanged as the
                // birthday parameter.
                String startTime = DateUtil.formatTimestamp(currentTimeMillis, false);
                tvBirthday.setText(startTime);
            }

            // Range selection is not used here; only single-date picks are handled.
            @Override
            public void onTimeRangeSelected(long startTimeMillis, long endTimeMillis) {
            }
        });

        timePicker.setCancelable(true);
        timePicker.setCanShowPreciseTime(false);
        timePicker.setScrollLoop(false);
        timePicker.setCanShowAnim(true);
    }

    /**
     * Sets the memo counter from the current text first, because the watcher only fires on later
     * edits.
     */
    private void initTextWatchers() {
        tvTextNum.setText(etMemo.getText().length() + "");
        etNickName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Enables the save button only while the nickname is non-empty. An empty nickname
            // disables saving even if other fields changed.
            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s)) {
                    title.getmTvRight().setEnabled(true);
                } else {
                    title.getmTvRight().setEnabled(false);
                }

            }
        });
        etMemo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the memo's character count, for example "12" after twelve characters are
                // typed; clearing the field resets it to "0".
                if (!TextUtils.isEmpty(s)) {
                    tvTextNum.setText("" + s.length());
                } else {
                    tvTextNum.setText("0");
                }
            }
        });
    }

    /**
     * Asks the system directly for the camera permission with request code 0. This is separate
     * from the PermissionGen requests started in showPhotoDialog.
     */
    private void requestCameraPermission() {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA},
                REQUEST_CAMERA_PERMISSION);
    }
    /**
     * PermissionGen calls the annotated method whose request code matches the one passed in
     * showPhotoDialog. 10002 is the gallery path, which asks for storage permissions only.
     */
    @PermissionSuccess(requestCode = 10002)
    private void onStoragePermissionGranted() {
        photoPicker.openGallery();
    }

    /**
     * Request code 10001 is the camera path, which asks for storage and camera together; a denial
     * of any of them lands here.
     */
    @PermissionFail(requestCode = 10001)
    private void onCameraPermissionDenied() {
        showPermissionDialog();
    }

    @PermissionFail(requestCode = 10002)
    private void onStoragePermissionDenied() {
        showPermissionDialog();
    }

    /**
     * Opens the camera only after the storage and camera permissions requested under 10001 are
     * granted.
     */
    @PermissionSuccess(requestCode = 10001)
    private void onCameraPermissionGranted() {
        photoPicker.openCamera();
    }


    @Override
    protected void initListener2() {

    }

    @Override
    protected void initView() {
        title.setCenterTitle("编辑资料");
        title.setTxtLeftIcon(R.mipmap.back);
        title.setLeftTxtListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EditMessageActivity.this.finish();
            }
        });
        title.setRightTitle("保存");
        title.setRightTxtListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               saveUserInfo();
            }
        });
        initTextWatchers();
        initTimePicker();
        cityPicker.init(this);
        //先判断有没有权限 ，没有就申请
        boolean hasCameraPermission=(getPackageManager ().checkPermission(android.Manifest.permission.CAMERA, getPackageName())) == PackageManager.PERMISSION_GRANTED;
        if (Build.VERSION.SDK_INT >= 23) {
            if (!hasCameraPermission) {
                requestCameraPermission();
            }
        }
        init();
    }

    @Override
    protected void initData() {
        // The form stays empty until the profile request returns; its success callback fills every
        // view.
        loadUserInfo();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_message;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity's inflated views.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // A null check is needed because the timer exists only after an SMS code was sent
        // successfully at least once.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    @OnClick({R.id.civ_image, R.id.tv_sex, R.id.tv_phone, R.id.tv_birthday, R.id.tv_address})
    public void onViewClicked(View view) {
        CommonUtils.hideKeyboard(view.getRootView());
        switch (view.getId()) {
            case R.id.civ_image:
                showPhotoDialog();
                break;
            case R.id.tv_birthday:
                // With no birthday yet, the picker opens at 2000-01-01; otherwise it opens at the
                // displayed date, which must be in the format DateUtil produced or the server
                // returned.
                if (TextUtils.isEmpty(tvBirthday.getText().toString())) {
                    timePicker.show("2000-01-01", "", "wo");
                } else {
                    timePicker.show(tvBirthday.getText().toString(), "", "wo");
                }
                break;
            case R.id.tv_sex:
                showSexDialog();
                break;
            case R.id.tv_phone:
                showPhoneDialog();
                break;
            case R.id.tv_address:
                // The config and listener are set again on every click; the last listener set is
                // the one that receives the selection.
                cityPicker.setConfig(cityConfig);
                //监听选择点击事件及返回结果
                cityPicker.setOnCityItemClickListener(new OnCityItemClickListener() {
                    @Override
                    public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                        // getName() values go into the *Id fields, and the view shows them
                        // comma-joined, for example "P,C,D".
                        EditMessageActivity.this.provinceId=province.getName();
                        EditMessageActivity.this.cityId=city.getName();
                        EditMessageActivity.this.areaId=district.getName();
                        tvAddress.setText(provinceId + "," + cityId + "," + areaId);
                    }
                    @Override
                    public void onCancel() {

                    }
                });
                //显示
                cityPicker.showCityPicker();
                break;
        }
    }

    /**
     * Collects every form field into paramMap and posts it. Nickname, occupation and memo are
     * trimmed, but the birthday text is sent as displayed. The loading dialog is dismissed on both
     * outcomes. The screen finishes only when the response bean is non-null.
     */
    public void saveUserInfo() {
        loadingDialog.show();
        paramMap.clear();
        paramMap.put("usernick", etNickName.getText().toString().trim());
        // Sends "0", "1" or "2" as chosen in showSexDialog or loaded from the server, or the
        // default "2" if neither set it.
        paramMap.put("gender", Integer.toString(gender));
        paramMap.put("occupation", etProfessional.getText().toString().trim());
        paramMap.put("birthday", tvBirthday.getText().toString());
        // If no address was loaded or picked, an empty string is sent for each missing part.
        paramMap.put("provinceName", provinceId == null ? "" : provinceId);
        paramMap.put("cityName", cityId == null ? "" : cityId);
        paramMap.put("countyName", areaId == null ? "" : areaId);
        paramMap.put("perpro", etMemo.getText().toString().trim());
        ProtocolHelp.getInstance(EditMessageActivity.this).protocolHelp(paramMap, "/user/updateUserInfo", LoginBean.class,
                new ProtocolHelp.HttpCallBack() {
                    @Override
                    public void fail(String msg, int errorType) {
                        loadingDialog.dismiss();
                        ToastUtil.showInfoToast(msg);
                    }

                    @Override
                    public void success(Object result) {
                        loadingDialog.dismiss();
                        LoginBean bean = (LoginBean) result;
                        // A null bean leaves the screen open with no message, even though the
                        // request itself succeeded.
                        if (bean != null) {
                            ToastUtil.showInfoToast("修改成功");
                            EventBusMsg msg=new EventBusMsg();
                            msg.from="EditMessageActivity";
                            msg.to="HomeMineFragment";
                            org.greenrobot.eventbus.EventBus.getDefault().post(msg);
                            EditMessageActivity.this.finish();
                        }
                    }
                });
    }

    /**
     * Fetches the current user's profile with a GET and copies it into the views and into gender
     * and the address fields. Because those fields are overwritten here, saving right after
     * loading sends back the server values for anything left untouched.
     */
    public void loadUserInfo() {
        paramMap.clear();
        ProtocolHelp.getInstance(EditMessageActivity.this).protocolHelp(paramMap, "/user/getLoginUserInfo", ProtocolManager.HttpMethod.GET, UserInfoBean.class,
                new ProtocolHelp.HttpCallBack() {
                    @Override
                    public void fail(String msg, int errorType) {
                        ToastUtil.showInfoToast(msg);
                    }

                    @Override
                    public void success(Object result) {
                        userInfo = (UserInfoBean) result;
                        if (userInfo != null) {
                            UserInfoBean.UserBean bean = userInfo.getUser();
                            if (bean != null) {
                                // Setting the nickname fires its text watcher, which already
                                // enables or disables the save button to match.
                                etNickName.setText(bean.getUsernick());

                                Glide.with(EditMessageActivity.this).load(bean.getHeadPortrait())
                                        .apply(new com.bumptech.glide.request.RequestOptions().error(R.mipmap.touxiang_mr).placeholder(R.mipmap.touxiang_mr))
                                        .into(civImage);

                                // The gender string is mapped both to a label and to the numeric
                                // gender field. Any other value, including null, clears the label
                                // but keeps the previous gender.
                                if ("0".equals(bean.getGender())) {
                                    tvSex.setText("男");
                                    gender = 0;
                                } else if ("1".equals(bean.getGender())) {
                                    tvSex.setText("女");
                                    gender = 1;
                                } else if ("2".equals(bean.getGender())) {
                                    tvSex.setText("保密");
                                    gender =2;
                                } else {
                                    tvSex.setText("");
                                }

                                etProfessional.setText(bean.getOccupation());
                                tvPhone.setText(bean.getPhone());
                                tvBirthday.setText(bean.getBirthday());
                                etMemo.setText(bean.getPerpro());
                                // Empty parts are skipped, each non-empty province or city part is
                                // followed by a comma, and the district has none. For example,
                                // province "P", city "C" and an empty district show "P,C,", while
                                // all three show "P,C,D".
                                tvAddress.setText((TextUtils.isEmpty(bean.getProvinceID()) ? "" :
                                        (bean.getProvinceID() + ",")) + (TextUtils.isEmpty(bean.getCityID()) ? "" :
                                        (bean.getCityID() + ",")) + (TextUtils.isEmpty(bean.getAreaID()) ? "" :
                                        bean.getAreaID()));

                                EditMessageActivity.this.provinceId=bean.getProvinceID();
                                EditMessageActivity.this.cityId=bean.getCityID();
                                EditMessageActivity.this.areaId=bean.getAreaID();
                                // Save is enabled here only when both phone and nickname are
                                // present; otherwise the watcher's state stands.
                                if(!TextUtils.isEmpty(bean.getPhone())&&!TextUtils.isEmpty(bean.getUsernick())){
                                    title.getmTvRight().setEnabled(true);
                                }
                            }
                        }
                    }
                });
    }
    /**
     * Shows a bottom sheet with gallery, camera and cancel actions. Each action dismisses the
     * sheet right after starting its permission request, so the picker opens later from the
     * PermissionGen success handler.
     */
    public void showPhotoDialog() {
        dialog = new AlertDialog.Builder(EditMessageActivity.this, R.style.Dialog_Transparent_Theme).create();
        // The custom layout is set after show(), replacing the dialog's own content; the
        // findViewById calls below depend on that layout being in place.
        dialog.show();
        dialog.getWindow().setContentView(R.layout.dialog_paizhao);
        dialog.setCancelable(true);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes(); //获取window属性
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;  //宽高可设置具体大小
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        // Clearing these flags lets the dialog window take focus and input, so views inside it can
        // receive keyboard input.
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);//这句话是自动获取焦点 如果有输入框，则需写一下这一句
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        TextView tvXiangce = dialog.findViewById(R.id.tv_xiangce);
        tvXiangce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 10002 must match onStoragePermissionGranted and
                // onStoragePermissionDenied, or neither handler runs.
                kr.co.namee.permissiongen.PermissionGen.needPermission(EditMessageActivity.this, 10002, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE});
                dialog.dismiss();
            }
        });
        TextView tvPaizhao = dialog.findViewById(R.id.tv_paizhao);
        tvPaizhao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 10001 must match onCameraPermissionGranted and
                // onCameraPermissionDenied; storage is requested along with the camera.
                kr.co.namee.permissiongen.PermissionGen.with(EditMessageActivity.this).addRequestCode(10001).permissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA).request();
                dialog.dismiss();
            }
        });
        TextView tvCancle = dialog.findViewById(R.id.tv_cancle);
        tvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result to the picker, which is how gallery and camera selections reach
        // its callback and then uploadAvatar.
        photoPicker.onActivityResult(requestCode, resultCode, data);
    }
    /**
     * Bottom-sheet gender chooser. Each option sets gender to 0, 1 or 2 and the matching label,
     * both as used in loadUserInfo, and nothing is sent until saveUserInfo runs.
     */
    public void showSexDialog() {
        dialog = new AlertDialog.Builder(EditMessageActivity.this, R.style.Dialog_Transparent_Theme).create();
        dialog.show();
        dialog.getWindow().setContentView(R.layout.dialog_sex);
        dialog.setCancelable(true);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;  //宽高可设置具体大小
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);//这句话是自动获取焦点 如果有输入框，则需写一下这一句
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        dialog.findViewById(R.id.tv_nan).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gender = 0;
                tvSex.setText("男");
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.tv_nv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gender = 1;
                tvSex.setText("女");
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.tv_baomi).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gender = 2;
                tvSex.setText("保密");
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
     * Requests an SMS verification code for the new phone number with a GET. The countdown starts
     * only on a successful response, so a failed request leaves the get-code button usable.
     */
    public void sendSmsCode(String phone){
        loadingDialog.show();
        paramMap.clear();
        paramMap.put("phone", phone);
        ProtocolHelp.getInstance(EditMessageActivity.this).protocolHelp(paramMap, "/user/clickVerificationCodeByUpdatePhone", ProtocolManager.HttpMethod.GET, SendSMSBean.class,
                new ProtocolHelp.HttpCallBack() {
                    @Override
                    public void fail(String msg, int errorType) {
                        loadingDialog.dismiss();
                        ToastUtil.showInfoToast(msg);
                    }

                    @Override
                    public void success(Object result) {
                        loadingDialog.dismiss();
                        SendSMSBean bean = (SendSMSBean) result;
                        if (bean != null) {
                            ToastUtil.showInfoToast(bean.getMessage());
                        }
                        if (countDownTimer == null) {
                            // 60000 ms with a 1000 ms interval gives roughly one tick per second,
                            // shown from about "59s" down.
                            countDownTimer = new EditMessageActivity.SmsCountDownTimer(60000, 1000);
                        }
                        // start() on the reused timer restarts the full 60 seconds even if a
                        // previous countdown is still running.
                        countDownTimer.start();
                    }
                });
    }

    //短信计时器
    class SmsCountDownTimer extends CountDownTimer {
        /**
         * Drives getCodeView: each tick disables it and shows the whole seconds left, and the
         * finish re-enables it with a retry label.
         */
        public SmsCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            getCodeView.setText("重新获取");
            getCodeView.setEnabled(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            getCodeView.setEnabled(false);
            // Integer division drops the remainder; for example, 59400 ms left shows "59s".
            getCodeView.setText(millisUntilFinished / 1000 + "s");
        }
    }
    /**
     * Sends the user id from MyApplication with the new phone and SMS code. On a non-null response
     * it shows the phone, posts the refresh message and closes the dialog field, which is the
     * phone dialog when opened from tvSure.
     */
    public void updatePhone(String phone, String code) {
        loadingDialog.show();
        paramMap.clear();
        paramMap.put("id", Integer.toString(MyApplication.getInstance().getUserId()));
        paramMap.put("phone", phone);
        paramMap.put("vCode", code);
        ProtocolHelp.getInstance(EditMessageActivity.this).protocolHelp(paramMap, "/user/updateUserPhone", LoginBean.class,
                new ProtocolHelp.HttpCallBack() {
                    @Override
                    public void fail(String msg, int errorType) {
                        loadingDialog.dismiss();
                        ToastUtil.showInfoToast(msg);
                    }

                    @Override
                    public void success(Object result) {
                        loadingDialog.dismiss();
                        LoginBean bean = (LoginBean) result;
                        if (bean != null) {
                            // Uses the phone argument captured from the dialog, not a value from
                            // the response, so the view shows exactly what was submitted.
                            tvPhone.setText(phone);
                            ToastUtil.showInfoToast(bean.getMessage());
                            EventBusMsg msg=new EventBusMsg();
                            msg.from="EditMessageActivity";
                            msg.to="HomeMineFragment";
                            org.greenrobot.eventbus.EventBus.getDefault().post(msg);
                            dialog.dismiss();
                        }
                    }
                });

    }
    /**
     * Builds the change-phone dialog. The confirm button is enabled only while both the phone and
     * code inputs are non-empty, and get-code checks the number before requesting an SMS. It also
     * points getCodeView at this dialog's button so the countdown updates it.
     */
    public void showPhoneDialog() {
        dialog = new AlertDialog.Builder(EditMessageActivity.this, R.style.Dialog_Transparent_Theme).create();
        dialog.show();
        dialog.getWindow().setContentView(R.layout.dialog_change_phone);
        dialog.setCancelable(true);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;  //宽高可设置具体大小
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        getCodeView = dialog.findViewById(R.id.tv_get_code);
        TextView tvSure=dialog.findViewById(R.id.tv_sure);
        EditText etPhone=dialog.findViewById(R.id.et_phone);
        EditText etSmsCode=dialog.findViewById(R.id.et_sms_code);
        dialog.findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updatePhone(etPhone.getText().toString().trim(),etSmsCode.getText().toString().trim());
            }
        });
        getCodeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The emptiness and format checks use the untrimmed text, but the request sends
                // the trimmed number.
                if(TextUtils.isEmpty(etPhone.getText().toString())){
                    ToastUtil.showInfoToast("请输入手机号码");
                } else {
                    if(!CommonUtils.isMobileNumber(etPhone.getText().toString())){
                        ToastUtil.showInfoToast("手机号码格式错误");
                    } else{
                        sendSmsCode(etPhone.getText().toString().trim());
                    }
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
            public void afterTextChanged(Editable s) {
                // Each watcher also checks the other input, so confirm turns on only when both are
                // filled, whichever one is typed last.
                if(!TextUtils.isEmpty(s)&&!TextUtils.isEmpty(etSmsCode.getText().toString().trim())){
                    tvSure.setEnabled(true);
                } else{
                    tvSure.setEnabled(false);
                }
            }
        });

        etSmsCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if(!TextUtils.isEmpty(s)&&!TextUtils.isEmpty(etPhone.getText().toString().trim())){
                    tvSure.setEnabled(true);
                } else{
                    tvSure.setEnabled(false);
                }
            }
        });

    }

    /**
     * Shown when either PermissionGen request is denied. Cancel does nothing, and the other button
     * opens this app's system settings page, where the user can grant the permissions by hand.
     */
    public void showPermissionDialog() {
        AlertDialog.Builder builder = new
                AlertDialog.Builder(EditMessageActivity.this);

        builder.setIcon(android.R.drawable.ic_dialog_alert);
        builder.setTitle("权限申请");
        builder.setMessage("在设置-应用-" + getString(R.string.app_name)
                + "-权限 中开启相机、存储权限，才能正常使用拍照或图片选择功能");

        //取消
        builder.setNegativeButton("取消",new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        //前往设置
        builder.setPositiveButton("去设置", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent1 = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                // The "package:" URI selects this app's own details page in the system settings.
                intent1.setData(Uri.parse("package:" + getPackageName()));
                // NEW_TASK makes the settings page start in its own task rather than on top of
                // this activity's stack.
                intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent1);
            }
        });
        builder.create().show();
    }
}
