/*
 * Runs an essay compose screen with a title field, a rich HTML body editor and a formatting
 * toolbar. Text listeners enable Save once either field has text. They enable Next only when the
 * body has text and the title is 5 to 25 characters long. Next fetches a sensitive word list,
 * highlights matches in the editor HTML, and opens the tag selection screen only when nothing
 * matched. Picked images are uploaded and their returned URL is inserted into the body, and a
 * timer saves the draft silently every five minutes while the screen is resumed. Requests share
 * the inherited paramMap, which each call clears first, and essayId, which saves and the tag
 * screen's result update so later saves target the same article.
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
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.quararex.html.RichEditor;
import cn.quararex.html.RichTextConverter;

import com.zennorel.masterleague.R;
import com.zennorel.masterleague.base.BaseActivity;
import com.zennorel.masterleague.bean.EssayDetailesBean;
import com.zennorel.masterleague.bean.EventBusMsg;
import com.zennorel.masterleague.bean.HeadBean;
import com.zennorel.masterleague.bean.SensitiveWordsBean;
import com.zennorel.masterleague.bean.SuccessfulBean;
import com.zennorel.masterleague.bean.data.CreateEssayData;
import com.zennorel.masterleague.request.ProtocolHelp;
import com.zennorel.masterleague.request.ProtocolManager;
import com.zennorel.masterleague.utils.CommonUtils;
import com.zennorel.masterleague.utils.ImagePicker;
import com.zennorel.masterleague.utils.ImageUrlUtils;
import com.zennorel.masterleague.utils.KeyboardUtils;
import com.zennorel.masterleague.utils.TaskState;
import com.zennorel.masterleague.utils.toast.SpanTextBuilder;
import com.zennorel.masterleague.utils.toast.ToastUtil;
import com.zennorel.masterleague.view.LoadingDialog;

import kr.co.namee.permissiongen.PermissionSuccess;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SendEssayActivity extends BaseActivity {

    @BindView(R.id.iv_finish)
    ImageView ivFinish;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.re_editor)
    RichEditor reEditor;
    @BindView(R.id.tv_text_num)
    TextView tvTextNum;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.tv_title_in_put_memo)
    TextView tvTitleInPutMemo;
    @BindView(R.id.ll_title_layout)
    LinearLayout llTitleLayout;
    @BindView(R.id.checkbox_con_italic)
    CheckBox checkboxConItalic;
    @BindView(R.id.checkbox_con_bold)
    CheckBox checkboxConBold;
    @BindView(R.id.checkbox_title_bold)
    CheckBox checkboxTitleBold;
    @BindView(R.id.checkbox_icon)
    CheckBox checkboxIcon;
    @BindView(R.id.ll_text_icon_layout)
    LinearLayout llTextIconLayout;
    @BindView(R.id.ll_keyboard_layout)
    LinearLayout llKeyboardLayout;
    @BindView(R.id.rl_root_layout)
    RelativeLayout rlRootLayout;
    @BindView(R.id.tv_save)
    TextView tvSave;
    /**
     * Holds the word names from the last fetch; markSensitiveWords removes from it in place every
     * word it fails to find, so after a check it holds only words that occurred.
     */
    private ArrayList sensitiveWords = new ArrayList();
    /**
     * Static, so the count is shared by every instance; fetchSensitiveWords resets it to zero only
     * after reporting a nonzero count.
     */
    private static int sensitiveHitCount;
    static int spanCount = 1;
    /**
     * Multipart upload map; its single key is the form field name the upload endpoint receives.
     */
    private Map<String, File> uploadFiles = new HashMap<>();
    /**
     * Zero means a new article; otherwise it is sent as the id so the server updates that article.
     * It is set from the launch intent, from each successful save and from the tag screen's
     * result.
     */
    private int essayId = 0;
    private AlertDialog draftDialog;
    private String imagePath;
    /**
     * Used only for the runtime camera prompt in initImagePicker, apart from the 10001 and 10002
     * codes used with PermissionGen.
     */
    private static final int CAMERA_REQUEST_CODE = 0;
    private ImagePicker imagePicker; // 图片选择器
    private LoadingDialog loadingDialog3;
    /**
     * The value "EDIT" marks editing an existing article; it is forwarded to the tag screen and
     * makes saves copy fields from articleDetails.
     */
    private String from;
    private Intent intent;
    /**
     * Details from the last loadArticle; saves reuse its cover, tags, topics and flags, and it is
     * passed on to the tag screen.
     */
    private EssayDetailesBean.ArticleDetailsBean articleDetails;
    /**
     * Flipped on every click of the body bold button, whatever the checkbox shows.
     */
    boolean boldEnabled;   //用于header的加粗进行后续判断

    /**
     * Clears paramMap and uploadFiles first so fields from an earlier request are not sent again.
     * On success it inserts the returned picture URL at the editor cursor; a null result only
     * hides the loader.
     */
    private void uploadImage(File index) {
        loadingDialog3.showLoading();
        paramMap.clear();
        uploadFiles.clear();
        uploadFiles.put("multipartFile", index);                                /*上传图片*/
        ProtocolHelp.getInstance(this).protocolHelpFile(paramMap, "/article/uploadPicture", uploadFiles, HeadBean.class, new ProtocolHelp.HttpCallBack() {

            @Override
            public void success(Object result) {
                loadingDialog3.hideLoading();
                HeadBean headBean = (HeadBean) result;
                if (headBean != null) {
                    reEditor.insertImage(headBean.getPictureUrl());
                }
            }

            @Override
            public void fail(String message, int tag) {
                // The loader is hidden on both paths so a failed upload does not leave it on
                // screen.
                loadingDialog3.hideLoading();
                ToastUtil.showInfoToast(message);
            }
        });
    }

    /**
     * Keeps Save and Next in step with both fields. Save needs any title or body text; Next needs
     * body text and a title length from minTitleLength to maxTitleLength. For example, body "abc"
     * with title "Hi" (2) leaves Next off, and "Hello" (5) turns it on.
     */
    private void bindTextWatchers() {
        reEditor.setOnTextChangeListener(new RichEditor.OnTextChangeListener() {
            @Override
            public void onTextChange(final String text) {
                if (!TextUtils.isEmpty(text)) {
                    // This counts characters left after removing tags, e.g. "<b>ab</b>c" counts 3.
                    // Entities such as &nbsp; still count by their full text.
                    int len = stripHtmlTags(text).length();//去掉html标签后字数统计
                    tvTextNum.setVisibility(View.VISIBLE);
                    tvTextNum.setText(len + "字");
                    tvSave.setEnabled(true);
                    String title = etTitle.getText().toString().trim();
                    // Measures the trimmed title, so "  abc  " counts as 3 here.
                    tvNext.setEnabled(!(TextUtils.isEmpty(title) || title.length() < minTitleLength || title.length() > maxTitleLength));//输入小于5个字 大于25个字 标题右上角的下一步变为灰色
                } else {
                    tvTextNum.setVisibility(View.GONE);
                    tvNext.setEnabled(false);
                    // With an empty body, Save depends only on whether the trimmed title has text.
                    tvSave.setEnabled(!TextUtils.isEmpty(etTitle.getText().toString().trim()));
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
                    tvSave.setEnabled(true);

                    // Counts the raw text, including leading and trailing spaces, unlike the
                    // trimmed check in the editor listener.
                    int len = s.length();
                    // The hint is shown only while the length is outside the allowed range.
                    tvTitleInPutMemo.setVisibility(len < minTitleLength || len > maxTitleLength ? View.VISIBLE : View.GONE);
                    // For a 3 character title this builds "minimum 5, 2 still missing", with the
                    // numbers in the red color and the rest in gray.
                    if (len < minTitleLength) {
                        SpanTextBuilder
                                .of("标题最少")
                                .color(getResources().getColor(R.color.home_text_gray))
                                .append(String.valueOf(minTitleLength))
                                .color(getResources().getColor(R.color.essay_red_color))
                                .append("字，您还差")
                                .color(getResources().getColor(R.color.home_text_gray))
                                .append(String.valueOf(minTitleLength - len))
                                .color(getResources().getColor(R.color.essay_red_color))
                                .append("字")
                                .color(getResources().getColor(R.color.home_text_gray))
                                .into(tvTitleInPutMemo);
                    } else if (len > maxTitleLength) {
                        // For a 28 character title this builds "maximum 25, 3 over", colored the
                        // same way.
                        SpanTextBuilder
                                .of("标题最多")
                                .color(getResources().getColor(R.color.home_text_gray))
                                .append(String.valueOf(maxTitleLength))
                                .color(getResources().getColor(R.color.essay_red_color))
                                .append("字，您已超出")
                                .color(getResources().getColor(R.color.home_text_gray))
                                .append(String.valueOf(len - maxTitleLength))
                                .color(getResources().getColor(R.color.essay_red_color))
                                .append("字")
                                .color(getResources().getColor(R.color.home_text_gray))
                                .into(tvTitleInPutMemo);
                    }
                    if (!TextUtils.isEmpty(reEditor.getHtml())) {//标题和内容都不为空，下一步变为蓝色
                        tvNext.setEnabled(!(len < minTitleLength || len > maxTitleLength));//标题输入小于5个字 大于25个字 标题右上角的下一步变为灰色
                    } else {
                        tvNext.setEnabled(false);
                    }
                } else {
                    // An emptied title hides the hint and disables Next; Save then follows whether
                    // the body has HTML.
                    tvTitleInPutMemo.setVisibility(View.GONE);
                    if (!TextUtils.isEmpty(reEditor.getHtml())) {
                        tvSave.setEnabled(true);
                        tvNext.setEnabled(false);
                    } else {
                        tvSave.setEnabled(false);
                        tvNext.setEnabled(false);
                    }
                }
            }
        });
    }

    /**
     * Sets fixed editor size, font, padding and placeholder. The decoration listener mirrors the
     * formatting at the cursor into the toolbar: BOLD and ITALIC drive their checkboxes and H3
     * drives the title button. An empty or null list unchecks all three.
     */
    private void setupEditor() {
        reEditor.setEditorHeight(200);
        reEditor.setEditorFontSize(16);
        reEditor.setEditorFontColor(getResources().getColor(R.color.text_black));
        reEditor.setPadding(14, 14, 14, 14);
        reEditor.setPlaceholder("请输入正文");
        reEditor.setInputEnabled(true);
        reEditor.setOnDecorationChangeListener(new RichEditor.OnDecorationChangeListener() {
            @Override
            public void onDecorationChanged(String text, List<RichEditor.Decoration> types) {
                if (types != null && types.size() > 0) {
                    checkboxConBold.setChecked(types.contains(RichEditor.Decoration.BOLD));
                    checkboxConItalic.setChecked(types.contains(RichEditor.Decoration.ITALIC));
                    checkboxTitleBold.setChecked(types.contains(RichEditor.Decoration.H3));
                } else {
                    checkboxTitleBold.setChecked(false);
                    checkboxConItalic.setChecked(false);
                    checkboxConBold.setChecked(false);
                }
            }
        });
    }

    /**
     * Also registers the keyboard listener, which shows the formatting toolbar only while the soft
     * keyboard is up. On API 23 and later it asks for the camera permission at once if it is
     * missing. The picker callback resolves the returned Uri to a path, saves it as a PNG through
     * CommonUtils, resets the toolbar and uploads the file.
     */
    private void initImagePicker() {

        KeyboardUtils.addKeyboardListener(this, new KeyboardUtils.KeyboardListener() {
            @Override
            public void onKeyboardShown(int height) {
                llTextIconLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onKeyboardHidden(int height) {
                llTextIconLayout.setVisibility(View.GONE);
            }
        });
        boolean hasCameraPermission = getPackageManager().checkPermission(Manifest.permission.CAMERA, getPackageName()) == PackageManager.PERMISSION_GRANTED;
        // 针对高于6.0需要动态获取相机权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !hasCameraPermission) {
            requestCameraPermission();
        }
        imagePicker = new ImagePicker(this, new ImagePicker.PhotoCaptureCallback() {
            @Override
            public void onPhotoCaptured(File photoFile, Uri uri) {
                imagePath = ImageUrlUtils.getPathFromUri(SendEssayActivity.this, uri);

                // Unchecks the three formatting toggles before the image is uploaded and inserted.
                checkboxConBold.setChecked(false);
                checkboxConItalic.setChecked(false);
                checkboxTitleBold.setChecked(false);
                uploadImage((CommonUtils.saveBitmapAsPng(imagePath)));
            }
        }, false);

    }


    private void requestCameraPermission() {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, CAMERA_REQUEST_CODE);
    }

    /**
     * PermissionGen calls this when the storage request 10002 made by the image button is granted.
     */
    @PermissionSuccess(requestCode = 10002)
    private void openGallery() {
        imagePicker.openGallery();
    }

    /**
     * PermissionGen calls this when request 10001 is denied; it points the user to the app
     * settings page.
     */
    @kr.co.namee.permissiongen.PermissionFail(requestCode = 10001)
    private void onCameraPermissionDenied() {
        showPermissionSettingsDialog();
    }

    @kr.co.namee.permissiongen.PermissionFail(requestCode = 10002)
    private void onStoragePermissionDenied() {
        showPermissionSettingsDialog();
    }

    /**
     * PermissionGen calls this when request 10001 is granted.
     */
    @PermissionSuccess(requestCode = 10001)
    private void openCamera() {
        imagePicker.openCamera();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_send_essay;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener2() {
    }

    /**
     * The loading dialog is created first because loadArticle and uploads use it. The EventBus
     * registration here is undone in onDestroy. The article is fetched last, only when editing or
     * given a nonzero id, so the watchers bound just before it react to the filled text.
     */
    @Override
    protected void initView() {
        loadingDialog3 = new LoadingDialog(SendEssayActivity.this);
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
        intent = getIntent();
        from = intent.getStringExtra("FROM");
        essayId = intent.getIntExtra("EssayID", 0);
        initImagePicker();

        bindTextWatchers();
        setupEditor();
        if ("EDIT".equals(from) || essayId != 0) {
            loadArticle(true);
        }
    }

    /**
     * Each call finds the earliest occurrence of any remaining word and appends the text before
     * it. It then appends the match inside a non-editable red span plus an empty span, and
     * recurses on the rest. Words missing from the current text are dropped from the list, since a
     * suffix cannot contain them. On a tie the word later in the list wins, because the loop runs
     * backwards and only a strictly smaller index replaces. Example: "abXcd" with ["X","cd"] gives
     * "ab", span "X", then span "cd", with two hits and an empty list.
     */
    public StringBuffer markSensitiveWords(String content, List<String> sensitiveWords, StringBuffer stringToSearch) {
        // A start position equal to the length means no word has been found yet.
        int nearestIndex = content.length(); // 初始化最近敏感词的下标为最后一个字符之后
        String nearestSensitiveWord = "";
        // 遍历所有敏感词，找出离当前开头最近的敏感词
        for (int i = sensitiveWords.size() - 1; i >= 0; i--) {
            String sensitiveWord = sensitiveWords.get(i);
            int index = content.indexOf(sensitiveWord);

            if (index == -1) {
                sensitiveWords.remove(i); // 如果在content中找不到该敏感词，则删除列表中的该敏感词
                continue;
            }

            if (index < nearestIndex) {
                nearestIndex = index;
                nearestSensitiveWord = sensitiveWord;
            }
        }

        if (nearestIndex == content.length()) {
            stringToSearch.append(content); // 如果没有敏感词，将整个字符串添加到输出中
        } else {
            // One hit is counted per highlighted occurrence, not per distinct word.
            sensitiveHitCount++;
            stringToSearch.append(content.substring(0, nearestIndex)); // 将当前开头到最近敏感词的部分添加到输出中
            stringToSearch.append("<span style=\"width:100%;overflow: hidden;position:relative;background-color:#FD6B6B; border-radius:4px;color:#FFFFFF;\"  contenteditable=\"false\">" + content.substring(nearestIndex, nearestIndex + nearestSensitiveWord.length()) + "</span><span></span>"); // 将敏感词添加到输出中
            spanCount++;
            markSensitiveWords(content.substring(nearestIndex + nearestSensitiveWord.length(), content.length()), sensitiveWords, stringToSearch); // 递归处理剩余部分
        }
        return stringToSearch;
    }

    /**
     * Replaced with null in onPause and recreated in onResume, so the auto save timer lives only
     * while the screen is resumed.
     */
    private Handler autoSaveHandler = new Handler();

    /**
     * Fetches the article by essayId, always storing its details. isFill true also writes title
     * and body into the form. The tag screen's return passes false, which refreshes the details
     * without overwriting what the user typed.
     */
    public void loadArticle(boolean isFill) {

        loadingDialog3.showLoading();
        paramMap.clear();
        paramMap.put("aid", Integer.toString(essayId));
        paramMap.put("taskStatus", Integer.toString(0));
        paramMap.put("requestSource", "copy");

        ProtocolHelp.getInstance(this).protocolHelp(paramMap, "/article/getArticleById", ProtocolManager.HttpMethod.GET, EssayDetailesBean.class, new ProtocolHelp.HttpCallBack() {

            @Override
            public void success(Object result) {
                loadingDialog3.hideLoading();
                EssayDetailesBean essayDetailesBean = (EssayDetailesBean) result;
                if (essayDetailesBean != null) {
                    articleDetails = essayDetailesBean.getArticleDetails();
                    if (articleDetails != null) {
                        if (isFill) {
                            etTitle.setText(articleDetails.getTitle());
                            // Stored content goes through RichTextConverter.toHtml before the
                            // editor receives it.
                            reEditor.setHtml(RichTextConverter.toHtml(articleDetails.getArticleContent()));
                            // After filling: with both fields present, Next follows the title
                            // length and Save is on. With both empty, both buttons are off. With
                            // only one present, Save is on.
                            if (!(TextUtils.isEmpty(etTitle.getText().toString()) || TextUtils.isEmpty(reEditor.getHtml()))) {
                                int titleLen = etTitle.getText().length();
                                tvNext.setEnabled(!(titleLen < minTitleLength || titleLen > maxTitleLength));
                                tvSave.setEnabled(true);
                            } else if (TextUtils.isEmpty(etTitle.getText().toString()) && TextUtils.isEmpty(reEditor.getHtml())) {
                                tvNext.setEnabled(false);
                                tvSave.setEnabled(false);
                            } else {
                                if (!TextUtils.isEmpty(reEditor.getHtml())) {
                                    tvSave.setEnabled(true);
                                } else {
                                    tvSave.setEnabled(true);
                                }

                            }
                        }
                    }
                }

            }

            @Override
            public void fail(String message, int tag) {
                loadingDialog3.hideLoading();
                ToastUtil.showInfoToast(message);
            }
        });
    }

    /**
     * Handles Next. It replaces the local list with the server's word names, unless the response
     * has no data, in which case the previous list is reused. It then marks the current editor
     * HTML and writes the marked HTML back, so any hits show as highlights. With hits it reports
     * the count; otherwise it opens the tag screen for result 1000 with the title, cleaned HTML,
     * id and, when editing, the loaded details.
     */
    public void fetchSensitiveWords() {
        loadingDialog3.showLoading();
        paramMap.clear();
        ProtocolHelp.getInstance(this).protocolHelp(paramMap, "/CpSensitiveWord/listCpSensitiveWord", ProtocolManager.HttpMethod.POST, SensitiveWordsBean.class, new ProtocolHelp.HttpCallBack() {

            @Override
            public void success(Object result) {
                loadingDialog3.hideLoading();
                SensitiveWordsBean sensitiveWordsBean = (SensitiveWordsBean) result;
                if (sensitiveWordsBean != null) {
                    List<SensitiveWordsBean.DataBean> data = sensitiveWordsBean.getData();
                    if (data != null) {
                        if (sensitiveWords.size() > 0) {
                            sensitiveWords.clear();
                        }
                        for (SensitiveWordsBean.DataBean dataBean : data) {
                            sensitiveWords.add(dataBean.getName());
                        }
                    }
                    StringBuffer sensitiveContent = markSensitiveWords(reEditor.getHtml(), sensitiveWords, new StringBuffer(""));

                    reEditor.setHtml(sensitiveContent.toString());
                    // The counter is reset only here, after a nonzero count has been shown; on the
                    // zero path it is already zero.
                    if (sensitiveHitCount != 0) {
                        ToastUtil.showInfoToast("检测到" + sensitiveHitCount + "个敏感词\n请先修改再提交");
                        sensitiveHitCount = 0;
                    } else {
                        Intent intent = new Intent(SendEssayActivity.this, SendEssaySelectTagActivity.class);
                        intent.putExtra("title", etTitle.getText().toString().trim());
                        // Removes every copy of that exact img tag from the HTML before it is
                        // handed on, matching what saveEssay sends.
                        intent.putExtra("content", reEditor.getHtml().replaceAll("<img style=\"width: 2rem;\" src=\"file:///android_asset/webview_image_guanbi.png\">", ""));
                        intent.putExtra("EssayID", essayId);
                        if ("EDIT".equals(from)) {
                            intent.putExtra("FROM", "EDIT");
                            intent.putExtra("ARTICLEDETAILS", articleDetails);
                        } else if (essayId != 0) {
                            intent.putExtra("ARTICLEDETAILS", articleDetails);
                        }
                        // Request code 1000 is the one onActivityResult checks for the tag
                        // screen's reply.
                        startActivityForResult(intent, 1000);
                    }

                    reEditor.focusEditor();
                }
            }

            @Override
            public void fail(String msg, int type) {
                loadingDialog3.hideLoading();
                ToastUtil.showInfoToast(msg);
            }
        });
    }

    /**
     * Both bounds are inclusive: a title of 25 characters passes and 26 fails.
     */
    private int maxTitleLength = 25;
    private int minTitleLength = 5;

    /**
     * Removes every run from "<" to the next ">", so "<p>hi<br></p>" becomes "hi".
     */
    public String stripHtmlTags(String html) {//去除标签
        return html.replaceAll("<[^>]*>", "");
    }

    /**
     * Sends the id only when it is nonzero, so a new article is created once and then updated. The
     * task status comes from the global TaskState when it has a task. An empty body is sent as "".
     * isShowDialog controls the loader and toasts, and auto saves pass false so they run silently.
     * isFinishEssay closes the screen only after a successful save, so a failed save leaves it
     * open.
     */
    public void saveEssay(boolean isShowDialog, boolean isFinishEssay) {

        if (isShowDialog) {
            loadingDialog3.showLoadingWithMessage("保存中");
        }
        CreateEssayData createEssayData = new CreateEssayData();
        if (essayId != 0) {
            createEssayData.setId(essayId);
        }
        if (TaskState.hasTask) {
            createEssayData.setTaskStatus(TaskState.taskStatus);
        }
        createEssayData.setTitle(etTitle.getText().toString().trim());

        String html = reEditor.getHtml();
        createEssayData.setContent(!TextUtils.isEmpty(html) ? html.replaceAll("<img style=\"width: 2rem;\" src=\"file:///android_asset/webview_image_guanbi.png\">", "") : "");
        if ("EDIT".equals(from) || essayId != 0) {
            // When editing, the loaded cover, tag ids, original and top flags and topics are
            // copied so saving from this screen keeps them.
            if (articleDetails != null) {
                createEssayData.setIsoriginal(articleDetails.getIsoriginal());
                createEssayData.setIsCoverTop(articleDetails.getIsCoverTop());
                createEssayData.setTagclassifyIds(articleDetails.getEid());
                createEssayData.setFile(articleDetails.getCoverurl());
                createEssayData.setTopicJSONStr(com.alibaba.fastjson.JSON.toJSONString(articleDetails.getTopicStrList()));
            }
        }

        // The bean is serialized to JSON with fastjson and posted as the request body, not as form
        // parameters.
        ProtocolHelp.getInstance(this).protocolHelp(com.alibaba.fastjson.JSON.toJSONString(createEssayData), "/article/saveArticle", ProtocolManager.HttpMethod.POST, SuccessfulBean.class, new ProtocolHelp.HttpCallBack() {

            @Override
            public void success(Object result) {
                SuccessfulBean successfulBean = (SuccessfulBean) result;
                if (isShowDialog) {
                    loadingDialog3.hideLoading();
                    ToastUtil.showSuccessToast(successfulBean.getMessage());
                }
                // Stored even on silent saves, so the next auto save updates the article just
                // created.
                essayId = successfulBean.getId();
                if (isFinishEssay) {
                    finish();
                }

            }

            @Override
            public void fail(String message, int tag) {
                if (isShowDialog) {
                    loadingDialog3.hideLoading();
                    ToastUtil.showFailToast(message);
                }
            }
        });
    }

    /**
     * 跳转到权限设置
     */
    public void showPermissionSettingsDialog() {
        // Explains that camera and storage access must be enabled and offers a button that opens
        // this app's system details page; the negative button only closes the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        AlertDialog alertDialog = builder
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setTitle("权限申请")
                .setMessage("在设置-应用-" + getString(R.string.app_name) + "-权限 中开启相机、存储权限，才能正常使用拍照或图片选择功能")
                .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        Uri uri = Uri.parse("package:" + getPackageName());
                        intent.setData(uri);
                        // Added because the settings screen is started as a separate task from
                        // this activity.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                    }
                })
                .create();
        alertDialog.show();
    }

    /**
     * Hides the keyboard, then shows a full-width dialog anchored to the bottom. The content view
     * is set after show(), and the buttons are looked up on the dialog only after that. It offers
     * three choices: leave without saving, save and leave, or stay.
     */
    public void showSaveDraftDialog() {
        CommonUtils.hideKeyboardIfActive(SendEssayActivity.this);
        draftDialog = new AlertDialog.Builder(SendEssayActivity.this, R.style.Dialog_Transparent_Theme).create();
        draftDialog.show();
        Window window = draftDialog.getWindow();
        window.setContentView(R.layout.layout_save_draft_dialog);
        draftDialog.setCancelable(true);
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
        // Clearing these flags lets the dialog window take focus and work with the soft keyboard.
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

        draftDialog.findViewById(R.id.tv_finish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaves without saving anything typed since the last save.
                finish();
                draftDialog.dismiss();
            }
        });
        draftDialog.findViewById(R.id.tv_save_draft).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                draftDialog.dismiss();
                // The screen closes only once the save succeeds; on failure the user stays with a
                // fail toast.
                saveEssay(true, true);
            }
        });
        draftDialog.findViewById(R.id.tv_cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                draftDialog.dismiss();

            }
        });

    }

    /**
     * Results with no data are ignored. A 6666 result from the tag screen carries the current
     * article id, and details are then reloaded without refilling the form. Every other request
     * code is passed to the image picker for its camera and gallery results.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            switch (requestCode) {
                case 1000:
                    if (resultCode == 6666) {
                        essayId = data.getIntExtra("EssayID", 0);
                        if ("EDIT".equals(from) || essayId != 0) {
                            loadArticle(false);
                        }
                    }
                    break;
                default:
                    imagePicker.handleResult(requestCode, resultCode, data);
                    break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are bound after the superclass onCreate has run.
        ButterKnife.bind(this);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
    }

    /**
     * Receives every posted event and closes this screen when an EventBusMsg from the tag or
     * preview screen is addressed to it.
     */
    @org.greenrobot.eventbus.Subscribe
    public void onEventMainThread(Object event) {
        if (event instanceof EventBusMsg) {
            EventBusMsg message = (EventBusMsg) event;
            if ((message.from.equals("SendEssaySelectTagActivity") || message.from.equals("PreviewEssayActivity")) && message.to.equals("SendEssayActivity")) {
                finish();
            }
        }
    }

    /**
     * If either the trimmed title or the body has content, back shows the draft dialog and
     * consumes the key; otherwise the default back handling runs.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            if (!TextUtils.isEmpty(etTitle.getText().toString().trim()) || !TextUtils.isEmpty(reEditor.getHtml())) {
                showSaveDraftDialog();
                return true;
            } else {
                return super.onKeyDown(keyCode, event);
            }
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Removing all pending callbacks stops the self-rescheduling auto save while the screen is
        // not visible.
        autoSaveHandler.removeCallbacksAndMessages(null);
        autoSaveHandler = null;
    }

    /**
     * Each resume starts a new countdown of 5 * 60 * 1000 = 300000 ms. When it fires it saves
     * silently if the title or body has text, then schedules itself again on the same handler.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (autoSaveHandler == null) {
            autoSaveHandler = new Handler();
        }
        // 创建一个定时任务
        Runnable autoSaveRunnable = new Runnable() {
            @Override
            public void run() {
                if (!(TextUtils.isEmpty(etTitle.getText().toString()) && TextUtils.isEmpty(reEditor.getHtml()))) {
                    saveEssay(false, false);
                }
                autoSaveHandler.postDelayed(this, 5 * 60 * 1000);
            }
        };
        // 启动定时任务
        autoSaveHandler.postDelayed(autoSaveRunnable, 5 * 60 * 1000);
    }

    /**
     * Dispatches toolbar, navigation and save clicks. Checkbox states are already toggled by the
     * click when this runs.
     */
    @OnClick({R.id.iv_finish, R.id.tv_next, R.id.checkbox_con_italic, R.id.checkbox_con_bold, R.id.checkbox_title_bold, R.id.checkbox_icon
            , R.id.iv_content_back, R.id.iv_content_hc, R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.checkbox_con_italic:
                reEditor.setItalic();
                break;
            case R.id.checkbox_con_bold:
                // 记录正文加粗的开关状态，供标题按钮恢复加粗图标
                if (boldEnabled) {
                    boldEnabled = false;
                } else {
                    boldEnabled = true;
                }
                reEditor.setBold();
                break;
            // Sets the body bold checkbox from boldEnabled, then applies heading 3 if the title
            // button is now checked, or calls removeFormat if it is not.
            case R.id.checkbox_title_bold:
                if (boldEnabled) {
                    checkboxConBold.setChecked(true);
                } else {
                    checkboxConBold.setChecked(false);
                }
                if (checkboxTitleBold.isChecked()) {
                    reEditor.setHeading(3);
                } else {
                    reEditor.removeFormat();
                }
                break;
            case R.id.checkbox_icon:
                // Asks PermissionGen for storage access under 10002; a grant opens the gallery
                // through openGallery, and a denial shows the settings dialog.
                kr.co.namee.permissiongen.PermissionGen.needPermission(this, 10002, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE});
                break;
            case R.id.iv_content_back:
                reEditor.undo();
                break;
            case R.id.iv_content_hc:
                reEditor.redo();
                break;
            case R.id.iv_finish:
                // Uses the same rule as the back key: any title or body content brings up the
                // draft dialog instead of closing.
                if (TextUtils.isEmpty(etTitle.getText().toString().trim()) && TextUtils.isEmpty(reEditor.getHtml())) {
                    finish();
                } else {
                    showSaveDraftDialog();
                }
                break;
            case R.id.tv_next:
                // Next always runs the sensitive word check; the tag screen opens only from its
                // success path when nothing matched.
                fetchSensitiveWords();

                break;
            case R.id.tv_save:
                // A manual save shows the loader and result toast but keeps the screen open.
                saveEssay(true, false);
                break;
        }
    }
}
