/*
 * Binds five views from the EditVideoActivity layout into the activity's fields by id. It throws,
 * naming the field, when a view is missing or has the wrong type. No click listeners are attached,
 * so unbind only nulls these fields and clears the target.
 */
package com.zennorel.masterleague.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennorel.masterleague.R;
import com.zennorel.masterleague.meishe.timelineEditor.NvsTimelineEditor;
import com.zennorel.masterleague.view.TitleBar;

public class EditVideoActivity_ViewBinding implements Unbinder {
  private EditVideoActivity target;

  @UiThread
  public EditVideoActivity_ViewBinding(EditVideoActivity target) {
    // The search root is the window's decor view, so the content view must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditVideoActivity_ViewBinding(EditVideoActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleBar.class);
    target.spaceLayout = Utils.findRequiredViewAsType(source, R.id.spaceLayout, "field 'spaceLayout'", RelativeLayout.class);
    target.trimDurationVal = Utils.findRequiredViewAsType(source, R.id.trimDurationVal, "field 'trimDurationVal'", TextView.class);
    target.timelineEditor = Utils.findRequiredViewAsType(source, R.id.timelineEditor, "field 'timelineEditor'", NvsTimelineEditor.class);
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottomLayout, "field 'bottomLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditVideoActivity target = this.target;
    // A second call throws, so the bindings can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.spaceLayout = null;
    target.trimDurationVal = null;
    target.timelineEditor = null;
    target.bottomLayout = null;
  }
}
