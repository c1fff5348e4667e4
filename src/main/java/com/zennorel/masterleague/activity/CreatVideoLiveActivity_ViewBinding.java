/*
 * Binds fifteen view fields of CreatVideoLiveActivity by id and routes taps on seven of them,
 * tv_start_time, tv_end_time, ll_icon_layout, tv_update_cover, ll_select_type, riv_image and
 * tv_ok, to the activity's onViewClicked. Clickable views go through findRequiredView then
 * castView, so the untyped View can be kept for listener removal; the rest use
 * findRequiredViewAsType in one step. unbind nulls every field, then detaches each listener, and
 * can run only once.
 */
package com.zennorel.masterleague.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennorel.masterleague.R;
import com.zennorel.masterleague.view.RoundImageView;
import com.zennorel.masterleague.view.TitleBar;
import com.zennorel.masterleague.view.WrapRecyclerView;

public class CreatVideoLiveActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; null marks the bindings as cleared.
   */
  private CreatVideoLiveActivity target;

  /**
   * These seven fields hold the clickable views, so unbind can still reach them after target's
   * fields are nulled.
   */
  private View tvStartTimeView;

  private View tvEndTimeView;

  private View llIconLayoutView;

  private View tvUpdateCoverView;

  private View llSelectTypeView;

  private View rivImageView;

  private View tvOkView;

  @UiThread
  public CreatVideoLiveActivity_ViewBinding(CreatVideoLiveActivity target) {
    // Searches the whole window via its decor view, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreatVideoLiveActivity_ViewBinding(final CreatVideoLiveActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleBar.class);
    // Throws IllegalStateException if tv_start_time is missing; castView throws likewise when the
    // view is not a TextView, and the quoted text names the field in the message.
    view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime' and method 'onViewClicked'");
    target.tvStartTime = Utils.castView(view, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    tvStartTimeView = view;
    // Debounced, so a rapid double tap on a time field reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime' and method 'onViewClicked'");
    target.tvEndTime = Utils.castView(view, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    tvEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_icon_layout, "field 'llIconLayout' and method 'onViewClicked'");
    target.llIconLayout = Utils.castView(view, R.id.ll_icon_layout, "field 'llIconLayout'", LinearLayout.class);
    llIconLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_update_cover, "field 'tvUpdateCover' and method 'onViewClicked'");
    target.tvUpdateCover = Utils.castView(view, R.id.tv_update_cover, "field 'tvUpdateCover'", TextView.class);
    tvUpdateCoverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_select_type, "field 'llSelectType' and method 'onViewClicked'");
    target.llSelectType = Utils.castView(view, R.id.ll_select_type, "field 'llSelectType'", LinearLayout.class);
    llSelectTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.wrvListTopic = Utils.findRequiredViewAsType(source, R.id.wrv_list_topic, "field 'wrvListTopic'", WrapRecyclerView.class);
    // NestedScrollView here is the androidx class; a layout using another scroll view type fails
    // the cast.
    target.nestedscrollview = Utils.findRequiredViewAsType(source, R.id.nestedscrollview, "field 'nestedscrollview'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.riv_image, "field 'rivImage' and method 'onViewClicked'");
    // riv_image must be a RoundImageView in the layout, or the cast throws.
    target.rivImage = Utils.castView(view, R.id.riv_image, "field 'rivImage'", RoundImageView.class);
    rivImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.etTopic = Utils.findRequiredViewAsType(source, R.id.et_topic, "field 'etTopic'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onViewClicked'");
    target.tvOk = Utils.castView(view, R.id.tv_ok, "field 'tvOk'", TextView.class);
    tvOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Last binding: if any earlier lookup throws, the ones after it never run and target is left
    // partly bound.
    target.llInPutTopic = Utils.findRequiredViewAsType(source, R.id.ll_in_put_topic, "field 'llInPutTopic'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreatVideoLiveActivity target = this.target;
    // Fails on a second call because target was already nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.llIconLayout = null;
    target.etContent = null;
    target.etTitle = null;
    target.tvUpdateCover = null;
    target.tvType = null;
    target.llSelectType = null;
    target.wrvListTopic = null;
    target.nestedscrollview = null;
    target.rivImage = null;
    target.etTopic = null;
    target.tvOk = null;
    target.llInPutTopic = null;

    // Listener removal comes after the target fields are nulled but uses the saved views, so it
    // does not depend on those fields.
    tvStartTimeView.setOnClickListener(null);
    tvStartTimeView = null;
    tvEndTimeView.setOnClickListener(null);
    tvEndTimeView = null;
    llIconLayoutView.setOnClickListener(null);
    llIconLayoutView = null;
    tvUpdateCoverView.setOnClickListener(null);
    tvUpdateCoverView = null;
    llSelectTypeView.setOnClickListener(null);
    llSelectTypeView = null;
    rivImageView.setOnClickListener(null);
    rivImageView = null;
    tvOkView.setOnClickListener(null);
    tvOkView = null;
  }
}
