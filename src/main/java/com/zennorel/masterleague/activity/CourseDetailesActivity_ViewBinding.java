/*
 * Binds CourseDetailesActivity to its layout. The constructor finds six views by id, among them
 * the tab layout, the pager and the video player, casts them and stores them in the activity's
 * fields. unbind sets those fields back to null. No click handlers are wired here, so fields are
 * all that unbind has to clear.
 */
package com.zennorel.masterleague.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dueeeke.videoplayer.player.VideoView;
import com.google.android.material.tabs.TabLayout;
import com.zennorel.masterleague.R;

public class CourseDetailesActivity_ViewBinding implements Unbinder {
  private CourseDetailesActivity target;

  @UiThread
  public CourseDetailesActivity_ViewBinding(CourseDetailesActivity target) {
    // Searches the decor view, so the content view has to be in place first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseDetailesActivity_ViewBinding(CourseDetailesActivity target, View source) {
    this.target = target;

    target.myTabLayout = Utils.findRequiredViewAsType(source, R.id.my_tab_layout, "field 'myTabLayout'", TabLayout.class);
    target.myViewpager = Utils.findRequiredViewAsType(source, R.id.my_viewpager, "field 'myViewpager'", ViewPager.class);
    // The id player_video_view fills the field mVideoView; the names differ, so a layout edit must
    // keep this exact id.
    target.mVideoView = Utils.findRequiredViewAsType(source, R.id.player_video_view, "field 'mVideoView'", VideoView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvPeopleNum = Utils.findRequiredViewAsType(source, R.id.tv_people_num, "field 'tvPeopleNum'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseDetailesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first so that a repeated unbind fails the check above.
    this.target = null;

    target.myTabLayout = null;
    target.myViewpager = null;
    target.mVideoView = null;
    target.tvTitle = null;
    target.tvPeopleNum = null;
    target.tvPrice = null;
  }
}
