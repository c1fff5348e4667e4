/*
 * Binds the preview page's views to the activity's fields and routes clicks on the cover,
 * continue-edit and send views to onViewClicked. Each lookup carries a description naming the
 * field, and the method where there is one, for the error raised when the view is missing from the
 * layout. The three clickable views are kept so that unbind can remove their listeners after it
 * clears the fields. Unbind may run only once.
 */
package com.zennorel.masterleague.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennorel.masterleague.R;
import com.zennorel.masterleague.view.CircleImageView;
import com.zennorel.masterleague.view.RoundImageView;
import com.zennorel.masterleague.view.TitleBar;

public class PreviewEssayActivity_ViewBinding implements Unbinder {
  private PreviewEssayActivity target;

  /**
   * Kept only so unbind can remove this view's click listener; the next two fields serve the same
   * purpose for their views.
   */
  private View viewIvCover;

  private View viewContinueEdit;

  private View viewSendEssay;

  @UiThread
  public PreviewEssayActivity_ViewBinding(PreviewEssayActivity target) {
    // Without an explicit root view, every lookup searches under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PreviewEssayActivity_ViewBinding(PreviewEssayActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleBar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.conCivImage = Utils.findRequiredViewAsType(source, R.id.con_civ_image, "field 'conCivImage'", CircleImageView.class);
    target.conTvName = Utils.findRequiredViewAsType(source, R.id.con_tv_name, "field 'conTvName'", TextView.class);
    target.conTvTime = Utils.findRequiredViewAsType(source, R.id.con_tv_time, "field 'conTvTime'", TextView.class);
    // The view is found once, then cast for the field and given the click listener, since the same
    // id serves both the field and onViewClicked.
    view = Utils.findRequiredView(source, R.id.iv_cover, "field 'ivCover' and method 'onViewClicked'");
    target.ivCover = Utils.castView(view, R.id.iv_cover, "field 'ivCover'", RoundImageView.class);
    viewIvCover = view;
    // DebouncingOnClickListener forwards clicks to onViewClicked and ignores rapid repeated
    // clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.pbWebBase = Utils.findRequiredViewAsType(source, R.id.pb_web_base, "field 'pbWebBase'", ProgressBar.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    target.LinearLayout2 = Utils.findRequiredViewAsType(source, R.id.LinearLayout2, "field 'LinearLayout2'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_continue_edit, "field 'tvContinueEdit' and method 'onViewClicked'");
    target.tvContinueEdit = Utils.castView(view, R.id.tv_continue_edit, "field 'tvContinueEdit'", TextView.class);
    viewContinueEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send_essay, "field 'tvSendEssay' and method 'onViewClicked'");
    target.tvSendEssay = Utils.castView(view, R.id.tv_send_essay, "field 'tvSendEssay'", TextView.class);
    viewSendEssay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    PreviewEssayActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.tvTitle = null;
    target.conCivImage = null;
    target.conTvName = null;
    target.conTvTime = null;
    target.ivCover = null;
    target.pbWebBase = null;
    target.webview = null;
    target.LinearLayout2 = null;
    target.tvContinueEdit = null;
    target.tvSendEssay = null;

    // The listeners are removed after the fields are cleared, so the views no longer call back
    // into the activity.
    viewIvCover.setOnClickListener(null);
    viewIvCover = null;
    viewContinueEdit.setOnClickListener(null);
    viewContinueEdit = null;
    viewSendEssay.setOnClickListener(null);
    viewSendEssay = null;
  }
}
