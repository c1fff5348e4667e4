/*
 * Fills the round image, title and memo fields of HomeMasterBannerAdapter.MyViewHolder from the
 * row view and sets them to null on unbind. ButterKnife.bind in the holder constructor finds this
 * class from the holder's binary name followed by _ViewBinding.
 */
package com.zennorel.masterleague.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennorel.masterleague.R;
import com.zennorel.masterleague.view.RoundImageView;

public class HomeMasterBannerAdapter$MyViewHolder_ViewBinding implements Unbinder {
    private HomeMasterBannerAdapter.MyViewHolder target;

    @UiThread
    public HomeMasterBannerAdapter$MyViewHolder_ViewBinding(HomeMasterBannerAdapter.MyViewHolder target, View source) {
        this.target = target;

        // Each lookup throws when riv_image, tv_title or tv_memo is absent or is of another view
        // type.
        target.rivImage = Utils.findRequiredViewAsType(source, R.id.riv_image, "field 'rivImage'", RoundImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvMemo = Utils.findRequiredViewAsType(source, R.id.tv_memo, "field 'tvMemo'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeMasterBannerAdapter.MyViewHolder target = this.target;
        // target is cleared before the fields, so a second unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rivImage = null;
        target.tvTitle = null;
        target.tvMemo = null;
    }
}
