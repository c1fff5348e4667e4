/*
 * Builds and shows toasts from anywhere, either plain system toasts or custom ones inflated from
 * an icon-and-text layout. Most show methods take the application instance from MyApplication as
 * context, so no Activity is needed. Two static toasts are shared. plainToast is reused by
 * showStringResource, showToast(Context, String, int) and showSimpleToast, and customToast backs
 * every custom toast, since createIconLayoutToast and createBlackLayoutToast both fill it. The
 * success, error, fail, check, clear and info families only choose a drawable and defaults before
 * funnelling into one of those two builders. isExitConfirmed adds a two-press exit check.
 */
package com.zennorel.masterleague.utils.toast;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.CheckResult;
import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;

import com.zennorel.masterleague.MyApplication;
import com.zennorel.masterleague.R;

@SuppressLint("InflateParams")
public class ToastUtil {
    /**
     * The first of showStringResource, showToast(Context, String, int) or showSimpleToast creates
     * it, and after that it is only retargeted with setText. Its context and duration therefore
     * stay those of that first call.
     */
    private static Toast plainToast;
    /**
     * Every custom-layout builder returns this one Toast object. Each build replaces its view,
     * duration and gravity, so a Toast obtained earlier changes when another is built.
     */
    private static Toast customToast;

    public static void showIconDuration(@NonNull String message, int duration, Drawable icon) {
        // withIcon is true, so a null icon makes createIconLayoutToast throw
        // IllegalArgumentException.
        createToast(MyApplication.getInstance(), message, duration, icon, true).show();
    }

    public static void showIcon(@NonNull String message, Drawable icon) {
        createToast(MyApplication.getInstance(), message, Toast.LENGTH_SHORT, icon, true).show();
    }

    public static final void setViewBackground(@NonNull View view, Drawable drawable) {
        // View.setBackground exists from API 16; older devices use setBackgroundDrawable instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            view.setBackground(drawable);
        } else {
            view.setBackgroundDrawable(drawable);
        }
    }

    public static void showStringResource(int redId) {
        if (plainToast == null) {
            // LENGTH_LONG applies only when this call creates plainToast; an existing one keeps
            // its earlier duration.
            plainToast = Toast.makeText(MyApplication.getInstance(), MyApplication.getInstance().getString(redId), Toast.LENGTH_LONG);
        } else {
            plainToast.setText(MyApplication.getInstance().
                    getString(redId));
        }
        plainToast.show();
    }

    public static void showResourceToast(Context context, int resId, final int duration) {
        showToast(context, context.getString(resId), duration);
    }

    @SuppressLint("ShowToast")
    public static void showToast(Context context, String content, final int duration) {
        if (plainToast == null) {
            // The duration argument takes effect only when this call creates plainToast.
            plainToast = Toast.makeText(context, content, duration);
        } else {
            plainToast.setText(content);
        }
        plainToast.show();
    }

    public static void showToastByLength(Context context, String content, boolean isLong) {
        if (isLong) {
            // Unlike the shared toasts, a new Toast is made on each call instead of updating an
            // existing one.
            Toast.makeText(context, content, Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(context, content, Toast.LENGTH_SHORT).show();
        }
    }

    public static void showSimpleToast(String content) {
        if (plainToast == null) {
            // Same reuse rule as showStringResource: LENGTH_LONG is set only at creation.
            plainToast = Toast.makeText(MyApplication.getInstance(), content, Toast.LENGTH_LONG);
        } else {
            plainToast.setText(content);
        }
        plainToast.show();
    }

    public static void showLongResource(int resId) {
        // This method and the three after it build a fresh system toast with the application
        // context on every call.
        Toast.makeText(MyApplication.getInstance(), MyApplication.getInstance().getString(resId), Toast.LENGTH_LONG).show();
    }

    public static void showLongText(String text) {
        Toast.makeText(MyApplication.getInstance(), text, Toast.LENGTH_LONG).show();
    }

    public static void showShortResource(int resId) {
        Toast.makeText(MyApplication.getInstance(), MyApplication.getInstance().getString(resId), Toast.LENGTH_SHORT).show();
    }

    public static void showShortText(String text) {
        Toast.makeText(MyApplication.getInstance(), text, Toast.LENGTH_SHORT).show();
    }

    /**
     * Family name given to Typeface.create for the message text of every custom-layout toast.
     */
    private static final String CONDENSED_FONT = "sans-serif-condensed";

    @CheckResult
    public static Toast createSuccessToast(@NonNull Context context, @NonNull String message) {
        return createSuccessToastFull(context, message, Toast.LENGTH_SHORT, true);
    }

    @CheckResult
    public static Toast createSuccessToastWithDuration(@NonNull Context context, @NonNull String message, int duration) {
        return createSuccessToastFull(context, message, duration, true);
    }

    @CheckResult
    public static Toast createSuccessToastFull(@NonNull Context context, @NonNull String message, int duration, boolean withIcon) {
        // The layout, background and placement come from createIconLayoutToast; this only supplies
        // the success drawable.
        return createIconLayoutToast(context, message, getDrawableCompat(context, R.drawable.toast_succress), duration, withIcon);
    }

    public static Toast createCheckToast(@NonNull String message, int duration, boolean withIcon) {
        // Uses the application context and returns the shared customToast like every custom
        // builder here.
        return createIconLayoutToast(MyApplication.getInstance(), message, getDrawableCompat(MyApplication.getInstance(), R.drawable.ic_check_white_48dp), duration, withIcon);
    }

    public static void showSuccessToast(@NonNull String message) {
        createSuccessToastFull(MyApplication.getInstance(),
                message, Toast.LENGTH_SHORT, true).show();
    }

    public static void showSuccessToastWithDuration(@NonNull String message, int duration) {
        createSuccessToastFull(MyApplication.getInstance(),
                message, duration, true).show();
    }

    @CheckResult
    public static Toast createErrorToast(@NonNull Context context, @NonNull String message) {
        return createErrorToastFull(context, message, Toast.LENGTH_SHORT, true);
    }

    @CheckResult
    public static Toast createErrorToastWithDuration(@NonNull Context context, @NonNull String message, int duration) {
        return createErrorToastFull(context, message, duration, true);
    }

    @CheckResult
    public static Toast createErrorToastFull(@NonNull Context context, @NonNull String message, int duration, boolean withIcon) {
        return createIconLayoutToast(context, message,
                getDrawableCompat(context, R.drawable.ic_error_outline_white_48dp), duration, withIcon);
    }

    public static Toast createErrorAppToast(@NonNull String message, int duration, boolean withIcon) {
        return createIconLayoutToast(MyApplication.getInstance(), message,
                getDrawableCompat(MyApplication.getInstance(), R.drawable.ic_error_outline_white_48dp), duration, withIcon);
    }

    public static void showErrorToast(@NonNull String message) {
        createErrorToastFull(MyApplication.getInstance(), message, Toast.LENGTH_SHORT, true).show();
    }

    public static void showErrorToastWithDuration(@NonNull String message, int duration) {
        createErrorToastFull(MyApplication.getInstance(), message, duration, true).show();
    }

    @CheckResult
    public static Toast createToastWithIconRes(@NonNull Context context, @NonNull String message, @DrawableRes int drawableRes,
                                               int duration, boolean withIcon) {
        return createIconLayoutToast(context, message, getDrawableCompat(context, drawableRes), duration, withIcon);
    }

    @CheckResult
    public static Toast createDrawableToast(@NonNull Context context, @NonNull String message, Drawable icon,
                                            @ColorInt int faded, int duration, boolean withIcon) {
        // Only icon, duration and withIcon reach the builder.
        return createIconLayoutToast(context, message, icon, duration, withIcon);
    }

    @CheckResult
    public static Toast createIconLayoutToast(@NonNull Context context, @NonNull String message,
                                              Drawable icon, int duration, boolean withIcon) {
        // The context of whichever call first creates customToast is the one the Toast keeps.
        if (customToast == null) {
            customToast = new Toast(context);
        }
        // A new layout is inflated with no parent on each call, so no views carry over from a
        // previous message.
        @SuppressLint("InflateParams") View layout = ((LayoutInflater) context.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.toast_icon_layout, null);
        ImageView imageView = layout.findViewById(R.id.toast_icon);
        TextView toastTextView = layout.findViewById(R.id.toast_text);

        // The layout always gets the toast_succress_black background, whatever icon is chosen.
        setViewBackground(layout, getDrawableCompat(context, R.drawable.toast_succress_black));
        if (withIcon) {
            // withIcon true with a null icon is rejected before anything is shown. withIcon false
            // ignores icon and hides the image view.
            if (icon == null) {
                throw new IllegalArgumentException("Avoid passing 'icon' as null if 'withIcon' is set to true");
            }
            // The icon becomes the ImageView's background, so it fills the view's bounds rather
            // than being scaled as image content.
            setViewBackground(imageView, icon);
        } else {
            imageView.setVisibility(View.GONE);
        }

        toastTextView.setText(message);
        toastTextView.setTypeface(Typeface.create(CONDENSED_FONT, Typeface.NORMAL));

        customToast.setView(layout);
        customToast.setDuration(duration);
        // Centered on screen with no offset.
        customToast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER, 0, 0);

        return customToast;
    }

    @CheckResult
    public static Toast createBlackLayoutToast(@NonNull Context context, @NonNull String message, Drawable icon,
                                               int duration, boolean withIcon) {
        if (customToast == null) {
            customToast = new Toast(context);
        }
        @SuppressLint("InflateParams") View layout = ((LayoutInflater) context.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.toast_layout_black, null);
        ImageView imageView = layout.findViewById(R.id.toast_icon);
        TextView toastTextView = layout.findViewById(R.id.toast_text);

        setViewBackground(layout, getDrawableCompat(context, R.drawable.toast_succress_black));
        if (withIcon) {
            if (icon == null) {
                throw new IllegalArgumentException("Avoid passing 'icon' as null if 'withIcon' is set to true");
            }
            setViewBackground(imageView, icon);
        } else {
            imageView.setVisibility(View.GONE);
        }

        toastTextView.setText(message);
        toastTextView.setTypeface(Typeface.create(CONDENSED_FONT, Typeface.NORMAL));

        customToast.setView(layout);
        customToast.setDuration(duration);
        // Placed at the top and pushed down 120 pixels.
        customToast.setGravity(Gravity.TOP, 0, 120);

        return customToast;
    }

    /**
     * Returns true only when called again within 2000 ms of the last prompt. lastExitPressTime
     * starts at 0, so the first call prompts and returns false. For example, after a prompt at t,
     * a call at t+1500 returns true, while one at t+2500 prompts again and restarts the window.
     */
    public static boolean isExitConfirmed() {
        if (System.currentTimeMillis() - lastExitPressTime > 2000) {
            showPlainToast("再按一次退出");
            lastExitPressTime = System.currentTimeMillis();
            return false;
        } else {
            return true;
        }
    }

    /**
     * Epoch milliseconds of the last prompt. It is updated only when the prompt is shown, not when
     * exit is confirmed.
     */
    private static long lastExitPressTime = 0;

    @CheckResult
    public static Toast createFailToast(@NonNull Context context, @NonNull String message) {
        return createFailToastFull(context, message, Toast.LENGTH_SHORT, true);
    }

    @CheckResult
    public static Toast createFailToastWithDuration(@NonNull Context context, @NonNull String message, int duration) {
        return createFailToastFull(context, message, duration, true);
    }

    @CheckResult
    public static Toast createFailToastFull(@NonNull Context context, @NonNull String message, int duration, boolean withIcon) {
        // Fail toasts use the toast_error drawable, not the error family's outline icon.
        return createIconLayoutToast(context, message,
                getDrawableCompat(context, R.drawable.toast_error), duration, withIcon);
    }

    public static Toast createClearToast(@NonNull String message, int duration, boolean withIcon) {
        return createIconLayoutToast(MyApplication.getInstance(), message,
                getDrawableCompat(MyApplication.getInstance(), R.drawable.ic_clear_white_48dp), duration, withIcon);
    }

    public static void showFailToast(@NonNull String message) {
        createFailToastFull(MyApplication.getInstance(), message, Toast.LENGTH_SHORT, true).show();
    }

    public static void showFailToastWithDuration(@NonNull String message, int duration) {
        createFailToastFull(MyApplication.getInstance(), message, duration, true).show();
    }

    public static final Drawable getDrawableCompat(@NonNull Context context, @DrawableRes int drawableRes) {
        // Context.getDrawable exists from API 21; older versions go through Resources.getDrawable,
        // which takes no theme.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return context.getDrawable(drawableRes);
        } else {
            return context.getResources().getDrawable(drawableRes);
        }
    }

    @CheckResult
    public static Toast createInfoToast(@NonNull Context context, @NonNull String message) {
        return createInfoToastFull(context, message, Toast.LENGTH_SHORT, true);
    }

    @CheckResult
    public static Toast createInfoToastWithDuration(@NonNull Context context, @NonNull String message, int duration) {
        return createInfoToastFull(context, message, duration, true);
    }

    @CheckResult
    public static Toast createInfoToastFull(@NonNull Context context, @NonNull String message, int duration, boolean withIcon) {
        // Info toasts built here use the black layout at the top of the screen, unlike the
        // centered success, error and fail toasts.
        return createBlackLayoutToast(context, message,
                getDrawableCompat(context, R.drawable.ic_info_outline_white_48dp), duration, withIcon);
    }

    public static Toast createInfoAppToast(@NonNull String message, int duration, boolean withIcon) {
        // Despite using the info icon, this goes through the centered icon layout rather than the
        // black top layout.
        return createIconLayoutToast(MyApplication.getInstance(), message,
                getDrawableCompat(MyApplication.getInstance(), R.drawable.ic_info_outline_white_48dp), duration, withIcon);
    }

    public static void showInfoToast(@NonNull String message) {
        // withIcon is false, so the info icon stays hidden; showInfoToastWithDuration passes true
        // and shows it.
        createInfoToastFull(MyApplication.getInstance(), message, Toast.LENGTH_SHORT, false).show();
    }

    /**
     * The other names callers use for showInfoToast, showSuccessToast and showErrorToast.
     */
    public static void show(@NonNull String message) {
        showInfoToast(message);
    }

    /**
     * This one-argument overload shows the custom info toast, not the shared plainToast used by
     * showToast(Context, String, int).
     */
    public static void showToast(@NonNull String message) {
        showInfoToast(message);
    }

    public static void showMessage(@NonNull String message) {
        showInfoToast(message);
    }

    public static void showSuccess(@NonNull String message) {
        showSuccessToast(message);
    }

    public static void showSuccessMessage(@NonNull String message) {
        showSuccessToast(message);
    }

    public static void showErrorMessage(@NonNull String message) {
        showErrorToast(message);
    }

    public static void showInfoToastWithDuration(@NonNull String message, int duration) {
        createInfoToastFull(MyApplication.getInstance(), message, duration, true).show();
    }

    @CheckResult
    public static Toast createPlainToast(@NonNull Context context, @NonNull String message) {
        // No icon is passed, so withIcon must stay false to avoid the IllegalArgumentException.
        return createToast(context, message, Toast.LENGTH_SHORT, null, false);
    }

    @CheckResult
    public static Toast createPlainToastWithDuration(@NonNull Context context, @NonNull String message, int duration) {
        return createToast(context, message, duration, null, false);
    }

    @CheckResult
    public static Toast createIconToastWithDuration(@NonNull Context context, @NonNull String message,
                                                    int duration, Drawable icon) {
        return createToast(context, message, duration, icon, true);
    }

    @CheckResult
    public static Toast createToast(@NonNull Context context, @NonNull String message, int duration,
                                    Drawable icon, boolean withIcon) {
        // The argument order differs from createIconLayoutToast, which takes icon before duration.
        return createIconLayoutToast(context, message, icon, duration, withIcon);
    }

    @CheckResult
    public static Toast createIconToast(@NonNull Context context, @NonNull String message, Drawable icon) {
        return createToast(context, message, Toast.LENGTH_SHORT, icon, true);
    }

    public static Toast createAppToast(@NonNull String message, int duration, Drawable icon, boolean withIcon) {
        // Application-context form of createToast; a null icon needs withIcon false.
        return createIconLayoutToast(MyApplication.getInstance(), message, icon, duration, withIcon);
    }

    public static void showPlainToast(@NonNull String message) {
        // Despite the name, this shows the centered custom layout without an icon, and
        // isExitConfirmed shows its prompt this way.
        createToast(MyApplication.getInstance(), message, Toast.LENGTH_SHORT, null, false).show();
    }

    public static void showPlainToastWithDuration(@NonNull String message, int duration) {
        createToast(MyApplication.getInstance(), message, duration, null, false).show();
    }
}
