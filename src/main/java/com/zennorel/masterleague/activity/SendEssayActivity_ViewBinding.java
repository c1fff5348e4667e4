/*
 * Connects the views of SendEssayActivity's layout to its fields and sends clicks on nine views to
 * its onViewClicked method, then removes both in unbind. The constructor looks each view up by
 * resource id under a root view. It throws, naming the field or method, if a view is missing or
 * has the wrong type. Clickable views are also held here so unbind can detach their listeners
 * after the activity's fields are cleared. The two content views bound only for their click have
 * no activity field, so these listeners are their only link to the activity. unbind may be called
 * once; a second call throws.
 */
package com.zennorel.masterleague.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.quararex.html.RichEditor;

import com.zennorel.masterleague.R;

public class SendEssayActivity_ViewBinding implements Unbinder {
  /**
   * Activity being filled; null after unbind.
   */
  private SendEssayActivity target;

  /**
   * Held only so unbind can remove this view's listener.
   */
  private View tvSaveView;

  private View checkboxIconView;

  private View checkboxConBoldView;

  private View checkboxConItalicView;

  private View checkboxTitleBoldView;

  private View ivFinishView;

  private View tvNextView;

  private View ivContentHcView;

  private View ivContentBackView;

  @UiThread
  public SendEssayActivity_ViewBinding(SendEssayActivity target) {
    // Searches from the window's decor view, so the activity's content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SendEssayActivity_ViewBinding(final SendEssayActivity target, View source) {
    this.target = target;

    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.llKeyboardLayout = Utils.findRequiredViewAsType(source, R.id.ll_keyboard_layout, "field 'llKeyboardLayout'", LinearLayout.class);
    View view;
    // Fetched untyped once, so the same view serves both the typed field and the listener.
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    tvSaveView = view;
    // The debouncing listener drops taps in quick succession, so one double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llTextIconLayout = Utils.findRequiredViewAsType(source, R.id.ll_text_icon_layout, "field 'llTextIconLayout'", LinearLayout.class);
    target.rlRootLayout = Utils.findRequiredViewAsType(source, R.id.rl_root_layout, "field 'rlRootLayout'", RelativeLayout.class);
    target.llTitleLayout = Utils.findRequiredViewAsType(source, R.id.ll_title_layout, "field 'llTitleLayout'", LinearLayout.class);
    // A CheckBox toggles its checked state before calling its click listener. onViewClicked
    // therefore already sees the new state for this checkbox and the other three.
    view = Utils.findRequiredView(source, R.id.checkbox_icon, "field 'checkboxIcon' and method 'onViewClicked'");
    target.checkboxIcon = Utils.castView(view, R.id.checkbox_icon, "field 'checkboxIcon'", CheckBox.class);
    checkboxIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.checkbox_con_bold, "field 'checkboxConBold' and method 'onViewClicked'");
    target.checkboxConBold = Utils.castView(view, R.id.checkbox_con_bold, "field 'checkboxConBold'", CheckBox.class);
    checkboxConBoldView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.checkbox_con_italic, "field 'checkboxConItalic' and method 'onViewClicked'");
    target.checkboxConItalic = Utils.castView(view, R.id.checkbox_con_italic, "field 'checkboxConItalic'", CheckBox.class);
    checkboxConItalicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.checkbox_title_bold, "field 'checkboxTitleBold' and method 'onViewClicked'");
    target.checkboxTitleBold = Utils.castView(view, R.id.checkbox_title_bold, "field 'checkboxTitleBold'", CheckBox.class);
    checkboxTitleBoldView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.reEditor = Utils.findRequiredViewAsType(source, R.id.re_editor, "field 'reEditor'", RichEditor.class);
    view = Utils.findRequiredView(source, R.id.iv_finish, "field 'ivFinish' and method 'onViewClicked'");
    target.ivFinish = Utils.castView(view, R.id.iv_finish, "field 'ivFinish'", ImageView.class);
    ivFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTextNum = Utils.findRequiredViewAsType(source, R.id.tv_text_num, "field 'tvTextNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitleInPutMemo = Utils.findRequiredViewAsType(source, R.id.tv_title_in_put_memo, "field 'tvTitleInPutMemo'", TextView.class);
    // Bound only for its click: no activity field takes this view, and the description names just
    // the method.
    view = Utils.findRequiredView(source, R.id.iv_content_hc, "method 'onViewClicked'");
    ivContentHcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_content_back, "method 'onViewClicked'");
    ivContentBackView = view;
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
    SendEssayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the object counts as unbound and a repeat call throws.
    this.target = null;

    target.etTitle = null;
    target.llKeyboardLayout = null;
    target.tvSave = null;
    target.llTextIconLayout = null;
    target.rlRootLayout = null;
    target.llTitleLayout = null;
    target.checkboxIcon = null;
    target.checkboxConBold = null;
    target.checkboxConItalic = null;
    target.checkboxTitleBold = null;
    target.reEditor = null;
    target.ivFinish = null;
    target.tvTextNum = null;
    target.tvNext = null;
    target.tvTitleInPutMemo = null;

    // Listeners are detached through the views held here, since the activity's fields were nulled
    // above. This includes the two click-only views.
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
    checkboxIconView.setOnClickListener(null);
    checkboxIconView = null;
    checkboxConBoldView.setOnClickListener(null);
    checkboxConBoldView = null;
    checkboxConItalicView.setOnClickListener(null);
    checkboxConItalicView = null;
    checkboxTitleBoldView.setOnClickListener(null);
    checkboxTitleBoldView = null;
    ivFinishView.setOnClickListener(null);
    ivFinishView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
    ivContentHcView.setOnClickListener(null);
    ivContentHcView = null;
    ivContentBackView.setOnClickListener(null);
    ivContentBackView = null;
  }
}
