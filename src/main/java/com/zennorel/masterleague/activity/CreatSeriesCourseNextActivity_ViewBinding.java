/*
 * Finds nine views of CreatSeriesCourseNextActivity by id, stores each in a field of the activity,
 * and gives the four clickable ones a debounced listener that forwards the clicked view. The
 * TitleBar, both WrapRecyclerViews, tv_video_ex and the ScrollView get no listener, so unbind only
 * nulls their fields. Each clickable view is also kept in a private field so unbind can detach its
 * listener after the activity's fields are cleared.
 */
package com.zennorel.masterleague.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennorel.masterleague.R;
import com.zennorel.masterleague.view.TitleBar;
import com.zennorel.masterleague.view.WrapRecyclerView;

/**
 * Binds the chapter step of a new series course and routes its four clicks to onViewClicked.
 */
public class CreatSeriesCourseNextActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind, which rejects a second call by finding it already
   * null.
   */
  private CreatSeriesCourseNextActivity target;

  private View tvTitleView;

  private View tvSelectKeshiView;

  private View tvSaveView;

  private View ivExView;

  @UiThread
  public CreatSeriesCourseNextActivity_ViewBinding(CreatSeriesCourseNextActivity target) {
    // Searches the decor view, so the activity's layout must be set first or the first lookup,
    // title, throws IllegalStateException.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreatSeriesCourseNextActivity_ViewBinding(final CreatSeriesCourseNextActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType combines lookup and cast; since no listener is wanted, no private
    // View field is kept for the TitleBar.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleBar.class);
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    tvTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_keshi, "field 'tvSelectKeshi' and method 'onViewClicked'");
    target.tvSelectKeshi = Utils.castView(view, R.id.tv_select_keshi, "field 'tvSelectKeshi'", TextView.class);
    tvSelectKeshiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Both lists and tv_video_ex are only looked up and cast; a missing id or a view of another
    // type aborts the constructor after the two listeners above are already attached.
    target.wrvChapterList = Utils.findRequiredViewAsType(source, R.id.wrv_chapter_list, "field 'wrvChapterList'", WrapRecyclerView.class);
    target.wrvList = Utils.findRequiredViewAsType(source, R.id.wrv_list, "field 'wrvList'", WrapRecyclerView.class);
    target.tvVideoEx = Utils.findRequiredViewAsType(source, R.id.tv_video_ex, "field 'tvVideoEx'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", ScrollView.class);
    // iv_ex is cast to ImageView while the other clickable views are TextViews; a type mismatch
    // makes castView throw.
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
    CreatSeriesCourseNextActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields below, so the binding counts as finished while it still works
    // through the local copy.
    this.target = null;

    target.title = null;
    target.tvTitle = null;
    target.tvSelectKeshi = null;
    target.wrvChapterList = null;
    target.wrvList = null;
    target.tvVideoEx = null;
    target.tvSave = null;
    target.scrollview = null;
    target.ivEx = null;

    // Clearing each listener drops the anonymous object that captured the activity; the private
    // field is nulled after, since the call needs it.
    tvTitleView.setOnClickListener(null);
    tvTitleView = null;
    tvSelectKeshiView.setOnClickListener(null);
    tvSelectKeshiView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
    ivExView.setOnClickListener(null);
    ivExView = null;
  }
}
