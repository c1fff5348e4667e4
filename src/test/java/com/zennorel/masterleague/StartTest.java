/*
 * Launches MainActivity against the test API server started by AppDriver.server() and waits for
 * the agreement text. It then taps the accept button, checks the application's agreement flag, and
 * waits until Home shows a tag and a feed item served by that server.
 */
package com.zennorel.masterleague;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The app starts: the agreement is accepted, and Home shows the server's tags and feed. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartTest {

    @Test
    public void firstLaunchAcceptsAgreementThenShowsHomeFromServer() {
        AppDriver.server();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppDriver.waitFor(activity, () -> AppDriver.shows(activity, "《用户协议》"), 5000);

        AppDriver.click(activity, R.id.tv_yes);

        // The flag is read right after the click with no wait, so accepting must set it before any
        // loading.
        assertTrue(MyApplication.getInstance().isAgreeAgreement());
        AppDriver.waitFor(activity, () -> AppDriver.shows(activity, "外汇") && AppDriver.shows(activity, "期货入门：保证金"), 10000);
    }
}
