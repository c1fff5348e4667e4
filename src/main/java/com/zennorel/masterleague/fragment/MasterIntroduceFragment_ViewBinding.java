/*
 * Connects the profile fragment's seven view fields to views in source by id. Clicks on the
 * avatar, the name and the follow button all go to the single onViewClicked method through
 * debouncing listeners, which then switches on the view id. unbind nulls every field, removes the
 * three listeners, and refuses to run a second time.
 */
package com.zennorel.masterleague.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennorel.masterleague.R;
import com.zennorel.masterleague.view.CircleImageView;
import com.zennorel.masterleague.view.DrawableCenterTextView;

public class MasterIntroduceFragment_ViewBinding implements Unbinder {
    private MasterIntroduceFragment target;

    /**
     * The three clickable views are kept so that unbind can remove their listeners.
     */
    private View civImageView;
    private View tvNameView;
    private View tvFocusOnView;

    @UiThread
    public MasterIntroduceFragment_ViewBinding(final MasterIntroduceFragment target, View source) {
        this.target = target;

        View view;
        // The avatar is both a bound field and a click source, so it is looked up once with
        // findRequiredView and then cast to CircleImageView, which throws if the type does not
        // match.
        view = Utils.findRequiredView(source, R.id.civ_image, "field 'civImage' and method 'onViewClicked'");
        target.civImage = Utils.castView(view, R.id.civ_image, "field 'civImage'", CircleImageView.class);
        civImageView = view;
        // DebouncingOnClickListener drops quick repeat clicks; each click passes the clicked view,
        // and onViewClicked switches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_name, "field 'tvName' and method 'onViewClicked'");
        target.tvName = Utils.castView(view, R.id.tv_name, "field 'tvName'", TextView.class);
        tvNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views that are not clicked are bound in one call; a missing id or a wrong type throws
        // with a message that names the field.
        target.tvFocusOnNum = Utils.findRequiredViewAsType(source, R.id.tv_focus_on_num, "field 'tvFocusOnNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_focus_on, "field 'tvFocusOn' and method 'onViewClicked'");
        // The follow button must be a DrawableCenterTextView; the fragment sets its compound
        // drawables while following and unfollowing.
        target.tvFocusOn = Utils.castView(view, R.id.tv_focus_on, "field 'tvFocusOn'", DrawableCenterTextView.class);
        tvFocusOnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvMemo = Utils.findRequiredViewAsType(source, R.id.tv_memo, "field 'tvMemo'", TextView.class);
        target.ivLevel = Utils.findRequiredViewAsType(source, R.id.iv_level, "field 'ivLevel'", ImageView.class);
        target.rlLayoutFocusOn = Utils.findRequiredViewAsType(source, R.id.rl_layout_focus_on, "field 'rlLayoutFocusOn'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MasterIntroduceFragment mTarget = target;
        // Clearing target first makes a second unbind throw instead of running twice.
        if (mTarget == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;
        mTarget.civImage = null;
        mTarget.tvName = null;
        mTarget.tvFocusOnNum = null;
        mTarget.tvFocusOn = null;
        mTarget.tvMemo = null;
        mTarget.ivLevel = null;
        // After these nulls, the fragment's request callbacks see tvFocusOn as null and stop
        // before touching the view.
        mTarget.rlLayoutFocusOn = null;

        // Removing each listener drops the view's reference to the fragment, which the anonymous
        // listener holds.
        civImageView.setOnClickListener(null);
        civImageView = null;
        tvNameView.setOnClickListener(null);
        tvNameView = null;
        tvFocusOnView.setOnClickListener(null);
        tvFocusOnView = null;
    }
}
