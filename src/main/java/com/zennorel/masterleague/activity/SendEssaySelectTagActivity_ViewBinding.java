/*
 * Binds the views of the essay tag-selection screen to fields of SendEssaySelectTagActivity and
 * sends clicks on nine of them to its one onViewClicked(View) handler. The constructor looks up
 * each id under a source view and casts it to the field's declared type. For each clickable view
 * it also keeps the raw View in a private field, so unbind() can later detach the listener it set.
 * unbind() may run only once: it clears the activity's view fields and the stored listeners, and a
 * second call throws.
 */
package com.zennorel.masterleague.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennorel.masterleague.R;
import com.zennorel.masterleague.view.RoundImageView;
import com.zennorel.masterleague.view.TitleBar;
import com.zennorel.masterleague.view.WrapRecyclerView;

public class SendEssaySelectTagActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; unbind() sets this to null, and that null is how a
   * repeated unbind is detected.
   */
  private SendEssaySelectTagActivity target;

  /**
   * Raw views are kept only for bindings that have a click handler, so unbind() can remove the
   * listener it attached; views bound without a handler need no such field.
   */
  private View tvTypeTagView;

  private View checkboxView;

  private View tvUserXieyiView;

  private View llIconLayoutView;

  private View rivImageView;

  private View checkboxIsTopView;

  private View tvPreviewEssayView;

  private View tvUpdateCoverView;

  private View tvOkView;

  @UiThread
  public SendEssaySelectTagActivity_ViewBinding(SendEssaySelectTagActivity target) {
    // Binds against the window's decor view, so every id is searched across the activity's whole
    // view tree; the content layout must already be in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SendEssaySelectTagActivity_ViewBinding(final SendEssaySelectTagActivity target,
      View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is absent from the source tree or the view has another
    // type; the description string is what that error message names.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleBar.class);
    view = Utils.findRequiredView(source, R.id.tv_type_tag, "field 'tvTypeTag' and method 'onViewClicked'");
    target.tvTypeTag = Utils.castView(view, R.id.tv_type_tag, "field 'tvTypeTag'", TextView.class);
    tvTypeTagView = view;
    // The debouncing listener ignores further clicks until its re-enable, posted to the main
    // thread, has run, so a quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All clickable views share this handler, which tells them apart by v.getId().
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.checkbox, "field 'checkbox' and method 'onViewClicked'");
    target.checkbox = Utils.castView(view, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    checkboxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_xieyi, "field 'tvUserXieyi' and method 'onViewClicked'");
    target.tvUserXieyi = Utils.castView(view, R.id.tv_user_xieyi, "field 'tvUserXieyi'", TextView.class);
    tvUserXieyiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_icon_layout, "field 'llIconLayout' and method 'onViewClicked'");
    target.llIconLayout = Utils.castView(view, R.id.ll_icon_layout, "field 'llIconLayout'", LinearLayout.class);
    llIconLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.riv_image, "field 'rivImage' and method 'onViewClicked'");
    target.rivImage = Utils.castView(view, R.id.riv_image, "field 'rivImage'", RoundImageView.class);
    rivImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.checkbox_is_top, "field 'checkboxIsTop' and method 'onViewClicked'");
    target.checkboxIsTop = Utils.castView(view, R.id.checkbox_is_top, "field 'checkboxIsTop'", CheckBox.class);
    checkboxIsTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_preview_essay, "field 'tvPreviewEssay' and method 'onViewClicked'");
    target.tvPreviewEssay = Utils.castView(view, R.id.tv_preview_essay, "field 'tvPreviewEssay'", TextView.class);
    tvPreviewEssayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_update_cover, "field 'tvUpdateCover' and method 'onViewClicked'");
    target.tvUpdateCover = Utils.castView(view, R.id.tv_update_cover, "field 'tvUpdateCover'", TextView.class);
    tvUpdateCoverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The topic list and its input field get no click listener, so no raw view is stored for them
    // and unbind() only nulls their fields.
    target.wrvListTopic = Utils.findRequiredViewAsType(source, R.id.wrv_list_topic, "field 'wrvListTopic'", WrapRecyclerView.class);
    target.etTopic = Utils.findRequiredViewAsType(source, R.id.et_topic, "field 'etTopic'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onViewClicked'");
    target.tvOk = Utils.castView(view, R.id.tv_ok, "field 'tvOk'", TextView.class);
    tvOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llInPutTopic = Utils.findRequiredViewAsType(source, R.id.ll_in_put_topic, "field 'llInPutTopic'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SendEssaySelectTagActivity target = this.target;
    // this.target is cleared before anything else, so a second unbind() hits this null check and
    // throws instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the activity's view references so the activity no longer holds the view tree after
    // unbinding.
    target.title = null;
    target.tvTypeTag = null;
    target.checkbox = null;
    target.tvUserXieyi = null;
    target.llIconLayout = null;
    target.rivImage = null;
    target.checkboxIsTop = null;
    target.tvPreviewEssay = null;
    target.tvUpdateCover = null;
    target.wrvListTopic = null;
    target.etTopic = null;
    target.tvOk = null;
    target.llInPutTopic = null;

    // Detaches each debouncing listener, since its anonymous class captures target, and then drops
    // the stored view.
    tvTypeTagView.setOnClickListener(null);
    tvTypeTagView = null;
    checkboxView.setOnClickListener(null);
    checkboxView = null;
    tvUserXieyiView.setOnClickListener(null);
    tvUserXieyiView = null;
    llIconLayoutView.setOnClickListener(null);
    llIconLayoutView = null;
    rivImageView.setOnClickListener(null);
    rivImageView = null;
    checkboxIsTopView.setOnClickListener(null);
    checkboxIsTopView = null;
    tvPreviewEssayView.setOnClickListener(null);
    tvPreviewEssayView = null;
    tvUpdateCoverView.setOnClickListener(null);
    tvUpdateCoverView = null;
    tvOkView.setOnClickListener(null);
    tvOkView = null;
  }
}
