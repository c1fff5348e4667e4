/*
 * Connects the views of one single-course row to the fields of
 * HomeCourseSingleAdapter.MyViewHolder, and releases them later. ButterKnife.bind in the holder's
 * constructor finds this class by name and runs its constructor, which looks up seven views by id.
 * unbind clears them and may run only once.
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

public class HomeCourseSingleAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. unbind sets this to null so that a repeated unbind can be detected.
   */
  private HomeCourseSingleAdapter.MyViewHolder target;

  @UiThread
  public HomeCourseSingleAdapter$MyViewHolder_ViewBinding(HomeCourseSingleAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field if the id is missing from the row
    // layout or has the wrong view type. A broken layout therefore fails while the holder is being
    // created.
    target.prepareView = Utils.findRequiredViewAsType(source, R.id.prepare_view, "field 'prepareView'", CoursePrepareView.class);
    target.playerContainer = Utils.findRequiredViewAsType(source, R.id.player_container, "field 'playerContainer'", FrameLayout.class);
    target.tvPeopleNum = Utils.findRequiredViewAsType(source, R.id.tv_people_num, "field 'tvPeopleNum'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.civImage = Utils.findRequiredViewAsType(source, R.id.civ_image, "field 'civImage'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeCourseSingleAdapter.MyViewHolder target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the holder's references to the row's views.
    target.prepareView = null;
    target.playerContainer = null;
    target.tvPeopleNum = null;
    target.tvTitle = null;
    target.civImage = null;
    target.tvName = null;
    target.tvPrice = null;
  }
}
