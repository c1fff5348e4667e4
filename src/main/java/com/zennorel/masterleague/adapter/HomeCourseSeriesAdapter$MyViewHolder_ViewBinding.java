/*
 * Connects the views of one course-series row to the fields of
 * HomeCourseSeriesAdapter.MyViewHolder, and releases them later. ButterKnife.bind in the holder's
 * constructor finds this class by name and runs its constructor, which looks up eight views by id
 * in the inflated row. unbind clears those fields again and may run only once.
 */
package com.zennorel.masterleague.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dueeeke.videoplayer.ui.component.CoursePrepareView;
import com.zennorel.masterleague.R;
import com.zennorel.masterleague.view.CircleImageView;

public class HomeCourseSeriesAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. unbind sets this to null, which is how a second unbind is detected.
   */
  private HomeCourseSeriesAdapter.MyViewHolder target;

  @UiThread
  public HomeCourseSeriesAdapter$MyViewHolder_ViewBinding(HomeCourseSeriesAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException naming the field when the id is absent
    // or the view has another type. A layout that lacks any of these ids therefore fails when the
    // holder is built, not when the view is first used.
    target.prepareView = Utils.findRequiredViewAsType(source, R.id.prepare_view, "field 'prepareView'", CoursePrepareView.class);
    target.playerContainer = Utils.findRequiredViewAsType(source, R.id.player_container, "field 'playerContainer'", FrameLayout.class);
    target.tvPeopleNum = Utils.findRequiredViewAsType(source, R.id.tv_people_num, "field 'tvPeopleNum'", TextView.class);
    target.tvSeriesNum = Utils.findRequiredViewAsType(source, R.id.tv_series_num, "field 'tvSeriesNum'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.civImage = Utils.findRequiredViewAsType(source, R.id.civ_image, "field 'civImage'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeCourseSeriesAdapter.MyViewHolder target = this.target;
    // The first unbind cleared target, so any later call ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references lets the row's views be collected while the holder object may
    // still be referenced.
    target.prepareView = null;
    target.playerContainer = null;
    target.tvPeopleNum = null;
    target.tvSeriesNum = null;
    target.tvTitle = null;
    target.civImage = null;
    target.tvName = null;
    target.tvPrice = null;
  }
}
