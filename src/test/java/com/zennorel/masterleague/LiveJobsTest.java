/*
 * Robolectric UI tests drive the app through AppDriver against an in-process server and check both
 * the screens and that server's Store. Each test first publishes its lives with publish, which
 * signs up a host, creates the live through the app, passes review and sets the price. It then
 * moves between screens with home, open and start, and polls for each expected state with waitFor.
 * The posts and notices helpers read the chat-room messages the server recorded. device and say
 * act as a second phone that posts into a room. takeDownLives runs after each test and removes the
 * lives that test published, using the shared lives list.
 */
package com.zennorel.masterleague;

import static com.zennorel.masterleague.AppDriver.click;
import static com.zennorel.masterleague.AppDriver.find;
import static com.zennorel.masterleague.AppDriver.launch;
import static com.zennorel.masterleague.AppDriver.logOut;
import static com.zennorel.masterleague.AppDriver.server;
import static com.zennorel.masterleague.AppDriver.shows;
import static com.zennorel.masterleague.AppDriver.tap;
import static com.zennorel.masterleague.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.dueeeke.videoplayer.player.VideoView;
import com.dueeeke.videoplayer.ui.component.LiveLeaveView;
import com.zennorel.masterleague.activity.ImageTextLiveDetailesActivity;
import com.zennorel.masterleague.activity.LiveEndActivity;
import com.zennorel.masterleague.activity.LoginActivity;
import com.zennorel.masterleague.activity.VideoPlayDetailesActivity;
import com.zennorel.masterleague.apiserver.Store;
import com.zennorel.masterleague.rongcloud.message.ImageTextMessage;

import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.TextMessage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/** Watching, paying for, chatting in and hosting video and image-text lives. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LiveJobsTest {
    /**
     * The one password every account in these tests is signed up or logged in with.
     */
    private static final String PW = "123456";
    /**
     * JUnit builds a new instance for each test method, so when takeDownLives runs this list holds
     * only the lives the current test published.
     */
    private final List<Store.Live> lives = new ArrayList<>();

    /** Staff take this test's lives down again, so that they leave the feeds of later tests. */
    @After
    public void takeDownLives() {
        // Lives are taken down by content id, the same id the tests use as a chat-room name.
        for (Store.Live live : lives) {
            server().store.takeDown(live.content.id);
        }
    }

    @Test
    public void j41_hostGoesLiveAndEnds_viewerSeesTheSummaryAndFollows() throws IOException {
        Store store = server().store;
        // A planned start of now means the start time has already come, so goLive finds the 开始直播
        // prompt straight away.
        Store.Live live = publish("13916000101", 0, "J36视频直播", 0, System.currentTimeMillis());
        String room = String.valueOf(live.content.id);

        ActivityController<VideoPlayDetailesActivity> hosting = goLive("J36视频直播", live);
        VideoPlayDetailesActivity page = hosting.get();
        // Start is a notice recorded by the server for the room, not text on screen, so the wait
        // polls the Store's routed message types.
        waitFor(page, () -> notices(room).contains("RC:Chatroom:Start"), 5000);
        assertEquals(View.VISIBLE, page.findViewById(R.id.cpfv_live_frameview).getVisibility());
        // The host leaves the app and comes back: the room hears the push go down and up again.
        hosting.pause().stop();
        waitFor(page, () -> live.quitStatus == 1 && notices(room).contains("RC:Chatroom:ShutDown"), 5000);
        hosting.start().resume();
        waitFor(page, () -> live.quitStatus == 0, 5000);

        click(page, R.id.iv_close);
        assertTrue(shows(page, "确定要结束直播吗？"));
        click(page, R.id.tv_submit);
        // Confirming the end dialog must move the video live to status 2 before the summary screen
        // is read.
        waitFor(page, () -> live.content.liveStatus == 2, 5000);
        LiveEndActivity summary = start(page, LiveEndActivity.class).get();
        waitFor(summary, () -> shows(summary, "历史观众：0"), 5000);
        // The duration must read 00:00:ss, so the live in this test has to last under a minute.
        assertTrue(((TextView) summary.findViewById(R.id.tv_time)).getText().toString().matches("00:00:\\d\\d"));
        // The follow button stays hidden on the host's own summary.
        assertFalse(summary.findViewById(R.id.tv_focus_on).isShown());

        logOut(home());
        MainActivity viewer = home();
        AppDriver.signUpAndLogIn(viewer, "13916000102", PW);
        // The live has ended, so the video screen finishes as soon as it opens and hands on to the
        // summary; the three-argument open follows it there.
        LiveEndActivity ended = open("J36视频直播", VideoPlayDetailesActivity.class, LiveEndActivity.class);
        // The count rises from 0 to 1 because this viewer's visit counts as a historic viewer.
        waitFor(ended, () -> shows(ended, "历史观众：1") && shows(ended, "关注"), 5000);
        click(ended, R.id.tv_focus_on);
        waitFor(ended, () -> shows(ended, "已关注"), 5000);
        assertTrue(store.userByPhone("13916000102").follows.contains(live.content.authorId));

        // Once the recording is saved, the live plays as a replay, without the 交流 tab.
        assertTrue(store.recordingSaved(live.content.id, "J36-replay.mp4"));
        VideoPlayDetailesActivity replay = open("J36视频直播", VideoPlayDetailesActivity.class).get();
        waitFor(replay, () -> replay.findViewById(R.id.player_video_view) != null && playing(replay), 5000);
        // The player's private url field is read by reflection. It must point at the saved file
        // rather than at a stream.
        assertTrue(url(replay).endsWith("/page/J36-replay.mp4"));
        assertTrue(shows(replay, "简介") && shows(replay, "推荐") && !shows(replay, "交流"));
    }

    @Test
    public void backToTheLiveIAmHosting_andLoggedOutWhenSignedInElsewhere() throws IOException {
        Store store = server().store;
        Store.Live live = publish("13916000301", 0, "J32我的直播", 0, System.currentTimeMillis());
        // The controller that goLive returns is dropped, but the hosting activity keeps running
        // while the app is launched again.
        goLive("J32我的直播", live);

        MainActivity back = launch();
        waitFor(back, () -> shows(back, "您有一场直播正在进行中，是否回到直播间？"), 5000);
        click(back, R.id.tv_submit);
        VideoPlayDetailesActivity page = start(back, VideoPlayDetailesActivity.class).get();
        waitFor(page, () -> shows(page, "J32我的直播"), 5000);
        // liveId on the page must match the server's content id, which shows the prompt reopened
        // this exact live.
        assertEquals(live.content.id, page.liveId);

        // Signing in on another phone ends this session: the next look for the live logs out.
        store.signIn(store.userByPhone("13916000301"));
        MainActivity later = launch();
        // Nothing is clicked here. Launching Home alone must make the app notice the new session
        // and clear its login.
        waitFor(later, () -> !MyApplication.getInstance().isLoggedIn(), 5000);
    }

    @Test
    public void watchVideoLives_notStartedLiveAndInterrupted_andTheRecommendTab() throws IOException {
        long now = System.currentTimeMillis();
        // 86400000 ms is 24 hours, so the planned start is a day away. A moment later the
        // countdown reads 0天23小时 (23 h 59 m and some seconds), which the wait at the first open
        // expects.
        publish("13916000201", 0, "J33明日直播", 0, now + 86400000L);
        Store.Live onAir = publish("13916000202", 0, "J33直播中", 0, now);
        goLive("J33直播中", onAir);
        Store.Live left = publish("13916000203", 0, "J33主播离开", 0, now);
        ActivityController<VideoPlayDetailesActivity> leaving = goLive("J33主播离开", left);
        // Sending this host to the background sets quitStatus to 1, which is the interrupted state
        // the 推荐 tab check relies on.
        leaving.pause().stop();
        waitFor(leaving.get(), () -> left.quitStatus == 1, 5000);
        // From here on every screen is opened as a logged-out viewer.
        logOut(home());

        VideoPlayDetailesActivity waiting = open("J33明日直播", VideoPlayDetailesActivity.class).get();
        waitFor(waiting, () -> shows(waiting, "倒计时：0天23小时"), 5000);
        assertTrue(shows(waiting, "交流") && shows(waiting, "简介") && shows(waiting, "推荐"));
        tap(waiting, "推荐");
        waitFor(waiting, () -> shows(waiting, "J33主播离开"), 5000);
        // The newest other live heads 推荐; its host's push is down, so it shows as interrupted.
        tap(waiting, "J33主播离开");
        VideoPlayDetailesActivity interrupted = start(waiting, VideoPlayDetailesActivity.class).get();
        // The leave overlay is found by its class anywhere in the visible view tree, since the
        // test has no id for it.
        waitFor(interrupted, () -> shown(interrupted, LiveLeaveView.class), 5000);
        assertFalse(playing(interrupted));

        VideoPlayDetailesActivity watching = open("J33直播中", VideoPlayDetailesActivity.class).get();
        waitFor(watching, () -> playing(watching), 5000);
        // A running live plays over RTMP, and the URL must end with this live's stream key.
        assertTrue(url(watching).startsWith("rtmp://") && url(watching).endsWith("/live/" + onAir.streamKey));
        // Exactly one viewer is counted, the open just above. The interrupted page belonged to a
        // different live.
        assertEquals(1, onAir.watchNumbers);
    }

    @Test
    public void payToWatchAPaidLive_refusedUntilATopUp_andTheHostEarnsIt() throws IOException {
        Store store = server().store;
        String viewer = "13916000401";
        // The price is 10 coins and the live starts tomorrow, so after payment the page shows a
        // countdown rather than a player.
        Store.Live live = publish("13916000402", 0, "J34付费直播", 10, System.currentTimeMillis() + 86400000L);
        logOut(home());
        AppDriver.signUpAndLogIn(home(), viewer, PW);
        VideoPlayDetailesActivity page = open("J34付费直播", VideoPlayDetailesActivity.class).get();
        waitFor(page, () -> shows(page, "确认支付10.0高手币查看吗？"), 5000);
        click(page, R.id.tv_submit);
        // The new viewer has no coins yet. The server refuses the payment, its message comes back
        // as a toast, and the pay dialog stays open.
        waitFor(page, () -> "用户高手币不足".equals(AppDriver.lastToast()), 5000);
        assertTrue(shows(page, "确认支付10.0高手币查看吗？"));

        // After a top-up of 15 and a price of 10, the viewer should be left with 15 − 10 = 5, as
        // checked below.
        AppDriver.topUp(home(), 15);
        click(page, R.id.tv_submit);
        waitFor(page, () -> "支付成功".equals(AppDriver.lastToast()) && shows(page, "倒计时："), 5000);
        assertFalse(shows(page, "确认支付10.0高手币查看吗？"));
        assertEquals(5, store.userByPhone(viewer).currency, 0);
        assertTrue(live.payers.contains(store.userByPhone(viewer).id));
        // The host's wallet takes the price as income.
        Store.Wallet income = store.wallet(store.userByPhone("13916000402"));
        // The whole price of 10 must land in the host's withdrawable balance, and the newest
        // ledger entry must be typed as live income.
        assertEquals(10, income.canCashOut, 0);
        assertEquals("直播收入", income.ledger.get(income.ledger.size() - 1).type);
    }

    @Test
    public void chatInTheRoomsOfAVideoAndAnImageTextLive() throws IOException {
        Store.Live video = publish("13916000502", 0, "J35视频直播", 0, System.currentTimeMillis() + 86400000L);
        Store.Live text = publish("13916000503", 1, "J35图文直播", 0, System.currentTimeMillis() + 86400000L);
        String videoRoom = String.valueOf(video.content.id), textRoom = String.valueOf(text.content.id);
        // A second client carrying the host's user id, separate from the app's own client.
        RongIMClient hostPhone = device(video.content.authorId);
        // This message is sent before the viewer exists, so the viewer can only see it if the room
        // delivers earlier messages on joining.
        say(hostPhone, videoRoom, TextMessage.obtain("欢迎大家来到直播间"));
        logOut(home());
        AppDriver.signUpAndLogIn(home(), "13916000501", PW);

        VideoPlayDetailesActivity page = open("J35视频直播", VideoPlayDetailesActivity.class).get();
        waitFor(page, () -> shows(page, "欢迎大家来到直播间"), 5000);
        // The send button starts disabled while the input is empty.
        assertFalse(page.findViewById(R.id.tv_questions_in).isEnabled());
        AppDriver.type(page, R.id.et_content, "老师好\n");
        click(page, R.id.tv_questions_in);
        // Each message must show both on the page and in the server's record of the room, which
        // proves it went through the IM service.
        waitFor(page, () -> shows(page, "老师好") && posts(videoRoom).contains("老师好"), 5000);
        say(hostPhone, videoRoom, TextMessage.obtain("同学好"));
        waitFor(page, () -> shows(page, "同学好"), 5000);
        // Above 100 characters the counter turns red and warns, but the text still goes out.
        String longText = new String(new char[101]).replace('\0', '涨');
        AppDriver.type(page, R.id.et_content, longText);
        waitFor(page, () -> "已超出最大字数限制".equals(AppDriver.lastToast()) && shows(page, "-1"), 5000);
        click(page, R.id.tv_questions_in);
        waitFor(page, () -> posts(videoRoom).contains(longText), 5000);

        // This second live has an image-text screen, and its chat is checked with a text room
        // named by the plain content id.
        ImageTextLiveDetailesActivity room = open("J35图文直播", ImageTextLiveDetailesActivity.class).get();
        waitFor(room, () -> shows(room, "动态"), 5000);
        click(room, R.id.iv_down);
        AppDriver.type(room, R.id.et_content, "图文直播间你好");
        click(room, R.id.tv_questions_in);
        waitFor(room, () -> shows(room, "图文直播间你好") && posts(textRoom).contains("图文直播间你好"), 5000);
    }

    @Test
    public void j37_hostPostsAnImageTextLive_viewersSeeItLiveAndAsReplay() throws Exception {
        Store store = server().store;
        String host = "13916000601";
        Store.Live live = publish(host, 1, "J38图文直播", 0, System.currentTimeMillis());
        // The posts of this image-text live are routed under the content id with "_1" added, not
        // under the plain id.
        String room = live.content.id + "_1";
        ImageTextLiveDetailesActivity page = open("J38图文直播", ImageTextLiveDetailesActivity.class).get();
        waitFor(page, () -> shows(page, "已到开播时间，快来分享您的心得吧"), 5000);
        click(page, R.id.tv_start_live);
        waitFor(page, () -> live.content.liveStatus == 1 && shows(page, "开始时间："), 5000);
        click(page, R.id.iv_send_content);
        AppDriver.type(page, R.id.et_content_view, "今日观点：看多");
        click(page, R.id.tv_send);
        waitFor(page, () -> shows(page, "今日观点：看多") && posts(room).contains("今日观点：看多"), 5000);
        // A post with a picture from the album, uploaded first.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(page, R.id.iv_send_content);
        click(page, R.id.ll_icon_layout);
        click(page, R.id.tv_xiangce);
        // An 8×8 PNG is written to the cache directory to stand as the picture picked from the
        // album.
        File picture = new File(page.getCacheDir(), "chart.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Other activities may have been started for a result before the picker. They are skipped
        // until the ACTION_PICK intent comes up.
        Intent album = shadowOf(page).getNextStartedActivityForResult().intent;
        while (!Intent.ACTION_PICK.equals(album.getAction())) {
            album = shadowOf(page).getNextStartedActivityForResult().intent;
        }
        // The picked file's Uri is handed back as the picker's result, as the system album would
        // do.
        shadowOf(page).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        waitFor(page, () -> page.findViewById(R.id.ll_icon_layout).findViewById(R.id.riv_image).isShown(), 5000);
        AppDriver.type(page, R.id.et_content_view, "附图：日线");
        click(page, R.id.tv_send);
        waitFor(page, () -> posts(room).contains("附图：日线"), 5000);
        // Index 1 is the room's second routed message. The first is the text post above.
        Store.RoutedMessage withPicture = store.roomMessages.get(room).get(1);
        // The routed JSON must carry an http imageUrl, which means the picture was uploaded before
        // sending, and it must name the host as sender.
        assertTrue(withPicture.content.contains("\"imageUrl\":\"http") && withPicture.fromUserId.equals(String.valueOf(live.content.authorId)));
        logOut(home());

        ImageTextLiveDetailesActivity watching = open("J38图文直播", ImageTextLiveDetailesActivity.class).get();
        waitFor(watching, () -> shows(watching, "今日观点：看多") && shows(watching, "附图：日线"), 5000);
        RongIMClient hostPhone = device(live.content.authorId);
        // This post is sent from the host's second client, so the viewer page must show a message
        // it did not send itself.
        say(hostPhone, room, ImageTextMessage.obtain("盘中快讯：放量", "", "", "", "", 0));
        waitFor(watching, () -> shows(watching, "盘中快讯：放量"), 5000);

        // Only the host can end the live, so the host logs back in.
        AppDriver.logIn(home(), host, PW);
        ImageTextLiveDetailesActivity ending = open("J38图文直播", ImageTextLiveDetailesActivity.class).get();
        waitFor(ending, () -> shows(ending, "盘中快讯：放量"), 5000);
        click(ending, R.id.iv_close);
        click(ending, R.id.tv_submit);
        // Ending an image-text live must set status 3. The video live in the first test expects 2.
        waitFor(ending, () -> live.content.liveStatus == 3, 5000);
        start(ending, LiveEndActivity.class);
        logOut(home());

        // After the end, all three posts must still load as a replay for a logged-out viewer.
        ImageTextLiveDetailesActivity replay = open("J38图文直播", ImageTextLiveDetailesActivity.class).get();
        waitFor(replay, () -> shows(replay, "今日观点：看多") && shows(replay, "附图：日线") && shows(replay, "盘中快讯：放量"), 5000);
    }

    @Test
    public void aViewerAsksTheHostAQuestion_andTheHostAnswersIt() throws IOException {
        Store store = server().store;
        publish("13916000702", 1, "J39图文直播", 0, System.currentTimeMillis() + 86400000L);
        logOut(home());
        AppDriver.signUpAndLogIn(home(), "13916000701", PW);
        ImageTextLiveDetailesActivity asking = open("J39图文直播", ImageTextLiveDetailesActivity.class).get();
        waitFor(asking, () -> shows(asking, "我的提问"), 5000);
        tap(asking, "我的提问");
        AppDriver.type(asking, R.id.et_content, "现在适合加仓吗");
        click(asking, R.id.tv_questions_in);
        waitFor(asking, () -> shows(asking, "问：现在适合加仓吗") && shows(asking, "等待回答"), 5000);
        // The newest question in the Store is the one just asked. It must link the asker with this
        // live's host.
        Store.Question question = store.questions.get(store.questions.size() - 1);
        assertEquals(store.userByPhone("13916000701").id, question.askerId);
        assertEquals(store.userByPhone("13916000702").id, question.hostId);
        logOut(home());

        AppDriver.logIn(home(), "13916000702", PW);
        ImageTextLiveDetailesActivity answering = open("J39图文直播", ImageTextLiveDetailesActivity.class).get();
        waitFor(answering, () -> shows(answering, "我的提问"), 5000);
        tap(answering, "我的提问");
        waitFor(answering, () -> shows(answering, "问：现在适合加仓吗"), 5000);
        // The host gets no input box until a question is tapped.
        assertFalse(answering.findViewById(R.id.ll_in_put_layout).isShown());
        tap(answering, "问：现在适合加仓吗");
        AppDriver.type(answering, R.id.et_content, "建议轻仓");
        click(answering, R.id.tv_questions_in);
        waitFor(answering, () -> shows(answering, "答：建议轻仓"), 5000);
        // The Store object read before the host logged in must now hold the answer text.
        assertEquals("建议轻仓", question.answer);
    }

    @Test
    public void liveChecks_loginGates_payCancel_emptyChat_andRefusedPermission() throws IOException {
        publish("13916000801", 0, "检查付费直播", 10, System.currentTimeMillis() + 86400000L);
        publish("13916000802", 0, "检查免费直播", 0, System.currentTimeMillis() + 86400000L);
        logOut(home());
        // Logged out: paying and chatting open the login screen first; 取消 leaves the paid live.
        VideoPlayDetailesActivity paid = open("检查付费直播", VideoPlayDetailesActivity.class).get();
        waitFor(paid, () -> shows(paid, "确认支付10.0高手币查看吗？"), 5000);
        // Confirming payment while logged out must open the login screen, and no payment is made.
        click(paid, R.id.tv_submit);
        start(paid, LoginActivity.class);
        // Cancelling the pay dialog must finish the paid live's screen.
        click(paid, R.id.tv_cancle);
        assertTrue(paid.isFinishing());

        VideoPlayDetailesActivity free = open("检查免费直播", VideoPlayDetailesActivity.class).get();
        waitFor(free, () -> shows(free, "交流"), 5000);
        assertFalse(free.findViewById(R.id.tv_questions_in).isEnabled());
        AppDriver.type(free, R.id.et_content, "你好");
        click(free, R.id.tv_questions_in);
        start(free, LoginActivity.class);
        // Refusing the microphone closes the live.
        free.onRequestPermissionsResult(1, new String[] {Manifest.permission.RECORD_AUDIO}, new int[] {PackageManager.PERMISSION_DENIED});
        assertEquals("拒绝权限,设备将不可使用", AppDriver.lastToast());
        assertTrue(free.isFinishing());

        // The host gets 开始直播 only at the planned start; before it, a countdown.
        AppDriver.logIn(home(), "13916000802", PW);
        VideoPlayDetailesActivity early = open("检查免费直播", VideoPlayDetailesActivity.class).get();
        waitFor(early, () -> shows(early, "倒计时："), 5000);
        assertFalse(early.findViewById(R.id.tv_start_live).isShown());
    }

    /**
     * A live the host (a new user, registered here) made with the publish menu's live form and
     * staff passed, with the price staff set; the host stays logged in.
     */
    private Store.Live publish(String hostPhone, int liveType, String title, int lockPay, long planStart) throws IOException {
        // Each call signs up a new host. It logs out first, because signUpAndLogIn works from a
        // logged-out Home.
        Store store = server().store;
        MainActivity main = home();
        if (MyApplication.getInstance().isLoggedIn()) {
            logOut(main);
        }
        AppDriver.signUpAndLogIn(main, hostPhone, PW);
        // createLive returns the key of the new live in store.lives. A liveType of 0 asks for a
        // video live, and any other value for an image-text live.
        Store.Live live = store.lives.get(AppDriver.createLive(main, liveType == 0, title, planStart));
        // Both calls must return true. The last toast is the failure message, so an app-side error
        // shows in the report. If the review fails, the price is never set.
        assertTrue(AppDriver.lastToast(), store.reviewContent(live.content.id, true, "") && store.setLivePrice(live.content.id, lockPay));
        // Recorded here so takeDownLives removes it after the test.
        lives.add(live);
        return live;
    }

    /** Opens the host's own live from Home and goes live with 开始直播. */
    private static ActivityController<VideoPlayDetailesActivity> goLive(String title, Store.Live live) {
        ActivityController<VideoPlayDetailesActivity> hosting = open(title, VideoPlayDetailesActivity.class);
        VideoPlayDetailesActivity page = hosting.get();
        waitFor(page, () -> shows(page, "已到开播时间，快来分享您的心得吧"), 5000);
        click(page, R.id.tv_start_live);
        // The server must show status 1, and the activity's private isStreaming flag, read by
        // reflection, must be true before the controller is returned.
        waitFor(page, () -> live.content.liveStatus == 1 && ReflectionHelpers.<Boolean>getField(page, "isStreaming"), 5000);
        return hosting;
    }

    /** The texts of the messages the IM service routed to the server for the room. */
    private static List<String> posts(String room) {
        List<String> texts = new ArrayList<>();
        // A room with no routed messages gives an empty list rather than a missing key.
        for (Store.RoutedMessage message : server().store.roomMessages.getOrDefault(room, new ArrayList<>())) {
            // Each routed message's content is a JSON object, and its content field holds the chat
            // text.
            texts.add(com.google.gson.JsonParser.parseString(message.content).getAsJsonObject().get("content").getAsString());
        }
        return texts;
    }

    /** The types of the messages the IM service routed to the server for the room. */
    private static List<String> notices(String room) {
        List<String> types = new ArrayList<>();
        // Each message's object type, such as RC:Chatroom:Start, which the tests look for.
        server().store.roomMessages.getOrDefault(room, new ArrayList<>()).forEach(message -> types.add(message.objectName));
        return types;
    }

    /** Another phone's IM client, connected as the user. */
    private static RongIMClient device(int userId) {
        // A separate IM client is built by reflection and its userId field is set, so it acts as
        // that user apart from the app's own client.
        RongIMClient client = ReflectionHelpers.callConstructor(RongIMClient.class);
        ReflectionHelpers.setField(client, "userId", String.valueOf(userId));
        return client;
    }

    /** The client joins the chat room and sends the message to it. */
    private static void say(RongIMClient client, String room, MessageContent content) {
        // A failed join raises an AssertionError, so the test fails instead of waiting in vain.
        client.joinChatRoom(room, -1, new RongIMClient.OperationCallback() {
            public void onSuccess() {
            }

            public void onError(RongIMClient.ErrorCode errorCode) {
                throw new AssertionError(errorCode);
            }
        });
        // No push content or push data is passed; only the room message matters to these tests.
        client.sendMessage(Message.obtain(room, Conversation.ConversationType.CHATROOM, content), null, null, new IRongCallback.ISendMessageCallback() {
            public void onAttached(Message message) {
            }

            public void onSuccess(Message message) {
            }

            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                throw new AssertionError(errorCode);
            }
        });
    }

    private static boolean playing(VideoPlayDetailesActivity page) {
        // Reads the player's state from the VideoView at player_video_view. The view must already
        // exist, which is why the wait in the first test checks for null first.
        return ((VideoView<?>) page.findViewById(R.id.player_video_view)).isPlaying();
    }

    private static String url(VideoPlayDetailesActivity page) {
        // url is a private field of the player, so it is read by reflection.
        return ReflectionHelpers.getField(page.findViewById(R.id.player_video_view), "url");
    }

    private static boolean shown(Activity activity, Class<? extends View> type) {
        // Searches the whole window for a visible view of the given class.
        return find(activity.getWindow().getDecorView(), view -> view.isShown() && type.isInstance(view)) != null;
    }

    /** Launches the app and closes the task dialog it shows over Home. */
    private static MainActivity home() {
        MainActivity main = launch();
        // Dialogs that contain ic_go are taken as the task dialog. Any of them still showing is
        // closed through iv_close so it does not cover the feed.
        for (android.app.Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(R.id.ic_go) != null) {
                AppDriver.click(main, R.id.iv_close);
            }
        }
        return main;
    }

    /** Opens the item with this title from a fresh Home feed. */
    private static <T extends Activity> ActivityController<T> open(String title, Class<T> screen) {
        // Each open starts from a freshly launched Home and waits for the title to appear in the
        // feed before tapping it.
        MainActivity main = home();
        waitFor(main, () -> shows(main, title), 5000);
        tap(main, title);
        return start(main, screen);
    }

    /** Opens the item, whose screen hands on to another at once, and follows it there. */
    private static <T extends Activity> T open(String title, Class<? extends Activity> screen, Class<T> next) {
        Activity first = open(title, screen).get();
        // The first screen must finish on its own before the next one is looked up.
        waitFor(first, first::isFinishing, 5000);
        return start(first, next).get();
    }

    /** Builds the screen the activity started (past the system's permission asks), keeping its controller. */
    private static <T extends Activity> ActivityController<T> start(Activity from, Class<T> screen) {
        Intent intent;
        do {
            // Started intents with no component, such as the system's permission asks, are
            // skipped. Each wait for the next started activity allows up to 5000 ms.
            waitFor(from, () -> shadowOf(from).peekNextStartedActivity() != null, 5000);
            intent = shadowOf(from).getNextStartedActivity();
        } while (intent.getComponent() == null);
        // The first component intent found must name the expected screen, or the test fails here.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // setup takes the new activity through create, start and resume with the same intent, so
        // it sees the extras the app passed.
        return Robolectric.buildActivity(screen, intent).setup();
    }
}
