/*
 * Stand-in for uCrop (com.yalantis.ucrop): the frame that holds the crop area of a crop
 * screen (bound as R.id.ucrop by ucrop/UCropActivity_ViewBinding).
 */
package com.yalantis.ucrop.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class UCropView extends FrameLayout {

    public UCropView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UCropView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
