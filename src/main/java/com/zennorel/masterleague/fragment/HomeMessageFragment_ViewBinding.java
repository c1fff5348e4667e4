/*
 * Connects HomeMessageFragment's view fields to views found by id, and routes clicks on the
 * comments, like and topic rows to its onViewClicked. Each clickable row is kept in its own field
 * so that unbind can remove its listener later. unbind then nulls every fragment field and those
 * row references. The constructor and unbind are meant to be paired, one call each.
 */
package com.zennorel.masterleague.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennorel.masterleague.R;
import com.zennorel.masterleague.view.BadgeView;

public class HomeMessageFragment_ViewBinding implements Unbinder {
  private HomeMessageFragment target;

  /**
   * Kept only so that unbind can detach the click listeners attached in the constructor.
   */
  private View commentsView;
  private View likeView;
  private View topicView;

  @UiThread
  public HomeMessageFragment_ViewBinding(final HomeMessageFragment target, View source) {
    this.target = target;

    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvCommentContent = Utils.findRequiredViewAsType(source, R.id.tv_comment_content, "field 'tvCommentContent'", TextView.class);
    target.bvMessageNum = Utils.findRequiredViewAsType(source, R.id.bv_message_num, "field 'bvMessageNum'", BadgeView.class);
    // Each clickable row is looked up once, cast to LinearLayout for the fragment field, and
    // reused as the click target. Its error message names both the field and the method.
    View view;
    view = Utils.findRequiredView(source, R.id.ll_comments, "field 'llComments' and method 'onViewClicked'");
    target.llComments = Utils.castView(view, R.id.ll_comments, "field 'llComments'", LinearLayout.class);
    commentsView = view;
    // The debouncing listener drops a rapid repeat click, so a fast double tap does not start two
    // activities.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvLike = Utils.findRequiredViewAsType(source, R.id.tv_like, "field 'tvLike'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_like, "field 'llLike' and method 'onViewClicked'");
    target.llLike = Utils.castView(view, R.id.ll_like, "field 'llLike'", LinearLayout.class);
    likeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvHuati = Utils.findRequiredViewAsType(source, R.id.tv_huati, "field 'tvHuati'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_topic, "field 'llTopic' and method 'onViewClicked'");
    target.llTopic = Utils.castView(view, R.id.ll_topic, "field 'llTopic'", LinearLayout.class);
    topicView = view;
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
    HomeMessageFragment target = this.target;
    // A second unbind throws, because the target reference is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
    target.tvCommentContent = null;
    target.bvMessageNum = null;
    target.llComments = null;
    target.tvLike = null;
    target.llLike = null;
    target.tvHuati = null;
    target.llTopic = null;

    // Listeners are removed so the row views no longer reach the fragment through target after
    // unbinding.
    commentsView.setOnClickListener(null);
    commentsView = null;
    likeView.setOnClickListener(null);
    likeView = null;
    topicView.setOnClickListener(null);
    topicView = null;
  }
}
