/*
 * Resolves the avatar, name, verification label, follow button and level badge of a fan row by id
 * into the given holder, and clears them on unbind.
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

public class MyFansAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null and checks it to reject a repeated call.
   */
  private MyFansAdapter.MyViewHolder target;

  @UiThread
  public MyFansAdapter$MyViewHolder_ViewBinding(MyFansAdapter.MyViewHolder target, View source) {
    this.target = target;

    // Throws, with the quoted field name in the message, if the row lacks this id or the view
    // found is not a CircleImageView.
    target.civImage = Utils.findRequiredViewAsType(source, R.id.civ_image, "field 'civImage'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvIsReal = Utils.findRequiredViewAsType(source, R.id.tv_is_real, "field 'tvIsReal'", TextView.class);
    target.tvFocusOn = Utils.findRequiredViewAsType(source, R.id.tv_focus_on, "field 'tvFocusOn'", TextView.class);
    target.ivLevel = Utils.findRequiredViewAsType(source, R.id.iv_level, "field 'ivLevel'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFansAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so any further unbind throws.
    this.target = null;

    target.civImage = null;
    target.tvName = null;
    target.tvIsReal = null;
    target.tvFocusOn = null;
    target.ivLevel = null;
  }
}
