package com.zennorel.masterleague;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.NumberPicker;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.zennorel.masterleague.apiserver.ApiServer;

import com.zennorel.masterleague.activity.LoginActivity;
import com.zennorel.masterleague.activity.RegisterActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

/** Drives the app under Robolectric as a user would: waits, reads the screen, clicks, saves a picture. */
public class AppDriver {

    public static ApiServer server() {
        try {
            return ApiServer.shared();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Launches the app at its launcher screen and accepts the agreement on a first launch. */
    public static MainActivity launch() {
        server();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(main, 200);
        if (!MyApplication.getInstance().isAgreeAgreement()) {
            click(main, R.id.tv_yes);
        }
        return main;
    }

    /** Opens the screen the activity started last, as Android would, and checks its class. */
    public static <T extends Activity> T follow(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !expected.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + expected.getSimpleName() + " to start, got " + intent);
        }
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    /** Types into the field with this id, in the dialog on top first. */
    public static void type(Activity activity, int id, String text) {
        ((TextView) view(activity, id)).setText(text);
    }

    /** The text of the last toast, plain or with the app's own view. */
    public static String lastToast() {
        android.widget.Toast toast = ShadowToast.getLatestToast();
        if (toast == null || ShadowToast.getTextOfLatestToast() != null || toast.getView() == null) {
            return ShadowToast.getTextOfLatestToast();
        }
        return textIn(toast.getView());
    }

    private static String textIn(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        String text = "";
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            text += textIn(((ViewGroup) view).getChildAt(i));
        }
        return text;
    }

    /**
     * Registers a new user through the app's own screens (Mine, log in, register with the SMS
     * code the server issued) and logs in with the password, as a user does.
     */
    public static void signUpAndLogIn(MainActivity main, String phone, String password) {
        click(main, R.id.tab_mine);
        LoginActivity login = follow(main, LoginActivity.class);
        click(login, R.id.tv_register);
        RegisterActivity register = follow(login, RegisterActivity.class);
        type(register, R.id.et_phone, phone);
        click(register, R.id.tv_get_code);
        waitFor(register, () -> server().store.smsCode(phone) != null, 5000);
        type(register, R.id.et_sms_code, server().store.smsCode(phone));
        type(register, R.id.et_password, password);
        click(register, R.id.tv_complete);
        waitFor(register, register::isFinishing, 5000);
        logIn(login, phone, password);
        idle(main, 300);
    }

    /** Logs in on the login screen with phone and password. */
    public static void logIn(LoginActivity login, String phone, String password) {
        type(login, R.id.et_phone, phone);
        type(login, R.id.et_password, password);
        CompoundButton agree = login.findViewById(R.id.checkbox);
        if (!agree.isChecked()) {
            click(login, R.id.checkbox);
        }
        click(login, R.id.tv_login);
        waitFor(login, login::isFinishing, 5000);
    }

    /**
     * Lets the main looper, the network callbacks and the drawing run until the condition holds.
     * It gives up after three times the millis the test names, so that a slower machine (CI's
     * may have two cores) passes the same tests; a condition that holds returns at once.
     */
    public static void waitFor(Activity activity, BooleanSupplier condition, long millis) {
        long end = System.currentTimeMillis() + 3 * millis;
        do {
            step(activity);
        } while (!condition.getAsBoolean() && System.currentTimeMillis() < end);
        if (!condition.getAsBoolean()) {
            throw new AssertionError("timed out; the screen shows " + visibleTexts(activity));
        }
    }

    public static void idle(Activity activity, long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            step(activity);
        }
    }

    private static void step(Activity activity) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        for (View root : roots(activity)) {
            if (root.getWidth() > 0 && root.getHeight() > 0) {
                root.draw(new Canvas(frame(root.getWidth(), root.getHeight())));
            }
        }
        try {
            Thread.sleep(5);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private static final Map<Long, Bitmap> FRAMES = new HashMap<>();

    /** One bitmap for each window size, drawn over at every step, so that waiting allocates no new frames. */
    private static Bitmap frame(int width, int height) {
        Bitmap frame = FRAMES.computeIfAbsent((long) width << 32 | height,
                size -> Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888));
        frame.eraseColor(0);
        return frame;
    }

    /** The activity's window, and the showing dialogs' on top of it. */
    static List<View> roots(Activity activity) {
        List<View> roots = new ArrayList<>();
        roots.add(activity.getWindow().getDecorView());
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                roots.add(dialog.getWindow().getDecorView());
            }
        }
        return roots;
    }

    /** The texts a user sees: shown TextViews with text, on screen. */
    public static List<String> visibleTexts(Activity activity) {
        List<String> texts = new ArrayList<>();
        for (View root : roots(activity)) {
            collect(root, texts);
        }
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0
                && view.getGlobalVisibleRect(new Rect())) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    public static boolean shows(Activity activity, String text) {
        for (String shown : visibleTexts(activity)) {
            if (shown.contains(text)) {
                return true;
            }
        }
        return false;
    }

    /** Clicks the shown view with this id, in the dialog on top first. */
    public static void click(Activity activity, int id) {
        View view = shown(activity, id);
        if (view == null) {
            throw new AssertionError("no shown view " + activity.getResources().getResourceEntryName(id));
        }
        usable(view);
        view.performClick();
        step(activity);
    }

    /**
     * Refuses a control that a user could not see or read: one with no size, or a text control that
     * shows no word (no text, no hint standing in for it, no icon beside it).
     */
    public static void usable(View view) {
        String name = view.getId() == View.NO_ID ? view.toString() : view.getResources().getResourceEntryName(view.getId());
        if (view.getWidth() == 0 || view.getHeight() == 0) {
            throw new AssertionError(name + " has no size");
        }
        if (view instanceof TextView && !(view instanceof EditText) && !(view instanceof CompoundButton)
                && TextUtils.isEmpty(((TextView) view).getText()) && TextUtils.isEmpty(((TextView) view).getHint())
                && Arrays.stream(((TextView) view).getCompoundDrawables()).allMatch(Objects::isNull)) {
            throw new AssertionError(name + " shows no word");
        }
    }

    /** Clicks the view a test holds (a list row's button, a tab), refused as click refuses it. */
    public static void press(View view) {
        usable(view);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /** Draws the screen, dialogs included, into target/screenshots/NAME.png. */
    public static File screenshot(Activity activity, String name) throws IOException {
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        for (View root : roots(activity)) {
            int[] at = new int[2];
            root.getLocationOnScreen(at);
            canvas.save();
            canvas.translate(at[0], at[1]);
            root.draw(canvas);
            canvas.restore();
        }
        File file = new File("target/screenshots/" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** Clears FileProvider's cached roots: it keeps the first test's, but each test has its own storage folders. */
    public static void forgetFileProviderRoots() throws ReflectiveOperationException {
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    /** Launches the app with a new user, registered and logged in through its screens. */
    public static MainActivity loggedIn(String phone, String password) {
        MainActivity main = launch();
        signUpAndLogIn(main, phone, password);
        return main;
    }

    /** The view with this id in the dialog on top, else the screen; null if none. */
    public static <T extends View> T view(Activity activity, int id) {
        List<View> roots = roots(activity);
        for (int i = roots.size() - 1; i >= 0; i--) {
            T view = roots.get(i).findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }

    /** The text of the view with this id, in the dialog on top first. */
    public static String text(Activity activity, int id) {
        return text(view(activity, id));
    }

    /** The text the TextView shows. */
    public static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /** The shown view with this id, in the dialog on top first (hidden pages hold the same ids); null if none. */
    @SuppressWarnings("unchecked")
    public static <T extends View> T shown(Activity activity, int id) {
        List<View> roots = roots(activity);
        for (int i = roots.size() - 1; i >= 0; i--) {
            View found = find(roots.get(i), view -> view.getId() == id && view.isShown());
            if (found != null) {
                return (T) found;
            }
        }
        return null;
    }

    /** The shown TextView with exactly this text, on screen, in the dialog on top first. */
    public static View find(Activity activity, String text) {
        List<View> roots = roots(activity);
        for (int i = roots.size() - 1; i >= 0; i--) {
            View found = find(roots.get(i), text);
            if (found != null) {
                return found;
            }
        }
        throw new AssertionError("no shown text " + text + " in " + visibleTexts(activity));
    }

    /** The shown TextView with exactly this text, on screen, in the view; null if none. A field's typed text is not one. */
    public static View find(View view, String text) {
        return find(view, found -> found instanceof TextView && !(found instanceof EditText) && found.isShown()
                && text.contentEquals(((TextView) found).getText()) && found.getGlobalVisibleRect(new Rect()));
    }

    /** The first view, in layout order, that matches: the view itself or one inside it; null if none. */
    public static View find(View view, Predicate<View> match) {
        if (match.test(view)) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), match);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Clicks the shown text as a finger would: on its nearest clickable view (a row, a tab, a button). */
    public static void tap(Activity activity, String text) {
        View view = find(activity, text);
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        usable(view);
        view.performClick();
        idle(activity, 100);
    }

    /** The list row (a RecyclerView's or grid's child) that shows this text. */
    public static View row(Activity activity, String text) {
        View view = find(activity, text);
        while (!(view.getParent() instanceof RecyclerView || view.getParent() instanceof GridView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** The number wheels in the view, in layout order. */
    public static List<NumberPicker> wheels(View view) {
        List<NumberPicker> wheels = new ArrayList<>();
        if (view instanceof NumberPicker) {
            wheels.add((NumberPicker) view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            wheels.addAll(wheels(((ViewGroup) view).getChildAt(i)));
        }
        return wheels;
    }

    /** The file the server serves at the url, or at /page/NAME for a bare name; null when it serves none. */
    public static byte[] fetch(String url) {
        try (InputStream in = new URL(url.contains("/") ? url : server().base() + "/page/" + url).openStream()) {
            return in.readAllBytes();
        } catch (IOException e) {
            return null;
        }
    }

    /** Touches the view at (1, 1) with the action (MotionEvent.ACTION_DOWN, ACTION_UP...). */
    public static void touch(View view, int action) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 1, 1, 0));
    }
}
