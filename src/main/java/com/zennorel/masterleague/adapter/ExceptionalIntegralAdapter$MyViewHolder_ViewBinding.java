/*
 * Finds the points label of the integral picker's row holder by id when bound and nulls it on
 * unbind. A second unbind throws.
 */
package com.zennorel.masterleague.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennorel.masterleague.R;

public class ExceptionalIntegralAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private ExceptionalIntegralAdapter.MyViewHolder target;

  @UiThread
  public ExceptionalIntegralAdapter$MyViewHolder_ViewBinding(ExceptionalIntegralAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Throws if the row has no such id or the view there is not a TextView.
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExceptionalIntegralAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNum = null;
  }
}
