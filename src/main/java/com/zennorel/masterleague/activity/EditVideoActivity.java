/*
 * Screen that trims the one clip selected in the shared clip list and then exports the result to a
 * video file. initData builds a single-clip preview timeline, fills in missing trim points, and
 * attaches a preview fragment and a thumbnail strip with a draggable span. Dragging a span handle
 * updates the duration text, writes the trim back to the clip in source time, and seeks the
 * preview. The right title button merges any prefix clips into the list, builds a separate export
 * timeline from ConfigManager's settings and compiles it. On success it returns the output path
 * with result code 888 and closes.
 */
package com.zennorel.masterleague.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.luck.picture.lib.tools.ScreenUtils;
import com.meicam.sdk.NvsClip;
import com.meicam.sdk.NvsMultiThumbnailSequenceView;
import com.meicam.sdk.NvsStreamingContext;
import com.meicam.sdk.NvsTimeline;
import com.meicam.sdk.NvsVideoTrack;
import com.zennorel.masterleague.R;
import com.zennorel.masterleague.base.BaseActivity;
import com.zennorel.masterleague.edit.data.MediaClip;
import com.zennorel.masterleague.edit.data.MediaClipManager;
import com.zennorel.masterleague.edit.fragment.TimelinePreviewFragment;
import com.zennorel.masterleague.edit.model.ConfigManager;
import com.zennorel.masterleague.edit.util.ExportHelper;
import com.zennorel.masterleague.edit.util.MediaStoreHelper;
import com.zennorel.masterleague.edit.util.TimeUtils;
import com.zennorel.masterleague.edit.util.TimelineHelper;
import com.zennorel.masterleague.meishe.timelineEditor.NvsTimelineEditor;
import com.zennorel.masterleague.meishe.timelineEditor.NvsTimelineTimeSpanExt;
import com.zennorel.masterleague.utils.CommonUtils;
import com.zennorel.masterleague.utils.toast.PermissionRequest;
import com.zennorel.masterleague.view.TitleBar;

import java.util.ArrayList;

/**
 * trimInPoint and trimOutPoint are in timeline time, meaning source time divided by the clip's
 * speed. timeline is used only for the preview; export builds its own timeline.
 */
public class EditVideoActivity extends BaseActivity {
    @BindView(R.id.title)
    TitleBar title;
    @BindView(R.id.spaceLayout)
    RelativeLayout spaceLayout;
    @BindView(R.id.timelineEditor)
    NvsTimelineEditor timelineEditor;
    @BindView(R.id.bottomLayout)
    RelativeLayout bottomLayout;
    @BindView(R.id.trimDurationVal)
    TextView trimDurationVal;
    private TextView rightTextView;

    private TimelinePreviewFragment previewFragment;
    private NvsTimelineTimeSpanExt timeSpanView;

    /**
     * currentClip is read from clipList at currentClipIndex once in initData, and the span
     * listeners later write trims through clipList.get at that same index.
     */
    private ArrayList<MediaClip> clipList;
    private int currentClipIndex;
    private MediaClip currentClip;
    private NvsTimeline timeline;

    /**
     * Reused by updateTrimDuration, which resets its length, so each drag event does not allocate
     * a new builder.
     */
    private StringBuilder durationBuilder = new StringBuilder();
    private long trimInPoint;
    private long trimOutPoint;

    /**
     * Set when export starts and read later by the compile callbacks for the media scan and the
     * result intent.
     */
    private String outputPath;
    private NvsStreamingContext streamingContext;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_video;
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
     * Fits the whole duration into the screen width minus 13dp of padding on each side. Example:
     * on a 1080px screen where 13dp is 39px, a 10,000,000 µs clip gives (1080 − 78) / 10,000,000 =
     * 0.0001002 px per µs. A zero duration gives Infinity, because the division is done in double.
     */
    private double computePixelPerMicrosecond(long duration) {
        int sw = ScreenUtils.getScreenWidth(this);
        return (sw - ScreenUtils.dip2px(this, 13) * 2) / (double) duration;
    }

    /**
     * The strip scale, the padding and the span all use the preview timeline's full duration, so
     * span positions are in timeline time.
     */
    private void setupTimeline() {
        long duration = timeline.getDuration();
        ArrayList<NvsMultiThumbnailSequenceView.ThumbnailSequenceDesc> thumbnailSequenceDescArray = new ArrayList<>();
        // The single descriptor spans 0 to duration in both file and timeline positions, so the
        // thumbnails map one to one onto the timeline.
        NvsMultiThumbnailSequenceView.ThumbnailSequenceDesc desc = new NvsMultiThumbnailSequenceView.ThumbnailSequenceDesc();
        desc.mediaFilePath = currentClip.getFilePath();
        desc.trimIn = 0;
        desc.trimOut = duration;
        desc.inPoint = 0;
        desc.outPoint = duration;
        desc.stillImageHint = false;
        thumbnailSequenceDescArray.add(desc);

        double pixelPerMicrosecond = computePixelPerMicrosecond(duration);
        timelineEditor.setPixelPerMicrosecond(pixelPerMicrosecond);
        int px = ScreenUtils.dip2px(this, 13);
        // The same 13dp used in computePixelPerMicrosecond pads the sequence on both sides, so the
        // scaled strip exactly fills the remaining width.
        timelineEditor.setSequencLeftPadding(px);
        timelineEditor.setSequencRightPadding(px);
        timelineEditor.setTimeSpanLeftPadding(px);

        timelineEditor.initTimelineEditor(thumbnailSequenceDescArray, duration);
        timelineEditor.getMultiThumbnailSequenceView().getLayoutParams().height = ScreenUtils.dip2px(this, 64);

        timelineEditor.setTimeSpanType("NvsTimelineTimeSpanExt");

        // Trim points of the clip are in source time; the timeline runs at the clip's speed
        float playSpeed = currentClip.getSpeed();
        if (playSpeed <= 0) {
            playSpeed = 1.0F;
        }
        // Example: a source trimIn of 4,000,000 µs at speed 2.0 becomes 2,000,000 on the timeline.
        // This relies on initTrimPoints having already replaced negative trims.
        trimInPoint = (long)(currentClip.getTrimIn() / playSpeed);
        trimOutPoint = (long)(currentClip.getTrimOut() / playSpeed);
        timeSpanView = timelineEditor.addTimeSpanExt(trimInPoint, trimOutPoint);
        // The duration shown is in timeline time, which is how long the trimmed clip plays at its
        // speed.
        updateTrimDuration(trimOutPoint - trimInPoint);
    }

    /**
     * The fragment receives the title height, the bottom bar height and the configured ratio as
     * arguments, and it is added into spaceLayout. Its position-change callback reads the engine's
     * current position on this timeline and seeks the preview there.
     */
    private void setupPreview() {
        previewFragment = new TimelinePreviewFragment();
        previewFragment.setOnPositionChangeListener(new TimelinePreviewFragment.OnPositionChangeListener() {
            @Override
            public void onPositionChange() {
                seekPreview(streamingContext.getTimelineCurrentPosition(timeline));
            }
        });
        previewFragment.setTimeline(timeline);
        Bundle bundle = new Bundle();
        bundle.putInt("titleHeight", title.getLayoutParams().height);
        bundle.putInt("bottomHeight", bottomLayout.getLayoutParams().height);
        bundle.putInt("ratio", ConfigManager.getInstance().getRatio());
        previewFragment.setArguments(bundle);
        getFragmentManager().beginTransaction().add(R.id.spaceLayout, previewFragment).commit();
        getFragmentManager().beginTransaction().show(previewFragment);
    }

    /**
     * Returns early when setupPreview never ran, for example when initData found no valid index or
     * got a null timeline. Otherwise it stops the engine before the preview timeline is removed
     * and cleared.
     */
    private void releasePreview() {
        if (previewFragment == null) {
            return;
        }
        previewFragment.stopEngine();
        TimelineHelper.removeTimeline(timeline);
        timeline = null;
    }

    private void initTimelineListener() {
        // 绑定时间线的事件
        timeSpanView.setOnChangeListener(new NvsTimelineTimeSpanExt.OnStartChangeListener() {
            @Override
            public void onTrimInChange(long timepoint, boolean dragging) {
                trimInPoint = timepoint;
                // The other end comes from the stored field, so the duration stays correct while
                // only one handle moves.
                long duration = trimOutPoint - trimInPoint;
                updateTrimDuration(duration);

                // Convert back to source time of the clip
                float playSpeed = currentClip.getSpeed();
                if (playSpeed <= 0) {
                    playSpeed = 1.0F;
                }
                // Inverse of setupTimeline's division. Example: a timepoint of 2,000,000 at speed
                // 2.0 gives clipTrimIn 4,000,000 in source time. The long cast drops any fraction.
                long clipTrimIn = (long)(timepoint * playSpeed);
                MediaClip clip = clipList.get(currentClipIndex);
                clip.setTrimIn(clipTrimIn);

                previewFragment.updateTrimIn(timepoint);
                previewFragment.setPlayStart(timepoint);
                // Each handle seeks the preview to its own new position, so the preview frame
                // follows the handle being dragged.
                seekPreview(timepoint);
            }
        });
        timeSpanView.setOnChangeListener(new NvsTimelineTimeSpanExt.OnEndChangeListener() {
            @Override
            public void onTrimOutChange(long timepoint, boolean dragging) {
                trimOutPoint = timepoint;
                long duration = trimOutPoint - trimInPoint;
                updateTrimDuration(duration);

                // Convert back to source time of the clip
                float playSpeed = currentClip.getSpeed();
                if (playSpeed <= 0) {
                    playSpeed = 1.0F;
                }
                long clipTrimOut = (long)(timepoint * playSpeed);
                MediaClip clip = clipList.get(currentClipIndex);
                clip.setTrimOut(clipTrimOut);

                previewFragment.setPlayEnd(timepoint);
                seekPreview(timepoint);
            }
        });
        // Every playback-state callback is empty, so engine events do not change this screen.
        previewFragment.setOnTimelineStateListener(new TimelinePreviewFragment.OnTimelineStateListener() {
            @Override
            public void onPlaybackEnd(NvsTimeline timeline) {

            }

            @Override
            public void onPlaybackPosition(NvsTimeline timeline, long timestamp) {

            }

            @Override
            public void onEngineStateChanged(int state) {

            }

            @Override
            public void onPlaybackStopped(NvsTimeline timeline) {

            }
        });
    }

    /**
     * All seeks from this screen go through here with the same second argument of 0.
     */
    private void seekPreview(long timestamp) {
        previewFragment.seekTimeline(timestamp, 0);
    }

    /**
     * Writes a fixed label, a space and TimeUtils' formatting of the given duration, which callers
     * pass in timeline time.
     */
    private void updateTrimDuration(long duration) {
        durationBuilder.setLength(0);
        durationBuilder.append("裁剪后总时长为");
        durationBuilder.append(" ");
        durationBuilder.append(TimeUtils.formatDuration(duration));
        trimDurationVal.setText(durationBuilder.toString());
    }

    /**
     * A negative trim value means it is unset. Such values are copied from the first clip on the
     * preview timeline's first video track, while values already set are kept. If that track or
     * clip is missing, nothing changes.
     */
    private void initTrimPoints() {
        NvsVideoTrack videoTrack = timeline.getVideoTrackByIndex(0);
        if (videoTrack == null) {
            return;
        }
        NvsClip clip = videoTrack.getClipByIndex(0);
        if (clip == null) {
            return;
        }
        if (currentClip.getTrimIn() < 0) {
            currentClip.setTrimIn(clip.getTrimIn());
        }
        if (currentClip.getTrimOut() < 0) {
            currentClip.setTrimOut(clip.getTrimOut());
        }
    }

    @Override
    protected void initView() {
        setStatusBarColor2(getResources().getColor(R.color.black_video_edit));
        PermissionRequest.with(this).add("android.permission.CAMERA").add("android.permission.RECORD_AUDIO")
                .add("android.permission.READ_EXTERNAL_STORAGE").add("android.permission.WRITE_EXTERNAL_STORAGE").request();
        // Gets the shared engine, or initializes it, and stops anything it was already doing
        // before this screen uses it.
        streamingContext = getStreamingContext();
        streamingContext.stop();
        title.setBackgroundColor(getResources().getColor(R.color.black_video_edit));
        title.getmTvCenter().setTextColor(getResources().getColor(R.color.white));
        title.setCenterTitle("视频剪辑");
        title.setTxtLeftIcon(R.mipmap.back_video);
        // The back button in the title releases the preview timeline before finishing, the same as
        // onBackPressed.
        title.setLeftTxtListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                releasePreview();
                finish();
            }
        });
        title.setRightTitle("完成");
        rightTextView = title.getmTvRight();
        rightTextView.setTextColor(getResources().getColor(R.color.white));
        rightTextView.setPadding(
                CommonUtils.dpToPx(this, 10.0F),
                CommonUtils.dpToPx(this, 4.0F),
                CommonUtils.dpToPx(this, 10.0F),
                CommonUtils.dpToPx(this, 4.0F));
        rightTextView.setBackgroundResource(R.drawable.button_bg_red_gray2);
        rightTextView.setEnabled(true);
        title.setRightTxtListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 更新元数据列表
                MediaClipManager.getInstance().setClipList(clipList);
                // Prefix clips are inserted at index 0 in their own order, and the merged list
                // replaces the manager's list. The prefix list is then emptied, so a second tap
                // does not prepend them again. ConfigManager receives the list either way.
                ArrayList<MediaClip> appendClips = MediaClipManager.getInstance().getPrefixClipList();
                ArrayList<MediaClip> clips = MediaClipManager.getInstance().getCurrentClipList();
                if (appendClips.size() > 0) {
                    clips.addAll(0, appendClips);
                    MediaClipManager.getInstance().setClipList(clips);
                    MediaClipManager.getInstance().clearPrefixClipList();
                }
                ConfigManager.getInstance().setClipList(clips);

                // 开始执行导出任务
                NvsTimeline timeline = TimelineHelper.createTimeline();
                TimelineHelper.buildTimeline(timeline);
                TimelineHelper.applyTimelineData(timeline, ConfigManager.getInstance().getTimelineConfig());
                TimelineHelper.applyTimelineExtras(timeline, ConfigManager.getInstance().getTimelineConfig());
                // The callbacks are registered before compilation starts, so they are in place
                // when the engine reports back.
                setupCompileCallbacks();

                outputPath = ExportHelper.getOutputPath();
                // Without an output path the export timeline is discarded and nothing is compiled,
                // and the loading dialog is never shown.
                if (outputPath == null) {
                    TimelineHelper.removeTimeline(timeline);
                    return;
                }
                // Compiles the export timeline from 0 to its full duration. The loading dialog
                // stays up until a compile callback dismisses it.
                ExportHelper.compileTimeline(NvsStreamingContext.getInstance(), timeline, outputPath, 0, timeline.getDuration());
                loadingDialog.show("视频处理中...");
            }
        });
    }

    /**
     * Lazy initialization checked again under a lock on the engine class. An existing engine
     * instance is reused; otherwise one is initialized from the licence asset using the
     * application context.
     */
    public NvsStreamingContext getStreamingContext() {
        if (streamingContext == null) {
            synchronized (NvsStreamingContext.class) {
                if (streamingContext == null) {
                    streamingContext = NvsStreamingContext.getInstance();
                    if (streamingContext == null) {
                        streamingContext = NvsStreamingContext.init(getApplicationContext(), "assets:/meishesdk.lic", 1);
                    }
                }
            }
        }
        return streamingContext;
    }

    /**
     * Both callbacks are set on the shared engine, so they replace any that were registered
     * earlier. Failure dismisses the dialog and shows every tip from the string array, joined by
     * newlines.
     */
    public void setupCompileCallbacks() {
        streamingContext.setCompileCallback(new NvsStreamingContext.CompileCallback() {
            @Override
            public void onCompileFinished(NvsTimeline timeline) {
                streamingContext.setCompileConfigurations(null);
                MediaStoreHelper.scanFile(outputPath, "video/mp4");
            }

            @Override
            public void onCompileFailed(NvsTimeline timeline) {
                String[] failedTips = getResources().getStringArray(R.array.compile_video_failed_tips);
                loadingDialog.dismiss();
                Toast.makeText(EditVideoActivity.this, TextUtils.join("\n", failedTips), Toast.LENGTH_LONG).show();
            }

            @Override
            public void onCompileProgress(NvsTimeline timeline, int progress) {
            }
        });

        streamingContext.setCompileCallback2(new NvsStreamingContext.CompileCallback2() {
            @Override
            public void onCompileCompleted(NvsTimeline timeline, boolean failed) {
                // The export timeline is removed either way. A failed result does nothing else
                // here, because failure is handled in onCompileFailed.
                TimelineHelper.removeTimeline(timeline);
                // On success the file is scanned as video/mp4, and the caller gets result code 888
                // with the path under the "path" extra. The preview timeline is then released,
                // separately from the export timeline removed above.
                if (!failed) {
                    streamingContext.setCompileConfigurations(null);
                    MediaStoreHelper.scanFile(outputPath, "video/mp4");
                    Intent intent = new Intent();
                    intent.putExtra("path", outputPath);
                    setResult(888, intent);
                    loadingDialog.dismiss();
                    releasePreview();
                    finish();
                }
            }
        });
    }

    @Override
    protected void initData() {
        clipList = MediaClipManager.getInstance().getClipList();
        currentClipIndex = MediaClipManager.getInstance().getSelectedIndex();
        // If the selected index is outside the list, or if timeline creation returns null, no
        // preview, strip or listeners are set up. releasePreview then returns early.
        if (currentClipIndex >= 0 && currentClipIndex < clipList.size()) {
            currentClip = clipList.get(currentClipIndex);
            timeline = TimelineHelper.createSingleClipTimeline(currentClip, false);
            if (timeline == null) {
                return;
            }
            // Order matters. Trim points are filled before setupTimeline reads them, and
            // initTimelineListener needs both previewFragment and timeSpanView to exist already.
            initTrimPoints();
            setupPreview();
            setupTimeline();
            initTimelineListener();
        }
    }


    /**
     * The preview timeline is released before the activity closes.
     */
    @Override
    public void onBackPressed() {
        releasePreview();
        finish();
        super.onBackPressed();
    }
}
