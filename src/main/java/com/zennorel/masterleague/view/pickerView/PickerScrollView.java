/*
 * Draws qualification names as a vertical wheel around the selected index and moves it with touch
 * drags. Two fields hold the wheel's position: selected and offset. Item i is drawn at centre + (i
 * - selected) * itemHeight + offset. While dragging, every half item of offset moves the selection
 * one step and takes a whole item back out of offset. On release offset returns to 0 and the
 * listener receives the selected bean. setData resets both fields.
 */
package com.zennorel.masterleague.view.pickerView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.zennorel.masterleague.bean.QualificationBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Wheel of qualification names: the item in the middle is the selected one. Dragging moves the
 * list; on release it settles on the nearest item and the OnSelectListener gets it.
 */
public class PickerScrollView extends View {

    public interface OnSelectListener {
        void onSelect(QualificationBean.CpQualificationsBean bean);
    }

    private final List<QualificationBean.CpQualificationsBean> data = new ArrayList<>();
    private final Paint selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint otherPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * 44dp in pixels, the spacing between item centres; at density 3 this is 132px.
     */
    private final float itemHeight;
    /**
     * Index into data, meaningful only while data is non-empty.
     */
    private int selected;
    /** How far the list is dragged from the selected item, in pixels. */
    private float offset;
    /**
     * Y of the previous touch event, so each move adds only the change since then.
     */
    private float lastY;
    private OnSelectListener listener;

    public PickerScrollView(Context context) {
        this(context, null);
    }

    public PickerScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        itemHeight = 44 * density;
        selectedPaint.setColor(Color.parseColor("#333333"));
        selectedPaint.setTextSize(18 * density);
        selectedPaint.setTextAlign(Paint.Align.CENTER);
        otherPaint.setColor(Color.parseColor("#999999"));
        otherPaint.setTextSize(15 * density);
        otherPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * Fills the wheel and selects its middle item.
     */
    public void setData(List<QualificationBean.CpQualificationsBean> list) {
        data.clear();
        if (list != null) {
            data.addAll(list);
        }
        // With 5 items the selection is index 2; with 4 it is also index 2, the later of the two
        // middle items; on an empty list it is 0 and getData returns null.
        selected = data.size() / 2;
        offset = 0;
        invalidate();
    }

    /**
     * The selected item, or null while the wheel is empty.
     */
    public QualificationBean.CpQualificationsBean getData() {
        return data.isEmpty() ? null : data.get(selected);
    }

    public void setOnSelectListener(OnSelectListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerX = getWidth() / 2f;
        float centerY = getHeight() / 2f;
        for (int i = 0; i < data.size(); i++) {
            // Example: height 600, itemHeight 132, selected 2, offset 0 puts item 0 at 36 and item
            // 3 at 432.
            float y = centerY + (i - selected) * itemHeight + offset;
            // Skips items lying more than one item height beyond the top or bottom edge.
            if (y < -itemHeight || y > getHeight() + itemHeight) {
                continue;
            }
            Paint paint = i == selected ? selectedPaint : otherPaint;
            Paint.FontMetrics fm = paint.getFontMetrics();
            // Moving the baseline by half of ascent plus descent centres the text vertically on y.
            canvas.drawText(String.valueOf(data.get(i).getQname()), centerX, y - (fm.ascent + fm.descent) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (data.isEmpty()) {
            // On an empty wheel the view declines the gesture.
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                // Claiming ACTION_DOWN is what makes the later move and up events arrive here.
                return true;
            case MotionEvent.ACTION_MOVE:
                offset += event.getY() - lastY;
                lastY = event.getY();
                // Whole items dragged past the middle change the selection.
                while (offset > itemHeight / 2 && selected > 0) {
                    selected--;
                    offset -= itemHeight;
                }
                while (offset < -itemHeight / 2 && selected < data.size() - 1) {
                    selected++;
                    offset += itemHeight;
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Snaps back with no animation; the move loops have already chosen the selection.
                offset = 0;
                invalidate();
                if (listener != null) {
                    // Called on cancel and on a plain tap as well, even when the selection did not
                    // change.
                    listener.onSelect(data.get(selected));
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
