package com.zennorel.masterleague;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: `mvn -q test -Dtest=StartApp` launches the app as Android does (the manifest's
 * MyApplication, then the launcher MainActivity) against the replacement API server, prints the
 * visible text of each screen and saves target/screenshots/start-agreement.png and start.png.
 * Surefire's default includes skip it in `mvn test`.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        AppDriver.server();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppDriver.idle(activity, 1000);
        print(activity, "start-agreement");
        if (!MyApplication.getInstance().isAgreeAgreement()) {
            AppDriver.click(activity, R.id.tv_yes);
            AppDriver.idle(activity, 1000);
            print(activity, "start");
        }
    }

    private static void print(MainActivity activity, String name) throws Exception {
        System.out.println("== " + name + ": visible text ==");
        for (String text : AppDriver.visibleTexts(activity)) {
            System.out.println(text);
        }
        System.out.println("== saved " + AppDriver.screenshot(activity, name));
    }
}
