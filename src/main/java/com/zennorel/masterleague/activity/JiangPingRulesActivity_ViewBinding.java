/*
 * Binds JiangPingRulesActivity's webview field to the view with id webview under a root view,
 * which by default is the activity window's decor view, and sets that field back to null on
 * unbind. The lookup throws, naming the field, if that view is missing or is not a WebView.
 */
package com.zennorel.masterleague.activity;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennorel.masterleague.R;

public class JiangPingRulesActivity_ViewBinding implements Unbinder {
  private JiangPingRulesActivity target;

  @UiThread
  public JiangPingRulesActivity_ViewBinding(JiangPingRulesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JiangPingRulesActivity_ViewBinding(JiangPingRulesActivity target, View source) {
    this.target = target;

    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    JiangPingRulesActivity target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webview = null;
  }
}
