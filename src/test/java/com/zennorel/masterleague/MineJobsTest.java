/*
 * Robolectric UI tests that drive the app's message, Mine, task-centre, content-status and
 * information screens through AppDriver against the Store held by the driver's server. Each test
 * logs in a fresh phone number, seeds the store directly, then clicks through views and waits with
 * waitFor until the screens reflect the store. It checks the intents the screens start and the
 * store changes their actions cause. The helpers at the bottom build content in a given status:
 * submitted, then passed or rejected by review, then taken down or reset to a draft. Each started
 * or opened call consumes the next intent in Robolectric's started-activity queue, so checks must
 * follow the order in which screens start activities.
 */
package com.zennorel.masterleague;

import static com.zennorel.masterleague.AppDriver.click;
import static com.zennorel.masterleague.AppDriver.follow;
import static com.zennorel.masterleague.AppDriver.idle;
import static com.zennorel.masterleague.AppDriver.lastToast;
import static com.zennorel.masterleague.AppDriver.launch;
import static com.zennorel.masterleague.AppDriver.loggedIn;
import static com.zennorel.masterleague.AppDriver.press;
import static com.zennorel.masterleague.AppDriver.row;
import static com.zennorel.masterleague.AppDriver.server;
import static com.zennorel.masterleague.AppDriver.shows;
import static com.zennorel.masterleague.AppDriver.tap;
import static com.zennorel.masterleague.AppDriver.text;
import static com.zennorel.masterleague.AppDriver.view;
import static com.zennorel.masterleague.AppDriver.visibleTexts;
import static com.zennorel.masterleague.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zennorel.masterleague.activity.AboutMasterActivity;
import com.zennorel.masterleague.activity.AlreadySendActivity;
import com.zennorel.masterleague.activity.AppExActivity;
import com.zennorel.masterleague.activity.AuditingActivity;
import com.zennorel.masterleague.activity.CommentsMessageActivity;
import com.zennorel.masterleague.activity.CreatVideoLiveActivity;
import com.zennorel.masterleague.activity.CreateDynamicActivity;
import com.zennorel.masterleague.activity.DraftBoxActivity;
import com.zennorel.masterleague.activity.EditMessageActivity;
import com.zennorel.masterleague.activity.EssayDetailesActivity;
import com.zennorel.masterleague.activity.ImageTextLiveDetailesActivity;
import com.zennorel.masterleague.activity.IntegraRulesActivity;
import com.zennorel.masterleague.activity.IntegralExActivity;
import com.zennorel.masterleague.activity.LikeMeMessageActivity;
import com.zennorel.masterleague.activity.LoginActivity;
import com.zennorel.masterleague.activity.MessageActivity;
import com.zennorel.masterleague.activity.MyIntegralActivity;
import com.zennorel.masterleague.activity.MyRealActivity;
import com.zennorel.masterleague.activity.NotThroughActivity;
import com.zennorel.masterleague.activity.PeopleInfoDetailes;
import com.zennorel.masterleague.activity.RemoveShelvesActivity;
import com.zennorel.masterleague.activity.SaveExActivity;
import com.zennorel.masterleague.activity.SearchHomePageActivity;
import com.zennorel.masterleague.activity.SendEssayActivity;
import com.zennorel.masterleague.activity.TopicMessageActivity;
import com.zennorel.masterleague.activity.VideoPlayDetailesActivity;
import com.zennorel.masterleague.apiserver.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.IOException;

/**
 * Messages, my dashboard, the task centre, my content by status, customer
 * service, about, the points pages. Content of mine is put in the store as the publishing screens
 * leave it (in review, or a draft) and moves by staff's review (Store.review, takeDown); others'
 * comments are put in the store as their apps would send them.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MineJobsTest {

    /**
     * One password for every account, both the logged-in user and the other users that other()
     * adds.
     */
    private static final String PASSWORD = "abc123";
    /**
     * The same store the app's requests are served from, so rows written here appear on the
     * screens and screen actions can be checked here.
     */
    private final Store store = server().store;

    /**
     * Adding 100 comments pushes the unread count past 99, so both badges must show the "99+" cap
     * rather than the number. Reading the comment list then clears the badge on the Messages tab.
     */
    @Test
    public void messagesShowTheLatestCommentAndUnreadCountUntilTheCommentsAreRead() {
        MainActivity main = AppDriver.launch();
        click(main, R.id.tab_message);
        // Logged out, the Messages tab starts the login screen instead of showing messages.
        assertEquals(LoginActivity.class.getName(), opened(main));
        AppDriver.signUpAndLogIn(main, "13920000001", PASSWORD);
        Store.User me = user("13920000001"), reader = other("13920000101", "读者甲");
        click(main, R.id.tab_message);
        idle(main, 300);
        click(main, R.id.ll_comments);
        // With no comments yet, the comments entry starts no screen, so the queue holds nothing
        // and started returns null.
        assertNull(started(main)); // no comments yet
        Store.Content essay = published(me, Store.ARTICLE, "我的文章");
        // All 100 comments are added under one lock on the store, so the app never sees a partial
        // batch; "评论100" is the newest and is the one the previews show.
        synchronized (store) {
            for (int i = 1; i <= 100; i++) {
                store.addComment(essay, reader, null, "评论" + i);
            }
        }
        click(main, R.id.tab_mine);
        waitFor(main, () -> "99+".equals(text(main, R.id.bv_message)), 5000);
        click(main, R.id.bv_message);
        MessageActivity messages = follow(main, MessageActivity.class);
        waitFor(messages, () -> shows(messages, "评论100") && "99+".equals(text(messages, R.id.bv_message_num)), 5000);
        click(messages, R.id.ll_comments);
        CommentsMessageActivity comments = follow(messages, CommentsMessageActivity.class);
        waitFor(comments, () -> shows(comments, "评论100"), 5000);
        // Opening the comment list records every one of the 100 comments as read, keyed by my user
        // id.
        assertEquals(100, store.messagesRead.get(me.id).size());

        click(main, R.id.tab_message);
        // After reading, the unread badge is hidden but the preview still shows the latest
        // comment.
        waitFor(main, () -> !main.findViewById(R.id.bv_message_num).isShown() && shows(main, "评论100"), 5000);
        click(main, R.id.ll_comments);
        // Now that comments exist, the same entry that started nothing earlier opens the comment
        // list.
        assertEquals(CommentsMessageActivity.class.getName(), opened(main));
    }

    @Test
    public void commentMessagesOpenTheItemAtTheCommentOrTheThreadWhereIReplyAndDeleteMine() {
        MainActivity main = loggedIn("13920000002", PASSWORD);
        Store.User me = user("13920000002"), reader = other("13920000102", "读者乙");
        Store.Content essay = published(me, Store.ARTICLE, "我的周评");
        Store.Comment top, mine, answer;
        // The third argument of addComment is the comment being replied to; null makes a top-level
        // comment.
        synchronized (store) {
            top = store.addComment(essay, reader, null, "写得好");
            mine = store.addComment(essay, me, top, "谢谢支持");
            answer = store.addComment(essay, reader, mine, "不客气");
        }
        click(main, R.id.tab_message);
        waitFor(main, () -> shows(main, "不客气"), 5000);
        click(main, R.id.ll_comments);
        CommentsMessageActivity comments = follow(main, CommentsMessageActivity.class);
        // My own comment is listed with the "我: " prefix, next to the title of the item it belongs
        // to.
        waitFor(comments, () -> shows(comments, "我: 谢谢支持") && shows(comments, "我的周评"), 5000);

        tap(comments, "我的周评");
        EssayDetailesActivity opened = follow(comments, EssayDetailesActivity.class);
        assertEquals(top.id, opened.getIntent().getIntExtra("foreignId", 0));
        waitFor(opened, () -> shows(opened, "写得好"), 5000); // scrolled to the comments
        press(row(comments, "我的周评").findViewById(R.id.title_civ_image));
        // The row's avatar opens the profile of the reader who commented, passed as the userid
        // extra.
        assertEquals(reader.id, follow(comments, PeopleInfoDetailes.class).getIntent().getIntExtra("userid", 0));

        tap(comments, "我: 谢谢支持");
        // Tapping my comment opens the thread on the same screen: the header counts two replies,
        // mine and the answer, under the top comment.
        waitFor(comments, () -> shows(comments, "全部回复  2") && shows(comments, "写得好") && shows(comments, "谢谢支持"), 5000);
        View myRow = row(comments, "谢谢支持");
        long now = SystemClock.uptimeMillis();
        // A touch-down at (5, 5) inside the row is dispatched before the long click.
        myRow.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        myRow.performLongClick();
        idle(comments, 100);
        // The delete action lives in a popup window, reached through the latest popup Robolectric
        // recorded.
        press(shadowOf(comments.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_delete));
        // Deleting only marks my comment as deleted. Its row stays in the thread with placeholder
        // text, and pressing it (155) just shows a toast.
        waitFor(comments, () -> mine.deleted && shows(comments, "评论已删除"), 5000);
        press(row(comments, "评论已删除"));
        assertEquals("评论已删除", lastToast());
        // The answer row is labelled with the replied-to nick, here my own; pressing it makes the
        // answer the target of the next reply.
        press(row(comments, "回复 " + me.usernick + ": 不客气"));
        ((TextView) view(comments, R.id.et_content)).setText("改天再聊");
        click(comments, R.id.tv_send);
        waitFor(comments, () -> "评论回复成功".equals(lastToast()), 5000);
        // The new reply is the last comment in the store, and its repliedId must be the answer's
        // id.
        Store.Comment reply = store.comments.get(store.comments.size() - 1);
        assertEquals("改天再聊", reply.text);
        assertEquals(answer.id, reply.repliedId);
    }

    /**
     * Nothing is seeded for this user, so the three rows counted on each screen come from the
     * screens themselves.
     */
    @Test
    public void likesAndTopicsShowTheRowsTheirScreensBuild() {
        MainActivity main = loggedIn("13920000003", PASSWORD);
        click(main, R.id.tab_message);
        click(main, R.id.ll_like);
        LikeMeMessageActivity likes = follow(main, LikeMeMessageActivity.class);
        assertEquals(3, rows(likes));
        click(main, R.id.ll_topic);
        TopicMessageActivity topics = follow(main, TopicMessageActivity.class);
        assertEquals(3, rows(topics));
    }

    /**
     * Seeds one item in each of the five content statuses plus one fan and one follow, so every
     * dashboard counter should read "1". The user then signs in daily for points and applies as a
     * master, which staff approve.
     */
    @Test
    public void dashboardShowsProfileRoleLevelFollowsPointsAndMyArticlesByStatus() throws IOException {
        MainActivity main = loggedIn("13920000004", PASSWORD);
        Store.User me = user("13920000004"), fan = other("13920000104", "粉丝丙");
        published(me, Store.ARTICLE, "通过的");
        takenDown(me, Store.ARTICLE, "下架的");
        review(submitted(me, Store.ARTICLE, "退回的"), false, "内容不符");
        submitted(me, Store.ARTICLE, "审核的");
        draft(me, Store.ARTICLE, "草稿的");
        synchronized (store) {
            fan.follows.add(me.id);
            me.follows.add(fan.id);
        }
        AppDriver.dailySignIn(main);
        AppDriver.applyAsMaster(main);
        // Staff approval happens outside the app, so a fresh launch (194) is used to load the
        // updated profile.
        assertTrue(store.reviewMaster("13920000004", true, ""));
        MainActivity again = launch();
        click(again, R.id.tab_mine);
        // 10 is the single daily sign-in's points, the same amount the task-centre test checks.
        waitFor(again, () -> shows(again, "已实名") && "10".equals(text(mine(again, R.id.tv_integral))), 5000);
        // Each id is looked up inside the Mine fragment, because other tabs reuse these ids in
        // their own rows.
        for (int id : new int[] {R.id.tv_send_num, R.id.tv_drafts_num, R.id.tv_nopass_num, R.id.tv_auditing_num,
                R.id.tv_remove_shelves_num, R.id.tv_fans_num, R.id.tv_focus_on}) {
            assertEquals("1", text(mine(again, id)));
        }
        assertEquals(me.usernick, text(mine(again, R.id.tv_name)));
        assertTrue(mine(again, R.id.iv_huangguan).isShown());
        assertTrue(MyApplication.getInstance().isMaster());
        // At 10 points the level is V1, drawn with the vip1_black mipmap.
        assertEquals(R.mipmap.vip1_black, shadowOf(mine(again, R.id.iv_level).getBackground()).getCreatedFromResId());
        assertEquals("V1", me.level);
    }

    /**
     * Signs in once from the task list and checks that the button disappears for the day. It then
     * follows each other task's button to its screen, and finishes the live-watching task by
     * opening a replayed live found through search.
     */
    @Test
    public void taskCentreSignsInOnceADayForPointsAndEachTaskLeadsToItsScreen() {
        MainActivity main = loggedIn("13920000005", PASSWORD);
        Store.User me = user("13920000005");
        click(main, R.id.tab_mine);
        click(main, R.id.ll_integral);
        MyIntegralActivity tasks = follow(main, MyIntegralActivity.class);
        // A new user has 0 points and needs 100 for V2. After the sign-in the gap is 90, since 100
        // - 10 = 90.
        waitFor(tasks, () -> "还差100积分到V2".equals(text(tasks, R.id.tv_to_level)) && visibleTexts(tasks).contains("每日签到"), 5000);
        tapTask(tasks, "每日签到", "签到");
        waitFor(tasks, () -> "还差90积分到V2".equals(text(tasks, R.id.tv_to_level)), 5000);
        assertEquals(10, me.integral);
        assertTrue(store.doneToday(me, 1));
        click(tasks, R.id.iv_close);
        // Once the sign-in is recorded and the dialog is closed with iv_close, the sign-in row no
        // longer shows its button.
        assertFalse(row(tasks, "每日签到").findViewById(R.id.tv_btn).isShown());

        // Each task button starts its screen, and opened consumes that intent before the next task
        // is tapped.
        tapTask(tasks, "完善个人信息", "去完善");
        assertEquals(EditMessageActivity.class.getName(), opened(tasks));
        tapTask(tasks, "认证为达人", "去认证");
        assertEquals(MyRealActivity.class.getName(), opened(tasks));
        tapTask(tasks, "发表文字回答", "去发表");
        assertEquals(SendEssayActivity.class.getName(), opened(tasks));
        tapTask(tasks, "发布话题", "去发布");
        assertEquals(CreateDynamicActivity.class.getName(), opened(tasks));
        tapTask(tasks, "观看直播时长", "去观看");
        // The live task does not start a screen. It finishes the task list and returns Main to its
        // home tab.
        assertTrue(tasks.isFinishing());
        waitFor(main, () -> main.findViewById(R.id.tab_home).isSelected(), 2000);
        // A live watched now, found with the search, names the task: it is done, with its points.
        click(main, R.id.tv_searchview);
        SearchHomePageActivity search = follow(main, SearchHomePageActivity.class);
        AppDriver.type(search, R.id.et_searchview, "非农夜");
        click(search, R.id.tv_search);
        waitFor(search, () -> shows(search, "非农夜直播回放"), 5000);
        tap(search, "非农夜直播回放");
        Intent watch = started(search);
        // Started intents that have no component are skipped until the explicit one for the player
        // appears.
        while (watch.getComponent() == null) {
            watch = started(search);
        }
        // Robolectric does not run started activities, so the player is built from the captured
        // intent to let it report the watch.
        VideoPlayDetailesActivity live = Robolectric.buildActivity(VideoPlayDetailesActivity.class, watch).setup().get();
        waitFor(live, () -> "今日浏览任务已完成".equals(lastToast()), 5000);
        assertTrue(store.doneToday(me, 2));
        // The viewing task adds another 10 points, taking the total from 10 to 20.
        assertEquals(20, me.integral);
    }

    /**
     * Fills each tab of My Published: a dynamic, an article, a video live and an image-text live,
     * plus an article still in review that must not appear. It then checks the intent and extras
     * each row opens.
     */
    @Test
    public void publishedListsMyDynamicsArticlesAndLivesAndOpensEach() throws IOException {
        MainActivity main = loggedIn("13920000006", PASSWORD);
        Store.User me = user("13920000006");
        // A video live made with the live form for tomorrow, passed by staff.
        Store.Content video = review(store.content(AppDriver.createLive(main, true, "我的视频直播",
                System.currentTimeMillis() + 86400000L)), true, "");
        Store.Content dynamic;
        synchronized (store) {
            // The dynamic is added directly to the store without going through review, and given
            // one picture.
            dynamic = store.add(Store.DYNAMIC, me.id, 0, "我的动态", "今天的复盘");
            dynamic.pictures.add("/page/cover.png");
        }
        Store.Content essay = published(me, Store.ARTICLE, "已发文章");
        Store.Content imageText = published(me, Store.LIVE, "我的图文直播");
        // liveType 1 is set so that this live is listed under the image-text tab rather than the
        // video tab.
        imageText.liveType = 1;
        submitted(me, Store.ARTICLE, "待审文章");
        click(main, R.id.tab_mine);
        click(main, R.id.ll_send);
        AlreadySendActivity published = follow(main, AlreadySendActivity.class);
        waitFor(published, () -> shows(published, "我的动态"), 5000);
        // A long press opens the row's menu, and its edit entry opens the dynamic form with the
        // dynamic's id.
        row(published, "我的动态").performLongClick();
        idle(published, 100);
        click(published, R.id.tv_edit);
        assertEquals(dynamic.id, follow(published, CreateDynamicActivity.class).getIntent().getIntExtra("dynamicID", 0));

        // Tabs are switched by tapping their label text.
        tap(published, "文章");
        waitFor(published, () -> shows(published, "已发文章"), 5000);
        assertFalse(shows(published, "待审文章"));
        tap(published, "已发文章");
        assertEquals(essay.id, started(published).getIntExtra("aid", 0));
        tap(published, "视频直播");
        waitFor(published, () -> shows(published, "我的视频直播"), 5000);
        // The video row shows its planned start time exactly as the store keeps it.
        assertTrue(shows(published, "开播时间:" + store.lives.get(video.id).planStartTime));
        tap(published, "我的视频直播");
        assertEquals(video.id, follow(published, VideoPlayDetailesActivity.class).getIntent().getIntExtra("LiveID", 0));
        tap(published, "图文直播");
        waitFor(published, () -> shows(published, "我的图文直播"), 5000);
        tap(published, "我的图文直播");
        Intent live = started(published);
        // Image-text lives open a different detail screen from video lives, and both are passed
        // the id as LiveID.
        assertEquals(ImageTextLiveDetailesActivity.class.getName(), live.getComponent().getClassName());
        assertEquals(imageText.id, live.getIntExtra("LiveID", 0));
    }

    /**
     * Lists content waiting for staff review. Articles open read-only, lives open nothing, and an
     * item leaves the list once it passes.
     */
    @Test
    public void underReviewListsWhatAwaitsStaffUntilTheyPassIt() {
        MainActivity main = loggedIn("13920000007", PASSWORD);
        Store.User me = user("13920000007");
        Store.Content essay = submitted(me, Store.ARTICLE, "待审的文章");
        submitted(me, Store.ARTICLE, "另一篇待审");
        submitted(me, Store.LIVE, "待审的直播");
        click(main, R.id.tab_mine);
        click(main, R.id.ll_auditing);
        AuditingActivity auditing = follow(main, AuditingActivity.class);
        waitFor(auditing, () -> shows(auditing, "待审的文章"), 5000);
        // submitted() stores the body as "<p>…的正文</p>" followed by an image, so seeing the plain
        // sentence shows the tags were stripped.
        assertTrue(shows(auditing, "待审的文章的正文")); // the rows show the text without its tags
        tap(auditing, "待审的文章");
        Intent read = started(auditing);
        assertEquals(essay.id, read.getIntExtra("aid", 0));
        // NotEdit marks the article screen as read-only for content in review.
        assertTrue(read.getBooleanExtra("NotEdit", false));
        tap(auditing, "直播");
        waitFor(auditing, () -> shows(auditing, "待审的直播"), 5000);
        tap(auditing, "待审的直播");
        assertNull(started(auditing));

        review(essay, true, "");
        // The list is reopened from Main, because the open screen does not refresh after the
        // review.
        click(main, R.id.ll_auditing);
        AuditingActivity again = follow(main, AuditingActivity.class);
        waitFor(again, () -> shows(again, "另一篇待审"), 5000);
        assertFalse(shows(again, "待审的文章"));
    }

    /**
     * Cancelling the confirmation keeps a draft both on screen and in the store. Confirming
     * removes it from both, for the article tab and the live tab alike.
     */
    @Test
    public void draftsAreDeletedOnlyAfterConfirming() {
        MainActivity main = loggedIn("13920000008", PASSWORD);
        Store.User me = user("13920000008");
        Store.Content essay = draft(me, Store.ARTICLE, "文章草稿"), live = draft(me, Store.LIVE, "直播草稿");
        click(main, R.id.tab_mine);
        click(main, R.id.ll_drafts);
        DraftBoxActivity drafts = follow(main, DraftBoxActivity.class);
        waitFor(drafts, () -> shows(drafts, "文章草稿"), 5000);
        assertTrue(shows(drafts, "文章草稿的正文"));
        tap(drafts, "文章草稿");
        // Tapping a draft row itself starts nothing; only its delete icon acts.
        assertNull(started(drafts));
        press(row(drafts, "文章草稿").findViewById(R.id.iv_delete));
        click(drafts, R.id.tv_cancle);
        idle(drafts, 300);
        assertTrue(shows(drafts, "文章草稿"));
        assertNotNull(store.content(essay.id));
        press(row(drafts, "文章草稿").findViewById(R.id.iv_delete));
        click(drafts, R.id.tv_delete);
        // Deletion is only checked once the row is gone and the success toast has been shown.
        waitFor(drafts, () -> !shows(drafts, "文章草稿") && "删除成功".equals(lastToast()), 5000);
        assertNull(store.content(essay.id));

        tap(drafts, "直播");
        waitFor(drafts, () -> shows(drafts, "直播草稿"), 5000);
        press(row(drafts, "直播草稿").findViewById(R.id.iv_delete));
        click(drafts, R.id.tv_delete);
        waitFor(drafts, () -> !shows(drafts, "直播草稿"), 5000);
        assertNull(store.content(live.id));
    }

    /**
     * Rejected rows show staff's reason. Editing an article reopens the essay form in edit mode,
     * editing a live reopens the video-live form, and deleting removes the content from the store.
     */
    @Test
    public void rejectedContentShowsTheReasonAndIsEditedOrDeleted() {
        MainActivity main = loggedIn("13920000009", PASSWORD);
        Store.User me = user("13920000009");
        Store.Content essay = review(submitted(me, Store.ARTICLE, "被退回的文章"), false, "标题不符合规范");
        Store.Content live = review(submitted(me, Store.LIVE, "被退回的直播"), false, "封面不清晰");
        click(main, R.id.tab_mine);
        click(main, R.id.ll_nopass);
        NotThroughActivity rejected = follow(main, NotThroughActivity.class);
        waitFor(rejected, () -> shows(rejected, "被退回的文章") && shows(rejected, "标题不符合规范"), 5000);
        assertTrue(shows(rejected, "被退回的文章的正文"));
        press(row(rejected, "被退回的文章").findViewById(R.id.iv_edit));
        Intent edit = started(rejected);
        assertEquals(SendEssayActivity.class.getName(), edit.getComponent().getClassName());
        // FROM "EDIT" and EssayID tell the essay form to load the rejected article rather than
        // start a new one.
        assertEquals("EDIT", edit.getStringExtra("FROM"));
        assertEquals(essay.id, edit.getIntExtra("EssayID", 0));
        press(row(rejected, "被退回的文章").findViewById(R.id.iv_delete));
        click(rejected, R.id.tv_delete);
        waitFor(rejected, () -> !shows(rejected, "被退回的文章"), 5000);
        assertNull(store.content(essay.id));

        tap(rejected, "直播");
        waitFor(rejected, () -> shows(rejected, "被退回的直播") && shows(rejected, "封面不清晰"), 5000);
        press(row(rejected, "被退回的直播").findViewById(R.id.iv_edit));
        Intent editLive = started(rejected);
        assertEquals(CreatVideoLiveActivity.class.getName(), editLive.getComponent().getClassName());
        // ISVIDEO is true for the rejected live, which submitted() created without setting
        // liveType.
        assertTrue(editLive.getBooleanExtra("ISVIDEO", false));
        assertEquals(live.id, editLive.getIntExtra("LiveID", 0));
    }

    /**
     * Items staff took down can be deleted from the list. A live's edit icon starts a screen
     * carrying its LiveID.
     */
    @Test
    public void offShelfListsWhatStaffTookDownAndDeletesIt() {
        MainActivity main = loggedIn("13920000010", PASSWORD);
        Store.User me = user("13920000010");
        Store.Content essay = takenDown(me, Store.ARTICLE, "下架的文章"), live = takenDown(me, Store.LIVE, "下架的直播");
        click(main, R.id.tab_mine);
        click(main, R.id.ll_remove_shelves);
        RemoveShelvesActivity off = follow(main, RemoveShelvesActivity.class);
        waitFor(off, () -> shows(off, "下架的文章"), 5000);
        assertTrue(shows(off, "下架的文章的正文"));
        press(row(off, "下架的文章").findViewById(R.id.iv_delete));
        click(off, R.id.tv_delete);
        waitFor(off, () -> !shows(off, "下架的文章"), 5000);
        assertNull(store.content(essay.id));
        tap(off, "直播");
        waitFor(off, () -> shows(off, "下架的直播"), 5000);
        press(row(off, "下架的直播").findViewById(R.id.iv_edit));
        assertEquals(live.id, started(off).getIntExtra("LiveID", 0));
    }

    /**
     * Long-pressing the customer-service image saves it as exactly one new file in DCIM/Camera.
     */
    @Test
    public void customerServiceShowsTheContactImageThatALongPressSaves() {
        MainActivity main = loggedIn("13920000011", PASSWORD);
        click(main, R.id.tab_mine);
        grid(main, "企业客服");
        waitFor(main, () -> ((android.widget.ImageView) view(main, R.id.iv_img)).getDrawable() != null, 5000);
        File camera = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera");
        // The folder may not exist before the first save, in which case the count starts at 0.
        int before = camera.exists() ? camera.list().length : 0;
        view(main, R.id.rl_layout).performLongClick();
        assertEquals("已保存", lastToast());
        assertEquals(before + 1, camera.list().length);
    }

    /**
     * checkActivities(true) makes Robolectric's startActivity fail when no installed activity
     * resolves an intent, so the rating button's market intent fails and the screen reports the
     * missing market in a toast.
     */
    @Test
    public void aboutShowsTheVersionAndRatingWithoutAMarketSaysSo() {
        MainActivity main = loggedIn("13920000012", PASSWORD);
        click(main, R.id.tab_mine);
        grid(main, "关于高手");
        AboutMasterActivity about = follow(main, AboutMasterActivity.class);
        assertEquals("V 1.0", text(about, R.id.tv_vcode)); // the manifest's versionName
        shadowOf(about.getApplication()).checkActivities(true);
        click(about, R.id.tv_ping_fen);
        assertEquals("您的手机没有安装Android应用市场", lastToast());
        click(about, R.id.tv_guan_wang);
        AppExActivity intro = follow(about, AppExActivity.class);
        assertTrue(shows(intro, "产品介绍") && shows(intro, "报名参加选拔赛、直通车和高手大赛"));
    }

    /**
     * Checks that the points explanation, the rules page and the save notice each show their fixed
     * text.
     */
    @Test
    public void pointsPagesExplainPointsRulesAndSaving() {
        MainActivity main = loggedIn("13920000013", PASSWORD);
        click(main, R.id.tab_mine);
        grid(main, "积分说明");
        IntegralExActivity explanation = follow(main, IntegralExActivity.class);
        assertTrue(shows(explanation, "积分币说明") && shows(explanation, "每日签到 +10积分") && shows(explanation, "V7 5000积分起"));
        // The rules and save screens are built directly rather than reached through clicks; the
        // save screen gets FROM "ESSAY", as an essay would pass it.
        Activity rules = Robolectric.buildActivity(IntegraRulesActivity.class).setup().get();
        assertTrue(shows(rules, "积分规则") && shows(rules, "4.完成每日积分任务。"));
        Intent saving = new Intent(main, SaveExActivity.class).putExtra("FROM", "ESSAY");
        Activity save = Robolectric.buildActivity(SaveExActivity.class, saving).setup().get();
        assertTrue(shows(save, "备注：保存的文章将直接存到个人中心-我的发布-草稿内"));
    }

    private Store.User user(String phone) {
        return store.userByPhone(phone);
    }

    /** Another user of the app (a reader, a fan). */
    private Store.User other(String phone, String nick) {
        synchronized (store) {
            return store.addUser(phone, PASSWORD, nick);
        }
    }

    /** Content of mine as publishing leaves it: in review. */
    private Store.Content submitted(Store.User author, int type, String title) {
        synchronized (store) {
            Store.Content content = store.add(type, author.id, 0, title, "<p>" + title + "的正文</p><img src=\"/page/cover.png\"/>");
            store.setStatus(content, type == Store.ARTICLE ? 2 : 0);
            content.coverUrl = "/page/cover.png";
            return content;
        }
    }

    /** Staff pass the content in review, or reject it for the reason. */
    private Store.Content review(Store.Content content, boolean passed, String reason) {
        synchronized (store) {
            assertTrue(store.reviewContent(content.id, passed, reason));
            return content;
        }
    }

    /**
     * Content staff passed: submitted, then passed with an empty reason.
     */
    private Store.Content published(Store.User author, int type, String title) {
        return review(submitted(author, type, title), true, "");
    }

    /** Content staff passed and then took down. */
    private Store.Content takenDown(Store.User author, int type, String title) {
        // Takedown is only applied after a pass, so the item first goes through published().
        Store.Content content = published(author, type, title);
        synchronized (store) {
            assertTrue(store.takeDown(content.id));
        }
        return content;
    }

    /** Content of mine saved as a draft. */
    private Store.Content draft(Store.User author, int type, String title) {
        // The draft is built through submitted(), so it keeps the body and cover, and is then set
        // to status 0 for articles or 4 for other types.
        Store.Content content = submitted(author, type, title);
        store.setStatus(content, content.type == Store.ARTICLE ? 0 : 4);
        return content;
    }

    /**
     * Takes the next intent from the activity's started queue, or returns null when nothing more
     * was started.
     */
    private static Intent started(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The class of the screen the activity started last. */
    private static String opened(Activity activity) {
        return started(activity).getComponent().getClassName();
    }

    /** The view in Mine (HomeMineFragment), whose ids other tabs' rows reuse. */
    private static View mine(MainActivity main, int id) {
        for (androidx.fragment.app.Fragment tab : main.getSupportFragmentManager().getFragments()) {
            if (tab instanceof com.zennorel.masterleague.fragment.HomeMineFragment) {
                return tab.getView().findViewById(id);
            }
        }
        return null;
    }

    private static int rows(Activity activity) {
        RecyclerView list = activity.findViewById(R.id.wrv_list);
        int rows = 0;
        // Only laid-out children are counted, and only those with a tv_time view, so the count
        // covers the rows currently built.
        for (int i = 0; i < list.getChildCount(); i++) {
            rows += list.getChildAt(i).findViewById(R.id.tv_time) != null ? 1 : 0;
        }
        return rows;
    }

    /** Clicks the item of Mine's grid that has the title. */
    private static void grid(MainActivity main, String title) {
        GridView grid = main.findViewById(R.id.gridview);
        View item = row(main, title);
        // The child index is used as the position, which equals the adapter position while the
        // grid is not scrolled.
        grid.performItemClick(item, grid.indexOfChild(item), 0);
        idle(main, 200);
    }

    /** Scrolls the task list to the task and clicks its button, which shows the label. */
    private void tapTask(Activity activity, String title, String button) {
        RecyclerView list = activity.findViewById(R.id.wrv_list);
        // The task's index in store.tasks is used as its list position, so the list is expected in
        // the store's order. If a title occurs more than once, its last match wins.
        for (int i = 0; i < store.tasks.size(); i++) {
            if (store.tasks.get(i).title.equals(title)) {
                list.scrollToPosition(i);
            }
        }
        idle(activity, 200);
        TextView label = row(activity, title).findViewById(R.id.tv_btn);
        // The button's label is checked before it is pressed, so a task in an unexpected state
        // fails here rather than after the click.
        assertEquals(button, label.getText().toString());
        press(label);
        idle(activity, 200);
    }
}
