/*
 * Binds IntegraRulesActivity's title bar and content text view from a layout root, and clears both
 * on unbind. The one-argument constructor uses the window's decor view as that root. A second
 * unbind throws IllegalStateException because target is null by then.
 */
package com.zennorel.masterleague.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennorel.masterleague.R;
import com.zennorel.masterleague.view.TitleBar;

public class IntegraRulesActivity_ViewBinding implements Unbinder {
  private IntegraRulesActivity target;

  @UiThread
  public IntegraRulesActivity_ViewBinding(IntegraRulesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntegraRulesActivity_ViewBinding(IntegraRulesActivity target, View source) {
    this.target = target;

    // Each lookup fails if the layout lacks the id or if the view there has a different type.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleBar.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegraRulesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.tvContent = null;
  }
}
