/*
 * Binds LookBigImageViewActivity's pager, index label and save button. It also puts a debounced
 * click listener on the save button that forwards to onViewClicked. unbind nulls the three fields,
 * removes the listener and throws if it is called a second time.
 */
package com.zennorel.masterleague.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennorel.masterleague.R;

/**
 * Binds the image pager, the index label and the save button, and routes the save click to
 * onViewClicked.
 */
public class LookBigImageViewActivity_ViewBinding implements Unbinder {
  private LookBigImageViewActivity target;

  /**
   * Kept separately so that unbind can remove the listener after target.tvSave is nulled.
   */
  private View tvSaveView;

  @UiThread
  public LookBigImageViewActivity_ViewBinding(LookBigImageViewActivity target) {
    // Searches from the decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LookBigImageViewActivity_ViewBinding(final LookBigImageViewActivity target, View source) {
    this.target = target;

    View view;
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.tvIndex = Utils.findRequiredViewAsType(source, R.id.tv_index, "field 'tvIndex'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    tvSaveView = view;
    // Debounced, so a rapid double tap reaches onViewClicked once. The activity also disables the
    // button while a save runs.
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
    LookBigImageViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tvIndex = null;
    target.tvSave = null;

    // The listener captured target, so it is detached to stop the view from holding the activity.
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
  }
}
