/*
 * Wires MasterInRemindThreeActivity to its layout. The constructor looks up each required view
 * under a root view and stores it in the activity's fields. It also attaches a click listener to
 * eight of those views, and every one of them forwards to the activity's single
 * onViewClicked(View) handler. The views that carry a listener are also kept in this object's own
 * fields, so unbind() can detach those listeners and drop every reference held by both the
 * activity and this binding. Binding must happen once the activity's content is in place, and
 * unbind() may run only once per binding.
 */
package com.zennorel.masterleague.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennorel.masterleague.R;
import com.zennorel.masterleague.view.RoundImageView;
import com.zennorel.masterleague.view.TitleBar;

public class MasterInRemindThreeActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields this binding fills in. unbind() sets it to null, and that null is how
     * a second unbind() call is detected.
     */
    private MasterInRemindThreeActivity target;

    /**
     * Each view that received a click listener is kept here, so unbind() can clear the listener
     * without looking the view up again.
     */
    private View viewTvAddress;
    private View viewRlBankIcon;
    private View viewRlPaizhao;
    private View viewTvSubmit;
    private View viewRivImageLeft;
    private View viewTvCancleLeft;
    private View viewRivImageRight;
    private View viewTvCancleRight;

    @UiThread
    public MasterInRemindThreeActivity_ViewBinding(MasterInRemindThreeActivity target) {
        // Uses the window's decor view as the search root, so every id looked up below must
        // already exist in the activity's content view when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MasterInRemindThreeActivity_ViewBinding(final MasterInRemindThreeActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws IllegalStateException, quoting the given description, when
        // the id is absent or the view is not of the requested class. A layout change that drops
        // or retypes one of these ids therefore fails here at bind time rather than later as a
        // null field.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleBar.class);
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        target.etBankNum = Utils.findRequiredViewAsType(source, R.id.et_bank_num, "field 'etBankNum'", EditText.class);
        target.etKaihuhang = Utils.findRequiredViewAsType(source, R.id.et_kaihuhang, "field 'etKaihuhang'", EditText.class);
        // A clickable view takes two steps: it is found as a plain View, then cast for the typed
        // field. The same View reference can then be kept for the listener and for unbind().
        view = Utils.findRequiredView(source, R.id.tv_address, "field 'tvAddress' and method 'onViewClicked'");
        target.tvAddress = Utils.castView(view, R.id.tv_address, "field 'tvAddress'", TextView.class);
        viewTvAddress = view;
        // DebouncingOnClickListener suppresses a click that follows too closely on an earlier one
        // before doClick runs. The handler receives the clicked view itself, so onViewClicked must
        // tell the eight sources apart by that view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.etKaihuzhihang = Utils.findRequiredViewAsType(source, R.id.et_kaihuzhihang, "field 'etKaihuzhihang'", EditText.class);
        view = Utils.findRequiredView(source, R.id.rl_bank_icon, "field 'rlBankIcon' and method 'onViewClicked'");
        target.rlBankIcon = Utils.castView(view, R.id.rl_bank_icon, "field 'rlBankIcon'", RelativeLayout.class);
        viewRlBankIcon = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_paizhao, "field 'rlPaizhao' and method 'onViewClicked'");
        target.rlPaizhao = Utils.castView(view, R.id.rl_paizhao, "field 'rlPaizhao'", RelativeLayout.class);
        viewRlPaizhao = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
        target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
        viewTvSubmit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.riv_image_left, "field 'rivImageLeft' and method 'onViewClicked'");
        target.rivImageLeft = Utils.castView(view, R.id.riv_image_left, "field 'rivImageLeft'", RoundImageView.class);
        viewRivImageLeft = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cancle_left, "field 'tvCancleLeft' and method 'onViewClicked'");
        target.tvCancleLeft = Utils.castView(view, R.id.tv_cancle_left, "field 'tvCancleLeft'", TextView.class);
        viewTvCancleLeft = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.riv_image_right, "field 'rivImageRight' and method 'onViewClicked'");
        target.rivImageRight = Utils.castView(view, R.id.riv_image_right, "field 'rivImageRight'", RoundImageView.class);
        viewRivImageRight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cancle_right, "field 'tvCancleRight' and method 'onViewClicked'");
        target.tvCancleRight = Utils.castView(view, R.id.tv_cancle_right, "field 'tvCancleRight'", TextView.class);
        viewTvCancleRight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // rlMaster and rlPersonal get no listener, so they have no entry among this class's view
        // fields, and unbind() only nulls them on the activity.
        target.rlMaster = Utils.findRequiredViewAsType(source, R.id.rl_master, "field 'rlMaster'", RelativeLayout.class);
        target.rlPersonal = Utils.findRequiredViewAsType(source, R.id.rl_personal, "field 'rlPersonal'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MasterInRemindThreeActivity target = this.target;
        // The first call nulls this.target, so any later call lands on this check and throws
        // instead of touching the views again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this block, any activity code that reads these fields sees null, so such code must
        // not run once unbind() has been called.
        target.title = null;
        target.etName = null;
        target.etBankNum = null;
        target.etKaihuhang = null;
        target.tvAddress = null;
        target.etKaihuzhihang = null;
        target.rlBankIcon = null;
        target.rlPaizhao = null;
        target.tvSubmit = null;
        target.rivImageLeft = null;
        target.tvCancleLeft = null;
        target.rivImageRight = null;
        target.tvCancleRight = null;
        target.rlMaster = null;
        target.rlPersonal = null;

        // Each anonymous listener captures the activity through the final target parameter.
        // Removing it means a view that outlives the activity no longer keeps the activity
        // reachable.
        viewTvAddress.setOnClickListener(null);
        viewTvAddress = null;
        viewRlBankIcon.setOnClickListener(null);
        viewRlBankIcon = null;
        viewRlPaizhao.setOnClickListener(null);
        viewRlPaizhao = null;
        viewTvSubmit.setOnClickListener(null);
        viewTvSubmit = null;
        viewRivImageLeft.setOnClickListener(null);
        viewRivImageLeft = null;
        viewTvCancleLeft.setOnClickListener(null);
        viewTvCancleLeft = null;
        viewRivImageRight.setOnClickListener(null);
        viewRivImageRight = null;
        viewTvCancleRight.setOnClickListener(null);
        viewTvCancleRight = null;
    }
}
