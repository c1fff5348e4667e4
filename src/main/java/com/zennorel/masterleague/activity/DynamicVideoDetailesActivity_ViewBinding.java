/*
 * Does the same for a DynamicVideoDetailesActivity. It finds eight views by id, the video player
 * among them, and casts each into the activity's fields. Six of those views get debounced
 * listeners that all call onViewClicked with the clicked view. unbind nulls the eight fields, then
 * uses the view references kept here to remove the six listeners, and it throws if called a second
 * time.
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

import com.dueeeke.videoplayer.player.VideoView;
import com.zennorel.masterleague.R;

public class DynamicVideoDetailesActivity_ViewBinding implements Unbinder {
  private DynamicVideoDetailesActivity target;

  /**
   * Held only so unbind can clear this view's listener; the activity's own field is nulled before
   * that step runs.
   */
  private View tvBackView;

  private View titleTvMoreView;

  private View tvWriteCommentView;

  private View tvCommentsNumView;

  private View tvLikeNumView;

  private View tvShareView;

  @UiThread
  public DynamicVideoDetailesActivity_ViewBinding(DynamicVideoDetailesActivity target) {
    // The decor view covers the whole window, so the content layout has to be set before this runs
    // or the first lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DynamicVideoDetailesActivity_ViewBinding(final DynamicVideoDetailesActivity target,
      View source) {
    this.target = target;

    View view;
    // The player view and llLayoutBottom take no clicks, so each is bound with the combined
    // find-and-cast call and gets no kept view reference.
    target.mVideoView = Utils.findRequiredViewAsType(source, R.id.player_video_view, "field 'mVideoView'", VideoView.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    tvBackView = view;
    // Repeated clicks in quick succession are dropped. Every listener here calls the same
    // onViewClicked, passing the view that was tapped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_tv_more, "field 'titleTvMore' and method 'onViewClicked'");
    target.titleTvMore = Utils.castView(view, R.id.title_tv_more, "field 'titleTvMore'", TextView.class);
    titleTvMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_write_comment, "field 'tvWriteComment' and method 'onViewClicked'");
    target.tvWriteComment = Utils.castView(view, R.id.tv_write_comment, "field 'tvWriteComment'", TextView.class);
    tvWriteCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llLayoutBottom = Utils.findRequiredViewAsType(source, R.id.ll_layout_bottom, "field 'llLayoutBottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_comments_num, "field 'tvCommentsNum' and method 'onViewClicked'");
    target.tvCommentsNum = Utils.castView(view, R.id.tv_comments_num, "field 'tvCommentsNum'", TextView.class);
    tvCommentsNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_like_num, "field 'tvLikeNum' and method 'onViewClicked'");
    target.tvLikeNum = Utils.castView(view, R.id.tv_like_num, "field 'tvLikeNum'", TextView.class);
    tvLikeNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'onViewClicked'");
    target.tvShare = Utils.castView(view, R.id.tv_share, "field 'tvShare'", TextView.class);
    tvShareView = view;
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
    // Clearing target first makes a second unbind throw instead of trying to clear everything
    // again.
    DynamicVideoDetailesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVideoView = null;
    target.tvBack = null;
    target.titleTvMore = null;
    target.tvWriteComment = null;
    target.llLayoutBottom = null;
    target.tvCommentsNum = null;
    target.tvLikeNum = null;
    target.tvShare = null;

    // Removing each listener breaks the path from the view back to the activity, which every
    // listener holds through the captured target.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    titleTvMoreView.setOnClickListener(null);
    titleTvMoreView = null;
    tvWriteCommentView.setOnClickListener(null);
    tvWriteCommentView = null;
    tvCommentsNumView.setOnClickListener(null);
    tvCommentsNumView = null;
    tvLikeNumView.setOnClickListener(null);
    tvLikeNumView = null;
    tvShareView.setOnClickListener(null);
    tvShareView = null;
  }
}
