/*
 * Binds CreatSeriesCourseActivity to its layout. The constructor fills the nine view fields by id
 * and gives a debouncing click listener to the six views named in the activity's @OnClick
 * annotation; each of those listeners passes the tapped view to onViewClicked. unbind clears the
 * fields, detaches those listeners and can run only once.
 */
package com.zennorel.masterleague.activity;

import android.view.View;
import android.widget.ImageView;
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

public class CreatSeriesCourseActivity_ViewBinding implements Unbinder {
  private CreatSeriesCourseActivity target;

  /**
   * Plain View handles for the six clickable views, kept so unbind can remove their listeners
   * after the typed fields are nulled.
   */
  private View viewTvTitle;

  private View viewTvSave;

  private View viewIvEx;

  private View viewTvCancle;

  private View viewLlIconLayout;

  private View viewTvIntroduce;

  @UiThread
  public CreatSeriesCourseActivity_ViewBinding(CreatSeriesCourseActivity target) {
    // Uses the decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreatSeriesCourseActivity_ViewBinding(final CreatSeriesCourseActivity target, View source) {
    this.target = target;

    // Shared temporary: each clickable view is found, cast into its field, saved to its handle and
    // then given a listener.
    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleBar.class);
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    viewTvTitle = view;
    // Debouncing drops a click that comes too soon after the previous one. The listener captures
    // target, which ties the view to the activity until unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View source) {
        target.onViewClicked(source);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_introduce, "field 'tvIntroduce' and method 'onViewClicked'");
    target.tvIntroduce = Utils.castView(view, R.id.tv_introduce, "field 'tvIntroduce'", TextView.class);
    viewTvIntroduce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View source) {
        target.onViewClicked(source);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_icon_layout, "field 'llIconLayout' and method 'onViewClicked'");
    target.llIconLayout = Utils.castView(view, R.id.ll_icon_layout, "field 'llIconLayout'", LinearLayout.class);
    viewLlIconLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View source) {
        target.onViewClicked(source);
      }
    });
    // rivImage and tvEx get no listener because they are not in the activity's @OnClick list, so
    // tapping the preview image triggers nothing through this binding.
    target.rivImage = Utils.findRequiredViewAsType(source, R.id.riv_image, "field 'rivImage'", RoundImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancle, "field 'tvCancle' and method 'onViewClicked'");
    target.tvCancle = Utils.castView(view, R.id.tv_cancle, "field 'tvCancle'", TextView.class);
    viewTvCancle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View source) {
        target.onViewClicked(source);
      }
    });
    target.tvEx = Utils.findRequiredViewAsType(source, R.id.tv_ex, "field 'tvEx'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    viewTvSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View source) {
        target.onViewClicked(source);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_ex, "field 'ivEx' and method 'onViewClicked'");
    target.ivEx = Utils.castView(view, R.id.iv_ex, "field 'ivEx'", ImageView.class);
    viewIvEx = view;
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
    CreatSeriesCourseActivity target = this.target;
    // A second unbind throws instead of running on state that is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding its views; any later use of them in the
    // activity throws a NullPointerException.
    target.title = null;
    target.tvTitle = null;
    target.tvIntroduce = null;
    target.llIconLayout = null;
    target.rivImage = null;
    target.tvCancle = null;
    target.tvEx = null;
    target.tvSave = null;
    target.ivEx = null;

    // Detaching each listener removes the captured reference back to the activity.
    viewTvTitle.setOnClickListener(null);
    viewTvTitle = null;
    viewTvIntroduce.setOnClickListener(null);
    viewTvIntroduce = null;
    viewLlIconLayout.setOnClickListener(null);
    viewLlIconLayout = null;
    viewTvCancle.setOnClickListener(null);
    viewTvCancle = null;
    viewTvSave.setOnClickListener(null);
    viewTvSave = null;
    viewIvEx.setOnClickListener(null);
    viewIvEx = null;
  }
}
