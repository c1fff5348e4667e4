/*
 * Looks up civ_image as a CircleImageView and tv_name as a TextView in the row, stores both on the
 * holder, and nulls them on unbind.
 */
package com.zennorel.masterleague.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennorel.masterleague.R;
import com.zennorel.masterleague.view.CircleImageView;

/**
 * Fills the user row's head image and nickname from the row view.
 */
public class SearchAllUserAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private SearchAllUserAdapter.MyViewHolder target;

  @UiThread
  public SearchAllUserAdapter$MyViewHolder_ViewBinding(SearchAllUserAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Either lookup throws while the holder is being created if its id is missing or its view is
    // of another type.
    target.civImage = Utils.findRequiredViewAsType(source, R.id.civ_image, "field 'civImage'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchAllUserAdapter.MyViewHolder target = this.target;
    // target is nulled first, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.civImage = null;
    target.tvName = null;
  }
}
