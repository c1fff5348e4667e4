/*
 * Centres a left drawable and its text as one block. The view keeps start gravity, and onDraw
 * shifts the whole stock drawing right by half of the space left over.
 */
package com.zennorel.masterleague.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Single-line TextView that centres its left drawable and its text together as one group,
 * instead of keeping the drawable at the left edge.
 */
public class DrawableCenterTextView extends AppCompatTextView {

    public DrawableCenterTextView(Context context) {
        this(context, null);
    }

    public DrawableCenterTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public DrawableCenterTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setGravity(Gravity.CENTER_VERTICAL | Gravity.START);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable left = getCompoundDrawables()[0];
        // The group width is the drawable width plus its padding plus the measured text. For
        // example, a 100px content width holding a 20px drawable, 4px of padding and 40px of text
        // leaves 36px, so everything moves 18px right.
        float drawableWidth = left == null ? 0 : left.getBounds().width() + getCompoundDrawablePadding();
        float groupWidth = getPaint().measureText(getText().toString()) + drawableWidth;
        float space = getWidth() - getPaddingLeft() - getPaddingRight() - groupWidth;
        canvas.save();
        // The space is clamped at 0, so text wider than the view is never shifted left.
        canvas.translate(Math.max(0, space / 2), 0);
        super.onDraw(canvas);
        canvas.restore();
    }
}
