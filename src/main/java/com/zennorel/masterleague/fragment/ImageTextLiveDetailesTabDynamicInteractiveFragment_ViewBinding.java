/*
 * Connects the chat tab fragment to its layout by finding the required chat list by id and storing
 * it in the fragment; unbind clears that field and throws if called a second time.
 */
package com.zennorel.masterleague.fragment;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennorel.masterleague.R;

public class ImageTextLiveDetailesTabDynamicInteractiveFragment_ViewBinding implements Unbinder {
	private ImageTextLiveDetailesTabDynamicInteractiveFragment target;

	@UiThread
	public ImageTextLiveDetailesTabDynamicInteractiveFragment_ViewBinding(ImageTextLiveDetailesTabDynamicInteractiveFragment target, View source) {
		this.target = target;

		// Binding fails at once if the layout has no ListView with this id.
		target.chatListview = Utils.findRequiredViewAsType(source, R.id.chat_listview, "field 'chatListview'", ListView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		ImageTextLiveDetailesTabDynamicInteractiveFragment target = this.target;
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		this.target = null;

		target.chatListview = null;
	}
}
