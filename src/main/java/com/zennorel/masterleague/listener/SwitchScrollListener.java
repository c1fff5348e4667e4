/*
 * Callback that reports a SwitchScrollView's new and old scroll positions.
 */
package com.zennorel.masterleague.listener;

import com.zennorel.masterleague.view.SwitchScrollView;

public interface SwitchScrollListener{
	void onScrollChanged(SwitchScrollView swipeListener, int x, int y,
						 int oldx, int oldy);
}
