/*
 * Connects InstitutionsRealActivity's annotated fields to views under a given layout root and
 * routes clicks on nine of those views to the activity's onViewClicked. The constructor looks up
 * each view by id and casts it to the field's type. For clickable views it also keeps the view in
 * a private field and attaches a DebouncingOnClickListener. unbind() reverses this: it nulls every
 * target field, removes each stored listener and clears the stored views. A second unbind call
 * throws IllegalStateException, because target is null by then.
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

public class InstitutionsRealActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It becomes null after unbind, which is how a repeated unbind is
   * detected.
   */
  private InstitutionsRealActivity target;

  /**
   * Clickable views are held here so that unbind can remove their listeners after the target's
   * fields have been nulled.
   */
  private View viewTvDownload;

  private View viewRivImage1;

  private View viewTvCancle1;

  private View viewRlPaizhao1;

  private View viewRivImage2;

  private View viewTvCancle2;

  private View viewRlPaizhao2;

  private View viewTvGetCode;

  private View viewTvNext;

  @UiThread
  public InstitutionsRealActivity_ViewBinding(InstitutionsRealActivity target) {
    // With no explicit root, the search starts from the activity window's decor view, which
    // contains the whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InstitutionsRealActivity_ViewBinding(final InstitutionsRealActivity target, View source) {
    this.target = target;

    View view;
    // Utils.findRequiredViewAsType throws an error naming the field when the id is missing or the
    // view has another type, so the layout must contain every id bound here.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleBar.class);
    // For clickable views, lookup and cast are split. The untyped view is kept for listener
    // removal and the cast result fills the field; the description string names both the field and
    // the method for the error message.
    view = Utils.findRequiredView(source, R.id.tv_download, "field 'tvDownload' and method 'onViewClicked'");
    target.tvDownload = Utils.castView(view, R.id.tv_download, "field 'tvDownload'", TextView.class);
    viewTvDownload = view;
    // The debouncing listener filters rapid repeat clicks and then forwards to onViewClicked,
    // which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Text inputs are only bound; no click handler is attached to them.
    target.etCompany = Utils.findRequiredViewAsType(source, R.id.et_company, "field 'etCompany'", EditText.class);
    target.etCompanyInstitutions = Utils.findRequiredViewAsType(source, R.id.et_company_institutions, "field 'etCompanyInstitutions'", EditText.class);
    target.etCertificateNum = Utils.findRequiredViewAsType(source, R.id.et_certificate_num, "field 'etCertificateNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.riv_image1, "field 'rivImage1' and method 'onViewClicked'");
    target.rivImage1 = Utils.castView(view, R.id.riv_image1, "field 'rivImage1'", RoundImageView.class);
    viewRivImage1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancle1, "field 'tvCancle1' and method 'onViewClicked'");
    target.tvCancle1 = Utils.castView(view, R.id.tv_cancle1, "field 'tvCancle1'", TextView.class);
    viewTvCancle1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_paizhao1, "field 'rlPaizhao1' and method 'onViewClicked'");
    target.rlPaizhao1 = Utils.castView(view, R.id.rl_paizhao1, "field 'rlPaizhao1'", RelativeLayout.class);
    viewRlPaizhao1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.riv_image2, "field 'rivImage2' and method 'onViewClicked'");
    target.rivImage2 = Utils.castView(view, R.id.riv_image2, "field 'rivImage2'", RoundImageView.class);
    viewRivImage2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancle2, "field 'tvCancle2' and method 'onViewClicked'");
    target.tvCancle2 = Utils.castView(view, R.id.tv_cancle2, "field 'tvCancle2'", TextView.class);
    viewTvCancle2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_paizhao2, "field 'rlPaizhao2' and method 'onViewClicked'");
    target.rlPaizhao2 = Utils.castView(view, R.id.rl_paizhao2, "field 'rlPaizhao2'", RelativeLayout.class);
    viewRlPaizhao2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etZhiwu = Utils.findRequiredViewAsType(source, R.id.et_zhiwu, "field 'etZhiwu'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etSmsCode = Utils.findRequiredViewAsType(source, R.id.et_sms_code, "field 'etSmsCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onViewClicked'");
    target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    viewTvGetCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    viewTvNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InstitutionsRealActivity target = this.target;
    // Stops a second unbind from running.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the guard above trips on any later call.
    this.target = null;

    // Every bound field is nulled, so activity code that reads one after unbind gets null.
    target.title = null;
    target.tvDownload = null;
    target.etCompany = null;
    target.etCompanyInstitutions = null;
    target.etCertificateNum = null;
    target.rivImage1 = null;
    target.tvCancle1 = null;
    target.rlPaizhao1 = null;
    target.rivImage2 = null;
    target.tvCancle2 = null;
    target.rlPaizhao2 = null;
    target.etName = null;
    target.etZhiwu = null;
    target.etPhone = null;
    target.etSmsCode = null;
    target.tvGetCode = null;
    target.etEmail = null;
    target.tvNext = null;

    // Listeners are detached through the stored views, because the target's fields were nulled
    // above.
    viewTvDownload.setOnClickListener(null);
    viewTvDownload = null;
    viewRivImage1.setOnClickListener(null);
    viewRivImage1 = null;
    viewTvCancle1.setOnClickListener(null);
    viewTvCancle1 = null;
    viewRlPaizhao1.setOnClickListener(null);
    viewRlPaizhao1 = null;
    viewRivImage2.setOnClickListener(null);
    viewRivImage2 = null;
    viewTvCancle2.setOnClickListener(null);
    viewTvCancle2 = null;
    viewRlPaizhao2.setOnClickListener(null);
    viewRlPaizhao2 = null;
    viewTvGetCode.setOnClickListener(null);
    viewTvGetCode = null;
    viewTvNext.setOnClickListener(null);
    viewTvNext = null;
  }
}
