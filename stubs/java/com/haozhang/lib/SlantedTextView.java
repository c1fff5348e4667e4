/*
 * Stand-in for SlantedTextView (com.haozhang.lib): a corner ribbon. It fills a band slanted
 * across its top-left corner and writes its text along the band. Band colour is the theme's
 * colorAccent; android:text, android:textSize and android:textColor are read from XML.
 */
package com.haozhang.lib;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

public class SlantedTextView extends View {

    private final Paint bandPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path band = new Path();
    private String text = "";
    private float textSize;

    public SlantedTextView(Context context) {
        this(context, null);
    }

    public SlantedTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlantedTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Framework attributes in ascending id order, as obtainStyledAttributes requires.
        TypedArray a = context.obtainStyledAttributes(attrs,
                new int[]{android.R.attr.textSize, android.R.attr.textColor, android.R.attr.text});
        textSize = a.getDimension(0, 0);
        textPaint.setColor(a.getColor(1, Color.WHITE));
        CharSequence xmlText = a.getText(2);
        a.recycle();
        if (xmlText != null) {
            text = xmlText.toString();
        }
        TypedArray theme = context.obtainStyledAttributes(new int[]{android.R.attr.colorAccent});
        bandPaint.setColor(theme.getColor(0, Color.parseColor("#FF5722")));
        theme.recycle();
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public SlantedTextView setText(String text) {
        this.text = text == null ? "" : text;
        invalidate();
        return this;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth();
        int h = getHeight();
        float length = Math.min(w, h) * 0.4f;
        band.reset();
        band.moveTo(w - length, 0);
        band.lineTo(w, 0);
        band.lineTo(0, h);
        band.lineTo(0, h - length);
        band.close();
        canvas.drawPath(band, bandPaint);

        // The text sits on the band's middle line, centred and turned along it.
        float x = (w - length / 2) / 2;
        float y = (h - length / 2) / 2;
        float degrees = (float) Math.toDegrees(Math.atan2(-(h - length / 2), w - length / 2));
        textPaint.setTextSize(textSize > 0 ? textSize : length * 0.45f);
        canvas.save();
        canvas.translate(x, y);
        canvas.rotate(degrees);
        canvas.drawText(text, 0, -(textPaint.ascent() + textPaint.descent()) / 2, textPaint);
        canvas.restore();
    }
}
