package com.zennorel.masterleague.meishe.timelineEditor;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.meicam.sdk.NvsMultiThumbnailSequenceView;

import java.util.ArrayList;

/**
 * The trim editor under the edit preview: a strip of the video's thumbnails, laid out at
 * pixelPerMicrosecond between the sequence paddings, with the trim spans added over it. Only the
 * span class named by setTimeSpanType, NvsTimelineTimeSpanExt, is offered.
 */
public class NvsTimelineEditor extends FrameLayout {
    private final NvsMultiThumbnailSequenceView multiThumbnailSequenceView;
    private double pixelPerMicrosecond;
    private int sequenceLeftPadding;
    private int sequenceRightPadding;
    private int timeSpanLeftPadding;
    private long duration;
    private String timeSpanType;

    public NvsTimelineEditor(Context context) {
        this(context, null);
    }

    public NvsTimelineEditor(Context context, AttributeSet attrs) {
        super(context, attrs);
        multiThumbnailSequenceView = new NvsMultiThumbnailSequenceView(context);
        addView(multiThumbnailSequenceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setPixelPerMicrosecond(double pixelPerMicrosecond) {
        this.pixelPerMicrosecond = pixelPerMicrosecond;
    }

    public void setSequencLeftPadding(int padding) {
        this.sequenceLeftPadding = padding;
    }

    public void setSequencRightPadding(int padding) {
        this.sequenceRightPadding = padding;
    }

    public void setTimeSpanLeftPadding(int padding) {
        this.timeSpanLeftPadding = padding;
    }

    /**
     * Shows the sequences, duration microseconds long in all; set the scale and paddings first.
     */
    public void initTimelineEditor(ArrayList<NvsMultiThumbnailSequenceView.ThumbnailSequenceDesc> sequenceDescArray, long duration) {
        this.duration = duration;
        multiThumbnailSequenceView.setPixelPerMicrosecond(pixelPerMicrosecond);
        multiThumbnailSequenceView.setPadding(sequenceLeftPadding, 0, sequenceRightPadding, 0);
        multiThumbnailSequenceView.setThumbnailSequenceDescArray(sequenceDescArray);
    }

    public NvsMultiThumbnailSequenceView getMultiThumbnailSequenceView() {
        return multiThumbnailSequenceView;
    }

    public void setTimeSpanType(String timeSpanType) {
        this.timeSpanType = timeSpanType;
    }

    /**
     * A span from inPoint to outPoint over the strip; null unless the span type is
     * NvsTimelineTimeSpanExt.
     */
    public NvsTimelineTimeSpanExt addTimeSpanExt(long inPoint, long outPoint) {
        if (!NvsTimelineTimeSpanExt.class.getSimpleName().equals(timeSpanType)) {
            return null;
        }
        NvsTimelineTimeSpanExt timeSpan = new NvsTimelineTimeSpanExt(getContext(), pixelPerMicrosecond,
                timeSpanLeftPadding, duration, inPoint, outPoint);
        addView(timeSpan, new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT));
        timeSpan.updateLayout();
        return timeSpan;
    }
}
