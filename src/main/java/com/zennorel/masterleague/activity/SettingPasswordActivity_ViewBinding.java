/*
 * Connects SettingPasswordActivity to its layout. The two-argument constructor finds each required
 * view under a root view, stores it in the activity's fields, and sends clicks on the phone and
 * get-code views to onViewClicked through debouncing listeners. The one-argument constructor uses
 * the window's decor view as that root. unbind undoes all of this and can run only once.
 */
package com.zennorel.masterleague.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennorel.masterleague.R;
import com.zennorel.masterleague.view.TitleBar;

public class SettingPasswordActivity_ViewBinding implements Unbinder {
    private SettingPasswordActivity target;
    /**
     * The clicked views are kept here so that unbind can detach their listeners after the
     * activity's fields have been cleared.
     */
    private View phoneView;
    private View getCodeView;

    @UiThread
    public SettingPasswordActivity_ViewBinding(SettingPasswordActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @CallSuper
    @Override
    public void unbind() {
        SettingPasswordActivity target = this.target;
        // target is cleared on the first call, so a second unbind throws instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.tvPhone = null;
        target.etSmsCode = null;
        target.etPassword = null;

        phoneView.setOnClickListener(null);
        phoneView = null;
        getCodeView.setOnClickListener(null);
        getCodeView = null;
    }

    @UiThread
    public SettingPasswordActivity_ViewBinding(final SettingPasswordActivity target, View source) {
        this.target = target;

        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleBar.class);
        // The description string names the field and method, and it appears in the error that is
        // raised when the view is missing from the layout.
        View view = Utils.findRequiredView(source, R.id.tv_phone, "field 'tvPhone' and method 'onViewClicked'");
        target.tvPhone = Utils.castView(view, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        phoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etSmsCode = Utils.findRequiredViewAsType(source, R.id.et_sms_code, "field 'etSmsCode'", EditText.class);
        target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
        // The get-code view gets only a click listener and is not stored in a field; the activity
        // looks it up itself with findViewById.
        view = Utils.findRequiredView(source, R.id.tv_get_code, "method 'onViewClicked'");
        getCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }
}
