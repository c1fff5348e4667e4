/*
 * Connects the good-answer fragment to its layout: the constructor finds each required view by id,
 * checks its type, stores it in the fragment's fields, and wires the empty-state button to
 * onViewClicked. unbind reverses all of this and may run only once.
 */
package com.zennorel.masterleague.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennorel.masterleague.R;
import com.zennorel.masterleague.view.WrapRecyclerView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class ImageTextLiveDetailesTabDynamicGoodAnswerFragment_ViewBinding implements Unbinder {
	private ImageTextLiveDetailesTabDynamicGoodAnswerFragment target;

	private View emptyBtnView;

	@UiThread
	public ImageTextLiveDetailesTabDynamicGoodAnswerFragment_ViewBinding(final ImageTextLiveDetailesTabDynamicGoodAnswerFragment target, View source) {
		this.target = target;

		View view;
		target.wrvList = Utils.findRequiredViewAsType(source, R.id.wrv_list, "field 'wrvList'", WrapRecyclerView.class);
		target.ptrFramelayout = Utils.findRequiredViewAsType(source, R.id.ptr_framelayout, "field 'ptrFramelayout'", PtrClassicFrameLayout.class);
		target.emptyImage = Utils.findRequiredViewAsType(source, R.id.empty_image, "field 'emptyImage'", ImageView.class);
		target.emptyText = Utils.findRequiredViewAsType(source, R.id.empty_text, "field 'emptyText'", TextView.class);
		// The button is kept in emptyBtnView so unbind can still remove its listener after the
		// fragment field is cleared.
		view = Utils.findRequiredView(source, R.id.empty_btn, "field 'emptyBtn' and method 'onViewClicked'");
		target.emptyBtn = Utils.castView(view, R.id.empty_btn, "field 'emptyBtn'", TextView.class);
		emptyBtnView = view;
		// The debouncing listener drops rapid repeat taps before forwarding to the fragment.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		ImageTextLiveDetailesTabDynamicGoodAnswerFragment target = this.target;
		// A second unbind finds target null and throws rather than clearing twice.
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		this.target = null;

		target.wrvList = null;
		target.ptrFramelayout = null;
		target.emptyImage = null;
		target.emptyText = null;
		target.emptyBtn = null;

		emptyBtnView.setOnClickListener(null);
		emptyBtnView = null;
	}
}
