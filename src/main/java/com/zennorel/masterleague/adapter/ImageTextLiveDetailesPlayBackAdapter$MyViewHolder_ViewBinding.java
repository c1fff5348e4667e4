/*
 * Finds the five view fields of ImageTextLiveDetailesPlayBackAdapter.MyViewHolder by id in the row
 * view, and keeps the holder as target until unbind nulls them.
 */
package com.zennorel.masterleague.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennorel.masterleague.R;
import com.zennorel.masterleague.view.RoundImageView;

/**
 * Fills the playback row's fields from msg_text_image_text_live_view.
 */
public class ImageTextLiveDetailesPlayBackAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private ImageTextLiveDetailesPlayBackAdapter.MyViewHolder target;

  @UiThread
  public ImageTextLiveDetailesPlayBackAdapter$MyViewHolder_ViewBinding(ImageTextLiveDetailesPlayBackAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws while the holder is being built if the row lacks the id or the view is
    // not of the named type.
    target.llLayout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'llLayout'", LinearLayout.class);
    target.msgText = Utils.findRequiredViewAsType(source, R.id.msg_text, "field 'msgText'", TextView.class);
    // view is looked up as a plain View, so any widget under R.id.view satisfies the binding. The
    // adapter only toggles its visibility.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.rivImage = Utils.findRequiredViewAsType(source, R.id.riv_image, "field 'rivImage'", RoundImageView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageTextLiveDetailesPlayBackAdapter.MyViewHolder target = this.target;
    // Clearing target first makes any second unbind throw rather than run again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llLayout = null;
    target.msgText = null;
    target.view = null;
    target.rivImage = null;
    target.time = null;
  }
}
