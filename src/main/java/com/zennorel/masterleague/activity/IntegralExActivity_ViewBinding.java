/*
 * Binds IntegralExActivity's single title field from a layout root, which defaults to the window's
 * decor view, and nulls it on unbind. Calling unbind a second time throws IllegalStateException.
 */
package com.zennorel.masterleague.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennorel.masterleague.R;
import com.zennorel.masterleague.view.TitleBar;

public class IntegralExActivity_ViewBinding implements Unbinder {
  private IntegralExActivity target;

  @UiThread
  public IntegralExActivity_ViewBinding(IntegralExActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntegralExActivity_ViewBinding(IntegralExActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegralExActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
  }
}
