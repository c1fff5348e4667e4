/*
 * Adds nothing to AppCompatImageView: each of its three constructors only passes its arguments to
 * the matching superclass constructor, so it measures and draws like an ordinary image view.
 */
package com.zennorel.masterleague.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image of the current step in the certification process.
 */
public class ProcessImageView extends AppCompatImageView {

    public ProcessImageView(Context context) {
        super(context);
    }

    public ProcessImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ProcessImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
