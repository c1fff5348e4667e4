/*
 * Connects the four views of a sign-up team row to the fields of
 * SignupSelectTeamAdapter.MyViewHolder, and later clears them. The constructor looks up each view
 * in the row by id and expected type. unbind releases the same fields. Each instance serves one
 * holder and can be unbound only once.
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

public class SignupSelectTeamAdapter$MyViewHolder_ViewBinding implements Unbinder {
    private SignupSelectTeamAdapter.MyViewHolder target;

    @UiThread
    public SignupSelectTeamAdapter$MyViewHolder_ViewBinding(SignupSelectTeamAdapter.MyViewHolder target,
            View source) {
        this.target = target;

        // The lookup throws if the id is missing from the row or the view has another type, and
        // the message names the field, so the layout and the holder fields must stay in step.
        target.rivBg = Utils.findRequiredViewAsType(source, R.id.riv_bg, "field 'rivBg'", RoundImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvPeopleNum = Utils.findRequiredViewAsType(source, R.id.tv_people_num, "field 'tvPeopleNum'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SignupSelectTeamAdapter.MyViewHolder target = this.target;
        // Setting target to null before clearing the fields makes a second unbind call throw
        // instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rivBg = null;
        target.tvTitle = null;
        target.tvName = null;
        target.tvPeopleNum = null;
    }
}
