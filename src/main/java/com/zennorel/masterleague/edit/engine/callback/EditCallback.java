package com.zennorel.masterleague.edit.engine.callback;

/**
 * Callback that an edit clip (ClipBase) can carry for its owner. It declares no calls of its own.
 */
public interface EditCallback {
}
