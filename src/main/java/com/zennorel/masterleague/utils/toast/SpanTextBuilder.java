package com.zennorel.masterleague.utils.toast;

import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.UnderlineSpan;
import android.widget.TextView;

/**
 * Builds styled text piece by piece: each style call applies to the piece appended last.
 * For example from("a").append("b").setForegroundColor(red).into(tv) shows "ab" with "b" red.
 */
public class SpanTextBuilder {
    private final SpannableStringBuilder builder = new SpannableStringBuilder();
    /** Start of the piece appended last. */
    private int start;

    private SpanTextBuilder(CharSequence text) {
        append(text);
    }

    public static SpanTextBuilder from(CharSequence text) {
        return new SpanTextBuilder(text);
    }

    public static SpanTextBuilder getBuilder(CharSequence text) {
        return from(text);
    }

    public static SpanTextBuilder create(CharSequence text) {
        return from(text);
    }

    public static SpanTextBuilder begin(CharSequence text) {
        return from(text);
    }

    public static SpanTextBuilder of(CharSequence text) {
        return from(text);
    }

    public SpanTextBuilder append(CharSequence text) {
        start = builder.length();
        if (text != null) {
            builder.append(text);
        }
        return this;
    }

    public SpanTextBuilder setForegroundColor(int color) {
        return span(new ForegroundColorSpan(color));
    }

    public SpanTextBuilder color(int color) {
        return setForegroundColor(color);
    }

    public SpanTextBuilder setColor(int color) {
        return setForegroundColor(color);
    }

    /**
     * The piece reacts to taps; the TextView needs a link movement method for that.
     */
    public SpanTextBuilder setClickSpan(ClickableSpan clickSpan) {
        return span(clickSpan);
    }

    public SpanTextBuilder setUnderline() {
        return span(new UnderlineSpan());
    }

    /**
     * The piece is drawn as the image instead of its text; a null image leaves the text.
     */
    public SpanTextBuilder setImage(Drawable drawable) {
        if (drawable == null) {
            return this;
        }
        if (drawable.getBounds().isEmpty()) {
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }
        return span(new ImageSpan(drawable));
    }

    private SpanTextBuilder span(Object span) {
        if (builder.length() > start) {
            builder.setSpan(span, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return this;
    }

    /**
     * Ends the chain; showIn then puts the text on a view.
     */
    public SpanTextBuilder create() {
        return this;
    }

    public void into(TextView textView) {
        textView.setText(builder);
    }

    public void showIn(TextView textView) {
        into(textView);
    }
}
