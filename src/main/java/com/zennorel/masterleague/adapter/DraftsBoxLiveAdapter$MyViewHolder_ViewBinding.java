/*
 * Finds the six view fields of DraftsBoxLiveAdapter.MyViewHolder by id in the row view and stores
 * them on the holder. It keeps that holder as target until unbind nulls the fields again.
 * ButterKnife.bind in the holder's constructor is what runs this lookup.
 */
package com.zennorel.masterleague.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennorel.masterleague.R;

/**
 * Fills the draft row's bound fields from item_drafts_box_essay and clears them on unbind.
 */
public class DraftsBoxLiveAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private DraftsBoxLiveAdapter.MyViewHolder target;

  @UiThread
  public DraftsBoxLiveAdapter$MyViewHolder_ViewBinding(DraftsBoxLiveAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the inflated row or the view has
    // another type, so a row without any of these ids fails as soon as its holder is built.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.ivEdit = Utils.findRequiredViewAsType(source, R.id.iv_edit, "field 'ivEdit'", ImageView.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    target.tvMemo = Utils.findRequiredViewAsType(source, R.id.tv_memo, "field 'tvMemo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DraftsBoxLiveAdapter.MyViewHolder target = this.target;
    // Because target is nulled on the first unbind, a second call throws here instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvContent = null;
    target.tvTime = null;
    target.ivEdit = null;
    target.ivDelete = null;
    target.tvMemo = null;
  }
}
