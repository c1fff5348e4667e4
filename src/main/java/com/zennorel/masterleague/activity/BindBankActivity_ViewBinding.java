/*
 * Connects a BindBankActivity to the views in its layout. The constructor looks up each view by
 * resource id, casts it to the field's type and stores it in the activity. Eight of those views
 * also get a click listener that forwards to the activity's onViewClicked. unbind reverses all of
 * this, so the binding is created once after the layout exists and unbound once when the activity
 * is done with its views.
 */
package com.zennorel.masterleague.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennorel.masterleague.R;
import com.zennorel.masterleague.view.RoundImageView;
import com.zennorel.masterleague.view.TitleBar;

public class BindBankActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind sets it to null, which is how a second unbind call is detected.
   */
  private BindBankActivity target;

  /**
   * Plain View handles for each clickable view, kept apart from the activity's typed fields so
   * unbind can still detach their listeners after those fields are nulled.
   */
  private View viewRivImageLeft;

  private View viewTvAddress;

  private View viewTvCancleLeft;

  private View viewTvCancleRight;

  private View viewRivImageRight;

  private View viewRlPaizhao;

  private View viewRlBankIcon;

  private View viewTvConfirm;

  @UiThread
  public BindBankActivity_ViewBinding(BindBankActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set;
    // otherwise the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindBankActivity_ViewBinding(final BindBankActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: fetched as a plain View, cast into the activity field, saved
    // for unbind, then given its listener.
    View view;
    // The quoted text only names the field in the exception thrown when the id is missing or the
    // view has another type; it plays no part when the lookup succeeds.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleBar.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etBankNum = Utils.findRequiredViewAsType(source, R.id.et_bank_num, "field 'etBankNum'", EditText.class);
    target.etKaihuhang = Utils.findRequiredViewAsType(source, R.id.et_kaihuhang, "field 'etKaihuhang'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_address, "field 'tvAddress' and method 'onViewClicked'");
    target.tvAddress = Utils.castView(view, R.id.tv_address, "field 'tvAddress'", TextView.class);
    viewTvAddress = view;
    // The debouncing listener drops a click that comes too soon after the previous one, so a
    // double tap does not run onViewClicked twice. The anonymous class captures target, so the
    // view keeps a reference to the activity until unbind removes the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View source) {
        // Every handler in this constructor calls the same method with the clicked view, so the
        // activity tells the eight taps apart by that view's id.
        target.onViewClicked(source);
      }
    });
    target.etKaihuzhihang = Utils.findRequiredViewAsType(source, R.id.et_kaihuzhihang, "field 'etKaihuzhihang'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    viewTvConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View source) {
        target.onViewClicked(source);
      }
    });
    view = Utils.findRequiredView(source, R.id.riv_image_left, "field 'rivImageLeft' and method 'onViewClicked'");
    target.rivImageLeft = Utils.castView(view, R.id.riv_image_left, "field 'rivImageLeft'", RoundImageView.class);
    viewRivImageLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View source) {
        target.onViewClicked(source);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancle_left, "field 'tvCancleLeft' and method 'onViewClicked'");
    target.tvCancleLeft = Utils.castView(view, R.id.tv_cancle_left, "field 'tvCancleLeft'", TextView.class);
    viewTvCancleLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View source) {
        target.onViewClicked(source);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_bank_icon, "field 'rlBankIcon' and method 'onViewClicked'");
    target.rlBankIcon = Utils.castView(view, R.id.rl_bank_icon, "field 'rlBankIcon'", RelativeLayout.class);
    viewRlBankIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View source) {
        target.onViewClicked(source);
      }
    });
    view = Utils.findRequiredView(source, R.id.riv_image_right, "field 'rivImageRight' and method 'onViewClicked'");
    target.rivImageRight = Utils.castView(view, R.id.riv_image_right, "field 'rivImageRight'", RoundImageView.class);
    viewRivImageRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View source) {
        target.onViewClicked(source);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancle_right, "field 'tvCancleRight' and method 'onViewClicked'");
    target.tvCancleRight = Utils.castView(view, R.id.tv_cancle_right, "field 'tvCancleRight'", TextView.class);
    viewTvCancleRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View source) {
        target.onViewClicked(source);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_paizhao, "field 'rlPaizhao' and method 'onViewClicked'");
    target.rlPaizhao = Utils.castView(view, R.id.rl_paizhao, "field 'rlPaizhao'", RelativeLayout.class);
    viewRlPaizhao = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View source) {
        target.onViewClicked(source);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BindBankActivity target = this.target;
    // A repeated unbind fails here instead of touching the views a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding lets go of the activity; the rest of the method
    // works through the local copy.
    this.target = null;

    // Nulling each field stops the activity from holding its views once unbinding is done.
    target.title = null;
    target.etName = null;
    target.etBankNum = null;
    target.etKaihuhang = null;
    target.tvAddress = null;
    target.etKaihuzhihang = null;
    target.etPhone = null;
    target.tvConfirm = null;
    target.rivImageLeft = null;
    target.tvCancleLeft = null;
    target.rlBankIcon = null;
    target.rivImageRight = null;
    target.tvCancleRight = null;
    target.rlPaizhao = null;

    // Removing each listener drops the reference from the view back to the activity that the
    // anonymous class captured.
    viewTvAddress.setOnClickListener(null);
    viewTvAddress = null;
    viewTvConfirm.setOnClickListener(null);
    viewTvConfirm = null;
    viewRivImageLeft.setOnClickListener(null);
    viewRivImageLeft = null;
    viewTvCancleLeft.setOnClickListener(null);
    viewTvCancleLeft = null;
    viewRlBankIcon.setOnClickListener(null);
    viewRlBankIcon = null;
    viewRivImageRight.setOnClickListener(null);
    viewRivImageRight = null;
    viewTvCancleRight.setOnClickListener(null);
    viewTvCancleRight = null;
    viewRlPaizhao.setOnClickListener(null);
    viewRlPaizhao = null;
  }
}
