/*
 * Finds the title bar and the tag list of TypeTagActivity under a root view and assigns them to
 * its fields. unbind nulls both fields and clears the target, so a second unbind throws.
 */
package com.zennorel.masterleague.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennorel.masterleague.R;
import com.zennorel.masterleague.view.TitleBar;
import com.zennorel.masterleague.view.WrapRecyclerView;

public class TypeTagActivity_ViewBinding implements Unbinder {
  private TypeTagActivity target;

  @UiThread
  public TypeTagActivity_ViewBinding(TypeTagActivity target) {
    // Uses the window's decor view as the root, so both ids are searched across the whole window
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TypeTagActivity_ViewBinding(TypeTagActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is of another type, naming the field in
    // the error.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleBar.class);
    target.wrvList = Utils.findRequiredViewAsType(source, R.id.wrv_list, "field 'wrvList'", WrapRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TypeTagActivity target = this.target;
    // Fails loudly if the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.wrvList = null;
  }
}
