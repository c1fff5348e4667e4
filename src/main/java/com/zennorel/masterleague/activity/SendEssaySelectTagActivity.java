/*
 * Final step of writing an essay: the user picks type tags, a cover image, topics and two flags,
 * then saves a draft or publishes. Title and content arrive in the launching intent, and in edit
 * mode an article-details extra prefills the form. The shared fields coverUrl, tagClassifyIds and
 * the tag text feed saveEssay, publishEssay and the preview screen, and changes to the tag text or
 * cover reapply the rule that enables the title-bar buttons. A draft is saved on back navigation
 * and every five minutes while resumed, whenever a tag or cover is set. A successful save stores
 * the server id in essayId, so later requests carry it.
 */
package com.zennorel.masterleague.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.zennorel.masterleague.R;
import com.zennorel.masterleague.adapter.BaseListAdapter;
import com.zennorel.masterleague.adapter.CreateDynamicTopicAdapter;
import com.zennorel.masterleague.base.BaseActivity;
import com.zennorel.masterleague.bean.AgreementBean;
import com.zennorel.masterleague.bean.EssayDetailesBean;
import com.zennorel.masterleague.bean.EventBusMsg;
import com.zennorel.masterleague.bean.HeadBean;
import com.zennorel.masterleague.bean.SuccessfulBean;
import com.zennorel.masterleague.bean.data.CreateEssayData;
import com.zennorel.masterleague.request.ProtocolHelp;
import com.zennorel.masterleague.request.ProtocolManager;
import com.zennorel.masterleague.utils.KeyboardUtils;
import com.zennorel.masterleague.utils.PathListUtils;
import com.zennorel.masterleague.utils.TaskState;
import com.zennorel.masterleague.utils.CommonUtils;
import com.zennorel.masterleague.utils.toast.SpanTextBuilder;
import com.zennorel.masterleague.utils.toast.ToastUtil;
import com.zennorel.masterleague.utils.ImageUrlUtils;
import com.zennorel.masterleague.utils.InputMethodUtils;
import com.zennorel.masterleague.utils.ImagePicker;
import com.zennorel.masterleague.view.RoundImageView;
import com.zennorel.masterleague.view.TitleBar;
import com.zennorel.masterleague.view.WrapRecyclerView;

import kr.co.namee.permissiongen.PermissionSuccess;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Screen that collects tags, cover, topics and the original and cover-top flags for an essay. It
 * also acts as the topic adapter's listener, so the adapter's delete and add actions edit the list
 * the adapter holds.
 */
public class SendEssaySelectTagActivity extends BaseActivity implements CreateDynamicTopicAdapter.OnTopicDeleteListener, CreateDynamicTopicAdapter.OnTopicAddListener {

    @BindView(R.id.title)
    TitleBar title;
    @BindView(R.id.tv_type_tag)
    TextView tvTypeTag;
    @BindView(R.id.wrv_list_topic)
    WrapRecyclerView wrvListTopic;
    @BindView(R.id.checkbox)
    CheckBox checkbox;
    @BindView(R.id.checkbox_is_top)
    CheckBox checkboxIsTop;
    @BindView(R.id.tv_user_xieyi)
    TextView tvUserXieyi;
    @BindView(R.id.riv_image)
    RoundImageView rivImage;
    @BindView(R.id.tv_update_cover)
    TextView tvUpdateCover;
    @BindView(R.id.ll_icon_layout)
    LinearLayout llIconLayout;
    /**
     * Created in init. It handles camera and album results passed on from onActivityResult and
     * reports each picked photo, which is then uploaded as the cover.
     */
    private ImagePicker imagePicker;
    /**
     * Title-bar views taken in initTopicBar's sibling initTitleBar. When tag text and cover are
     * both set, both buttons are enabled. When exactly one is set, only saveButton is enabled.
     * When neither is set, both keep their current state.
     */
    private TextView publishButton;
    private TextView saveButton;
    @BindView(R.id.tv_preview_essay)
    TextView tvPreviewEssay;
    private AlertDialog dialog;
    /**
     * Server URL of the uploaded cover; empty means no cover. It counts as content for the
     * back-navigation save, the autosave and the button rule, and it is sent as the file field.
     */
    private String coverUrl = "";
    /**
     * Reused for the full-screen viewer; it is refilled with the single cover URI on each tap of
     * the cover.
     */
    ArrayList<Uri> imageUris = new ArrayList<>();
    /**
     * Multipart parts for the cover upload, cleared before each upload so that only one file is
     * sent.
     */
    private Map<String, File> uploadParams = new HashMap<>();
    private String essayTitle;
    private String essayContent;
    /**
     * DEFAULT_ID (zero) means the article has no server id yet. The id is sent only when it is
     * nonzero, and it is replaced by the id returned from a successful save.
     */
    private int essayId = 0;
    /**
     * Tag ids chosen in TypeTagActivity or loaded from the article details. They are converted
     * with PathListUtils.listToString for save, publish and preview, and passed back to
     * TypeTagActivity when the user opens it again.
     */
    private List<Integer> tagClassifyIds;
    /**
     * Value of the FROM extra. "EDIT" affects whether initTopicList adds a blank row and whether
     * the success dialog opens AuditingActivity.
     */
    private String fromSource;
    private Intent intent;
    /**
     * Runs the five-minute autosave. It is set to null in onPause and recreated in onResume.
     */
    private Handler handler = new Handler();
    @BindView(R.id.et_topic)
    EditText etTopic;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    @BindView(R.id.ll_in_put_topic)
    LinearLayout llInPutTopic;
    /**
     * Details from the ARTICLEDETAILS extra, used to prefill the form in edit mode.
     */
    private EssayDetailesBean.ArticleDetailsBean articleDetails;

    private CreateDynamicTopicAdapter topicAdapter;
    /**
     * Row of the topic being edited, set by an item click. tv_ok writes into this row, so a row
     * must have been clicked first; the starting value -1 is not a valid index.
     */
    private int selectedTopicIndex = -1;


    /**
     * 新增和删除某一项时的监听事件
     */
    @Override
    public void onTopicDelete(int position, String value) {
        // Removes the row at position from the adapter's own list, hands the list back and
        // redraws. The value argument is not used.
        LinkedList<String> items = topicAdapter.getItems();
        items.remove(position);
        topicAdapter.setItemList(items);
        topicAdapter.notifyDataSetChanged();
    }

    /**
     * Appends one empty row at the end, wherever the tap was, giving the user a new blank topic
     * slot.
     */
    @Override
    public void onTopicAdd(int position, String value) {
        LinkedList<String> items = topicAdapter.getItems();
        items.add("");
        topicAdapter.setItemList(items);
        topicAdapter.notifyDataSetChanged();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_send_essay_select_tag;
    }

    @Override
    protected void initListener2() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Registers with EventBus (undone in onDestroy) and sets up the title bar and the text
     * listeners. On Android 6.0 and later, if the package manager reports the camera permission as
     * not granted, it requests it. init then builds the ImagePicker.
     */
    @Override
    protected void initView() {
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
        initTitleBar();
        bindTextWatchers();
        PackageManager pm = getPackageManager();
        boolean isGranted = PackageManager.PERMISSION_GRANTED == pm.checkPermission("android.permission.CAMERA",
                getPackageName());

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !isGranted) {
            requestCameraPermission();


        }
        init();
    }

    /**
     * The picker callback turns the returned URI into a local path, then a File, and uploads it as
     * the new cover.
     */
    private void init() {
        imagePicker = new ImagePicker(this, new ImagePicker.PhotoCaptureCallback() {

            @Override
            public void onPhotoResult(File imageFile, Uri imageFileUri) {
                // coverUrl is replaced by the server URL only when the upload succeeds. If the
                // upload fails, it keeps its previous value.
                String localPath = ImageUrlUtils.getPathFromUri(SendEssaySelectTagActivity.this, imageFileUri);
                //上传图片
                uploadCoverPicture(CommonUtils.pathToFile(localPath));
            }
        }, 5, 3);
    }

    /**
     * 上传封面图片给后台
     *
     * @param imageFile
     */
    private void uploadCoverPicture(File imageFile) {
        // The loading dialog stays up for the whole upload, and both callbacks dismiss it.
        loadingDialog.show();
        // paramMap carries no form fields here, so it is emptied. uploadParams carries the one
        // file under the part name multipartFile.
        paramMap.clear();
        uploadParams.clear();
        uploadParams.put("multipartFile", imageFile);
        ProtocolHelp.getInstance(this).protocolHelpFile(paramMap, "/article/uploadPicture", uploadParams, HeadBean.class, new ProtocolHelp.HttpCallBack() {
            @Override
            public void success(Object object) {
                loadingDialog.dismiss();
                HeadBean folderBean = (HeadBean) object;
                // A null bean leaves the cover, the preview image and the buttons unchanged.
                if (folderBean != null) {
                    coverUrl = folderBean.getPictureUrl();
                    Glide.with(SendEssaySelectTagActivity.this).load(coverUrl).into(rivImage);
                    rivImage.setVisibility(View.VISIBLE);
                    tvUpdateCover.setText("修改封面");
                    // Same button rule as the tag watcher. Example: tag text "A#B" plus a new URL
                    // enables save and publish; empty tag text plus a new URL enables only save.
                    if (!TextUtils.isEmpty(tvTypeTag.getText().toString().trim()) && !TextUtils.isEmpty(coverUrl)) {
                        publishButton.setEnabled(true);
                        saveButton.setEnabled(true);
                    } else {
                        if (!TextUtils.isEmpty(tvTypeTag.getText().toString().trim()) || !TextUtils.isEmpty(coverUrl)) {
                            saveButton.setEnabled(true);
                            publishButton.setEnabled(false);
                        }
                    }
                }
            }

            @Override
            public void fail(String msg, int code) {
                loadingDialog.dismiss();
                ToastUtil.showInfoToast(msg);
            }
        });
    }


    /**
     * 初始化标题栏
     */

    private void initTitleBar() {
        // The back arrow closes at once when neither tag nor cover is set. Otherwise it saves
        // silently and closes only after the server confirms the save.
        title.setTxtLeftIcon(R.mipmap.back);
        title.setLeftTxtListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //当标签和封面都为空时可没有提醒强退页面
                if (TextUtils.isEmpty(tvTypeTag.getText().toString().trim()) && TextUtils.isEmpty(coverUrl)) {
                    finish();
                } else {
                    //当标签和封面其中有一个内容就提醒
                    saveEssay(false, true);
                }
            }
        });

        title.setRightTitle2("保存");
        title.setRightTitle("发布");
        // The right view publishes and the second right view saves. getmTvRight and getmTvRight2
        // return the TextViews that the button rule toggles.
        publishButton = title.getmTvRight();
        saveButton = title.getmTvRight2();
        publishButton.setTextColor(getResources().getColor(R.color.white));
        publishButton.setPadding(CommonUtils.dp2px(this, 10.0F), CommonUtils.dp2px(this, 4.0F), CommonUtils.dp2px(this, 10.0F), CommonUtils.dp2px(this, 4.0F));
        publishButton.setBackgroundResource(R.drawable.button_bg_red_gray);
        // Publish sends the current coverUrl. Whether tag and cover are complete is enforced here
        // only through the button's enabled state.
        title.setRightTxtListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                publishEssay(coverUrl);
            }
        });


        // Save shows a loading message and a toast, and keeps the screen open.
        title.setRightTxt2Listener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveEssay(true, false);
            }
        });
        // Underlines the text of the preview link.
        SpanTextBuilder.getBuilder("预览文章").setUnderline().into(tvPreviewEssay);
    }

    /**
     * 初始化话题列表
     */
    private void initTopicList() {

        // A one-column grid, so the topics lay out as a single vertical list.
        topicAdapter = new CreateDynamicTopicAdapter(this, this, this);
        wrvListTopic.setLayoutManager(new GridLayoutManager(this, 1));
        wrvListTopic.setAdapter(topicAdapter);
        // Adds the blank input slot. When initData loads an existing essay, it replaces the list
        // with the loaded topics and its own trailing slot.
        if (!"EDIT".equals(fromSource) || essayId == DEFAULT_ID) {
            topicList.add("");
        }
        topicAdapter.replaceItems(topicList);

        // A row tap stores its index and opens the input strip with the keyboard. It copies the
        // row's topic, read from the view tag, into etTopic with the cursor at the end; tv_ok
        // later writes the edited text back.
        topicAdapter.setItemClickListener(new BaseListAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                selectedTopicIndex = position;
                llInPutTopic.setVisibility(View.VISIBLE);
                //设置输入框弹起
                InputMethodUtils.showSoftInput(etTopic, SendEssaySelectTagActivity.this);
                String topic = (String) view.getTag();
                etTopic.setText(topic);
                //设置光标焦点
                etTopic.requestFocus();
                //设置光标位置
                etTopic.setSelection(etTopic.getText().length());
            }

            @Override
            public boolean onItemLongClick(int position) {
                // Returns false, so long presses are not consumed.
                return false;
            }
        });

    }

    /**
     * Backing list handed to the adapter through replaceItems. In edit mode it holds the loaded
     * topics, plus one blank slot when there are fewer than nine.
     */
    ArrayList<String> topicList = new ArrayList<>();

    /**
     * 绑定输入框的监听事件
     */
    private void bindTextWatchers() {
        // Every change to the tag text reapplies the button rule, including setText calls from
        // onActivityResult and initData.
        tvTypeTag.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s) && !TextUtils.isEmpty(coverUrl)) {
                    publishButton.setEnabled(true);
                    saveButton.setEnabled(true);
                } else {
                    // With neither tag nor cover set, the buttons keep their current state.
                    if (TextUtils.isEmpty(s) && TextUtils.isEmpty(coverUrl)) {

                    } else {
                        saveButton.setEnabled(true);
                        publishButton.setEnabled(false);
                    }

                }
            }
        });

        // tv_ok is enabled only while the topic input has text. For example, typing and then
        // deleting every character disables it again. Spaces alone still enable it, and tv_ok
        // trims them before storing.
        etTopic.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s)) {
                    tvOk.setEnabled(true);
                } else {
                    tvOk.setEnabled(false);
                }
            }
        });

        // While the keyboard is shown, the preview link is hidden. Hiding the keyboard shows the
        // link again and also hides the topic input strip.
        KeyboardUtils.setListener(this, new KeyboardUtils.KeyboardListener() {
            @Override
            public void keyBoardHide(int height) {
                tvPreviewEssay.setVisibility(View.VISIBLE);
                llInPutTopic.setVisibility(View.GONE);

            }

            @Override
            public void keyBoardShow(int height) {
                tvPreviewEssay.setVisibility(View.GONE);
            }
        });

        // Losing focus also hides the input strip, separately from the keyboard listener.
        etTopic.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    llInPutTopic.setVisibility(View.GONE);
                }
            }
        });
    }


    /**
     * 获取原创声明并打开XieYiActivity
     */
    public void openOriginalStatement() {
        // Sends a GET for the original-statement agreement. If the response has data, it opens
        // XieYiActivity with the URL and from=ORIGINAL. A null bean or null data only closes the
        // loading dialog.
        loadingDialog.show();
        paramMap.clear();
        ProtocolHelp.getInstance(this).protocolHelp(paramMap, "/agreement/getOriginalStatement", ProtocolManager.HttpMethod.GET, AgreementBean.class, new ProtocolHelp.HttpCallBack() {
            @Override
            public void success(Object object) {
                loadingDialog.dismiss();
                AgreementBean folderBean = (AgreementBean) object;
                if (folderBean != null) {
                    AgreementBean.DataBean data = folderBean.getData();
                    if (data != null) {
                        intent = new Intent(SendEssaySelectTagActivity.this, XieYiActivity.class);
                        intent.putExtra("url", data.getUrl());
                        intent.putExtra("from", "ORIGINAL");
                        startActivity(intent);
                    }
                }
            }

            @Override
            public void fail(String msg, int code) {
                loadingDialog.dismiss();
                ToastUtil.showInfoToast(msg);
            }
        });
    }

    /**
     * Reads title, content, EssayID and FROM before calling initTopicList, because initTopicList
     * uses essayId and fromSource to decide on the blank slot.
     */
    @Override
    protected void initData() {
        Intent intent = getIntent();
        essayTitle = intent.getStringExtra("title");
        essayContent = intent.getStringExtra("content");
        //EssayID不为0就是编辑
        essayId = intent.getIntExtra("EssayID", DEFAULT_ID);
        fromSource = intent.getStringExtra("FROM");

        initTopicList();
        //如果是从编辑过来就获取对应的文章详情数据
        if ("EDIT".equals(fromSource) || essayId != DEFAULT_ID) {
            // Entered when FROM is EDIT or an id was passed. The form is prefilled only when
            // ARTICLEDETAILS is present, and its id replaces the EssayID extra.
            articleDetails = (EssayDetailesBean.ArticleDetailsBean) intent.getSerializableExtra("ARTICLEDETAILS");
            if (articleDetails != null) {
                essayId = articleDetails.getId();
                if (!TextUtils.isEmpty(articleDetails.getCoverurl())) {
                    coverUrl = articleDetails.getCoverurl();
                    tvUpdateCover.setText("修改封面");
                    Glide.with(this).load(articleDetails.getCoverurl()).into(rivImage);
                    rivImage.setVisibility(View.VISIBLE);
                }
                // The tag ids and the joined tag names come from the same details object, so the
                // shown text matches the ids that are sent.
                tagClassifyIds = articleDetails.getTagclassifyIdList();
                tvTypeTag.setText(joinTagNames(articleDetails.getTagclassifyList()));
                // Both flags map 1 to checked and any other value to unchecked.
                if (articleDetails.getIsoriginal() == 1) {
                    checkbox.setChecked(true);
                } else {
                    checkbox.setChecked(false);
                }
                if (articleDetails.getIsCoverTop() == 1) {
                    checkboxIsTop.setChecked(true);
                } else {
                    checkboxIsTop.setChecked(false);
                }
                // The cast requires the details to hold an ArrayList. The loaded topics replace
                // the list built in initTopicList. Example: 3 topics give 4 rows (3 plus a blank);
                // 9 topics give 9 rows.
                ArrayList<String> topicStrList = (ArrayList<String>) articleDetails.getTopicStrList();
                topicList.clear();
                topicList.addAll(topicStrList);
                if (topicStrList.size() < 9) {
                    topicList.add("");
                }
                topicAdapter.replaceItems(topicList);


                // Reapplies the button rule for the prefilled tag text and cover.
                if (!TextUtils.isEmpty(tvTypeTag.getText().toString().trim()) && !TextUtils.isEmpty(coverUrl)) {
                    publishButton.setEnabled(true);
                    saveButton.setEnabled(true);
                } else {
                    if (!TextUtils.isEmpty(tvTypeTag.getText().toString().trim()) || !TextUtils.isEmpty(coverUrl)) {
                        publishButton.setEnabled(false);
                        saveButton.setEnabled(true);
                    }
                }

            }
        }
    }

    /**
     * 用#拼接多个标签名并去掉空格
     */
    public String joinTagNames(List<String> tagNames) {
        // Joins the names with # and no trailing #, then removes all spaces, including spaces
        // inside a name. Example: ["New York", "Food"] gives "New York#Food", then "NewYork#Food".
        // Null or empty input gives an empty string.
        StringBuilder sb = new StringBuilder();
        if (tagNames != null && tagNames.size() > 0) {
            for (int i = 0; i < tagNames.size(); i++) {
                if (i < tagNames.size() - 1) {
                    sb.append(tagNames.get(i) + "#");
                } else {
                    sb.append(tagNames.get(i));
                }
            }
        }
        return sb.toString().replace(" ", "");

    }

    public void showPhotoDialog() {
        dialog = new AlertDialog.Builder(this, R.style.Dialog_Transparent_Theme).create();
        dialog.show();
        dialog.getWindow().setContentView(R.layout.dialog_paizhao);
        dialog.setCancelable(true);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        window.setGravity(Gravity.BOTTOM);
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(wl);
        // Clearing these flags lets the dialog window take focus and keyboard input.
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        dialog.findViewById(R.id.tv_xiangce).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The album needs only the storage permissions, under request code 10002.
                kr.co.namee.permissiongen.PermissionGen.needPermission(SendEssaySelectTagActivity.this, 10002, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE});
                dialog.dismiss();
            }
        });

        dialog.findViewById(R.id.tv_paizhao).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The camera needs storage plus camera, under request code 10001.
                kr.co.namee.permissiongen.PermissionGen.with(SendEssaySelectTagActivity.this).addRequestCode(10001).permissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA).request();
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
     * Id value meaning "no server id"; it is also the default for the EssayID extra.
     */
    private static final int DEFAULT_ID = 0;

    /**
     * Tag-picker results arrive as request 100 with result 999. The display text and the id list
     * replace the current ones, and the text change reapplies the button rule. Every other
     * request, and any result with null data (request 100 included), goes to imagePicker.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            switch (requestCode) {
                case 100:
                    if (resultCode == 999) {
                        String stringType = data.getStringExtra("data");
                        tagClassifyIds = data.getIntegerArrayListExtra("dataId");
                        tvTypeTag.setText(stringType);

                    }
                    break;

                default:
                    imagePicker.onActivityResult(requestCode, resultCode, data);
                    break;
            }

        } else {
            imagePicker.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Clicks from the listed views are dispatched by id. Ids without a case here fall to default
     * and do nothing.
     */
    @OnClick({R.id.tv_type_tag, R.id.tv_user_xieyi, R.id.riv_image, R.id.tv_preview_essay, R.id.tv_update_cover, R.id.ll_icon_layout, R.id.tv_ok, 2131296407, 2131296416})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.tv_type_tag:
                // Passes the current tag ids, null if none are chosen yet, so the tag screen can
                // start from them. The result comes back in onActivityResult under request 100.
                CommonUtils.hideSoftKeyboard(this);
                intent = new Intent(SendEssaySelectTagActivity.this, TypeTagActivity.class);
                intent.putExtra("TYPEID", (Serializable) tagClassifyIds);
                startActivityForResult(intent, 100);
                break;
            case R.id.tv_user_xieyi:
                openOriginalStatement();
                break;
            // Both the icon layout and the update-cover text open the photo dialog.
            case R.id.ll_icon_layout:
            case R.id.tv_update_cover:
                CommonUtils.hideSoftKeyboard(this);
                showPhotoDialog();
                break;
            case R.id.riv_image:
                CommonUtils.hideSoftKeyboard(this);
                if (imageUris != null && imageUris.size() != 0) {
                    imageUris.clear();
                }
                // Shows the current cover URL in the big-image viewer at index 0, with loading
                // turned off.
                imageUris.add(ImageUrlUtils.getUriFromPath(coverUrl));
                intent = new Intent(this, LookBigImageViewActivity.class);
                intent.putExtra("dataList", imageUris);
                intent.putExtra("position", 0);
                intent.putExtra("isShowLoad", false);
                startActivity(intent);
                break;
            //预览文章
            case R.id.tv_preview_essay:
                // Preview checks the cover first, then the tag, so only the first missing item is
                // reported.
                if (TextUtils.isEmpty(coverUrl)) {
                    ToastUtil.showInfoToast("请上传封面");
                    return;
                }
                if (TextUtils.isEmpty(tvTypeTag.getText().toString().trim())) {
                    ToastUtil.showInfoToast("请选择类型标签");
                    return;
                }
                intent = new Intent(SendEssaySelectTagActivity.this, PreviewEssayActivity.class);
                intent.putExtra("FROM", fromSource);
                intent.putExtra("id", essayId);
                intent.putExtra("title", essayTitle);
                intent.putExtra("content", essayContent);
                // Same encodings as saving: original is 1 or 0, and cover top is 1 or 2.
                intent.putExtra("isoriginal", checkbox.isChecked() ? 1 : 0);
                intent.putExtra("isCoverTop", checkboxIsTop.isChecked() ? 1 : 2);
                intent.putExtra("tagtypeIds", PathListUtils.listToString(tagClassifyIds));
                intent.putExtra("file", coverUrl);
                // Topics are passed as the adapter copy with blank rows included; save and publish
                // strip the blanks before sending.
                intent.putExtra("topicjsonstr", topicAdapter.copyItems());
                startActivity(intent);
                break;

            case R.id.tv_ok:
                LinkedList<String> items = topicAdapter.getItems();
                // Writes the trimmed text into the row chosen by the last item click, redraws, and
                // hides the keyboard.
                items.set(selectedTopicIndex, etTopic.getText().toString().trim());
                topicAdapter.notifyDataSetChanged();
                InputMethodUtils.hideSoftInput(etTopic, this);
                break;
            default:
                break;
        }
    }


    /**
     * 保存到草稿挡中
     *
     * @param showTip
     * @param isGoBack
     */
    public void saveEssay(boolean showTip, boolean isGoBack) {
        // showTip also decides whether the success toast appears; the failure toast appears with
        // showTip or isGoBack. isGoBack closes the screen once the save succeeds.
        if (showTip) {
            loadingDialog.showWithMessage("保存中");
        }
        // Builds the same payload as publishEssay and posts it to saveArticle. There are three
        // callers: the save button (true, false), back with content (false, true), and the
        // autosave (false, false), which shows nothing and stays open.
        CreateEssayData createEssayData = new CreateEssayData();
        if (essayId != DEFAULT_ID) {
            createEssayData.setId(essayId);
        }

        // TaskState is static shared state. Its status is added only while isFromTask is set.
        if (TaskState.isFromTask) {
            createEssayData.setTaskStatus(TaskState.taskStatus);
        }
        createEssayData.setTitle(essayTitle);
        createEssayData.setContent(essayContent);
        createEssayData.setIsoriginal(checkbox.isChecked() ? 1 : 0);
        // Cover top is encoded as 1 for checked and 2 for unchecked, not 0.
        createEssayData.setIsCoverTop(checkboxIsTop.isChecked() ? 1 : 2);
        createEssayData.setTagclassifyIds(PathListUtils.listToString(tagClassifyIds));
        createEssayData.setFile(coverUrl);

        ArrayList<String> topicJsonList = topicAdapter.copyItems();
        //1.去掉空对象
        for (int i = topicJsonList.size() - 1; i >= 0; i--) {
            if (TextUtils.isEmpty(topicJsonList.get(i))) {
                topicJsonList.remove(i);
            }
        }
        createEssayData.setTopicJSONStr(com.alibaba.fastjson.JSON.toJSONString(topicJsonList));
        // The request body is the whole payload as one JSON string.
        ProtocolHelp.getInstance(this).protocolHelp(com.alibaba.fastjson.JSON.toJSONString(createEssayData), "/article/saveArticle", ProtocolManager.HttpMethod.POST, SuccessfulBean.class, new ProtocolHelp.HttpCallBack() {
            @Override
            public void success(Object object) {
                Intent intent;
                SuccessfulBean folderBean = (SuccessfulBean) object;
                if (showTip) {
                    loadingDialog.dismiss();
                    ToastUtil.showSuccessToast(folderBean.getMessage());
                }
                // Storing the returned id makes every later save or publish send this id.
                essayId = folderBean.getId();
                // Back-navigation path. The screen closes with result 6666 only after the server
                // confirms. A failure leaves the screen open and shows a failure toast.
                if (isGoBack) {
                    intent = new Intent();
                    intent.putExtra("EssayID", essayId);
                    setResult(6666, intent);
                    finish();
                }

            }

            @Override
            public void fail(String msg, int code) {
                if (showTip) {
                    loadingDialog.dismiss();
                    ToastUtil.showFailToast(msg);
                } else if (isGoBack) {
                    ToastUtil.showFailToast(msg);
                }
            }
        });
    }

    /**
     * 发布文章
     *
     * @param fileUrl 封面地址
     */
    public void publishEssay(String fileUrl) {
        // Same payload as saveEssay, but the cover comes from the fileUrl argument and the post
        // goes to articlePublish. The loading dialog is always shown.
        loadingDialog.show();
        CreateEssayData createEssayData = new CreateEssayData();
        if (essayId != DEFAULT_ID) {
            createEssayData.setId(essayId);
        }

        if (TaskState.isFromTask) {
            createEssayData.setTaskStatus(TaskState.taskStatus);
        }
        createEssayData.setTitle(essayTitle);
        createEssayData.setContent(essayContent);
        createEssayData.setIsoriginal(checkbox.isChecked() ? 1 : 0);
        createEssayData.setIsCoverTop(checkboxIsTop.isChecked() ? 1 : 2);
        createEssayData.setTagclassifyIds(PathListUtils.listToString(tagClassifyIds));
        createEssayData.setFile(fileUrl);

        ArrayList<String> topicJsonList = topicAdapter.copyItems();
        //去掉空对象
        for (int i = topicJsonList.size() - 1; i >= 0; i--) {
            if (TextUtils.isEmpty(topicJsonList.get(i))) {
                topicJsonList.remove(i);
            }
        }
        createEssayData.setTopicJSONStr(com.alibaba.fastjson.JSON.toJSONString(topicJsonList));
        ProtocolHelp.getInstance(this).protocolHelp(com.alibaba.fastjson.JSON.toJSONString(createEssayData), "/article/articlePublish", ProtocolManager.HttpMethod.POST, SuccessfulBean.class, new ProtocolHelp.HttpCallBack() {
            @Override
            public void success(Object object) {
                loadingDialog.dismiss();
                SuccessfulBean folderBean = (SuccessfulBean) object;
                // In the task flow, shows the task toast and clears both static task flags, so
                // later requests no longer attach a task status.
                if (TaskState.isFromTask) {
                    ToastUtil.showInfoToast("发布一篇文章成功");
                    TaskState.isFromTask = TaskState.hasTask = false;
                }
                // Posts a message from this screen addressed to SendEssayActivity before showing
                // the success dialog.
                EventBusMsg eventBusMsg = new EventBusMsg();
                eventBusMsg.from = "SendEssaySelectTagActivity";
                eventBusMsg.to = "SendEssayActivity";
                org.greenrobot.eventbus.EventBus.getDefault().post(eventBusMsg);
                showSendSuccessDialog();
            }

            @Override
            public void fail(String msg, int code) {
                loadingDialog.dismiss();
                ToastUtil.showInfoToast(msg);
            }
        });
    }

    /**
     * 发布成功弹窗
     */
    public void showSendSuccessDialog() {
        // Full-screen success dialog that cannot be cancelled. Both of its views dismiss it and
        // finish this screen, so the user leaves only through them.
        dialog = new AlertDialog.Builder(this, R.style.Dialog_Transparent_Theme).create();
        dialog.show();
        dialog.getWindow().setContentView(R.layout.layout_send_success);
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(wl);
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        dialog.findViewById(R.id.tv_look).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Outside edit mode, the look view also opens AuditingActivity.
                if (!"EDIT".equals(fromSource)) {
                    startActivity(new Intent(SendEssaySelectTagActivity.this, AuditingActivity.class));
                }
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


    /**
     * Finishes this screen when PreviewEssayActivity posts a message addressed to
     * SendEssayActivity. Any other event is ignored.
     */
    @org.greenrobot.eventbus.Subscribe
    public void onEventMainThread(Object event) {
        if (event instanceof EventBusMsg) {
            EventBusMsg eventBusMsg = (EventBusMsg) event;
            if (eventBusMsg.from.equals("PreviewEssayActivity") && eventBusMsg.to.equals("SendEssayActivity")) {
                finish();
            }
        }
    }

    /**
     * Unregisters the EventBus subscriber registered in initView.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
    }

    /**
     * Back with neither tag nor cover sets result 6666 with the current essayId and lets the
     * default back handling close the screen. Otherwise it starts a silent save and consumes the
     * key; the screen closes only after the save succeeds.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (TextUtils.isEmpty(tvTypeTag.getText().toString().trim()) && TextUtils.isEmpty(coverUrl)) {
                Intent intent = new Intent();
                intent.putExtra("EssayID", essayId);
                setResult(6666, intent);
            } else {
                saveEssay(false, true);
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Stops the autosave while paused: every posted runnable is dropped and the handler is
     * discarded.
     */
    @Override
    protected void onPause() {
        super.onPause();
        handler.removeCallbacksAndMessages(null);
        handler = null;
    }

    /**
     * Each resume starts a new autosave cycle. 1000 * 60 * 5 = 300000 ms, so the first run comes
     * five minutes after resuming, and each run schedules the next one five minutes later.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (handler == null) {
            handler = new Handler();
        }
        Runnable r = new Runnable() {
            @Override
            public void run() {
                //每5分钟执行一次
                if (!TextUtils.isEmpty(tvTypeTag.getText().toString().trim()) || !TextUtils.isEmpty(coverUrl)) {
                    //当标签和封面其中有一个内容就自动保存
                    saveEssay(false, false);
                }
                // Reschedules on the current handler field. onPause removes this callback before
                // it sets the field to null.
                handler.postDelayed(this, 1000 * 60 * 5);
            }
        };
        handler.postDelayed(r, 1000 * 60 * 5);
    }

    /**
     * 请求权限
     */
    private void requestCameraPermission() {
        // Asks only for CAMERA, with request code 0, separately from the PermissionGen requests
        // made from the photo dialog.
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 0);
    }

    /**
     * 拍照授权成功回调
     */
    @PermissionSuccess(requestCode = 10001)
    private void onCameraPermissionDenied() {
        //打开相机
        imagePicker.openCamera();
    }

    /**
     * 相册权限授权成功回调
     */
    @PermissionSuccess(requestCode = 10002)
    private void onStoragePermissionDenied() {
        //打开相册
        imagePicker.openAlbum();
    }

    /**
     * 兼容 6.0+请求权限事件
     */
    @kr.co.namee.permissiongen.PermissionFail(requestCode = 10001)
    private void showCameraRationale() {
        //打开设置授权
        showPermissionSettingsDialog();
    }

    /**
     * 兼容 6.0+请求权限事件
     */
    @kr.co.namee.permissiongen.PermissionFail(requestCode = 10002)
    private void showStorageRationale() {
        //打开设置授权
        showPermissionSettingsDialog();
    }

    /**
     * Shown when either PermissionGen request fails. The positive button opens this app's system
     * settings page through a package: URI, and the negative button only closes the dialog.
     */
    public void showPermissionSettingsDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setIcon(android.R.drawable.ic_dialog_alert);
        builder.setTitle("权限申请");
        builder.setMessage("在设置-应用-" + getString(R.string.app_name) + "-权限 中开启相机、存储权限，才能正常使用拍照或图片选择功能");
        builder.setPositiveButton("去设置", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // 跳到应用设置界面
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
