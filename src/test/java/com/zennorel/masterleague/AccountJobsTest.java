package com.zennorel.masterleague;

import static com.zennorel.masterleague.AppDriver.click;
import static com.zennorel.masterleague.AppDriver.follow;
import static com.zennorel.masterleague.AppDriver.idle;
import static com.zennorel.masterleague.AppDriver.lastToast;
import static com.zennorel.masterleague.AppDriver.launch;
import static com.zennorel.masterleague.AppDriver.server;
import static com.zennorel.masterleague.AppDriver.shows;
import static com.zennorel.masterleague.AppDriver.type;
import static com.zennorel.masterleague.AppDriver.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.TextView;

import com.zennorel.masterleague.activity.AccountSettingActivity;
import com.zennorel.masterleague.activity.EditMessageActivity;
import com.zennorel.masterleague.activity.ForgetPasswordActivity;
import com.zennorel.masterleague.activity.LoginActivity;
import com.zennorel.masterleague.activity.PhoneLoginActivity;
import com.zennorel.masterleague.activity.RegisterActivity;
import com.zennorel.masterleague.activity.SettingPasswordActivity;
import com.zennorel.masterleague.activity.XieYiActivity;
import com.zennorel.masterleague.apiserver.Store;
import com.zennorel.masterleague.utils.CommonUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

/** Issue 12: the account jobs J01-J13 through the app's own screens, on the replacement server. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AccountJobsTest {

    private static final String PW = "secret12";

    private static Store store() {
        return server().store;
    }

    /** Asserts the control is enabled, then clicks it as a user does. */
    private static void press(Activity activity, int id) {
        assertTrue(activity.getResources().getResourceEntryName(id) + " disabled", activity.findViewById(id).isEnabled());
        click(activity, id);
    }

    /** Asks for an SMS code on the screen and waits for the countdown; the code the server sent. */
    private static String smsCode(Activity activity, String phone) {
        View button = top(activity).findViewById(R.id.tv_get_code);
        click(activity, R.id.tv_get_code);
        waitFor(activity, () -> !button.isEnabled(), 5000);
        return store().smsCode(phone);
    }

    /** Registers the phone on RegisterActivity, reached from Mine's login gate; back on the login screen. */
    private static LoginActivity register(MainActivity main, String phone) {
        click(main, R.id.tab_mine);
        LoginActivity login = follow(main, LoginActivity.class);
        click(login, R.id.tv_register);
        RegisterActivity register = follow(login, RegisterActivity.class);
        type(register, R.id.et_phone, phone);
        type(register, R.id.et_sms_code, smsCode(register, phone));
        type(register, R.id.et_password, PW);
        press(register, R.id.tv_complete);
        waitFor(register, register::isFinishing, 5000);
        return login;
    }

    /** A new user, registered and logged in through the app, on the Mine tab. */
    private static MainActivity onMine(String phone) {
        MainActivity main = launch();
        AppDriver.signUpAndLogIn(main, phone, PW);
        click(main, R.id.tab_mine);
        waitFor(main, () -> shows(main, "用户" + phone.substring(7)), 5000);
        return main;
    }

    /** Clicks the shown view with exactly this text, in the dialog on top first. */
    private static void clickText(Activity activity, String text) {
        List<View> roots = AppDriver.roots(activity);
        for (int i = roots.size() - 1; i >= 0; i--) {
            ArrayList<View> found = new ArrayList<>();
            roots.get(i).findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
            for (View view : found) {
                if (view.isShown() && text.equals(((TextView) view).getText().toString())) {
                    view.performClick();
                    idle(activity, 50);
                    return;
                }
            }
        }
        throw new AssertionError("no shown " + text + " in " + AppDriver.visibleTexts(activity));
    }

    /** The window on top: the last shown dialog, else the screen. */
    private static View top(Activity activity) {
        List<View> roots = AppDriver.roots(activity);
        return roots.get(roots.size() - 1);
    }

    /** Types into the field with this id in the window on top. */
    private static void typeIn(Activity activity, int id, String text) {
        ((TextView) top(activity).findViewById(id)).setText(text);
    }

    /** The user allows the permissions the screen asked for last. */
    private static void grant(Activity activity) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        shadowOf(activity.getApplication()).grantPermissions(request.requestedPermissions);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[request.requestedPermissions.length]);
    }

    /** A small PNG in the app's cache, as a picked photo. */
    private static File photo(Activity activity, int color) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File file = new File(activity.getCacheDir(), "photo-" + color + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** Picks the photo in the album the screen opened, and crops it when the screen asks to. */
    private static void pickPhoto(Activity activity, File photo) throws IOException {
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        ShadowActivity.IntentForResult crop = shadowOf(activity).getNextStartedActivityForResult();
        if (crop != null) {
            // The crop screen writes to the file behind the app's FileProvider address (file_paths.xml).
            String[] path = ((Uri) crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath().split("/", 3);
            File root = path[1].equals("external") ? Environment.getExternalStorageDirectory() : activity.getCacheDir();
            Files.copy(photo.toPath(), new File(root, path[2]).toPath());
            shadowOf(activity).receiveResult(crop.intent, Activity.RESULT_OK, null);
        }
    }

    /** The served file at a URL the server gave out. */
    private static byte[] fetch(String url) throws IOException {
        try (InputStream in = new URL(url).openStream()) {
            return in.readAllBytes();
        }
    }

    @Test
    public void j01AgreementLinksOpenServedPagesThenAcceptStartsTheApp() throws Exception {
        server();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(main, () -> shows(main, "《用户协议》"), 5000);
        TextView text = top(main).findViewById(R.id.tv_text);
        ClickableSpan[] links = ((Spanned) text.getText()).getSpans(0, text.length(), ClickableSpan.class);
        links[0].onClick(text);
        waitFor(main, () -> shadowOf(main).peekNextStartedActivity() != null, 5000);
        XieYiActivity page = follow(main, XieYiActivity.class);
        assertTrue(shows(page, "用户协议"));
        String url = shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl();
        try (InputStream in = new URL(url).openStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("<h1>用户协议</h1>"));
        }

        click(main, R.id.tv_yes);
        assertTrue(MyApplication.getInstance().isAgreeAgreement());
        assertTrue(shows(main, "去做任务"));
    }

    @Test
    public void j01RefusingTheAgreementClosesTheApp() {
        server();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.tv_no);
        assertTrue(main.isFinishing());
        assertFalse(MyApplication.getInstance().isAgreeAgreement());
    }

    /** Offers the file as the next version; a second launch (the agreement accepted) shows the update dialog. */
    private static MainActivity offerUpdate(byte[] file) {
        launch().finish();
        Store store = store();
        int current = store.versionCode;
        store.putFile(store.versionFile, file);
        store.versionContent = "1.修复已知问题\\n2.新增实名认证";
        store.versionCode = CommonUtils.getVersionCode() + 1;
        try {
            MainActivity main = launch();
            waitFor(main, () -> shows(main, "前往更新"), 5000);
            assertTrue(shows(main, "2.新增实名认证"));
            return main;
        } finally {
            store.versionCode = current;
        }
    }

    /** The installer intents the screen has started, the others passed over (the download's progress dialog gone). */
    private static int installs(Activity activity) {
        int found = 0;
        for (Intent next; (next = shadowOf(activity).getNextStartedActivity()) != null; ) {
            found += Intent.ACTION_INSTALL_PACKAGE.equals(next.getAction()) ? 1 : 0;
        }
        return found;
    }

    @Test
    public void j02UpdateDownloadsTheServedPackageAndOpensTheInstaller() throws Exception {
        byte[] apk = Files.readAllBytes(Paths.get("target/resources.ap_"));
        MainActivity main = offerUpdate(apk);
        click(main, R.id.tv_update);
        waitFor(main, () -> !ShadowDialog.getLatestDialog().isShowing(), 20000);
        assertEquals(1, installs(main));
        File saved = new File(Environment.getExternalStorageDirectory(), "MasterUnion/MasterUnion.apk");
        assertArrayEquals(apk, Files.readAllBytes(saved.toPath()));
    }

    @Test
    public void j02ForeignDownloadFailsAndCancelClosesTheApp() {
        MainActivity main = offerUpdate("not a package".getBytes(StandardCharsets.UTF_8));
        click(main, R.id.tv_update);
        waitFor(main, () -> !ShadowDialog.getLatestDialog().isShowing(), 20000);
        assertEquals("下载失败", lastToast());
        assertFalse(new File(Environment.getExternalStorageDirectory(), "MasterUnion/MasterUnion.apk").exists());
        assertEquals(0, installs(main));

        MainActivity again = offerUpdate(new byte[0]);
        click(again, R.id.tv_cancle);
        assertTrue(again.isFinishing());
    }

    @Test
    public void j03LogInWithPasswordAndStayLoggedInAfterRestart() {
        MainActivity main = launch();
        String phone = "13912000003";
        LoginActivity login = register(main, phone);
        type(login, R.id.et_phone, phone);
        type(login, R.id.et_password, PW);
        assertFalse(login.findViewById(R.id.tv_login).isEnabled());
        click(login, R.id.checkbox);
        type(login, R.id.et_password, "wrong-pw");
        press(login, R.id.tv_login);
        waitFor(login, () -> "手机号或密码错误".equals(lastToast()), 5000);
        assertFalse(login.isFinishing());

        AppDriver.logIn(login, phone, PW);
        Store.User user = store().userByPhone(phone);
        assertEquals(user.token, MyApplication.getInstance().getToken());
        assertEquals(user.id, MyApplication.getInstance().getUserId());
        assertEquals("登录成功", lastToast());

        // A second launch of the app starts logged in: Mine opens without the login gate.
        main.finish();
        MainActivity again = launch();
        click(again, R.id.tab_mine);
        assertNull(shadowOf(again).getNextStartedActivity());
        waitFor(again, () -> shows(again, "用户0003"), 5000);
    }

    @Test
    public void j04LogInWithSmsCode() {
        MainActivity main = launch();
        String phone = "13912000004";
        LoginActivity login = register(main, phone);
        click(login, R.id.tv_sms_login);
        PhoneLoginActivity sms = follow(login, PhoneLoginActivity.class);
        click(sms, R.id.tv_get_code);
        assertEquals("请输入手机号码", lastToast());
        type(sms, R.id.et_phone, "2391200000");
        click(sms, R.id.tv_get_code);
        assertEquals("手机号码格式错误", lastToast());
        type(sms, R.id.et_phone, phone);
        String code = smsCode(sms, phone);
        type(sms, R.id.et_sms_code, "000000".equals(code) ? "111111" : "000000");
        click(sms, R.id.checkbox);
        press(sms, R.id.tv_login);
        waitFor(sms, () -> "验证码错误".equals(lastToast()), 5000);

        type(sms, R.id.et_sms_code, code);
        press(sms, R.id.tv_login);
        waitFor(sms, sms::isFinishing, 5000);
        assertTrue(login.isFinishing());
        assertTrue(MyApplication.getInstance().isLoggedIn());
        assertEquals(store().userByPhone(phone).token, MyApplication.getInstance().getToken());
    }

    @Test
    public void j05RegisterWithSmsCodeAndItsChecks() {
        MainActivity main = launch();
        String phone = "13912000005";
        click(main, R.id.tab_mine);
        LoginActivity login = follow(main, LoginActivity.class);
        click(login, R.id.tv_register);
        RegisterActivity register = follow(login, RegisterActivity.class);
        type(register, R.id.et_phone, "139120");
        click(register, R.id.tv_get_code);
        assertEquals("手机号码格式错误", lastToast());
        type(register, R.id.et_phone, "13800000000");
        click(register, R.id.tv_get_code);
        waitFor(register, () -> "该手机号已注册".equals(lastToast()), 5000);

        type(register, R.id.et_phone, phone);
        type(register, R.id.et_sms_code, smsCode(register, phone));
        type(register, R.id.et_password, "12345");
        press(register, R.id.tv_complete);
        assertEquals("密码不能少于六位", lastToast());
        type(register, R.id.et_password, PW);
        press(register, R.id.tv_complete);
        waitFor(register, register::isFinishing, 5000);
        assertEquals("注册成功", lastToast());
        assertEquals(PW, store().userByPhone(phone).password);
        assertNull(store().smsCode(phone));
    }

    @Test
    public void j06ResetForgottenPassword() {
        MainActivity main = launch();
        String phone = "13912000006";
        LoginActivity login = register(main, phone);
        click(login, R.id.tv_forget_password);
        ForgetPasswordActivity forget = follow(login, ForgetPasswordActivity.class);
        click(forget, R.id.tv_get_code);
        assertEquals("请输入手机号码", lastToast());
        type(forget, R.id.et_phone, "1391200000x");
        click(forget, R.id.tv_get_code);
        assertEquals("手机号码格式错误", lastToast());
        type(forget, R.id.et_phone, "13912000099");
        click(forget, R.id.tv_get_code);
        waitFor(forget, () -> "该手机号未注册".equals(lastToast()), 5000);

        type(forget, R.id.et_phone, phone);
        type(forget, R.id.et_sms_code, smsCode(forget, phone));
        type(forget, R.id.et_password, "new12");
        press(forget, R.id.tv_complete);
        assertEquals("密码不能少于六位", lastToast());
        type(forget, R.id.et_password, "new123");
        press(forget, R.id.tv_complete);
        waitFor(forget, forget::isFinishing, 5000);
        assertEquals("new123", store().userByPhone(phone).password);
        AppDriver.logIn(login, phone, "new123");
        assertTrue(MyApplication.getInstance().isLoggedIn());
    }

    @Test
    public void j07SetPasswordWhileLoggedIn() {
        String phone = "13912000007";
        MainActivity main = onMine(phone);
        click(main, R.id.iv_setting);
        AccountSettingActivity settings = follow(main, AccountSettingActivity.class);
        click(settings, R.id.ll_setting_pwd);
        SettingPasswordActivity set = follow(settings, SettingPasswordActivity.class);
        assertTrue(shows(set, phone));
        TextView confirm = set.findViewById(R.id.view_title_txtRight);
        type(set, R.id.et_sms_code, smsCode(set, phone));
        assertFalse(confirm.isEnabled());
        type(set, R.id.et_password, "abc");
        confirm.performClick();
        assertEquals("密码不能少于六位", lastToast());
        type(set, R.id.et_password, "abc123");
        assertTrue(confirm.isEnabled());
        confirm.performClick();
        waitFor(set, set::isFinishing, 5000);
        assertEquals("abc123", store().userByPhone(phone).password);
    }

    @Test
    public void j08LogOutFromSettingsWithConfirmation() {
        String phone = "13912000008";
        MainActivity main = onMine(phone);
        click(main, R.id.iv_setting);
        AccountSettingActivity settings = follow(main, AccountSettingActivity.class);
        click(settings, R.id.ll_exit);
        click(settings, R.id.tv_cancle);
        assertTrue(MyApplication.getInstance().isLoggedIn());
        click(settings, R.id.ll_exit);
        click(settings, R.id.tv_submit);
        waitFor(settings, settings::isFinishing, 5000);
        assertEquals("安全退出", lastToast());
        assertFalse(MyApplication.getInstance().isLoggedIn());
        assertNull(store().userByPhone(phone).token);
        assertEquals(MainActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        idle(main, 200);
        assertTrue(main.findViewById(R.id.tab_home).isSelected());
    }

    @Test
    public void j08LogOutFromMineGrid() {
        String phone = "13912000018";
        MainActivity main = onMine(phone);
        android.widget.GridView grid = main.findViewById(R.id.gridview);
        waitFor(main, () -> grid.getChildCount() == 7, 3000);
        grid.performItemClick(grid.getChildAt(6), 6, 6);
        waitFor(main, () -> "安全退出".equals(lastToast()), 5000);
        assertFalse(MyApplication.getInstance().isLoggedIn());
        assertNull(store().userByPhone(phone).token);
        assertTrue(main.findViewById(R.id.tab_home).isSelected());
        click(main, R.id.tab_mine);
        follow(main, LoginActivity.class);
    }

    @Test
    public void j09EditProfile() throws Exception {
        String phone = "13912000009";
        MainActivity main = onMine(phone);
        click(main, R.id.rl_head_icon);
        EditMessageActivity edit = follow(main, EditMessageActivity.class);
        waitFor(edit, () -> shows(edit, phone), 5000);
        File photo = photo(edit, Color.RED);
        click(edit, R.id.civ_image);
        click(edit, R.id.tv_xiangce);
        grant(edit);
        pickPhoto(edit, photo);
        waitFor(edit, () -> "头像修改成功".equals(lastToast()), 5000);
        Store.User user = store().userByPhone(phone);
        assertArrayEquals(Files.readAllBytes(photo.toPath()), fetch(server().base() + user.headPortrait));

        type(edit, R.id.et_nick_name, "");
        assertFalse(edit.findViewById(R.id.view_title_txtRight).isEnabled());
        type(edit, R.id.et_nick_name, "老王");
        click(edit, R.id.tv_sex);
        click(edit, R.id.tv_nv);
        type(edit, R.id.et_professional, "交易员");
        click(edit, R.id.tv_birthday);
        clickText(edit, "确定");
        click(edit, R.id.tv_address);
        clickText(edit, "确认");
        type(edit, R.id.et_memo, "专注外汇");
        assertTrue(shows(edit, "4"));
        press(edit, R.id.view_title_txtRight);
        waitFor(edit, edit::isFinishing, 5000);
        assertEquals("修改成功", lastToast());
        assertEquals("老王", user.usernick);
        assertEquals("1", user.gender);
        assertEquals("交易员", user.occupation);
        assertEquals("2000-01-01", user.birthday);
        assertEquals("浙江省/杭州市/滨江区", user.provinceID + "/" + user.cityID + "/" + user.areaID);
        assertEquals("专注外汇", user.perpro);
        waitFor(main, () -> shows(main, "老王"), 5000);
    }

    @Test
    public void j10ChangeBoundPhone() {
        String phone = "13912000010", next = "13912000110";
        MainActivity main = onMine(phone);
        click(main, R.id.rl_head_icon);
        EditMessageActivity edit = follow(main, EditMessageActivity.class);
        waitFor(edit, () -> shows(edit, phone), 5000);
        click(edit, R.id.tv_phone);
        click(edit, R.id.tv_get_code);
        assertEquals("请输入手机号码", lastToast());
        typeIn(edit, R.id.et_phone, "1391200");
        click(edit, R.id.tv_get_code);
        assertEquals("手机号码格式错误", lastToast());
        typeIn(edit, R.id.et_phone, "13800000000");
        click(edit, R.id.tv_get_code);
        waitFor(edit, () -> "该手机号已注册".equals(lastToast()), 5000);
        typeIn(edit, R.id.et_phone, next);
        TextView sure = top(edit).findViewById(R.id.tv_sure);
        assertFalse(sure.isEnabled());
        typeIn(edit, R.id.et_sms_code, smsCode(edit, next));
        assertTrue(sure.isEnabled());
        click(edit, R.id.tv_sure);
        waitFor(edit, () -> "手机号修改成功".equals(lastToast()), 5000);
        assertEquals(next, store().users.get(MyApplication.getInstance().getUserId()).phone);
        assertTrue(shows(edit, next));
        waitFor(main, () -> next.equals(MyApplication.getInstance().getPhone()), 5000);
    }
}
