/*
 * Attaches SignUpSuccessActivity's fields to views found under a root view and detaches them on
 * unbind. tv_lishijilu and tv_detaile each get a debouncing click listener that forwards to the
 * single onViewClicked method, which tells them apart by view id. Their views are kept in fields
 * so unbind can remove the listeners after the activity reference is dropped.
 */
package com.zennorel.masterleague.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennorel.masterleague.R;
import com.zennorel.masterleague.view.TitleBar;

public class SignUpSuccessActivity_ViewBinding implements Unbinder {
    private SignUpSuccessActivity activity;
    /**
     * These two fields hold the clickable views so unbind can clear their listeners; they become
     * null only inside unbind.
     */
    private View lishijiluView;
    private View detaileView;
    @UiThread
    public SignUpSuccessActivity_ViewBinding(SignUpSuccessActivity activity) {
        // Searches the activity's decor view, so the content view must already be set when this
        // runs.
        this(activity, activity.getWindow().getDecorView());
    }

    @Override
    @CallSuper
    public void unbind() {
        SignUpSuccessActivity activity = this.activity;
        // A second unbind finds activity null and throws, so each binding can be released only
        // once.
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.activity = null;
        activity.title = null;
        activity.ivImage = null;
        activity.tvStateMemo = null;
        activity.tvName = null;
        activity.tvMoeny = null;
        activity.tvNickName = null;
        activity.tvPhone = null;
        activity.ivErweima = null;
        activity.tvLishijilu = null;
        activity.tvDetaile = null;
        this.lishijiluView.setOnClickListener(null);
        this.lishijiluView = null;
        this.detaileView.setOnClickListener(null);
        this.detaileView = null;
    }

    @UiThread
    public SignUpSuccessActivity_ViewBinding(final SignUpSuccessActivity activity, View source) {
        this.activity = activity;
        activity.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleBar.class);
        activity.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
        activity.tvStateMemo = Utils.findRequiredViewAsType(source, R.id.tv_state_memo, "field 'tvStateMemo'", TextView.class);
        activity.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        activity.tvMoeny = Utils.findRequiredViewAsType(source, R.id.tv_moeny, "field 'tvMoeny'", TextView.class);
        activity.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tvNickName'", TextView.class);
        activity.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        activity.ivErweima = Utils.findRequiredViewAsType(source, R.id.iv_erweima, "field 'ivErweima'", ImageView.class);
        // The lookup and the cast are separate steps because the same view is needed both for the
        // field and for the listener. Either step throws if the id is missing or the view has
        // another type.
        View view = Utils.findRequiredView(source, R.id.tv_lishijilu, "field 'tvLishijilu' and method 'onViewClicked'");
        activity.tvLishijilu = Utils.castView(view, R.id.tv_lishijilu, "field 'tvLishijilu'", TextView.class);
        lishijiluView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        View view1 = Utils.findRequiredView(source, R.id.tv_detaile, "field 'tvDetaile' and method 'onViewClicked'");
        activity.tvDetaile = Utils.castView(view1, R.id.tv_detaile, "field 'tvDetaile'", TextView.class);
        detaileView = view1;
        // This second listener forwards to the same onViewClicked; the switch there branches on
        // the id of v, and rapid repeat taps are suppressed.
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
    }
}
