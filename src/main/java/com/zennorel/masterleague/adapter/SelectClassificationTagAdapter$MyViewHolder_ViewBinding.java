/*
 * ButterKnife binding for the tag row holder: the constructor looks up tv_name and cb_check in the
 * row view and assigns them to the holder's fields, and unbind() sets them back to null.
 * findRequiredViewAsType throws if a view is absent or of another type, so the layout must keep
 * both ids.
 */
package com.zennorel.masterleague.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennorel.masterleague.R;

/**
 * Fills the tag row's name and tick from the row view.
 */
public class SelectClassificationTagAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private SelectClassificationTagAdapter.MyViewHolder target;

  @UiThread
  public SelectClassificationTagAdapter$MyViewHolder_ViewBinding(SelectClassificationTagAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.cbCheck = Utils.findRequiredViewAsType(source, R.id.cb_check, "field 'cbCheck'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectClassificationTagAdapter.MyViewHolder target = this.target;
    // The first unbind clears target, so a second call throws here instead of touching a released
    // holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.cbCheck = null;
  }
}
