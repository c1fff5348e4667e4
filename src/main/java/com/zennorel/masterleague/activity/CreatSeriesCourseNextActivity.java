/*
 * Runs the middle step of the series-course flow. It shows a fixed two-row chapter list, a
 * three-column video grid capped at one video chosen through PictureSelector, and a full-screen
 * class-selection dialog opened from tv_select_keshi. The title bar's right text opens
 * CreatSeriesCourseLastSpeakerActivity. Picked videos collect in selectedVideos, which is handed
 * to the grid adapter at setup and again after each picker result.
 */
package com.zennorel.masterleague.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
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
import com.zennorel.masterleague.adapter.CreatSeriesCourseChapterAdapter;
import com.zennorel.masterleague.adapter.FilterVideoAdapter;
import com.zennorel.masterleague.adapter.SelectClassAdapter;
import com.zennorel.masterleague.base.BaseActivity;
import com.zennorel.masterleague.bean.HomeEssayFocusOnBean;
import com.zennorel.masterleague.utils.toast.SpanTextBuilder;
import com.zennorel.masterleague.utils.toast.ToastUtil;
import com.zennorel.masterleague.view.TitleBar;
import com.zennorel.masterleague.view.WrapRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements BaseListAdapter.ItemClickListener to receive taps on cells of the video grid.
 */
public class CreatSeriesCourseNextActivity extends BaseActivity implements BaseListAdapter.ItemClickListener {


    @BindView(R.id.title)
    TitleBar title;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_select_keshi)
    TextView tvSelectKeshi;
    @BindView(R.id.wrv_chapter_list)
    WrapRecyclerView wrvChapterList;
    @BindView(R.id.wrv_list)
    WrapRecyclerView wrvList;
    @BindView(R.id.tv_video_ex)
    TextView tvVideoEx;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.scrollview)
    ScrollView scrollview;
    @BindView(R.id.iv_ex)
    ImageView ivEx;
    private CreatSeriesCourseChapterAdapter chapterAdapter;
    private FilterVideoAdapter videoAdapter;
    private List<LocalMedia> selectedMediaList;
    /**
     * Limit of one, shared by the picker call and the grid adapter's setMaxCount.
     */
    private int maxSelectNum = 1;
    /**
     * Created once and appended to by onActivityResult. It is never cleared here.
     */
    private List<LocalMedia> selectedVideos = new ArrayList<>();
    /**
     * Rebuilt on every tap of the right title text.
     */
    private Intent nextIntent;
    /**
     * Holds the class-selection dialog last opened. The ll_layout handler dismisses whatever this
     * field refers to.
     */
    private AlertDialog dialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_creat_series_course_next;
    }

    @Override
    protected void initData() {

    }

    /**
     * One span makes a single vertical column, and two default-constructed beans produce two
     * chapter rows.
     */
    private void initChapterList() {

        chapterAdapter = new CreatSeriesCourseChapterAdapter(this);
        wrvChapterList.setLayoutManager(new GridLayoutManager(this, 1));
        wrvChapterList.setAdapter(chapterAdapter);
        ArrayList<HomeEssayFocusOnBean> list = new ArrayList<>();
        HomeEssayFocusOnBean bean = new HomeEssayFocusOnBean();
        HomeEssayFocusOnBean bean1 = new HomeEssayFocusOnBean();
        list.add(bean);
        list.add(bean1);
        chapterAdapter.replaceItems(list);
    }

    /**
     * Left text finishes this screen and right text moves forward, then the video-format tip is
     * written into tvVideoEx.
     */
    private void initTitleAndTip() {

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

                // Starts the next screen with no extras and does not finish this one, so Back
                // returns here.
                nextIntent = new Intent(CreatSeriesCourseNextActivity.this, CreatSeriesCourseLastSpeakerActivity.class);
                startActivity(nextIntent);

            }
        });
        // Explicitly enables the right title text so the forward tap works.
        title.getmTvRight().setEnabled(true);

        // Builds the tip from three appended pieces, with a colour set after the second, and
        // writes the result into tvVideoEx.
        SpanTextBuilder.from("")
                .append("目前平台支持上传的视频格式仅为")
                .append("*.MP4").setColor(getResources().getColor(R.color.login_text_blue))
                .append("为了避免因格式不支持而无法上传，请上传MP4格式")
                .into(tvVideoEx);

    }

    /**
     * Opens the gallery for videos only in single mode, four per row, limited to maxSelectNum (1).
     * No preselected list is passed, so each pick starts empty. The result returns to
     * onActivityResult with CHOOSE_REQUEST.
     */
    private FilterVideoAdapter.ItemAddListener pickerListener = new FilterVideoAdapter.ItemAddListener() {
        @Override
        public void onAdd() {//视频选择

            PictureSelector.create(CreatSeriesCourseNextActivity.this)
                    .openGallery(PictureMimeType.ofVideo())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                    .maxSelectNum(maxSelectNum)// 最大图片选择数量 int
                    .minSelectNum(1)// 最小选择数量 int
                    .imageSpanCount(4)// 每行显示个数 int
                    .selectionMode(PictureConfig.SINGLE)// 多选 or 单选 PictureConfig.MULTIPLE : PictureConfig.SINGLE
                    .previewVideo(true)// 是否可预览视频 true or false
                    .isCamera(false)// 是否显示拍照按钮 true or false
                    .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                    .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                    .withAspectRatio(1, 1)// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                    .rotateEnabled(false)// 裁剪是否可旋转图片 true or false
                    .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
        }
    };

    /**
     * selectedVideos goes to both replaceItems and setData, and setMaxCount gives the grid the
     * same one-video cap as the picker.
     */
    private void initVideoList() {
        videoAdapter = new FilterVideoAdapter(this, pickerListener);
        wrvList.setLayoutManager(new GridLayoutManager(this, 3));
        videoAdapter.replaceItems(selectedVideos);
        videoAdapter.setData(selectedVideos);
        videoAdapter.setMaxCount(maxSelectNum);
        wrvList.setAdapter(videoAdapter);
        videoAdapter.setItemClickListener(this);
    }

    /**
     * Order: the title bar and tip first, then the chapter rows, then the video grid.
     */
    @Override
    protected void initView() {

        //title和提示
        initTitleAndTip();

        //课时章节列表
        initChapterList();

        //视频添加列表
        initVideoList();


    }

    /**
     * Opens a cancelable, full-width and full-height dialog anchored right, showing a selectable
     * class list.
     */
    public void showClassSelectDialog() {

        dialog = new AlertDialog.Builder(this, R.style.Dialog_Transparent_Theme).create();
        dialog.show();
        // Set after show() so the custom layout replaces the default alert layout.
        dialog.getWindow().setContentView(R.layout.dialog_select_class);
        dialog.setCancelable(true);

        Window mWindow = dialog.getWindow();
        mWindow.setGravity(Gravity.RIGHT | Gravity.CENTER_HORIZONTAL);
        WindowManager.LayoutParams mParams = mWindow.getAttributes();
        mParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        mParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        mWindow.setAttributes(mParams);

        // Clearing these flags lets the search field in the dialog take focus and keyboard input.
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

        // Hides the navigation bar when the dialog opens. The listener below reapplies a
        // fullscreen, immersive-sticky flag set on every visibility change, so bars brought back
        // by a gesture hide again.
        dialog.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        dialog.getWindow().getDecorView()
                .setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
                    @Override
                    public void onSystemUiVisibilityChange(int visibility) {

                        dialog.getWindow().getDecorView().setSystemUiVisibility(
                                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
                    }
                });

        WrapRecyclerView recyclerView = dialog.findViewById(R.id.wrv_list);
        EditText etSearch = dialog.findViewById(R.id.et_search);
        // Tapping the ll_layout area closes the dialog.
        dialog.findViewById(R.id.ll_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // The adapter is used through the BaseListAdapter type, since only replaceItems is needed
        // here.
        BaseListAdapter baseListAdapter = new SelectClassAdapter(this);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        recyclerView.setAdapter(baseListAdapter);
        // Yields six rows: bean once, then the same bean1 object added five times.
        ArrayList<HomeEssayFocusOnBean> list = new ArrayList<>();
        HomeEssayFocusOnBean bean = new HomeEssayFocusOnBean();
        HomeEssayFocusOnBean bean1 = new HomeEssayFocusOnBean();
        list.add(bean);
        list.add(bean1);
        list.add(bean1);
        list.add(bean1);
        list.add(bean1);
        list.add(bean1);
        baseListAdapter.replaceItems(list);

    }


    @Override
    protected void initListener2() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only a confirmed return from the picker. A cancel leaves selectedVideos as it
        // was.
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {

            selectedMediaList = PictureSelector.obtainMultipleResult(data);
            // Appends rather than replaces. For example, with one video held and one returned, the
            // list holds two before the adapter is told.
            selectedVideos.addAll(selectedMediaList);
            videoAdapter.setData(selectedVideos);
            videoAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Binds the @BindView fields after super.onCreate.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onItemClick(View view, int position) {
        if (selectedVideos.size() > 0) {
            LocalMedia media = selectedVideos.get(position);

        }
    }

    @Override
    public boolean onItemLongClick(int position) {
        return false;
    }

    /**
     * tv_title shows a not-editable toast and tv_select_keshi opens the class dialog. The other
     * two ids fall through with no action.
     */
    @OnClick({R.id.tv_title, R.id.tv_select_keshi, R.id.tv_save, R.id.iv_ex})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_title:
                ToastUtil.showInfoToast("标题部分不能编辑");
                break;
            case R.id.tv_select_keshi:
                showClassSelectDialog();
                break;
            case R.id.tv_save:
                break;
            case R.id.iv_ex:
                break;
        }
    }
}
