/*
 * Robolectric tests of the essay detail page: reading, paging threads, liking, commenting,
 * unlocking with points and tipping, plus its gates and input checks. Each test puts a fresh essay
 * into the shared Store with essay(), signs up a new phone and opens the page. The page is opened
 * either by tapping the essay in Home's feed or by building the activity from an intent, as other
 * screens do. Assertions cover both visible text and Store counters, so the UI and the server must
 * agree. A new user has 0 points, and dailySignIn is how tests get points before they pay or tip.
 */
package com.zennorel.masterleague;

import static com.zennorel.masterleague.AppDriver.click;
import static com.zennorel.masterleague.AppDriver.follow;
import static com.zennorel.masterleague.AppDriver.idle;
import static com.zennorel.masterleague.AppDriver.lastToast;
import static com.zennorel.masterleague.AppDriver.loggedIn;
import static com.zennorel.masterleague.AppDriver.shows;
import static com.zennorel.masterleague.AppDriver.tap;
import static com.zennorel.masterleague.AppDriver.text;
import static com.zennorel.masterleague.AppDriver.touch;
import static com.zennorel.masterleague.AppDriver.type;
import static com.zennorel.masterleague.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zennorel.masterleague.activity.EssayDetailesActivity;
import com.zennorel.masterleague.activity.IntegralExActivity;
import com.zennorel.masterleague.activity.LoginActivity;
import com.zennorel.masterleague.activity.LookBigImageViewActivity;
import com.zennorel.masterleague.activity.SendEssayActivity;
import com.zennorel.masterleague.activity.SendEssaySelectTagActivity;
import com.zennorel.masterleague.activity.TypeTagActivity;
import com.zennorel.masterleague.apiserver.Store;

import cn.quararex.html.RichEditor;

import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Reading, liking, commenting on, unlocking and tipping essays, opened from
 * Home's feed. Points (积分币) come from the daily sign-in in the task centre.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class EssayJobsTest {

    /**
     * The cover's relative src lets the viewer test check the image URL. The 正文 paragraph lets
     * tests tell an unlocked body from a locked one by searching the WebView's data.
     */
    private static final String BODY = "<p>导读：美元的三条线索。</p><img src=\"/page/cover.png\"/><p>正文：非农与利率。</p>";
    private final Store store = AppDriver.server().store;
    /**
     * The seeded master account writes every essay made here and receives unlock income.
     */
    private final Store.User master = store.userByPhone("13800000000");

    @Test
    public void readEssayShowsBodyCountsAuthorCommentsAndThread() {
        Store.Content essay = essay("J22 读文章：美元三线索", 0);
        // One root comment with three replies. The page counts all four, and the root row offers
        // to expand the 3 replies.
        Store.Comment root = store.addComment(essay, master, null, "欢迎讨论");
        for (String reply : new String[] {"第一条回复", "第二条回复", "第三条回复"}) {
            store.addComment(essay, master, root, reply);
        }
        EssayDetailesActivity page = open(signUp("13914000001"), essay.title);

        waitFor(page, () -> shows(page, "欢迎讨论") && shows(page, "高手小王"), 5000);
        assertTrue(shows(page, "外汇") && shows(page, "展开3条回复"));
        assertEquals("4", text(page, R.id.tv_all_comments));
        assertEquals("0", text(page, R.id.tv_like_num));
        assertTrue(body(page).contains("正文：非农与利率"));
        // Opening the page once counts exactly one browse on the essay.
        assertEquals(1, essay.browseCount);

        RecyclerView comments = page.findViewById(R.id.wrv_list);
        // This is the nested reply list inside the first comment row. A touch down and up on it
        // opens the thread dialog listing all 3 replies.
        View replies = comments.getChildAt(0).findViewById(R.id.wrv_list);
        touch(replies, MotionEvent.ACTION_DOWN);
        touch(replies, MotionEvent.ACTION_UP);
        waitFor(page, () -> shows(page, "全部回复  3") && shows(page, "第三条回复"), 5000);
        click(page, R.id.iv_close);

        click(page, R.id.iv_cover);
        LookBigImageViewActivity viewer = follow(page, LookBigImageViewActivity.class);
        // Only the suffix is checked, because the viewer gets a full URL ending in the cover path.
        assertTrue(viewer.getIntent().getStringArrayListExtra("dataList").get(0).endsWith("/page/cover.png"));
    }

    @Test
    public void offShelfEssayShowsItsPageAndUnderReviewEssayOffersNoActions() throws IOException {
        Store.Content gone = essay("J22 已下架的文章", 0);
        MainActivity main = signUp("13914000002");
        // The essay is taken down after sign-up and before opening, so the page gets the off-shelf
        // response, shows a toast and keeps a 返回 button.
        store.takeDown(gone.id);
        EssayDetailesActivity page = byIntent(main, gone.id, false);
        waitFor(page, () -> "文章已下架".equals(lastToast()) && shows(page, "返回"), 5000);

        Store.Content review = submitEssay(main, "J22 审核中的文章");
        // A freshly submitted essay has status 2 in the Store.
        assertEquals(2, review.status);
        EssayDetailesActivity reviewPage = byIntent(main, review.id, true);
        waitFor(reviewPage, () -> shows(reviewPage, "J22 审核中的文章"), 5000);
        // With NotEdit true, all four action controls (like, comment, tip, follow) are disabled.
        for (int id : new int[] {R.id.tv_like_num, R.id.tv_write_comment, R.id.ll_exceptional, R.id.con_focus_on}) {
            assertFalse(reviewPage.findViewById(id).isEnabled());
        }
    }

    @Test
    public void likeEssayOnce() {
        Store.Content essay = essay("J23 点赞的文章", 0);
        EssayDetailesActivity page = open(signUp("13914000003"), essay.title);

        click(page, R.id.tv_like_num);
        waitFor(page, () -> "1".equals(text(page, R.id.tv_like_num)), 5000);
        assertEquals("感谢您的认可", lastToast());
        assertTrue(essay.likedBy.contains(store.userByPhone("13914000003").id));

        // A second tap shows a different toast and leaves the count at 1, so a user can like an
        // essay only once.
        click(page, R.id.tv_like_num);
        assertEquals("人善心美~", lastToast());
        assertEquals(1, essay.thumbsUpCounts);
    }

    @Test
    public void commentOnEssay() {
        Store.Content essay = essay("J24 评论的文章", 0);
        EssayDetailesActivity page = open(signUp("13914000004"), essay.title);

        click(page, R.id.tv_write_comment);
        type(page, R.id.et_content, "分析得很到位");
        click(page, R.id.tv_send);
        waitFor(page, () -> "评论成功".equals(lastToast()), 5000);
        assertTrue(shows(page, "分析得很到位"));
        assertEquals("1", text(page, R.id.tv_all_comments));
        // A new comment is appended at the end of store.comments, so the last entry is the one
        // just sent.
        Store.Comment saved = store.comments.get(store.comments.size() - 1);
        assertEquals(essay.id, saved.contentId);
        assertEquals("分析得很到位", saved.text);
        assertEquals(1, essay.commentCounts);
    }

    @Test
    public void unlockPaidEssayWithPoints() {
        Store.Content essay = essay("J25 付费文章", 5);
        MainActivity main = signUp("13914000005");
        EssayDetailesActivity page = open(main, essay.title);
        // A locked essay offers 付费查看 instead of 打赏, and its HTML leaves out the body.
        assertTrue(shows(page, "付费查看") && !shows(page, "打赏"));
        assertFalse(body(page).contains("正文"));

        click(page, R.id.tv_pay_look);
        // The new user's 0 points are below the price of 5, so paying fails with 积分币不足.
        waitFor(page, () -> shows(page, "剩余积分币: 0") && shows(page, "需要支付5积分"), 5000);
        click(page, R.id.tv_pay);
        waitFor(page, () -> "积分币不足".equals(lastToast()), 5000);
        click(page, R.id.tv_top_up);
        assertEquals("敬请期待...", lastToast());
        click(page, R.id.iv_wenhao);
        follow(page, IntegralExActivity.class);

        // The sign-in adds 10 points. Paying 5 then leaves 10 - 5 = 5, and the author's total goes
        // up by the same 5.
        AppDriver.dailySignIn(main);
        int authorPoints = master.integral;
        click(page, R.id.tv_pay);
        waitFor(page, () -> shows(page, "打赏") && !shows(page, "付费查看"), 5000);
        assertTrue(body(page).contains("正文：非农与利率"));
        assertEquals(5, store.userByPhone("13914000005").integral);
        assertEquals(authorPoints + 5, master.integral);
    }

    @Test
    public void tipEssayAuthorPresetAmount() {
        Store.Content essay = essay("J26 打赏的文章", 0);
        MainActivity main = signUp("13914000006");
        AppDriver.dailySignIn(main);
        click(main, R.id.tab_home);
        EssayDetailesActivity page = open(main, essay.title);

        click(page, R.id.ll_exceptional);
        // After the sign-in the balance is 10. Choosing the 3-point preset leaves 10 - 3 = 7, and
        // the tip button is disabled once the tip is paid.
        waitFor(page, () -> shows(page, "剩余积分币: 10") && shows(page, "3积分币"), 5000);
        tap(page, "3积分币");
        assertEquals("打赏3积分币", text(page, R.id.tv_pay));
        click(page, R.id.tv_pay);
        waitFor(page, () -> "打赏成功".equals(lastToast()) && shows(page, "已打赏"), 5000);
        assertFalse(page.findViewById(R.id.ll_exceptional).isEnabled());
        assertEquals(7, store.userByPhone("13914000006").integral);
        assertTrue(essay.tippedBy.contains(store.userByPhone("13914000006").id));
    }

    @Test
    public void gatesAndInputChecks() {
        Store.Content essay = essay("J22-J26 检查的文章", 0);
        MainActivity main = AppDriver.launch();
        EssayDetailesActivity page = open(main, essay.title);
        // While logged out, each of these controls opens LoginActivity; follow consumes each
        // started intent so that the next check sees a fresh one.
        for (int id : new int[] {R.id.tv_like_num, R.id.tv_write_comment, R.id.ll_exceptional}) {
            click(page, id);
            follow(page, LoginActivity.class);
        }
        assertEquals(0, essay.thumbsUpCounts);

        AppDriver.signUpAndLogIn(main, "13914000007", "abc123");
        // The page is opened again after login, because the first one was loaded while logged out.
        EssayDetailesActivity mine = byIntent(main, essay.id, false);
        waitFor(mine, () -> shows(mine, "打赏"), 5000);
        click(mine, R.id.tv_write_comment);
        // A string of 501 NUL characters, each replaced by 长, which is one more than the limit the
        // toast refers to. The comment is refused and the count stays 0.
        type(mine, R.id.et_content, new String(new char[501]).replace('\0', '长'));
        click(mine, R.id.tv_send);
        assertEquals("已超出最大字数限制", lastToast());
        assertEquals(0, essay.commentCounts);

        AppDriver.dailySignIn(main);
        click(mine, R.id.ll_exceptional);
        waitFor(mine, () -> shows(mine, "其他金额"), 5000);
        tap(mine, "其他金额");
        // With a custom amount, 0 is refused as not above zero and 20 is refused as more than the
        // 10 points held. The balance stays at 10 and no tip is recorded.
        for (String[] amount : new String[][] {{"0", "打赏金额需大于0"}, {"20", "积分币不足"}}) {
            type(mine, R.id.et_pay_num, amount[0]);
            click(mine, R.id.tv_pay);
            waitFor(mine, () -> amount[1].equals(lastToast()), 5000);
        }
        assertEquals(10, store.userByPhone("13914000007").integral);
        assertTrue(essay.tippedBy.isEmpty());
    }

    /** A published essay by the seeded master with a cover, priced in points (0 free); the newest in the feed. */
    private Store.Content essay(String title, int lockpay) {
        // Essays are tagged 外汇, which the reading test expects on the page. Being added last, the
        // essay is the newest content.
        Store.Content essay = store.add(Store.ARTICLE, master.id, store.tagId("外汇"), title, BODY);
        essay.coverUrl = "/page/cover.png";
        essay.lockpay = lockpay;
        return essay;
    }

    /** The user writes an essay with the publish menu's 文章 and publishes it: it is in review. */
    private Store.Content submitEssay(MainActivity main, String title) throws IOException {
        // Picking a cover from the album needs storage access, so permissions are granted first.
        AppDriver.allowStorageAndCamera();
        AppDriver.menu(main, R.id.tv_essay);
        SendEssayActivity write = follow(main, SendEssayActivity.class);
        ((RichEditor) write.findViewById(R.id.re_editor)).setHtml(BODY);
        type(write, R.id.et_title, title);
        click(write, R.id.tv_next);
        // The next screen starts asynchronously after tv_next, so the test waits for it before
        // following.
        waitFor(write, () -> shadowOf(write).peekNextStartedActivity() != null, 5000);
        SendEssaySelectTagActivity details = follow(write, SendEssaySelectTagActivity.class);
        click(details, R.id.tv_update_cover);
        click(details, R.id.tv_xiangce);
        AppDriver.pick(details, AppDriver.photo(details, 50, 30, Color.BLUE));
        // Once a cover is set, the cover button reads 修改封面.
        waitFor(details, () -> shows(details, "修改封面"), 5000);
        click(details, R.id.tv_type_tag);
        TypeTagActivity tags = follow(details, TypeTagActivity.class);
        waitFor(tags, () -> shows(tags, "期货"), 5000);
        tap(tags, "期货");
        click(tags, R.id.view_title_txtRight);
        // Returns from the tag screen to the details screen before publishing.
        AppDriver.back(details, tags);
        click(details, R.id.view_title_txtRight);
        // 查看 appears after publishing. By then the submitted essay is the last entry in
        // store.contents.
        waitFor(details, () -> shows(details, "查看"), 5000);
        return store.contents.get(store.contents.size() - 1);
    }

    private MainActivity signUp(String phone) {
        MainActivity main = loggedIn(phone, "abc123");
        click(main, R.id.tab_home);
        return main;
    }

    /** Taps the essay in Home's feed and waits for its page. */
    private EssayDetailesActivity open(MainActivity main, String title) {
        // A longer wait than elsewhere, since the new essay must reach the top of Home's feed
        // first.
        waitFor(main, () -> shows(main, title), 10000);
        tap(main, title);
        EssayDetailesActivity page = follow(main, EssayDetailesActivity.class);
        waitFor(page, () -> shows(page, title), 5000);
        // Lets the page finish loading its comments and body before the test acts.
        idle(page, 300);
        return page;
    }

    /** Opens the essay as the lists of other groups' screens do (browsing history; under review with NotEdit). */
    private EssayDetailesActivity byIntent(Activity from, int aid, boolean notEdit) {
        Intent intent = new Intent(from, EssayDetailesActivity.class).putExtra("aid", aid).putExtra("NotEdit", notEdit);
        // The activity is built directly instead of being started from `from`, so callers use the
        // returned page without follow.
        return Robolectric.buildActivity(EssayDetailesActivity.class, intent).setup().get();
    }

    /** The HTML the essay's WebView was given last. */
    private static String body(Activity page) {
        // Reads what was last passed to loadDataWithBaseURL, so locked and unlocked bodies can be
        // told apart by their text.
        return shadowOf((android.webkit.WebView) page.findViewById(R.id.webview)).getLastLoadDataWithBaseURL().data;
    }
}
