/*
 * Screen for writing a new "dynamic" post or editing an existing one, made of a title, body text,
 * type tags, a list of topics, and either up to nine images or one video. Media come from the
 * PictureSelector gallery through pickerLauncher. Picked images go through
 * PictureSelectedPreviewActivity and come back in onActivityResult, and crops through UCrop set a
 * LocalMedia's cut path. Publishing runs as a chain: requestUploadToken fetches an upload token,
 * uploadNextMedia hands one item at a time to an UploadTask thread, and the completion runnables
 * add each key to uploadedUrls on the UI thread and call publishDynamic once the counts match.
 * isImageMode, selectedMedia, uploadedUrls, imageBytes, uploadManager and dynamicDetailData are
 * package-visible because those upload classes read or write them. In edit mode loadDynamicDetail
 * fills the form from the server before the user makes changes.
 */
package com.zennorel.masterleague.activity;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.broadcast.BroadcastManager;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.entity.MediaExtraInfo;
import com.luck.picture.lib.listener.OnChooseLimitCallback;
import com.luck.picture.lib.listener.OnCustomCameraInterfaceListener;
import com.luck.picture.lib.manager.PictureCacheManager;
import com.luck.picture.lib.permissions.PermissionChecker;
import com.luck.picture.lib.style.PictureParameterStyle;
import com.luck.picture.lib.tools.MediaUtils;
import com.luck.picture.lib.tools.SdkVersionUtils;
import com.luck.picture.lib.tools.ToastUtils;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UploadManager;
import com.yalantis.ucrop.UCrop;
import com.zennorel.masterleague.MyApplication;
import com.zennorel.masterleague.R;
import com.zennorel.masterleague.adapter.BaseListAdapter;
import com.zennorel.masterleague.adapter.CreateDynamicTopicAdapter;
import com.zennorel.masterleague.adapter.DynamicMediaAdapter;
import com.zennorel.masterleague.base.BaseActivity;
import com.zennorel.masterleague.bean.CreatDynamicBean;
import com.zennorel.masterleague.bean.CreatDynamicTypeBean;
import com.zennorel.masterleague.bean.DynamicDetailesBean;
import com.zennorel.masterleague.bean.EventBusMsg;
import com.zennorel.masterleague.bean.QiNiuBean;
import com.zennorel.masterleague.bean.data.CreatDynamicData;
import com.zennorel.masterleague.request.ProtocolHelp;
import com.zennorel.masterleague.request.ProtocolManager;
import com.zennorel.masterleague.request.RequestUrl;
import com.zennorel.masterleague.ucrop.PictureCropHelper;
import com.zennorel.masterleague.utils.CommonUtils;
import com.zennorel.masterleague.utils.InputMethodUtils;
import com.zennorel.masterleague.utils.KeyboardUtils;
import com.zennorel.masterleague.utils.TaskState;
import com.zennorel.masterleague.utils.glide.GlideUtils;
import com.zennorel.masterleague.utils.toast.ToastUtil;
import com.zennorel.masterleague.view.TimeSelect.DateUtil;
import com.zennorel.masterleague.view.TitleBar;
import com.zennorel.masterleague.view.WrapRecyclerView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.UUID;

/**
 * Serves as the click listener for the media grid and as the add/delete listener for topic rows,
 * so both adapters call back into this activity.
 */
public class CreateDynamicActivity extends BaseActivity implements
        BaseListAdapter.ItemClickListener,
        CreateDynamicTopicAdapter.OnTopicAddListener,
        CreateDynamicTopicAdapter.OnTopicDeleteListener {
    @BindView(R.id.title)
    TitleBar title;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.ll_select_type)
    LinearLayout llSelectType;
    @BindView(R.id.wrv_list)
    WrapRecyclerView wrvList;
    @BindView(R.id.nestedscrollview)
    NestedScrollView nestedscrollview;
    @BindView(R.id.et_topic)
    EditText etTopic;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    @BindView(R.id.ll_in_put_topic)
    LinearLayout llInPutTopic;
    @BindView(R.id.tv_switch)
    public TextView tvSwitch;
    @BindView(R.id.wrv_list_topic)
    WrapRecyclerView wrvListTopic;

    private DynamicMediaAdapter mediaAdapter;
    private CreateDynamicTopicAdapter topicAdapter;
    private ActivityResultLauncher<Intent> pickerLauncher;
    private PictureParameterStyle pictureStyle;
    /**
     * Upper limit passed to the gallery and to the media adapter; video mode lowers only the
     * adapter's count to 1 and leaves this field at 9.
     */
    private int maxSelectNum = 9;
    /**
     * Package-visible so the upload runnables can compare its size with uploadedUrls. Picker
     * results and result code 999 replace the reference rather than edit it in place, so every
     * replacement is followed by mediaAdapter.setMediaList.
     */
    List<LocalMedia> selectedMedia = new ArrayList<>();
    /**
     * Keys of the finished uploads, in upload order. It is cleared when a token arrives, and
     * publishDynamic sends it as the picture JSON array.
     */
    List<String> uploadedUrls = new ArrayList<>();

    private TextView publishButton;
    private TextView previewButton;
    /**
     * Part of the publish-enable rule. It becomes true only after a type result (code 666) or a
     * loaded detail and is never reset.
     */
    private boolean hasTypeSelected;
    /**
     * Read from the "imageOrVideoDynamicEdit" extra. It decides whether the detail is loaded,
     * whether the id is sent, and which endpoint the publish goes to.
     */
    private boolean isEditMode;
    private int dynamicId;
    private DynamicDetailesBean dynamicDetailBean;
    /**
     * Set by loadDynamicDetail. UploadTask reads its origin URL when the video being published is
     * still the remote one.
     */
    DynamicDetailesBean.DataBean dynamicDetailData;
    /**
     * Reused for the preview launches and the type-selector launch; it holds no state between
     * them.
     */
    private Intent pendingIntent;
    /**
     * Row of the topic adapter being edited in the input bar. A row click sets it and the OK
     * button writes to it, so OK assumes a row was clicked first.
     */
    private int editingTopicPosition = -1;
    /**
     * Backing rows for the topic adapter. An empty string is the blank row the user taps to type a
     * new topic.
     */
    ArrayList<String> topicList = new ArrayList<>();
    /**
     * Full type list, with each entry's check flag. It is passed to the type selector, replaced by
     * its result, and sent unchanged with the publish.
     */
    private ArrayList<CreatDynamicTypeBean> typeList;
    /**
     * One dialog shared by the switch hint and the edit-media sheet. Each show method replaces its
     * content view and click handlers.
     */
    private AlertDialog switchDialog;
    /**
     * Index in selectedMedia of the image being cropped. It is stored before the crop starts and
     * read when UCrop returns.
     */
    public int cutPosition = -1;
    /**
     * Progress dialog for publishing, created lazily by showLoadingDialog. It is dismissed by a
     * failed token request, a failed upload, or the publish result.
     */
    AlertDialog loadingDialog2;
    /**
     * Shared by every UploadTask thread; initView builds it once.
     */
    UploadManager uploadManager;

    /**
     * Next index in selectedMedia to upload. It is reset to 0 for each new token and advanced
     * before the thread starts.
     */
    int uploadIndex = 0;
    /**
     * Holds the bytes of the remote image being re-uploaded. It is written by the UploadTask
     * thread just before the put call that reads it.
     */
    byte[] imageBytes;
    // true for an image dynamic, false for a video dynamic
    boolean isImageMode;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Connects the @BindView fields and the @OnClick handler to this activity's views.
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_create_dynamic;
    }

    /**
     * Undoes what initView set up: the result launcher and the preview-delete receiver. It then
     * clears the picker's cache, or asks for storage permission when it is missing.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (pickerLauncher != null) {
            pickerLauncher.unregister();
        }
        BroadcastManager.getInstance(this).unregisterReceiver(deleteReceiver,
                "com.luck.picture.lib.action.delete_preview_position");
        clearPictureCache();
    }



    @Override
    protected void initView() {
        title.setTxtLeftIcon(R.mipmap.back);
        title.setLeftTxtListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        title.setRightTitle("发布");
        title.setRightTitle2("预览");
        publishButton = title.getmTvRight();
        previewButton = title.getmTvRight2();
        publishButton.setTextColor(getResources().getColor(R.color.white));
        publishButton.setPadding(CommonUtils.dp2px(this, 10.0F), CommonUtils.dp2px(this, 4.0F),
                CommonUtils.dp2px(this, 10.0F), CommonUtils.dp2px(this, 4.0F));
        publishButton.setBackgroundResource(R.drawable.button_bg_red_gray2);
        previewButton.setTextColor(getResources().getColorStateList(R.color.black_gray_text_color));
        title.setRightTxtListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Publishing starts with the token request; the uploads and the final POST follow
                // from its callback.
                requestUploadToken();
            }
        });
        title.setRightTxt2Listener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The video preview gets the path of the first item only, since video mode keeps a
                // single item.
                if (!isImageMode) {
                    pendingIntent = new Intent(CreateDynamicActivity.this, PreviewVideoDynamicActivity.class);
                    pendingIntent.putExtra("title", etTitle.getText().toString().trim());
                    pendingIntent.putExtra("content", etContent.getText().toString().trim());
                    pendingIntent.putExtra("url", selectedMedia.get(0).getPath());
                    startActivity(pendingIntent);
                } else {
                    int w=0;
                    int h=0;
                    pendingIntent = new Intent(CreateDynamicActivity.this, PreviewImageDynamicActivity.class);
                    pendingIntent.putExtra("title", etTitle.getText().toString().trim());
                    pendingIntent.putExtra("content", etContent.getText().toString().trim());
                    ArrayList<String> imageList = new ArrayList<>();
                    for (LocalMedia media : selectedMedia) {
                        // A cropped image is previewed from its cropped file, any other from its
                        // original path.
                        imageList.add(media.isCut() ? media.getCutPath() : media.getPath());
                        // Takes the size of the first item whose width is not 0. Example: widths
                        // 0, 800, 600 give w=800, with h taken from that same second item.
                        if (w==0) {
                            w = media.getWidth();
                            h =media.getHeight();
                        }
                    }
                    pendingIntent.putExtra("selectList", imageList);
                    pendingIntent.putExtra("width", w);
                    pendingIntent.putExtra("height", h);
                    startActivity(pendingIntent);
                }
            }
        });
        // registerForActivityResult has to be called while the activity is being set up, before it
        // starts, so it is done here and not when a pick is made.
        pickerLauncher = registerPicker();
        pictureStyle = createPictureStyle();
        BroadcastManager.getInstance(this).registerReceiver(deleteReceiver,
                "com.luck.picture.lib.action.delete_preview_position");
        // With no fixed upload host configured, the library's default configuration is used;
        // otherwise every upload goes to that host through a FixedZone.
        uploadManager = RequestUrl.QINIUUPHOST == null ? new UploadManager() : new UploadManager(new Configuration.Builder()
                .zone(new FixedZone(new String[]{RequestUrl.QINIUUPHOST})).build());
        Intent intent = getIntent();
        isEditMode = intent.getBooleanExtra("imageOrVideoDynamicEdit", false);
        dynamicId = intent.getIntExtra("dynamicID", 0);
        initMediaList();
        initTopicList();
        bindTextWatchers();
        // When the body field can scroll by itself, the parent scroll view is told not to steal
        // the gesture until the finger lifts. Returning false lets the EditText handle the touch
        // as usual.
        etContent.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                if (etContent.canScrollVertically(1) || etContent.canScrollVertically(-1)) {
                    view.getParent().requestDisallowInterceptTouchEvent(true);
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        view.getParent().requestDisallowInterceptTouchEvent(false);
                    }
                }
                return false;
            }
        });
    }

    @Override
    protected void initListener2() {
    }

    @Override
    protected void initData() {
        if (isEditMode) {
            loadDynamicDetail();
        }
    }

    /**
     * Shows a three-column grid. The adapter gets the same list through both replaceItems and
     * setMediaList and starts with a limit of 9.
     */
    private void initMediaList() {
        mediaAdapter = new DynamicMediaAdapter(this, addMediaListener, this);
        wrvList.setLayoutManager(new GridLayoutManager(this, 3));
        mediaAdapter.replaceItems(selectedMedia);
        mediaAdapter.setMediaList(selectedMedia);
        mediaAdapter.setMaxCount(maxSelectNum);
        wrvList.setAdapter(mediaAdapter);
        mediaAdapter.setItemClickListener(CreateDynamicActivity.this);
    }

    /**
     * Shows a single-column topic list. A new post starts with one blank row. Clicking a row opens
     * the input bar filled with that row's text, with the cursor at the end.
     */
    private void initTopicList() {
        topicAdapter = new CreateDynamicTopicAdapter(this, this, this);
        wrvListTopic.setLayoutManager(new GridLayoutManager(this, 1));
        wrvListTopic.setAdapter(topicAdapter);
        if (!isEditMode) topicList.add("");
        topicAdapter.replaceItems(topicList);
        topicAdapter.setItemClickListener(new BaseListAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                editingTopicPosition = position;
                llInPutTopic.setVisibility(View.VISIBLE);
                InputMethodUtils.showSoftInput(etTopic, CreateDynamicActivity.this);
                // The clicked row's view carries its topic text as its tag.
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
     * Links the three text fields to the button states, and keyboard visibility to the media area.
     */
    private void bindTextWatchers() {
        etTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                // Same rule as checkPublishEnabled, except that the body is tested without
                // trimming. A 4-character title such as "abcd" disables both buttons, and "abcde"
                // can enable them.
                if (!TextUtils.isEmpty(s) && s.length() >= 5 &&
                        !TextUtils.isEmpty(etContent.getText().toString()) &&
                        hasTypeSelected && selectedMedia.size() > 0) {
                    publishButton.setEnabled(true);
                    previewButton.setEnabled(true);
                } else {
                    publishButton.setEnabled(false);
                    previewButton.setEnabled(false);
                }
            }
        });
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s) &&
                        !TextUtils.isEmpty(etTitle.getText().toString()) &&
                        etTitle.getText().length() >= 5 &&
                        hasTypeSelected && selectedMedia.size() > 0) {
                    publishButton.setEnabled(true);
                    previewButton.setEnabled(true);
                } else {
                    publishButton.setEnabled(false);
                    previewButton.setEnabled(false);
                }
            }
        });
        etTopic.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                // OK can be used only while the topic field holds some text.
                tvOk.setEnabled(!TextUtils.isEmpty(s));
            }
        });
        // While the keyboard is up, the topic bar is hidden and the media grid is shown, along
        // with the switch link when there is media. When the keyboard goes down, both the grid and
        // the link are hidden.
        KeyboardUtils.addKeyboardListener(this, new KeyboardUtils.KeyboardListener() {
            @Override
            public void onKeyboardShow(int height) {
                llInPutTopic.setVisibility(View.GONE);
                if (selectedMedia != null && selectedMedia.size() > 0) {
                    tvSwitch.setVisibility(View.VISIBLE);
                }
                wrvList.setVisibility(View.VISIBLE);
            }

            @Override
            public void onKeyboardHide(int height) {
                wrvList.setVisibility(View.GONE);
                tvSwitch.setVisibility(View.GONE);
            }
        });
        etTopic.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Leaving the topic field closes its input bar.
                if (!hasFocus) llInPutTopic.setVisibility(View.GONE);
            }
        });
    }



    @OnClick({R.id.tv_switch, R.id.tv_ok, R.id.ll_select_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_select_type:
                // Passes the current typeList so the selector can show which types are already
                // checked; the choice returns through onActivityResult.
                pendingIntent = new Intent(this, SelectDynamicTagActivity.class);
                pendingIntent.putExtra("CLASSID", typeList);
                startActivityForResult(pendingIntent, 100);
                break;
            case R.id.tv_ok:
                // Writes the trimmed text over the row at editingTopicPosition, which must have
                // been set by a row click.
                topicAdapter.getItems().set(editingTopicPosition, etTopic.getText().toString().trim());
                topicAdapter.notifyDataSetChanged();
                InputMethodUtils.hideSoftInput(etTopic, this);
                break;
            case R.id.tv_switch:
                long now = DateUtil.getNowMillis();
                String s = DateUtil.format(now, DateUtil.DATE);
                // the switch hint dialog is shown once per day
                if (!s.equals(MyApplication.getInstance().getTodayShow())) {
                    MyApplication.getInstance().setTodayShow(s);
                    showSwitchDialog();
                    return;
                }
                // Opens the gallery for the other kind of media: videos while in image mode,
                // images otherwise. It allows up to maxSelectNum images or one video, with the
                // camera turned off.
                PictureSelector.create(this)
                        .openGallery(isImageMode ? PictureMimeType.ofVideo() : PictureMimeType.ofImage())
                        .imageEngine(GlideUtils.createEngine()).isWithVideoImage(false)
                        .setCaptureLoadingColor(ContextCompat.getColor(this, R.color.app_color_blue))
                        .maxSelectNum(maxSelectNum).minSelectNum(0).maxVideoSelectNum(1).imageSpanCount(3)
                        .isReturnEmpty(false).closeAndroidQChangeWH(true)
                        .closeAndroidQChangeVideoWH(!SdkVersionUtils.checkedAndroid_Q())
                        .isAndroidQTransform(true).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                        .isDisplayOriginalSize(true).selectionMode(PictureConfig.MULTIPLE)
                        .isPreviewVideo(true).isEnablePreviewAudio(true).isCamera(false).isZoomAnim(true)
                        .setCameraImageFormat(".jpeg").setCameraVideoFormat(".mp4")
                        .setCameraAudioFormat(".amr").synOrAsy(false).isCropDragSmoothToCenter(true)
                        .isPreviewEggs(true).cutOutQuality(90).minimumCompressSize(100)
                        .videoQuality(1).forResult(pickerLauncher);
                break;
        }
    }



    /**
     * When the first picked item is not a video, the list goes to PictureSelectedPreviewActivity
     * and is handled in onActivityResult. A video replaces the selection and switches to video
     * mode with a limit of 1. Missing sizes are then read from the files. checkPublishEnabled runs
     * even when the picker is cancelled.
     */
    private ActivityResultLauncher<Intent> registerPicker() {
        return registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    if (selectedMedia != null) {
                        List<LocalMedia> picked = PictureSelector.obtainMultipleResult(result.getData());
                        // Only the first item's MIME type decides which path the whole selection
                        // takes.
                        if (!PictureMimeType.isHasVideo(picked.get(0).getMimeType())) {
                            Intent intent = new Intent(CreateDynamicActivity.this, PictureSelectedPreviewActivity.class);
                            intent.putParcelableArrayListExtra("imageList", (ArrayList<LocalMedia>) picked);
                            startActivityForResult(intent, 100);
                            return;
                        }
                        selectedMedia.clear();
                        // Replaces the reference with the picker's list, so the adapter is handed
                        // the new one.
                        selectedMedia = picked;
                        mediaAdapter.setMediaList(selectedMedia);
                        mediaAdapter.notifyDataSetChanged();
                        tvSwitch.setVisibility(View.VISIBLE);
                        isImageMode = false;
                        mediaAdapter.setMaxCount(1);
                        tvSwitch.setText("切换到图文动态");
                    }
                    for (LocalMedia media : selectedMedia) {
                        // Items reported with 0 width or height get their size read from the file:
                        // images with getImageSize, videos with getVideoSize.
                        if (media.getWidth() == 0 || media.getHeight() == 0) {
                            if (PictureMimeType.isHasImage(media.getMimeType())) {
                                MediaExtraInfo imageExtraInfo = MediaUtils.getImageSize(media.getPath());
                                media.setWidth(imageExtraInfo.getWidth());
                                media.setHeight(imageExtraInfo.getHeight());
                            } else if (PictureMimeType.isHasVideo(media.getMimeType())) {
                                MediaExtraInfo videoExtraInfo = MediaUtils.getVideoSize(CreateDynamicActivity.this, media.getPath());
                                media.setWidth(videoExtraInfo.getWidth());
                                media.setHeight(videoExtraInfo.getHeight());
                            }
                        }
                    }
                    mediaAdapter.setMediaList(selectedMedia);
                    mediaAdapter.notifyDataSetChanged();
                }
                checkPublishEnabled();
            }
        });
    }

    /**
     * Builds the picker's look: white status and title bars, orange arrows and counters, dark
     * text, and a delete icon in external previews.
     */
    private PictureParameterStyle createPictureStyle() {
        PictureParameterStyle style = new PictureParameterStyle();
        style.isChangeStatusBarFontColor = true;
        style.isOpenCompletedNumStyle = false;
        style.isOpenCheckNumStyle = false;
        style.pictureStatusBarColor = Color.parseColor("#FFFFFF");
        style.pictureTitleBarBackgroundColor = Color.parseColor("#FFFFFF");
        style.pictureTitleUpResId = R.drawable.picture_icon_orange_arrow_up;
        style.pictureTitleDownResId = R.drawable.picture_icon_orange_arrow_down;
        style.pictureFolderCheckedDotStyle = R.drawable.picture_orange_oval;
        style.pictureLeftBackIcon = R.drawable.picture_icon_back_arrow;
        style.pictureTitleTextColor = ContextCompat.getColor(this, R.color.app_color_black);
        style.pictureCancelTextColor = ContextCompat.getColor(this, R.color.app_color_black);
        style.pictureAlbumStyle = R.drawable.picture_new_item_select_bg;
        style.pictureCheckedStyle = R.drawable.picture_checkbox_selector;
        style.pictureBottomBgColor = ContextCompat.getColor(this, R.color.picture_color_fa);
        style.pictureCheckNumBgStyle = R.drawable.picture_num_oval;
        style.picturePreviewTextColor = ContextCompat.getColor(this, R.color.picture_color_fa632d);
        style.pictureUnPreviewTextColor = ContextCompat.getColor(this, R.color.picture_color_9b);
        style.pictureCompleteTextColor = ContextCompat.getColor(this, R.color.picture_color_fa632d);
        style.pictureUnCompleteTextColor = ContextCompat.getColor(this, R.color.picture_color_9b);
        style.picturePreviewBottomBgColor = ContextCompat.getColor(this, R.color.picture_color_white);
        style.pictureOriginalControlStyle = R.drawable.picture_original_checkbox;
        style.pictureOriginalFontColor = ContextCompat.getColor(this, R.color.picture_select_color_53575e);
        style.pictureExternalPreviewDeleteStyle = R.drawable.picture_icon_black_delete;
        style.pictureExternalPreviewGonePreviewDelete = true;
        return style;
    }



    /**
     * Shows the "publishing" dialog. It is not cancelable, so the user cannot close it while
     * uploads run.
     */
    public void showLoadingDialog() {
        if (loadingDialog2 == null) {
            loadingDialog2 = new AlertDialog.Builder(this,
                    R.style.Theme_CustomDialog).create();
        }
        // show() comes before the window's content is replaced, because AlertDialog installs its
        // own layout the first time it is shown.
        if (!loadingDialog2.isShowing()) {
            loadingDialog2.show();
        }
        loadingDialog2.getWindow().setContentView(R.layout.dialog_loading);
        loadingDialog2.setCancelable(false);
        Window win = loadingDialog2.getWindow();
        win.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams params = win.getAttributes();
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        TextView msgTxt = loadingDialog2.findViewById(R.id.tv_text);
        msgTxt.setText("发布中");
    }

    /**
     * Warns that switching between image and video drops the current media. Confirming opens the
     * gallery for the other kind, and the result goes through the same pickerLauncher.
     */
    public void showSwitchDialog() {
        if (switchDialog == null) {
            switchDialog = new AlertDialog.Builder(this,
                    R.style.Dialog_Transparent_Theme).create();
        }
        if (!switchDialog.isShowing()) {
            switchDialog.show();
        }
        switchDialog.getWindow().setContentView(R.layout.layout_switch_image_ivideo);
        switchDialog.setCancelable(true);
        Window win = switchDialog.getWindow();
        win.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams params = win.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        win.setAttributes(params);
        // Clearing these flags lets the dialog window take keyboard focus.
        win.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM |
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        win.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE |
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        TextView memoTxt = switchDialog.findViewById(R.id.tv_memo);
        memoTxt.setText(isImageMode ? "切换视频动态，不保留添加的图片" : "切换为图文动态，将不保留添加的“视频”素材。");
        switchDialog.findViewById(R.id.tv_cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchDialog.dismiss();
            }
        });
        switchDialog.findViewById(R.id.tv_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PictureSelector.create(CreateDynamicActivity.this)
                        .openGallery(isImageMode ? PictureMimeType.ofVideo() : PictureMimeType.ofImage())
                        .imageEngine(GlideUtils.createEngine()).isWithVideoImage(false)
                        .setCaptureLoadingColor(ContextCompat.getColor(CreateDynamicActivity.this, R.color.app_color_blue))
                        .maxSelectNum(maxSelectNum).minSelectNum(0).maxVideoSelectNum(1).imageSpanCount(3)
                        .isReturnEmpty(false).closeAndroidQChangeWH(true)
                        .closeAndroidQChangeVideoWH(!SdkVersionUtils.checkedAndroid_Q())
                        .isAndroidQTransform(true).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                        .isDisplayOriginalSize(true).selectionMode(PictureConfig.MULTIPLE)
                        .isPreviewVideo(true).isEnablePreviewAudio(true).isCamera(false).isZoomAnim(true)
                        .setCameraImageFormat(".jpeg").setCameraVideoFormat(".mp4")
                        .setCameraAudioFormat(".amr").synOrAsy(false).isCropDragSmoothToCenter(true)
                        .isPreviewEggs(true).cutOutQuality(90).minimumCompressSize(100)
                        .videoQuality(1).forResult(pickerLauncher);
                switchDialog.dismiss();
            }
        });
    }

    /**
     * Bottom sheet for the image at pos. Edit stores cutPosition and starts a crop whose result
     * arrives under UCrop.REQUEST_CROP. Delete removes the row, and when nothing is left it hides
     * the switch link and rechecks the buttons.
     */
    public void showEditMediaDialog(int pos, LocalMedia media) {
        if (switchDialog == null) {
            switchDialog = new AlertDialog.Builder(this, R.style.Dialog_Transparent_Theme).create();
        }
        if (!switchDialog.isShowing()) switchDialog.show();
        switchDialog.getWindow().setContentView(R.layout.dialog_edit_pic);
        switchDialog.setCancelable(true);
        Window win = switchDialog.getWindow();
        win.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = win.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        win.setAttributes(params);
        switchDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM |
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        switchDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE |
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        switchDialog.findViewById(R.id.tv_edite).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cutPosition = pos;
                PictureCropHelper.startCrop(CreateDynamicActivity.this, media.getPath(), media.getMimeType());
                switchDialog.dismiss();
            }
        });
        switchDialog.findViewById(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mediaAdapter.removeSafely(pos);
                mediaAdapter.notifyItemRemoved(pos);
                if (mediaAdapter.getData().size() <= 0) {
                    tvSwitch.setVisibility(View.GONE);
                    checkPublishEnabled();
                }
                switchDialog.dismiss();
            }
        });
        switchDialog.findViewById(R.id.tv_cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchDialog.dismiss();
            }
        });
    }



    /**
     * GETs the post by id. Type 0 becomes image mode with one LocalMedia per picture URL; any
     * other type becomes a single "video" item. It then fills the title, body, types and topics,
     * and enables the buttons if the rule allows.
     */
    public void loadDynamicDetail() {
        loadingDialog.showLoading();
        paramMap.clear();
        paramMap.put("id", Integer.toString(dynamicId));
        ProtocolHelp.getInstance(this).protocolHelp(paramMap,
                "/dynamic/getDetailByXinxi",
                ProtocolManager.HttpMethod.GET,
                DynamicDetailesBean.class,
                new ProtocolHelp.HttpCallBack() {
                    @Override
                    public void success(Object obj) {
                        loadingDialog.dismissLoading();
                        setNetworkLayoutVisible(false);
                        dynamicDetailBean = (DynamicDetailesBean) obj;
                        if (dynamicDetailBean != null) {
                            dynamicDetailData = dynamicDetailBean.getData();
                            if (dynamicDetailData != null) {
                                if (dynamicDetailData.getType() == 0) {
                                    isImageMode = true;
                                    mediaAdapter.setMaxCount(9);
                                    List<String> picList = dynamicDetailData.getPicArray();
                                    for (int i = 0; i < picList.size(); i++) {
                                        LocalMedia d = new LocalMedia();
                                        d.setPath(picList.get(i));
                                        // The server gives a single width and height, so only the
                                        // first image gets a size.
                                        if (i == 0) {
                                            d.setWidth(Integer.valueOf(dynamicDetailData.getWidth()));
                                            d.setHeight(Integer.valueOf(dynamicDetailData.getHeight()));
                                        }
                                        selectedMedia.add(d);
                                    }
                                } else {
                                    isImageMode = false;
                                    mediaAdapter.setMaxCount(1);
                                    LocalMedia d = new LocalMedia();
                                    d.setPath(dynamicDetailData.getAllContentUrl());
                                    d.setMimeType("video");
                                    selectedMedia.add(d);
                                }
                                mediaAdapter.replaceItems(selectedMedia);
                                mediaAdapter.setMediaList(selectedMedia);
                                etTitle.setText(dynamicDetailData.getTitle());
                                etContent.setText(dynamicDetailData.getContent());

                                if (typeList == null) {
                                    typeList = new ArrayList<>();
                                }
                                // Keeps every type with its check flag for the selector and the
                                // publish; only the checked ones are shown as text.
                                typeList.addAll(dynamicDetailData.getCpTagclassifyList());
                                ArrayList<CreatDynamicTypeBean> selectedTypes = new ArrayList<>();
                                List<CreatDynamicTypeBean> allTypes = dynamicDetailData.getCpTagclassifyList();
                                for (CreatDynamicTypeBean t : allTypes) {
                                    if (t.getCheck() == 1) {
                                        selectedTypes.add(t);
                                    }
                                }
                                tvType.setText(joinTypeNames(selectedTypes));
                                hasTypeSelected = true;

                                ArrayList<String> topicList2 = (ArrayList<String>) dynamicDetailData.getTopicStrList();
                                topicList.addAll(topicList2);
                                // Adds a blank row for new input unless 9 or more topics already
                                // exist. Example: 3 topics give 4 rows, and 9 topics give 9 rows
                                // with no blank one.
                                if (topicList2.size() < 9) {
                                    topicList.add("");
                                }
                                topicAdapter.replaceItems(topicList);
                                checkPublishEnabled();
                            }
                        }
                    }

                    @Override
                    public void fail(String errorMessage, int errorCode) {
                        loadingDialog.dismissLoading();
                        // Only this exact connection message shows the no-network layout; any
                        // other error is shown as a toast.
                        if ("请检查网络连接".equals(errorMessage)) {
                            setNetworkLayoutVisible(true);
                        } else {
                            ToastUtil.showInfoToast(errorMessage);
                        }
                    }
                });
    }

    /**
     * bucketType is 1 for images and 0 for video. A successful token resets the upload state and
     * starts with item 0.
     */
    public void requestUploadToken() {
        showLoadingDialog();
        paramMap.clear();
        paramMap.put("bucketType", Integer.toString(isImageMode ? 1 : 0));
        ProtocolHelp.getInstance(this).protocolHelp(paramMap,
                "/dynamic/getQiniuAuth",
                ProtocolManager.HttpMethod.GET,
                QiNiuBean.class,
                new ProtocolHelp.HttpCallBack() {
                    @Override
                    public void success(Object obj) {
                        QiNiuBean mQiNiuBean = (QiNiuBean) obj;
                        if (mQiNiuBean != null) {
                            QiNiuBean.DataBean qdata = mQiNiuBean.getData();
                            if (qdata != null) {
                                uploadedUrls.clear();
                                uploadIndex = 0;
                                uploadNextMedia(qdata);
                            }
                        }
                    }

                    @Override
                    public void fail(String errorMessage, int errorCode) {
                        loadingDialog2.dismiss();
                        ToastUtil.showInfoToast(errorMessage);
                    }
                });
    }

    /**
     * Takes the item at uploadIndex and advances the index before the thread starts. The next call
     * comes from a completion runnable only after this upload succeeds, so uploads run one after
     * another and the keys keep the order of selectedMedia.
     */
    public void uploadNextMedia(QiNiuBean.DataBean tokenData) {
        final LocalMedia media = selectedMedia.get(uploadIndex);
        uploadIndex++;
        String prefix = "contentPicture/";
        String randomName = UUID.randomUUID().toString();
        long tc = System.currentTimeMillis();
        // The key is "contentPicture/", then a random UUID, then the current milliseconds, then
        // ".png", so repeated uploads do not collide.
        String fileName = prefix + randomName + tc + ".png";
        // The upload runs on its own thread because UploadTask may download a remote image
        // synchronously first.
        new Thread(new UploadTask(this, media, fileName, tokenData)).start();
    }

    /**
     * Plain GET with a 4-second connect timeout and no read timeout. It reads 2048-byte chunks
     * into memory until the stream ends, and the finally blocks close the stream and disconnect
     * even when reading fails. It throws IOException, and as a network call it must run off the
     * main thread.
     */
    final byte[] downloadBytes(String u) throws IOException {
        URL url = new URL(u);
        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
        try {
            conn.setRequestMethod("GET");
            conn.setConnectTimeout(4000);
            InputStream is = conn.getInputStream();
            try {
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                byte[] buffer = new byte[2048];
                int len;
                while ((len = is.read(buffer)) != -1) {
                    baos.write(buffer, 0, len);
                }
                return baos.toByteArray();
            } finally {
                is.close();
            }
        } finally {
            conn.disconnect();
        }
    }



    @Override
    public void onTopicAdd(int position, String value) {
        LinkedList<String> tList = topicAdapter.getItems();
        tList.add("");
        topicAdapter.setItemList(tList);
        topicAdapter.notifyDataSetChanged();
    }

    @Override
    public void onTopicDelete(int position, String value) {
        LinkedList<String> tList = topicAdapter.getItems();
        tList.remove(position);
        topicAdapter.setItemList(tList);
        topicAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(View view, int position) {
        if (selectedMedia.size() > 0) {
            LocalMedia media = selectedMedia.get(position);
            int mt = PictureMimeType.getMimeType(media.getMimeType());
            if (mt == PictureConfig.TYPE_VIDEO) {
                Intent intent = new Intent(this, PreviewVideoActivity.class);
                intent.putExtra("path", media.getPath());
                startActivity(intent);
            } else if (mt == PictureConfig.TYPE_AUDIO) {
                PictureSelector.create(this)
                        .externalPictureAudio(PictureMimeType.isContent(media.getPath()) ?
                                media.getAndroidQToPath() : media.getPath());
            } else {
                showEditMediaDialog(position, media);
            }
        }
    }

    @Override
    public boolean onItemLongClick(int position) {
        return false;
    }



    /**
     * Builds the request body from the form and the uploaded keys, then POSTs it to the update
     * endpoint in edit mode or the create endpoint otherwise. The id is set only in edit mode.
     * Type is 0 for images and 1 for video, and video also sends its first key as the origin URL.
     */
    public void publishDynamic() {
        CreatDynamicData shareData = new CreatDynamicData();
        if (isEditMode) {
            shareData.setId(dynamicId);
        }
        shareData.setTitle(etTitle.getText().toString().trim());
        shareData.setContent(etContent.getText().toString().trim());
        shareData.setPicture(com.alibaba.fastjson.JSON.toJSONString(uploadedUrls));
        shareData.setType(isImageMode ? 0 : 1);
        if (!isImageMode) {
            shareData.setContentOriginUrl(uploadedUrls.get(0));
        }
        ArrayList<String> tList = topicAdapter.copyItems();
        // Walks backwards so that removing a blank row does not shift rows not yet checked.
        // Example: ["a","","b",""] becomes ["a","b"].
        for (int i = tList.size() - 1; i >= 0; i--) {
            if (TextUtils.isEmpty(tList.get(i))) {
                tList.remove(i);
            }
        }
        shareData.setTopicJSONStr(com.alibaba.fastjson.JSON.toJSONString(tList));
        shareData.setCpTagclassifyList(typeList);
        // Task status is attached only while a publish task is marked pending.
        if (TaskState.publishTaskPending) {
            shareData.setTaskStatus(TaskState.taskStatus);
        }
        ProtocolHelp.getInstance(this).protocolHelp(com.alibaba.fastjson.JSON.toJSONString(shareData),
                isEditMode ? "/dynamic/updateDynamic" : "/dynamic/createDynamic",
                ProtocolManager.HttpMethod.POST,
                CreatDynamicBean.class,
                new ProtocolHelp.HttpCallBack() {
                    @Override
                    public void success(Object obj) {
                        loadingDialog2.dismiss();
                        CreatDynamicBean bean = (CreatDynamicBean) obj;
                        if (TaskState.isDoingTask) {
                            ToastUtil.showInfoToast("发布一个动态成功");
                            // Chained assignment: both flags are cleared together once the task
                            // toast has been shown.
                            TaskState.publishTaskPending = TaskState.isDoingTask = false;
                        }
                        if (bean != null) {
                            ToastUtil.showSuccessToast("发布成功");
                            // An edited post tells listeners through an EventBus message before
                            // this screen closes.
                            if (isEditMode) {
                                EventBusMsg msg = new EventBusMsg();
                                msg.from = "CreateDynamicActivity";
                                msg.to = "EditDynamic";
                                org.greenrobot.eventbus.EventBus.getDefault().post(msg);
                            }
                            finish();
                        }
                    }

                    @Override
                    public void fail(String errorMessage, int errorCode) {
                        loadingDialog2.dismiss();
                        ToastUtil.showInfoToast(errorMessage);
                    }
                });
    }

    /**
     * Both buttons are enabled only with a non-blank title of length 5 or more, non-blank trimmed
     * body, a chosen type and at least one media item. The length counts untrimmed text, so "  ab
     * " passes.
     */
    public void checkPublishEnabled() {
        if (!TextUtils.isEmpty(etTitle.getText().toString().trim()) && etTitle.getText().length() >= 5
                && !TextUtils.isEmpty(etContent.getText().toString().trim())
                && hasTypeSelected && selectedMedia.size() > 0) {
            publishButton.setEnabled(true);
            previewButton.setEnabled(true);
        } else {
            publishButton.setEnabled(false);
            previewButton.setEnabled(false);
        }
    }

    /**
     * Joins the names with "·" and then removes every space. Example: "Art" and "Tech Talk" give
     * "Art·TechTalk"; a null or empty list gives "".
     */
    public String joinTypeNames(List<CreatDynamicTypeBean> dynamicTypeList) {
        StringBuilder sb = new StringBuilder();
        if (dynamicTypeList != null && dynamicTypeList.size() > 0) {
            for (int i = 0; i < dynamicTypeList.size(); i++) {
                if (i < dynamicTypeList.size() - 1) {
                    sb.append(dynamicTypeList.get(i).getName() + "·");
                } else {
                    sb.append(dynamicTypeList.get(i).getName());
                }
            }
        }
        return sb.toString().replace(" ", "");
    }

    /**
     * Handles deletes made in the picker's preview. The "position" extra is read with
     * Bundle.getInt, which gives 0 when it is absent, and the receiver removes that adapter row.
     */
    private final BroadcastReceiver deleteReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (TextUtils.isEmpty(action)) {
                return;
            }
            if ("com.luck.picture.lib.action.delete_preview_position".equals(action)) {
                Bundle bundle = intent.getExtras();
                if (bundle != null) {
                    int deletePosition = bundle.getInt("position");
                    mediaAdapter.removeSafely(deletePosition);
                    mediaAdapter.notifyItemRemoved(deletePosition);
                }
            }
        }
    };

    /**
     * Deletes the picker's cache files when storage permission is held; otherwise it only asks for
     * the permission, and nothing is cleared on this call.
     */
    private void clearPictureCache() {
        if (PermissionChecker.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            PictureCacheManager.deleteAllCacheDirRefreshFile(this);
        } else {
            PermissionChecker.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            // A successful crop stores the output path on the item at cutPosition and marks it
            // cut, so the preview and the upload both use the cropped file.
            if (resultCode == RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
                Uri tUri = UCrop.getOutput(data);
                String path = tUri.getPath();
                LocalMedia media = selectedMedia.get(cutPosition);
                media.setCutPath(path);
                media.setCut(true);
                mediaAdapter.setMediaList(selectedMedia);
                mediaAdapter.notifyDataSetChanged();
            } else if (resultCode == UCrop.RESULT_ERROR) {
                UCrop.getError(data);
            } else if (resultCode == 666) {
                // Code 666 carries the joined type names to show and the full type list, with its
                // check flags, to send.
                String allTypeName = data.getStringExtra("data");
                typeList = (ArrayList<CreatDynamicTypeBean>) data.getSerializableExtra("dataBean");
                tvType.setText(allTypeName);
                hasTypeSelected = true;
            } else if (resultCode == 888) {
                // Code 888 replaces the path of the single item and switches to video mode with a
                // limit of 1.
                String path = data.getStringExtra("path");
                LocalMedia media = selectedMedia.get(0);
                media.setPath(path);
                mediaAdapter.setMediaList(selectedMedia);
                mediaAdapter.notifyDataSetChanged();
                tvSwitch.setVisibility(View.VISIBLE);
                isImageMode = false;
                mediaAdapter.setMaxCount(1);
                tvSwitch.setText("切换到图文动态");
            } else if (resultCode == 999) {
                // Code 999 replaces the selection with the returned image list and switches to
                // image mode with a limit of 9.
                selectedMedia = data.getParcelableArrayListExtra("imageList");
                mediaAdapter.setMediaList(selectedMedia);
                mediaAdapter.notifyDataSetChanged();
                tvSwitch.setVisibility(View.VISIBLE);
                isImageMode = true;
                mediaAdapter.setMaxCount(9);
                tvSwitch.setText("切换到视频动态");
            }
            checkPublishEnabled();
        }
    }



    /**
     * The add tile opens a gallery of all media types, preloaded with the current selection so
     * those items show as checked, with crop quality 100.
     */
    private DynamicMediaAdapter.AddClickListener addMediaListener = new DynamicMediaAdapter.AddClickListener() {
        @Override
        public void onAddClick() {
            PictureSelector.create(CreateDynamicActivity.this)
                    .openGallery(PictureMimeType.ofAll())
                    .imageEngine(GlideUtils.createEngine()).isWithVideoImage(false)
                    .setCaptureLoadingColor(ContextCompat.getColor(CreateDynamicActivity.this, R.color.app_color_blue))
                    .maxSelectNum(maxSelectNum)
                    .minSelectNum(0).maxVideoSelectNum(1)
                    .imageSpanCount(3).isReturnEmpty(false).closeAndroidQChangeWH(true)
                    .closeAndroidQChangeVideoWH(!SdkVersionUtils.checkedAndroid_Q()).isAndroidQTransform(true)
                    .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                    .isDisplayOriginalSize(true).selectionMode(PictureConfig.MULTIPLE)
                    .isPreviewVideo(true).isEnablePreviewAudio(true).isCamera(false).isZoomAnim(true)
                    .setCameraImageFormat(".jpeg").setCameraVideoFormat(".mp4")
                    .setCameraAudioFormat(".amr").synOrAsy(false).isCropDragSmoothToCenter(true)
                    .freeStyleCropEnabled(false).selectionData(selectedMedia).isPreviewEggs(true).cutOutQuality(100)
                    .minimumCompressSize(100).videoQuality(1)
                    .forResult(pickerLauncher);
        }};



    /**
     * Shows its own toast only when the limit callback gets the default text as its title.
     */
    private static class ChooseLimitCallbackImpl implements OnChooseLimitCallback {

        @Override
        public void onChooseLimit(Context context, String title) {
            if (TextUtils.equals(title, "默认文案")) {
                ToastUtils.s(context, "我要实现我自己的默认文案~");
            }
        }
    }

    /**
     * Shows a toast naming the camera mode for media types 1, 2 and 3; other values do nothing.
     */
    private static class CustomCameraListenerImpl implements OnCustomCameraInterfaceListener {

        @Override
        public void onCameraClick(Context context, PictureSelectionConfig config, int mediaType) {
            switch (mediaType) {
                case 1:
                    ToastUtils.s(context, "Click Camera Image");
                    break;
                case 2:
                    ToastUtils.s(context, "Click Camera Video");
                    break;
                case 3:
                    ToastUtils.s(context, "Click Camera Recording");
                    break;
            }
        }
    }
}
