/*
 * Attaches the views of a HomeMineFragment layout to the fragment's fields, wires fifteen of them
 * to the fragment's single onViewClicked(View) handler, and undoes all of it in unbind. The
 * constructor looks up each view by resource id under the given source view, casts it to the
 * field's type and assigns it straight into the fragment, so those fragment fields must stay
 * non-private and keep exactly these names. Each clickable view is also kept in a private field of
 * this class, because unbind needs it to remove the listener after the fragment's own fields are
 * cleared. The constructor must run on the UI thread before any bound field is read, and unbind
 * may be called only once.
 */
package com.zennorel.masterleague.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennorel.masterleague.R;
import com.zennorel.masterleague.view.BadgeView;
import com.zennorel.masterleague.view.CenterTextView;
import com.zennorel.masterleague.view.CircleImageView;
import com.zennorel.masterleague.view.LabelGridView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class HomeMineFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value means the binding is spent, which
   * is how a second unbind is detected.
   */
  private HomeMineFragment target;

  /**
   * Each of these fields holds one view that got a click listener, so unbind can detach it;
   * nothing else in this class reads them.
   */
  private View sqrzView;

  private View settingView;

  private View focusOnView;

  private View fansView;

  private View integralView;

  private View signView;

  private View myLookView;

  private View sendView;

  private View draftsView;

  private View nopassView;

  private View auditingView;

  private View headIconView;

  private View removeShelvesView;

  private View messageView;

  private View bgView;

  /**
   * Binds in a fixed top-to-bottom order; a missing or wrongly typed view throws partway through,
   * and the fragment fields bound before it are already assigned.
   */
  @UiThread
  public HomeMineFragment_ViewBinding(HomeMineFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when the id is not found under source or
    // the view is not of the given class; the quoted text names the field in that message.
    target.ptrFramelayout = Utils.findRequiredViewAsType(source, R.id.ptr_framelayout, "field 'ptrFramelayout'", PtrClassicFrameLayout.class);
    target.ivHuangguan = Utils.findRequiredViewAsType(source, R.id.iv_huangguan, "field 'ivHuangguan'", ImageView.class);
    // Reused for every view that needs both a field and a click listener, so the plain View
    // reference can be kept after the typed cast.
    View view;
    // The description names the click method as well, so an error for a missing iv_sqrz points at
    // both bindings that depend on it.
    view = Utils.findRequiredView(source, R.id.iv_sqrz, "field 'ivSqrz' and method 'onViewClicked'");
    target.ivSqrz = Utils.castView(view, R.id.iv_sqrz, "field 'ivSqrz'", ImageView.class);
    // Kept as a plain View because unbind only needs setOnClickListener on it.
    sqrzView = view;
    // DebouncingOnClickListener shares one enabled flag across all its instances and re-enables it
    // on the next main-thread pass, so a second tap on any wired view before then is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The anonymous class captures the constructor's target parameter, not this.target, so it
        // keeps the fragment reachable until unbind removes the listener; every listener calls the
        // same method, so the fragment has to tell views apart by clickedView's id.
        target.onViewClicked(clickedView);
      }
    });
    // Display-only views get just a field, with no listener and no retained reference here.
    target.ivLevel = Utils.findRequiredViewAsType(source, R.id.iv_level, "field 'ivLevel'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_setting, "field 'ivSetting' and method 'onViewClicked'");
    target.ivSetting = Utils.castView(view, R.id.iv_setting, "field 'ivSetting'", ImageView.class);
    settingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvIsReal = Utils.findRequiredViewAsType(source, R.id.tv_is_real, "field 'tvIsReal'", TextView.class);
    target.civImage = Utils.findRequiredViewAsType(source, R.id.civ_image, "field 'civImage'", CircleImageView.class);
    target.ivMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'ivMore'", ImageView.class);
    target.tvFocusOn = Utils.findRequiredViewAsType(source, R.id.tv_focus_on, "field 'tvFocusOn'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_focus_on, "field 'llFocusOn' and method 'onViewClicked'");
    target.llFocusOn = Utils.castView(view, R.id.ll_focus_on, "field 'llFocusOn'", LinearLayout.class);
    focusOnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvFansNum = Utils.findRequiredViewAsType(source, R.id.tv_fans_num, "field 'tvFansNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_fans, "field 'llFans' and method 'onViewClicked'");
    target.llFans = Utils.castView(view, R.id.ll_fans, "field 'llFans'", LinearLayout.class);
    fansView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tvIntegral'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_integral, "field 'llIntegral' and method 'onViewClicked'");
    target.llIntegral = Utils.castView(view, R.id.ll_integral, "field 'llIntegral'", LinearLayout.class);
    integralView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Here and for tv_my_look the click target is the bound text view itself rather than a
    // LinearLayout.
    view = Utils.findRequiredView(source, R.id.ctv_sign, "field 'ctvSign' and method 'onViewClicked'");
    target.ctvSign = Utils.castView(view, R.id.ctv_sign, "field 'ctvSign'", CenterTextView.class);
    signView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_look, "field 'tvMyLook' and method 'onViewClicked'");
    target.tvMyLook = Utils.castView(view, R.id.tv_my_look, "field 'tvMyLook'", TextView.class);
    myLookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvSendNum = Utils.findRequiredViewAsType(source, R.id.tv_send_num, "field 'tvSendNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_send, "field 'llSend' and method 'onViewClicked'");
    target.llSend = Utils.castView(view, R.id.ll_send, "field 'llSend'", LinearLayout.class);
    sendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvDraftsNum = Utils.findRequiredViewAsType(source, R.id.tv_drafts_num, "field 'tvDraftsNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_drafts, "field 'llDrafts' and method 'onViewClicked'");
    target.llDrafts = Utils.castView(view, R.id.ll_drafts, "field 'llDrafts'", LinearLayout.class);
    draftsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvNopassNum = Utils.findRequiredViewAsType(source, R.id.tv_nopass_num, "field 'tvNopassNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_nopass, "field 'llNopass' and method 'onViewClicked'");
    target.llNopass = Utils.castView(view, R.id.ll_nopass, "field 'llNopass'", LinearLayout.class);
    nopassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvAuditingNum = Utils.findRequiredViewAsType(source, R.id.tv_auditing_num, "field 'tvAuditingNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_auditing, "field 'llAuditing' and method 'onViewClicked'");
    target.llAuditing = Utils.castView(view, R.id.ll_auditing, "field 'llAuditing'", LinearLayout.class);
    auditingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Bound for display only; no click binding is made for the grid here.
    target.gridview = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'gridview'", LabelGridView.class);
    view = Utils.findRequiredView(source, R.id.rl_head_icon, "field 'rlHeadIcon' and method 'onViewClicked'");
    target.rlHeadIcon = Utils.castView(view, R.id.rl_head_icon, "field 'rlHeadIcon'", RelativeLayout.class);
    headIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvRemoveShelvesNum = Utils.findRequiredViewAsType(source, R.id.tv_remove_shelves_num, "field 'tvRemoveShelvesNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_remove_shelves, "field 'llRemoveShelves' and method 'onViewClicked'");
    target.llRemoveShelves = Utils.castView(view, R.id.ll_remove_shelves, "field 'llRemoveShelves'", LinearLayout.class);
    removeShelvesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The cast to BadgeView throws unless the layout element is that class or a subclass of it.
    view = Utils.findRequiredView(source, R.id.bv_message, "field 'bvMessage' and method 'onViewClicked'");
    target.bvMessage = Utils.castView(view, R.id.bv_message, "field 'bvMessage'", BadgeView.class);
    messageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Last binding; its listener is also the last one unbind detaches.
    view = Utils.findRequiredView(source, R.id.iv_bg, "field 'ivBg' and method 'onViewClicked'");
    target.ivBg = Utils.castView(view, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    bgView = view;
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
    HomeMineFragment target = this.target;
    // A repeat call fails fast here instead of reaching the null views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so the guard above trips on every later call.
    this.target = null;

    // Only the fragment's fields are reset; the views themselves stay in their hierarchy.
    target.ptrFramelayout = null;
    target.ivHuangguan = null;
    target.ivSqrz = null;
    target.ivLevel = null;
    target.ivSetting = null;
    target.tvName = null;
    target.tvIsReal = null;
    target.civImage = null;
    target.ivMore = null;
    target.tvFocusOn = null;
    target.llFocusOn = null;
    target.tvFansNum = null;
    target.llFans = null;
    target.tvIntegral = null;
    target.llIntegral = null;
    target.ctvSign = null;
    target.tvMyLook = null;
    target.tvSendNum = null;
    target.llSend = null;
    target.tvDraftsNum = null;
    target.llDrafts = null;
    target.tvNopassNum = null;
    target.llNopass = null;
    target.tvAuditingNum = null;
    target.llAuditing = null;
    target.gridview = null;
    target.rlHeadIcon = null;
    target.tvRemoveShelvesNum = null;
    target.llRemoveShelves = null;
    target.bvMessage = null;
    target.ivBg = null;

    // Removing the listener drops the fragment reference the view held through it, and nulling the
    // field stops this binding from holding the view.
    sqrzView.setOnClickListener(null);
    sqrzView = null;
    settingView.setOnClickListener(null);
    settingView = null;
    focusOnView.setOnClickListener(null);
    focusOnView = null;
    fansView.setOnClickListener(null);
    fansView = null;
    integralView.setOnClickListener(null);
    integralView = null;
    signView.setOnClickListener(null);
    signView = null;
    myLookView.setOnClickListener(null);
    myLookView = null;
    sendView.setOnClickListener(null);
    sendView = null;
    draftsView.setOnClickListener(null);
    draftsView = null;
    nopassView.setOnClickListener(null);
    nopassView = null;
    auditingView.setOnClickListener(null);
    auditingView = null;
    headIconView.setOnClickListener(null);
    headIconView = null;
    removeShelvesView.setOnClickListener(null);
    removeShelvesView = null;
    messageView.setOnClickListener(null);
    messageView = null;
    bgView.setOnClickListener(null);
    bgView = null;
  }
}
