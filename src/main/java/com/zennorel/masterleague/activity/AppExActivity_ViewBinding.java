/*
 * Connects AppExActivity's title field to the TitleBar with id title, and clears that field again
 * on unbind.
 */
package com.zennorel.masterleague.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennorel.masterleague.R;
import com.zennorel.masterleague.view.TitleBar;

public class AppExActivity_ViewBinding implements Unbinder {
  private AppExActivity target;

  @UiThread
  public AppExActivity_ViewBinding(AppExActivity target) {
    // With no explicit root, views are looked up under the window's decor view, so the activity's
    // content must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppExActivity_ViewBinding(AppExActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppExActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled here, so a second unbind call hits the check above and throws.
    this.target = null;

    target.title = null;
  }
}
