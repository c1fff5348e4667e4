package com.zennorel.masterleague;

import static com.zennorel.masterleague.AppDriver.click;
import static com.zennorel.masterleague.AppDriver.idle;
import static com.zennorel.masterleague.AppDriver.launch;
import static com.zennorel.masterleague.AppDriver.server;
import static com.zennorel.masterleague.AppDriver.shows;
import static com.zennorel.masterleague.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.zennorel.masterleague.activity.LiveEndActivity;
import com.zennorel.masterleague.activity.LoginActivity;
import com.zennorel.masterleague.activity.VideoPlayDetailesActivity;
import com.zennorel.masterleague.apiserver.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** Issue 16: watching, paying for, chatting in and hosting video and image-text lives (J32-J42). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LiveJobsTest {
    private static final String PW = "123456";

    @Test
    public void j36_j41_hostGoesLiveAndEnds_viewerSeesTheSummaryAndFollows() {
        Store store = server().store;
        MainActivity main = home();
        AppDriver.signUpAndLogIn(main, "13916000101", PW);
        Store.Live live = store.publishReviewedLive("13916000101", 0, "J36视频直播", 0, System.currentTimeMillis());
        String room = String.valueOf(live.content.id);

        ActivityController<VideoPlayDetailesActivity> hosting = open("J36视频直播", VideoPlayDetailesActivity.class);
        VideoPlayDetailesActivity page = hosting.get();
        waitFor(page, () -> shows(page, "已到开播时间，快来分享您的心得吧"), 5000);
        click(page, R.id.tv_start_live);
        waitFor(page, () -> live.content.liveStatus == 1 && notices(room).contains("RC:Chatroom:Start"), 5000);
        assertEquals(View.VISIBLE, page.findViewById(R.id.cpfv_live_frameview).getVisibility());
        // The host leaves the app and comes back: the room hears the push go down and up again.
        hosting.pause().stop();
        waitFor(page, () -> live.quitStatus == 1 && notices(room).contains("RC:Chatroom:ShutDown"), 5000);
        hosting.start().resume();
        waitFor(page, () -> live.quitStatus == 0, 5000);

        click(page, R.id.iv_close);
        click(page, R.id.tv_submit);
        waitFor(page, () -> live.content.liveStatus == 2, 5000);
        LiveEndActivity summary = AppDriver.follow(page, LiveEndActivity.class);
        waitFor(summary, () -> shows(summary, "历史观众：0"), 5000);
        assertTrue(((TextView) summary.findViewById(R.id.tv_time)).getText().toString().matches("00:00:\\d\\d"));
        assertFalse(summary.findViewById(R.id.tv_focus_on).isShown());

        logOut(home());
        MainActivity viewer = home();
        AppDriver.signUpAndLogIn(viewer, "13916000102", PW);
        LiveEndActivity ended = open("J36视频直播", VideoPlayDetailesActivity.class, LiveEndActivity.class);
        waitFor(ended, () -> shows(ended, "历史观众：1") && shows(ended, "关注"), 5000);
        click(ended, R.id.tv_focus_on);
        waitFor(ended, () -> shows(ended, "已关注"), 5000);
        assertTrue(store.userByPhone("13916000102").follows.contains(live.content.authorId));
    }

    /** The types of the messages the IM service routed to the server for the room. */
    private static java.util.List<String> notices(String room) {
        java.util.List<String> types = new java.util.ArrayList<>();
        for (Store.RoutedMessage message : server().store.roomMessages.getOrDefault(room, new java.util.ArrayList<>())) {
            types.add(message.objectName);
        }
        return types;
    }

    /** Launches the app and closes the task dialog it shows over Home. */
    private static MainActivity home() {
        MainActivity main = launch();
        for (android.app.Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(R.id.ic_go) != null) {
                dialog.findViewById(R.id.iv_close).performClick();
            }
        }
        return main;
    }

    /** Opens the item with this title from a fresh Home feed. */
    private static <T extends Activity> ActivityController<T> open(String title, Class<T> screen) {
        MainActivity main = home();
        waitFor(main, () -> shows(main, title), 5000);
        clickText(main, title);
        return start(main, screen);
    }

    /** Opens the item, whose screen hands on to another at once, and follows it there. */
    private static <T extends Activity> T open(String title, Class<? extends Activity> screen, Class<T> next) {
        Activity first = open(title, screen).get();
        waitFor(first, first::isFinishing, 5000);
        return AppDriver.follow(first, next);
    }

    /** Builds the screen the activity started last, keeping its controller for the lifecycle. */
    private static <T extends Activity> ActivityController<T> start(Activity from, Class<T> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup();
    }

    /** Clicks the shown text's nearest clickable parent, as a tap on it does. */
    private static void clickText(Activity activity, String text) {
        View view = find(activity.getWindow().getDecorView(), text);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        idle(activity, 50);
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().equals(text)) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Logs out with Mine's 退出登录. */
    private static void logOut(MainActivity main) {
        click(main, R.id.tab_mine);
        GridView grid = main.findViewById(R.id.gridview);
        waitFor(main, () -> grid.getChildCount() > 6, 5000);
        grid.performItemClick(grid.getChildAt(6), 6, 6);
        waitFor(main, () -> !MyApplication.getInstance().isLoggedIn(), 5000);
    }

    /** Logs in with Mine's login screen. */
    private static void logIn(MainActivity main, String phone) {
        click(main, R.id.tab_mine);
        AppDriver.logIn(AppDriver.follow(main, LoginActivity.class), phone, PW);
    }
}
