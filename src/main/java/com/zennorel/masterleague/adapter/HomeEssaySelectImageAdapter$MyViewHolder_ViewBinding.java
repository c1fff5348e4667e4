/*
 * Fills and clears the single rivImage field of HomeEssaySelectImageAdapter.MyViewHolder. The
 * constructor throws IllegalStateException if riv_image is missing or is not a RoundImageView.
 * unbind works once and throws on a second call.
 */
package com.zennorel.masterleague.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennorel.masterleague.R;
import com.zennorel.masterleague.view.RoundImageView;

public class HomeEssaySelectImageAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private HomeEssaySelectImageAdapter.MyViewHolder target;

  @UiThread
  public HomeEssaySelectImageAdapter$MyViewHolder_ViewBinding(HomeEssaySelectImageAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.rivImage = Utils.findRequiredViewAsType(source, R.id.riv_image, "field 'rivImage'", RoundImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeEssaySelectImageAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the field is what makes a repeat call fail.
    this.target = null;

    target.rivImage = null;
  }
}
