/*
 * Connects the video-play detail screen's fields to views found by id under one root view, and
 * wires nine of those views so that clicking any of them calls the screen's single onViewClicked
 * method. The constructor fills every field and attaches the click listeners, keeping a reference
 * to each clicked view. A later call to unbind reverses both steps, and it may run only once.
 * Lookups go through ButterKnife's Utils, which throws when an id is absent or its view has the
 * wrong type, so the layout must contain every id used here.
 */
package com.zennorel.masterleague.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dueeeke.videoplayer.player.VideoView;
import com.google.android.material.tabs.TabLayout;
import com.zennorel.masterleague.R;
import com.zennorel.masterleague.view.CircleImageView;
import com.zennorel.masterleague.view.qiniu.CameraPreviewFrameView;

public class VideoPlayDetailesActivity_ViewBinding implements Unbinder {
  /**
   * The screen being bound. It is set to null by unbind, which is how a second unbind call is
   * detected.
   */
  private VideoPlayDetailesActivity target;

  /**
   * These View fields hold the same objects as the matching target fields, so unbind can remove
   * their click listeners after the target's fields have been cleared.
   */
  private View civImageView;

  private View tvNameView;

  private View tvFocusOnView;

  private View ivCloseView;

  private View tvPeopleNumView;

  private View tvQuestionsInView;

  private View tvQuestionsOutView;

  private View tvStartLiveView;

  /**
   * The view stored here comes from id ll_layout_people_info_view and is the same object as
   * target.llLayoutPeopleInfoView.
   */
  private View llLayoutPeopleInfoClickView;

  @UiThread
  public VideoPlayDetailesActivity_ViewBinding(VideoPlayDetailesActivity target) {
    // Uses the window's decor view as the search root, so this must run after the content view is
    // set, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoPlayDetailesActivity_ViewBinding(final VideoPlayDetailesActivity target,
      View source) {
    this.target = target;

    // The quoted text names the field in the exception message if the lookup fails; it has no
    // effect otherwise.
    target.myTabLayout = Utils.findRequiredViewAsType(source, R.id.my_tab_layout, "field 'myTabLayout'", TabLayout.class);
    target.myViewpager = Utils.findRequiredViewAsType(source, R.id.my_viewpager, "field 'myViewpager'", ViewPager.class);
    View view;
    // Clickable views follow a four-step pattern: find the view once, cast it into the target
    // field, remember it in a local field, then attach a debounced listener.
    view = Utils.findRequiredView(source, R.id.civ_image, "field 'civImage' and method 'onViewClicked'");
    target.civImage = Utils.castView(view, R.id.civ_image, "field 'civImage'", CircleImageView.class);
    civImageView = view;
    // ButterKnife's debouncing listener ignores further clicks until a posted reset runs on the
    // main thread, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All nine listeners call the same method, so onViewClicked has to tell the views apart by
        // the id of clickedView.
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_name, "field 'tvName' and method 'onViewClicked'");
    target.tvName = Utils.castView(view, R.id.tv_name, "field 'tvName'", TextView.class);
    tvNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_focus_on, "field 'tvFocusOn' and method 'onViewClicked'");
    target.tvFocusOn = Utils.castView(view, R.id.tv_focus_on, "field 'tvFocusOn'", TextView.class);
    tvFocusOnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_people_num, "field 'tvPeopleNum' and method 'onViewClicked'");
    target.tvPeopleNum = Utils.castView(view, R.id.tv_people_num, "field 'tvPeopleNum'", TextView.class);
    tvPeopleNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Views with no click handling are looked up and cast in one call, and nothing extra is stored
    // for them.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.mVideoView = Utils.findRequiredViewAsType(source, R.id.player_video_view, "field 'mVideoView'", VideoView.class);
    target.cpfvLiveFrameview = Utils.findRequiredViewAsType(source, R.id.cpfv_live_frameview, "field 'cpfvLiveFrameview'", CameraPreviewFrameView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_questions_in, "field 'tvQuestionsIn' and method 'onViewClicked'");
    target.tvQuestionsIn = Utils.castView(view, R.id.tv_questions_in, "field 'tvQuestionsIn'", TextView.class);
    tvQuestionsInView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvTextNum = Utils.findRequiredViewAsType(source, R.id.tv_text_num, "field 'tvTextNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_questions_out, "field 'tvQuestionsOut' and method 'onViewClicked'");
    target.tvQuestionsOut = Utils.castView(view, R.id.tv_questions_out, "field 'tvQuestionsOut'", TextView.class);
    tvQuestionsOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.llInPutLayout = Utils.findRequiredViewAsType(source, R.id.ll_in_put_layout, "field 'llInPutLayout'", LinearLayout.class);
    target.ivLiveNoStartThumb = Utils.findRequiredViewAsType(source, R.id.iv_live_no_start_thumb, "field 'ivLiveNoStartThumb'", ImageView.class);
    target.tvNoStartMessage = Utils.findRequiredViewAsType(source, R.id.tv_no_start_message, "field 'tvNoStartMessage'", TextView.class);
    target.tvCountdown = Utils.findRequiredViewAsType(source, R.id.tv_countdown, "field 'tvCountdown'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_start_live, "field 'tvStartLive' and method 'onViewClicked'");
    target.tvStartLive = Utils.castView(view, R.id.tv_start_live, "field 'tvStartLive'", TextView.class);
    tvStartLiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.rlLiveNoStartLayout = Utils.findRequiredViewAsType(source, R.id.rl_live_no_start_layout, "field 'rlLiveNoStartLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_layout_people_info_view, "field 'llLayoutPeopleInfoView' and method 'onViewClicked'");
    target.llLayoutPeopleInfoView = Utils.castView(view, R.id.ll_layout_people_info_view, "field 'llLayoutPeopleInfoView'", LinearLayout.class);
    llLayoutPeopleInfoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoPlayDetailesActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The guard is cleared before any other work, so an exception further down still leaves this
    // binding marked as unbound.
    this.target = null;

    // Clearing the view fields means the screen no longer refers to its views once it is unbound.
    target.myTabLayout = null;
    target.myViewpager = null;
    target.civImage = null;
    target.tvName = null;
    target.tvFocusOn = null;
    target.ivClose = null;
    target.tvPeopleNum = null;
    target.tvTitle = null;
    target.mVideoView = null;
    target.cpfvLiveFrameview = null;
    target.etContent = null;
    target.tvQuestionsIn = null;
    target.tvTextNum = null;
    target.tvQuestionsOut = null;
    target.llInPutLayout = null;
    target.ivLiveNoStartThumb = null;
    target.tvNoStartMessage = null;
    target.tvCountdown = null;
    target.tvStartLive = null;
    target.rlLiveNoStartLayout = null;
    target.llLayoutPeopleInfoView = null;

    // Removing each listener breaks the link from the view back to the screen through the
    // anonymous listener, which captures target.
    civImageView.setOnClickListener(null);
    civImageView = null;
    tvNameView.setOnClickListener(null);
    tvNameView = null;
    tvFocusOnView.setOnClickListener(null);
    tvFocusOnView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    tvPeopleNumView.setOnClickListener(null);
    tvPeopleNumView = null;
    tvQuestionsInView.setOnClickListener(null);
    tvQuestionsInView = null;
    tvQuestionsOutView.setOnClickListener(null);
    tvQuestionsOutView = null;
    tvStartLiveView.setOnClickListener(null);
    tvStartLiveView = null;
    llLayoutPeopleInfoClickView.setOnClickListener(null);
    llLayoutPeopleInfoClickView = null;
  }
}
