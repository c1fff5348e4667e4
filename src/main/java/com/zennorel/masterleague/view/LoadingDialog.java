/*
 * Shows a modal loading indicator from the dialog_loading layout via DialogBuilder, which neither
 * the back key nor an outside tap can close. Show and hide check the current state first, so
 * repeated calls do nothing, and the short methods at the end forward to the same three
 * operations.
 */
package com.zennorel.masterleague.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.zennorel.masterleague.R;

public class LoadingDialog {
    private Context context;
    private DialogBuilder dialogBuilder;
    private TextView tvText;

    public LoadingDialog(Context context) {
        this.context = context;
        initDialog(context);
    }

    /**
     * 点击外面和返回键都不能关闭
     */
    private void initDialog(Context context) {
        View v = LayoutInflater.from(context).inflate(R.layout.dialog_loading, null);
        dialogBuilder = new DialogBuilder(context);
        // Setting the content view creates the dialog with the default theme; the cancel flags
        // then apply to that same dialog.
        dialogBuilder.setContentViewWithGravity(v, Gravity.CENTER).setCancelable(false).setCanceledOnTouchOutside(false);
        // tvText belongs to the inflated view, so later setText calls change the dialog's text.
        tvText = (TextView) v.findViewById(R.id.tv_text);
    }

    public void hideLoading() {
        if (dialogBuilder.isShowing()) {
            dialogBuilder.dismiss();
        }
    }

    public void showLoading() {
        if (!dialogBuilder.isShowing()) {
            dialogBuilder.show();
        }
    }

    public void showLoadingWithMessage(String message) {
        if (!dialogBuilder.isShowing()) {
            dialogBuilder.show();
            // A message passed while the dialog is already visible is dropped, and an empty one
            // keeps whatever text the view holds.
            if (!TextUtils.isEmpty(message)) {
                tvText.setText(message);
            }
        }
    }

    /**
     * The other names callers use for showLoading, hideLoading and showLoadingWithMessage.
     */
    public void show() {
        showLoading();
    }

    public void showDialog() {
        showLoading();
    }

    public void dismiss() {
        hideLoading();
    }

    public void dismissLoading() {
        hideLoading();
    }

    public void dismissDialog() {
        hideLoading();
    }

    public void closeDialog() {
        hideLoading();
    }

    public void show(String message) {
        showLoadingWithMessage(message);
    }

    public void showWithMessage(String message) {
        showLoadingWithMessage(message);
    }

    public void showMessage(String message) {
        showLoadingWithMessage(message);
    }

    public void showLoadingText(String message) {
        showLoadingWithMessage(message);
    }

}
