package com.zennorel.masterleague;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.NumberPicker;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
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

import com.google.android.material.tabs.TabLayout;

import com.alipay.sdk.app.PayTask;
import com.zennorel.masterleague.activity.CreatVideoLiveActivity;
import com.zennorel.masterleague.activity.MasterCoinTopUpActivity;
import com.zennorel.masterleague.activity.MasterInRemindOneActivity;
import com.zennorel.masterleague.activity.MasterInRemindThreeActivity;
import com.zennorel.masterleague.activity.MasterInRemindTwoActivity;
import com.zennorel.masterleague.activity.MyIntegralActivity;
import com.zennorel.masterleague.activity.MyWalletActivity;
import com.zennorel.masterleague.activity.SelectDynamicTagActivity;
import com.zennorel.masterleague.activity.SendTypeSelectActivity;
import com.zennorel.masterleague.apiserver.ApiServer;
import com.zennorel.masterleague.apiserver.Store;

import com.zennorel.masterleague.activity.LoginActivity;
import com.zennorel.masterleague.activity.RegisterActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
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

    /** Logs in with the login screen that Mine opens for a logged-out user. */
    public static void logIn(MainActivity main, String phone, String password) {
        click(main, R.id.tab_mine);
        logIn(follow(main, LoginActivity.class), phone, password);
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

    /** The user has allowed storage and camera; FileProvider forgets the roots of an earlier test's folders. */
    public static void allowStorageAndCamera() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        try {
            forgetFileProviderRoots();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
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

    /** Taps the tab with this title. */
    public static void selectTab(Activity activity, String title) {
        for (TextView view : texts(activity, title)) {
            for (View v = view; v.getParent() instanceof View; v = (View) v.getParent()) {
                if (v instanceof TabLayout.TabView) {
                    press(v);
                    idle(activity, 500);
                    return;
                }
            }
        }
        throw new AssertionError("no tab " + title);
    }

    /** The shown TextViews with exactly this text. */
    public static List<TextView> texts(Activity activity, String text) {
        List<TextView> shown = new ArrayList<>();
        for (View root : roots(activity)) {
            ArrayList<View> found = new ArrayList<>();
            root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
            for (View view : found) {
                if (view.isShown() && ((TextView) view).getText().toString().equals(text)) shown.add((TextView) view);
            }
        }
        return shown;
    }

    /** The seeded paid course's row (30 高手币) in the Master tab's 直播 list, scrolled past the free course above it. */
    public static View paidCourseRow(MainActivity main) {
        click(main, R.id.tab_master);
        selectTab(main, "直播");
        waitFor(main, () -> shows(main, "K线入门：看懂一根K线"), 5000);
        View free = row(main, "K线入门：看懂一根K线");
        ((RecyclerView) free.getParent()).smoothScrollBy(0, free.getHeight());
        waitFor(main, () -> shows(main, "该课程需要支付30.0高手币购买才可以观看"), 3000);
        return row(main, "均线实战：金叉与死叉");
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

    /** Submits a real name through the form that the publish menu's live gate opens; it is then in review. */
    public static void submitRealName(MainActivity main) throws IOException {
        allowStorageAndCamera();
        submitRealName(menuLive(main, R.id.tv_video, MasterInRemindOneActivity.class));
    }

    /** Fills the real-name form and sends it with 下一步; it is then in review. */
    public static void submitRealName(MasterInRemindOneActivity one) throws IOException {
        fillRealName(one, "33010619900101123X");
        click(one, R.id.tv_next);
        waitFor(one, one::isFinishing, 5000);
    }

    /** Fills the real-name form: the name, the ID number, the ID photo (blue) from the album; 下一步 is then enabled. */
    public static void fillRealName(MasterInRemindOneActivity one, String idCard) throws IOException {
        type(one, R.id.et_name, "王小明");
        type(one, R.id.et_id_card, idCard);
        album(one, R.id.rl_paizhao, Color.BLUE);
        waitFor(one, () -> one.findViewById(R.id.tv_next).isEnabled(), 5000);
    }

    /** Sets the screen's time dialog (year to minute) to the time and confirms it. */
    public static void pickTime(Activity screen, int field, long millis) {
        click(screen, field);
        Dialog dialog = ShadowDialog.getLatestDialog();
        List<NumberPicker> wheels = wheels(dialog.getWindow().getDecorView());
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(millis);
        int[] values = {at.get(Calendar.YEAR), at.get(Calendar.MONTH) + 1, at.get(Calendar.DAY_OF_MONTH),
                at.get(Calendar.HOUR_OF_DAY), at.get(Calendar.MINUTE)};
        for (int i = 0; i < values.length; i++) {
            wheels.get(i).setValue(values[i]);
        }
        press(dialog.findViewById(android.R.id.button1));
        idle(screen, 100);
    }

    /** Opens the publish menu (+) and its item. */
    public static void menu(MainActivity main, int item) {
        click(main, R.id.tab_send);
        waitFor(main, () -> shows(main, "今天是您加入高手联盟"), 5000);
        click(main, item);
    }

    /** Opens one of the publish menu's live items; the screen the gate lets through. */
    public static <T extends Activity> T menuLive(MainActivity main, int item, Class<T> screen) {
        while (shadowOf(main).getNextStartedActivity() != null) {
            // screens started before (the pickers) are left behind
        }
        menu(main, item);
        waitFor(main, () -> shadowOf(main).peekNextStartedActivity() != null, 5000);
        return follow(main, screen);
    }

    /** Picks the type tags on SelectDynamicTagActivity and returns them to the screen. */
    public static void chooseTags(Activity screen, String... names) {
        click(screen, R.id.ll_select_type);
        SelectDynamicTagActivity tags = follow(screen, SelectDynamicTagActivity.class);
        waitFor(tags, () -> shows(tags, names[0]), 5000);
        for (String name : names) {
            tap(tags, name);
        }
        click(tags, R.id.view_title_txtRight);
        back(screen, tags);
    }

    /** Hands the result the screen finished with to the screen that started it, as Android does. */
    public static void back(Activity caller, Activity screen) {
        shadowOf(caller).receiveResult(screen.getIntent(), shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        idle(caller, 100);
    }

    /** A PNG of the size and colour in the app's cache, as a picked photo; the same call makes the same bytes. */
    public static File photo(Activity activity, int width, int height, int color) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File file = new File(activity.getCacheDir(), "photo-" + width + "x" + height + "-" + color + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /**
     * Answers the picker the screen opened last (a permission request after it passed over) with the
     * file; a crop it asks for then keeps the picture as it is.
     */
    public static void pick(Activity activity, File file) throws IOException {
        shadowOf(activity).receiveResult(startedLast(activity).intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        ShadowActivity.IntentForResult crop = startedLast(activity);
        if (crop != null && "com.android.camera.action.CROP".equals(crop.intent.getAction())) {
            // The crop screen writes to the file behind the app's FileProvider address (file_paths.xml).
            String[] path = ((Uri) crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath().split("/", 3);
            File root = path[1].equals("external") ? Environment.getExternalStorageDirectory() : activity.getCacheDir();
            Files.copy(file.toPath(), new File(root, path[2]).toPath(), StandardCopyOption.REPLACE_EXISTING);
            shadowOf(activity).receiveResult(crop.intent, Activity.RESULT_OK, null);
        }
        idle(activity, 100);
    }

    /** The screen the activity started last, a permission request passed over; null if none. */
    private static ShadowActivity.IntentForResult startedLast(Activity activity) {
        for (ShadowActivity.IntentForResult next; (next = shadowOf(activity).getNextStartedActivityForResult()) != null; ) {
            if (!PackageManager.ACTION_REQUEST_PERMISSIONS.equals(next.intent.getAction())) {
                return next;
            }
        }
        return null;
    }

    /** Fills a photo slot from the album: the slot, 相册, allowing storage if the app asks, a 16x16 photo of the colour. */
    public static void album(Activity activity, int slot, int color) throws IOException {
        click(activity, slot);
        click(activity, R.id.tv_xiangce);
        if (activity.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
            shadowOf(activity.getApplication()).grantPermissions(asked.requestedPermissions);
            activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
        }
        pick(activity, photo(activity, 16, 16, color));
    }

    /** The logged-in user's real name, submitted through the publish menu's gate and passed by staff, unless it passed already. */
    public static void realNamePassed(MainActivity main) throws IOException {
        Store.User me = server().store.users.get(MyApplication.getInstance().getUserId());
        if (me.identityStatus != 1) {
            submitRealName(main);
            server().store.reviewIdentity(me.phone, true, "");
        }
    }

    /**
     * A live of the logged-in user, made as a host makes it: the publish menu's live form (video or
     * image-text) filled in and published for review, by a host whose real name passed. It starts
     * at the time (the current minute at the earliest) and lasts an hour; returns its id.
     */
    public static int createLive(MainActivity main, boolean video, String title, long start) throws IOException {
        allowStorageAndCamera();
        realNamePassed(main);
        CreatVideoLiveActivity form = menuLive(main, video ? R.id.tv_video : R.id.tv_icon, CreatVideoLiveActivity.class);
        type(form, R.id.et_title, title);
        type(form, R.id.et_content, title + "：直播简介");
        chooseTags(form, "股票");
        click(form, R.id.ll_icon_layout);
        click(form, R.id.tv_xiangce);
        pick(form, photo(form, 32, 18, Color.BLUE));
        waitFor(form, () -> shows(form, "修改封面"), 5000);
        // The server gives a start a minute's grace, so a start now is picked, and sent, early in its minute.
        while (start <= System.currentTimeMillis() && System.currentTimeMillis() % 60000 > 45000) {
            idle(form, 500);
        }
        long at = Math.max(start, System.currentTimeMillis());
        pickTime(form, R.id.tv_start_time, at);
        pickTime(form, R.id.tv_end_time, at + 3600000);
        click(form, R.id.view_title_txtRight);
        waitFor(form, () -> shows(form, "查看"), 5000);
        List<Store.Content> contents = server().store.contents;
        return contents.get(contents.size() - 1).id;
    }

    /** Tops up the amount on the top-up screen, paid with Alipay; the provider then confirms the order. */
    public static void topUp(MasterCoinTopUpActivity topUp, int coins) {
        PayTask.setTestResultStatus("9000");
        type(topUp, R.id.et_num, String.valueOf(coins));
        click(topUp, R.id.tv_pay);
        waitFor(topUp, topUp::isFinishing, 5000);
        PayTask.setTestResultStatus(null);
        List<Store.TopUp> orders = server().store.topUps;
        if (!server().store.confirmTopUp(orders.get(orders.size() - 1).id)) {
            throw new AssertionError("no top-up order");
        }
    }

    /** Tops up the logged-in user's 高手币 as a user does: Mine → 我的钱包 (its real-name gate passed first) → 充值. */
    public static void topUp(MainActivity main, int coins) throws IOException {
        realNamePassed(main);
        MyWalletActivity wallet = openWallet(main);
        click(wallet, R.id.ctv_top_up);
        topUp(follow(wallet, MasterCoinTopUpActivity.class), coins);
    }

    /** The logged-in user's daily sign-in (task 1) in Mine's task centre, where points are earned. */
    public static void dailySignIn(MainActivity main) {
        click(main, R.id.tab_mine);
        click(main, R.id.ll_integral);
        MyIntegralActivity tasks = follow(main, MyIntegralActivity.class);
        waitFor(tasks, () -> visibleTexts(tasks).contains("每日签到"), 5000);
        press(row(tasks, "每日签到").findViewById(R.id.tv_btn));
        Store.User me = server().store.users.get(MyApplication.getInstance().getUserId());
        waitFor(tasks, () -> server().store.doneToday(me, 1) && shown(tasks, R.id.iv_close) != null, 5000);
        click(tasks, R.id.iv_close);
    }

    /** Clicks the item of Mine's grid at the position (0 优惠券, 1 我的钱包, 2 我的认证, 6 退出登录). */
    public static void mineItem(MainActivity main, int position) {
        click(main, R.id.tab_mine);
        GridView grid = main.findViewById(R.id.gridview);
        waitFor(main, () -> grid.getChildCount() > position, 5000);
        grid.performItemClick(grid.getChildAt(position), position, position);
    }

    /** Mine → 我的钱包, loaded. */
    public static MyWalletActivity openWallet(MainActivity main) {
        mineItem(main, 1);
        MyWalletActivity wallet = follow(main, MyWalletActivity.class);
        waitFor(wallet, () -> shows(wallet, "累计提现"), 5000);
        return wallet;
    }

    /** Logs out with Mine's 退出登录. */
    public static void logOut(MainActivity main) {
        mineItem(main, 6);
        waitFor(main, () -> !MyApplication.getInstance().isLoggedIn(), 5000);
    }

    /** The older publish menu, which nothing starts, opened by intent; its 文章 checks the master status. */
    public static SendTypeSelectActivity essayFromPublishMenu(MainActivity main) {
        SendTypeSelectActivity select = Robolectric.buildActivity(SendTypeSelectActivity.class,
                new Intent(main, SendTypeSelectActivity.class)).setup().get();
        click(select, R.id.tv_essay);
        idle(select, 300);
        return select;
    }

    /**
     * Opens the logged-in user's master application (高手入驻 of the older publish menu) at its step 2:
     * through the real-name step 1 with the ID number, or, for a user whose real name has passed
     * (idCard null), directly.
     */
    public static MasterInRemindTwoActivity applyAsMaster(MainActivity main, String idCard) throws IOException {
        SendTypeSelectActivity select = essayFromPublishMenu(main);
        click(select, R.id.tv_in_remind);
        if (idCard == null) {
            return follow(select, MasterInRemindTwoActivity.class);
        }
        MasterInRemindOneActivity one = follow(select, MasterInRemindOneActivity.class);
        assertTrue(shows(one, "高手入驻"));
        fillRealName(one, idCard);
        click(one, R.id.tv_next);
        return follow(one, MasterInRemindTwoActivity.class);
    }

    /** Fills the master application's qualification step and its bank card step; 提交 is then enabled. */
    public static MasterInRemindThreeActivity fillMasterSteps(MasterInRemindTwoActivity two, String card) throws IOException {
        idle(two, 300);
        click(two, R.id.tv_name);
        press(shadowOf(two.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.img_guanbi));
        assertTrue(shows(two, "基金从业资格"));
        type(two, R.id.et_company_name, "某某期货");
        type(two, R.id.et_yingyebu, "分析师");
        type(two, R.id.et_zhengshu_num, "F0001");
        album(two, R.id.rl_paizhao, Color.GREEN);
        album(two, R.id.ll_icon_layout, Color.YELLOW);
        waitFor(two, () -> two.findViewById(R.id.tv_next).isEnabled(), 5000);
        click(two, R.id.tv_next);
        MasterInRemindThreeActivity three = follow(two, MasterInRemindThreeActivity.class);
        type(three, R.id.et_name, "王小明");
        type(three, R.id.et_bank_num, card);
        type(three, R.id.et_kaihuhang, "工商银行");
        click(three, R.id.tv_address);
        tap(three, "确认");
        album(three, R.id.rl_bank_icon, Color.CYAN);
        album(three, R.id.rl_paizhao, Color.MAGENTA);
        waitFor(three, () -> three.findViewById(R.id.tv_submit).isEnabled(), 5000);
        return three;
    }

    /** The logged-in user's master application, filled in on its three screens and submitted for staff's review. */
    public static void applyAsMaster(MainActivity main) throws IOException {
        allowStorageAndCamera();
        MasterInRemindThreeActivity three = fillMasterSteps(applyAsMaster(main, "33010619900101123X"), "6222020200112233446");
        click(three, R.id.tv_submit);
        waitFor(three, three::isFinishing, 5000);
    }
}
