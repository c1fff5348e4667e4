/*
 * Lets a user create a live room, or edit an existing one, by filling in a cover, title,
 * introduction, start and end times, tag types and a list of topics, and then either saving a
 * draft or publishing it. initView wires the title bar, text watchers, time pickers and image
 * picker. When the launching intent carries a nonzero "LiveID", the room is fetched and its fields
 * fill the form. A picked photo is uploaded first, and only the server URL it returns is kept in
 * coverUrl, which saveLive later sends. Publishing stays disabled until all six inputs are
 * present, while saving is enabled once any one of them is.
 */
package com.zennorel.masterleague.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.zennorel.masterleague.MyApplication;
import com.zennorel.masterleague.R;
import com.zennorel.masterleague.adapter.BaseListAdapter;
import com.zennorel.masterleague.adapter.CreateDynamicTopicAdapter;
import com.zennorel.masterleague.base.BaseActivity;
import com.zennorel.masterleague.bean.CreatDynamicTypeBean;
import com.zennorel.masterleague.bean.CreatVideoLiveBean;
import com.zennorel.masterleague.bean.HeadBean;
import com.zennorel.masterleague.bean.LiveDraftsDetailesBean;
import com.zennorel.masterleague.bean.data.CreateLiveData;
import com.zennorel.masterleague.request.ProtocolHelp;
import com.zennorel.masterleague.request.ProtocolManager;
import com.zennorel.masterleague.utils.CommonUtils;
import com.zennorel.masterleague.utils.ImagePicker;
import com.zennorel.masterleague.utils.ImageUrlUtils;
import com.zennorel.masterleague.utils.InputMethodUtils;
import com.zennorel.masterleague.utils.KeyboardUtils;
import com.zennorel.masterleague.utils.TaskState;
import com.zennorel.masterleague.utils.toast.ToastUtil;
import com.zennorel.masterleague.view.RoundImageView;
import com.zennorel.masterleague.view.TimeSelect.DateUtil;
import com.zennorel.masterleague.view.TimeSelect.TimePickerDialog;
import com.zennorel.masterleague.view.TitleBar;
import com.zennorel.masterleague.view.WrapRecyclerView;

import kr.co.namee.permissiongen.PermissionSuccess;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

//创建直播间 又名 直播编辑管理页面
public class CreatVideoLiveActivity extends BaseActivity implements CreateDynamicTopicAdapter.OnTopicDeleteListener, CreateDynamicTopicAdapter.OnTopicAddListener {
    /**
     * Request code passed to ActivityCompat.requestPermissions in requestCameraPermission.
     */
    private static final int REQUEST_CAMERA = 0;
    //开始时间弹出框
    private TimePickerDialog startTimeDialog;
    //结束时间弹出框
    private TimePickerDialog endTimeDialog;
    @BindView(R.id.ll_icon_layout)
    LinearLayout llIconLayout;
    @BindView(R.id.riv_image)
    RoundImageView rivImage;
    @BindView(R.id.tv_update_cover)
    TextView tvUpdateCover;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.ll_in_put_topic)
    LinearLayout llInPutTopic;
    @BindView(R.id.et_topic)
    EditText etTopic;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    @BindView(R.id.ll_select_type)
    LinearLayout llSelectType;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.title)
    TitleBar title;
    @BindView(R.id.wrv_list_topic)
    WrapRecyclerView wrvListTopic;
    @BindView(R.id.nestedscrollview)
    NestedScrollView nestedscrollview;

    /**
     * Publish button of the title bar, taken from TitleBar in initTitleBar; the watchers and
     * updateSubmitState enable it only when every required input is filled.
     */
    private TextView rightTextView;
    /**
     * Save-draft button of the title bar; enabled as soon as any one of the inputs holds a value.
     */
    private TextView rightTextView2;

    /**
     * Holds whichever dialog was created last, either the photo source sheet or the publish
     * success dialog, so the click listeners inside it can dismiss it.
     */
    private AlertDialog dialog;
    private ImagePicker imagePicker;
    /**
     * Tag types sent with the live room; filled from a loaded room or replaced by the list
     * SelectDynamicTagActivity returns, and also passed to that activity so it can show the
     * current choices.
     */
    private ArrayList<CreatDynamicTypeBean> cpTagClassifyList;
    /**
     * True for a video live room, false for a picture and text one; read from the "ISVIDEO" extra
     * and mapped to liveType 0 or 1 in saveLive.
     */
    private boolean isVideo;
    /**
     * Id of the room being edited, or 0 for a new one; the value decides whether initTopicList
     * seeds a blank topic and whether loadLiveDetail runs.
     */
    private int liveId;
    /**
     * Set once a tag type is chosen, either from the tag picker result or from a loaded room with
     * a checked tag; nothing here sets it back to false.
     */
    private boolean typeSelected;
    private Intent intent;
    private CreateDynamicTopicAdapter topicAdapter;
    /**
     * Server URL of the cover; it stays empty until an upload succeeds or a room is loaded, and
     * while it is empty publishing stays disabled.
     */
    private String coverUrl = "";
    /**
     * Single-item list handed to LookBigImageViewActivity when the cover is tapped; it is cleared
     * before each use.
     */
    ArrayList<Uri> imageUris = new ArrayList<>();
    //请求参数
    private Map<String, File> fileParams = new HashMap<>();
    /**
     * Position of the topic row being edited in the input bar; it stays -1 until a row is clicked,
     * and tv_ok writes the bar's text back to this position, so a row click has to come first.
     */
    private int editingTopicIndex = -1;
    /**
     * Initial topic rows handed to the adapter; a blank entry is the row the user clicks to type a
     * new topic.
     */
    ArrayList<String> topicList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_creat_video_live;
    }

    @Override
    protected void initView() {
        // initTitleBar also reads the intent extras, sets up the topic list and, for a nonzero id,
        // starts loading the room.
        initTitleBar();
        addTextWatchers();
        setupStartTimePicker();
        setupEndTimePicker();
        initImagePicker();

        // 动态检查权限
        boolean isPermissionGranted = getPackageManager().checkPermission(
                Manifest.permission.CAMERA, getPackageName()) == PackageManager.PERMISSION_GRANTED;

        // The runtime camera permission exists only from API 23, so older devices skip the
        // request.
        if (Build.VERSION.SDK_INT >= 23 && !isPermissionGranted) {
            requestCameraPermission();
        }
    }

    @Override
    protected void initListener2() {

    }

    @Override
    protected void initData() {

    }

    /**
     * 初始化图片选择器
     */
    private void initImagePicker() {
        // 动态检查权限
        boolean isPermissionGranted = getPackageManager().checkPermission(
                Manifest.permission.CAMERA, getPackageName()) == PackageManager.PERMISSION_GRANTED;

        if (Build.VERSION.SDK_INT >= 23 && !isPermissionGranted) {
            requestCameraPermission();
        }

        // The callback turns the picked image's Uri into a local path and then a File, which is
        // the only input uploadCover takes.
        imagePicker = new ImagePicker(this, new ImagePicker.PhotoCaptureCallback() {
            @Override
            public void onPhotoCaptured(File photoFile, Uri uri) {
                // The local path is only uploaded. The cover is set and shown after the upload succeeds.
                String localPath = ImageUrlUtils.getFilePath(CreatVideoLiveActivity.this, uri);
                uploadCover(CommonUtils.toFile(localPath));
            }
        }, 16, 9);
    }

    /**
     * 上传数据
     */
    private void uploadCover(File file) {
        // paramMap is shared with loadLiveDetail, so it is cleared here to send no leftover id;
        // fileParams holds only this one file per upload.
        loadingDialog.show();
        paramMap.clear();
        fileParams.clear();
        fileParams.put("multipartFile", file);
        // On failure coverUrl keeps its previous value, and the publish and save buttons are not
        // re-evaluated.
        ProtocolHelp.getInstance(CreatVideoLiveActivity.this).protocolHelpFile(paramMap, "/article/uploadPicture", fileParams, HeadBean.class, new ProtocolHelp.HttpCallBack() {
            @Override
            public void fail(String ex, int responseCode) {
                loadingDialog.dismiss();
                ToastUtil.showInfoToast(ex);
            }

            @Override
            public void success(Object data) {
                loadingDialog.dismiss();
                HeadBean headBean = (HeadBean) data;
                if (headBean != null) {
                    // The server URL becomes the cover, and that URL is what saveLive sends as the
                    // cover.
                    coverUrl = headBean.getPictureUrl();
                    Glide.with(CreatVideoLiveActivity.this).load(coverUrl).into(rivImage);
                    rivImage.setVisibility(View.VISIBLE);
                    tvUpdateCover.setText("修改封面");
                    // Re-checks both title bar buttons now that the cover counts as filled.
                    updateSubmitState();
                }
            }
        });
    }

    /**
     * Called by the adapter when a row's delete control is used; the row is removed from the
     * adapter's item list, which is then set back and redrawn.
     */
    @Override
    public void onTopicDelete(int position, String item) {
        // 从 adapter 中删除 item
        LinkedList<String> list = topicAdapter.getItems();
        list.remove(position);
        topicAdapter.setItemList(list);
        topicAdapter.notifyDataSetChanged();
    }

    /**
     * Called by the adapter's add control; it appends a blank row the user can click to type into,
     * and the position and item arguments are not used.
     */
    @Override
    public void onTopicAdd(int position, String item) {
        // 从 adapter 中添加 item
        LinkedList<String> list = topicAdapter.getItems();
        list.add("");
        topicAdapter.setItemList(list);
        topicAdapter.notifyDataSetChanged();
    }

    /**
     * 直播标题监听
     */
    private void addTextWatchers() {
        // The introduction and title watchers apply the button rules of updateSubmitState for
        // their own field. Non-empty text enables save, and enables publish only when every other
        // input is also set. Empty text disables publish, and disables save only when every other
        // input is empty too.
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // When another input is still missing, the empty branch leaves publish in whatever
                // state it already had.
                if (!TextUtils.isEmpty(s)) {
                    rightTextView2.setEnabled(true);
                    if (TextUtils.isEmpty(etTitle.getText().toString().trim()) || TextUtils.isEmpty(tvStartTime.getText().toString().trim()) ||
                            TextUtils.isEmpty(tvEndTime.getText().toString().trim()) || TextUtils.isEmpty(coverUrl) || !typeSelected) {

                    } else {
                        rightTextView.setEnabled(true);
                    }
                } else {
                    rightTextView.setEnabled(false);
                    if (TextUtils.isEmpty(etTitle.getText().toString().trim()) && TextUtils.isEmpty(tvStartTime.getText().toString().trim()) &&
                            TextUtils.isEmpty(tvEndTime.getText().toString().trim()) && TextUtils.isEmpty(coverUrl) && !typeSelected) {
                        rightTextView2.setEnabled(false);
                    } else {
                        rightTextView2.setEnabled(true);
                    }
                }
            }
        });
        etTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s)) {
                    rightTextView2.setEnabled(true);
                    if (TextUtils.isEmpty(etContent.getText().toString().trim()) || TextUtils.isEmpty(tvStartTime.getText().toString().trim()) ||
                            TextUtils.isEmpty(tvEndTime.getText().toString().trim()) || TextUtils.isEmpty(coverUrl) || !typeSelected) {

                    } else {
                        rightTextView.setEnabled(true);
                    }
                } else {
                    rightTextView.setEnabled(false);
                    if (TextUtils.isEmpty(etContent.getText().toString().trim()) &&  TextUtils.isEmpty(tvStartTime.getText().toString().trim()) &&
                            TextUtils.isEmpty(tvEndTime.getText().toString().trim()) && TextUtils.isEmpty(coverUrl) && !typeSelected) {
                        rightTextView2.setEnabled(false);
                    } else {
                        rightTextView2.setEnabled(true);
                    }
                }
            }
        });
        etTopic.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The OK button of the topic input bar can be pressed only while the bar holds at
                // least one character.
                if (!TextUtils.isEmpty(s)) {
                    tvOk.setEnabled(true);
                } else {
                    tvOk.setEnabled(false);
                }
            }
        });
        // Hiding the keyboard also hides the topic input bar, so the bar is visible only while the
        // user is typing a topic.
        KeyboardUtils.addKeyboardListener(this, new KeyboardUtils.KeyboardListener() {
            @Override
            public void onKeyboardShown(int keyboardHeight) {
            }

            @Override
            public void onKeyboardHidden(int keyboardHeight) {
                llInPutTopic.setVisibility(View.GONE);
            }
        });
        // Losing focus on the topic field hides the bar as well; gaining focus does nothing here,
        // because the row click has already shown the bar.
        etTopic.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {


                } else {
                    llInPutTopic.setVisibility(View.GONE);
                }
            }
        });

    }

    @OnClick({R.id.ll_icon_layout, R.id.riv_image, R.id.tv_update_cover, R.id.ll_select_type, R.id.tv_start_time, R.id.tv_end_time, R.id.tv_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Tapping the cover placeholder or the cover label opens the photo source sheet; once
            // a room with a cover loads, llIconLayout is disabled, so only the label still does
            // this.
            case R.id.ll_icon_layout:
            case R.id.tv_update_cover:
                //点击封面，选择拍照或者相册
                CommonUtils.hideActivityKeyboard(this);
                showPhotoDialog();
                break;
            // Tapping the shown cover opens it full screen, and the list is rebuilt each time so
            // that it holds only the current coverUrl at position 0.
            case R.id.riv_image:
                CommonUtils.hideActivityKeyboard(this);
                if (imageUris != null && imageUris.size() != 0) {
                    imageUris.clear();
                }
                imageUris.add(ImageUrlUtils.getImageUri(coverUrl));
                intent = new Intent(CreatVideoLiveActivity.this, LookBigImageViewActivity.class);
                intent.putExtra("dataList", imageUris);
                intent.putExtra("position", 0);
                intent.putExtra("isShowLoad", false);
                startActivity(intent);
                break;
            // SelectDynamicTagActivity receives the current tag list and answers with result code
            // 666, which onActivityResult handles.
            case R.id.ll_select_type:
                //动态频道类型
                CommonUtils.hideActivityKeyboard(this);
                intent = new Intent(CreatVideoLiveActivity.this, SelectDynamicTagActivity.class);
                intent.putExtra("CLASSID", cpTagClassifyList);
                startActivityForResult(intent, 100);
                break;
            case R.id.tv_start_time:
                //开始时间弹出框
                CommonUtils.hideActivityKeyboard(this);
                // With no time chosen yet the picker opens at the current time; otherwise it opens
                // at the text already shown, which uses the same format that formatMillis writes.
                // The end time case below works the same way.
                if (TextUtils.isEmpty(tvStartTime.getText().toString())) {
                    startTimeDialog.show(DateUtil.formatMillis(System.currentTimeMillis(), true), "", "");
                } else {
                    startTimeDialog.show(tvStartTime.getText().toString(), "", "wo");

                }
                break;
            case R.id.tv_end_time:
                //结束时间弹出框
                CommonUtils.hideActivityKeyboard(this);
                if (TextUtils.isEmpty(tvEndTime.getText().toString())) {
                    endTimeDialog.show(DateUtil.formatMillis(System.currentTimeMillis(), true), "", "");
                } else {
                    endTimeDialog.show(tvEndTime.getText().toString(), "", "wo");

                }
                break;
            case R.id.tv_ok:
                // Writes the trimmed input back to the row chosen in onItemClick; hiding the
                // keyboard then also hides the input bar through the keyboard listener.
                List<String> items = topicAdapter.getItems();
                items.set(editingTopicIndex, etTopic.getText().toString().trim());
                topicAdapter.notifyDataSetChanged();
                InputMethodUtils.hideKeyboard(etTopic, CreatVideoLiveActivity.this);
                break;
        }
    }

    /**
     * The start picker allows times from now up to seven days ahead, as given by
     * getDefaultEndTime; a chosen time is written to the label as text and the buttons are
     * re-checked.
     */
    private void setupStartTimePicker() {
        long currentTime = System.currentTimeMillis();
        String endTime = getDefaultEndTime();

        startTimeDialog = new TimePickerDialog(this, new TimePickerDialog.OnTimeSelectListener() {
            @Override
            public void onTimeSelected(long selectedTime) {
                String timeStr = DateUtil.formatMillis(selectedTime, true);
                tvStartTime.setText(timeStr);
                updateSubmitState();
            }

            @Override
            public void onTimeChanged(long selectedTime, long totalTime) {

            }
        }, currentTime, DateUtil.toMillis(endTime, false));
        startTimeDialog.setCyclic(true);
        startTimeDialog.setShowDate(true);
        startTimeDialog.setShowSecond(false);
        startTimeDialog.setShowTime(true);
    }

    private void setupEndTimePicker() {
        long currentTime = System.currentTimeMillis();
        String endTime = getDefaultEndTime();

        endTimeDialog = new TimePickerDialog(this, new TimePickerDialog.OnTimeSelectListener() {
            @Override
            public void onTimeSelected(long selectedTime) {
                String timeStr = DateUtil.formatMillis(selectedTime, true);
                tvEndTime.setText(timeStr);
                updateSubmitState();
            }

            @Override
            public void onTimeChanged(long selectedTime, long totalTime) {

            }
        }, currentTime, DateUtil.toMillis(endTime, false));
        endTimeDialog.setCyclic(true);
        endTimeDialog.setShowDate(true);
        endTimeDialog.setShowSecond(false);
        endTimeDialog.setShowTime(true);
    }

    /**
     * 初始化标题栏，设置标题栏的按钮
     **/
    private void initTitleBar() {
        title.setTxtLeftIcon(R.mipmap.back);
        title.setLeftTxtListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        title.setRightTitle("发布");
        title.setRightTitle2("保存");
        rightTextView = title.getmTvRight();
        rightTextView2 = title.getmTvRight2();
        // Publish calls saveLive(false) and save calls saveLive(true); the two calls differ only
        // in the endpoint and in what happens on success.
        title.setRightTxtListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CommonUtils.hideActivityKeyboard(view);
                saveLive(false);
            }
        });
        title.setRightTxt2Listener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                saveLive(true);
            }
        });
        // The topic list is set up before loadLiveDetail runs, because the load callback hands its
        // topics to topicAdapter.
        Intent intent = getIntent();
        liveId = intent.getIntExtra("LiveID", 0);
        isVideo = intent.getBooleanExtra("ISVIDEO", false);
        title.setCenterTitle(isVideo ? "创建视频直播" : "创建图文直播");
        initTopicList();
        if (liveId != 0) {
            loadLiveDetail();
        }
    }

    /**
     * One-column grid. A new room shows a single blank row, while an existing room's list stays
     * empty until loadLiveDetail fills it.
     */
    private void initTopicList() {
        topicAdapter = new CreateDynamicTopicAdapter(this, this, this);
        wrvListTopic.setLayoutManager(new GridLayoutManager(this, 1));
        wrvListTopic.setAdapter(topicAdapter);
        // 初始化文本项
        if (liveId == 0) {
            topicList.add("");
        }
        topicAdapter.replaceItems(topicList);
        topicAdapter.setItemClickListener(new BaseListAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The clicked row's position is stored for tv_ok, and the row's text, read from
                // the view's tag, goes into the input bar with the cursor placed at the end.
                editingTopicIndex = position;
                llInPutTopic.setVisibility(View.VISIBLE);
                InputMethodUtils.showKeyboard(etTopic, CreatVideoLiveActivity.this);
                etTopic.setText((String) view.getTag());
                etTopic.requestFocus();
                etTopic.setSelection(etTopic.getText().length());
            }

            @Override
            public boolean onItemLongClick(int position) {
                return false;
            }
        });
    }

    /**
     * Adds seven days in seconds (604800) to the current seconds field. Calendar is lenient by
     * default, so a value of 30 becomes 604830 and rolls over into minutes, hours and days,
     * landing exactly seven days later. The result uses yyyy-MM-dd HH:mm, the format both pickers
     * pass to DateUtil.toMillis.
     */
    @TargetApi(Build.VERSION_CODES.N)
    protected String getDefaultEndTime() {
        // 默认可选的最晚时间为当前时间的七天后
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.SECOND, calendar.get(Calendar.SECOND) + (60 * 60 * 24 * 7));
        String endDateStr = dateFormat.format(calendar.getTime());
        return endDateStr;
    }

    //创建直播
    public void saveLive(boolean saveDraft) {
        loadingDialog.show();

        // Builds the request body from the form as it stands, with no checks. Publishing is
        // reachable only through a button that updateSubmitState and the watchers enable once
        // every input is filled.
        CreateLiveData createLiveData = new CreateLiveData();
        createLiveData.setId(liveId);
        createLiveData.setUserId(MyApplication.getInstance().getUserId());
        // Task status is attached only while TaskState.enabled is on, and a successful publish
        // turns it off.
        if (TaskState.enabled) {
            createLiveData.setTaskStatus(TaskState.status);
        }
        createLiveData.setTitle(etTitle.getText().toString().trim());
        createLiveData.setIntroduction(etContent.getText().toString().trim());
        createLiveData.setCoverUrl(coverUrl);
        createLiveData.setLiveType(isVideo ? 0 : 1);
        createLiveData.setPlanStartTime(tvStartTime.getText().toString().trim());
        createLiveData.setPlanEndTime(tvEndTime.getText().toString().trim());
        ArrayList<String> topics = topicAdapter.copyItems();
        // Walks backward so that removing a blank entry does not shift entries not yet checked;
        // for example, ["a","","b",""] becomes ["a","b"] and is sent as a JSON array string.
        for (int i = topics.size() - 1; i >= 0; i--) {
            if (TextUtils.isEmpty(topics.get(i))) {
                topics.remove(i);
            }
        }
        createLiveData.setTopicJSONStr(com.alibaba.fastjson.JSON.toJSONString(topics));
        createLiveData.setCpTagclassifyList(cpTagClassifyList);

        // The same body goes either to the draft endpoint or to the publish endpoint. A draft save
        // shows a toast and closes the screen; a publish shows the success dialog.
        ProtocolHelp.getInstance(this).protocolHelp(com.alibaba.fastjson.JSON.toJSONString(createLiveData),
                saveDraft ? "/broadcast/saveDraft" : "/broadcast/createBroadcast", ProtocolManager.HttpMethod.POST, CreatVideoLiveBean.class, new ProtocolHelp.HttpCallBack() {
                    @Override
                    public void fail(String ex, int responseCode) {
                        loadingDialog.dismiss();
                        ToastUtil.showInfoToast(ex);
                    }

                    @Override
                    public void success(Object data) {
                        loadingDialog.dismiss();
                        CreatVideoLiveBean response = (CreatVideoLiveBean) data;
                        // A null response only dismisses the loading dialog.
                        if (response != null) {
                            if (saveDraft) {
                                ToastUtil.showSuccessToast("保存成功");
                                finish();
                            } else {
                                showSendSuccessDialog();
                                TaskState.enabled = false;
                            }
                        }
                    }
                });

    }

    //获取未上架的直播间数据
    public void loadLiveDetail() {
        loadingDialog.show();
        // paramMap is shared with uploadCover, so it is cleared before the id is put in.
        paramMap.clear();
        paramMap.put("id", Integer.toString(liveId));
        ProtocolHelp.getInstance(this).protocolHelp(paramMap, "/broadcast/adminBroadcastDetail", ProtocolManager.HttpMethod.GET, LiveDraftsDetailesBean.class, new ProtocolHelp.HttpCallBack() {
            @Override
            public void fail(String ex, int responseCode) {
                loadingDialog.dismiss();
                ToastUtil.showInfoToast(ex);
            }

            @Override
            public void success(Object data) {
                loadingDialog.dismiss();
                LiveDraftsDetailesBean response = (LiveDraftsDetailesBean) data;
                if (response != null) {
                    LiveDraftsDetailesBean.DataBean dataBean = response.getData();
                    if (dataBean != null) {
                        // Setting the title and introduction fires their watchers midway through
                        // filling the form; updateSubmitState at the end settles both buttons once
                        // every value is in.
                        etTitle.setText(dataBean.getTitle());
                        tvStartTime.setText(dataBean.getPlanStartTime());
                        tvEndTime.setText(dataBean.getPlanEndTime());
                        coverUrl = dataBean.getAllCoverUrl();
                        etContent.setText(dataBean.getIntroduction());
                        if (!TextUtils.isEmpty(coverUrl)) {
                            Glide.with(CreatVideoLiveActivity.this).load(coverUrl).into(rivImage);
                            rivImage.setVisibility(View.VISIBLE);
                            llIconLayout.setEnabled(false);
                        }
                        if (cpTagClassifyList == null) {
                            cpTagClassifyList = new ArrayList<>();
                        }
                        cpTagClassifyList.addAll(dataBean.getCpTagclassifyList());
                        // Only tags whose check is 1 appear in the type label, joined by
                        // buildTypeText, while the full list is kept for the request and for the
                        // tag picker.
                        ArrayList<CreatDynamicTypeBean> typeBeanList = new ArrayList<>();
                        for (CreatDynamicTypeBean cpTagItem : dataBean.getCpTagclassifyList()) {
                            if (cpTagItem.getCheck() == 1) {
                                typeBeanList.add(cpTagItem);
                            }
                        }
                        tvType.setText(buildTypeText(typeBeanList));
                        // typeSelected is set only when at least one tag is checked.
                        if (typeBeanList.size() > 0) {
                            typeSelected = true;
                        }
                        List<String> details = dataBean.getTopicStrList();
                        ArrayList<String> arrDetails = (ArrayList<String>) details;
                        topicList.addAll(arrDetails);
                        // A blank row for adding a topic is appended only when there are fewer
                        // than 9 topics; for example, 3 topics give 4 rows and 9 topics give 9.
                        if (arrDetails.size() < 9) {
                            topicList.add("");
                        }
                        topicAdapter.replaceItems(topicList);
                        updateSubmitState();
                    }
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 666 carries the tag picker's label text and its full tag list; any other
        // result, including one without data, goes to the image picker.
        if (data != null) {
            if (resultCode == 666) {
                String result = data.getStringExtra("data");
                cpTagClassifyList = (ArrayList<CreatDynamicTypeBean>) data.getSerializableExtra("dataBean");
                tvType.setText(result);
                typeSelected = true;
                updateSubmitState();
            } else {
                imagePicker.onActivityResult(requestCode, resultCode, data);
            }
        } else {
            imagePicker.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Binds the @BindView fields and the @OnClick handler to this activity's views.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Publish is enabled only when title, start, end and introduction are non-empty after
     * trimming, the cover is set and a type is selected. Save is disabled only when all six are
     * empty; for example, a title alone enables save but not publish. When everything is filled,
     * save is left as it is.
     */
    public void updateSubmitState() {
        if (!TextUtils.isEmpty(etTitle.getText().toString().trim()) && !TextUtils.isEmpty(tvStartTime.getText().toString().trim()) &&
                !TextUtils.isEmpty(tvEndTime.getText().toString().trim()) && !TextUtils.isEmpty(etContent.getText().toString().trim())
                && !TextUtils.isEmpty(coverUrl) && typeSelected) {
            rightTextView.setEnabled(true);
        } else {
            if (TextUtils.isEmpty(etTitle.getText().toString().trim()) && TextUtils.isEmpty(tvStartTime.getText().toString().trim()) &&
                    TextUtils.isEmpty(tvEndTime.getText().toString().trim()) && TextUtils.isEmpty(etContent.getText().toString().trim())
                    && TextUtils.isEmpty(coverUrl) && !typeSelected) {
                rightTextView2.setEnabled(false);
                rightTextView.setEnabled(false);
            } else {
                rightTextView2.setEnabled(true);
                rightTextView.setEnabled(false);
            }
        }
    }

    /**
     * 频道设置
     */
    public String buildTypeText(List<CreatDynamicTypeBean> list) {
        // Joins the names with a middle dot and then strips every space; for example, names
        // "Sports News" and "Live" give "SportsNews·Live". A null or empty list gives an empty
        // string.
        StringBuilder sb = new StringBuilder();
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                if (i < list.size() - 1) {
                    sb.append(list.get(i).getName() + "·");
                } else {
                    sb.append(list.get(i).getName());
                }
            }
        }
        String result = sb.toString().replace(" ", "");

        return result;
    }

    /**
     * 选择拍照或者相册的dialog
     */
    public void showPhotoDialog() {
        // AlertDialog installs its own layout when first shown, so the custom layout and window
        // attributes are applied after show; the sheet fills the width at the bottom of the
        // screen.
        dialog = new AlertDialog.Builder(this, R.style.Dialog_Transparent_Theme).create();
        dialog.show();
        dialog.getWindow().setContentView(R.layout.dialog_paizhao);
        dialog.setCancelable(true);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        //从相册选择图片
        dialog.findViewById(R.id.tv_xiangce).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The gallery needs the storage permissions under code 10002, and the result
                // arrives at onGalleryPermissionGranted or onGalleryPermissionDenied.
                kr.co.namee.permissiongen.PermissionGen.needPermission(CreatVideoLiveActivity.this, 10002,
                        new String[]{
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE
                        });

                dialog.dismiss();
            }
        });
        //拍照
        dialog.findViewById(R.id.tv_paizhao).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The camera needs the storage and camera permissions under code 10001; the sheet
                // is dismissed right after the request is made.
                kr.co.namee.permissiongen.PermissionGen.with(CreatVideoLiveActivity.this)
                        .addRequestCode(10001)
                        .permissions(
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.CAMERA)
                        .request();

                dialog.dismiss();
            }
        });
        //取消
        dialog.findViewById(R.id.tv_cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    //获取拍照权限成功
    @PermissionSuccess(requestCode = 10001)
    private void onCameraPermissionGranted() {
        // PermissionGen calls this through the annotation once code 10001 is granted, and the
        // captured photo then returns through onActivityResult to imagePicker.
        imagePicker.openCamera();
    }

    //获取拍照权限失败
    @kr.co.namee.permissiongen.PermissionFail(requestCode = 10001)
    private void onCameraPermissionDenied() {
        // A denial of either the camera or the gallery request leads to the same settings prompt.
        showPermissionSettingsDialog();

    }

    //创建直播间成功跳转审核界面
    public void showSendSuccessDialog() {
        // The dialog is full screen and not cancelable, so back cannot close it; the user leaves
        // through the review link or by tapping the background layout, and both paths close this
        // activity.
        dialog = new AlertDialog.Builder(this, R.style.Dialog_Transparent_Theme).create();
        dialog.show();
        dialog.getWindow().setContentView(R.layout.layout_send_success);
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        dialog.findViewById(R.id.tv_look).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the auditing screen, then dismisses the dialog and closes this screen.
                intent = new Intent(CreatVideoLiveActivity.this, AuditingActivity.class);
                startActivity(intent);
                dialog.dismiss();
                finish();
            }
        });
        dialog.findViewById(R.id.ll_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                finish();
            }
        });
    }

    //获取拍照权限
    private void requestCameraPermission() {
        // Asks for the camera permission alone, using REQUEST_CAMERA as the request code.
        ActivityCompat.requestPermissions(this,
                new String[]{Manifest.permission.CAMERA},
                REQUEST_CAMERA);
    }

    //获取相册权限成功
    @PermissionSuccess(requestCode = 10002)
    private void onGalleryPermissionGranted() {
        // The gallery opens only after storage access is granted, and the chosen image returns
        // through onActivityResult to imagePicker.
        imagePicker.openGallery();
    }

    //获取相册权限失败
    @kr.co.namee.permissiongen.PermissionFail(requestCode = 10002)
    private void onGalleryPermissionDenied() {
        showPermissionSettingsDialog();
    }

    //打开设置页面
    public void showPermissionSettingsDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setIcon(android.R.drawable.ic_dialog_alert);
        builder.setTitle("权限申请");
        // The message names the app through R.string.app_name and directs the user to the camera
        // and storage permissions.
        builder.setMessage("在设置-应用-" + getString(R.string.app_name) + "-权限 中开启相机、存储权限，才能正常使用拍照或图片选择功能");
        builder.setPositiveButton("去设置", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Opens this app's details page in system settings, with the package: URI
                // selecting the app; the negative button only closes the prompt.
                Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.parse("package:" + getPackageName()));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        builder.create().show();
    }
}
