/*
 * The badge is styled entirely in code. The constructor sets a red rounded background, white 10sp
 * centred text and 18dp minimum sizes. It then passes any text from the layout through
 * setBadgeText, which shows the view only while that text is non-empty.
 */
package com.zennorel.masterleague.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Red unread badge with white text. It is hidden while its text is empty.
 */
public class BadgeView extends AppCompatTextView {

    public BadgeView(Context context) {
        this(context, null);
    }

    public BadgeView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public BadgeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.RED);
        // A radius of 9dp is half the 18dp minimum height, so at that height a one-digit badge is
        // a circle and longer text becomes a pill.
        background.setCornerRadius(9 * density);
        setBackground(background);
        setTextColor(Color.WHITE);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        setGravity(Gravity.CENTER);
        setMinWidth(Math.round(18 * density));
        setMinHeight(Math.round(18 * density));
        // Padding goes on the sides only, so the height comes from the 18dp minimum and the text.
        setPadding(Math.round(4 * density), 0, Math.round(4 * density), 0);
        // Text from the layout goes through setBadgeText, so a badge with empty text starts
        // hidden.
        setBadgeText(getText() == null ? null : getText().toString());
    }

    /**
     * Shows the text, e.g. "7" or "99+"; null or "" hides the badge.
     */
    public void setBadgeText(String text) {
        setText(text);
        setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
    }
}
