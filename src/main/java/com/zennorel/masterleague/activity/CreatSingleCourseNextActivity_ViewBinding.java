/*
 * Connects CreatSingleCourseNextActivity's annotated view fields to the views in its window and
 * routes taps on tv_title, tv_image_ex, tv_save and iv_ex into its onViewClicked. The constructor
 * looks up each id under the source view, casts it and stores it on the target. unbind reverses
 * all of that and may be called only once.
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
import com.zennorel.masterleague.view.TitleBar;
import com.zennorel.masterleague.view.WrapRecyclerView;

public class CreatSingleCourseNextActivity_ViewBinding implements Unbinder {
  private CreatSingleCourseNextActivity target;

  /**
   * Clickable views are also kept here so unbind can detach their listeners after target's fields
   * have been nulled.
   */
  private View tvTitleView;

  private View tvImageExView;

  private View tvSaveView;

  private View ivExView;

  @UiThread
  public CreatSingleCourseNextActivity_ViewBinding(CreatSingleCourseNextActivity target) {
    // Uses the window's decor view as the search root, so ids anywhere in the activity's content
    // are found; the layout must already be set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreatSingleCourseNextActivity_ViewBinding(final CreatSingleCourseNextActivity target,
      View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleBar.class);
    // findRequiredView throws IllegalStateException when the id is absent, and castView does the
    // same when the view has another type; the quoted text names the field in that message.
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    tvTitleView = view;
    // The debouncing listener lets a fast double tap reach onViewClicked only once, and passing
    // clickedView lets the handler switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.wrvSpeakerList = Utils.findRequiredViewAsType(source, R.id.wrv_speaker_list, "field 'wrvSpeakerList'", WrapRecyclerView.class);
    target.wrvList = Utils.findRequiredViewAsType(source, R.id.wrv_list, "field 'wrvList'", WrapRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_image_ex, "field 'tvImageEx' and method 'onViewClicked'");
    target.tvImageEx = Utils.castView(view, R.id.tv_image_ex, "field 'tvImageEx'", TextView.class);
    tvImageExView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_ex, "field 'ivEx' and method 'onViewClicked'");
    target.ivEx = Utils.castView(view, R.id.iv_ex, "field 'ivEx'", ImageView.class);
    ivExView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CreatSingleCourseNextActivity target = this.target;
    // Nulling target first makes a second unbind throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.tvTitle = null;
    target.wrvSpeakerList = null;
    target.wrvList = null;
    target.tvImageEx = null;
    target.tvSave = null;
    target.ivEx = null;

    // Each listener holds the activity, so detaching them drops the views' references to it.
    tvTitleView.setOnClickListener(null);
    tvTitleView = null;
    tvImageExView.setOnClickListener(null);
    tvImageExView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
    ivExView.setOnClickListener(null);
    ivExView = null;
  }
}
