/*
 * Looks up the views of a UCropActivity by resource id, stores them in its fields, and sends
 * clicks on five checkboxes to the activity's onViewClicked. The constructor does all lookups and
 * listener wiring at once. unbind reverses this, clearing the activity's fields and detaching the
 * listeners through the view references kept here. Call unbind once, after construction; a second
 * call throws.
 */
package com.zennorel.masterleague.ucrop;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yalantis.ucrop.view.UCropView;
import com.zennorel.masterleague.R;
import com.zennorel.masterleague.view.TitleBar;

public class UCropActivity_ViewBinding implements Unbinder {
  private UCropActivity target;

  /**
   * These five references are kept only so unbind can remove the click listeners, since by then
   * the activity's own checkbox fields have already been set to null.
   */
  private View checkboxYsView;
  private View checkbox169View;
  private View checkbox43View;
  private View checkbox34View;
  private View checkbox11View;

  @UiThread
  public UCropActivity_ViewBinding(UCropActivity target) {
    // The window's decor view is the search root, so each id is looked up across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UCropActivity_ViewBinding(final UCropActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleBar.class);
    target.imageViewLogo = Utils.findRequiredViewAsType(source, R.id.image_view_logo, "field 'imageViewLogo'", ImageView.class);
    target.ucrop = Utils.findRequiredViewAsType(source, R.id.ucrop, "field 'ucrop'", UCropView.class);
    target.ucropFrame = Utils.findRequiredViewAsType(source, R.id.ucrop_frame, "field 'ucropFrame'", FrameLayout.class);
    View view;
    // findRequiredView throws if the id is absent, and the description names both the field and
    // the click method in that error. The untyped view is kept for the listener, then cast to
    // CheckBox for the field.
    view = Utils.findRequiredView(source, R.id.checkbox_ys, "field 'checkboxYs' and method 'onViewClicked'");
    target.checkboxYs = Utils.castView(view, R.id.checkbox_ys, "field 'checkboxYs'", CheckBox.class);
    checkboxYsView = view;
    // The debouncing listener drops clicks that arrive while an earlier one is still being
    // dispatched, so a rapid double tap calls onViewClicked once. Passing the clicked view lets
    // one handler serve all five checkboxes.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.checkbox_169, "field 'checkbox169' and method 'onViewClicked'");
    target.checkbox169 = Utils.castView(view, R.id.checkbox_169, "field 'checkbox169'", CheckBox.class);
    checkbox169View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.checkbox_43, "field 'checkbox43' and method 'onViewClicked'");
    target.checkbox43 = Utils.castView(view, R.id.checkbox_43, "field 'checkbox43'", CheckBox.class);
    checkbox43View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.checkbox_34, "field 'checkbox34' and method 'onViewClicked'");
    target.checkbox34 = Utils.castView(view, R.id.checkbox_34, "field 'checkbox34'", CheckBox.class);
    checkbox34View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.checkbox_11, "field 'checkbox11' and method 'onViewClicked'");
    target.checkbox11 = Utils.castView(view, R.id.checkbox_11, "field 'checkbox11'", CheckBox.class);
    checkbox11View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // This layout is bound as a field only and gets no click listener, so unbind only clears it.
    target.ucropPhotobox = Utils.findRequiredViewAsType(source, R.id.ucrop_photobox, "field 'ucropPhotobox'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UCropActivity target = this.target;
    // Clearing target first makes a repeated unbind fail with this message rather than a
    // NullPointerException on the already-cleared view references below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.imageViewLogo = null;
    target.ucrop = null;
    target.ucropFrame = null;
    target.checkboxYs = null;
    target.checkbox169 = null;
    target.checkbox43 = null;
    target.checkbox34 = null;
    target.checkbox11 = null;
    target.ucropPhotobox = null;

    // Removing each listener drops the anonymous class that captures the activity, so the views no
    // longer hold a reference to it.
    checkboxYsView.setOnClickListener(null);
    checkboxYsView = null;
    checkbox169View.setOnClickListener(null);
    checkbox169View = null;
    checkbox43View.setOnClickListener(null);
    checkbox43View = null;
    checkbox34View.setOnClickListener(null);
    checkbox34View = null;
    checkbox11View.setOnClickListener(null);
    checkbox11View = null;
  }
}
