/*
 * Connects a LikeMessageAdapter.MyViewHolder to the views inside one inflated row. The constructor
 * looks up seven views by id and stores them in the holder's fields, and unbind() releases them
 * again. An instance is created for each holder when the holder calls ButterKnife.bind.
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
import com.zennorel.masterleague.view.CircleImageView;

public class LikeMessageAdapter$MyViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder being filled. unbind() sets this to null, which is how a second unbind is detected.
     */
    private LikeMessageAdapter.MyViewHolder target;

    @UiThread
    public LikeMessageAdapter$MyViewHolder_ViewBinding(LikeMessageAdapter.MyViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent from source or the view is not of the given
        // class. The quoted text names the field in that error message.
        target.titleCivImage = Utils.findRequiredViewAsType(source, R.id.title_civ_image, "field 'titleCivImage'", CircleImageView.class);
        target.titleIvLevel = Utils.findRequiredViewAsType(source, R.id.title_iv_level, "field 'titleIvLevel'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvNameContent = Utils.findRequiredViewAsType(source, R.id.tv_name_content, "field 'tvNameContent'", TextView.class);
        target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local first so the holder's fields can still be cleared after the instance
        // field is nulled.
        LikeMessageAdapter.MyViewHolder target = this.target;
        if (target == null) {
            // Calling unbind() twice is an error rather than a no-op.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.titleCivImage = null;
        target.titleIvLevel = null;
        target.tvName = null;
        target.tvTime = null;
        target.tvNameContent = null;
        target.ivIcon = null;
        target.tvTitle = null;
    }
}
