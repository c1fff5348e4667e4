package com.zennorel.masterleague.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The app's expandable text (e.g. the profile memo and the video overlay text): the library view
 * under the project's name, with its setContent, setCurrStatus, contract/expand words and
 * OnExpandOrContractClickListener.
 */
public class ExpandableTextView extends com.ctetin.expandabletextviewlibrary.ExpandableTextView {

    public ExpandableTextView(Context context) {
        super(context);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExpandableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
