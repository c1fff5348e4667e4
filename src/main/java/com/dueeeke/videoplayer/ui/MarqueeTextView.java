/*
 * A TextView whose isFocused result can be forced to false through setNeedFocus, while otherwise
 * reporting its real focus state.
 */
package com.dueeeke.videoplayer.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class MarqueeTextView extends TextView {

    public MarqueeTextView(Context context) {
        super(context);
    }

    /**
     * Defaults to false, so focus is reported normally until setNeedFocus(true) is called.
     */
    private boolean mNeedFocus;

    public MarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MarqueeTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean isFocused() {
        // A true flag overrides any actual focus.
        if(mNeedFocus){
            return false;
        }
        return super.isFocused();
    }

    public void setNeedFocus(boolean needFocus){
        mNeedFocus = needFocus;
    }
}
