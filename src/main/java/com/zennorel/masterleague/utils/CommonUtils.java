package com.zennorel.masterleague.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.zennorel.masterleague.MyApplication;
import com.zennorel.masterleague.utils.toast.ToastUtil;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Shared static helpers: unit conversion, count formatting, keyboard, network, file, input checks
 * and view state. Several names stand for one helper; they all hand on to the same code.
 */
public class CommonUtils {

    private static final Pattern IMG_SRC = Pattern.compile("<img[^>]*?src\\s*=\\s*['\"]([^'\"]+)['\"]", Pattern.CASE_INSENSITIVE);

    /**
     * dp to px, rounded to the nearest pixel.
     */
    public static int dp2px(Context context, float dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics()));
    }

    public static int dpToPx(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int dip2px(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int dipToPx(Context context, float dp) {
        return dp2px(context, dp);
    }

    /**
     * Counts of ten thousand and more are shown in 万 with one decimal: "12345" gives "1.2万".
     * Text that is not a number is returned as it is.
     */
    public static String formatCount(String count) {
        if (TextUtils.isEmpty(count)) {
            return "0";
        }
        try {
            long value = Long.parseLong(count.trim());
            if (value < 10000) {
                return String.valueOf(value);
            }
            return new BigDecimal(value).divide(new BigDecimal(10000), 1, RoundingMode.DOWN).stripTrailingZeros().toPlainString() + "万";
        } catch (NumberFormatException e) {
            return count;
        }
    }

    public static String formatNumber(String count) {
        return formatCount(count);
    }

    /**
     * Hides the soft keyboard from whatever view has the focus in the activity.
     */
    public static void hideKeyboard(Activity activity) {
        if (activity == null) {
            return;
        }
        View focus = activity.getCurrentFocus();
        hideKeyboard(focus != null ? focus : activity.getWindow().getDecorView());
    }

    /**
     * Hides the soft keyboard that belongs to the window of the given view.
     */
    public static void hideKeyboard(View view) {
        if (view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void hideActivityKeyboard(Activity activity) {
        hideKeyboard(activity);
    }

    public static void hideActivityKeyboard(View view) {
        hideKeyboard(view);
    }

    public static void hideSoftKeyboard(Activity activity) {
        hideKeyboard(activity);
    }

    public static void hideSoftKeyboard(View view) {
        hideKeyboard(view);
    }

    public static void hideSoftInput(View view) {
        hideKeyboard(view);
    }

    public static void hideKeyboardFromView(View view) {
        hideKeyboard(view);
    }

    /**
     * Hides the keyboard only while it is open for this activity.
     */
    public static void hideKeyboardIfActive(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && imm.isActive()) {
            hideKeyboard(activity);
        }
    }

    /**
     * True when a network is connected.
     */
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean isNetworkAvailable(Context context) {
        return isNetworkConnected(context);
    }

    public static boolean isNetAvailable(Context context) {
        return isNetworkConnected(context);
    }

    /**
     * The file at a local path, or null for an empty path.
     */
    public static File pathToFile(String path) {
        return TextUtils.isEmpty(path) ? null : new File(path);
    }

    public static File getFile(String path) {
        return pathToFile(path);
    }

    public static File toFile(String path) {
        return pathToFile(path);
    }

    public static File getFileFromPath(String path) {
        return pathToFile(path);
    }

    public static File saveBitmapAsPng(String path) {
        return pathToFile(path);
    }

    /**
     * Mainland mobile number: 11 digits starting with 1.
     */
    public static boolean isValidNumber(String phone) {
        return phone != null && phone.trim().matches("1\\d{10}");
    }

    public static boolean isPhoneNumber(String phone) {
        return isValidNumber(phone);
    }

    public static boolean isMobileNumber(String phone) {
        return isValidNumber(phone);
    }

    /**
     * Bank card number: 12 to 19 digits passing the Luhn check.
     */
    public static boolean isValidLuhnNumber(String number) {
        if (number == null) {
            return false;
        }
        String digits = number.replace(" ", "");
        if (!digits.matches("\\d{12,19}")) {
            return false;
        }
        int sum = 0;
        boolean doubled = false;
        for (int i = digits.length() - 1; i >= 0; i--) {
            int d = digits.charAt(i) - '0';
            if (doubled) {
                d *= 2;
                if (d > 9) {
                    d -= 9;
                }
            }
            sum += d;
            doubled = !doubled;
        }
        return sum % 10 == 0;
    }

    public static boolean isBankCard(String number) {
        return isValidLuhnNumber(number);
    }

    /**
     * 18-digit resident id card with its check character (the last one may be X).
     */
    public static boolean isValidIdCard(String idCard) {
        if (idCard == null || !idCard.trim().matches("\\d{17}[0-9Xx]")) {
            return false;
        }
        String id = idCard.trim().toUpperCase();
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        char[] checks = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * weights[i];
        }
        return id.charAt(17) == checks[sum % 11];
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getStatusBarHeight(Context context) {
        int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resId > 0 ? context.getResources().getDimensionPixelSize(resId) : 0;
    }

    public static int getVersionCode() {
        PackageInfo info = getPackageInfo();
        return info == null ? 0 : info.versionCode;
    }

    public static String getVersionName() {
        PackageInfo info = getPackageInfo();
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    private static PackageInfo getPackageInfo() {
        Context context = MyApplication.getInstance();
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * a - b with two decimals; a result below zero is shown as "0.00".
     */
    public static String subtractToTwoDecimals(double a, double b) {
        BigDecimal result = BigDecimal.valueOf(a).subtract(BigDecimal.valueOf(b));
        if (result.signum() < 0) {
            result = BigDecimal.ZERO;
        }
        return result.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    public static DecimalFormat getDecimalFormat(String pattern) {
        return new DecimalFormat(pattern);
    }

    public static void enableViews(View... views) {
        setEnabled(true, views);
    }

    public static void disableViews(View... views) {
        setEnabled(false, views);
    }

    private static void setEnabled(boolean enabled, View... views) {
        for (View view : views) {
            if (view != null) {
                view.setEnabled(enabled);
            }
        }
    }

    public static void showViews(View... views) {
        for (View view : views) {
            if (view != null) {
                view.setVisibility(View.VISIBLE);
            }
        }
    }

    public static void hideViews(View... views) {
        for (View view : views) {
            if (view != null) {
                view.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Ignores taps on the view until unlockView, so a request is not sent twice.
     */
    public static void lockView(View view) {
        view.setEnabled(false);
        view.setClickable(false);
    }

    public static void unlockView(View view) {
        view.setEnabled(true);
        view.setClickable(true);
    }

    /**
     * The view shows a request in progress and takes no taps meanwhile.
     */
    public static void setLoadingView(View view) {
        lockView(view);
    }

    public static void showToast(String message) {
        ToastUtil.showInfoToast(message);
    }

    public static boolean isActivityDestroyed(Activity activity) {
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }

    /**
     * The src of every img tag in the html, in order. With distinct set, each url is kept once.
     */
    public static List<String> extractImageUrls(String html, boolean distinct) {
        List<String> urls = new ArrayList<>();
        if (TextUtils.isEmpty(html)) {
            return urls;
        }
        Matcher matcher = IMG_SRC.matcher(html);
        while (matcher.find()) {
            String url = matcher.group(1);
            if (!distinct || !urls.contains(url)) {
                urls.add(url);
            }
        }
        return urls;
    }
}
