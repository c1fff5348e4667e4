/*
 * Binds the six view fields of a HomeMasterEssayMasterAdapter row holder to views found by id in
 * the row's layout, and clears them again on unbind. The constructor looks up each view in source
 * and casts it to the field's type, so it must run after the layout is inflated. Unbind may be
 * called only once per binding.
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

public class HomeMasterEssayMasterAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private HomeMasterEssayMasterAdapter.MyViewHolder target;

  @UiThread
  public HomeMasterEssayMasterAdapter$MyViewHolder_ViewBinding(
      HomeMasterEssayMasterAdapter.MyViewHolder target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the quoted field if the id is absent from source or
    // the view has another type, so the row layout must contain all six ids.
    target.civImage = Utils.findRequiredViewAsType(source, R.id.civ_image, "field \'civImage\'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field \'tvName\'", TextView.class);
    target.ivLevel = Utils.findRequiredViewAsType(source, R.id.iv_level, "field \'ivLevel\'", ImageView.class);
    target.tvFansNum = Utils.findRequiredViewAsType(source, R.id.tv_fans_num, "field \'tvFansNum\'", TextView.class);
    target.tvFocusOn = Utils.findRequiredViewAsType(source, R.id.tv_focus_on, "field \'tvFocusOn\'", TextView.class);
    target.tvMemo = Utils.findRequiredViewAsType(source, R.id.tv_memo, "field \'tvMemo\'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeMasterEssayMasterAdapter.MyViewHolder target = this.target;
    // A second unbind call lands here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields so the holder no longer keeps references to the views
    // and a repeated call is detected.
    this.target = null;

    target.civImage = null;
    target.tvName = null;
    target.ivLevel = null;
    target.tvFansNum = null;
    target.tvFocusOn = null;
    target.tvMemo = null;
  }
}
