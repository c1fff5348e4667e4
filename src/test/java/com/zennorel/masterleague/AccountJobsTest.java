/*
 * Drives the account features end to end through the app's real screens and checks the results
 * against the server's Store. It covers agreement acceptance, update download, registration,
 * password and SMS login, password reset, logout, profile editing, phone rebinding, real-name
 * review and the master application. Helpers chain screens together: register leads from Mine to
 * RegisterActivity and back to LoginActivity, onMine starts from a logged-in user, and offerUpdate
 * raises the served version code only for the launch that needs it. Server-side review outcomes
 * are set by calling reviewIdentity or reviewMaster on the Store between UI steps. Each test uses
 * its own phone number, so users created by one test do not collide with another's.
 */
package com.zennorel.masterleague;

import static com.zennorel.masterleague.AppDriver.album;
import static com.zennorel.masterleague.AppDriver.applyAsMaster;
import static com.zennorel.masterleague.AppDriver.click;
import static com.zennorel.masterleague.AppDriver.essayFromPublishMenu;
import static com.zennorel.masterleague.AppDriver.fetch;
import static com.zennorel.masterleague.AppDriver.fillMasterSteps;
import static com.zennorel.masterleague.AppDriver.fillRealName;
import static com.zennorel.masterleague.AppDriver.follow;
import static com.zennorel.masterleague.AppDriver.idle;
import static com.zennorel.masterleague.AppDriver.lastToast;
import static com.zennorel.masterleague.AppDriver.launch;
import static com.zennorel.masterleague.AppDriver.loggedIn;
import static com.zennorel.masterleague.AppDriver.photo;
import static com.zennorel.masterleague.AppDriver.server;
import static com.zennorel.masterleague.AppDriver.shown;
import static com.zennorel.masterleague.AppDriver.shows;
import static com.zennorel.masterleague.AppDriver.tap;
import static com.zennorel.masterleague.AppDriver.type;
import static com.zennorel.masterleague.AppDriver.visibleTexts;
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
import android.graphics.Color;
import android.view.View;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.TextView;

import com.zennorel.masterleague.activity.AccountSettingActivity;
import com.zennorel.masterleague.activity.EditMessageActivity;
import com.zennorel.masterleague.activity.FeedBackActivity;
import com.zennorel.masterleague.activity.ForgetPasswordActivity;
import com.zennorel.masterleague.activity.InstitutionsRealActivity;
import com.zennorel.masterleague.activity.LoginActivity;
import com.zennorel.masterleague.activity.MasterInRemindOneActivity;
import com.zennorel.masterleague.activity.MasterInRemindThreeActivity;
import com.zennorel.masterleague.activity.MasterInRemindTwoActivity;
import com.zennorel.masterleague.activity.MyRealActivity;
import com.zennorel.masterleague.activity.PhoneLoginActivity;
import com.zennorel.masterleague.activity.RegisterActivity;
import com.zennorel.masterleague.activity.SendEssayActivity;
import com.zennorel.masterleague.activity.SendTypeSelectActivity;
import com.zennorel.masterleague.activity.SettingPasswordActivity;
import com.zennorel.masterleague.activity.XieYiActivity;
import com.zennorel.masterleague.apiserver.Store;
import com.zennorel.masterleague.im.chat.ChatRoomManager;
import com.zennorel.masterleague.utils.CommonUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

/** The account jobs through the app's own screens, on the replacement server. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AccountJobsTest {

    /**
     * PW is the password every helper-registered user gets. ID_CARD passes the app's
     * identity-number check, while the value typed at the first real-name attempt is refused with
     * a format toast. CARD is accepted as a bank card number, while the one passed to
     * fillMasterSteps in applyAsMaster is refused.
     */
    private static final String PW = "secret12", ID_CARD = "33010619900101123X", CARD = "6222020200112233446";

    /**
     * Tests read and change server-side state directly through this Store, for example to review
     * an application or raise the version code.
     */
    private static Store store() {
        return server().store;
    }

    /** Asserts the control is enabled, then clicks it as a user does. */
    private static void press(Activity activity, int id) {
        // If the control is disabled, the assertion fails with its resource entry name, for
        // example "tv_complete disabled". This way a gated button that never turned on is reported
        // instead of the click being silently lost.
        assertTrue(activity.getResources().getResourceEntryName(id) + " disabled", activity.findViewById(id).isEnabled());
        click(activity, id);
    }

    /** Asks for an SMS code on the screen and waits for the countdown; the code the server sent. */
    private static String smsCode(Activity activity, String phone) {
        // The button is captured before the click so the wait can watch its enabled flag. The
        // countdown disables the button once the code request has gone out.
        View button = shown(activity, R.id.tv_get_code);
        click(activity, R.id.tv_get_code);
        waitFor(activity, () -> !button.isEnabled(), 5000);
        // This reads the code the server stored for the phone. The registration test shows the
        // code is cleared once it has been used.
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
        // The returned LoginActivity is the one opened at the gate. Registration finishes
        // RegisterActivity and leaves the user on it.
        waitFor(register, register::isFinishing, 5000);
        return login;
    }

    /**
     * Runs before every test in this class. The reflective exception from the driver call passes
     * straight through.
     */
    @Before
    public void forgetFileProviderRoots() throws ReflectiveOperationException {
        AppDriver.forgetFileProviderRoots();
    }

    /** A new user, registered and logged in through the app, on the Mine tab. */
    private static MainActivity onMine(String phone) {
        MainActivity main = loggedIn(phone, PW);
        click(main, R.id.tab_mine);
        // The Mine header shows "用户" followed by the last four digits. For 13912000009,
        // substring(7) gives "0009", so the header reads 用户0009.
        waitFor(main, () -> shows(main, "用户" + phone.substring(7)), 5000);
        return main;
    }

    @Test
    public void agreementLinksOpenServedPagesThenAcceptStartsTheApp() throws Exception {
        // server() is called only for its effect of making the server available before the first
        // activity starts.
        server();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(main, () -> shows(main, "《用户协议》"), 5000);
        // The loop walks every window root, including dialogs, and keeps the last tv_text whose
        // text is Spanned. That view is the agreement text that carries the links.
        TextView text = null;
        for (View root : AppDriver.roots(main)) {
            TextView found = root.findViewById(R.id.tv_text);
            text = found != null && found.getText() instanceof Spanned ? found : text;
        }
        // links[0] is the first clickable span in that text, and the test expects it to open the
        // 用户协议 page.
        ClickableSpan[] links = ((Spanned) text.getText()).getSpans(0, text.length(), ClickableSpan.class);
        links[0].onClick(text);
        // Clicking a span starts the page activity from the main screen, so the test waits for the
        // start to be queued before following it.
        waitFor(main, () -> shadowOf(main).peekNextStartedActivity() != null, 5000);
        XieYiActivity page = follow(main, XieYiActivity.class);
        assertTrue(shows(page, "用户协议"));
        // The URL the WebView last loaded is fetched again from the server to prove the page is
        // served content, not a bundled file.
        String url = shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl();
        assertTrue(new String(fetch(url), StandardCharsets.UTF_8).contains("<h1>用户协议</h1>"));

        // Before acceptance, no chat token has been fetched, so the stored value is the empty
        // string.
        assertEquals("", MyApplication.getInstance().getRyToken());
        click(main, R.id.tv_yes);
        assertTrue(MyApplication.getInstance().isAgreeAgreement());
        assertTrue(shows(main, "去做任务"));
        // The chat SDK starts only now, as a visitor with a token from the server.
        waitFor(main, () -> MyApplication.getInstance().getRyToken().startsWith("im-guest-"), 5000);
    }

    @Test
    public void refusingTheAgreementClosesTheApp() {
        server();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.tv_no);
        assertTrue(main.isFinishing());
        assertFalse(MyApplication.getInstance().isAgreeAgreement());
    }

    /** Offers the file as the next version; a second launch (the agreement accepted) shows the update dialog. */
    private static MainActivity offerUpdate(byte[] file) {
        // The first launch is finished at once; only the second launch is used to look for the
        // update dialog.
        launch().finish();
        Store store = store();
        int current = store.versionCode;
        // The offered file is stored at the path the store advertises for the version, so the
        // app's download gets exactly these bytes.
        store.putFile(store.versionFile, file);
        // The Java literal holds a backslash followed by n between the two items, not a newline
        // character.
        store.versionContent = "1.修复已知问题\\n2.新增实名认证";
        // The version code is set one above the installed build's code so that the app sees a
        // newer version.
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
        // getNextStartedActivity removes each queued intent, so the loop drains the queue. For
        // example, a queue holding one other intent and one ACTION_INSTALL_PACKAGE intent yields 1
        // and leaves the queue empty.
        for (Intent next; (next = shadowOf(activity).getNextStartedActivity()) != null; ) {
            found += Intent.ACTION_INSTALL_PACKAGE.equals(next.getAction()) ? 1 : 0;
        }
        return found;
    }

    @Test
    public void updateDownloadsTheServedPackageAndOpensTheInstaller() throws Exception {
        // A real package file from the build output is used, read from a path relative to the
        // working directory, so the download has valid content to save and install.
        byte[] apk = Files.readAllBytes(Paths.get("target/resources.ap_"));
        MainActivity main = offerUpdate(apk);
        click(main, R.id.tv_update);
        // Up to 20 seconds are allowed for the download's progress dialog to close.
        waitFor(main, () -> !ShadowDialog.getLatestDialog().isShowing(), 20000);
        assertEquals(1, installs(main));
        File saved = new File(Environment.getExternalStorageDirectory(), "MasterUnion/MasterUnion.apk");
        // The saved file must match the served bytes exactly.
        assertArrayEquals(apk, Files.readAllBytes(saved.toPath()));
    }

    @Test
    public void foreignDownloadFailsAndCancelClosesTheApp() {
        // Plain text is served as the package, so the download must fail and no installer may be
        // opened.
        MainActivity main = offerUpdate("not a package".getBytes(StandardCharsets.UTF_8));
        click(main, R.id.tv_update);
        waitFor(main, () -> !ShadowDialog.getLatestDialog().isShowing(), 20000);
        assertEquals("下载失败", lastToast());
        // A failed download leaves no file at the save path.
        assertFalse(new File(Environment.getExternalStorageDirectory(), "MasterUnion/MasterUnion.apk").exists());
        assertEquals(0, installs(main));

        // The file content does not matter for this offer because only the cancel button is
        // pressed.
        MainActivity again = offerUpdate(new byte[0]);
        click(again, R.id.tv_cancle);
        assertTrue(again.isFinishing());
    }

    @Test
    public void firstLaunchWithAnUpdateStillAsksForTheAgreement() {
        // The version is raised before the very first launch, so the update dialog and the
        // agreement dialog appear together.
        Store store = store();
        int current = store.versionCode;
        store.versionCode = CommonUtils.getVersionCode() + 1;
        try {
            server();
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            waitFor(main, () -> shows(main, "前往更新"), 5000);
            assertTrue(shows(main, "《用户协议》"));
            click(main, R.id.tv_yes);
            assertTrue(MyApplication.getInstance().isAgreeAgreement());
            // Accepting the agreement must not dismiss the update offer.
            assertTrue(shows(main, "前往更新"));
        } finally {
            store.versionCode = current;
        }
    }

    @Test
    public void logInWithPasswordAndStayLoggedInAfterRestart() {
        MainActivity main = launch();
        String phone = "13912000003";
        LoginActivity login = register(main, phone);
        type(login, R.id.et_phone, phone);
        type(login, R.id.et_password, PW);
        // With phone and password filled, tv_login stays disabled until the checkbox is clicked.
        assertFalse(login.findViewById(R.id.tv_login).isEnabled());
        click(login, R.id.checkbox);
        // The wrong password is typed after the checkbox so that only the credentials can cause
        // the failure.
        type(login, R.id.et_password, "wrong-pw");
        press(login, R.id.tv_login);
        waitFor(login, () -> "手机号或密码错误".equals(lastToast()), 5000);
        assertFalse(login.isFinishing());

        AppDriver.logIn(login, phone, PW);
        Store.User user = store().userByPhone(phone);
        // After login, the app's token, chat token and chat user id all match the server's record
        // for the user.
        assertEquals(user.token, MyApplication.getInstance().getToken());
        assertEquals(user.imToken, MyApplication.getInstance().getRyToken());
        assertEquals(String.valueOf(user.id), ChatRoomManager.getCurrentUser().getUserId());
        assertEquals("登录成功", lastToast());

        // A second launch of the app starts logged in: Mine opens without the login gate.
        main.finish();
        MainActivity again = launch();
        click(again, R.id.tab_mine);
        // No started activity means that opening Mine did not route to the login gate.
        assertNull(shadowOf(again).getNextStartedActivity());
        waitFor(again, () -> shows(again, "用户0003"), 5000);
    }

    @Test
    public void logInWithSmsCode() {
        MainActivity main = launch();
        String phone = "13912000004";
        LoginActivity login = register(main, phone);
        click(login, R.id.tv_sms_login);
        PhoneLoginActivity sms = follow(login, PhoneLoginActivity.class);
        click(sms, R.id.tv_get_code);
        assertEquals("请输入手机号码", lastToast());
        // This input is ten digits starting with 2, so the format check rejects it before any
        // request.
        type(sms, R.id.et_phone, "2391200000");
        click(sms, R.id.tv_get_code);
        assertEquals("手机号码格式错误", lastToast());
        type(sms, R.id.et_phone, phone);
        String code = smsCode(sms, phone);
        // The wrong code is picked so it always differs from the real one: 111111 if the server
        // sent 000000, and 000000 otherwise.
        type(sms, R.id.et_sms_code, "000000".equals(code) ? "111111" : "000000");
        click(sms, R.id.checkbox);
        press(sms, R.id.tv_login);
        waitFor(sms, () -> "验证码错误".equals(lastToast()), 5000);

        type(sms, R.id.et_sms_code, code);
        press(sms, R.id.tv_login);
        waitFor(sms, sms::isFinishing, 5000);
        // A successful SMS login closes both the SMS screen and the password login screen behind
        // it.
        assertTrue(login.isFinishing());
        assertTrue(MyApplication.getInstance().isLoggedIn());
        assertEquals(store().userByPhone(phone).token, MyApplication.getInstance().getToken());
    }

    @Test
    public void registerWithSmsCodeAndItsChecks() {
        MainActivity main = launch();
        String phone = "13912000005";
        click(main, R.id.tab_mine);
        LoginActivity login = follow(main, LoginActivity.class);
        click(login, R.id.tv_register);
        RegisterActivity register = follow(login, RegisterActivity.class);
        // Six digits are too short for a phone number, so a format toast appears and no request is
        // sent.
        type(register, R.id.et_phone, "139120");
        click(register, R.id.tv_get_code);
        assertEquals("手机号码格式错误", lastToast());
        // The server already knows this number, so asking for a code is refused with 该手机号已注册.
        type(register, R.id.et_phone, "13800000000");
        click(register, R.id.tv_get_code);
        waitFor(register, () -> "该手机号已注册".equals(lastToast()), 5000);

        type(register, R.id.et_phone, phone);
        type(register, R.id.et_sms_code, smsCode(register, phone));
        // Five characters are one short of the six-character minimum, so the check fails on submit
        // even though the button is enabled.
        type(register, R.id.et_password, "12345");
        press(register, R.id.tv_complete);
        assertEquals("密码不能少于六位", lastToast());
        type(register, R.id.et_password, PW);
        press(register, R.id.tv_complete);
        waitFor(register, register::isFinishing, 5000);
        assertEquals("注册成功", lastToast());
        assertEquals(PW, store().userByPhone(phone).password);
        // Registering consumes the SMS code on the server.
        assertNull(store().smsCode(phone));
    }

    @Test
    public void resetForgottenPassword() {
        MainActivity main = launch();
        String phone = "13912000006";
        LoginActivity login = register(main, phone);
        click(login, R.id.tv_forget_password);
        ForgetPasswordActivity forget = follow(login, ForgetPasswordActivity.class);
        click(forget, R.id.tv_get_code);
        assertEquals("请输入手机号码", lastToast());
        // This input has eleven characters including a letter, so it fails the format check.
        type(forget, R.id.et_phone, "1391200000x");
        click(forget, R.id.tv_get_code);
        assertEquals("手机号码格式错误", lastToast());
        // The number is well formed but unregistered, so reset is refused by the server.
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
        // The LoginActivity from register is still open after the reset and is reused to log in
        // with the new password.
        AppDriver.logIn(login, phone, "new123");
        assertTrue(MyApplication.getInstance().isLoggedIn());
    }

    @Test
    public void setPasswordWhileLoggedIn() {
        String phone = "13912000007";
        MainActivity main = onMine(phone);
        click(main, R.id.iv_setting);
        AccountSettingActivity settings = follow(main, AccountSettingActivity.class);
        click(settings, R.id.ll_setting_pwd);
        SettingPasswordActivity set = follow(settings, SettingPasswordActivity.class);
        // The screen shows the logged-in phone, which is the number the code is sent to.
        assertTrue(shows(set, phone));
        TextView confirm = set.findViewById(R.id.view_title_txtRight);
        type(set, R.id.et_sms_code, smsCode(set, phone));
        // A code alone does not enable confirm; a password must be typed as well.
        assertFalse(confirm.isEnabled());
        // Three characters already enable confirm, and the length rule is enforced only on submit.
        type(set, R.id.et_password, "abc");
        press(set, R.id.view_title_txtRight);
        assertEquals("密码不能少于六位", lastToast());
        type(set, R.id.et_password, "abc123");
        assertTrue(confirm.isEnabled());
        press(set, R.id.view_title_txtRight);
        waitFor(set, set::isFinishing, 5000);
        assertEquals("abc123", store().userByPhone(phone).password);
    }

    @Test
    public void logOutFromSettingsWithConfirmation() {
        String phone = "13912000008";
        MainActivity main = onMine(phone);
        click(main, R.id.iv_setting);
        AccountSettingActivity settings = follow(main, AccountSettingActivity.class);
        click(settings, R.id.ll_exit);
        // Cancelling the confirmation dialog must leave the session intact.
        click(settings, R.id.tv_cancle);
        assertTrue(MyApplication.getInstance().isLoggedIn());
        click(settings, R.id.ll_exit);
        click(settings, R.id.tv_submit);
        waitFor(settings, settings::isFinishing, 5000);
        assertEquals("安全退出", lastToast());
        assertFalse(MyApplication.getInstance().isLoggedIn());
        // Logging out also clears the token on the server, not just in the app.
        assertNull(store().userByPhone(phone).token);
        // Logging out restarts MainActivity; after the idle wait, the home tab is selected.
        assertEquals(MainActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        idle(main, 200);
        assertTrue(main.findViewById(R.id.tab_home).isSelected());
    }

    @Test
    public void logOutFromMineGrid() {
        String phone = "13912000018";
        MainActivity main = onMine(phone);
        // The Mine grid item at index 6 is the entry that logs out here, with no confirmation
        // step.
        AppDriver.mineItem(main, 6);
        waitFor(main, () -> "安全退出".equals(lastToast()), 5000);
        assertFalse(MyApplication.getInstance().isLoggedIn());
        assertNull(store().userByPhone(phone).token);
        assertTrue(main.findViewById(R.id.tab_home).isSelected());
        click(main, R.id.tab_mine);
        // After logout, opening Mine routes to the login gate again.
        follow(main, LoginActivity.class);
    }

    @Test
    public void editProfile() throws Exception {
        String phone = "13912000009";
        MainActivity main = onMine(phone);
        click(main, R.id.rl_head_icon);
        EditMessageActivity edit = follow(main, EditMessageActivity.class);
        waitFor(edit, () -> shows(edit, phone), 5000);
        // A red image is picked from the album for the avatar; the upload happens without pressing
        // confirm.
        album(edit, R.id.civ_image, Color.RED);
        waitFor(edit, () -> "头像修改成功".equals(lastToast()), 5000);
        Store.User user = store().userByPhone(phone);
        // The stored avatar path is relative, so the server base is prepended. The bytes must
        // equal a 16×16 red photo.
        assertArrayEquals(Files.readAllBytes(photo(edit, 16, 16, Color.RED).toPath()), fetch(server().base() + user.headPortrait));

        // An empty nickname disables the confirm button.
        type(edit, R.id.et_nick_name, "");
        assertFalse(edit.findViewById(R.id.view_title_txtRight).isEnabled());
        type(edit, R.id.et_nick_name, "老王");
        click(edit, R.id.tv_sex);
        click(edit, R.id.tv_nv);
        type(edit, R.id.et_professional, "交易员");
        click(edit, R.id.tv_birthday);
        // Tapping 确定 and 确认 accepts the pickers' preselected values; the final assertion expects
        // 2000-01-01 and the 浙江省/杭州市/滨江区 area.
        tap(edit, "确定");
        click(edit, R.id.tv_address);
        tap(edit, "确认");
        type(edit, R.id.et_memo, "专注外汇");
        // The memo 专注外汇 is four characters long, and the screen shows 4.
        assertTrue(shows(edit, "4"));
        press(edit, R.id.view_title_txtRight);
        waitFor(edit, edit::isFinishing, 5000);
        assertEquals("修改成功", lastToast());
        // Tapping tv_nv stores gender 1. The remaining fields are compared in one joined string so
        // a mismatch shows all of them.
        assertEquals("老王/1/交易员/2000-01-01/浙江省/杭州市/滨江区/专注外汇", String.join("/", user.usernick, user.gender,
                user.occupation, user.birthday, user.provinceID, user.cityID, user.areaID, user.perpro));
        waitFor(main, () -> shows(main, "老王"), 5000);
    }

    @Test
    public void changeBoundPhone() {
        String phone = "13912000010", next = "13912000110";
        MainActivity main = onMine(phone);
        click(main, R.id.rl_head_icon);
        EditMessageActivity edit = follow(main, EditMessageActivity.class);
        waitFor(edit, () -> shows(edit, phone), 5000);
        click(edit, R.id.tv_phone);
        click(edit, R.id.tv_get_code);
        assertEquals("请输入手机号码", lastToast());
        // Seven digits fail the format check before any request is sent.
        type(edit, R.id.et_phone, "1391200");
        click(edit, R.id.tv_get_code);
        assertEquals("手机号码格式错误", lastToast());
        type(edit, R.id.et_phone, "13800000000");
        click(edit, R.id.tv_get_code);
        waitFor(edit, () -> "该手机号已注册".equals(lastToast()), 5000);
        type(edit, R.id.et_phone, next);
        // The confirm button stays disabled until a code is typed for the new number.
        TextView sure = shown(edit, R.id.tv_sure);
        assertFalse(sure.isEnabled());
        type(edit, R.id.et_sms_code, smsCode(edit, next));
        assertTrue(sure.isEnabled());
        click(edit, R.id.tv_sure);
        waitFor(edit, () -> "手机号修改成功".equals(lastToast()), 5000);
        // Store users are keyed by user id, and the record keeps its id while the phone changes.
        assertEquals(next, store().users.get(MyApplication.getInstance().getUserId()).phone);
        assertTrue(shows(edit, next));
        // The app's own stored phone updates asynchronously, so the test waits for it.
        waitFor(main, () -> next.equals(MyApplication.getInstance().getPhone()), 5000);
    }

    @Test
    public void verifyRealNameThroughReviews() throws Exception {
        String phone = "13912000011";
        MainActivity main = onMine(phone);
        click(main, R.id.iv_sqrz);
        MyRealActivity real = follow(main, MyRealActivity.class);
        // Company certification is not available from this screen and only shows a toast.
        click(real, R.id.ll_gongsi_real);
        assertEquals("敬请期待...", lastToast());
        click(real, R.id.ll_shiming_real);
        // Choosing real-name verification closes MyRealActivity and opens the first form step.
        waitFor(real, real::isFinishing, 5000);
        MasterInRemindOneActivity one = follow(real, MasterInRemindOneActivity.class);
        assertTrue(shows(one, "实名认证") && visibleTexts(one).contains("完成"));
        fillRealName(one, "330106199001011234");
        click(one, R.id.tv_next);
        assertEquals("身份证号格式错误", lastToast());
        type(one, R.id.et_id_card, ID_CARD);
        press(one, R.id.tv_next);
        waitFor(one, one::isFinishing, 5000);
        assertEquals("提交成功，请等待审核", lastToast());
        Store.User user = store().userByPhone(phone);
        // Status 0 is the value right after a submission; it turns to 1 only once the store
        // approves.
        assertEquals(0, user.identityStatus);
        assertEquals("王小明/" + ID_CARD, user.realName + "/" + user.idcard);
        // Unlike the avatar path, the ID photo is stored as a full URL and is fetched as is. It
        // must match a 16×16 blue photo.
        assertArrayEquals(Files.readAllBytes(photo(one, 16, 16, Color.BLUE).toPath()), fetch(user.idPicture));
        waitFor(main, () -> shows(main, "审核中"), 5000);
        // Grid index 2 opens the certification status screen again.
        AppDriver.mineItem(main, 2);
        MyRealActivity status = follow(main, MyRealActivity.class);
        click(status, R.id.ll_shiming_real);
        waitFor(status, () -> "审核中".equals(lastToast()), 5000);

        // Rejected: the reason shows, and the form comes back filled for a new submission.
        store().reviewIdentity(phone, false, "照片模糊");
        click(status, R.id.ll_shiming_real);
        waitFor(status, () -> shows(status, "原因: 照片模糊"), 5000);
        click(status, R.id.tv_submit);
        MasterInRemindOneActivity again = follow(status, MasterInRemindOneActivity.class);
        // The resubmitted form is filled in asynchronously, and tv_next enables once the fields
        // are back.
        waitFor(again, () -> again.findViewById(R.id.tv_next).isEnabled(), 5000);
        assertTrue(shows(again, "王小明"));
        click(again, R.id.tv_next);
        waitFor(again, again::isFinishing, 5000);
        // Resubmitting puts the status back to 0, awaiting review.
        assertEquals(0, user.identityStatus);

        store().reviewIdentity(phone, true, "");
        AppDriver.mineItem(main, 2);
        MyRealActivity done = follow(main, MyRealActivity.class);
        click(done, R.id.ll_shiming_real);
        waitFor(done, () -> "您已完成认证".equals(lastToast()), 5000);
        // A fresh launch reloads the profile and shows 已实名.
        MainActivity restarted = launch();
        click(restarted, R.id.tab_mine);
        waitFor(restarted, () -> shows(restarted, "已实名"), 5000);
    }

    @Test
    public void applyAsMasterAndPass() throws Exception {
        String phone = "13912000012";
        MainActivity main = onMine(phone);
        // The real name passes first, so the application skips its step 1 and sends no identity.
        click(main, R.id.iv_sqrz);
        MyRealActivity real = follow(main, MyRealActivity.class);
        click(real, R.id.ll_shiming_real);
        waitFor(real, real::isFinishing, 5000);
        MasterInRemindOneActivity one = follow(real, MasterInRemindOneActivity.class);
        fillRealName(one, ID_CARD);
        press(one, R.id.tv_next);
        waitFor(one, one::isFinishing, 5000);
        store().reviewIdentity(phone, true, "");
        // The id card is null because identity already passed, so step 1 is skipped.
        MasterInRemindTwoActivity two = applyAsMaster(main, null);
        // 留言 leaves a message for the platform.
        click(two, R.id.tv_liuyan);
        FeedBackActivity message = follow(two, FeedBackActivity.class);
        type(message, R.id.et_content, "我的资格不在列表中");
        press(message, R.id.tv_submit);
        waitFor(message, message::isFinishing, 5000);
        // Messages are kept per user id as a list, so one message prints as [text].
        assertEquals("[我的资格不在列表中]", String.valueOf(store().leavingMessages.get(store().userByPhone(phone).id)));
        MasterInRemindThreeActivity three = fillMasterSteps(two, "6222020200112233445");
        click(three, R.id.tv_submit);
        assertEquals("银行卡号格式错误", lastToast());
        type(three, R.id.et_bank_num, CARD);
        press(three, R.id.tv_submit);
        waitFor(three, three::isFinishing, 5000);
        assertEquals("提交成功，请等待审核", lastToast());
        Store.User user = store().userByPhone(phone);
        // Master status 2 marks a pending application, and identity stays 1 from the earlier
        // approval.
        assertEquals(2 + "/" + 1, user.masterStatus + "/" + user.identityStatus);
        assertEquals("基金从业资格/某某期货/" + CARD + "/浙江省,杭州市", user.master.get("qname") + "/"
                + user.master.get("company") + "/" + user.master.get("cardNo") + "/" + user.master.get("provinceID") + "," + user.master.get("cityID"));
        // Publishing while the application is pending is blocked with a toast.
        essayFromPublishMenu(main);
        assertEquals("审核中...", lastToast());

        store().reviewMaster(phone, true, "");
        SendTypeSelectActivity select = essayFromPublishMenu(main);
        // After approval, the type selector goes straight to the essay editor.
        assertEquals(SendEssayActivity.class.getName(), shadowOf(select).getNextStartedActivity().getComponent().getClassName());
        MainActivity restarted = launch();
        click(restarted, R.id.tab_mine);
        waitFor(restarted, () -> MyApplication.getInstance().isMaster() && shows(restarted, "已实名"), 5000);
        // Only the restarted Mine tab shows iv_huangguan once master status is approved.
        assertTrue(restarted.findViewById(R.id.iv_huangguan).isShown());
    }

    @Test
    public void rejectedApplicationComesBackFilledForEditing() throws Exception {
        String phone = "13912000022";
        MainActivity main = onMine(phone);
        // Here the identity step is filled with ID_CARD as part of the application itself.
        MasterInRemindThreeActivity three = fillMasterSteps(applyAsMaster(main, ID_CARD), CARD);
        click(three, R.id.tv_submit);
        waitFor(three, three::isFinishing, 5000);
        store().reviewMaster(phone, false, "证书照片不清晰");

        SendTypeSelectActivity select = essayFromPublishMenu(main);
        // After rejection, the publish menu shows the review reason and a button to resubmit.
        assertTrue(shows(select, "原因: 证书照片不清晰"));
        click(select, R.id.tv_submit);
        MasterInRemindOneActivity one = follow(select, MasterInRemindOneActivity.class);
        // Each step comes back prefilled with tv_next enabled, so the user can walk through
        // without retyping anything.
        assertTrue(shows(one, "王小明") && one.findViewById(R.id.tv_next).isEnabled());
        click(one, R.id.tv_next);
        MasterInRemindTwoActivity two = follow(one, MasterInRemindTwoActivity.class);
        assertTrue(shows(two, "某某期货") && two.findViewById(R.id.tv_next).isEnabled());
        click(two, R.id.tv_next);
        MasterInRemindThreeActivity again = follow(two, MasterInRemindThreeActivity.class);
        assertTrue(shows(again, "浙江省,杭州市"));
        // Only the opening bank is changed; the rest of the earlier submission is sent again.
        type(again, R.id.et_kaihuhang, "建设银行");
        press(again, R.id.tv_submit);
        waitFor(again, again::isFinishing, 5000);
        assertEquals("建设银行", store().userByPhone(phone).master.get("openingBank"));
        // The resubmission puts the status back to 2, pending.
        assertEquals(2, store().userByPhone(phone).masterStatus);
    }

    @Test
    public void companyCertificationPhotoSlots() throws Exception {
        MainActivity main = onMine("13912000013");
        // The form is built directly because the company entry on MyRealActivity only shows a
        // toast.
        InstitutionsRealActivity form = Robolectric.buildActivity(InstitutionsRealActivity.class,
                new Intent(main, InstitutionsRealActivity.class)).setup().get();
        assertTrue(shows(form, "公司机构认证"));
        album(form, R.id.rl_paizhao1, Color.RED);
        album(form, R.id.rl_paizhao2, Color.BLUE);
        assertTrue(form.findViewById(R.id.riv_image1).isShown() && form.findViewById(R.id.riv_image2).isShown());
        // Each photo slot disables itself once filled.
        assertFalse(form.findViewById(R.id.rl_paizhao1).isEnabled() || form.findViewById(R.id.rl_paizhao2).isEnabled());

        // Cancelling the first photo clears only that slot and re-enables its picker. tv_next
        // turns off while a photo is missing.
        click(form, R.id.tv_cancle1);
        assertFalse(form.findViewById(R.id.riv_image1).isShown());
        assertTrue(form.findViewById(R.id.rl_paizhao1).isEnabled());
        assertFalse(form.findViewById(R.id.tv_next).isEnabled());
        album(form, R.id.rl_paizhao1, Color.GREEN);
        assertTrue(form.findViewById(R.id.riv_image1).isShown());
    }
}
