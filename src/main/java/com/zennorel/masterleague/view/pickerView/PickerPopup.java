/*
 * Builds a PopupWindow from a layout resource and dims the activity window behind it while it
 * shows. Builder only stores settings until create, which inflates the layout, makes a focusable
 * popup from it, applies the stored options and then hands the view to the listener before
 * returning. showAtBottom lowers the window alpha first and lets the dismiss listener set it back
 * to 1.
 */
package com.zennorel.masterleague.view.pickerView;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * Popup built from a layout, e.g.
 * builder().setContentView(layout).setSize(w, h).setListener(l).create(activity).showAtBottom(anchor).
 * The listener gets the inflated view to fill in. While the popup is shown, the activity behind it
 * is dimmed to the background alpha.
 */
public class PickerPopup {

    public interface PickerListener {
        /**
         * Runs inside create, before the PickerPopup exists and before anything shows, so the view
         * can be filled in and its buttons can dismiss the given PopupWindow; layoutResId lets one
         * listener tell layouts apart.
         */
        void onPickerPopupInflated(PopupWindow popupWindow, View view, int layoutResId);
    }

    private final PopupWindow popupWindow;
    private final Activity activity;
    /**
     * Window alpha while the popup shows; the builder default of 1f means no dimming.
     */
    private final float backgroundAlpha;

    private PickerPopup(Activity activity, PopupWindow popupWindow, float backgroundAlpha) {
        this.activity = activity;
        this.popupWindow = popupWindow;
        this.backgroundAlpha = backgroundAlpha;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Shows the popup along the bottom of the anchor's window.
     */
    public void showAtBottom(View anchor) {
        setWindowAlpha(backgroundAlpha);
        // This replaces any dismiss listener set earlier, including one set in
        // onPickerPopupInflated, and restores alpha to 1 rather than to the value the window had
        // before.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowAlpha(1f);
            }
        });
        // The anchor only supplies the window to attach to; with Gravity.BOTTOM and zero offsets
        // the popup sits along that window's bottom edge.
        popupWindow.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
    }

    private void setWindowAlpha(float alpha) {
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.alpha = alpha;
        // Changing the params object alone has no effect; setAttributes applies them.
        activity.getWindow().setAttributes(params);
    }

    public static class Builder {
        private int layoutResId;
        /**
         * -1 means unset, so the popup keeps its default animation.
         */
        private int animationStyle = -1;
        private Drawable background;
        private int width = WindowManager.LayoutParams.WRAP_CONTENT;
        private int height = WindowManager.LayoutParams.WRAP_CONTENT;
        private PickerListener listener;
        private boolean outsideTouchable = true;
        private float backgroundAlpha = 1f;

        public Builder setContentView(int layoutResId) {
            this.layoutResId = layoutResId;
            return this;
        }

        public Builder setAnimationStyle(int animationStyle) {
            this.animationStyle = animationStyle;
            return this;
        }

        public Builder setBackgroundDrawable(Drawable background) {
            this.background = background;
            return this;
        }

        public Builder setSize(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public Builder setListener(PickerListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setOutsideTouchable(boolean outsideTouchable) {
            this.outsideTouchable = outsideTouchable;
            return this;
        }

        public Builder setBackgroundAlpha(float backgroundAlpha) {
            this.backgroundAlpha = backgroundAlpha;
            return this;
        }

        /**
         * Inflates the layout, hands it to the listener and makes the popup.
         */
        public PickerPopup create(Activity activity) {
            // With a null parent the layout root's own layout params are dropped, so the popup's
            // size comes only from width and height.
            View view = LayoutInflater.from(activity).inflate(layoutResId, null);
            // The true makes the popup focusable, so it takes key input and Back dismisses it.
            PopupWindow popupWindow = new PopupWindow(view, width, height, true);
            if (animationStyle != -1) {
                popupWindow.setAnimationStyle(animationStyle);
            }
            popupWindow.setBackgroundDrawable(background);
            popupWindow.setOutsideTouchable(outsideTouchable);
            // The listener is optional; without one the layout is shown as inflated.
            if (listener != null) {
                listener.onPickerPopupInflated(popupWindow, view, layoutResId);
            }
            return new PickerPopup(activity, popupWindow, backgroundAlpha);
        }
    }
}
