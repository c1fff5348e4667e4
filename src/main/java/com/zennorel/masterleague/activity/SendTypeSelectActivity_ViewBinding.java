/*
 * Binds the seven option views of the publish-type chooser to fields of SendTypeSelectActivity,
 * and gives each one a debouncing click listener that forwards to its onViewClicked(View). Each
 * clickable view is also kept in a private field, so unbind() can remove its listener. unbind()
 * then nulls the activity's fields, and calling it a second time throws.
 */
package com.zennorel.masterleague.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennorel.masterleague.R;
import com.zennorel.masterleague.view.DrawableCenterTextView;

public class SendTypeSelectActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(); that null is what marks the bindings as already cleared.
   */
  private SendTypeSelectActivity target;

  private View tvEssayView;

  private View tvIconView;

  private View tvVideoView;

  private View tvSignUpView;

  private View tvSingleCourseView;

  private View tvSeriesCourseView;

  private View ivCloseView;

  @UiThread
  public SendTypeSelectActivity_ViewBinding(SendTypeSelectActivity target) {
    // Uses the decor view as the search root, so the activity's layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SendTypeSelectActivity_ViewBinding(final SendTypeSelectActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the tree, and castView throws if the view is not of the
    // field's type; the description strings name the field and method in that error.
    view = Utils.findRequiredView(source, R.id.tv_essay, "field 'tvEssay' and method 'onViewClicked'");
    target.tvEssay = Utils.castView(view, R.id.tv_essay, "field 'tvEssay'", TextView.class);
    tvEssayView = view;
    // Further clicks are ignored until the re-enable posted to the main thread runs, so a double
    // tap starts at most one status request or screen change.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every option forwards here, and the activity's switch on the view id decides what
        // happens.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_icon, "field 'tvIcon' and method 'onViewClicked'");
    target.tvIcon = Utils.castView(view, R.id.tv_icon, "field 'tvIcon'", TextView.class);
    tvIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_video, "field 'tvVideo' and method 'onViewClicked'");
    target.tvVideo = Utils.castView(view, R.id.tv_video, "field 'tvVideo'", TextView.class);
    tvVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sign_up, "field 'tvSignUp' and method 'onViewClicked'");
    target.tvSignUp = Utils.castView(view, R.id.tv_sign_up, "field 'tvSignUp'", TextView.class);
    tvSignUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_singleCourse, "field 'tvSingleCourse' and method 'onViewClicked'");
    target.tvSingleCourse = Utils.castView(view, R.id.tv_singleCourse, "field 'tvSingleCourse'", DrawableCenterTextView.class);
    tvSingleCourseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_seriesCourse, "field 'tvSeriesCourse' and method 'onViewClicked'");
    target.tvSeriesCourse = Utils.castView(view, R.id.tv_seriesCourse, "field 'tvSeriesCourse'", DrawableCenterTextView.class);
    tvSeriesCourseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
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
    SendTypeSelectActivity target = this.target;
    // The target is cleared first, so a repeat call fails on this check instead of touching
    // released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's view references so they no longer hold the view tree.
    target.tvEssay = null;
    target.tvIcon = null;
    target.tvVideo = null;
    target.tvSignUp = null;
    target.tvSingleCourse = null;
    target.tvSeriesCourse = null;
    target.ivClose = null;

    // Removes each listener, whose anonymous class captures the activity, before dropping the
    // stored view.
    tvEssayView.setOnClickListener(null);
    tvEssayView = null;
    tvIconView.setOnClickListener(null);
    tvIconView = null;
    tvVideoView.setOnClickListener(null);
    tvVideoView = null;
    tvSignUpView.setOnClickListener(null);
    tvSignUpView = null;
    tvSingleCourseView.setOnClickListener(null);
    tvSingleCourseView = null;
    tvSeriesCourseView.setOnClickListener(null);
    tvSeriesCourseView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
