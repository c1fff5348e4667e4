/*
 * Drives the app's share panels under Robolectric with real taps through AppDriver, and checks
 * results both on screen and in the test server's Store. With no platform marked installed, a
 * platform button only shows a toast naming the app. Once a platform is installed with
 * UMShareAPI.setTestInstalled, its button closes the panel, raises the content's share count where
 * one is kept, and leaves a share page that fetch can read back. content() seeds items straight
 * into the Store, open() reaches them from Home's feed, and the @After method undoes both the
 * seeding and the install flags. Each test logs in with its own phone number.
 */
package com.zennorel.masterleague;

import static com.zennorel.masterleague.AppDriver.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import com.dueeeke.videoplayer.ui.StandardVideoController;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zennorel.masterleague.activity.CourseDetailesActivity;
import com.zennorel.masterleague.activity.DynamicImageDetailesActivity;
import com.zennorel.masterleague.activity.DynamicVideoDetailesActivity;
import com.zennorel.masterleague.activity.EssayDetailesActivity;
import com.zennorel.masterleague.activity.LoginActivity;
import com.zennorel.masterleague.activity.LookBigImageViewActivity;
import com.zennorel.masterleague.activity.MasterSelectiveSignUpDeatilesActivity;
import com.zennorel.masterleague.activity.MyIntegralActivity;
import com.zennorel.masterleague.activity.SignupSelectActivity;
import com.zennorel.masterleague.apiserver.Store;
import com.zennorel.masterleague.bean.TaskBean;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

import javax.imageio.ImageIO;

/**
 * Sharing a dynamic, an essay, a course and the competition sign-up, and the invite
 * poster, through the Umeng stand-in, where a platform's app is installed only when a
 * test says so (UMShareAPI.setTestInstalled).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ShareJobsTest {

    /**
     * The running server's Store; tests seed content into it and read shareCounts, courses and
     * signUps back from it.
     */
    private final Store store = server().store;
    /** Content made by a test is dropped after it, so the shared feeds keep their starting data. */
    private final int firstId = store.newId();

    /**
     * Runs after every test. Content with an id above firstId is removed and items at or below it
     * stay. Every SHARE_MEDIA value is set back to not installed, because setTestInstalled is a
     * static switch and a flag left on would change which toast the next test sees.
     */
    @After
    public void dropContentAndApps() {
        store.contents.removeIf(content -> content.id > firstId);
        for (SHARE_MEDIA platform : SHARE_MEDIA.values()) {
            UMShareAPI.setTestInstalled(platform, false);
        }
    }

    /**
     * With nothing installed, tv1 to tv4 each show the missing-app toast: tv1 and tv2 both name
     * 微信, tv3 names QQ and tv4 names 微博, and no share is counted. After QQ is marked installed,
     * tv3 goes through.
     */
    @Test
    public void shareDynamicNamesEachMissingAppAndCountsTheShareMade() throws IOException {
        Store.Content dynamic = content(Store.DYNAMIC, "J87 分享这条动态");
        DynamicImageDetailesActivity detail = open(logIn("13922000001"), dynamic.title, DynamicImageDetailesActivity.class);
        click(detail, R.id.tv_share);
        waitFor(detail, () -> shows(detail, "微博"), 5000);
        int[] platforms = {R.id.tv1, R.id.tv2, R.id.tv3, R.id.tv4};
        String[] apps = {"微信", "微信", "QQ", "微博"};
        for (int i = 0; i < platforms.length; i++) {
            // Clears the recorded toasts before each tap, so a tap that shows no toast can't pass
            // on the text left by the one before.
            ShadowToast.reset();
            click(detail, platforms[i]);
            assertEquals("抱歉~您没有安装" + apps[i], lastToast());
        }
        assertEquals(0, dynamic.shareCounts);

        UMShareAPI.setTestInstalled(SHARE_MEDIA.QQ, true);
        click(detail, R.id.tv3);
        // The share button's label doubles as the count display, so seeing "1" there means the
        // share was recorded and the screen refreshed.
        waitFor(detail, () -> "1".equals(text(detail, R.id.tv_share)), 5000);
        assertFalse(shows(detail, "微博"));
        assertEquals(1, dynamic.shareCounts);
        // The share page is named after the content id and must carry the dynamic's plain text,
        // which content() sets only for DYNAMIC items.
        assertTrue(new String(fetch("share-dynamic-" + dynamic.id + ".html"), StandardCharsets.UTF_8).contains(dynamic.text));
    }

    /**
     * The essay's title-bar menu is opened and then closed with tv8 before sharing. After
     * WEIXIN_CIRCLE is marked installed, tv2 shares. Opening the essay a second time shows "1", so
     * the count comes from the server and not only from the first screen's view.
     */
    @Test
    public void shareEssayFromItsMenuCountsTypeOne() {
        Store.Content essay = content(Store.ARTICLE, "J88 分享这篇文章");
        MainActivity main = logIn("13922000002");
        EssayDetailesActivity page = open(main, essay.title, EssayDetailesActivity.class);
        click(page, R.id.view_title_btnRight);
        waitFor(page, () -> shows(page, "不感兴趣"), 5000);
        click(page, R.id.tv8);
        assertFalse(shows(page, "不感兴趣"));

        click(page, R.id.tv_share);
        waitFor(page, () -> shows(page, "微博"), 5000);
        click(page, R.id.tv4);
        assertEquals("抱歉~您没有安装微博", lastToast());
        UMShareAPI.setTestInstalled(SHARE_MEDIA.WEIXIN_CIRCLE, true);
        click(page, R.id.tv2);
        waitFor(page, () -> "1".equals(text(page, R.id.tv_share)), 5000);
        assertEquals(1, essay.shareCounts);
        EssayDetailesActivity again = open(main, essay.title, EssayDetailesActivity.class);
        assertEquals("1", text(again, R.id.tv_share));
    }

    @Test
    public void shareCourseFromItsPlayerMenu() throws IOException {
        // Picks a seeded course by its title; get() throws if the seed data has no such course.
        Store.Course course = store.courses.stream().filter(c -> c.title.equals("期货交易系统课")).findFirst().get();
        MainActivity main = logIn("13922000003");
        click(main, R.id.tab_master);
        clickText(main, "课程");
        clickText(main, course.title);
        CourseDetailesActivity detail = follow(main, CourseDetailesActivity.class);
        waitFor(detail, () -> shows(detail, course.title), 5000);
        // A tap on the playing video shows its controls, with ⋯ (iv_more) in their top bar.
        View controller = find(detail.getWindow().getDecorView(), v -> v instanceof StandardVideoController);
        press(controller);
        // Gives the controls shown by the press time to appear before iv_more is looked up.
        idle(detail, 100);
        click(detail, R.id.iv_more);
        waitFor(detail, () -> shows(detail, "微博"), 5000);
        click(detail, R.id.tv1);
        assertEquals("抱歉~您没有安装微信", lastToast());
        // Marking SINA installed makes tv4 share. The panel then closes, and the course page must
        // hold both the title and the introduction; this test reads no share count.
        UMShareAPI.setTestInstalled(SHARE_MEDIA.SINA, true);
        click(detail, R.id.tv4);
        assertFalse(shows(detail, "微博"));
        String page = new String(fetch("share-course-" + course.id + ".html"), StandardCharsets.UTF_8);
        assertTrue(page.contains(course.title) && page.contains(course.introduction));
    }

    /**
     * The sign-up info page uses its own toast text for a missing app. tv2 fails with nothing
     * installed; after WEIXIN is marked installed, tv1 shares.
     */
    @Test
    public void shareCompetitionSignUpFromItsInfoPage() throws IOException {
        MainActivity main = logIn("13922000004");
        click(main, R.id.tab_send);
        waitFor(main, () -> shows(main, "报名比赛"), 5000);
        click(main, R.id.tv_sign_up);
        SignupSelectActivity select = follow(main, SignupSelectActivity.class);
        click(select, R.id.ll_selective);
        MasterSelectiveSignUpDeatilesActivity info = follow(select, MasterSelectiveSignUpDeatilesActivity.class);
        click(info, R.id.view_title_btnRight);
        waitFor(info, () -> shows(info, "朋友圈"), 5000);
        click(info, R.id.tv2);
        assertEquals("应用未安装,请先安装应用!", lastToast());
        UMShareAPI.setTestInstalled(SHARE_MEDIA.WEIXIN, true);
        click(info, R.id.tv1);
        assertFalse(shows(info, "朋友圈"));
        // The expected count is read from store.signUps when the assertion runs, so sign-ups other
        // tests left in the same server still match.
        assertTrue(new String(fetch("share-signup.html"), StandardCharsets.UTF_8).contains("已有" + store.signUps.size() + "人报名"));
    }

    /**
     * The invite poster's panel is opened three times because each tap here closes it. tv1 shows
     * the missing-app toast and tv4 shows the placeholder toast and still closes the panel. With
     * QQ installed, tv3 shares. The last opening taps the poster image to view it and save it.
     */
    @Test
    public void invitePosterIsDrawnSharedAndSaved() throws IOException {
        MainActivity main = logIn("13922000005");
        click(main, R.id.tv_task);
        MyIntegralActivity tasks = follow(main, MyIntegralActivity.class);
        // The task list may not have its rows yet, so this polls until shareTask finds the share
        // task.
        waitFor(tasks, () -> shareTask(tasks) != null, 5000);
        press(shareTask(tasks));
        waitFor(tasks, () -> shows(tasks, "朋友圈"), 5000);
        click(tasks, R.id.tv1);
        assertEquals("应用未安装,请先安装应用!", lastToast());
        click(tasks, R.id.tv4);
        assertEquals("敬请期待...", lastToast());
        assertFalse(shows(tasks, "朋友圈"));

        UMShareAPI.setTestInstalled(SHARE_MEDIA.QQ, true);
        press(shareTask(tasks));
        waitFor(tasks, () -> shows(tasks, "朋友圈"), 5000);
        click(tasks, R.id.tv3);
        assertFalse(shows(tasks, "朋友圈"));

        press(shareTask(tasks));
        waitFor(tasks, () -> shows(tasks, "朋友圈"), 5000);
        click(tasks, R.id.iv_image);
        LookBigImageViewActivity viewer = follow(tasks, LookBigImageViewActivity.class);
        // The viewer gets the poster as the first entry of the serializable "dataList" extra,
        // holding a Uri.
        Uri poster = (Uri) ((List<?>) viewer.getIntent().getSerializableExtra("dataList")).get(0);
        // Reads the image through java.net.URL from the Uri's string form, so the poster must have
        // a URL scheme that URL can open.
        BufferedImage image = ImageIO.read(new URL(poster.toString()));
        assertEquals(960, image.getHeight());
        click(viewer, R.id.tv_save);
        waitFor(viewer, () -> "已保存到相册".equals(lastToast()), 5000);
    }

    @Test
    public void sharingNeedsALoginOnTheImageDetailAndTheEssayButNotOnTheVideoDetail() {
        // dynamicType 1 with a videoUrl makes this item open in DynamicVideoDetailesActivity, as
        // the open call further down expects.
        Store.Content video = content(Store.DYNAMIC, "门槛：视频动态");
        video.dynamicType = 1;
        video.videoUrl = "/page/clip.mp4";
        Store.Content essay = content(Store.ARTICLE, "门槛：文章");
        Store.Content picture = content(Store.DYNAMIC, "门槛：图片动态");
        // Started without logging in, so the picture detail's share button and the essay's
        // title-bar menu each lead to LoginActivity.
        MainActivity main = launch();
        DynamicImageDetailesActivity detail = open(main, picture.title, DynamicImageDetailesActivity.class);
        click(detail, R.id.tv_share);
        follow(detail, LoginActivity.class);
        EssayDetailesActivity page = open(main, essay.title, EssayDetailesActivity.class);
        click(page, R.id.view_title_btnRight);
        follow(page, LoginActivity.class);

        DynamicVideoDetailesActivity clip = open(main, video.title, DynamicVideoDetailesActivity.class);
        click(clip, R.id.tv_share);
        waitFor(clip, () -> shows(clip, "微博"), 5000);
        UMShareAPI.setTestInstalled(SHARE_MEDIA.WEIXIN, true);
        click(clip, R.id.tv1);
        // The video detail shares and counts without a login; the test waits on the Store's count
        // because nothing else on screen is checked.
        waitFor(clip, () -> video.shareCounts == 1, 5000);
    }

    /** Published content by the seeded master, the newest in Home's feed. */
    private Store.Content content(int type, String title) {
        // Written by the user found by the seeded phone, tagged 外汇, with an HTML body that holds
        // the title and the cover image.
        Store.Content content = store.add(type, store.userByPhone("13800000000").id, store.tagId("外汇"), title,
                "<p>" + title + "的正文</p><img src=\"/page/cover.png\"/>");
        content.pictures.add("/page/cover.png");
        content.coverUrl = "/page/cover.png";
        if (type == Store.DYNAMIC) {
            content.text = title + "的正文";
        }
        return content;
    }

    /**
     * Uses the shared password and switches to Home, so open() can find the new content in the
     * feed.
     */
    private static MainActivity logIn(String phone) {
        MainActivity main = loggedIn(phone, "abc123");
        click(main, R.id.tab_home);
        return main;
    }

    /** Taps the title in Home's feed and waits for its screen to show it. */
    private static <T extends Activity> T open(MainActivity main, String title, Class<T> screen) {
        clickText(main, title);
        T opened = follow(main, screen);
        waitFor(opened, () -> shows(opened, title), 5000);
        // Short idle after the title shows, letting the rest of the screen, such as the share
        // button's count, settle before the test taps.
        idle(opened, 200);
        return opened;
    }

    /** The share task's button in the task list, once the list shows it. */
    private static View shareTask(MyIntegralActivity tasks) {
        ViewGroup list = tasks.findViewById(R.id.wrv_list);
        // Only the children the list currently holds are checked; a row counts when its tag is a
        // TaskBean.DataBean with task type 4.
        for (int i = 0; i < list.getChildCount(); i++) {
            Object task = list.getChildAt(i).getTag();
            if (task instanceof TaskBean.DataBean && ((TaskBean.DataBean) task).getTasktype() == 4) {
                return list.getChildAt(i).findViewById(R.id.tv_btn);
            }
        }
        // null while no such row exists, which the callers' waitFor treats as not ready yet.
        return null;
    }

    /** Taps the text once the screen shows it. */
    private static void clickText(Activity activity, String text) {
        // Waits up to 10 seconds, longer than the other waits, since feed and tab contents load
        // from the server.
        waitFor(activity, () -> shows(activity, text), 10000);
        tap(activity, text);
    }
}
