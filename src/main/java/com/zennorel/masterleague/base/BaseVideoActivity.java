package com.zennorel.masterleague.base;

/**
 * Base of the screens that play video. Each screen holds its own player and pauses, resumes and
 * releases it in its onPause, onResume and onDestroy, and lets it handle the back key first;
 * the base adds the status bar setter these screens use. Their listener hook is initListener(),
 * which BaseActivity.initListener2() runs.
 */
public abstract class BaseVideoActivity extends BaseActivity {

    public void setStatusBarColor4(int color) {
        setStatusBarColor2(color);
    }
}
