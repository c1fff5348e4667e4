/*
 * Adds no behaviour to ScrollView: each of its three constructors only forwards to the matching
 * ScrollView constructor, so this type can be named in layouts and code.
 */
package com.zennorel.masterleague.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * ScrollView reported by listener.SwitchScrollListener.
 */
public class SwitchScrollView extends ScrollView {

    public SwitchScrollView(Context context) {
        super(context);
    }

    public SwitchScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SwitchScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
