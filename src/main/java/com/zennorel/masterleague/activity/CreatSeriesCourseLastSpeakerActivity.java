/*
 * Runs the last screen of the series-course creation flow. It shows a one-column list of speaker
 * rows, where tapping a row opens a bottom input dialog, and a three-column image grid filled from
 * the PictureSelector gallery. initView sets up, in order, the title bar, the red-marked upload
 * tip, the speaker list and the image grid. The list selectedMedia is shared by the picker (as its
 * preselection), the grid adapter and onActivityResult. onActivityResult clears and refills that
 * list with each gallery result and pushes it back to the adapter.
 */
package com.zennorel.masterleague.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.zennorel.masterleague.R;
import com.zennorel.masterleague.adapter.BaseListAdapter;
import com.zennorel.masterleague.adapter.CreatSeriesCourseSpeakerAdapter;
import com.zennorel.masterleague.adapter.MediaGridAdapter;
import com.zennorel.masterleague.base.BaseActivity;
import com.zennorel.masterleague.bean.HomeEssayFocusOnBean;
import com.zennorel.masterleague.utils.InputMethodUtils;
import com.zennorel.masterleague.utils.toast.ToastUtil;
import com.zennorel.masterleague.view.TitleBar;
import com.zennorel.masterleague.view.WrapRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements BaseListAdapter.ItemClickListener so that it receives taps and long presses on cells
 * of the image grid.
 */
public class CreatSeriesCourseLastSpeakerActivity extends BaseActivity implements BaseListAdapter.ItemClickListener {


    @BindView(R.id.title)
    TitleBar title;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.wrv_speaker_list)
    WrapRecyclerView wrvSpeakerList;
    @BindView(R.id.wrv_list)
    WrapRecyclerView wrvList;
    @BindView(R.id.tv_image_ex)
    TextView tvImageEx;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.iv_ex)
    ImageView ivEx;

    private CreatSeriesCourseSpeakerAdapter speakerAdapter;
    /**
     * Holds the most recently opened speaker-name dialog. Each call to showSpeakerNameDialog
     * replaces it, and the dismiss handlers read this field.
     */
    private AlertDialog dialog;

    //图片选择方法
    private int maxSelectNum = 9;
    /**
     * Grid adapter. It is given selectedMedia at setup and again after every picker result.
     */
    private MediaGridAdapter mediaAdapter;
    /**
     * Created once and only cleared and refilled, never reassigned here. This keeps the reference
     * given to the adapter and to the picker pointing at the current selection.
     */
    private List<LocalMedia> selectedMedia = new ArrayList<>();
    /**
     * The last list returned by the gallery picker. It stays null until the first successful pick.
     */
    private List<LocalMedia> mediaResult;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_creat_series_course_last_speaker;
    }

    @Override
    protected void initData() {
    }

    /**
     * Colours the characters from index 50 up to 57 (end exclusive) in red. If the tip text is
     * changed, these offsets must be checked, because setSpan throws when the end is past the
     * string length.
     */
    private void showUploadTip() {
        SpannableStringBuilder spannable = new SpannableStringBuilder("为了平台更好的推荐您的文章，请勿上传白底、K线图及品质感较低的图片，推荐png、jpg、gif格式，800*320像素");
        spannable.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.red_color)), 50, 57, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        tvImageEx.setText(spannable);
    }

    /**
     * The order matters only so that the tip text is set before initMediaGrid, whose clear
     * callback may show tvImageEx.
     */
    @Override
    protected void initView() {

        //初始化标题样式
        initTitleBar();

        //设置注意事项
        showUploadTip();

        //发言人
        initSpeakerList();

        //图片展示
        initMediaGrid();
    }

    /**
     * Forwards the tapped row position from the speaker adapter to the name dialog.
     */
    private CreatSeriesCourseSpeakerAdapter.OnSpeakerClickListener speakerItemListener = new CreatSeriesCourseSpeakerAdapter.OnSpeakerClickListener() {
        @Override
        public void onSpeakerClick(int position) {

            showSpeakerNameDialog(position);
        }
    };

    /**
     * A GridLayoutManager with one span lays the rows out as a single vertical column. Three
     * default-constructed beans give exactly three rows.
     */
    private void initSpeakerList() {
        speakerAdapter = new CreatSeriesCourseSpeakerAdapter(this, speakerItemListener);
        wrvSpeakerList.setLayoutManager(new GridLayoutManager(this, 1));
        wrvSpeakerList.setAdapter(speakerAdapter);
        ArrayList<HomeEssayFocusOnBean> list = new ArrayList<>();
        HomeEssayFocusOnBean bean = new HomeEssayFocusOnBean();
        HomeEssayFocusOnBean bean1 = new HomeEssayFocusOnBean();
        HomeEssayFocusOnBean bean2 = new HomeEssayFocusOnBean();
        list.add(bean);
        list.add(bean1);
        list.add(bean2);
        speakerAdapter.replaceItems(list);
    }

    //舞台名设置
    public void showSpeakerNameDialog(int position) {

        // show() runs before setContentView so the custom layout replaces the alert layout that
        // show installs. The window is not set up with that layout until after this call.
        dialog = new AlertDialog.Builder(this, R.style.Dialog_Transparent_Theme).create();
        dialog.show();
        dialog.getWindow().setContentView(R.layout.dialog_input_speaker_name);
        // Back and outside taps do not close the dialog; only iv_back and iv_duihao dismiss it.
        dialog.setCancelable(false);
        Window mWindow = dialog.getWindow();
        // Anchors the dialog to the bottom edge at full screen width and only as tall as its
        // content.
        mWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams mParams = mWindow.getAttributes();
        mParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        mParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        mWindow.setAttributes(mParams);
        // Clearing these flags lets the EditText in the custom layout take focus and receive
        // keyboard input inside the dialog window.
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        // ADJUST_RESIZE lifts the bottom-anchored dialog above the keyboard, and STATE_VISIBLE
        // asks for the keyboard on open.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        //弹起软键盘
        EditText et = dialog.findViewById(R.id.et_name);
        // Views are looked up only now, because before setContentView the dialog does not contain
        // them.
        ImageView imgClear = dialog.findViewById(R.id.iv_clear);

        InputMethodUtils.showSoftInput(et, CreatSeriesCourseLastSpeakerActivity.this);
        et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon shows only while the field has text. INVISIBLE rather than GONE
                // keeps its space, so the row does not shift as the user types.
                if (!TextUtils.isEmpty(s)) {
                    imgClear.setVisibility(View.VISIBLE);
                } else {
                    imgClear.setVisibility(View.INVISIBLE);
                }
            }
        });
        // Hides the keyboard before dismissing so it does not stay open over the activity.
        dialog.findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodUtils.hideSoftInput(et, getBaseContext());
                dialog.dismiss();
            }
        });

        // Closes the dialog in the same way as iv_back.
        dialog.findViewById(R.id.iv_duihao).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodUtils.hideSoftInput(et, getBaseContext());
                dialog.dismiss();
            }
        });

        imgClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Emptying the text triggers afterTextChanged, which hides the clear icon again.
                et.setText("");
            }
        });
    }


    /**
     * Opens the image-only gallery in multiple mode, limited to maxSelectNum (9) and needing at
     * least one pick, with no camera, crop or compression. It passes selectedMedia so that earlier
     * picks appear already selected. The result returns to onActivityResult with CHOOSE_REQUEST.
     */
    private MediaGridAdapter.AddClickListener pickerListener = new MediaGridAdapter.AddClickListener() {
        @Override
        public void onAddClick() {

            PictureSelector.create(CreatSeriesCourseLastSpeakerActivity.this)
                    .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                    .maxSelectNum(maxSelectNum)// 最大图片选择数量 int
                    .minSelectNum(1)// 最小选择数量 int
                    .imageSpanCount(3)// 每行显示个数 int
                    .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选 PictureConfig.MULTIPLE : PictureConfig.SINGLE
                    .previewVideo(true)// 是否可预览视频 true or false
                    .isCamera(false)// 是否显示拍照按钮 true or false
                    .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                    .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                    .withAspectRatio(1, 1)// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                    .rotateEnabled(false)// 裁剪是否可旋转图片 true or false
                    .enableCrop(false)// 是否裁剪 true or false
                    .compress(false)// 是否压缩 true or false
                    .selectionMedia(selectedMedia)// 是否传入已选图片 List<LocalMedia> list
                    .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code

        }
    };


    /**
     * Called by the grid adapter when its list is cleared. It brings the upload tip back, since no
     * image is shown any more.
     */
    private MediaGridAdapter.ClearCallback listChangeListener = new MediaGridAdapter.ClearCallback() {


        @Override
        public void onClear() {

            tvImageEx.setVisibility(View.VISIBLE);

        }
    };

    /**
     * The same selectedMedia list goes to both replaceItems and setMediaList. setMaxCount passes
     * the 9-image limit, the same cap the picker uses.
     */
    private void initMediaGrid() {

        mediaAdapter = new MediaGridAdapter(this, pickerListener, listChangeListener);
        wrvList.setLayoutManager(new GridLayoutManager(this, 3));
        mediaAdapter.replaceItems(selectedMedia);
        mediaAdapter.setMediaList(selectedMedia);
        mediaAdapter.setMaxCount(maxSelectNum);
        wrvList.setAdapter(mediaAdapter);
        mediaAdapter.setItemClickListener(this);

    }

    /**
     * The left text finishes this screen, and the right text is labelled for publishing.
     */
    private void initTitleBar() {

        title.setCenterTitle("创建系列课程");
        title.setTxtLeftIcon(R.mipmap.back);
        title.setLeftTxtListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finish();
            }
        });
        title.setRightTitle("发布");
        title.setRightTxtListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        // Explicitly enables the right title text so it can be tapped.
        title.getmTvRight().setEnabled(true);
    }

    @Override
    protected void initListener2() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only a confirmed return from the picker. A cancelled pick leaves the current
        // selection and tip unchanged.
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            mediaResult = PictureSelector.obtainMultipleResult(data);
            // Clear-then-addAll replaces the selection rather than appending, because the picker
            // was handed the earlier picks. For example, with 2 images held and a result of 3, the
            // list ends with 3, not 5.
            if (selectedMedia != null) {
                selectedMedia.clear();
            }
            selectedMedia.addAll(mediaResult);

            // The tip is hidden while at least one image is selected and shown again for an empty
            // result.
            if (mediaResult.size() > 0) {
                tvImageEx.setVisibility(View.GONE);
            } else {
                tvImageEx.setVisibility(View.VISIBLE);
            }

            // Passes the refilled list back and redraws the whole grid.
            mediaAdapter.setMediaList(selectedMedia);
            mediaAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * position indexes selectedMedia directly. The size check avoids get on an empty list.
     */
    @Override
    public void onItemClick(View view, int position) {
        if (selectedMedia.size() > 0) {
            LocalMedia media = selectedMedia.get(position);
        }
    }

    @Override
    public boolean onItemLongClick(int position) {
        return false;
    }

    /**
     * Of the four bound clicks, only tv_title does anything: it shows a toast saying the title
     * cannot be edited.
     */
    @OnClick({R.id.tv_title, R.id.tv_image_ex, R.id.tv_save, R.id.iv_ex})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_title:
                ToastUtil.showInfoToast("标题部分不能编辑");
                break;
            case R.id.tv_image_ex:
                break;
            case R.id.tv_save:
                break;
            case R.id.iv_ex:
                break;
        }
    }
}
