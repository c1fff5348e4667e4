/*
 * Finds the child-comment holder's single content text view by id when bound and clears it on
 * unbind, which may run only once per binding.
 */
package com.zennorel.masterleague.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennorel.masterleague.R;

public class EssayDetailesCommentsChildAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private EssayDetailesCommentsChildAdapter.MyViewHolder target;

  @UiThread
  public EssayDetailesCommentsChildAdapter$MyViewHolder_ViewBinding(
      EssayDetailesCommentsChildAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EssayDetailesCommentsChildAdapter.MyViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
  }
}
