/*
 * Second step of building a single course: it shows an upload hint with its size figures in red, a
 * one-column list seeded with three blank speaker entries, and a three-column image grid fed from
 * mediaList. The grid's add cell opens PictureSelector under request code 188. onActivityResult
 * swaps the picks into mediaList, hides the hint when there are any and refreshes the adapter,
 * while the adapter's clear callback shows the hint again. Tapping iv_ex opens a bottom dialog for
 * a speaker name.
 */
package com.zennorel.masterleague.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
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
import com.zennorel.masterleague.adapter.MediaGridAdapter;
import com.zennorel.masterleague.adapter.SingleCourseSpeakerAdapter;
import com.zennorel.masterleague.base.BaseActivity;
import com.zennorel.masterleague.bean.HomeEssayFocusOnBean;
import com.zennorel.masterleague.utils.InputMethodUtils;
import com.zennorel.masterleague.utils.toast.ToastUtil;
import com.zennorel.masterleague.view.TitleBar;
import com.zennorel.masterleague.view.WrapRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the adapter's item callbacks so that initImageList can register this activity on the
 * image grid with setItemClickListener(this).
 */
public class CreatSingleCourseNextActivity extends BaseActivity implements BaseListAdapter.ItemClickListener {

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
    private SingleCourseSpeakerAdapter speakerAdapter;
    /**
     * Reassigned on every showSpeakerNameDialog call, so it always refers to the most recently
     * built dialog.
     */
    private AlertDialog speakerNameDialog;


    private void showUploadTip() {
        // The span offsets are char indices into this exact literal: index 50 is the first '8' and
        // the exclusive end 57 is the '像' after '320', so only '800*320' turns red. Editing the
        // text without recounting shifts the highlight, and an end past the text length makes
        // setSpan throw IndexOutOfBoundsException.
        SpannableStringBuilder builder = new SpannableStringBuilder("为了平台更好的推荐您的文章，请勿上传白底、K线图及品质感较低的图片，推荐png、jpg、gif格式，800*320像素");
        ForegroundColorSpan redSpan = new ForegroundColorSpan(getResources().getColor(R.color.red_color));
        builder.setSpan(redSpan, 50, 57, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvImageEx.setText(builder);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_creat_single_course_next;
    }

    @Override
    protected void initListener2() {

    }


    private void initSpeakerList() {

        speakerAdapter = new SingleCourseSpeakerAdapter(this);
        wrvSpeakerList.setLayoutManager(new GridLayoutManager(this, 1));
        wrvSpeakerList.setAdapter(speakerAdapter);

        // A one-span grid lays rows out as a single column, and three default-constructed beans
        // give it three rows before any speaker data exists.
        ArrayList<HomeEssayFocusOnBean> speakerBeans = new ArrayList<>();
        HomeEssayFocusOnBean speakerBean = new HomeEssayFocusOnBean();
        HomeEssayFocusOnBean speakerBean2= new HomeEssayFocusOnBean();
        HomeEssayFocusOnBean speakerBean3 = new HomeEssayFocusOnBean();

        speakerBeans.add(speakerBean);
        speakerBeans.add(speakerBean2);
        speakerBeans.add(speakerBean3);


        speakerAdapter.replaceItems(speakerBeans);

    }

    private void initTitleBar() {
        title.setCenterTitle("创建单节课程");
        title.setTxtLeftIcon(R.mipmap.back);
        title.setLeftTxtListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                finish();
            }
        });
        title.setRightTitle("发布");
        title.setRightTxtListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {

            }
        });
        title.getmTvRight().setEnabled(true);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // Each step touches @BindView fields, so binding must be done first. The two listener
        // fields that initImageList uses are field initializers, so they are already set before
        // any method runs.
        initTitleBar();
        showUploadTip();
        initSpeakerList();
        initImageList();

    }



    private MediaGridAdapter imageAdapter;

    /**
     * Passed both to the picker as maxSelectNum and to the adapter as setMaxCount, so the two
     * limits stay equal; change it here only.
     */
    private int maxSelectNum = 9;
    /**
     * The one list behind the grid: it is given to the adapter in initImageList, passed to the
     * picker as the preselection, and cleared and refilled in place by onActivityResult, which
     * then hands it to setMediaList again.
     */
    private List<LocalMedia> mediaList = new ArrayList<LocalMedia>();
    private List<LocalMedia> selectedMedia;
    /**
     * Picks images only, in multi-select mode, from 1 to maxSelectNum, with camera, crop, rotate
     * and compression off. selectionMedia(mediaList) marks the current picks as already chosen,
     * and 188 must match the case in onActivityResult or the result is ignored.
     */
    private MediaGridAdapter.AddClickListener galleryClickListener = new MediaGridAdapter.AddClickListener() {
        @Override
        public void onAddClick() {
            PictureSelector.create(CreatSingleCourseNextActivity.this)
                    .openGallery(PictureMimeType.ofImage())
                    .maxSelectNum(maxSelectNum)
                    .minSelectNum(1)
                    .imageSpanCount(3)
                    .selectionMode(PictureConfig.MULTIPLE)
                    .previewVideo(true)
                    .isCamera(false)
                    .isZoomAnim(true)
                    .glideOverride(160, 160)
                    .withAspectRatio(1, 1)
                    .rotateEnabled(false)
                    .enableCrop(false)
                    .compress(false)
                    .selectionMedia(mediaList)
                    .forResult(188);
        }
    };

    private void initImageList() {
        imageAdapter = new MediaGridAdapter(this,galleryClickListener,tipVisibleListener);
        wrvList.setLayoutManager(new GridLayoutManager(this, 3));
        imageAdapter.replaceItems(mediaList);
        imageAdapter.setMediaList(mediaList);
        imageAdapter.setMaxCount(maxSelectNum);
        wrvList.setAdapter(imageAdapter);
        imageAdapter.setItemClickListener(this);

    }

    /**
     * Runs when MediaGridAdapter calls onClear and brings the upload hint back, the reverse of
     * onActivityResult hiding it once images are picked.
     */
    private MediaGridAdapter.ClearCallback tipVisibleListener = new MediaGridAdapter.ClearCallback() {
        @Override
        public void onClear() {
            tvImageEx.setVisibility(View.VISIBLE);
        }
    };

    /**
     * The dialog is not cancelable, so back presses and outside taps leave it open and only
     * iv_back or iv_duihao close it. Clearing the two focus flags lets the EditText take focus and
     * use the keyboard, and ADJUST_RESIZE keeps the bottom-anchored dialog above the keyboard.
     */
    public void showSpeakerNameDialog() {
        speakerNameDialog = new AlertDialog.Builder(this,
                R.style.Dialog_Transparent_Theme).create();
        speakerNameDialog.show();// 在show方法之後调用
        speakerNameDialog.getWindow()
                .setContentView(R.layout.dialog_input_speaker_name);// 设置布局文件
        speakerNameDialog.setCancelable(false);// 為确认对话框
        Window window = speakerNameDialog.getWindow();
        window.setGravity(Gravity.BOTTOM); // 底部显示
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        speakerNameDialog.getWindow().clearFlags(
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                        | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        speakerNameDialog.getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
                        | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        // These lookups only work after the setContentView above; a missing id yields null and the
        // following setOnClickListener throws NullPointerException.
        EditText editText = (EditText) speakerNameDialog.findViewById(R.id.et_name);
        //在布局加载完毕后显示键盘
        InputMethodUtils.showSoftInput(editText, this);

        View back = speakerNameDialog
                .findViewById(R.id.iv_back);
        back.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // Both close buttons hide the keyboard while editText is still in a live window,
                // then dismiss.
                InputMethodUtils.hideSoftInput(editText, getBaseContext());
                speakerNameDialog.dismiss();
            }
        });

        View ok = speakerNameDialog
                .findViewById(R.id.iv_duihao);
        ok.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                InputMethodUtils.hideSoftInput(editText, getBaseContext());
                speakerNameDialog.dismiss();
            }
        });

        View clear = speakerNameDialog.findViewById(R.id.iv_clear);
        clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                editText.setText("");
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled, so backing out of the picker leaves mediaList and the hint as
        // they were.
        if (resultCode == RESULT_OK) {

            switch (requestCode) {
                case 188:
                    selectedMedia = PictureSelector.obtainMultipleResult(data);

                    if (mediaList != null) {
                        // Refilling in place keeps the same list object the adapter and picker
                        // were given. Example: with 3 images shown, reopening the picker,
                        // unticking one and confirming leaves the other 2 here and the hint
                        // hidden.
                        mediaList.clear();
                    }
                    mediaList.addAll(selectedMedia);

                    if (selectedMedia.size()>0) {
                        tvImageEx.setVisibility(View.GONE);
                    } else {
                        tvImageEx.setVisibility(View.VISIBLE);
                    }


                    imageAdapter.setMediaList(mediaList);
                    imageAdapter.notifyDataSetChanged();
                    break;
                default:
                    break;
            }
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding runs after super.onCreate returns, so every @BindView field is null until then.
        ButterKnife.bind(this);
    }

    @Override
    public void onItemClick(View itemView, int position) {
        // position is used directly as an index into mediaList, which assumes the adapter's
        // positions follow that list's order; the size check skips an empty list.
        if (mediaList.size() > 0) {
            LocalMedia media = mediaList.get(position);

        }
    }

    @Override
    public boolean onItemLongClick(int position) {
        return false;
    }


    /**
     * Click handler for the four ids in the annotation: iv_ex opens the speaker-name dialog, and
     * tv_title shows a toast saying the title part cannot be edited.
     */
    @OnClick({R.id.tv_image_ex, R.id.tv_save, R.id.iv_ex, R.id.tv_title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_ex:
                showSpeakerNameDialog();
                break;
            case R.id.tv_title:
                ToastUtil.showInfoToast("标题部分不能编辑");
                break;
            case R.id.tv_save:

                break;
        }
    }
}
