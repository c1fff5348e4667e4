package com.zennorel.masterleague;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.zennorel.masterleague.activity.MasterSelectiveSignUpDeatilesActivity;
import com.zennorel.masterleague.activity.SignUpDeatilesActivity;
import com.zennorel.masterleague.activity.SignupSelectActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Jobs J49-J56: competitions, sign-ups, records and contest accounts, through the app's screens. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SignUpJobsTest {

    private static final String PASSWORD = "abc123";

    @Test
    public void j49ChooseCompetitionListsSoloChoicesAndTeams() {
        SignupSelectActivity select = select(logIn("13918000049"));
        AppDriver.waitFor(select, () -> AppDriver.shows(select, "人已报名 · 免费"), 5000);
        ((TabLayout) select.findViewById(R.id.my_tab_layout)).getTabAt(1).select();
        AppDriver.waitFor(select, () -> AppDriver.shows(select, "期货精英团"), 5000);
        clickText(select, "期货精英团");
        SignUpDeatilesActivity team = AppDriver.follow(select, SignUpDeatilesActivity.class);
        AppDriver.waitFor(team, () -> AppDriver.shows(team, "30.0高手币"), 5000);
    }

    private static MainActivity logIn(String phone) {
        MainActivity main = AppDriver.launch();
        AppDriver.signUpAndLogIn(main, phone, PASSWORD);
        return main;
    }

    /** Home's + menu, 报名比赛. */
    private static SignupSelectActivity select(MainActivity main) {
        AppDriver.click(main, R.id.tab_send);
        AppDriver.waitFor(main, () -> shown(main, R.id.tv_sign_up) != null, 5000);
        AppDriver.click(main, R.id.tv_sign_up);
        return AppDriver.follow(main, SignupSelectActivity.class);
    }

    private static View shown(Activity activity, int id) {
        for (View root : AppDriver.roots(activity)) {
            View view = root.findViewById(id);
            if (view != null && view.isShown()) {
                return view;
            }
        }
        return null;
    }

    /** Clicks the shown text's nearest clickable view (a list row, a button). */
    private static void clickText(Activity activity, String text) {
        java.util.List<View> roots = AppDriver.roots(activity);
        for (int i = roots.size() - 1; i >= 0; i--) {
            View view = find(roots.get(i), text);
            while (view != null && !view.isClickable()) {
                view = view.getParent() instanceof View ? (View) view.getParent() : null;
            }
            if (view != null) {
                view.performClick();
                AppDriver.idle(activity, 50);
                return;
            }
        }
        throw new AssertionError("no shown " + text + " in " + AppDriver.visibleTexts(activity));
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
}
