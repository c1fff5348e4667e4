/*
 * Looks up the five views a RemoveShelvesEssayAdapter.MyViewHolder needs in its row view and
 * stores them in the holder's fields, then clears them again in unbind. ButterKnife.bind in the
 * holder's constructor reaches this class by its binary name, so one instance is made per holder.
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

public class RemoveShelvesEssayAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private RemoveShelvesEssayAdapter.MyViewHolder target;

  @UiThread
  public RemoveShelvesEssayAdapter$MyViewHolder_ViewBinding(
      RemoveShelvesEssayAdapter.MyViewHolder target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, when the id is absent or the view has another type, so
    // the row layout must contain all five ids.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.ivEdit = Utils.findRequiredViewAsType(source, R.id.iv_edit, "field 'ivEdit'", ImageView.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RemoveShelvesEssayAdapter.MyViewHolder target = this.target;
    // unbind works only once: target is nulled first, so a second call stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvContent = null;
    target.tvTime = null;
    target.ivEdit = null;
    target.ivDelete = null;
  }
}
