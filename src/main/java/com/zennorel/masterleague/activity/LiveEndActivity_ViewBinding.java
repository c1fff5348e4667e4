/*
 * Connects a LiveEndActivity to its layout by looking up each annotated field by id under the
 * given source view. The close button, avatar and follow button each get a click listener, and all
 * three call onViewClicked. Those clickable views are kept in fields so that unbind can remove
 * their listeners after it clears the activity's view fields.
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
import com.zennorel.masterleague.view.CircleImageView;

public class LiveEndActivity_ViewBinding implements Unbinder {
  private LiveEndActivity target;

  /**
   * Held only so unbind can detach the listener; the same holds for the next two fields.
   */
  private View ivCloseView;

  private View civImageView;

  private View tvFocusOnView;

  @UiThread
  public LiveEndActivity_ViewBinding(LiveEndActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveEndActivity_ViewBinding(final LiveEndActivity target, View source) {
    this.target = target;

    View view;
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    // findRequiredView throws if the id is missing, and castView throws if the view is not an
    // ImageView. The description strings name the field and the method in those errors.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so a rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvPeopleNum = Utils.findRequiredViewAsType(source, R.id.tv_people_num, "field 'tvPeopleNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.civ_image, "field 'civImage' and method 'onViewClicked'");
    target.civImage = Utils.castView(view, R.id.civ_image, "field 'civImage'", CircleImageView.class);
    civImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_focus_on, "field 'tvFocusOn' and method 'onViewClicked'");
    target.tvFocusOn = Utils.castView(view, R.id.tv_focus_on, "field 'tvFocusOn'", TextView.class);
    tvFocusOnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llLayout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'llLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveEndActivity target = this.target;
    // Calling unbind twice throws here, before the listener fields below, which would already be
    // null, are touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBg = null;
    target.ivClose = null;
    target.tvTime = null;
    target.tvPeopleNum = null;
    target.civImage = null;
    target.tvFocusOn = null;
    target.llLayout = null;

    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    civImageView.setOnClickListener(null);
    civImageView = null;
    tvFocusOnView.setOnClickListener(null);
    tvFocusOnView = null;
  }
}
