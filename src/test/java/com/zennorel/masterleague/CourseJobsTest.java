/*
 * Robolectric tests that drive the app's course screens and check both what the screens show and
 * what the in-process server's Store records. Each test launches or builds an activity and acts on
 * its views through AppDriver's static helpers. It waits on a screen or Store condition, then
 * asserts on displayed text, started intents and Store fields such as viewers, payers, lookers and
 * the master's ledger. The Store is shared by every test, so the paging test removes the courses
 * it adds. The creation screens are built directly with Robolectric.buildActivity instead of being
 * reached from MainActivity.
 */
package com.zennorel.masterleague;

import static com.zennorel.masterleague.AppDriver.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dueeeke.videoplayer.player.VideoView;
import com.zennorel.masterleague.activity.CourseDetailesActivity;
import com.zennorel.masterleague.activity.CreatSeriesCourseActivity;
import com.zennorel.masterleague.activity.CreatSeriesCourseLastSpeakerActivity;
import com.zennorel.masterleague.activity.CreatSeriesCourseNextActivity;
import com.zennorel.masterleague.activity.CreatSingleCourseNextActivity;
import com.zennorel.masterleague.activity.CreatSingleCourseTitleActivity;
import com.zennorel.masterleague.activity.LoginActivity;
import com.zennorel.masterleague.activity.MasterCoinTopUpActivity;
import com.zennorel.masterleague.activity.MasterInRemindOneActivity;
import com.zennorel.masterleague.activity.MyRealActivity;
import com.zennorel.masterleague.activity.PeopleInfoDetailes;
import com.zennorel.masterleague.apiserver.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/** Browse, buy and watch courses; the course creation screens. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CourseJobsTest {

    /**
     * Titles of seeded courses. course() finds their Store records by exact title, so each must
     * match the seed data character for character; the tests show PAID costing 30.0 and SERIES
     * costing 99.0 with three classes.
     */
    private static final String FREE = "K线入门：看懂一根K线", PAID = "均线实战：金叉与死叉", SERIES = "期货交易系统课";

    @Test
    public void browseCoursesOnTheMasterTab() {
        MainActivity main = launch();
        click(main, R.id.tab_master);
        // While logged out, tapping the master tab starts LoginActivity instead of switching tab;
        // the test then signs up and taps the tab again.
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        signUpAndLogIn(main, "13915000001", "abc123");
        Store.User me = server().store.userByPhone("13915000001");
        click(main, R.id.tab_master);

        selectTab(main, "直播");
        Store.Course free = course(FREE);
        // The test waits on the Store's viewer record, then checks the player in the same row and
        // that the first class lists the user among its lookers.
        waitFor(main, () -> free.viewers.contains(me.id), 5000);
        assertTrue(player(row(main, FREE)).isPlaying());
        assertTrue(free.classes().get(0).lookers.contains(me.id));
        assertTrue(shows(main, "限时免费"));

        selectTab(main, "课程");
        waitFor(main, () -> shows(main, SERIES) && shows(main, "共3节")
                && shows(main, "该课程需要支付99.0高手币购买才可以观看"), 5000);
        // Seeing the series row does not make the user a viewer; only playing or paying does, as
        // the other tests show.
        assertFalse(course(SERIES).viewers.contains(me.id));
        press(row(main, SERIES));
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(CourseDetailesActivity.class.getName(), opened.getComponent().getClassName());
        // getIntExtra defaults to 0 and getBooleanExtra defaults to true here, so a missing "ID"
        // or "IsSingleCourse" extra makes these assertions fail instead of passing silently.
        assertEquals(course(SERIES).id, opened.getIntExtra("ID", 0));
        assertFalse(opened.getBooleanExtra("IsSingleCourse", true));
    }

    @Test
    public void courseTabListsTheCoursesPageByPage() {
        // Nine newer single courses fill page 1 (10 rows) with the free one; the paid one is alone on page 2.
        Store store = server().store;
        // Kept so that the finally block can remove exactly these courses from the shared Store,
        // whether or not the test passes.
        List<Store.Course> added = new ArrayList<>();
        for (int i = 1; i <= 9; i++) {
            // Each practice course belongs to the seeded master account. Being newer than the
            // seeded ones, they take the top of page 1.
            Store.Course course = store.addCourse(store.userByPhone("13800000000").id, 0, "盘感练习第" + i + "课", 10, "练习");
            // Gives each course a single class titled like the course itself.
            store.addCourseClass(course, course.title, course.title, 300, false);
            added.add(course);
        }
        try {
            MainActivity main = launch();
            click(main, R.id.tab_course);
            waitFor(main, () -> shows(main, "单节") && shows(main, "系列") && shows(main, "盘感练习第9课"), 5000);
            // The row's parent is the course RecyclerView, which the loop below scrolls.
            RecyclerView list = (RecyclerView) row(main, "盘感练习第9课").getParent();
            // At the end of page 1 the list asks for page 2; a second scroll brings its row up.
            for (int i = 0; i < 2; i++) {
                // Scrolling by ten list heights overshoots whatever is loaded, so each pass
                // reaches the current end of the list.
                list.smoothScrollBy(0, 10 * list.getHeight());
                // Lets the smooth scroll and any page load run before the next pass.
                idle(main, 1500);
            }
            waitFor(main, () -> shows(main, PAID), 5000);
            // The paid course is opened from page 2, so this proves page 2's rows respond to taps
            // as well.
            press(row(main, PAID));
            Intent opened = shadowOf(main).getNextStartedActivity();
            assertEquals(CourseDetailesActivity.class.getName(), opened.getComponent().getClassName());
            assertEquals(course(PAID).id, opened.getIntExtra("ID", 0));
        } finally {
            store.courses.removeAll(added);
        }
    }

    @Test
    public void buyACourseWithMasterCoins() throws Exception {
        MainActivity main = launch();
        signUpAndLogIn(main, "13915000003", "abc123");
        Store.User me = server().store.userByPhone("13915000003");
        // The same row view is pressed again after each detour, so it must stay attached while the
        // other screens are open.
        View paid = paidCourseRow(main);

        press(paid.findViewById(R.id.tv_pay));
        waitFor(main, () -> shown(main, R.id.tv_go_real) != null, 5000);
        assertTrue(shows(main, "您还未实名认证，是否去认证？"));
        click(main, R.id.tv_go_real);
        certify(follow(main, MyRealActivity.class), "13915000003");

        press(paid.findViewById(R.id.tv_pay));
        waitFor(main, () -> shown(main, R.id.tv_go_pay) != null, 5000);
        assertTrue(shows(main, "您的高手币不足，是否去充值？"));
        click(main, R.id.tv_go_pay);
        MasterCoinTopUpActivity topUp = follow(main, MasterCoinTopUpActivity.class);
        // Opening the top-up screen charges nothing, so the user is not a payer yet.
        assertFalse(course(PAID).payers.contains(me.id));

        AppDriver.topUp(topUp, 50);
        press(paid.findViewById(R.id.tv_pay));
        waitFor(main, () -> "支付成功".equals(lastToast()), 5000);
        assertTrue(player(paid).isPlaying());
        assertFalse(shows(main, "该课程需要支付30.0高手币购买才可以观看"));
        assertTrue(course(PAID).payers.contains(me.id) && course(PAID).viewers.contains(me.id));
        // The delta of 0.001 allows for the balance being a floating-point value.
        assertEquals(20, me.currency, 0.001);
        // The course's master takes the price as income.
        List<Store.Entry> ledger = server().store.wallet(server().store.userByPhone("13800000000")).ledger;
        // The master's newest ledger entry is read as type plus amount, so the price of 30.0 must
        // appear both as the entry type 课程收入 and as payNum.
        assertEquals("课程收入 30.0", ledger.get(ledger.size() - 1).type + " " + ledger.get(ledger.size() - 1).payNum);
    }

    @Test
    public void watchASeriesCourse() {
        MainActivity main = launch();
        signUpAndLogIn(main, "13915000002", "abc123");
        Store.User me = server().store.userByPhone("13915000002");
        Store.Course series = course(SERIES);
        click(main, R.id.tab_master);
        selectTab(main, "课程");
        waitFor(main, () -> shows(main, SERIES), 5000);
        press(row(main, SERIES));
        // follow picks up the detail activity that the row press started, as the Intent checked in
        // the first test shows.
        CourseDetailesActivity detail = follow(main, CourseDetailesActivity.class);

        // the free first class plays on its own and is marked learnt
        waitFor(detail, () -> shows(detail, "已学习"), 5000);
        // The detail page shows the series price and a chapter heading of the class list.
        assertTrue(shows(detail, "99.0高手币") && shows(detail, "第二章 交易实战"));
        assertTrue(series.classes().get(0).lookers.contains(me.id));
        // a locked class shows the pay overlay; paying unverified opens the real-name dialog
        press(row(detail, "1.2 保证金与杠杆"));
        // Gives the player a short time to switch to the locked class before the overlay is
        // checked.
        idle(detail, 300);
        assertTrue(shows(detail, "该课程需要支付99.0高手币购买才可以观看") && shows(detail, "课程时长：12:00"));
        // The locked class was selected but not played, so the user is not among its lookers.
        assertFalse(series.classes().get(1).lookers.contains(me.id));
        click(detail, R.id.tv_pay);
        waitFor(detail, () -> shown(detail, R.id.tv_go_real) != null, 5000);
        // Cancels the real-name dialog so that the tabs below can be reached.
        click(detail, R.id.tv_cancel);

        selectTab(detail, "课程详情");
        assertTrue(shows(detail, series.introduction));
        selectTab(detail, "高手简介");
        waitFor(detail, () -> shows(detail, "高手小王") && !texts(detail, "关注").isEmpty(), 5000);
        // The first tap follows the master. The second tap on the same button opens a confirmation
        // whose tv_cancle_focu_on button unfollows, and the test then waits until the Store drops
        // the follow and the button reads 关注 again.
        click(detail, R.id.tv_focus_on);
        waitFor(detail, () -> "关注成功".equals(lastToast()), 5000);
        assertTrue(me.follows.contains(series.masterId));
        click(detail, R.id.tv_focus_on);
        click(detail, R.id.tv_cancle_focu_on);
        waitFor(detail, () -> !me.follows.contains(series.masterId) && !texts(detail, "关注").isEmpty(), 5000);

        // the master's profile lists the courses by type
        click(detail, R.id.civ_image);
        PeopleInfoDetailes people = follow(detail, PeopleInfoDetailes.class);
        selectTab(people, "课程");
        waitFor(people, () -> shows(people, FREE), 5000);
        selectTab(people, "系列");
        waitFor(people, () -> shows(people, SERIES), 5000);
    }

    @Test
    public void createASeriesCourseOnItsScreens() throws Exception {
        // Permissions are granted first, because picking from the album needs storage access.
        allowStorageAndCamera();
        CreatSeriesCourseActivity series = Robolectric.buildActivity(CreatSeriesCourseActivity.class).setup().get();
        assertTrue(shows(series, "创建系列课程"));
        click(series, R.id.ll_icon_layout);
        click(series, R.id.tv_xiangce);
        pick(series, photo(series, 16, 16, Color.BLUE));
        // Once a cover is picked, the image shows and the icon picker is disabled; tv_cancle
        // removes the image and enables the picker again.
        assertTrue(series.findViewById(R.id.riv_image).isShown() && !series.findViewById(R.id.ll_icon_layout).isEnabled());
        click(series, R.id.tv_cancle);
        assertFalse(series.findViewById(R.id.riv_image).isShown());
        assertTrue(series.findViewById(R.id.ll_icon_layout).isEnabled());

        click(series, R.id.tv_title);
        CreatSingleCourseTitleActivity title = follow(series, CreatSingleCourseTitleActivity.class);
        type(title, R.id.et_title, "期货入门");
        // The counter shows the length of the typed title, 4 characters for 期货入门.
        assertEquals("4", ((TextView) title.findViewById(R.id.tv_text_num)).getText().toString());
        assertFalse(title.findViewById(R.id.view_title_txtRight).isEnabled());
        // Sends the back key straight to onKeyDown, which shows an exit prompt; its tv_exit button
        // finishes the title screen.
        title.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        idle(title, 100);
        click(title, R.id.tv_exit);
        assertTrue(title.isFinishing());

        // The right title button moves on to the next creation step.
        click(series, R.id.view_title_txtRight);
        CreatSeriesCourseNextActivity next = follow(series, CreatSeriesCourseNextActivity.class);
        click(next, R.id.tv_title);
        assertEquals("标题部分不能编辑", lastToast());
        click(next, R.id.ll_icon_layout);
        File video = new File(RuntimeEnvironment.getApplication().getCacheDir(), "lesson.mp4");
        // An empty file is enough for the picker to accept it as the lesson video.
        new FileOutputStream(video).close();
        pick(next, video);
        // After a video is picked, a play icon is shown over it.
        assertNotNull(shown(next, R.id.iv_video_bofang));
        click(next, R.id.tv_select_keshi);
        assertNotNull(shown(next, R.id.et_search));
        click(next, R.id.ll_layout);

        click(next, R.id.view_title_txtRight);
        CreatSeriesCourseLastSpeakerActivity speaker = follow(next, CreatSeriesCourseLastSpeakerActivity.class);
        // findViewById returns the first tv_name inside the speaker list, so this presses the
        // first speaker row.
        press(speaker.findViewById(R.id.wrv_speaker_list).findViewById(R.id.tv_name));
        idle(speaker, 100);
        ((TextView) shown(speaker, R.id.et_name)).setText("王老师");
        assertTrue(shown(speaker, R.id.iv_clear) != null);
        click(speaker, R.id.iv_clear);
        click(speaker, R.id.iv_duihao);
        assertNull(shown(speaker, R.id.et_name));
        click(speaker, R.id.ll_icon_layout);
        pick(speaker, photo(speaker, 16, 16, Color.BLUE));
        // With a photo picked, the image hint is hidden and a delete icon is offered.
        assertFalse(speaker.findViewById(R.id.tv_image_ex).isShown());
        assertNotNull(shown(speaker, R.id.iv_del));
    }

    @Test
    public void createASingleCourseOnItsScreen() throws Exception {
        CreatSingleCourseNextActivity single = Robolectric.buildActivity(CreatSingleCourseNextActivity.class).setup().get();
        assertTrue(shows(single, "创建单节课程") && shows(single, "发布"));
        click(single, R.id.tv_title);
        assertEquals("标题部分不能编辑", lastToast());
        // iv_ex opens an editor with an et_name field, and iv_back closes it again.
        click(single, R.id.iv_ex);
        click(single, R.id.iv_back);
        assertNull(shown(single, R.id.et_name));
        click(single, R.id.ll_icon_layout);
        pick(single, photo(single, 16, 16, Color.BLUE));
        assertFalse(single.findViewById(R.id.tv_image_ex).isShown());
        assertNotNull(shown(single, R.id.iv_del));
    }

    /** Real name through the app's screens; staff then passes it. */
    private static void certify(MyRealActivity real, String phone) throws Exception {
        // Tapping the real-name entry finishes MyRealActivity and starts
        // MasterInRemindOneActivity, which follow then picks up.
        click(real, R.id.ll_shiming_real);
        waitFor(real, real::isFinishing, 5000);
        allowStorageAndCamera();
        submitRealName(follow(real, MasterInRemindOneActivity.class));
        // The screens only submit the identity. The Store approves it directly for the phone, and
        // the call must report success.
        assertTrue(server().store.reviewIdentity(phone, true, ""));
    }

    private static Store.Course course(String title) {
        // Linear scan over the shared Store that returns the first course with this title. If none
        // matches, it throws an AssertionError naming the title, so a renamed seed fails with a
        // clear message.
        for (Store.Course course : server().store.courses) {
            if (course.title.equals(title)) return course;
        }
        throw new AssertionError(title);
    }

    /** The shared player, once the row plays. */
    private static VideoView player(View row) {
        // Reads the first child of the row's player container and casts it to VideoView, so it
        // only works once the player has been attached to this row.
        return (VideoView) ((ViewGroup) row.findViewById(R.id.player_container)).getChildAt(0);
    }
}
