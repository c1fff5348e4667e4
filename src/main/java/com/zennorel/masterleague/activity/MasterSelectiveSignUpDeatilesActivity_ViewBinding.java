/*
 * Connects the sign-up details activity to its layout. The constructor finds each view by id under
 * a root view and stores it in the activity's fields. Clicks on the two option rows, the record
 * button and the sign text all go to the activity's single onViewClicked method. unbind undoes
 * this by clearing the fields and detaching the listeners, and it may run only once: a second call
 * finds the target already null and throws.
 */
package com.zennorel.masterleague.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennorel.masterleague.R;
import com.zennorel.masterleague.view.TitleBar;

public class MasterSelectiveSignUpDeatilesActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields get filled. unbind sets this to null, which is how it detects a repeated
   * unbind.
   */
  private MasterSelectiveSignUpDeatilesActivity target;

  /**
   * Each clickable view is also kept here as a plain View, so unbind can still detach its listener
   * after the activity's typed fields are nulled.
   */
  private View llSelectiveView;

  private View llThroughTrainView;

  private View btnSignRecordView;

  private View tvSignView;

  @UiThread
  public MasterSelectiveSignUpDeatilesActivity_ViewBinding(
      MasterSelectiveSignUpDeatilesActivity target) {
    // Searches the whole window's decor view, so every id bound below must be present somewhere in
    // the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MasterSelectiveSignUpDeatilesActivity_ViewBinding(MasterSelectiveSignUpDeatilesActivity target,
      View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleBar.class);
    View view;
    // Looked up once as a plain View, so the same reference serves both the typed cast and the
    // click listener; the message string names both uses for the error thrown when the id is
    // absent.
    view = Utils.findRequiredView(source, R.id.ll_selective, "field 'llSelective' and method 'onViewClicked'");
    target.llSelective = Utils.castView(view, R.id.ll_selective, "field 'llSelective'", LinearLayout.class);
    llSelectiveView = view;
    // All four clickable views share one handler, and the activity tells them apart by the clicked
    // view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_through_train, "field 'llThroughTrain' and method 'onViewClicked'");
    target.llThroughTrain = Utils.castView(view, R.id.ll_through_train, "field 'llThroughTrain'", LinearLayout.class);
    llThroughTrainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These three views only fill fields and get no click handling, so no View reference is kept
    // for them.
    target.tvSelective = Utils.findRequiredViewAsType(source, R.id.tv_selective, "field 'tvSelective'", TextView.class);
    target.tvThroughTrain = Utils.findRequiredViewAsType(source, R.id.tv_through_train, "field 'tvThroughTrain'", TextView.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    view = Utils.findRequiredView(source, R.id.btn_sign_record, "field 'btnSignRecord' and method 'onViewClicked'");
    target.btnSignRecord = Utils.castView(view, R.id.btn_sign_record, "field 'btnSignRecord'", Button.class);
    btnSignRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sign, "field 'tvSign' and method 'onViewClicked'");
    target.tvSign = Utils.castView(view, R.id.tv_sign, "field 'tvSign'", TextView.class);
    tvSignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MasterSelectiveSignUpDeatilesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.llSelective = null;
    target.llThroughTrain = null;
    target.tvSelective = null;
    target.tvThroughTrain = null;
    target.webview = null;
    target.btnSignRecord = null;
    target.tvSign = null;

    // Removing the anonymous listeners stops these views from keeping the activity reachable after
    // unbinding.
    llSelectiveView.setOnClickListener(null);
    llSelectiveView = null;
    llThroughTrainView.setOnClickListener(null);
    llThroughTrainView = null;
    btnSignRecordView.setOnClickListener(null);
    btnSignRecordView = null;
    tvSignView.setOnClickListener(null);
    tvSignView = null;
  }
}
