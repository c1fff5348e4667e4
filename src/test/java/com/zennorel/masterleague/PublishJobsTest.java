package com.zennorel.masterleague;

import static com.zennorel.masterleague.AppDriver.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zennorel.masterleague.activity.CreatVideoLiveActivity;
import com.zennorel.masterleague.activity.CreateDynamicActivity;
import com.zennorel.masterleague.activity.EssayDetailesActivity;
import com.zennorel.masterleague.activity.MasterInRemindOneActivity;
import com.zennorel.masterleague.activity.PeopleInfoDetailes;
import com.zennorel.masterleague.activity.SearchHomePageActivity;
import com.zennorel.masterleague.activity.SendEssayActivity;
import com.zennorel.masterleague.apiserver.Store;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;

import java.util.Collections;
import java.util.List;

/** Issue 21: search, the publish menu, publishing and editing dynamics, essays and lives, trimming a video. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PublishJobsTest {

    private final Store store = server().store;
    /** Content made by a test is dropped after it, so the shared feeds keep their starting data. */
    private final int firstId = store.newId();

    @Before
    public void grantStorageAndCamera() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    @After
    public void dropContent() {
        store.contents.removeIf(content -> content.id > firstId);
    }

    @Test
    public void j78SearchContentAndUsers() {
        MainActivity main = launch();
        click(main, R.id.tv_searchview);
        SearchHomePageActivity search = follow(main, SearchHomePageActivity.class);
        click(search, R.id.tv_search);
        assertEquals("请输入要搜索的内容", lastToast());

        type(search, R.id.et_searchview, "非农");
        click(search, R.id.tv_search);
        waitFor(search, () -> shows(search, "外汇周评：美元走势"), 5000);
        assertFalse(shows(search, "期货入门：保证金"));
        tap(search, "外汇周评：美元走势");
        follow(search, EssayDetailesActivity.class);

        type(search, R.id.et_searchview, "高手小王");
        click(search, R.id.tv_search);
        waitFor(search, () -> shows(search, "搜索暂无结果哦~"), 5000);
        tap(search, "用户");
        waitFor(search, () -> Collections.frequency(visibleTexts(search), "高手小王") == 2, 5000);
        tap(search, "高手小王");
        assertEquals(store.userByPhone("13800000000").id, shadowOf(search).getNextStartedActivity().getIntExtra("userid", 0));
    }

    @Test
    public void j79PublishMenuAndItsRealNameGate() throws IOException {
        MainActivity main = launch();
        signUpAndLogIn(main, "13921000001", "pass2101");
        click(main, R.id.tab_send);
        waitFor(main, () -> shows(main, "今天是您加入高手联盟的第1天"), 5000);
        click(main, R.id.tv_dynamic);
        follow(main, CreateDynamicActivity.class);
        menu(main, R.id.tv_essay);
        follow(main, SendEssayActivity.class);

        // No real name yet: 发布直播 opens the real-name form; submitted, it is in review.
        MasterInRemindOneActivity real = menuLive(main, R.id.tv_video, MasterInRemindOneActivity.class);
        type(real, R.id.et_name, "王小明");
        type(real, R.id.et_id_card, "33010619900101123X");
        click(real, R.id.rl_paizhao);
        click(real, R.id.tv_xiangce);
        pick(real, photo(real, 16, 16));
        waitFor(real, () -> real.findViewById(R.id.tv_next).isEnabled(), 5000);
        click(real, R.id.tv_next);
        waitFor(real, real::isFinishing, 5000);
        menu(main, R.id.tv_video);
        waitFor(main, () -> "审核中...".equals(lastToast()), 5000);

        assertTrue(store.reviewIdentity("13921000001", true, ""));
        CreatVideoLiveActivity live = menuLive(main, R.id.tv_icon, CreatVideoLiveActivity.class);
        assertTrue(shows(live, "创建图文直播"));
        assertTrue(menuLive(main, R.id.tv_video, CreatVideoLiveActivity.class).getIntent().getBooleanExtra("ISVIDEO", false));
    }

    /** Opens the publish menu (+) and its item. */
    private static void menu(MainActivity main, int item) {
        click(main, R.id.tab_send);
        waitFor(main, () -> shows(main, "今天是您加入高手联盟"), 5000);
        click(main, item);
    }

    /** Opens one of the publish menu's live items; the screen the gate lets through. */
    private static <T extends Activity> T menuLive(MainActivity main, int item, Class<T> screen) {
        while (shadowOf(main).getNextStartedActivity() != null) {
            // screens started before (the pickers) are left behind
        }
        menu(main, item);
        waitFor(main, () -> shadowOf(main).peekNextStartedActivity() != null, 5000);
        return follow(main, screen);
    }

    /** A PNG of the size in the app's cache, as a picked photo. */
    private static File photo(Activity activity, int width, int height) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        File file = new File(activity.getCacheDir(), "photo-" + width + "x" + height + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** Answers the picker the screen opened last with the file; a crop it asks for then keeps the picture as it is. */
    private static void pick(Activity activity, File file) throws IOException {
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        ShadowActivity.IntentForResult crop = shadowOf(activity).getNextStartedActivityForResult();
        if (crop != null && "com.android.camera.action.CROP".equals(crop.intent.getAction())) {
            // The crop screen writes to the file behind the app's FileProvider address (file_paths.xml).
            String[] path = ((Uri) crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath().split("/", 3);
            File root = path[1].equals("external") ? Environment.getExternalStorageDirectory() : activity.getCacheDir();
            Files.copy(file.toPath(), new File(root, path[2]).toPath());
            shadowOf(activity).receiveResult(crop.intent, Activity.RESULT_OK, null);
        }
    }

    private static void tap(Activity activity, String text) {
        View view = find(activity, text);
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        idle(activity, 100);
    }

    private static View find(Activity activity, String text) {
        List<View> roots = roots(activity);
        for (int i = roots.size() - 1; i >= 0; i--) {
            View found = find(roots.get(i), text);
            if (found != null) {
                return found;
            }
        }
        throw new AssertionError("no shown text " + text + " in " + visibleTexts(activity));
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        for (int i = view instanceof ViewGroup ? ((ViewGroup) view).getChildCount() - 1 : -1; i >= 0; i--) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
