/*
 * Exercises search and the publish flows, meaning the publish menu and its real-name gate, picture
 * and video dynamics, essays with drafts and review, video and image-text lives, and the video
 * trim screen, by driving Robolectric activities and checking what lands in the test server's
 * Store. Each test records a fresh id before it runs and afterwards removes every content with a
 * larger id, so content made here does not reach the feeds other tests read. Helpers answer the
 * media picker with content uris through the shadow activity's result channel, fill the first
 * topic row, drag trim handles with synthetic touches, and find the newest content of a type by
 * its place in the Store's content list.
 */
package com.zennorel.masterleague;

import static com.zennorel.masterleague.AppDriver.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import cn.quararex.html.RichEditor;
import com.zennorel.masterleague.activity.AuditingActivity;
import com.zennorel.masterleague.activity.CourseDetailesActivity;
import com.zennorel.masterleague.activity.CreatVideoLiveActivity;
import com.zennorel.masterleague.activity.CreateDynamicActivity;
import com.zennorel.masterleague.activity.DynamicImageDetailesActivity;
import com.zennorel.masterleague.activity.DynamicVideoDetailesActivity;
import com.zennorel.masterleague.activity.EditVideoActivity;
import com.zennorel.masterleague.activity.EssayDetailesActivity;
import com.zennorel.masterleague.activity.MasterInRemindOneActivity;
import com.zennorel.masterleague.activity.PictureSelectedPreviewActivity;
import com.zennorel.masterleague.activity.PreviewEssayActivity;
import com.zennorel.masterleague.activity.PreviewImageDynamicActivity;
import com.zennorel.masterleague.activity.SearchHomePageActivity;
import com.zennorel.masterleague.activity.SelectDynamicTagActivity;
import com.zennorel.masterleague.activity.SendEssayActivity;
import com.zennorel.masterleague.activity.SendEssaySelectTagActivity;
import com.zennorel.masterleague.activity.SignupSelectActivity;
import com.zennorel.masterleague.activity.TypeTagActivity;
import com.zennorel.masterleague.activity.XieYiActivity;
import com.zennorel.masterleague.apiserver.Store;
import com.zennorel.masterleague.edit.data.MediaClip;
import com.zennorel.masterleague.edit.data.MediaClipManager;
import com.zennorel.masterleague.edit.model.ConfigManager;
import com.zennorel.masterleague.view.TimeSelect.DateUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** Search, the publish menu, publishing and editing dynamics, essays and lives, trimming a video. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PublishJobsTest {

    /**
     * The Store of the server shared in this JVM, read and changed directly by the tests.
     */
    private final Store store = server().store;
    /** Content made by a test is dropped after it, so the shared feeds keep their starting data. */
    private final int firstId = store.newId();

    @Before
    public void allow() {
        // Runs before each test so that screens needing storage or camera access can go on to
        // their pickers.
        allowStorageAndCamera();
    }

    @After
    public void dropContent() {
        // Only contents are dropped; tags, users, lives and follow changes made by a test stay in
        // the Store.
        store.contents.removeIf(content -> content.id > firstId);
    }

    @Test
    public void searchContentAndUsers() {
        MainActivity main = launch();
        click(main, R.id.tv_searchview);
        SearchHomePageActivity search = follow(main, SearchHomePageActivity.class);
        // An empty query is refused with a toast and no search.
        click(search, R.id.tv_search);
        assertEquals("请输入要搜索的内容", lastToast());

        // 非农 matches the dollar weekly essay but not the futures primer, and tapping the result
        // opens the essay page.
        type(search, R.id.et_searchview, "非农");
        click(search, R.id.tv_search);
        waitFor(search, () -> shows(search, "外汇周评：美元走势"), 5000);
        assertFalse(shows(search, "期货入门：保证金"));
        tap(search, "外汇周评：美元走势");
        follow(search, EssayDetailesActivity.class);

        type(search, R.id.et_searchview, "均线");
        click(search, R.id.tv_search);
        // 均线 finds the first course, shown with its 15:00 length; tapping it passes that course's
        // ID and IsSingleCourse true.
        waitFor(search, () -> shows(search, "均线实战：金叉与死叉") && shows(search, "15:00"), 5000);
        tap(search, "均线实战：金叉与死叉");
        Intent course = follow(search, CourseDetailesActivity.class).getIntent();
        assertTrue(course.getIntExtra("ID", 0) == store.courses.get(0).id && course.getBooleanExtra("IsSingleCourse", false));

        type(search, R.id.et_searchview, "高手小王");
        click(search, R.id.tv_search);
        // A user's name finds no content, so the content tab shows the empty text until the 用户 tab
        // is chosen.
        waitFor(search, () -> shows(search, "搜索暂无结果哦~"), 5000);
        tap(search, "用户");
        // On the 用户 tab the name appears exactly twice among the visible texts before a tap is
        // made.
        waitFor(search, () -> Collections.frequency(visibleTexts(search), "高手小王") == 2, 5000);
        tap(search, "高手小王");
        // Tapping the user passes the id of the user with phone 13800000000 in the userid extra.
        assertEquals(store.userByPhone("13800000000").id, shadowOf(search).getNextStartedActivity().getIntExtra("userid", 0));
    }

    @Test
    public void publishMenuAndItsRealNameGate() throws IOException {
        MainActivity main = launch();
        signUpAndLogIn(main, "13921000001", "pass2101");
        click(main, R.id.tab_send);
        // A user who has just signed up sees day 1 in the publish menu's greeting.
        waitFor(main, () -> shows(main, "今天是您加入高手联盟的第1天"), 5000);
        // The menu is already open from the tab, so the first entry is clicked directly; the later
        // ones go through the menu helper.
        click(main, R.id.tv_dynamic);
        follow(main, CreateDynamicActivity.class);
        menu(main, R.id.tv_essay);
        follow(main, SendEssayActivity.class);
        menu(main, R.id.tv_sign_up);
        follow(main, SignupSelectActivity.class);

        // No real name yet: 发布直播 opens the real-name form; submitted, it is in review.
        submitRealName(main);
        // With the real name submitted but not yet reviewed, 发布直播 only toasts 审核中....
        menu(main, R.id.tv_video);
        waitFor(main, () -> "审核中...".equals(lastToast()), 5000);

        // Refused by staff: the gate shows the reason and opens the form again, filled in, to resubmit.
        assertTrue(store.reviewIdentity("13921000001", false, "照片模糊"));
        menu(main, R.id.tv_video);
        waitFor(main, () -> shows(main, "原因: 照片模糊"), 5000);
        // The resubmit form opens filled in with the earlier answers, so its next button is
        // enabled and the name shows without typing.
        click(main, R.id.tv_submit);
        MasterInRemindOneActivity again = follow(main, MasterInRemindOneActivity.class);
        waitFor(again, () -> again.findViewById(R.id.tv_next).isEnabled() && shows(again, "王小明"), 5000);
        click(again, R.id.tv_next);
        // The form finishes once the resubmission is sent; only then does staff approve it.
        waitFor(again, again::isFinishing, 5000);
        assertTrue(store.reviewIdentity("13921000001", true, ""));
        // Once approved, the image-text entry opens the live form titled 创建图文直播, and the video
        // entry opens the same screen with ISVIDEO true.
        CreatVideoLiveActivity live = menuLive(main, R.id.tv_icon, CreatVideoLiveActivity.class);
        assertTrue(shows(live, "创建图文直播"));
        assertTrue(menuLive(main, R.id.tv_video, CreatVideoLiveActivity.class).getIntent().getBooleanExtra("ISVIDEO", false));
    }

    @Test
    public void publishPictureDynamic() throws IOException {
        MainActivity main = launch();
        signUpAndLogIn(main, "13921000002", "pass2102");
        menu(main, R.id.tv_dynamic);
        CreateDynamicActivity create = follow(main, CreateDynamicActivity.class);
        type(create, R.id.et_title, "今日复盘笔记");
        type(create, R.id.et_content, "回调买入，严格止损。");
        // Two tags and a topic are set before the pictures, since the publish button needs all of
        // them.
        chooseTags(create, "外汇", "股票");
        topic(create, "#复盘#");
        // A 16x40 picture is narrower than 3:4, so the preview screen crops it to 16x21.
        click(create, R.id.ll_icon_layout);
        // Two pictures are picked at once, and the picker result leads to the crop preview screen.
        pickMany(create, photo(create, 16, 40, Color.BLUE), photo(create, 30, 20, Color.BLUE));
        PictureSelectedPreviewActivity crop = follow(create, PictureSelectedPreviewActivity.class);
        // Confirming the crop closes the preview, and back returns control to the create screen.
        click(crop, R.id.view_title_txtRight);
        waitFor(crop, crop::isFinishing, 5000);
        back(create, crop);
        TextView publish = create.findViewById(R.id.view_title_txtRight);
        // With title, text, tags, topic and pictures set, publishing is enabled.
        assertTrue(publish.isEnabled());

        // The preview shows the author's nickname along with the typed title and text.
        click(create, R.id.view_title_txtRight1);
        PreviewImageDynamicActivity preview = follow(create, PreviewImageDynamicActivity.class);
        waitFor(preview, () -> shows(preview, "用户0002"), 5000);
        assertTrue(shows(preview, "今日复盘笔记") && shows(preview, "回调买入，严格止损。"));

        // Publishing finishes the screen and toasts 发布成功; it may take up to 10 s for the uploads.
        click(create, R.id.view_title_txtRight);
        waitFor(create, create::isFinishing, 10000);
        assertEquals("发布成功", lastToast());
        Store.Content dynamic = newest(Store.DYNAMIC);
        assertEquals("今日复盘笔记", dynamic.title);
        // Tags are stored in the order they were chosen.
        assertEquals(Arrays.asList(store.tagId("外汇"), store.tagId("股票")), dynamic.tagIds);
        assertEquals(Collections.singletonList("#复盘#"), dynamic.topics);
        assertEquals(2, dynamic.pictures.size());
        byte[] picture = fetch(server().base() + dynamic.pictures.get(0));
        Bitmap first = BitmapFactory.decodeByteArray(picture, 0, picture.length);
        // The first uploaded picture is fetched back from the server and decoded: 16 * 4 / 3 is 64
        // / 3, which integer division makes 21.
        assertEquals(16 * 4 / 3, first.getHeight());
    }

    @Test
    public void videoDynamicAndItsEnableRules() throws IOException {
        // A fourth tag with a fresh id is added so that four can be tapped in the tag picker; it
        // is removed again after publishing.
        int gold = store.newId();
        store.tags.put(gold, "黄金");
        MainActivity main = launch();
        signUpAndLogIn(main, "13921000003", "pass2103");
        menu(main, R.id.tv_dynamic);
        CreateDynamicActivity create = follow(main, CreateDynamicActivity.class);
        TextView publish = create.findViewById(R.id.view_title_txtRight);
        type(create, R.id.et_title, "盘中直击");
        type(create, R.id.et_content, "一分钟看懂非农。");
        click(create, R.id.ll_icon_layout);
        File video = new File(create.getCacheDir(), "clip.mp4");
        // A tiny .mp4 file whose bytes are later compared with what the server serves for the
        // video.
        Files.write(video.toPath(), new byte[] {0, 0, 0, 24, 'f', 't', 'y', 'p'});
        pickMany(create, video);
        // Picking a video switches the screen to a video dynamic, which offers a way back to 图文动态
        // and keeps publishing disabled with no tags yet.
        assertTrue(shows(create, "切换到图文动态"));
        assertFalse(publish.isEnabled());

        click(create, R.id.ll_select_type);
        SelectDynamicTagActivity tags = follow(create, SelectDynamicTagActivity.class);
        waitFor(tags, () -> shows(tags, "黄金"), 5000);
        // Tapping four tags in turn: the fourth is refused with a toast, leaving three chosen.
        for (String name : new String[] {"外汇", "期货", "股票", "黄金"}) {
            tap(tags, name);
        }
        assertEquals("最多可选择3个", lastToast());
        click(tags, R.id.view_title_txtRight);
        back(create, tags);
        // With tags set, the four-character title still keeps publishing disabled, and the
        // five-character title enables it.
        assertFalse(publish.isEnabled());
        type(create, R.id.et_title, "盘中直击。");
        assertTrue(publish.isEnabled());

        click(create, R.id.view_title_txtRight);
        waitFor(create, create::isFinishing, 10000);
        Store.Content dynamic = newest(Store.DYNAMIC);
        // The stored dynamic is a video one (dynamicType 1) with the three tags, and its served
        // video equals the picked file byte for byte.
        assertEquals(1, dynamic.dynamicType);
        assertEquals(3, dynamic.tagIds.size());
        assertArrayEquals(Files.readAllBytes(video.toPath()), fetch(server().base() + dynamic.videoUrl));
        store.tags.remove(gold);

        // The 动态 tab lists it with the served cover, and a tap opens its player.
        click(main, R.id.tab_live);
        waitFor(main, () -> shows(main, "盘中直击。"), 5000);
        // The 动态 tab's row for the dynamic gets a cover drawable once the served cover has loaded.
        ImageView cover = row(main, "盘中直击。").findViewById(R.id.riv_image);
        waitFor(main, () -> cover.getDrawable() != null, 5000);
        tap(main, "盘中直击。");
        follow(main, DynamicVideoDetailesActivity.class);
    }

    @Test
    public void editMyDynamic() {
        MainActivity main = launch();
        signUpAndLogIn(main, "13921000004", "pass2104");
        // A dynamic of this user tagged 期货 with nine pictures: eight served covers and one path
        // the server does not have.
        Store.Content dynamic = store.add(Store.DYNAMIC, store.userByPhone("13921000004").id, store.tagId("期货"), "我要改的动态", "原来的正文");
        for (int i = 0; i < 8; i++) {
            dynamic.pictures.add("/page/cover.png");
        }
        dynamic.pictures.add("/page/gone.png");
        click(main, R.id.tab_live);
        waitFor(main, () -> shows(main, "我要改的动态"), 5000);
        tap(main, "我要改的动态");
        DynamicImageDetailesActivity detail = follow(main, DynamicImageDetailesActivity.class);
        waitFor(detail, () -> shows(detail, "原来的正文"), 5000);
        // The more menu offers 编辑, which is the tv5 entry.
        click(detail, R.id.title_tv_more);
        waitFor(detail, () -> shows(detail, "编辑"), 5000);
        click(detail, R.id.tv5);
        CreateDynamicActivity edit = follow(detail, CreateDynamicActivity.class);
        // The edit screen opens filled in with the dynamic's text and tag.
        waitFor(edit, () -> shows(edit, "原来的正文") && shows(edit, "期货"), 5000);
        type(edit, R.id.et_title, "我改过的动态");
        // The last of nine pictures is gone from the server: the upload fails rather than send another in its place.
        click(edit, R.id.view_title_txtRight);
        waitFor(edit, () -> "上传失败".equals(lastToast()), 10000);
        // The failed upload leaves the server's title unchanged.
        assertEquals("我要改的动态", store.content(dynamic.id).title);
        RecyclerView pictures = edit.findViewById(R.id.wrv_list);
        // Taken out of a full grid, it leaves the add cell in its place.
        press(pictures.getChildAt(8).findViewById(R.id.iv_del));
        // Gives the grid time to redraw after the delete before its ninth cell is checked.
        idle(edit, 1000);
        assertFalse(pictures.getChildAt(8).findViewById(R.id.riv_image).isShown());
        assertTrue(pictures.getChildAt(8).findViewById(R.id.ll_icon_layout).isShown());
        // With eight pictures that all exist, saving succeeds, and the detail screen is finished
        // too.
        click(edit, R.id.view_title_txtRight);
        waitFor(edit, edit::isFinishing, 10000);
        assertEquals("发布成功", lastToast());
        assertTrue(detail.isFinishing());
        assertEquals("我改过的动态", store.content(dynamic.id).title);
        // The pictures were uploaded again, so the first no longer points at the original cover,
        // and eight remain.
        assertNotEquals("/page/cover.png", dynamic.pictures.get(0));
        assertEquals(8, dynamic.pictures.size());
        // The 动态 tab shows the new title once the feed refreshes.
        waitFor(main, () -> shows(main, "我改过的动态"), 5000);
    }

    @Test
    public void writeAndPublishEssay() throws IOException {
        MainActivity main = launch();
        signUpAndLogIn(main, "13921000005", "pass2105");
        menu(main, R.id.tv_essay);
        SendEssayActivity write = follow(main, SendEssayActivity.class);
        RichEditor editor = write.findViewById(R.id.re_editor);
        editor.setHtml("<p>黄金突破前高，回踩可做多。</p>");
        type(write, R.id.et_title, "黄金走势分析");
        // The picture button sits in the bar shown with the keyboard; the upload is the server's next file.
        String upload = server().base() + "/page/upload-" + (store.newId() + 1);
        press(write.findViewById(R.id.checkbox_icon));
        File picture = photo(write, 30, 20, Color.BLUE);
        pick(write, picture);
        byte[] expected = Files.readAllBytes(picture.toPath());
        // Waits until the served upload equals the picked file, showing the picture went up before
        // moving on.
        waitFor(write, () -> Arrays.equals(fetch(upload), expected), 5000);
        click(write, R.id.tv_next);
        waitFor(write, () -> shadowOf(write).peekNextStartedActivity() != null, 5000);
        SendEssaySelectTagActivity details = follow(write, SendEssaySelectTagActivity.class);

        // Preview checks the cover first and then the type tag, each with its own toast.
        click(details, R.id.tv_preview_essay);
        assertEquals("请上传封面", lastToast());
        click(details, R.id.tv_update_cover);
        click(details, R.id.tv_xiangce);
        pick(details, photo(details, 50, 30, Color.BLUE));
        waitFor(details, () -> shows(details, "修改封面"), 5000);
        click(details, R.id.tv_preview_essay);
        assertEquals("请选择类型标签", lastToast());
        click(details, R.id.tv_type_tag);
        TypeTagActivity tags = follow(details, TypeTagActivity.class);
        waitFor(tags, () -> shows(tags, "期货"), 5000);
        tap(tags, "期货");
        click(tags, R.id.view_title_txtRight);
        back(details, tags);
        topic(details, "#黄金#");
        // Ticks the original box; the agreement link beside it opens XieYiActivity with from set
        // to ORIGINAL.
        click(details, R.id.checkbox);
        click(details, R.id.tv_user_xieyi);
        waitFor(details, () -> shadowOf(details).peekNextStartedActivity() != null, 5000);
        assertEquals("ORIGINAL", follow(details, XieYiActivity.class).getIntent().getStringExtra("from"));

        click(details, R.id.tv_preview_essay);
        PreviewEssayActivity preview = follow(details, PreviewEssayActivity.class);
        waitFor(preview, () -> shows(preview, "黄金走势分析") && shows(preview, "用户0005"), 5000);
        // Publishing from the details screen shows 查看 and finishes the editor behind it.
        click(details, R.id.view_title_txtRight);
        waitFor(details, () -> shows(details, "查看"), 5000);
        assertTrue(write.isFinishing());
        click(details, R.id.tv_look);
        // 查看 on a new essay opens the auditing screen.
        follow(details, AuditingActivity.class);

        Store.Content essay = newest(Store.ARTICLE);
        // The stored essay has status 2, the same value the edited essay below gets after it is
        // resubmitted.
        assertEquals(2, essay.status);
        assertEquals("<p>黄金突破前高，回踩可做多。</p>", essay.text);
        assertEquals(Collections.singletonList(store.tagId("期货")), essay.tagIds);
        assertEquals(Collections.singletonList("#黄金#"), essay.topics);
        assertEquals(1, essay.isoriginal);
        assertTrue(essay.coverUrl.startsWith("/page/upload-"));
        // Once staff approve it, the essay appears under the 期货 tag on Home.
        assertTrue(store.reviewContent(essay.id, true, ""));
        tap(main, "期货");
        waitFor(main, () -> shows(main, "黄金走势分析"), 5000);
    }

    @Test
    public void saveEssayDraftsAndAskOnLeave() throws IOException {
        MainActivity main = launch();
        signUpAndLogIn(main, "13921000006", "pass2106");
        menu(main, R.id.tv_essay);
        SendEssayActivity write = follow(main, SendEssayActivity.class);
        // The content count is taken so an empty save can be shown to add nothing.
        int stored = store.contents.size();
        click(write, R.id.tv_save);
        waitFor(write, () -> "标题和正文不能都为空".equals(lastToast()), 5000);
        assertEquals(stored, store.contents.size());
        type(write, R.id.et_title, "先存一个草稿");
        click(write, R.id.tv_save);
        waitFor(write, () -> "保存成功".equals(lastToast()), 5000);
        Store.Content draft = newest(Store.ARTICLE);
        // The saved draft has status 0 and the typed title.
        assertEquals(0, draft.status);
        assertEquals("先存一个草稿", draft.title);

        ((RichEditor) write.findViewById(R.id.re_editor)).setHtml("<p>草稿正文</p>");
        type(write, R.id.et_title, "先存一个草稿吧");
        click(write, R.id.tv_next);
        waitFor(write, () -> shadowOf(write).peekNextStartedActivity() != null, 5000);
        SendEssaySelectTagActivity details = follow(write, SendEssaySelectTagActivity.class);
        click(details, R.id.tv_type_tag);
        TypeTagActivity tags = follow(details, TypeTagActivity.class);
        waitFor(tags, () -> shows(tags, "股票"), 5000);
        tap(tags, "股票");
        click(tags, R.id.view_title_txtRight);
        back(details, tags);
        // Saving from the details screen updates the same draft object, now with its tag.
        click(details, R.id.view_title_txtRight1);
        waitFor(details, () -> "保存成功".equals(lastToast()), 5000);
        assertEquals(Collections.singletonList(store.tagId("股票")), draft.tagIds);

        // Back with a tag set saves again and returns to the editor, which leaves through the draft dialog.
        details.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        waitFor(details, details::isFinishing, 5000);
        back(write, details);
        click(write, R.id.iv_finish);
        click(write, R.id.tv_save_draft);
        waitFor(write, write::isFinishing, 5000);
        // Leaving through the draft dialog saves into the same draft rather than adding a new
        // article.
        assertEquals(draft, newest(Store.ARTICLE));
        assertEquals("<p>草稿正文</p>", draft.text);
        assertEquals(Collections.singletonList(store.tagId("股票")), draft.tagIds);
        assertEquals(0, draft.status);
    }

    @Test
    public void editRejectedEssay() {
        MainActivity main = launch();
        signUpAndLogIn(main, "13921000007", "pass2107");
        Store.Content rejected = store.add(Store.ARTICLE, store.userByPhone("13921000007").id, store.tagId("期货"),
                "被驳回的文章", "<p>原来的正文</p>");
        rejected.coverUrl = "/page/cover.png";
        rejected.topics.add("#旧话题#");
        // Status 1 is set through the Store so that the essay is treated as rejected.
        store.setStatus(rejected, 1);
        // NotThroughEssayAdapter's 编辑 opens the editor so.
        SendEssayActivity write = Robolectric.buildActivity(SendEssayActivity.class, new Intent(main, SendEssayActivity.class)
                .putExtra("FROM", "EDIT").putExtra("EssayID", rejected.id)).setup().get();
        RichEditor editor = write.findViewById(R.id.re_editor);
        // The editor opens with the essay's title and loads its body into the rich editor.
        waitFor(write, () -> shows(write, "被驳回的文章") && editor.getHtml().contains("原来的正文"), 5000);
        type(write, R.id.et_title, "改过的文章标题");
        click(write, R.id.tv_next);
        waitFor(write, () -> shadowOf(write).peekNextStartedActivity() != null, 5000);
        SendEssaySelectTagActivity details = follow(write, SendEssaySelectTagActivity.class);
        // The details screen comes filled in with the cover, the tag and the topic already stored.
        assertTrue(shows(details, "修改封面") && shows(details, "期货") && shows(details, "#旧话题#"));
        click(details, R.id.tv_preview_essay);
        PreviewEssayActivity preview = follow(details, PreviewEssayActivity.class);
        click(preview, R.id.tv_send_essay);
        waitFor(preview, () -> shows(preview, "查看"), 5000);
        click(preview, R.id.tv_look);
        // An edited essay only closes; a new one would go on to 审核中.
        assertTrue(preview.isFinishing() && details.isFinishing() && write.isFinishing());
        assertNull(shadowOf(preview).peekNextStartedActivity());
        // Resubmitting updates the same essay, giving it status 2 and the new title, and keeps its
        // topic; no new article is made.
        assertEquals(2, rejected.status);
        assertEquals("改过的文章标题", rejected.title);
        assertEquals(Collections.singletonList("#旧话题#"), rejected.topics);
        assertEquals(rejected, newest(Store.ARTICLE));

        // One taken down by staff opens for editing too.
        Store.Content down = store.add(Store.ARTICLE, rejected.authorId, 0, "被下架的文章", "<p>下架前的正文</p>");
        store.takeDown(down.id);
        SendEssayActivity again = Robolectric.buildActivity(SendEssayActivity.class, new Intent(main, SendEssayActivity.class)
                .putExtra("FROM", "EDIT").putExtra("EssayID", down.id)).setup().get();
        waitFor(again, () -> shows(again, "被下架的文章"), 5000);
    }

    @Test
    public void essayTitleLengthAndSensitiveWords() {
        MainActivity main = launch();
        signUpAndLogIn(main, "13921000008", "pass2108");
        menu(main, R.id.tv_essay);
        SendEssayActivity write = follow(main, SendEssayActivity.class);
        RichEditor editor = write.findViewById(R.id.re_editor);
        editor.setHtml("<p>这只股票稳赚不赔</p>");
        View next = write.findViewById(R.id.tv_next);
        // A four-character title is one short of the five minimum, so next stays disabled.
        type(write, R.id.et_title, "四个字呀");
        idle(write, 100);
        assertFalse(next.isEnabled());
        assertTrue(shows(write, "标题最少5字，您还差1字"));
        // This title is 10 + 10 + 6 = 26 characters, one over the 25 maximum.
        type(write, R.id.et_title, "一二三四五六七八九十一二三四五六七八九十一二三四五六");
        idle(write, 100);
        assertFalse(next.isEnabled());
        assertTrue(shows(write, "标题最多25字，您已超出1字"));
        // Five characters is the minimum, so next becomes enabled.
        type(write, R.id.et_title, "五个字标题");
        assertTrue(next.isEnabled());

        // The body holds a word that the check flags: it is wrapped in a red, non-editable span,
        // the toast counts one word, and nothing starts.
        click(write, R.id.tv_next);
        waitFor(write, () -> "检测到1个敏感词\n请先修改再提交".equals(lastToast()), 5000);
        assertTrue(editor.getHtml().contains("background-color:#FD6B6B; border-radius:4px;color:#FFFFFF;\"  contenteditable=\"false\">稳赚不赔</span>"));
        assertNull(shadowOf(write).peekNextStartedActivity());
    }

    @Test
    public void createVideoLiveDraftThenPublish() throws IOException {
        MainActivity main = launch();
        signUpAndLogIn(main, "13921000009", "pass2109");
        // The real name is submitted and approved first so that the live form opens.
        submitRealName(main);
        store.reviewIdentity("13921000009", true, "");
        CreatVideoLiveActivity draft = menuLive(main, R.id.tv_video, CreatVideoLiveActivity.class);
        assertTrue(shows(draft, "创建视频直播"));
        TextView save = draft.findViewById(R.id.view_title_txtRight1);
        // An empty form enables neither button; a title alone enables saving but not publishing.
        assertFalse(publish(draft).isEnabled() || save.isEnabled());
        type(draft, R.id.et_title, "周五非农直播");
        assertTrue(save.isEnabled() && !publish(draft).isEnabled());
        click(draft, R.id.view_title_txtRight1);
        waitFor(draft, draft::isFinishing, 5000);
        assertEquals("保存成功", lastToast());
        Store.Content saved = newest(Store.LIVE);
        // The saved draft live is stored with status 4 and its title.
        assertEquals(4, saved.status);
        assertEquals("周五非农直播", saved.title);

        CreatVideoLiveActivity live = menuLive(main, R.id.tv_video, CreatVideoLiveActivity.class);
        type(live, R.id.et_title, "周五非农直播");
        type(live, R.id.et_content, "数据公布前后的行情解读。");
        // The start time is 600000 ms (10 minutes) ahead and the end 7200000 ms (2 hours) after
        // the start.
        long start = System.currentTimeMillis() + 600000;
        pickTime(live, R.id.tv_start_time, start);
        pickTime(live, R.id.tv_end_time, start + 7200000);
        chooseTags(live, "外汇");
        topic(live, "#非农#");
        // Without a cover, publishing stays disabled even with every other field filled.
        assertFalse(publish(live).isEnabled());
        click(live, R.id.ll_icon_layout);
        click(live, R.id.tv_xiangce);
        pick(live, photo(live, 32, 18, Color.BLUE));
        waitFor(live, () -> shows(live, "修改封面"), 5000);
        assertTrue(publish(live).isEnabled());
        click(live, R.id.view_title_txtRight);
        waitFor(live, () -> shows(live, "查看"), 5000);
        click(live, R.id.tv_look);
        follow(live, AuditingActivity.class);

        Store.Content created = newest(Store.LIVE);
        assertNotEquals(saved, created);
        // The new live has status 0 and liveType 0, and its planned start is the start time
        // formatted by DateUtil.formatMillis.
        assertEquals(0, created.status);
        assertEquals(0, created.liveType);
        assertEquals(DateUtil.formatMillis(start, true), store.lives.get(created.id).planStartTime);
        assertEquals(Collections.singletonList(store.tagId("外汇")), created.tagIds);
        assertEquals(Collections.singletonList("#非农#"), created.topics);
        assertTrue(created.coverUrl.startsWith("/page/upload-"));
        // A second live cannot be created while this one is in review or not yet ended.
        menu(main, R.id.tv_video);
        waitFor(main, () -> "直播在审核中或未结束期间不可再次创建直播".equals(lastToast()), 5000);
    }

    @Test
    public void editRejectedImageTextLive() throws IOException {
        MainActivity main = launch();
        signUpAndLogIn(main, "13921000010", "pass2110");
        // The live is made through createLive with a start an hour (3600000 ms) ahead, and then
        // refused by staff.
        Store.Content live = store.content(createLive(main, false, "被驳回的直播", System.currentTimeMillis() + 3600000));
        assertTrue(store.reviewContent(live.id, false, "封面不清晰"));
        // NotThroughLiveAdapter's 编辑 opens the form so.
        CreatVideoLiveActivity edit = Robolectric.buildActivity(CreatVideoLiveActivity.class, new Intent(main, CreatVideoLiveActivity.class)
                .putExtra("LiveID", live.id).putExtra("ISVIDEO", false)).setup().get();
        // The form opens filled in with the rejected live's title, intro and tag.
        waitFor(edit, () -> shows(edit, "被驳回的直播") && shows(edit, "被驳回的直播：直播简介") && shows(edit, "股票"), 5000);
        type(edit, R.id.et_title, "改过的图文直播");
        assertTrue(publish(edit).isEnabled());
        click(edit, R.id.view_title_txtRight);
        waitFor(edit, () -> shows(edit, "查看"), 5000);
        // Resubmitting updates the same live: status back to 0, the new title, liveType 1 kept,
        // and no new live made.
        assertEquals(0, live.status);
        assertEquals("改过的图文直播", live.title);
        assertEquals(1, live.liveType);
        assertEquals(live, newest(Store.LIVE));
    }

    private static TextView publish(Activity screen) {
        // The publish button on the dynamic, essay and live screens, all of which use
        // view_title_txtRight.
        return screen.findViewById(R.id.view_title_txtRight);
    }

    @Test
    public void trimVideo() {
        // The edit screens that fill the shared clip list are not in the code; the test puts a 10 s clip there.
        MediaClip clip = new MediaClip();
        clip.setFilePath("/sdcard/DCIM/clip.mp4");
        // A 10000 ms duration is registered for the clip's path, so the timeline covers 10 s.
        ShadowMediaMetadataRetriever.addMetadata("/sdcard/DCIM/clip.mp4", MediaMetadataRetriever.METADATA_KEY_DURATION, "10000");
        MediaClipManager.getInstance().getClipList().add(clip);
        MainActivity main = launch();
        // Nothing starts the trim screen; it is started as Android would.
        EditVideoActivity trim = Robolectric.buildActivity(EditVideoActivity.class, new Intent(main, EditVideoActivity.class)).setup().get();
        idle(trim, 100);
        assertTrue(shows(trim, "视频剪辑") && shows(trim, "裁剪后总时长为 00:10"));

        // The handle is the first child of the timeline's second child; one second of clip is a
        // tenth of that view's width.
        View start = ((ViewGroup) trim.findViewById(R.id.timelineEditor)).getChildAt(1);
        View inHandle = ((ViewGroup) start).getChildAt(0);
        float perSecond = (float) (start.getWidth() / 10.0);
        // Dragging the in handle by three seconds of width leaves 7 s; trim-in is about 3000000
        // microseconds, within 100000.
        drag(inHandle, 3 * perSecond);
        assertTrue(shows(trim, "裁剪后总时长为 00:07"));
        assertEquals(3000000, clip.getTrimIn(), 100000);

        // 完成 hands the trimmed clip to the export.
        click(trim, R.id.view_title_txtRight);
        // The clip handed to the export is the same object, with the same trim-in.
        assertEquals(clip, ConfigManager.getInstance().getTimelineConfig().get(0));
        assertEquals(3000000, ConfigManager.getInstance().getTimelineConfig().get(0).getTrimIn(), 100000);
        // The clip list is shared, so it is emptied for the tests that run after this one.
        MediaClipManager.getInstance().getClipList().clear();
    }

    private static void drag(View handle, float dx) {
        // DOWN at (10, 10), MOVE 50 ms later and UP 100 ms later at 10 + dx; if the width is 300
        // px, perSecond is 30 and a 3 s drag moves 90 px.
        long now = SystemClock.uptimeMillis();
        handle.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        handle.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, 10 + dx, 10, 0));
        handle.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, 10 + dx, 10, 0));
        // The handle's context is assumed to be the activity, which is idled so the trim label can
        // update.
        idle((Activity) handle.getContext(), 100);
    }

    /** Fills the first blank topic row with the topic. */
    private static void topic(Activity screen, String topic) {
        RecyclerView topics = screen.findViewById(R.id.wrv_list_topic);
        // Pressing the first row of the topic list opens the topic input, which is then typed into
        // and confirmed.
        press(topics.getLayoutManager().findViewByPosition(0));
        type(screen, R.id.et_topic, topic);
        click(screen, R.id.tv_ok);
    }

    /** The newest content of the type. */
    private Store.Content newest(int type) {
        // Contents are kept in the order they were added, so the last match is the newest; null
        // when none of that type exists.
        return store.contents.stream().filter(content -> content.type == type).reduce((a, b) -> b).orElse(null);
    }

    /** Answers the media picker (PictureSelector) the screen opened last with the files, as content uris. */
    private static void pickMany(Activity activity, File... files) {
        // Takes the picker request that the screen started for a result, so the answer goes back
        // to the request code it used.
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        ClipData clip = null;
        for (File file : files) {
            // Each file becomes a uri of the app's FileProvider authority, which the picker result
            // carries.
            Uri uri = FileProvider.getUriForFile(activity, "com.zennorel.masterleague.fileProvider", file);
            // The first uri creates the ClipData and every later one is added to it; with no
            // files, the clip stays null.
            if (clip == null) {
                clip = ClipData.newRawUri("media", uri);
            } else {
                clip.addItem(new ClipData.Item(uri));
            }
        }
        Intent picked = new Intent();
        picked.setClipData(clip);
        // Delivers RESULT_OK with the clip to the screen, then idles so it can handle the picked
        // files.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, picked);
        idle(activity, 100);
    }
}
