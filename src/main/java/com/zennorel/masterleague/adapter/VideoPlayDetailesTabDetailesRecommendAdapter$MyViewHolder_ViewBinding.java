/*
 * Connects the twelve views of a recommended live row to
 * VideoPlayDetailesTabDetailesRecommendAdapter.MyViewHolder and clears them again. The constructor
 * finds each view in the row by id and casts it to its expected type. Among them are two custom
 * image views, a layout used as a state badge, and several text views. unbind nulls all twelve
 * fields and can succeed only once per instance.
 */
package com.zennorel.masterleague.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennorel.masterleague.R;
import com.zennorel.masterleague.view.CircleImageView;
import com.zennorel.masterleague.view.RoundImageView;

public class VideoPlayDetailesTabDetailesRecommendAdapter$MyViewHolder_ViewBinding implements Unbinder {
    private VideoPlayDetailesTabDetailesRecommendAdapter.MyViewHolder target;

    @UiThread
    public VideoPlayDetailesTabDetailesRecommendAdapter$MyViewHolder_ViewBinding(
            VideoPlayDetailesTabDetailesRecommendAdapter.MyViewHolder target, View source) {
        this.target = target;

        // Each lookup throws with the field named in the message if the id is absent from the row
        // layout or the view is not of the expected class. So every field listed here needs a
        // matching view in the row.
        target.civImage = Utils.findRequiredViewAsType(source, R.id.civ_image, "field 'civImage'", CircleImageView.class);
        target.rivImage = Utils.findRequiredViewAsType(source, R.id.riv_image, "field 'rivImage'", RoundImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvJoin = Utils.findRequiredViewAsType(source, R.id.tv_join, "field 'tvJoin'", TextView.class);
        target.tvMemo = Utils.findRequiredViewAsType(source, R.id.tv_memo, "field 'tvMemo'", TextView.class);
        target.rlLayout = Utils.findRequiredViewAsType(source, R.id.rl_layout, "field 'rlLayout'", RelativeLayout.class);
        target.ivGif = Utils.findRequiredViewAsType(source, R.id.iv_gif, "field 'ivGif'", ImageView.class);
        target.tvLiveState = Utils.findRequiredViewAsType(source, R.id.tv_live_state, "field 'tvLiveState'", TextView.class);
        target.tvLookNum = Utils.findRequiredViewAsType(source, R.id.tv_look_num, "field 'tvLookNum'", TextView.class);
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VideoPlayDetailesTabDetailesRecommendAdapter.MyViewHolder target = this.target;
        // Because target becomes null before the fields are cleared, a second unbind call throws
        // this exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.civImage = null;
        target.rivImage = null;
        target.tvName = null;
        target.tvTime = null;
        target.tvJoin = null;
        target.tvMemo = null;
        target.rlLayout = null;
        target.ivGif = null;
        target.tvLiveState = null;
        target.tvLookNum = null;
        target.tvType = null;
        target.tvMoney = null;
    }
}
