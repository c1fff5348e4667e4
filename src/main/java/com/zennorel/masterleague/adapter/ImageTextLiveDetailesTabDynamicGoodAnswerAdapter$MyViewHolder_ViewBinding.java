/*
 * Finds the question, answer and pay TextViews of
 * ImageTextLiveDetailesTabDynamicGoodAnswerAdapter.MyViewHolder by id, and nulls them on unbind.
 */
package com.zennorel.masterleague.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennorel.masterleague.R;

/**
 * Fills the question row's question, answer and pay button from the row view.
 */
public class ImageTextLiveDetailesTabDynamicGoodAnswerAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private ImageTextLiveDetailesTabDynamicGoodAnswerAdapter.MyViewHolder target;

  @UiThread
  public ImageTextLiveDetailesTabDynamicGoodAnswerAdapter$MyViewHolder_ViewBinding(ImageTextLiveDetailesTabDynamicGoodAnswerAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Throws while the holder is being built if item_image_text_live_question, the layout the
    // adapter inflates, lacks any of these three ids or holds a non-TextView under one of them.
    target.tvQuestion = Utils.findRequiredViewAsType(source, R.id.tv_question, "field 'tvQuestion'", TextView.class);
    target.tvAnswer = Utils.findRequiredViewAsType(source, R.id.tv_answer, "field 'tvAnswer'", TextView.class);
    target.tvPay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'tvPay'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageTextLiveDetailesTabDynamicGoodAnswerAdapter.MyViewHolder target = this.target;
    // Nulling target before the fields makes a repeated unbind fail at once with this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvQuestion = null;
    target.tvAnswer = null;
    target.tvPay = null;
  }
}
