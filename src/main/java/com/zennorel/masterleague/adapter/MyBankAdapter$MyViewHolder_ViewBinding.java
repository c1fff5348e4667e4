/*
 * Looks up the four views of one item_my_bank row by id into a MyBankAdapter.MyViewHolder when the
 * holder calls ButterKnife.bind, and nulls them on unbind(). Each lookup throws if its id is
 * missing or holds a view of another class, naming the field in the message.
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

public class MyBankAdapter$MyViewHolder_ViewBinding implements Unbinder {
    /**
     * Null once unbind() has run.
     */
    private MyBankAdapter.MyViewHolder target;

    @UiThread
    public MyBankAdapter$MyViewHolder_ViewBinding(MyBankAdapter.MyViewHolder target, View source) {
        this.target = target;

        target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tvBankName'", TextView.class);
        target.tvBankNum = Utils.findRequiredViewAsType(source, R.id.tv_bank_num, "field 'tvBankNum'", TextView.class);
        target.tvUnBind = Utils.findRequiredViewAsType(source, R.id.tv_un_bind, "field 'tvUnBind'", TextView.class);
        target.civImage = Utils.findRequiredViewAsType(source, R.id.civ_image, "field 'civImage'", CircleImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Kept locally so the fields can be cleared after the reference is dropped.
        MyBankAdapter.MyViewHolder target = this.target;
        if (target == null) {
            // A second unbind() throws instead of doing nothing.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvBankName = null;
        target.tvBankNum = null;
        target.tvUnBind = null;
        target.civImage = null;
    }
}
