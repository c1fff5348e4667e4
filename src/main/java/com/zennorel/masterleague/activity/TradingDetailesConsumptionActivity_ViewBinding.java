/*
 * Binds the ten detail views of TradingDetailesConsumptionActivity into its fields and clears them
 * in unbind. It sets no listeners. All lookups run in the constructor, and each throws
 * IllegalStateException naming the field if the id is absent or the view has another class. So the
 * layout must contain every id used here.
 */
package com.zennorel.masterleague.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennorel.masterleague.R;
import com.zennorel.masterleague.view.CircleImageView;
import com.zennorel.masterleague.view.TitleBar;

public class TradingDetailesConsumptionActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound. unbind sets it to null to mark the bindings as cleared.
   */
  private TradingDetailesConsumptionActivity target;

  @UiThread
  public TradingDetailesConsumptionActivity_ViewBinding(TradingDetailesConsumptionActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TradingDetailesConsumptionActivity_ViewBinding(TradingDetailesConsumptionActivity target,
                                                        View source) {
    this.target = target;

    // Each view is cast to the declared class. For example, a view under civ_image that is not a
    // CircleImageView fails here.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleBar.class);
    target.tvStateMemo = Utils.findRequiredViewAsType(source, R.id.tv_state_memo, "field 'tvStateMemo'", TextView.class);
    target.tvMonery = Utils.findRequiredViewAsType(source, R.id.tv_monery, "field 'tvMonery'", TextView.class);
    target.tvPayMoeny = Utils.findRequiredViewAsType(source, R.id.tv_pay_moeny, "field 'tvPayMoeny'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvDashang = Utils.findRequiredViewAsType(source, R.id.tv_dashang, "field 'tvDashang'", TextView.class);
    target.civImage = Utils.findRequiredViewAsType(source, R.id.civ_image, "field 'civImage'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvYue = Utils.findRequiredViewAsType(source, R.id.tv_yue, "field 'tvYue'", TextView.class);
    target.tvPayText = Utils.findRequiredViewAsType(source, R.id.tv_pay_text, "field 'tvPayText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TradingDetailesConsumptionActivity target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on, the activity's view fields are null, and any later use of them throws
    // NullPointerException.
    target.title = null;
    target.tvStateMemo = null;
    target.tvMonery = null;
    target.tvPayMoeny = null;
    target.tvTime = null;
    target.tvDashang = null;
    target.civImage = null;
    target.tvName = null;
    target.tvYue = null;
    target.tvPayText = null;
  }
}
