/*
 * Wires the ten views of a HomeLiveImageTextAllAdapter row (avatar, texts, layout and animation
 * image) to the fields of HomeLiveImageTextAllAdapter.MyViewHolder, and sets them to null on
 * unbind. ButterKnife.bind in the holder constructor reaches this class through the holder's
 * binary name, HomeLiveImageTextAllAdapter$MyViewHolder, followed by _ViewBinding.
 */
package com.zennorel.masterleague.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennorel.masterleague.R;
import com.zennorel.masterleague.view.CircleImageView;

public class HomeLiveImageTextAllAdapter$MyViewHolder_ViewBinding implements Unbinder {
    private HomeLiveImageTextAllAdapter.MyViewHolder target;

    @UiThread
    public HomeLiveImageTextAllAdapter$MyViewHolder_ViewBinding(HomeLiveImageTextAllAdapter.MyViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if its id is absent from the row or the view is of another type, so
        // the inflated item_home_live_video_all layout must contain every one of these ids.
        target.civImage = Utils.findRequiredViewAsType(source, R.id.civ_image, "field 'civImage'", CircleImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvJoin = Utils.findRequiredViewAsType(source, R.id.tv_join, "field 'tvJoin'", TextView.class);
        target.tvMemo = Utils.findRequiredViewAsType(source, R.id.tv_memo, "field 'tvMemo'", TextView.class);
        target.rlLayout = Utils.findRequiredViewAsType(source, R.id.rl_layout, "field 'rlLayout'", RelativeLayout.class);
        target.ivGif = Utils.findRequiredViewAsType(source, R.id.iv_gif, "field 'ivGif'", ImageView.class);
        target.tvLiveState = Utils.findRequiredViewAsType(source, R.id.tv_live_state, "field 'tvLiveState'", TextView.class);
        target.tvLookNum = Utils.findRequiredViewAsType(source, R.id.tv_look_num, "field 'tvLookNum'", TextView.class);
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeLiveImageTextAllAdapter.MyViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a repeated unbind hit the check above, while the field
        // resets below release the holder's references to the row's views.
        this.target = null;

        target.civImage = null;
        target.tvName = null;
        target.tvTime = null;
        target.tvJoin = null;
        target.tvMemo = null;
        target.rlLayout = null;
        target.ivGif = null;
        target.tvLiveState = null;
        target.tvLookNum = null;
        target.tvType = null;
    }
}
