/*
 * Drives the app's follow features end to end through Robolectric activities backed by the
 * in-process test server, checking both what the screens show and what the Store's follow sets
 * hold. Each test logs in its own phone number and makes any masters it needs first, because the
 * master helper signs in as the new user, applies, has staff pass the application and then logs
 * the app out again. Screens are read by their visible text: rowShows climbs from a matching view
 * to its RecyclerView row, and clickIn presses a text inside that row and then idles so the
 * request and the UI update can run.
 */
package com.zennorel.masterleague;

import static com.zennorel.masterleague.AppDriver.click;
import static com.zennorel.masterleague.AppDriver.find;
import static com.zennorel.masterleague.AppDriver.follow;
import static com.zennorel.masterleague.AppDriver.idle;
import static com.zennorel.masterleague.AppDriver.lastToast;
import static com.zennorel.masterleague.AppDriver.loggedIn;
import static com.zennorel.masterleague.AppDriver.row;
import static com.zennorel.masterleague.AppDriver.server;
import static com.zennorel.masterleague.AppDriver.shows;
import static com.zennorel.masterleague.AppDriver.tap;
import static com.zennorel.masterleague.AppDriver.type;
import static com.zennorel.masterleague.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zennorel.masterleague.activity.EssayDetailesActivity;
import com.zennorel.masterleague.activity.LoginActivity;
import com.zennorel.masterleague.activity.MyCollectionActivity;
import com.zennorel.masterleague.activity.MyFansActivity;
import com.zennorel.masterleague.activity.MyFocusOnActivity;
import com.zennorel.masterleague.activity.MyIntegralActivity;
import com.zennorel.masterleague.activity.MyLookActivity;
import com.zennorel.masterleague.activity.MyRealActivity;
import com.zennorel.masterleague.activity.MySubscribeActivity;
import com.zennorel.masterleague.activity.PeopleInfoDetailes;
import com.zennorel.masterleague.activity.SearchHomePageActivity;
import com.zennorel.masterleague.activity.VideoPlayDetailesActivity;
import com.zennorel.masterleague.activity.XieYiActivity;
import com.zennorel.masterleague.apiserver.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.IOException;

/**
 * The Master tab, a user's home page, following, fans and following lists,
 * browsing history, my collection and subscriptions. Follow counts are asserted on users each
 * test makes, since the server is shared by the tests of the JVM.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PeopleJobsTest {

    /**
     * Given to every user the master helper creates and passed to every loggedIn call in these
     * tests.
     */
    private static final String PASSWORD = "abc123";

    @Test
    public void masterTabListsBannersAndMastersWhoseButtonFollowsAndUnfollows() throws IOException {
        // The master is made before logging in, since master ends by logging the app out.
        Store.User master = master("13917000101", "高手甲");
        MainActivity main = loggedIn("13917000001", PASSWORD);
        Store.User me = user("13917000001");
        click(main, R.id.tab_master);
        // A newly made master has no fans, so the row reads 粉丝: 0; the 外汇实盘高手 text is there only
        // once the list has loaded.
        waitFor(main, () -> shows(main, "外汇实盘高手") && rowShows(main, "高手甲", "粉丝: 0"), 5000);
        // The search bar must be laid out with a nonzero width as well as show its hint text.
        assertTrue(AppDriver.shown(main, R.id.tv_searchview).getWidth() > 0 && shows(main, "搜索"));

        // The row's button changes to 已关注 and the fan count rises to 1. me comes from the Store,
        // so its follows set shows what the server recorded.
        clickIn(main, "高手甲", "关注");
        waitFor(main, () -> rowShows(main, "高手甲", "已关注") && rowShows(main, "高手甲", "粉丝: 1"), 5000);
        assertEquals("关注成功", lastToast());
        assertTrue(me.follows.contains(master.id));
        // Pressing 已关注 in the same row unfollows: the count goes back to 0 and the toast reads
        // 已取消关注.
        clickIn(main, "高手甲", "已关注");
        waitFor(main, () -> rowShows(main, "高手甲", "粉丝: 0"), 5000);
        assertEquals("已取消关注", lastToast());
        assertFalse(me.follows.contains(master.id));

        // Tapping a master's name opens PeopleInfoDetailes with that user's id in the userid
        // extra.
        tap(main, "高手甲");
        assertEquals(master.id, follow(main, PeopleInfoDetailes.class).getIntent().getIntExtra("userid", 0));
        tap(main, "外汇实盘高手");
        // The 外汇实盘高手 entry opens the home page of the user with phone 13800000000.
        assertEquals(user("13800000000").id, follow(main, PeopleInfoDetailes.class).getIntent().getIntExtra("userid", 0));
        ((RecyclerView) row(main, "外汇实盘高手").getParent()).scrollToPosition(1);
        // Once the list has scrolled to position 1, the 认证高手 banner comes into view; the wait here
        // is shorter than the others.
        waitFor(main, () -> shows(main, "认证高手，分享你的交易"), 2000);
        tap(main, "认证高手，分享你的交易");
        // Tapping the banner opens XieYiActivity with from set to BANNER and a url that ends in
        // the masters page path.
        Intent page = follow(main, XieYiActivity.class).getIntent();
        assertEquals("BANNER", page.getStringExtra("from"));
        assertTrue(page.getStringExtra("url").endsWith("/gslm/page/masters.html"));
    }

    @Test
    public void homePageShowsProfileAndTabsAndOnlyMyOwnOpensPointsAndCertification() {
        // On another user's home page the follow button is shown and the history tab reads 他的浏览.
        MainActivity main = loggedIn("13917000002", PASSWORD);
        click(main, R.id.tab_master);
        waitFor(main, () -> shows(main, "外汇实盘高手"), 5000);
        tap(main, "外汇实盘高手");
        PeopleInfoDetailes page = follow(main, PeopleInfoDetailes.class);
        waitFor(page, () -> shows(page, "高手小王") && shows(page, "今日复盘") && shows(page, "他的浏览"), 5000);
        assertTrue(page.findViewById(R.id.tv_focus_on).isShown());
        // The 文章 and 直播 tabs each load that master's content before anything is asserted.
        tap(page, "文章");
        waitFor(page, () -> shows(page, "外汇周评：美元走势") && shows(page, "期货入门：保证金"), 5000);
        tap(page, "直播");
        waitFor(page, () -> shows(page, "视频直播") && shows(page, "非农夜直播回放"), 5000);
        click(page, R.id.ll_jifen);
        click(page, R.id.ll_real);
        // On another user's page the points and certification rows start nothing;
        // getNextStartedActivity would return the first activity either click started.
        assertNull(shadowOf(page).getNextStartedActivity());

        // My own page, as an avatar of mine opens it.
        Store.User me = user("13917000002");
        // Opened by intent with the user's own id, the page reads 我的浏览 and hides the follow
        // button, and the same two rows now open the points and real-name screens.
        PeopleInfoDetailes mine = profile(me);
        waitFor(mine, () -> shows(mine, me.usernick) && shows(mine, "我的浏览"), 5000);
        assertFalse(mine.findViewById(R.id.tv_focus_on).isShown());
        click(mine, R.id.ll_jifen);
        follow(mine, MyIntegralActivity.class);
        click(mine, R.id.ll_real);
        follow(mine, MyRealActivity.class);
    }

    @Test
    public void profileFollowsAndAsksBeforeUnfollowing() throws IOException {
        Store.User master = master("13917000103", "高手丙");
        MainActivity main = loggedIn("13917000003", PASSWORD);
        Store.User me = user("13917000003");
        click(main, R.id.tab_master);
        waitFor(main, () -> shows(main, "高手丙"), 5000);
        tap(main, "高手丙");
        PeopleInfoDetailes page = follow(main, PeopleInfoDetailes.class);
        waitFor(page, () -> shows(page, "高手丙") && page.findViewById(R.id.tv_focus_on).isShown(), 5000);

        // Following swaps the button for the cancel icon and sets the fan count to 1.
        click(page, R.id.tv_focus_on);
        waitFor(page, () -> page.findViewById(R.id.iv_cancle_focu_on).isShown() && shows(page, "1"), 5000);
        assertEquals("关注成功", lastToast());
        assertEquals("1", ((TextView) page.findViewById(R.id.tv_fans_num)).getText().toString());
        assertTrue(me.follows.contains(master.id));

        // Unfollowing asks first: tv_cancle closes the dialog and keeps the follow, and only
        // tv_cancle_focu_on removes it and returns the count to 0.
        click(page, R.id.iv_cancle_focu_on);
        click(page, R.id.tv_cancle);
        assertTrue(me.follows.contains(master.id));
        click(page, R.id.iv_cancle_focu_on);
        click(page, R.id.tv_cancle_focu_on);
        waitFor(page, () -> page.findViewById(R.id.tv_focus_on).isShown(), 5000);
        assertEquals("0", ((TextView) page.findViewById(R.id.tv_fans_num)).getText().toString());
        assertFalse(me.follows.contains(master.id));
    }

    @Test
    public void fansAndFollowingListsShowAndToggleTheFollows() throws IOException {
        // Two extra masters: fan is made to follow me, and third is made to follow fan, so each
        // shows up in the other lists.
        Store.User fan = master("13917000104", "粉丝丁"), third = master("13917000204", "路人戊");
        MainActivity main = loggedIn("13917000004", PASSWORD);
        Store.User me = user("13917000004");
        // The follows are changed directly in the Store while holding its monitor, so they do not
        // interleave with other code that synchronizes on the Store.
        synchronized (server().store) {
            fan.follows.add(me.id);
            third.follows.add(fan.id);
        }
        click(main, R.id.tab_mine);
        click(main, R.id.ll_fans);
        MyFansActivity fans = follow(main, MyFansActivity.class);
        waitFor(fans, () -> shows(fans, "我的粉丝") && rowShows(fans, "粉丝丁", "关注"), 5000);
        // Following a fan back makes the row read 互相关注 and the toast read 已互相关注.
        clickIn(fans, "粉丝丁", "关注");
        waitFor(fans, () -> rowShows(fans, "粉丝丁", "互相关注"), 5000);
        assertEquals("已互相关注", lastToast());
        assertTrue(me.follows.contains(fan.id));

        // In my following list, pressing 互相关注 unfollows and turns the row back to 关注, and pressing
        // it again restores the mutual follow.
        click(main, R.id.ll_focus_on);
        MyFocusOnActivity following = follow(main, MyFocusOnActivity.class);
        waitFor(following, () -> shows(following, "我的关注") && rowShows(following, "粉丝丁", "互相关注"), 5000);
        clickIn(following, "粉丝丁", "互相关注");
        waitFor(following, () -> rowShows(following, "粉丝丁", "关注"), 5000);
        assertFalse(me.follows.contains(fan.id));
        clickIn(following, "粉丝丁", "关注");
        waitFor(following, () -> rowShows(following, "粉丝丁", "互相关注"), 5000);

        // The fans list unfollows with type 1, status 1.
        clickIn(fans, "粉丝丁", "互相关注");
        waitFor(fans, () -> rowShows(fans, "粉丝丁", "关注"), 5000);
        // The fans screen opened earlier is still live, so its row is pressed after the changes
        // made on the following screen.
        assertFalse(me.follows.contains(fan.id));

        // Another user's lists: the flags say whether I follow each row; a row opens its profile.
        tap(fans, "粉丝丁");
        PeopleInfoDetailes page = follow(fans, PeopleInfoDetailes.class);
        click(page, R.id.ll_fans);
        MyFansActivity hisFans = follow(page, MyFansActivity.class);
        waitFor(hisFans, () -> shows(hisFans, "他的粉丝") && rowShows(hisFans, "路人戊", "关注"), 5000);
        clickIn(hisFans, "路人戊", "关注");
        waitFor(hisFans, () -> rowShows(hisFans, "路人戊", "已关注"), 5000);
        click(page, R.id.ll_focus_on);
        MyFocusOnActivity hisFollowing = follow(page, MyFocusOnActivity.class);
        // fan's following list includes my nickname, since fan was made to follow me.
        waitFor(hisFollowing, () -> shows(hisFollowing, "他的关注") && shows(hisFollowing, me.usernick), 5000);
        tap(hisFans, "路人戊");
        // A tap on a row in another user's list opens that row's profile with its userid.
        assertEquals(third.id, follow(hisFans, PeopleInfoDetailes.class).getIntent().getIntExtra("userid", 0));
    }

    @Test
    public void browsingHistoryListsTheEssaysAndLivesViewed() throws IOException {
        Store store = server().store;
        // The author is made and the essay added before logging in, because master logs the app
        // out.
        Store.User author = master("13917000105", "作者己");
        synchronized (store) {
            // An essay with no picture in its text: its rows show its cover.
            store.add(Store.ARTICLE, author.id, store.tagId("外汇"), "J47 纯文字周评", "<p>只有文字。</p>").coverUrl = "/page/cover.png";
        }
        MainActivity main = loggedIn("13917000005", PASSWORD);
        Store.User me = user("13917000005");
        click(main, R.id.tab_home);
        waitFor(main, () -> shows(main, "J47 纯文字周评"), 5000);
        tap(main, "J47 纯文字周评");
        EssayDetailesActivity essay = follow(main, EssayDetailesActivity.class);
        // The follow control on the essay page is used, and the test waits until the Store records
        // the follow.
        waitFor(essay, () -> shows(essay, "作者己") && essay.findViewById(R.id.con_focus_on).isShown(), 5000);
        click(essay, R.id.con_focus_on);
        waitFor(essay, () -> me.follows.contains(author.id), 5000);
        // The live, found with Home's search and watched.
        click(main, R.id.tv_searchview);
        SearchHomePageActivity search = follow(main, SearchHomePageActivity.class);
        type(search, R.id.et_searchview, "非农夜直播");
        click(search, R.id.tv_search);
        waitFor(search, () -> shows(search, "非农夜直播回放"), 5000);
        tap(search, "非农夜直播回放");
        VideoPlayDetailesActivity live = follow(search, VideoPlayDetailesActivity.class);
        waitFor(live, () -> shows(live, "非农夜直播回放"), 5000);

        // Browsing history lists the essay that was opened and leaves out the seeded essay this
        // user never viewed; its 直播 tab lists the live that was watched.
        click(main, R.id.tab_mine);
        click(main, R.id.tv_my_look);
        MyLookActivity look = follow(main, MyLookActivity.class);
        waitFor(look, () -> shows(look, "我的浏览") && shows(look, "J47 纯文字周评"), 5000);
        assertFalse(shows(look, "期货入门：保证金"));
        tap(look, "直播");
        waitFor(look, () -> shows(look, "非农夜直播回放"), 5000);
        // My collection, started as Android would, lists the essay because its author is now
        // followed.
        MyCollectionActivity collection = Robolectric.buildActivity(MyCollectionActivity.class).setup().get();
        waitFor(collection, () -> shows(collection, "J47 纯文字周评"), 5000);

        // Logged out, my page is another's: 他的浏览 lists what I viewed.
        AppDriver.logOut(main);
        // The page is opened by intent with my id after logging out, so its history entry is
        // tv_his_look.
        PeopleInfoDetailes page = profile(me);
        click(page, R.id.tv_his_look);
        MyLookActivity his = follow(page, MyLookActivity.class);
        waitFor(his, () -> shows(his, "他的浏览") && shows(his, "J47 纯文字周评"), 5000);
    }

    @Test
    public void collectionListsFollowedEssaysAndLivesAndSubscriptionsItsRows() {
        MainActivity main = loggedIn("13917000006", PASSWORD);
        click(main, R.id.tab_master);
        waitFor(main, () -> shows(main, "外汇实盘高手"), 5000);
        tap(main, "外汇实盘高手");
        PeopleInfoDetailes page = follow(main, PeopleInfoDetailes.class);
        waitFor(page, () -> page.findViewById(R.id.tv_focus_on).isShown(), 5000);
        // Follows the seeded master, the user with phone 13800000000, and waits until the Store
        // records it.
        click(page, R.id.tv_focus_on);
        waitFor(page, () -> user("13917000006").follows.contains(user("13800000000").id), 5000);

        // Nothing starts these two screens: started as Android would.
        MyCollectionActivity collection = Robolectric.buildActivity(MyCollectionActivity.class).setup().get();
        // The collection shows that master's essay once the follow exists.
        waitFor(collection, () -> shows(collection, "我的收藏") && shows(collection, "外汇周评：美元走势"), 5000);
        tap(collection, "直播");
        // Its 直播 tab lists the published video lives, the newest first.
        Store.Live newest = server().store.lives.values().stream()
                .filter(live -> live.content.published && live.content.liveType == 0).reduce((a, b) -> b).get();
        // reduce((a, b) -> b) keeps the last published video live (liveType 0) in the lives map's
        // iteration order, and the tab is waited on to show that live's title.
        waitFor(collection, () -> shows(collection, newest.content.title), 5000);
        MySubscribeActivity subscribe = Robolectric.buildActivity(MySubscribeActivity.class).setup().get();
        assertTrue(shows(subscribe, "我的订阅"));
        // Lets the subscribe list load and lay out before its children are counted.
        AppDriver.idle(subscribe, 100);
        RecyclerView rows = subscribe.findViewById(R.id.wrv_list);
        int placeholders = 0;
        // Each child row that holds a tv_focus_on view adds one; rows without it add nothing.
        for (int i = 0; i < rows.getChildCount(); i++) {
            placeholders += rows.getChildAt(i).findViewById(R.id.tv_focus_on) != null ? 1 : 0;
        }
        assertEquals(3, placeholders);
    }

    @Test
    public void loggedOutFollowButtonsOpenLogin() throws IOException {
        // master logs out at its end, so the profile and fans screens below are seen logged out.
        Store.User master = master("13917000107", "高手庚"), fan = master("13917000207", "粉丝辛");
        synchronized (server().store) {
            fan.follows.add(master.id);
        }
        PeopleInfoDetailes page = profile(master);
        waitFor(page, () -> shows(page, "高手庚") && page.findViewById(R.id.tv_focus_on).isShown(), 5000);
        // Logged out, the follow button opens the login screen instead of following.
        click(page, R.id.tv_focus_on);
        follow(page, LoginActivity.class);
        click(page, R.id.ll_fans);
        MyFansActivity fans = follow(page, MyFansActivity.class);
        waitFor(fans, () -> rowShows(fans, "粉丝辛", "关注"), 5000);
        // The 关注 button in a fans row also goes to login.
        clickIn(fans, "粉丝辛", "关注");
        follow(fans, LoginActivity.class);
        // Nothing changed on the server: fan still follows master, and master follows no one.
        assertTrue(fan.follows.contains(master.id) && master.follows.isEmpty());
    }

    @Test
    public void masterListShowsFollowedWhenTheServerSaysAlreadyFollowed() throws IOException {
        Store.User master = master("13917000108", "高手壬");
        MainActivity main = loggedIn("13917000008", PASSWORD);
        Store.User me = user("13917000008");
        click(main, R.id.tab_master);
        waitFor(main, () -> rowShows(main, "高手壬", "关注"), 5000);
        // The follow is added in the Store after the list has loaded, so the row still shows 关注
        // while the server already holds the follow.
        synchronized (server().store) {
            me.follows.add(master.id); // followed meanwhile on another screen
        }
        // The server reports an existing follow; the app shows the toast 已关注 and still marks the
        // row followed with a count of 1.
        clickIn(main, "高手壬", "关注");
        waitFor(main, () -> rowShows(main, "高手壬", "已关注") && rowShows(main, "高手壬", "粉丝: 1"), 5000);
        assertEquals("已关注", lastToast());
    }

    private static Store.User user(String phone) {
        // Reads the live Store record, so fields such as follows reflect server changes made after
        // the call.
        return server().store.userByPhone(phone);
    }

    /**
     * A user who applied as a master through the app (logged in as them) and whom staff passed;
     * the app is then logged out.
     */
    private static Store.User master(String phone, String nick) throws IOException {
        // The user is added to the Store before the app logs in as them.
        Store.User user = server().store.addUser(phone, PASSWORD, nick);
        MainActivity main = AppDriver.launch();
        AppDriver.logIn(main, phone, PASSWORD);
        AppDriver.applyAsMaster(main);
        // Staff passing the application must succeed, or the test fails here.
        assertTrue(server().store.reviewMaster(phone, true, ""));
        // Logging out leaves the app in the state that each caller's loggedIn expects.
        AppDriver.logOut(main);
        return user;
    }

    /** The user's home page, as an avatar or name opens it. */
    private static PeopleInfoDetailes profile(Store.User user) {
        // The userid extra is the only input the page is given, the same one the list taps are
        // checked to pass.
        Intent intent = new Intent(MyApplication.getInstance(), PeopleInfoDetailes.class).putExtra("userid", user.id);
        return Robolectric.buildActivity(PeopleInfoDetailes.class, intent).setup().get();
    }

    /** Clicks the text in the list row that shows the name. */
    private static void clickIn(Activity activity, String name, String text) {
        // The row is found by name first, so the text is looked for only inside that row and never
        // in other rows that show the same button text.
        View button = find(row(activity, name), text);
        AppDriver.press(button);
        // Gives the press and any request it starts 100 ms to run before the caller checks the
        // result.
        idle(activity, 100);
    }

    private static boolean rowShows(Activity activity, String name, String text) {
        // Looks for the name only under the activity's first root view.
        View row = find(AppDriver.roots(activity).get(0), name);
        // Climbs until the view whose parent is a RecyclerView, which is the list row holding the
        // name.
        while (row != null && !(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        // False when the name is not found, so callers can keep polling until the row appears.
        return row != null && find(row, text) != null;
    }
}
