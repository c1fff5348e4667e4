/*
 * Binds the eight views of one item_my_account_solo row into a MyAccountTeamAdapter.MyViewHolder
 * and later drops those references. The ids and field names match the solo holder's because both
 * adapters inflate the same layout. Construction happens through ButterKnife.bind in the holder's
 * constructor.
 */
package com.zennorel.masterleague.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennorel.masterleague.R;
import com.zennorel.masterleague.view.RoundImageView;

public class MyAccountTeamAdapter$MyViewHolder_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind(). A null value means the views were already released.
     */
    private MyAccountTeamAdapter.MyViewHolder target;

    @UiThread
    public MyAccountTeamAdapter$MyViewHolder_ViewBinding(MyAccountTeamAdapter.MyViewHolder target, View source) {
        this.target = target;

        // Throws at bind time if the id is missing or the view is of another class, naming the
        // field in the message. A layout mismatch therefore fails when the row is created rather
        // than on first use.
        target.ivIamge = Utils.findRequiredViewAsType(source, R.id.iv_iamge, "field 'ivIamge'", RoundImageView.class);
        target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvRecentDeal = Utils.findRequiredViewAsType(source, R.id.tv_recent_deal, "field 'tvRecentDeal'", TextView.class);
        target.tvPercentage = Utils.findRequiredViewAsType(source, R.id.tv_percentage, "field 'tvPercentage'", TextView.class);
        target.tvLookDetaile = Utils.findRequiredViewAsType(source, R.id.tv_look_detaile, "field 'tvLookDetaile'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The local copy lets the holder's fields be cleared after the instance field is reset.
        MyAccountTeamAdapter.MyViewHolder target = this.target;
        if (target == null) {
            // unbind() may run only once per binding.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.ivIamge = null;
        target.tvState = null;
        target.tvName = null;
        target.tvAccount = null;
        target.tvTime = null;
        target.tvRecentDeal = null;
        target.tvPercentage = null;
        target.tvLookDetaile = null;
    }
}
