/*
 * Connects MasterCoinTopUpActivity to its layout. The constructor finds each required view by id
 * in a source view, casts it and stores it in the activity's field, and gives the three payment
 * rows and the pay button debouncing listeners that call onViewClicked. References to those four
 * views are kept so that unbind can detach their listeners. unbind nulls the activity fields and
 * the stored target, and a second call throws IllegalStateException.
 */
package com.zennorel.masterleague.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennorel.masterleague.R;
import com.zennorel.masterleague.view.LabelGridView;
import com.zennorel.masterleague.view.TitleBar;

public class MasterCoinTopUpActivity_ViewBinding implements Unbinder {
  private MasterCoinTopUpActivity target;

  /**
   * Kept only so that unbind can remove the listener; the same goes for the next three fields.
   */
  private View wechatClickView;

  private View alipayClickView;

  private View ylPayClickView;

  private View payClickView;

  @UiThread
  public MasterCoinTopUpActivity_ViewBinding(MasterCoinTopUpActivity target) {
    // Searches the whole window, so it must run after the activity's content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MasterCoinTopUpActivity_ViewBinding(final MasterCoinTopUpActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws when the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleBar.class);
    target.etNum = Utils.findRequiredViewAsType(source, R.id.et_num, "field 'etNum'", EditText.class);
    target.ivWechat = Utils.findRequiredViewAsType(source, R.id.iv_wechat, "field 'ivWechat'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_wechat, "field 'llWechat' and method 'onViewClicked'");
    target.llWechat = Utils.castView(view, R.id.ll_wechat, "field 'llWechat'", LinearLayout.class);
    wechatClickView = view;
    // The debouncing listener ignores a click that follows another before the main looper runs
    // again, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivAli = Utils.findRequiredViewAsType(source, R.id.iv_ali, "field 'ivAli'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_alpay, "field 'llAlpay' and method 'onViewClicked'");
    target.llAlpay = Utils.castView(view, R.id.ll_alpay, "field 'llAlpay'", LinearLayout.class);
    alipayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivYl = Utils.findRequiredViewAsType(source, R.id.iv_yl, "field 'ivYl'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_yl_pay, "field 'llYlPay' and method 'onViewClicked'");
    target.llYlPay = Utils.castView(view, R.id.ll_yl_pay, "field 'llYlPay'", LinearLayout.class);
    ylPayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onViewClicked'");
    target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
    payClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.gridview = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'gridview'", LabelGridView.class);
    target.tvXieyi = Utils.findRequiredViewAsType(source, R.id.tv_xieyi, "field 'tvXieyi'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MasterCoinTopUpActivity target = this.target;
    // Guards against a second unbind, since target is cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.etNum = null;
    target.ivWechat = null;
    target.llWechat = null;
    target.ivAli = null;
    target.llAlpay = null;
    target.ivYl = null;
    target.llYlPay = null;
    target.tvPay = null;
    target.gridview = null;
    target.tvXieyi = null;

    // Removing the listeners stops the views from keeping the activity reachable through the
    // anonymous classes, which capture target.
    wechatClickView.setOnClickListener(null);
    wechatClickView = null;
    alipayClickView.setOnClickListener(null);
    alipayClickView = null;
    ylPayClickView.setOnClickListener(null);
    ylPayClickView = null;
    payClickView.setOnClickListener(null);
    payClickView = null;
  }
}
