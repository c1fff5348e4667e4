/*
 * Connects the image and title views of a HomeLiveFocusOnVideoAdapter row to its holder's fields
 * when ButterKnife.bind runs in the holder's constructor, and clears them again on unbind. Butter
 * Knife finds this class by the holder's binary name followed by _ViewBinding, so this class name
 * must stay in step with the holder's name.
 */
package com.zennorel.masterleague.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennorel.masterleague.R;

public class HomeLiveFocusOnVideoAdapter$MyViewHolder_ViewBinding implements Unbinder {
    private HomeLiveFocusOnVideoAdapter.MyViewHolder target;

    @UiThread
    public HomeLiveFocusOnVideoAdapter$MyViewHolder_ViewBinding(HomeLiveFocusOnVideoAdapter.MyViewHolder target, View source) {
        this.target = target;

        target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeLiveFocusOnVideoAdapter.MyViewHolder target = this.target;
        // A second unbind call fails fast here, because target was set to null by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivImage = null;
        target.tvTitle = null;
    }
}
