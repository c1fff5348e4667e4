package com.zennorel.masterleague.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Reports the soft keyboard opening and closing in an activity, with the keyboard height, by
 * watching how much of the window the content still covers.
 */
public class KeyboardUtils {

    /**
     * Implementers override one show/hide pair; each name hands on to the next, so the pair that
     * is overridden is the one called.
     */
    public interface KeyboardListener {
        default void onKeyboardShown(int height) {
            onKeyboardShow(height);
        }

        default void onKeyboardHidden(int height) {
            onKeyboardHide(height);
        }

        default void onKeyboardShow(int height) {
            keyboardShow(height);
        }

        default void onKeyboardHide(int height) {
            keyboardHide(height);
        }

        default void keyboardShow(int height) {
            keyBoardShow(height);
        }

        default void keyboardHide(int height) {
            keyBoardHide(height);
        }

        default void keyBoardShow(int height) {
        }

        default void keyBoardHide(int height) {
        }
    }

    public static void setKeyboardListener(Activity activity, final KeyboardListener listener) {
        final View root = activity.getWindow().getDecorView();
        root.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            private int shownHeight;

            @Override
            public void onGlobalLayout() {
                Rect visible = new Rect();
                root.getWindowVisibleDisplayFrame(visible);
                int screenHeight = root.getRootView().getHeight();
                int height = screenHeight - visible.bottom;
                // A covered part of more than a quarter of the screen is a keyboard, not a navigation bar.
                boolean open = height > screenHeight / 4;
                if (open && height != shownHeight) {
                    shownHeight = height;
                    listener.onKeyboardShown(height);
                } else if (!open && shownHeight != 0) {
                    int last = shownHeight;
                    shownHeight = 0;
                    listener.onKeyboardHidden(last);
                }
            }
        });
    }

    public static void setListener(Activity activity, KeyboardListener listener) {
        setKeyboardListener(activity, listener);
    }

    public static void addKeyboardListener(Activity activity, KeyboardListener listener) {
        setKeyboardListener(activity, listener);
    }

    public static void registerKeyboardListener(Activity activity, KeyboardListener listener) {
        setKeyboardListener(activity, listener);
    }
}
