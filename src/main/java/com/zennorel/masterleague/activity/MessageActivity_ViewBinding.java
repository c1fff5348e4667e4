/*
 * Connects MessageActivity to its layout. The constructor finds each view by id under a root view
 * and assigns it to the activity's fields. It routes clicks on the comments, likes and topic rows
 * to the activity's onViewClicked. unbind clears those fields and removes the listeners, and it
 * must be called no more than once.
 */
package com.zennorel.masterleague.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennorel.masterleague.R;
import com.zennorel.masterleague.view.BadgeView;
import com.zennorel.masterleague.view.TitleBar;

public class MessageActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, which is what makes a second unbind throw.
   */
  private MessageActivity target;

  /**
   * The three clickable rows are held here so their listeners can be removed in unbind.
   */
  private View llCommentsView;

  private View llLikeView;

  private View llTopicView;

  @UiThread
  public MessageActivity_ViewBinding(MessageActivity target) {
    // Uses the window's decor view as the search root for every id below.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageActivity_ViewBinding(MessageActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleBar.class);
    View view;
    // A missing id or a wrong view type fails here with a message naming the field and the
    // handler.
    view = Utils.findRequiredView(source, R.id.ll_comments, "field 'llComments' and method 'onViewClicked'");
    target.llComments = Utils.castView(view, R.id.ll_comments, "field 'llComments'", LinearLayout.class);
    llCommentsView = view;
    // The activity picks the target screen by the view id, so all three rows share this one
    // handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_like, "field 'llLike' and method 'onViewClicked'");
    target.llLike = Utils.castView(view, R.id.ll_like, "field 'llLike'", LinearLayout.class);
    llLikeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_topic, "field 'llTopic' and method 'onViewClicked'");
    target.llTopic = Utils.castView(view, R.id.ll_topic, "field 'llTopic'", LinearLayout.class);
    llTopicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The text views and the badge are display-only, so no listener or extra reference is kept for
    // them.
    target.tvLike = Utils.findRequiredViewAsType(source, R.id.tv_like, "field 'tvLike'", TextView.class);
    target.tvHuati = Utils.findRequiredViewAsType(source, R.id.tv_huati, "field 'tvHuati'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvCommentContent = Utils.findRequiredViewAsType(source, R.id.tv_comment_content, "field 'tvCommentContent'", TextView.class);
    target.bvMessageNum = Utils.findRequiredViewAsType(source, R.id.bv_message_num, "field 'bvMessageNum'", BadgeView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageActivity target = this.target;
    // Guards against clearing twice, since the target reference is dropped just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.llComments = null;
    target.llLike = null;
    target.llTopic = null;
    target.tvLike = null;
    target.tvHuati = null;
    target.tvTime = null;
    target.tvCommentContent = null;
    target.bvMessageNum = null;

    // Detaching the handlers lets the rows release their reference to the activity.
    llCommentsView.setOnClickListener(null);
    llCommentsView = null;
    llLikeView.setOnClickListener(null);
    llLikeView = null;
    llTopicView.setOnClickListener(null);
    llTopicView = null;
  }
}
