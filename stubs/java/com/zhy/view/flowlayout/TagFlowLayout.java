/*
 * Stand-in for TagFlowLayout (com.zhy.view.flowlayout): a FlowLayout filled with the tag
 * views of a TagAdapter; tags the adapter selects get View.setSelected(true).
 */
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class TagFlowLayout extends FlowLayout {

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagFlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Replaces all tags with the adapter's views.
     */
    public void setAdapter(TagAdapter adapter) {
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            Object item = adapter.getItem(i);
            @SuppressWarnings("unchecked")
            View tag = adapter.getView(this, i, item);
            tag.setSelected(adapter.setSelected(i, item));
            addView(tag);
        }
    }
}
