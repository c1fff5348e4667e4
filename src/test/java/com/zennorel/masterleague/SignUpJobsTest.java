/*
 * Walks the competition sign-up flows screen by screen through AppDriver, checking what the
 * screens show and what the test server's Store records: signUpsOf, user currency and coupon.used.
 * The private helpers build on one another: select opens the chooser from Home's + tab, info opens
 * the selective or through-train info page, and selectiveForm, throughTrain and joinTeam go on to
 * the forms. pick chooses an entry in the grid dialogs those forms use. Server-side outcomes are
 * set directly with store.contestResult, store.grantCoupon and AppDriver.topUp. Each test logs in
 * with its own phone and reads that user's sign-ups by index in the order it made them.
 */
package com.zennorel.masterleague;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.NumberPicker;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.zennorel.masterleague.activity.AccountSummaryActivity;
import com.zennorel.masterleague.activity.JiangPingRulesActivity;
import com.zennorel.masterleague.activity.JoinSignUpActivity;
import com.zennorel.masterleague.activity.MasterCoinTopUpActivity;
import com.zennorel.masterleague.activity.MasterSelectiveSignUpDeatilesActivity;
import com.zennorel.masterleague.activity.MyAccountActivity;
import com.zennorel.masterleague.activity.ParticipatingAccountDetailesActivity;
import com.zennorel.masterleague.activity.SelectiveSignUpDetailesActivity;
import com.zennorel.masterleague.activity.SelectiveSignUpRecordActivity;
import com.zennorel.masterleague.activity.SignUpDeatilesActivity;
import com.zennorel.masterleague.activity.SignUpRecordActivity;
import com.zennorel.masterleague.activity.SignUpRecordDetailesActivity;
import com.zennorel.masterleague.activity.SignUpSuccessActivity;
import com.zennorel.masterleague.activity.SignupSelectActivity;
import com.zennorel.masterleague.activity.ThroughTrainSignUpDetailesActivity;
import com.zennorel.masterleague.apiserver.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Sign-up jobs through the app's screens: choosing a competition, its info page, signing up (free,
 * through-train, team), records and contest accounts. Coins come only from a top-up made in the
 * app and confirmed by the payment service; coupons from Store.grantCoupon (staff).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SignUpJobsTest {

    /**
     * Every login in this class uses this password.
     */
    private static final String PASSWORD = "abc123";
    private final Store store = AppDriver.server().store;

    /**
     * Tab 0 lists the solo choices, with the free selective entry, and tab 1 lists the teams,
     * whose detail shows a price of 30.0. The chooser is reused after the team detail has been
     * followed, to open the selective info page, which offers free sign-up.
     */
    @Test
    public void chooseCompetitionListsSoloChoicesAndTeams() {
        SignupSelectActivity select = select(AppDriver.loggedIn("13918000049", PASSWORD));
        AppDriver.waitFor(select, () -> AppDriver.shows(select, "人已报名 · 免费"), 5000);
        ((TabLayout) select.findViewById(R.id.my_tab_layout)).getTabAt(1).select();
        AppDriver.waitFor(select, () -> AppDriver.shows(select, "期货精英团"), 5000);
        AppDriver.tap(select, "期货精英团");
        SignUpDeatilesActivity team = AppDriver.follow(select, SignUpDeatilesActivity.class);
        AppDriver.waitFor(team, () -> AppDriver.shows(team, "30.0高手币"), 5000);

        AppDriver.click(select, R.id.ll_selective);
        MasterSelectiveSignUpDeatilesActivity info = AppDriver.follow(select, MasterSelectiveSignUpDeatilesActivity.class);
        assertTrue(AppDriver.shows(info, "免费报名"));
    }

    /**
     * The info page loads one HTML page for the selective round and another after ll_through_train
     * is tapped. After a selective sign-up is marked passed on the server, the reopened info page
     * offers tv_look_detailes. That account detail shows the promotion notice, the server marks it
     * shown, and 继续晋级 leads to a form whose phase picker offers 达人期 but not 高手期.
     */
    @Test
    public void infoPageShowsDetailsAndThePromotionNotice() {
        String phone = "13918000050";
        MainActivity main = AppDriver.loggedIn(phone, PASSWORD);
        MasterSelectiveSignUpDeatilesActivity info = info(main, true);
        assertTrue(loadedUrl(info).endsWith("/page/compete-selective.html"));
        AppDriver.click(info, R.id.ll_through_train);
        assertTrue(loadedUrl(info).endsWith("/page/compete-through.html") && AppDriver.shows(info, "我要报名"));
        AppDriver.click(info, R.id.btn_sign_record);
        AppDriver.follow(info, SelectiveSignUpRecordActivity.class);

        selective(main, null, "晋级小王");
        // Marks this user's only sign-up as passed, the state that makes the info page show the
        // result link.
        store.contestResult(store.signUpsOf(phone).get(0).id, true);
        MasterSelectiveSignUpDeatilesActivity again = info(main, true);
        // shown() stays null until the link is visible, which happens only after the reloaded page
        // has the new result.
        AppDriver.waitFor(again, () -> AppDriver.shown(again, R.id.tv_look_detailes) != null, 5000);
        AppDriver.click(again, R.id.tv_look_detailes);
        ParticipatingAccountDetailesActivity account = AppDriver.follow(again, ParticipatingAccountDetailesActivity.class);
        AppDriver.waitFor(account, () -> AppDriver.shows(account, "晋级成功") && AppDriver.shows(account, "继续晋级"), 5000);
        assertTrue(store.signUpsOf(phone).get(0).noticeShown);

        // 继续晋级: the selective round now opens 达人期 in that market.
        AppDriver.click(account, R.id.tv_sign);
        MasterSelectiveSignUpDeatilesActivity next = AppDriver.follow(account, MasterSelectiveSignUpDeatilesActivity.class);
        // Waits for the next info page's web view to load before tapping sign-up, as info() does.
        AppDriver.waitFor(next, () -> loadedUrl(next) != null, 5000);
        AppDriver.click(next, R.id.tv_sign);
        SelectiveSignUpDetailesActivity form = AppDriver.follow(next, SelectiveSignUpDetailesActivity.class);
        AppDriver.waitFor(form, () -> AppDriver.shows(form, "海选期"), 5000);
        AppDriver.click(form, R.id.tv_selective_phase);
        AppDriver.waitFor(form, () -> AppDriver.shown(form, R.id.gridview) != null, 5000);
        assertTrue(AppDriver.shows(form, "达人期") && !AppDriver.shows(form, "高手期"));
    }

    /**
     * Signing up in 外汇 is recorded as market "2", stage "1" and price 0, and the success screen
     * repeats the nickname and the phone. Its detail link opens the contest account, which shows
     * not started and the account id stored for the sign-up.
     */
    @Test
    public void selectiveSignUpIsFreeAndShowsTheResult() {
        String phone = "13918000051";
        SignUpSuccessActivity done = selective(AppDriver.loggedIn(phone, PASSWORD), "外汇", "选培小李");
        assertTrue(AppDriver.shows(done, "免费") && AppDriver.shows(done, "选培小李") && AppDriver.shows(done, phone));
        // The contact's image is the one Glide was asked to load.
        Object contact = done.findViewById(R.id.iv_erweima).getTag(R.id.glide_custom_view_target_tag);
        // Reads the private field "model" by reflection from the object Glide keeps under its
        // view-target tag on the image view, so this check depends on that field name in Glide.
        assertTrue(org.robolectric.util.ReflectionHelpers.<String>getField(contact, "model").endsWith("/page/contact.png"));
        Store.SignUp signUp = store.signUpsOf(phone).get(0);
        assertEquals("2", signUp.market);
        assertEquals("1", signUp.stage);
        assertEquals(0, signUp.price, 0);

        AppDriver.click(done, R.id.tv_detaile);
        ParticipatingAccountDetailesActivity account = AppDriver.follow(done, ParticipatingAccountDetailesActivity.class);
        AppDriver.waitFor(account, () -> AppDriver.shows(account, "未开始") && AppDriver.shows(account, signUp.chdAccountID), 5000);
    }

    /**
     * The through-train form starts at a stage price of 50.0 (see throughTrain), and the 20 coupon
     * brings it to 30.00. The first submit fails for lack of coins; after a top-up of 100 the same
     * form succeeds and leaves 100 − 30 = 70 coins. The own-account fields are hidden until 使用自有账户
     * is picked, and what is typed in them is stored on the sign-up.
     */
    @Test
    public void throughTrainChargesTheStageFeeLessTheCouponFromCoins() throws IOException {
        String phone = "13918000052";
        MainActivity main = AppDriver.loggedIn(phone, PASSWORD);
        Store.Coupon coupon = store.grantCoupon(phone, "直通车20元券", 20);
        ThroughTrainSignUpDetailesActivity form = throughTrain(main);
        AppDriver.click(form, R.id.tv_coupons);
        pick(form, "直通车20元券");
        assertEquals("30.00", AppDriver.text(form, R.id.tv_all_money));
        assertNull(AppDriver.shown(form, R.id.et_company));
        AppDriver.click(form, R.id.tv_sign_up_way);
        pick(form, "使用自有账户");
        AppDriver.type(form, R.id.et_company, "宏源期货");
        AppDriver.type(form, R.id.et_account, "88001234");
        AppDriver.type(form, R.id.et_password, "pw123456");
        AppDriver.type(form, R.id.et_name, "直通小王");

        AppDriver.click(form, R.id.tv_sign);
        // A failed payment stores no sign-up and leaves the coupon unused, so the retry after the
        // top-up uses the same coupon.
        AppDriver.waitFor(form, () -> "用户高手币不足，请先充值".equals(AppDriver.lastToast()), 5000);
        assertTrue(store.signUpsOf(phone).isEmpty() && !coupon.used);

        AppDriver.topUp(main, 100);
        AppDriver.click(form, R.id.tv_sign);
        // The form finishes itself on success, and only then is the success screen followed.
        AppDriver.waitFor(form, form::isFinishing, 5000);
        SignUpSuccessActivity done = AppDriver.follow(form, SignUpSuccessActivity.class);
        assertTrue(AppDriver.shows(done, "¥ 30.0") && AppDriver.shows(done, "直通车"));
        Store.SignUp signUp = store.signUpsOf(phone).get(0);
        assertEquals(70, store.userByPhone(phone).currency, 0);
        // The own account number becomes the sign-up's chdAccountID, and the stage is recorded as
        // "2".
        assertTrue(coupon.used && "88001234".equals(signUp.chdAccountID) && "2".equals(signUp.stage));
        assertTrue("宏源期货".equals(signUp.fromCompany) && "pw123456".equals(signUp.monitorPassword));
    }

    /**
     * With no coins, the first confirm shows a top-up link and already stores a sign-up, index 0,
     * as unpaid. A top-up of 30, the team fee, lets the second confirm succeed as a new paid
     * sign-up at index 1, leaving 30 − 30 = 0 coins.
     */
    @Test
    public void teamSignUpLeadsToTopUpWithoutCoinsAndSucceedsWithThem() {
        String phone = "13918000053";
        MainActivity main = AppDriver.loggedIn(phone, PASSWORD);
        JoinSignUpActivity join = joinTeam(main);
        AppDriver.waitFor(join, () -> AppDriver.shows(join, "暂无优惠劵"), 5000);
        AppDriver.click(join, R.id.tv_confirm_pay);
        AppDriver.waitFor(join, () -> AppDriver.shown(join, R.id.tv_look) != null, 5000);
        assertTrue(AppDriver.shows(join, "高手币余额不足，点击查看前往充值"));
        AppDriver.click(join, R.id.tv_look);
        MasterCoinTopUpActivity topUp = AppDriver.follow(join, MasterCoinTopUpActivity.class);
        assertFalse(store.signUpsOf(phone).get(0).paid);

        // Tops up from the top-up screen and then goes back to tapping the still-open payment
        // screen.
        AppDriver.topUp(topUp, 30);
        AppDriver.click(join, R.id.tv_confirm_pay);
        AppDriver.waitFor(join, () -> AppDriver.shows(join, "恭喜您，入团成功"), 5000);
        assertTrue(AppDriver.shows(join, "团赛名称：期货精英团"));
        AppDriver.click(join, R.id.tv_look_sign_up);
        SignUpRecordDetailesActivity record = AppDriver.follow(join, SignUpRecordDetailesActivity.class);
        AppDriver.waitFor(record, () -> AppDriver.shows(record, "报名成功") && AppDriver.shows(record, "期货精英团"), 5000);
        assertTrue(store.signUpsOf(phone).get(1).paid);
        assertEquals(0, store.userByPhone(phone).currency, 0);
    }

    /**
     * Makes one through-train sign-up at 高手期 and marks it failed, then makes a team join that
     * fails on coins (tv_look appears). The records list, opened from the earlier success screen,
     * then holds a 团队赛 row and a 个人赛 row. The team row leads to the failed record and back to the
     * chooser. The solo row leads to the failed result and on to the reward rules, whose web view
     * gets HTML holding the rules image.
     */
    @Test
    public void recordsOpenByTeamTypeAndLeadToTheRewardRules() throws IOException {
        String phone = "13918000054";
        MainActivity main = AppDriver.loggedIn(phone, PASSWORD);
        AppDriver.topUp(main, 100);
        ThroughTrainSignUpDetailesActivity form = throughTrain(main);
        AppDriver.click(form, R.id.tv_selective_phase);
        AppDriver.waitFor(form, () -> AppDriver.shown(form, R.id.gridview) != null, 5000);
        // Changes the phase from the first one to 高手期 before signing.
        pick(form, "高手期");
        AppDriver.type(form, R.id.et_name, "高手小赵");
        AppDriver.click(form, R.id.tv_sign);
        AppDriver.waitFor(form, form::isFinishing, 5000);
        SignUpSuccessActivity done = AppDriver.follow(form, SignUpSuccessActivity.class);
        store.contestResult(store.signUpsOf(phone).get(0).id, false);
        JoinSignUpActivity join = joinTeam(main);
        AppDriver.click(join, R.id.tv_confirm_pay);
        AppDriver.waitFor(join, () -> AppDriver.shown(join, R.id.tv_look) != null, 5000);

        AppDriver.click(done, R.id.tv_lishijilu);
        SelectiveSignUpRecordActivity records = AppDriver.follow(done, SelectiveSignUpRecordActivity.class);
        AppDriver.waitFor(records, () -> AppDriver.shows(records, "团队赛") && AppDriver.shows(records, "个人赛"), 5000);
        // Each row names its market and the day of the sign-up.
        View teamRow = AppDriver.row(records, "团队赛");
        assertEquals("期货", AppDriver.text(teamRow.findViewById(R.id.tv_title)));
        // The time column starts with today's date in yyyy-MM-dd form, taken from the device clock
        // when the assertion runs.
        assertTrue(AppDriver.text(teamRow.findViewById(R.id.tv_time)).startsWith(new SimpleDateFormat("yyyy-MM-dd").format(new Date())));
        AppDriver.tap(records, "团队赛");
        SignUpRecordDetailesActivity failed = AppDriver.follow(records, SignUpRecordDetailesActivity.class);
        AppDriver.waitFor(failed, () -> AppDriver.shows(failed, "报名失败") && AppDriver.shows(failed, "高手币余额不足"), 5000);
        AppDriver.click(failed, R.id.tv_ok);
        AppDriver.follow(failed, SignupSelectActivity.class);

        // The records screen is still used after the team detail, to open the solo row.
        AppDriver.tap(records, "个人赛");
        ParticipatingAccountDetailesActivity account = AppDriver.follow(records, ParticipatingAccountDetailesActivity.class);
        AppDriver.waitFor(account, () -> AppDriver.shows(account, "晋级失败") && AppDriver.shows(account, "查看高手期奖评规则"), 5000);
        AppDriver.click(account, R.id.tv_sign);
        JiangPingRulesActivity rules = AppDriver.follow(account, JiangPingRulesActivity.class);
        WebView page = rules.findViewById(R.id.webview);
        // The rules screen loads its page with loadDataWithBaseURL, so the test waits for that
        // call and checks its HTML data rather than a loaded URL.
        AppDriver.waitFor(rules, () -> shadowOf(page).getLastLoadDataWithBaseURL() != null, 5000);
        assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("/page/reward-rules.png"));
    }

    /**
     * After a selective sign-up, a top-up of 30 and a 10 coupon, joining the team costs 30 − 10 =
     * 20, shown as 20.00, and leaves 10 coins. The accounts screen is built directly with
     * Robolectric. Its solo page lists the selective account and opens the account detail, and its
     * team page opens a summary that shows the coupon discount and the team sign-up's account id.
     */
    @Test
    public void myContestAccountsOpenTheAccountDetailAndSummary() throws IOException {
        String phone = "13918000055";
        MainActivity main = AppDriver.loggedIn(phone, PASSWORD);
        selective(main, null, "账户小陈");
        AppDriver.topUp(main, 30);
        store.grantCoupon(phone, "团赛10元券", 10);
        JoinSignUpActivity join = joinTeam(main);
        AppDriver.waitFor(join, () -> AppDriver.shows(join, "团赛10元券"), 5000);
        AppDriver.tap(join, "团赛10元券");
        // The discount shows only after the coupon entry is tapped; the payment screen lists it
        // once it loads.
        assertEquals("20.00高手币", AppDriver.text(join, R.id.tv_pay_num));
        AppDriver.click(join, R.id.tv_confirm_pay);
        AppDriver.waitFor(join, () -> AppDriver.shows(join, "恭喜您，入团成功"), 5000);
        assertEquals(10, store.userByPhone(phone).currency, 0);

        MyAccountActivity accounts = Robolectric.buildActivity(MyAccountActivity.class).setup().get();
        // Root views of the pager's two pages, the solo accounts at 0 and the team accounts at 1.
        View solo = page(accounts, 0), team = page(accounts, 1);
        String soloAccount = store.signUpsOf(phone).get(0).chdAccountID;
        AppDriver.waitFor(accounts, () -> AppDriver.shows(accounts, "交易帐号：" + soloAccount), 5000);
        AppDriver.press(solo.findViewById(R.id.tv_look_detaile));
        ParticipatingAccountDetailesActivity detail = AppDriver.follow(accounts, ParticipatingAccountDetailesActivity.class);
        AppDriver.waitFor(detail, () -> AppDriver.shows(detail, "未开始"), 5000);

        ((TabLayout) accounts.findViewById(R.id.my_tab_layout)).getTabAt(1).select();
        AppDriver.waitFor(accounts, () -> AppDriver.shows(accounts, "参赛未开始"), 5000);
        AppDriver.press(team.findViewById(R.id.tv_look_detaile));
        AccountSummaryActivity summary = AppDriver.follow(accounts, AccountSummaryActivity.class);
        assertTrue(AppDriver.shows(summary, "未开始") && AppDriver.shows(summary, "优惠券优惠")
                && AppDriver.shows(summary, store.signUpsOf(phone).get(1).chdAccountID));
    }

    /**
     * Two selective sign-ups, one in 期货 and one in 外汇, are made this month. The record list shows
     * only 期货 at first and only 外汇 after the market filter is changed. Moving the month filter to
     * last month empties the list.
     */
    @Test
    public void recordsFilterByMarketAndMonth() {
        String phone = "13918000056";
        MainActivity main = AppDriver.loggedIn(phone, PASSWORD);
        selective(main, null, "期货小周");
        selective(main, "外汇", "外汇小周");
        SignUpRecordActivity records = Robolectric.buildActivity(SignUpRecordActivity.class).setup().get();
        AppDriver.waitFor(records, () -> AppDriver.shows(records, "个人赛"), 5000);
        assertTrue(AppDriver.shows(records, "期货") && !AppDriver.shows(records, "外汇"));

        AppDriver.click(records, R.id.ctv_type);
        pick(records, "外汇");
        AppDriver.waitFor(records, () -> AppDriver.shows(records, "外汇") && !AppDriver.shows(records, "期货"), 5000);
        assertEquals("外汇", AppDriver.text(AppDriver.row(records, "个人赛").findViewById(R.id.tv_title)));

        AppDriver.tap(records, new SimpleDateFormat("yyyy年MM月").format(new Date())); // the list rows hold a tv_time too
        // Keeps the last dialog in the shown list that is still showing and is an AlertDialog,
        // which is the month picker the tap just opened.
        AlertDialog picker = null;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            picker = dialog.isShowing() && dialog instanceof AlertDialog ? (AlertDialog) dialog : picker;
        }
        // Subtracting one month lets Calendar roll the year: in January this gives December of the
        // year before, and the wheels get that year and 12.
        Calendar month = Calendar.getInstance();
        month.add(Calendar.MONTH, -1);
        List<NumberPicker> wheels = AppDriver.wheels(picker.getWindow().getDecorView());
        wheels.get(0).setValue(month.get(Calendar.YEAR));
        // Calendar.MONTH counts from 0, while the month wheel counts from 1.
        wheels.get(1).setValue(month.get(Calendar.MONTH) + 1);
        // android.R.id.button1 is the dialog's positive button, which applies the chosen month.
        AppDriver.click(records, android.R.id.button1);
        AppDriver.waitFor(records, () -> !AppDriver.shows(records, "个人赛"), 5000);
    }

    /**
     * Nicknames are checked first: empty gets one message, and 1 or 9 characters get the 2-8 range
     * message. With 使用自有账户 chosen, each submit names the first empty field among company, account
     * and password, and the loop fills it before the next submit. Picking 股票 afterwards turns the
     * way back to the platform's account and disables the choice. No sign-up is stored at any
     * point.
     */
    @Test
    public void signUpFormChecksTheNicknameAndTheOwnAccountFields() {
        String phone = "13918000057";
        MainActivity main = AppDriver.loggedIn(phone, PASSWORD);
        SelectiveSignUpDetailesActivity form = selectiveForm(main);
        String[][] steps = {{"", "请输入昵称"}, {"a", "参赛昵称请输入(2-8字)"}, {"一二三四五六七八九", "参赛昵称请输入(2-8字)"}};
        for (String[] step : steps) {
            AppDriver.type(form, R.id.et_name, step[0]);
            AppDriver.click(form, R.id.tv_sign);
            assertEquals(step[1], AppDriver.lastToast());
        }
        AppDriver.type(form, R.id.et_name, "自有小吴");
        AppDriver.click(form, R.id.tv_sign_up_way);
        pick(form, "使用自有账户");
        int[] fields = {R.id.et_company, R.id.et_account, R.id.et_password};
        String[] messages = {"请输入所属期货公司", "请输入监控中心账号", "请输入监控中心密码"};
        // The last pass fills the password without a further submit, so the form is never sent
        // complete.
        for (int i = 0; i < fields.length; i++) {
            AppDriver.click(form, R.id.tv_sign);
            assertEquals(messages[i], AppDriver.lastToast());
            AppDriver.type(form, fields[i], "x1");
        }
        // Another market than 期货 takes the platform's account again.
        AppDriver.click(form, R.id.tv_trading_market);
        pick(form, "股票");
        assertEquals("平台提供参赛账户", AppDriver.text(form, R.id.tv_sign_up_way));
        assertFalse(form.findViewById(R.id.tv_sign_up_way).isEnabled());
        assertTrue(store.signUpsOf(phone).isEmpty());
    }

    /**
     * With no sign-ups the accounts screen shows its empty text. Its button opens the chooser and
     * closes the accounts screen.
     */
    @Test
    public void myAccountsWithoutSignUpOfferTheSignUp() {
        AppDriver.loggedIn("13918000058", PASSWORD);
        MyAccountActivity accounts = Robolectric.buildActivity(MyAccountActivity.class).setup().get();
        AppDriver.waitFor(accounts, () -> AppDriver.shows(accounts, "您当前暂无账户，需报名获取账户。"), 5000);
        AppDriver.click(accounts, R.id.empty_btn);
        AppDriver.follow(accounts, SignupSelectActivity.class);
        assertTrue(accounts.isFinishing());
    }

    /** Home's + menu, 报名比赛. */
    private static SignupSelectActivity select(MainActivity main) {
        // Waits for the + menu's sign-up entry to be visible before tapping it.
        AppDriver.click(main, R.id.tab_send);
        AppDriver.waitFor(main, () -> AppDriver.shown(main, R.id.tv_sign_up) != null, 5000);
        AppDriver.click(main, R.id.tv_sign_up);
        return AppDriver.follow(main, SignupSelectActivity.class);
    }

    /** 报名比赛, 选拔赛 or 直通车: the info page once its details have loaded. */
    private static MasterSelectiveSignUpDeatilesActivity info(MainActivity main, boolean selective) {
        // true opens the selective info page through ll_selective, false the through-train one
        // through rl_throughtrain. Either way the helper returns only once the web view has loaded
        // a URL.
        SignupSelectActivity select = select(main);
        AppDriver.click(select, selective ? R.id.ll_selective : R.id.rl_throughtrain);
        MasterSelectiveSignUpDeatilesActivity info = AppDriver.follow(select, MasterSelectiveSignUpDeatilesActivity.class);
        AppDriver.waitFor(info, () -> loadedUrl(info) != null, 5000);
        return info;
    }

    private static SelectiveSignUpDetailesActivity selectiveForm(MainActivity main) {
        MasterSelectiveSignUpDeatilesActivity info = info(main, true);
        AppDriver.click(info, R.id.tv_sign);
        SelectiveSignUpDetailesActivity form = AppDriver.follow(info, SelectiveSignUpDetailesActivity.class);
        // 海选期 is the phase the form shows first; seeing it means the form has loaded.
        AppDriver.waitFor(form, () -> AppDriver.shows(form, "海选期"), 5000);
        return form;
    }

    /** Signs up for the selective round in the market (null: the first, 期货) with the nickname. */
    private static SignUpSuccessActivity selective(MainActivity main, String market, String nick) {
        SelectiveSignUpDetailesActivity form = selectiveForm(main);
        // A null market keeps the form's first market. Otherwise the market is picked, followed by
        // a short idle so the form can update for it before the nickname is typed.
        if (market != null) {
            AppDriver.click(form, R.id.tv_trading_market);
            pick(form, market);
            AppDriver.idle(form, 300);
        }
        AppDriver.type(form, R.id.et_name, nick);
        AppDriver.click(form, R.id.tv_sign);
        // A successful sign-up finishes the form, and the success screen is followed only after
        // that.
        AppDriver.waitFor(form, form::isFinishing, 5000);
        return AppDriver.follow(form, SignUpSuccessActivity.class);
    }

    /** The through-train form once its first stage's price is shown. */
    private static ThroughTrainSignUpDetailesActivity throughTrain(MainActivity main) {
        MasterSelectiveSignUpDeatilesActivity info = info(main, false);
        AppDriver.click(info, R.id.tv_sign);
        ThroughTrainSignUpDetailesActivity form = AppDriver.follow(info, ThroughTrainSignUpDetailesActivity.class);
        // Waiting for the 50.0 price means the stage data has loaded, and gives callers the price
        // before any coupon is applied.
        AppDriver.waitFor(form, () -> "50.0".equals(AppDriver.text(form, R.id.tv_all_money)), 5000);
        return form;
    }

    /** 报名比赛, 高手大赛, the team, 报名: the payment screen. */
    private static JoinSignUpActivity joinTeam(MainActivity main) {
        SignupSelectActivity select = select(main);
        ((TabLayout) select.findViewById(R.id.my_tab_layout)).getTabAt(1).select();
        AppDriver.waitFor(select, () -> AppDriver.shows(select, "期货精英团"), 5000);
        AppDriver.tap(select, "期货精英团");
        SignUpDeatilesActivity team = AppDriver.follow(select, SignUpDeatilesActivity.class);
        AppDriver.waitFor(team, () -> AppDriver.shows(team, "30.0高手币"), 5000);
        AppDriver.click(team, R.id.tv_sign_up);
        return AppDriver.follow(team, JoinSignUpActivity.class);
    }

    private static String loadedUrl(MasterSelectiveSignUpDeatilesActivity info) {
        // null until the info page's web view has loaded any URL, so callers poll on it as a
        // readiness check.
        return shadowOf((WebView) info.findViewById(R.id.webview)).getLastLoadedUrl();
    }

    /** The root view of the pager's page. */
    private static View page(Activity activity, int index) {
        ViewPager pager = activity.findViewById(R.id.my_viewpager);
        // getItem(index).getView() is the root view of the fragment the adapter returns for that
        // index.
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(index).getView();
    }

    /** Picks the entry with this text in the picker dialog's grid. */
    private static void pick(Activity activity, String text) {
        // Waits for the dialog's grid to show, then for the entry to appear in it, because both
        // fill in asynchronously.
        AppDriver.waitFor(activity, () -> AppDriver.shown(activity, R.id.gridview) != null, 5000);
        GridView grid = (GridView) AppDriver.shown(activity, R.id.gridview);
        AppDriver.waitFor(activity, () -> AppDriver.find(grid, text) != null, 5000);
        // Searches only the grid's current children. The matching child is clicked with its index
        // as both position and id, followed by a short idle; if none matches, nothing is clicked.
        for (int i = 0; i < grid.getChildCount(); i++) {
            if (AppDriver.find(grid.getChildAt(i), text) != null) {
                grid.performItemClick(grid.getChildAt(i), i, i);
                AppDriver.idle(activity, 100);
                return;
            }
        }
    }
}
