/*
 * Stand-in for ExpandableTextView (com.ctetin.expandabletextviewlibrary): a TextView whose
 * content longer than its line count (android:maxLines, else 4) is cut with "..." and the
 * expand word. Tapping the expand word shows the whole text with the contract word after
 * it, and tapping that cuts it again; each tap is reported to the listener with the status
 * it leads to.
 */
package com.ctetin.expandabletextviewlibrary;

import android.content.Context;
import android.graphics.Color;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.ctetin.expandabletextviewlibrary.app.StatusType;

public class ExpandableTextView extends TextView {

    private static final String ELLIPSIS = "...";
    private static final int DEFAULT_MAX_LINES = 4;

    /**
     * Told which status a tap on the expand or contract word leads to.
     */
    public interface OnExpandOrContractClickListener {
        void onClick(StatusType type);
    }

    private final int limitLines;
    private String content = "";
    private String expandString = "展开";
    private String contractString = "收起";
    private int expandTextColor = Color.parseColor("#999999");
    private int contractTextColor = Color.parseColor("#999999");
    private StatusType currStatus = StatusType.STATUS_CONTRACT;
    private OnExpandOrContractClickListener listener;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public ExpandableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int maxLines = getMaxLines();
        limitLines = maxLines > 0 && maxLines < Integer.MAX_VALUE ? maxLines : DEFAULT_MAX_LINES;
        // The cut is done here, so the view itself must not cut again.
        setMaxLines(Integer.MAX_VALUE);
        setMovementMethod(LinkMovementMethod.getInstance());
        setHighlightColor(Color.TRANSPARENT);
        if (getText() != null) {
            content = getText().toString();
        }
    }

    public void setContent(String content) {
        this.content = content == null ? "" : content;
        render();
    }

    public void setCurrStatus(StatusType status) {
        this.currStatus = status;
        render();
    }

    /**
     * Word after the full text; an empty one leaves the text expanded until setCurrStatus.
     */
    public void setContractString(String contractString) {
        this.contractString = contractString == null ? "" : contractString;
        render();
    }

    public void setExpandTextColor(int color) {
        this.expandTextColor = color;
        render();
    }

    public void setContractTextColor(int color) {
        this.contractTextColor = color;
        render();
    }

    public void setExpandOrContractClickListener(OnExpandOrContractClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w != oldw) {
            // Line breaks depend on the width, which is known only from the first layout.
            post(new Runnable() {
                @Override
                public void run() {
                    render();
                }
            });
        }
    }

    private void render() {
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        if (width <= 0 || lineCount(content, width) <= limitLines) {
            setText(content);
            return;
        }
        SpannableStringBuilder text = new SpannableStringBuilder();
        if (currStatus == StatusType.STATUS_EXPAND) {
            text.append(content);
            appendWord(text, contractString, contractTextColor, StatusType.STATUS_CONTRACT);
        } else {
            // Shorten the text until it, the ellipsis and the expand word fit the line count.
            Layout layout = layout(content, width);
            int end = layout.getLineEnd(limitLines - 1);
            String tail = ELLIPSIS + " " + expandString;
            while (end > 0 && lineCount(content.substring(0, end) + tail, width) > limitLines) {
                end--;
            }
            text.append(content.substring(0, end).replaceAll("\\s+$", "")).append(ELLIPSIS).append(" ");
            appendWord(text, expandString, expandTextColor, StatusType.STATUS_EXPAND);
        }
        setText(text);
    }

    private void appendWord(SpannableStringBuilder text, String word, final int color, final StatusType target) {
        if (word.isEmpty()) {
            return;
        }
        int start = text.length();
        text.append(word);
        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                currStatus = target;
                render();
                if (listener != null) {
                    listener.onClick(target);
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(color);
                ds.setUnderlineText(false);
            }
        }, start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    private Layout layout(CharSequence text, int width) {
        return new StaticLayout(text, getPaint(), width, Layout.Alignment.ALIGN_NORMAL,
                getLineSpacingMultiplier(), getLineSpacingExtra(), getIncludeFontPadding());
    }

    private int lineCount(CharSequence text, int width) {
        return layout(text, width).getLineCount();
    }
}
