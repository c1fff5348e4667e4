/*
 * Robolectric tests of Home's tagged feed, the dynamic (动态) tab's recommended and followed feeds,
 * and a dynamic's detail screens with likes, comments, replies and deletes. Each test signs up a
 * new phone, adds authors, dynamics and comments straight into the shared Store, opens screens
 * through the UI and checks both screens and Store records. The firstId taken when the instance is
 * created marks where this test's content starts, and dropContent removes the contents added after
 * it. Helpers build image dynamics, open them from the 动态 tab and follow their authors.
 */
package com.zennorel.masterleague;

import static com.zennorel.masterleague.AppDriver.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dueeeke.videoplayer.player.VideoView;
import com.zennorel.masterleague.activity.AlreadySendActivity;
import com.zennorel.masterleague.activity.CourseDetailesActivity;
import com.zennorel.masterleague.activity.DynamicImageDetailesActivity;
import com.zennorel.masterleague.activity.DynamicVideoDetailesActivity;
import com.zennorel.masterleague.activity.EssayDetailesActivity;
import com.zennorel.masterleague.activity.LoginActivity;
import com.zennorel.masterleague.activity.VideoPlayDetailesActivity;
import com.zennorel.masterleague.apiserver.Store;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The home feed by tag, the dynamic feeds, a dynamic's detail, likes, comments, replies, deletes. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class FeedJobsTest {

    private final Store store = server().store;
    /** Content made by a test is dropped after it, so the shared feeds keep their starting data. */
    private final int firstId = store.newId();

    @After
    public void dropContent() {
        // Only contents are removed; users and comments added by a test stay in the Store. This
        // relies on content ids coming after firstId, which was taken when the test instance was
        // created.
        store.contents.removeIf(content -> content.id > firstId);
    }

    @Test
    public void homeFeedByTagAndGatesWhenLoggedOut() {
        // A master's article of text only: no picture in its text, no cover.
        store.add(Store.ARTICLE, store.userByPhone("13800000000").id, store.tagId("期货"), "止损的纪律", "<p>先想好亏多少就离场。</p>");
        MainActivity main = launch();
        // The default tag shows the seeded futures article together with the text-only one added
        // above.
        waitFor(main, () -> shows(main, "期货入门：保证金"), 5000);
        assertTrue(shows(main, "止损的纪律"));
        tap(main, "股票");
        waitFor(main, () -> shows(main, "今日复盘"), 5000);
        assertFalse(shows(main, "期货入门：保证金"));
        // While logged out, the 关注 tab shows neither the stock feed nor the message for a user who
        // follows nobody.
        tap(main, "关注");
        idle(main, 300);
        assertFalse(shows(main, "今日复盘") || shows(main, "您还没有关注任何人"));

        tap(main, "股票");
        tap(main, "今日复盘");
        DynamicImageDetailesActivity detail = follow(main, DynamicImageDetailesActivity.class);
        waitFor(detail, () -> shows(detail, "今天大盘放量上涨。"), 5000);
        click(detail, R.id.title_tv_more);
        waitFor(detail, () -> shows(detail, "取消"), 5000);
        // On someone else's dynamic, the more menu offers no 删除.
        assertFalse(shows(detail, "删除"));
        click(detail, R.id.tv_cancle);
        // While logged out, like and comment each open LoginActivity.
        for (int id : new int[] {R.id.tv_like_num, R.id.tv_write_comment}) {
            click(detail, id);
            follow(detail, LoginActivity.class);
        }
    }

    @Test
    public void followTabOpensEachUnionType() {
        MainActivity main = launch();
        signUpAndLogIn(main, "13913000001", "pass1301");
        tap(main, "关注");
        waitFor(main, () -> shows(main, "您还没有关注任何人"), 5000);

        Store.User author = store.addUser("13913000002", "x", "作者1402");
        // One content of each union type, all by the new author and with tag 0. The essay has an
        // image in its body.
        Store.Content essay = store.add(Store.ARTICLE, author.id, 0, "关注文章", "<p>正文</p><img src=\"/page/cover.png\"/>");
        Store.Content live = store.add(Store.LIVE, author.id, 0, "关注直播", "");
        Store.Content course = store.add(Store.COURSE, author.id, 0, "关注课程", "");
        Store.Content dynamic = dynamic(author, "关注动态");
        // Following through a dynamic's page is what puts the author's content into the 关注 feed.
        followAuthor(main, "关注动态", author);
        // Leaving Home and switching 推荐 then 关注 reloads the followed feed after the follow.
        click(main, R.id.tab_home);
        tap(main, "推荐");
        tap(main, "关注");
        waitFor(main, () -> shows(main, "关注动态"), 5000);
        assertFalse(shows(main, "今日复盘"));

        // Each row gives a title to tap, the screen it must start, the extra key for the id, and
        // the expected id.
        Object[][] opens = {{"关注文章", EssayDetailesActivity.class, "aid", essay.id},
                {"关注直播", VideoPlayDetailesActivity.class, "LiveID", live.id},
                {"关注课程", CourseDetailesActivity.class, "ID", course.id},
                {"关注动态", DynamicImageDetailesActivity.class, "ID", dynamic.id}};
        for (Object[] open : opens) {
            tap(main, (String) open[0]);
            // getNextStartedActivity consumes the intent, so every pass checks the intent started
            // by its own tap.
            Intent intent = shadowOf(main).getNextStartedActivity();
            assertEquals(((Class<?>) open[1]).getName(), intent.getComponent().getClassName());
            // open[3] is a boxed Integer, so this compares the two ids by value.
            assertEquals(open[3], intent.getIntExtra((String) open[2], 0));
        }
    }

    @Test
    public void dynamicFeedRecommendedAndFollowed() {
        MainActivity main = launch();
        signUpAndLogIn(main, "13913000011", "pass1311");
        Store.User author = store.addUser("13913000012", "x", "作者1512");
        dynamic(author, "关注的人的动态");
        dynamic(store.users.get(store.userByPhone("13800000000").id), "推荐里的新动态");
        followAuthor(main, "关注的人的动态", author);
        // A second MainActivity is launched so that the dynamic tab loads after the follow.
        MainActivity again = launch();
        click(again, R.id.tab_live);
        waitFor(again, () -> shows(again, "推荐里的新动态"), 5000);

        tap(again, "关注");
        waitFor(again, () -> shows(again, "关注的人的动态"), 5000);
        assertFalse(shows(again, "推荐里的新动态"));
        tap(again, "关注的人的动态");
        DynamicImageDetailesActivity detail = follow(again, DynamicImageDetailesActivity.class);
        waitFor(detail, () -> shows(detail, "作者1512"), 5000);
    }

    @Test
    public void viewDynamicCommentsRepliesPagingAndVideo() {
        MainActivity main = launch();
        signUpAndLogIn(main, "13913000021", "pass1321");
        Store.User author = store.addUser("13913000022", "x", "作者1622");
        Store.Content video = dynamic(author, "视频动态");
        // dynamicType 1 together with a video URL makes this dynamic open in
        // DynamicVideoDetailesActivity instead of the image screen.
        video.dynamicType = 1;
        video.videoUrl = "/page/clip.mp4";
        video.coverUrl = "/page/cover.png";
        store.addComment(video, author, null, "视频下的评论");
        Store.Content dynamic = dynamic(author, "带评论的动态");
        // 11 plain comments, 1 with 3 replies and the 3 replies make the 15 shown. The first page
        // lists 10 top-level rows, and scrolling loads the other 2, making 12.
        for (int i = 1; i <= 11; i++) {
            store.addComment(dynamic, author, null, "第" + i + "条评论");
        }
        Store.Comment top = store.addComment(dynamic, author, null, "有回复的评论");
        for (int i = 1; i <= 3; i++) {
            store.addComment(dynamic, me(), top, "第" + i + "条回复");
        }
        DynamicImageDetailesActivity detail = openDynamic(main, "带评论的动态", DynamicImageDetailesActivity.class);
        waitFor(detail, () -> shows(detail, "有回复的评论"), 5000);
        assertTrue(shows(detail, "展开3条回复") && shows(detail, "15"));
        RecyclerView list = detail.findViewById(R.id.wrv_list);
        assertEquals(10, comments(list));
        scrollToEnd(detail, list);
        waitFor(detail, () -> comments(list) == 12, 5000);

        // Scrolls back so that the row with replies is laid out before its nested list is touched.
        list.scrollToPosition(0);
        idle(detail, 100);
        touch(row(detail, "有回复的评论").findViewById(R.id.wrv_list), MotionEvent.ACTION_UP);
        waitFor(detail, () -> shows(detail, "全部回复  3"), 5000);
        assertTrue(shows(detail, "第1条回复") && shows(detail, "第3条回复"));

        // Closes the image detail before the video one is opened from the same MainActivity.
        detail.finish();
        DynamicVideoDetailesActivity player = openDynamic(main, "视频动态", DynamicVideoDetailesActivity.class);
        waitFor(player, () -> shows(player, "作者1622")
                && ((VideoView<?>) player.findViewById(R.id.player_video_view)).isPlaying(), 5000);
        click(player, R.id.tv_comments_num);
        waitFor(player, () -> shows(player, "视频下的评论"), 5000);
    }

    @Test
    public void likeOnFeedCardAndInDetail() {
        MainActivity main = launch();
        signUpAndLogIn(main, "13913000031", "pass1331");
        Store.User author = store.addUser("13913000032", "x", "作者1732");
        Store.Content inDetail = dynamic(author, "详情里点赞");
        Store.Content onCard = dynamic(author, "卡片上点赞");
        click(main, R.id.tab_live);
        waitFor(main, () -> shows(main, "卡片上点赞"), 5000);
        // The first press likes the card. The second press only shows another toast, so the count
        // stays 1.
        for (String toast : new String[] {"感谢您的认可", "人美心善~"}) {
            press(row(main, "卡片上点赞").findViewById(R.id.tv_like_num));
            waitFor(main, () -> toast.equals(lastToast()), 5000);
        }
        assertTrue(onCard.likedBy.contains(me().id) && onCard.thumbsUpCounts == 1);

        DynamicImageDetailesActivity detail = openDynamic(main, "详情里点赞", DynamicImageDetailesActivity.class);
        waitFor(detail, () -> shows(detail, "作者1732"), 5000);
        click(detail, R.id.tv_like_num);
        waitFor(detail, () -> "感谢您的认可".equals(lastToast()), 5000);
        click(detail, R.id.tv_like_num);
        // The detail screen's repeat toast differs from the card's and is shown at once. The like
        // count stays 1.
        assertEquals("人善心美~", lastToast());
        assertEquals("1", ((TextView) detail.findViewById(R.id.tv_like_num)).getText().toString());
        assertEquals(1, inDetail.thumbsUpCounts);
    }

    @Test
    public void commentWithLimitAndDrafts() {
        MainActivity main = launch();
        signUpAndLogIn(main, "13913000041", "pass1341");
        Store.User author = store.addUser("13913000042", "x", "作者1842");
        Store.Content dynamic = dynamic(author, "去评论的动态");
        store.addComment(dynamic, author, null, "作者的评论");
        DynamicImageDetailesActivity detail = openDynamic(main, "去评论的动态", DynamicImageDetailesActivity.class);
        waitFor(detail, () -> shows(detail, "作者的评论"), 5000);

        click(detail, R.id.tv_write_comment);
        // 501 characters are refused, so only the author's comment is counted.
        type(detail, R.id.et_content, repeat(501));
        click(detail, R.id.tv_send);
        assertEquals("已超出最大字数限制", lastToast());
        assertEquals(1, dynamic.commentCounts);

        // Text typed and then cancelled stays as a draft when the comment box reopens, but tapping
        // a comment to reply opens an empty box.
        type(detail, R.id.et_content, "草稿一");
        cancelDialogs(detail);
        click(detail, R.id.tv_write_comment);
        assertEquals("草稿一", text(detail, R.id.et_content));
        cancelDialogs(detail);
        tap(detail, "作者的评论");
        assertEquals("", text(detail, R.id.et_content));
        cancelDialogs(detail);

        click(detail, R.id.tv_write_comment);
        type(detail, R.id.et_content, "写得好");
        click(detail, R.id.tv_send);
        waitFor(detail, () -> "评论成功".equals(lastToast()), 5000);
        Store.Comment mine = store.comments.get(store.comments.size() - 1);
        assertEquals("写得好", mine.text);
        assertEquals(me().id, mine.userId);
        // The author's comment plus this one makes 2.
        assertEquals(2, dynamic.commentCounts);
        assertTrue(shows(detail, "写得好"));
    }

    @Test
    public void replyInListAndThreadButNotToDeleted() {
        MainActivity main = launch();
        signUpAndLogIn(main, "13913000051", "pass1351");
        Store.User author = store.addUser("13913000052", "x", "作者1952");
        Store.Content dynamic = dynamic(author, "去回复的动态");
        // A deleted comment shows as 评论已删除, and tapping it only shows that toast.
        store.addComment(dynamic, author, null, "已删的评论").deleted = true;
        Store.Comment comment = store.addComment(dynamic, author, null, "等回复的评论");
        DynamicImageDetailesActivity detail = openDynamic(main, "去回复的动态", DynamicImageDetailesActivity.class);
        waitFor(detail, () -> shows(detail, "等回复的评论"), 5000);

        tap(detail, "评论已删除");
        assertEquals("评论已删除", lastToast());
        tap(detail, "等回复的评论");
        assertEquals("回复 @作者1952", ((TextView) view(detail, R.id.et_content)).getHint().toString());
        type(detail, R.id.et_content, "第一条回复");
        click(detail, R.id.tv_send);
        waitFor(detail, () -> "评论回复成功".equals(lastToast()), 5000);
        Store.Comment reply = store.comments.get(store.comments.size() - 1);
        // A reply has root set to the comment's id, parent equal to 1, and replyToUserId set to
        // the comment's author.
        assertTrue(reply.root == comment.id && reply.parent == 1 && reply.replyToUserId == author.id);

        cancelDialogs(detail);
        // Opens the comment's thread. Its reply icon sends a second reply, which raises the thread
        // total to 2.
        touch(row(detail, "等回复的评论").findViewById(R.id.wrv_list), MotionEvent.ACTION_UP);
        waitFor(detail, () -> shows(detail, "全部回复  1"), 5000);
        click(detail, R.id.iv_replay);
        type(detail, R.id.et_content, "第二条回复");
        click(detail, R.id.tv_send);
        waitFor(detail, () -> shows(detail, "全部回复  2"), 5000);
        // The deleted comment, the comment waiting for replies and the two replies make 4.
        assertEquals(4, dynamic.commentCounts);
    }

    @Test
    public void deleteOnlyMyOwnComment() {
        MainActivity main = launch();
        signUpAndLogIn(main, "13913000061", "pass1361");
        Store.User author = store.addUser("13913000062", "x", "作者2062");
        Store.Content dynamic = dynamic(author, "删评论的动态");
        store.addComment(dynamic, author, null, "别人的评论");
        Store.Comment mine = store.addComment(dynamic, me(), null, "我的评论");
        DynamicImageDetailesActivity detail = openDynamic(main, "删评论的动态", DynamicImageDetailesActivity.class);
        waitFor(detail, () -> shows(detail, "我的评论"), 5000);

        longPress(detail, "别人的评论");
        // A long press on someone else's comment opens no popup.
        assertNull(shadowOf(detail.getApplication()).getLatestPopupWindow());
        longPress(detail, "我的评论");
        PopupWindow popup = shadowOf(detail.getApplication()).getLatestPopupWindow();
        idle(detail, 100);
        // The delete option sits in the popup's own view tree, so it is found there instead of in
        // the activity.
        press(popup.getContentView().findViewById(R.id.tv_delete));
        waitFor(detail, () -> "删除成功".equals(lastToast()), 5000);
        // The comment is only marked deleted and stays in the list as 评论已删除.
        assertTrue(mine.deleted && shows(detail, "评论已删除"));
    }

    @Test
    public void deleteMyDynamicFromDetailAndMyPublished() {
        MainActivity main = launch();
        signUpAndLogIn(main, "13913000071", "pass1371");
        Store.Content first = dynamic(me(), "我的第一条动态");
        Store.Content second = dynamic(me(), "我的第二条动态");
        DynamicImageDetailesActivity detail = openDynamic(main, "我的第二条动态", DynamicImageDetailesActivity.class);
        waitFor(detail, () -> shows(detail, "我的第二条动态"), 5000);
        click(detail, R.id.title_tv_more);
        waitFor(detail, () -> shows(detail, "删除"), 5000);
        // tv6 is the delete entry in the more menu. The detail screen finishes, and the dynamic is
        // removed from the Store.
        click(detail, R.id.tv6);
        waitFor(detail, detail::isFinishing, 5000);
        assertNull(store.content(second.id));
        // Gives the feed time to drop the deleted dynamic.
        idle(main, 200);
        assertFalse(shows(main, "我的第二条动态"));

        click(main, R.id.tab_mine);
        click(main, R.id.ll_send);
        AlreadySendActivity published = follow(main, AlreadySendActivity.class);
        waitFor(published, () -> shows(published, "我的第一条动态"), 5000);
        // In the published list, a long click on a row opens the delete option used below.
        row(published, "我的第一条动态").performLongClick();
        idle(published, 100);
        click(published, R.id.tv_delete);
        waitFor(published, () -> !shows(published, "我的第一条动态"), 5000);
        assertNull(store.content(first.id));
    }

    private Store.User me() {
        // Looks up the logged-in user's Store record by the id that MyApplication holds.
        return store.users.get(MyApplication.getInstance().getUserId());
    }

    /** Follows the author with 关注 on the author's dynamic, opened from the 动态 tab. */
    private void followAuthor(MainActivity main, String title, Store.User author) {
        DynamicImageDetailesActivity page = openDynamic(main, title, DynamicImageDetailesActivity.class);
        waitFor(page, () -> shows(page, author.usernick), 5000);
        click(page, R.id.tv_focus_on);
        // Waits for the follow to reach the Store, since the feed checks that follow depend on it.
        waitFor(page, () -> me().follows.contains(author.id), 5000);
    }

    private Store.Content dynamic(Store.User author, String title) {
        // Tag 0, with a body made from the title. The one picture makes it an image dynamic, which
        // opens DynamicImageDetailesActivity.
        Store.Content content = store.add(Store.DYNAMIC, author.id, 0, title, title + "的正文");
        content.pictures.add("/page/cover.png");
        return content;
    }

    /** Opens the dynamic from the 动态 tab's 推荐 feed. */
    private static <T extends Activity> T openDynamic(MainActivity main, String title, Class<T> screen) {
        // Switches to the 动态 tab on every call, so it can be used from any tab.
        click(main, R.id.tab_live);
        waitFor(main, () -> shows(main, title), 5000);
        tap(main, title);
        return follow(main, screen);
    }

    private static String repeat(int n) {
        // n NUL characters from a new char array, each replaced by 长.
        return new String(new char[n]).replace('\0', '长');
    }

    /** Cancels the screen's shown dialogs, as the back key does. */
    private static void cancelDialogs(Activity activity) {
        // A dialog's context may wrap its activity, so the ContextWrapper chain is unwrapped until
        // an Activity is reached. Only dialogs still showing that belong to this activity are
        // cancelled; cancel, unlike dismiss, also runs the cancel listener.
        for (android.app.Dialog dialog : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            android.content.Context owner = dialog.getContext();
            while (owner instanceof android.content.ContextWrapper && !(owner instanceof Activity)) {
                owner = ((android.content.ContextWrapper) owner).getBaseContext();
            }
            if (dialog.isShowing() && owner == activity) {
                dialog.cancel();
            }
        }
    }

    /** The rows of the comment list, less its load-more footer. */
    private static int comments(RecyclerView list) {
        // Subtracts 1 for the footer row that the adapter counts as an item.
        return list.getAdapter().getItemCount() - 1;
    }

    private static void scrollToEnd(Activity activity, RecyclerView list) {
        // Smooth-scrolls to the last adapter position, the footer, then idles so that the next
        // page can load.
        list.smoothScrollToPosition(list.getAdapter().getItemCount() - 1);
        idle(activity, 1500);
    }

    /** Presses the comment's text and holds it, as a long press does on its row's layout. */
    private static void longPress(Activity activity, String text) {
        // The touch point is the text's window location minus the layout's, plus one pixel, so the
        // DOWN lands just inside the comment text. performLongClick then fires the long press, and
        // CANCEL ends the gesture so that no click follows.
        View textView = find(activity, text), layout = row(activity, text).findViewById(R.id.ll_layout);
        int[] at = new int[2], in = new int[2];
        textView.getLocationInWindow(at);
        layout.getLocationInWindow(in);
        long now = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, at[0] - in[0] + 1, at[1] - in[1] + 1, 0));
        layout.performLongClick();
        layout.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_CANCEL, 0, 0, 0));
    }
}
