/*
 * Binds SignUpDeatilesDetailesFragment's webview field to the WebView in its layout. unbind clears
 * the field and throws if it is called a second time.
 */
package com.zennorel.masterleague.fragment;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennorel.masterleague.R;

public class SignUpDeatilesDetailesFragment_ViewBinding implements Unbinder {
  private SignUpDeatilesDetailesFragment target;

  @UiThread
  public SignUpDeatilesDetailesFragment_ViewBinding(SignUpDeatilesDetailesFragment target,
      View source) {
    this.target = target;

    // Throws if the layout has no webview id or if that view is not a WebView.
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignUpDeatilesDetailesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webview = null;
  }
}
