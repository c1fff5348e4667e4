/*
 * Binds the title bar, title EditText and character counter of CreatSingleCourseTitleActivity by
 * id; no click listeners are attached, so unbind only nulls the three fields.
 */
package com.zennorel.masterleague.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennorel.masterleague.R;
import com.zennorel.masterleague.view.TitleBar;

public class CreatSingleCourseTitleActivity_ViewBinding implements Unbinder {
  private CreatSingleCourseTitleActivity target;

  @UiThread
  public CreatSingleCourseTitleActivity_ViewBinding(CreatSingleCourseTitleActivity target) {
    // The decor view as root finds ids anywhere in the activity's window once its layout is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreatSingleCourseTitleActivity_ViewBinding(CreatSingleCourseTitleActivity target,
      View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the id is missing or the view is not of the
    // field's type.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleBar.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.tvTextNum = Utils.findRequiredViewAsType(source, R.id.tv_text_num, "field 'tvTextNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreatSingleCourseTitleActivity target = this.target;
    // A second unbind throws, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.etTitle = null;
    target.tvTextNum = null;
  }
}
