/*
 * Finds the five child views of a followed-user row by resource id, casts each to its declared
 * type and stores it in the matching holder field, then nulls those fields again on unbind.
 * Construction runs on the UI thread. Unbind works once per instance: it clears its own target
 * first, so a second call throws.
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

public class MyFocusOnAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private MyFocusOnAdapter.MyViewHolder target;

  @UiThread
  public MyFocusOnAdapter$MyViewHolder_ViewBinding(MyFocusOnAdapter.MyViewHolder target, View source) {
    this.target = target;

    // The quoted field name goes into the error raised when the id is absent or the view has
    // another type.
    target.civImage = Utils.findRequiredViewAsType(source, R.id.civ_image, "field 'civImage'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvIsReal = Utils.findRequiredViewAsType(source, R.id.tv_is_real, "field 'tvIsReal'", TextView.class);
    target.tvFocusOn = Utils.findRequiredViewAsType(source, R.id.tv_focus_on, "field 'tvFocusOn'", TextView.class);
    target.ivLevel = Utils.findRequiredViewAsType(source, R.id.iv_level, "field 'ivLevel'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFocusOnAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.civImage = null;
    target.tvName = null;
    target.tvIsReal = null;
    target.tvFocusOn = null;
    target.ivLevel = null;
  }
}
