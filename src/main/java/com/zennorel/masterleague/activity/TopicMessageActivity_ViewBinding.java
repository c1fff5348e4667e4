/*
 * Binds TopicMessageActivity's title bar, empty-state layout and list into its fields, and clears
 * them in unbind. It sets no click listeners. Each lookup throws IllegalStateException if the id
 * is missing from the layout or the view has another type.
 */
package com.zennorel.masterleague.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennorel.masterleague.R;
import com.zennorel.masterleague.view.TitleBar;
import com.zennorel.masterleague.view.WrapRecyclerView;

public class TopicMessageActivity_ViewBinding implements Unbinder {
  private TopicMessageActivity target;

  @UiThread
  public TopicMessageActivity_ViewBinding(TopicMessageActivity target) {
    // Looks up views in the window's decor view, so the activity's content must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TopicMessageActivity_ViewBinding(TopicMessageActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleBar.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    target.wrvList = Utils.findRequiredViewAsType(source, R.id.wrv_list, "field 'wrvList'", WrapRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopicMessageActivity target = this.target;
    // A second unbind throws instead of running again. Setting target to null next is what marks
    // the bindings as cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.llEmpty = null;
    target.wrvList = null;
  }
}
