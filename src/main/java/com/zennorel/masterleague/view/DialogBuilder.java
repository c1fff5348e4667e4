/*
 * Wraps a single Dialog for an Activity behind chained setters, each of which creates it with the
 * default custom theme if none exists yet, so a theme passed to createDialog only takes effect
 * when called first. show and dismiss act only while the activity is not finishing. The
 * constructor casts the context, so it must be an Activity.
 */
package com.zennorel.masterleague.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.zennorel.masterleague.R;

public class DialogBuilder {
    private Activity activity;
    private Dialog dialog;

    public DialogBuilder(Context context) {
        this.activity = (Activity) context;
    }

    private DialogBuilder applyDefaultTheme() {
        createDialog(R.style.Theme_CustomDialog);
        return this;
    }

    public DialogBuilder createDialog(int themeId) {
        // Creates at most one dialog; later calls keep it whatever theme they pass. Once the
        // activity is finishing no dialog is made, so setters need a running activity.
        if (dialog == null && !activity.isFinishing()) {
            dialog = new Dialog(activity, themeId);
        }
        return this;
    }

    public void dismiss() {
        if (dialog != null && !activity.isFinishing() && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public boolean isShowing() {
        return dialog == null ? false : dialog.isShowing();
    }

    public DialogBuilder setAnimations(int styleId) {
        if (dialog == null) applyDefaultTheme();
        dialog.getWindow().setWindowAnimations(styleId);
        return this;
    }

    public DialogBuilder setCancelable(boolean cancelable) {
        if (dialog == null) applyDefaultTheme();
        dialog.setCancelable(cancelable);
        return this;
    }

    public DialogBuilder setCanceledOnTouchOutside(boolean canceledOutside) {
        if (dialog == null) applyDefaultTheme();
        dialog.setCanceledOnTouchOutside(canceledOutside);
        return this;
    }

    public DialogBuilder setContentLayout(int layoutResID) {
        if (dialog == null) applyDefaultTheme();
        dialog.setContentView(layoutResID);
        return this;
    }

    public DialogBuilder setContentViewCentered(View view) {
        // Full-width, content-height window centred on screen; setContentViewWithGravity instead
        // wraps both dimensions.
        setContentViewWithSize(view, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        return this;
    }

    public DialogBuilder setContentViewWithGravity(View view, int gravity) {
        setContentViewWithSize(view, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, gravity);
        return this;
    }

    public DialogBuilder setContentViewWithSize(View view, int width, int height, int gravity) {
        if (dialog == null) applyDefaultTheme();
        dialog.setContentView(view);
        Window w = dialog.getWindow();
        // Width, height and gravity are applied to the dialog window's layout params, not to the
        // view.
        WindowManager.LayoutParams lp = w.getAttributes();
        lp.width = width;
        lp.height = height;
        w.setGravity(gravity);
        w.setAttributes(lp);
        return this;
    }

    public DialogBuilder setOnDismissListener(DialogInterface.OnDismissListener listener) {
        if (dialog == null) applyDefaultTheme();
        // A null listener leaves any earlier one in place instead of clearing it.
        if (listener != null) {
            dialog.setOnDismissListener(listener);
        }
        return this;
    }

    public DialogBuilder setOnShowListener(DialogInterface.OnShowListener listener) {
        if (dialog == null) applyDefaultTheme();
        if (listener != null) {
            dialog.setOnShowListener(listener);
        }
        return this;
    }

    public void show() {
        // Repeated calls are ignored while showing; with no prior setter or createDialog there is
        // no dialog and nothing is shown.
        if (dialog != null && !activity.isFinishing() && !dialog.isShowing()) {
            dialog.show();
        }
    }

}
