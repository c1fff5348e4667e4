/*
 * Binds the title bar and banner from the activity's layout to its fields, and clears them again
 * on unbind.
 */
package com.zennorel.masterleague.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennorel.masterleague.R;
import com.zennorel.masterleague.view.TitleBar;
import com.zennorel.masterleague.view.bannerGallery.SelectPicPreviewBannerViewPager;

public class PictureSelectedPreviewActivity_ViewBinding implements Unbinder {
  private PictureSelectedPreviewActivity target;

  @UiThread
  public PictureSelectedPreviewActivity_ViewBinding(PictureSelectedPreviewActivity target) {
    // Without an explicit root view, both views are looked up under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PictureSelectedPreviewActivity_ViewBinding(PictureSelectedPreviewActivity target,
      View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleBar.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", SelectPicPreviewBannerViewPager.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    PictureSelectedPreviewActivity target = this.target;
    // Unbind may run only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.banner = null;
  }
}
