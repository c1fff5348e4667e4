package com.zennorel.masterleague;

import static com.zennorel.masterleague.AppDriver.click;
import static com.zennorel.masterleague.AppDriver.follow;
import static com.zennorel.masterleague.AppDriver.idle;
import static com.zennorel.masterleague.AppDriver.lastToast;
import static com.zennorel.masterleague.AppDriver.launch;
import static com.zennorel.masterleague.AppDriver.server;
import static com.zennorel.masterleague.AppDriver.shows;
import static com.zennorel.masterleague.AppDriver.signUpAndLogIn;
import static com.zennorel.masterleague.AppDriver.type;
import static com.zennorel.masterleague.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.GridView;

import com.alipay.sdk.app.PayTask;
import com.zennorel.masterleague.activity.MasterInRemindOneActivity;
import com.zennorel.masterleague.activity.MyWalletActivity;
import com.zennorel.masterleague.apiserver.Store;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Jobs J57-J64: wallet, top-up, statement, withdrawal, bank cards, coupons and redeem codes. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class WalletJobsTest {

    @After
    public void answerUnpaidAgain() {
        PayTask.setTestResultStatus(null);
    }

    @Test
    public void j57_walletIsGatedByRealNameThenShowsBalances() throws IOException {
        MainActivity main = launch();
        signUpAndLogIn(main, "13919000001", "123456");
        MyWalletActivity wallet = openWallet(main);
        assertTrue(shows(wallet, "您还未进行实名认证"));
        click(wallet, R.id.tv_go_real);
        submitRealName(follow(wallet, MasterInRemindOneActivity.class), "13919000001");

        MyWalletActivity inReview = openWallet(main);
        assertTrue(shows(inReview, "您的认证信息正在审核中…"));
        click(inReview, R.id.tv_go_real);
        assertTrue(inReview.isFinishing());

        server().store.reviewIdentity("13919000001", false, "照片不清晰");
        MyWalletActivity rejected = openWallet(main);
        assertTrue(shows(rejected, "您的认证信息未通过"));
        click(rejected, R.id.tv_go_real);
        submitRealName(follow(rejected, MasterInRemindOneActivity.class), "13919000001");

        server().store.reviewIdentity("13919000001", true, "");
        server().store.earn(server().store.userByPhone("13919000001"), 12.5, "课程收入", "课程");
        MyWalletActivity open = openWallet(main);
        assertTrue(shows(open, "可提现金额（¥12.5）"));
        assertTrue(shows(open, "我的银行卡（未绑定）"));
        assertFalse(shows(open, "实名认证"));
    }

    // --- helpers ---

    /** Mine → 我的钱包, loaded. */
    private static MyWalletActivity openWallet(MainActivity main) {
        click(main, R.id.tab_mine);
        GridView grid = main.findViewById(R.id.gridview);
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        MyWalletActivity wallet = follow(main, MyWalletActivity.class);
        waitFor(wallet, () -> shows(wallet, "累计提现"), 5000);
        return wallet;
    }

    /** Fills the real-name form (J11) with a photo and submits it for review. */
    private static void submitRealName(MasterInRemindOneActivity form, String phone) throws IOException {
        type(form, R.id.et_name, "张三");
        type(form, R.id.et_id_card, "11010519491231002X");
        pickPicture(form, R.id.rl_paizhao);
        waitFor(form, () -> form.findViewById(R.id.tv_next).isEnabled(), 5000);
        click(form, R.id.tv_next);
        waitFor(form, form::isFinishing, 5000);
        assertEquals(0, server().store.userByPhone(phone).identityStatus);
    }

    /** Opens the photo dialog, picks 相册 with the storage permissions granted and returns a picture. */
    private static void pickPicture(Activity activity, int opener) throws IOException {
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(activity, opener);
        click(activity, R.id.tv_xiangce);
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        File picture = File.createTempFile("picked", ".png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        idle(activity, 100);
    }
}
