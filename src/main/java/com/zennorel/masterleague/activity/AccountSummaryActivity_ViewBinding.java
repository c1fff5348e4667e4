/*
 * Looks up the eleven views of AccountSummaryActivity under a root view and assigns them to its
 * fields; unbind sets them back to null. The screen has no click bindings, so this class holds
 * only field references and no listeners. The one-argument constructor takes the activity's decor
 * view as the root, matching ButterKnife.bind(activity).
 */
package com.zennorel.masterleague.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennorel.masterleague.R;
import com.zennorel.masterleague.view.TitleBar;

public class AccountSummaryActivity_ViewBinding implements Unbinder {
  /**
   * Set while bound and nulled by unbind, which uses that null to reject a second call.
   */
  private AccountSummaryActivity target;

  @UiThread
  public AccountSummaryActivity_ViewBinding(AccountSummaryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountSummaryActivity_ViewBinding(AccountSummaryActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the id is missing or the view is not of the
    // given type, and the message names the field.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleBar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvShouyilv = Utils.findRequiredViewAsType(source, R.id.tv_shouyilv, "field 'tvShouyilv'", TextView.class);
    target.tvHuichelv = Utils.findRequiredViewAsType(source, R.id.tv_huichelv, "field 'tvHuichelv'", TextView.class);
    target.tvJiaoyizhanghao = Utils.findRequiredViewAsType(source, R.id.tv_jiaoyizhanghao, "field 'tvJiaoyizhanghao'", TextView.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    target.tvShangriquanyi = Utils.findRequiredViewAsType(source, R.id.tv_shangriquanyi, "field 'tvShangriquanyi'", TextView.class);
    target.tvZuixinquanyi = Utils.findRequiredViewAsType(source, R.id.tv_zuixinquanyi, "field 'tvZuixinquanyi'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvHuodequanyi = Utils.findRequiredViewAsType(source, R.id.tv_huodequanyi, "field 'tvHuodequanyi'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountSummaryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view means the activity's fields no longer reference the view tree after
    // unbind.
    target.title = null;
    target.tvTitle = null;
    target.tvShouyilv = null;
    target.tvHuichelv = null;
    target.tvJiaoyizhanghao = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.tvShangriquanyi = null;
    target.tvZuixinquanyi = null;
    target.tvState = null;
    target.tvHuodequanyi = null;
  }
}
