/*
 * Runs end-to-end wallet scenarios under Robolectric: each test launches MainActivity, signs a
 * user up through the UI and moves between screens with AppDriver's click and follow. Meanwhile
 * the in-process server's Store is read and changed directly to act as staff: identity review,
 * content review, live pricing and settling withdrawals. The helpers certified and sellLive build
 * the common preconditions, a passed real-name check and withdrawable income made by a second user
 * buying a paid live. Each test uses a distinct phone number.
 */
package com.zennorel.masterleague;

import static com.zennorel.masterleague.AppDriver.click;
import static com.zennorel.masterleague.AppDriver.find;
import static com.zennorel.masterleague.AppDriver.follow;
import static com.zennorel.masterleague.AppDriver.idle;
import static com.zennorel.masterleague.AppDriver.lastToast;
import static com.zennorel.masterleague.AppDriver.launch;
import static com.zennorel.masterleague.AppDriver.server;
import static com.zennorel.masterleague.AppDriver.shows;
import static com.zennorel.masterleague.AppDriver.signUpAndLogIn;
import static com.zennorel.masterleague.AppDriver.tap;
import static com.zennorel.masterleague.AppDriver.type;
import static com.zennorel.masterleague.AppDriver.waitFor;
import static com.zennorel.masterleague.AppDriver.wheels;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.GridView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.google.android.material.tabs.TabLayout;
import com.zennorel.masterleague.activity.BalanceWithdrawalActivity;
import com.zennorel.masterleague.activity.BalanceWithdrawalCompleteActivity;
import com.zennorel.masterleague.activity.BindBankActivity;
import com.zennorel.masterleague.activity.MasterCoinTopUpActivity;
import com.zennorel.masterleague.activity.MasterInRemindOneActivity;
import com.zennorel.masterleague.activity.MyBankActivity;
import com.zennorel.masterleague.activity.MyCouponsActivity;
import com.zennorel.masterleague.activity.MyWalletActivity;
import com.zennorel.masterleague.activity.PaymentDetailsActivity;
import com.zennorel.masterleague.activity.SignupSelectActivity;
import com.zennorel.masterleague.activity.TradingDetailesConsumptionActivity;
import com.zennorel.masterleague.activity.TradingDetailesIncomeActivity;
import com.zennorel.masterleague.activity.TradingDetailesTopUpActivity;
import com.zennorel.masterleague.activity.TradingDetailesWithdrawalActivity;
import com.zennorel.masterleague.activity.WithdrawalRulesActivity;
import com.zennorel.masterleague.activity.VideoPlayDetailesActivity;
import com.zennorel.masterleague.activity.XieYiActivity;
import com.zennorel.masterleague.apiserver.Store;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.util.Calendar;
import java.util.List;

/** Wallet jobs: wallet, top-up, statement, withdrawal, bank cards, coupons and redeem codes. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class WalletJobsTest {

    /**
     * Clears the Alipay status that the top-up test sets to success, so the next test again gets
     * the failing payment seen in that test's first attempt.
     */
    @After
    public void answerUnpaidAgain() {
        PayTask.setTestResultStatus(null);
    }

    /**
     * Walks the gate through its states: not submitted, in review after submitting, rejected with
     * a reason (which lets the user submit again), then passed, when the gate text is gone and the
     * 12 earned from a sold live shows as a balance.
     */
    @Test
    public void walletIsGatedByRealNameThenShowsBalances() throws IOException {
        MainActivity main = launch();
        signUpAndLogIn(main, "13919000001", "123456");
        MyWalletActivity wallet = AppDriver.openWallet(main);
        assertTrue(shows(wallet, "您还未进行实名认证"));
        click(wallet, R.id.tv_go_real);
        AppDriver.submitRealName(follow(wallet, MasterInRemindOneActivity.class));
        // Submitting puts identityStatus back to 0 on the server, which the wallet shows as in
        // review.
        assertEquals(0, server().store.userByPhone("13919000001").identityStatus);

        MyWalletActivity inReview = AppDriver.openWallet(main);
        assertTrue(shows(inReview, "您的认证信息正在审核中…"));
        click(inReview, R.id.tv_go_real);
        // While in review the gate button opens nothing; it only finishes the wallet.
        assertTrue(inReview.isFinishing());

        server().store.reviewIdentity("13919000001", false, "照片不清晰");
        MyWalletActivity rejected = AppDriver.openWallet(main);
        assertTrue(shows(rejected, "您的认证信息未通过"));
        click(rejected, R.id.tv_go_real);
        AppDriver.submitRealName(follow(rejected, MasterInRemindOneActivity.class));
        assertEquals(0, server().store.userByPhone("13919000001").identityStatus);

        server().store.reviewIdentity("13919000001", true, "");
        // sellLive logs the seller out and back in, so the wallet is opened only after it; the 12
        // shows as ¥12.0.
        sellLive(main, "13919000001", 12);
        MyWalletActivity open = AppDriver.openWallet(main);
        assertTrue(shows(open, "可提现金额（¥12.0）"));
        assertTrue(shows(open, "我的银行卡（未绑定）") && shows(open, "积分：") && shows(open, "高手币："));
        assertFalse(shows(open, "实名认证"));
    }

    /**
     * The pay button is disabled until an amount is picked, and a failed Alipay attempt still
     * stores an unpaid order. A zero amount is refused in the app, and a successful payment
     * credits nothing until the server confirms it.
     */
    @Test
    public void topUpGoesThroughAlipayAndIsCreditedOnceConfirmed() throws IOException {
        MainActivity main = certified("13919000002");
        Store.User user = server().store.userByPhone("13919000002");
        MyWalletActivity wallet = AppDriver.openWallet(main);
        click(wallet, R.id.ctv_top_up);
        MasterCoinTopUpActivity topUp = follow(wallet, MasterCoinTopUpActivity.class);

        TextView terms = topUp.findViewById(R.id.tv_xieyi);
        ((Spanned) terms.getText()).getSpans(0, terms.length(), ClickableSpan.class)[0].onClick(terms);
        waitFor(topUp, () -> started(topUp, XieYiActivity.class), 5000);
        XieYiActivity agreement = follow(topUp, XieYiActivity.class);
        assertTrue(shows(agreement, "充值协议"));
        assertTrue(agreement.getIntent().getStringExtra("url").endsWith("/page/agreement-recharge.html"));

        assertFalse(topUp.findViewById(R.id.tv_pay).isEnabled());
        GridView presets = topUp.findViewById(R.id.gridview);
        // Picks the second preset; the stored order of 10 below shows that preset's amount.
        presets.performItemClick(presets.getChildAt(1), 1, 1);
        click(topUp, R.id.tv_pay);
        // No PayTask test status is set yet, so the payment fails, but the order is already on the
        // server, unpaid.
        waitFor(topUp, () -> "支付失败".equals(lastToast()), 5000);
        assertEquals(10, lastOrder(user).money, 0);
        assertFalse(lastOrder(user).paid);

        type(topUp, R.id.et_num, "0");
        click(topUp, R.id.tv_pay);
        // A zero amount is checked before any request, so the toast is there at once without
        // waiting.
        assertEquals("充值金额需大于0", lastToast());

        // With 9000 set as PayTask's test status, the next payment succeeds.
        PayTask.setTestResultStatus("9000");
        type(topUp, R.id.et_num, "25");
        click(topUp, R.id.tv_pay);
        waitFor(topUp, topUp::isFinishing, 5000);
        assertEquals("充值成功", lastToast());
        // The app's success alone leaves currency at 0; confirmTopUp credits it and returns false
        // for a second call on the same order, and the wallet then shows 25.0, not 50.0.
        assertEquals(0, user.currency, 0);
        assertTrue(server().store.confirmTopUp(lastOrder(user).id));
        assertFalse(server().store.confirmTopUp(lastOrder(user).id));

        MyWalletActivity after = AppDriver.openWallet(main);
        assertEquals("25.0", ((TextView) after.findViewById(R.id.tv_master_coin)).getText().toString());
        click(after, R.id.ctv_top_up);
        MasterCoinTopUpActivity again = follow(after, MasterCoinTopUpActivity.class);
        click(again, R.id.view_title_txtRight);
        PaymentDetailsActivity records = follow(again, PaymentDetailsActivity.class);
        // The records list shows the confirmed 25 but not the failed 10.
        waitFor(records, () -> shows(records, "+25.00"), 5000);
        assertFalse(shows(records, "+10.00"));
    }

    /**
     * Builds one entry of each kind, live income of 8, a top-up of 40 and a course purchase. It
     * then filters the statement by type, opens each kind's detail screen, and moves to last
     * month, where nothing is listed.
     */
    @Test
    public void statementFiltersByTypeAndMonthAndOpensEachDetail() throws Exception {
        MainActivity main = certified("13919000003");
        sellLive(main, "13919000003", 8);
        AppDriver.topUp(main, 40);
        AppDriver.press(AppDriver.paidCourseRow(main).findViewById(R.id.tv_pay)); // a course bought
        waitFor(main, () -> "支付成功".equals(lastToast()), 5000);
        MyWalletActivity wallet = AppDriver.openWallet(main);
        click(wallet, R.id.view_title_txtRight);
        PaymentDetailsActivity statement = follow(wallet, PaymentDetailsActivity.class);
        waitFor(statement, () -> shows(statement, "直播收入") && shows(statement, "课程消费") && shows(statement, "+40.00"), 5000);
        assertTrue(shows(statement, "全部交易类型"));
        // The type options reach the screen's private tradingTypes field from the server; the test
        // waits until that field is non-null before opening the dialog.
        waitFor(statement, () -> loaded(statement, "tradingTypes"), 5000);

        click(statement, R.id.ctv_type);
        GridView types = ShadowDialog.getLatestDialog().findViewById(R.id.gridview);
        // A short idle lets the dialog lay out its grid, so getChildAt returns a cell.
        idle(statement, 100);
        // Tapping cell 0 here leaves only the course entry; tapping cell 0 again below brings
        // every type back, as the check for 全部交易类型 shows.
        types.performItemClick(types.getChildAt(0), 0, 0);
        waitFor(statement, () -> !shows(statement, "直播收入") && shows(statement, "课程消费"), 5000);
        idle(statement, 400); // the type dialog closes 300 ms after the tap
        openRow(statement, "课程消费");
        Activity consumption = follow(statement, TradingDetailesConsumptionActivity.class);
        assertTrue(shows(consumption, "30.00高手币") && shows(consumption, "10.00高手币"));

        click(statement, R.id.ctv_type);
        GridView again = ShadowDialog.getLatestDialog().findViewById(R.id.gridview);
        idle(statement, 100);
        again.performItemClick(again.getChildAt(0), 0, 0);
        waitFor(statement, () -> shows(statement, "直播收入") && shows(statement, "全部交易类型"), 5000);
        idle(statement, 400);
        openRow(statement, "直播收入");
        Activity income = follow(statement, TradingDetailesIncomeActivity.class);
        // visibleTexts(...).contains needs a view whose whole text is 直播, not just text that holds
        // it.
        assertTrue(shows(income, "+8.0") && shows(income, "收入来源") && AppDriver.visibleTexts(income).contains("直播"));
        openRow(statement, "+40.00");
        assertTrue(shows(follow(statement, TradingDetailesTopUpActivity.class), "已充值"));

        // The month button is found by today's date in the yyyy年MM月dd日 form.
        tap(statement, new java.text.SimpleDateFormat("yyyy年MM月dd日").format(new java.util.Date()));
        android.app.Dialog picker = ShadowDialog.getLatestDialog();
        List<NumberPicker> wheels = wheels(picker.getWindow().getDecorView());
        Calendar lastMonth = Calendar.getInstance();
        lastMonth.add(Calendar.MONTH, -1);
        // Wheel 0 is the year and wheel 1 the month; Calendar months start at 0, so one is added.
        // In January, lastMonth is December of the year before, so wheel 0 gets that year and
        // wheel 1 gets 12.
        wheels.get(0).setValue(lastMonth.get(Calendar.YEAR));
        wheels.get(1).setValue(lastMonth.get(Calendar.MONTH) + 1);
        // android.R.id.button1 is the dialog's positive button.
        click(statement, android.R.id.button1);
        waitFor(statement, () -> shows(statement, "暂无数据"), 5000);
        assertFalse(shows(statement, "直播收入"));
    }

    /**
     * With nothing to withdraw the wallet refuses at once; confirm stays disabled until the amount
     * parses, and zero or a lone dot is rejected. An amount over the 100 balance is flagged on
     * screen but still sent, and the server refuses it; 40 is then held until settled.
     */
    @Test
    public void withdrawToAlipayIsHeldForReviewAndRefusedOverTheBalance() throws Exception {
        MainActivity main = certified("13919000004");
        Store.User user = server().store.userByPhone("13919000004");
        click(AppDriver.openWallet(main), R.id.ll_ok_withdrawal);
        assertEquals("暂无可提现金额", lastToast());

        sellLive(main, "13919000004", 100);
        MyWalletActivity wallet = AppDriver.openWallet(main);
        click(wallet, R.id.ll_ok_withdrawal);
        BalanceWithdrawalActivity withdrawal = follow(wallet, BalanceWithdrawalActivity.class);
        waitFor(withdrawal, () -> shows(withdrawal, "当前可提现金额100.0元"), 5000);
        assertFalse(withdrawal.findViewById(R.id.tv_confirm).isEnabled());
        click(withdrawal, R.id.view_title_txtRight);
        assertTrue(shows(follow(withdrawal, WithdrawalRulesActivity.class), "不能超过可提现余额"));
        click(withdrawal, R.id.tv_withdrawal_alipay);
        type(withdrawal, R.id.et_alipay_name, "zhangsan@example.com");
        type(withdrawal, R.id.et_name, "张三");
        type(withdrawal, R.id.et_money, "0");
        click(withdrawal, R.id.tv_confirm);
        assertEquals("提现金额需大于0", lastToast());
        type(withdrawal, R.id.et_money, ".");
        assertFalse(withdrawal.findViewById(R.id.tv_confirm).isEnabled());

        // 150 exceeds the 100 available; the warning shows, yet confirm and submit still go
        // through, so the refusal comes back as a server toast.
        type(withdrawal, R.id.et_money, "150");
        assertTrue(shows(withdrawal, "已超过可提现余额"));
        click(withdrawal, R.id.tv_confirm);
        click(withdrawal, R.id.tv_submit);
        waitFor(withdrawal, () -> "可提现余额不足".equals(lastToast()), 5000);

        type(withdrawal, R.id.et_money, "40");
        click(withdrawal, R.id.tv_confirm);
        // On the Alipay path, confirm first shows the account for checking, and tv_submit sends
        // the request.
        assertTrue(shows(withdrawal, "zhangsan@example.com"));
        click(withdrawal, R.id.tv_submit);
        waitFor(withdrawal, withdrawal::isFinishing, 5000);
        follow(withdrawal, BalanceWithdrawalCompleteActivity.class);
        Store.Wallet held = server().store.wallet(user);
        // 100 earned minus 40 requested leaves canCashOut at 60 and moves 40 into frozenCash; the
        // request is the ledger's last entry.
        assertEquals(60, held.canCashOut, 0);
        assertEquals(40, held.frozenCash, 0);
        Store.Entry request = held.ledger.get(held.ledger.size() - 1);
        assertEquals("zhangsan@example.com", request.account);

        MyWalletActivity after = AppDriver.openWallet(main);
        click(after, R.id.view_title_txtRight);
        PaymentDetailsActivity statement = follow(after, PaymentDetailsActivity.class);
        waitFor(statement, () -> shows(statement, "-40.00"), 5000);
        openRow(statement, "-40.00");
        assertTrue(shows(follow(statement, TradingDetailesWithdrawalActivity.class), "提现审核中"));
        // Staff approval in the Store settles the request, after which the wallet's cumulative
        // line shows ¥40.0.
        assertTrue(server().store.settleWithdrawal(user, request.id, true, ""));
        assertTrue(shows(AppDriver.openWallet(main), "累计提现 ¥40.0"));
    }

    /**
     * Binds a card from the empty list, sees it counted on the wallet, picks it on the withdrawal
     * screen and withdraws 30 to it, then unbinds it from the card list, which stays open
     * throughout.
     */
    @Test
    public void bankCardsAreListedPickedForWithdrawalAndUnbound() throws IOException {
        MainActivity main = certified("13919000005");
        Store.User user = server().store.userByPhone("13919000005");
        sellLive(main, "13919000005", 100);
        MyWalletActivity wallet = AppDriver.openWallet(main);
        click(wallet, R.id.my_bank);
        MyBankActivity cards = follow(wallet, MyBankActivity.class);
        waitFor(cards, () -> shows(cards, "您当前暂无银行卡哦~"), 5000);
        BindBankActivity form = openBindForm(cards, "6228480012345671");
        // Both photo slots are filled from the album; the bind form test shows confirm stays
        // disabled until they are.
        AppDriver.album(form, R.id.rl_bank_icon, Color.BLUE);
        AppDriver.album(form, R.id.rl_paizhao, Color.BLUE);
        confirmCard(cards, form);
        waitFor(cards, () -> shows(cards, "**** **** **** 5671"), 5000);
        assertTrue(shows(AppDriver.openWallet(main), "我的银行卡（1）"));

        MyWalletActivity again = AppDriver.openWallet(main);
        click(again, R.id.ll_ok_withdrawal);
        BalanceWithdrawalActivity withdrawal = follow(again, BalanceWithdrawalActivity.class);
        // With one card bound, the withdrawal screen preselects it by its last four digits.
        waitFor(withdrawal, () -> shows(withdrawal, "尾号5671储蓄卡"), 5000);
        click(withdrawal, R.id.ll_bank);
        MyBankActivity picker = follow(withdrawal, MyBankActivity.class);
        waitFor(picker, () -> shows(picker, "**** **** **** 5671"), 5000);
        // Opened from the withdrawal screen the list acts as a picker: it offers no 解绑, and
        // tapping a row finishes it with a result.
        assertFalse(shows(picker, "解绑"));
        openRow(picker, "**** **** **** 5671");
        assertTrue(picker.isFinishing());
        // Robolectric does not hand activity results back on its own, so the picker's result code
        // and intent are passed to the withdrawal screen here.
        shadowOf(withdrawal).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        type(withdrawal, R.id.et_money, "30");
        click(withdrawal, R.id.tv_confirm);
        // Unlike the Alipay path, one confirm tap finishes the screen here.
        waitFor(withdrawal, withdrawal::isFinishing, 5000);
        Store.Wallet held = server().store.wallet(user);
        assertEquals("6228480012345671", held.ledger.get(held.ledger.size() - 1).account);
        // 100 minus 30 leaves 70 withdrawable, and the last ledger entry carries the full card
        // number.
        assertEquals(70, held.canCashOut, 0);

        // 解绑 is tapped on the first card list, and tv_confirm accepts the prompt it raises.
        tap(cards, "解绑");
        click(cards, R.id.tv_confirm);
        waitFor(cards, () -> shows(cards, "您当前暂无银行卡哦~"), 5000);
        assertEquals("解绑成功", lastToast());
        assertTrue(held.cards.isEmpty());
    }

    /**
     * Confirm enables only once both photos are set; the card number is checked before the phone.
     */
    @Test
    public void bindFormNeedsPhotosAndChecksCardNumberAndPhone() throws IOException {
        MainActivity main = certified("13919000006");
        MyWalletActivity wallet = AppDriver.openWallet(main);
        click(wallet, R.id.my_bank);
        MyBankActivity cards = follow(wallet, MyBankActivity.class);
        waitFor(cards, () -> shows(cards, "去绑定"), 5000);
        BindBankActivity form = openBindForm(cards, "6222021234567890");
        assertFalse(form.findViewById(R.id.tv_confirm).isEnabled());
        AppDriver.album(form, R.id.rl_bank_icon, Color.BLUE);
        AppDriver.album(form, R.id.rl_paizhao, Color.BLUE);
        waitFor(form, () -> form.findViewById(R.id.tv_confirm).isEnabled(), 5000);
        click(form, R.id.tv_confirm);
        // The number ending 7890 is refused by the app; the one ending 7894 passes.
        assertEquals("银行卡号格式错误", lastToast());
        type(form, R.id.et_bank_num, "6222021234567894");
        // Seven digits fail the phone format check.
        type(form, R.id.et_phone, "1391900");
        click(form, R.id.tv_confirm);
        assertEquals("手机号码格式错误", lastToast());
        type(form, R.id.et_phone, "13919000006");
        confirmCard(cards, form);
        assertEquals("绑定成功", lastToast());

        Store.Card card = server().store.wallet(server().store.userByPhone("13919000006")).cards.get(0);
        assertEquals("6222021234567894", card.cardnumber);
        // The province is whatever the region picker showed at first, accepted with 確认 in
        // openBindForm; both photos are stored as paths under /page/upload-.
        assertEquals("浙江省", card.provinceid);
        assertTrue(card.frontPicture.contains("/page/upload-") && card.holdPicture.contains("/page/upload-"));
        waitFor(cards, () -> shows(cards, "**** **** **** 7894"), 5000);
    }

    /**
     * The coupon added with 30 shows on the first tab and the one added with -1 only on the
     * second.
     */
    @Test
    public void couponsAreListedByStatusAndUsedForASignUp() {
        MainActivity main = launch();
        signUpAndLogIn(main, "13919000007", "123456");
        Store.User user = server().store.userByPhone("13919000007");
        // The arguments are the owner, no redeem code, the name, the amount (20, shown as 减20.0)
        // and a last number that decides the tab.
        server().store.addCoupon(user, null, "新人报名券", 20, 30);
        server().store.addCoupon(user, null, "春季报名券", 15, -1);
        AppDriver.mineItem(main, 0);
        MyCouponsActivity coupons = follow(main, MyCouponsActivity.class);
        waitFor(coupons, () -> shows(coupons, "新人报名券"), 5000);
        assertFalse(shows(coupons, "春季报名券"));

        ((TabLayout) coupons.findViewById(R.id.my_tab_layout)).getTabAt(1).select();
        waitFor(coupons, () -> shows(coupons, "春季报名券") && !shows(coupons, "新人报名券"), 5000);
        ((TabLayout) coupons.findViewById(R.id.my_tab_layout)).getTabAt(0).select();
        // The short idle lets the first tab's list load again before its rows are searched.
        idle(coupons, 100);
        // Tapping the row selects the coupon; confirm then opens the sign-up selection and
        // finishes the coupon screen.
        openRow(coupons, "新人报名券");
        assertTrue(shows(coupons, "减20.0"));
        click(coupons, R.id.tv_confirm);
        follow(coupons, SignupSelectActivity.class);
        assertTrue(coupons.isFinishing());
    }

    /**
     * A code-only coupon with no owner is redeemed. A blank input is refused in the app and an
     * unknown code by the server, and the valid code moves the coupon into the user's wallet and
     * out of couponCodes.
     */
    @Test
    public void redeemCodeReachesTheServerAndAddsTheCoupon() {
        MainActivity main = launch();
        signUpAndLogIn(main, "13919000008", "123456");
        server().store.addCoupon(null, "GS2024SPRING", "兑换报名券", 10, 30);
        AppDriver.mineItem(main, 0);
        MyCouponsActivity coupons = follow(main, MyCouponsActivity.class);
        waitFor(coupons, () -> shows(coupons, "您当前暂无优惠券"), 5000);
        // Two spaces get the same toast as an empty field.
        type(coupons, R.id.et_code, "  ");
        click(coupons, R.id.iv_sure);
        assertEquals("请输入兑换码", lastToast());
        type(coupons, R.id.et_code, "NOSUCHCODE");
        click(coupons, R.id.iv_sure);
        waitFor(coupons, () -> "兑换码无效".equals(lastToast()), 5000);

        type(coupons, R.id.et_code, "GS2024SPRING");
        click(coupons, R.id.iv_sure);
        waitFor(coupons, () -> shows(coupons, "兑换报名券"), 5000);
        assertEquals("兑换成功", lastToast());
        assertEquals("兑换报名券", server().store.wallet(server().store.userByPhone("13919000008")).coupons.get(0).couponname);
        assertFalse(server().store.couponCodes.containsKey("GS2024SPRING"));
    }

    // --- helpers ---

    /** A new user, logged in, whose real name (submitted from the wallet's gate) staff passed. */
    private static MainActivity certified(String phone) throws IOException {
        // Signs up and passes the real-name check from the wallet's gate, returning the
        // MainActivity with that user logged in.
        MainActivity main = launch();
        signUpAndLogIn(main, phone, "123456");
        MyWalletActivity wallet = AppDriver.openWallet(main);
        click(wallet, R.id.tv_go_real);
        AppDriver.submitRealName(follow(wallet, MasterInRemindOneActivity.class));
        // The staff pass is made directly in the Store, and the assert requires it to succeed.
        assertTrue(server().store.reviewIdentity(phone, true, ""));
        return main;
    }

    /**
     * Income as the app makes it: the logged-in user (phone) hosts a live made with the live form,
     * priced by staff, and a new user tops up and pays for it on its page; the user is then logged
     * in again.
     */
    private static void sellLive(MainActivity main, String phone, int price) throws IOException {
        // For phone 13919000004 the title is 付费直播0004 and the buyer is 19190900004: 1, digits 2–5
        // (9190), 9, then digits 6 on (00004), always eleven digits and never the seller's.
        Store store = server().store;
        String title = "付费直播" + phone.substring(7);
        // The live is set to start one day (86400000 ms) from now.
        int id = AppDriver.createLive(main, true, title, System.currentTimeMillis() + 86400000L);
        // Staff approval and pricing happen in the Store, and both must succeed.
        assertTrue(store.reviewContent(id, true, "") && store.setLivePrice(id, price));
        AppDriver.logOut(main);
        String buyer = "1" + phone.substring(2, 6) + "9" + phone.substring(6);
        signUpAndLogIn(main, buyer, "123456");
        // The buyer tops up exactly the price, which is then spent on the live.
        AppDriver.topUp(main, price);
        // A fresh MainActivity loads Home with the buyer logged in, where the new live is listed.
        MainActivity home = launch();
        waitFor(home, () -> shows(home, title), 5000);
        tap(home, title);
        Intent open = shadowOf(home).getNextStartedActivity();
        // Intents without a component are skipped until one names a screen class, and that intent
        // builds the live's page.
        while (open.getComponent() == null) {
            open = shadowOf(home).getNextStartedActivity();
        }
        VideoPlayDetailesActivity page = Robolectric.buildActivity(VideoPlayDetailesActivity.class, open).setup().get();
        // The price shows with one decimal: 12 reads 确认支付12.0高手币查看吗？.
        waitFor(page, () -> shows(page, "确认支付" + price + ".0高手币查看吗？"), 5000);
        click(page, R.id.tv_submit);
        waitFor(page, () -> "支付成功".equals(lastToast()), 5000);
        store.takeDown(id);
        AppDriver.logOut(main);
        // Ends with the seller logged in again, as callers expect when they reopen the wallet.
        AppDriver.logIn(main, phone, "123456");
    }

    /** Taps the list row that shows the text. */
    private static void openRow(Activity activity, String text) {
        // Only rows currently attached to the RecyclerView are searched, so a row scrolled out of
        // view fails the assertion.
        RecyclerView list = activity.findViewById(R.id.wrv_list);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (find(list.getChildAt(i), text) != null) {
                AppDriver.press(list.getChildAt(i));
                idle(activity, 50);
                return;
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    /** Whether the screen the activity started last is of this class. */
    private static boolean started(Activity from, Class<?> screen) {
        // peekNextStartedActivity leaves the intent in Robolectric's queue, unlike
        // getNextStartedActivity.
        Intent next = shadowOf(from).peekNextStartedActivity();
        return next != null && next.getComponent() != null && next.getComponent().getClassName().equals(screen.getName());
    }

    /** 去绑定 on the empty card list: the bind form, filled in, the region picked, no photos yet. */
    private static BindBankActivity openBindForm(MyBankActivity cards, String number) {
        tap(cards, "去绑定");
        BindBankActivity form = follow(cards, BindBankActivity.class);
        type(form, R.id.et_name, "张三");
        type(form, R.id.et_bank_num, number);
        type(form, R.id.et_kaihuhang, "中国农业银行");
        type(form, R.id.et_kaihuzhihang, "滨江支行");
        type(form, R.id.et_phone, "13900000000");
        click(form, R.id.tv_address);
        // 确认 accepts the region picker as first shown.
        tap(form, "确认");
        return form;
    }

    /** 确定 on the bind form; its result goes back to the card list. */
    private static void confirmCard(MyBankActivity cards, BindBankActivity form) {
        click(form, R.id.tv_confirm);
        waitFor(form, form::isFinishing, 5000);
        // The form's result code and intent are given to the card list by hand, as Robolectric
        // does not deliver them.
        shadowOf(cards).receiveResult(form.getIntent(), shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
    }

    /**
     * Goes through every top-up and keeps the last one whose userId matches, so the result is the
     * user's latest order in list order, or null if there is none.
     */
    private static Store.TopUp lastOrder(Store.User user) {
        Store.TopUp last = null;
        for (Store.TopUp order : server().store.topUps) {
            last = order.userId == user.id ? order : last;
        }
        return last;
    }

    /** Whether the screen's field has been filled from the server. */
    private static boolean loaded(Object screen, String field) {
        // Reads a private field by reflection; a wrong field name fails the test instead of
        // returning false.
        try {
            java.lang.reflect.Field f = screen.getClass().getDeclaredField(field);
            f.setAccessible(true);
            return f.get(screen) != null;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
