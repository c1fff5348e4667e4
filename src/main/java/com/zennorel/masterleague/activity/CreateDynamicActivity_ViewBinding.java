/*
 * Binds a CreateDynamicActivity to its views: the constructor finds twelve views by id under a
 * root view and stores them in the activity's fields. It also gives ll_select_type, tv_ok and
 * tv_switch click listeners that all forward to the activity's onViewClicked. unbind later nulls
 * every field it set and detaches those listeners, and it may succeed only once per instance.
 */
package com.zennorel.masterleague.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennorel.masterleague.R;
import com.zennorel.masterleague.view.TitleBar;
import com.zennorel.masterleague.view.WrapRecyclerView;

public class CreateDynamicActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind; null means the bindings were already
   * released.
   */
  private CreateDynamicActivity target;

  /**
   * Kept separately from target.llSelectType so unbind can still reach the view after the
   * activity's fields are nulled; okView and switchView serve the same purpose.
   */
  private View selectTypeView;

  private View okView;

  private View switchView;

  @UiThread
  public CreateDynamicActivity_ViewBinding(CreateDynamicActivity target) {
    // Searches from the window's decor view, so every id must already be in the activity's content
    // view; a missing view makes the lookup throw, quoting the field name.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateDynamicActivity_ViewBinding(final CreateDynamicActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleBar.class);
    target.wrvList = Utils.findRequiredViewAsType(source, R.id.wrv_list, "field 'wrvList'", WrapRecyclerView.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.wrvListTopic = Utils.findRequiredViewAsType(source, R.id.wrv_list_topic, "field 'wrvListTopic'", WrapRecyclerView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    // The view is fetched once, then cast for the field and kept for unbind; the description names
    // both the field and the method, so a failure points at both.
    View view = Utils.findRequiredView(source, R.id.ll_select_type, "field 'llSelectType' and method 'onViewClicked'");
    target.llSelectType = Utils.castView(view, R.id.ll_select_type, "field 'llSelectType'", LinearLayout.class);
    selectTypeView = view;
    // All three listeners call the same onViewClicked, so the activity must tell the sources apart
    // by v.getId().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etTopic = Utils.findRequiredViewAsType(source, R.id.et_topic, "field 'etTopic'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onViewClicked'");
    target.tvOk = Utils.castView(view, R.id.tv_ok, "field 'tvOk'", TextView.class);
    okView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llInPutTopic = Utils.findRequiredViewAsType(source, R.id.ll_in_put_topic, "field 'llInPutTopic'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_switch, "field 'tvSwitch' and method 'onViewClicked'");
    target.tvSwitch = Utils.castView(view, R.id.tv_switch, "field 'tvSwitch'", TextView.class);
    switchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.nestedscrollview = Utils.findRequiredViewAsType(source, R.id.nestedscrollview, "field 'nestedscrollview'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateDynamicActivity target = this.target;
    // A second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.wrvList = null;
    target.etTitle = null;
    target.etContent = null;
    target.wrvListTopic = null;
    target.tvType = null;
    target.llSelectType = null;
    target.etTopic = null;
    target.tvOk = null;
    target.llInPutTopic = null;
    target.tvSwitch = null;
    target.nestedscrollview = null;

    // Detaching the listeners stops the anonymous classes, which capture target, from keeping the
    // activity reachable through these views.
    selectTypeView.setOnClickListener(null);
    selectTypeView = null;
    okView.setOnClickListener(null);
    okView = null;
    switchView.setOnClickListener(null);
    switchView = null;
  }
}
