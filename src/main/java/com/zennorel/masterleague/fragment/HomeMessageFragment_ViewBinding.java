package com.zennorel.masterleague.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.a1;
import androidx.annotation.i_2;

import butterknife.Unbinder;
import butterknife.c.c;
import butterknife.c.g_2;

import com.zennorel.masterleague.R;
import com.zennorel.masterleague.view.BadgeView;

/**
 * Holds the three clickable rows so that unbind can detach their listeners.
 */
public class HomeMessageFragment_ViewBinding implements Unbinder {
  private HomeMessageFragment target;

  private View commentsView;
  private View likeView;
  private View topicView;

  @a1
  public HomeMessageFragment_ViewBinding(final HomeMessageFragment target, View source) {
    this.target = target;

    target.tvTime = g_2.f(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvCommentContent = g_2.f(source, R.id.tv_comment_content, "field 'tvCommentContent'", TextView.class);
    target.bvMessageNum = g_2.f(source, R.id.bv_message_num, "field 'bvMessageNum'", BadgeView.class);
    View view;
    // All three rows route to the same onViewClicked, which tells them apart by view id. Each ll_
    // id must stay in that method's switch, or its click does nothing.
    view = g_2.e(source, R.id.ll_comments, "field 'llComments' and method 'onViewClicked'");
    target.llComments = g_2.c(view, R.id.ll_comments, "field 'llComments'", LinearLayout.class);
    // Kept only so unbind can remove this row's listener.
    commentsView = view;
    // The listener captures target. It stays reachable from the view until unbind clears the
    // listener.
    view.setOnClickListener(new c() {
      @Override
      public void a(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvLike = g_2.f(source, R.id.tv_like, "field 'tvLike'", TextView.class);
    view = g_2.e(source, R.id.ll_like, "field 'llLike' and method 'onViewClicked'");
    target.llLike = g_2.c(view, R.id.ll_like, "field 'llLike'", LinearLayout.class);
    likeView = view;
    view.setOnClickListener(new c() {
      @Override
      public void a(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvHuati = g_2.f(source, R.id.tv_huati, "field 'tvHuati'", TextView.class);
    view = g_2.e(source, R.id.ll_topic, "field 'llTopic' and method 'onViewClicked'");
    target.llTopic = g_2.c(view, R.id.ll_topic, "field 'llTopic'", LinearLayout.class);
    topicView = view;
    view.setOnClickListener(new c() {
      @Override
      public void a(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @i_2
  public void unbind() {
    HomeMessageFragment target = this.target;
    // A second unbind throws IllegalStateException.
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

    // Removing the listeners drops the captured target, so the views no longer reference the
    // fragment after unbind.
    commentsView.setOnClickListener(null);
    commentsView = null;
    likeView.setOnClickListener(null);
    likeView = null;
    topicView.setOnClickListener(null);
    topicView = null;
  }
}
