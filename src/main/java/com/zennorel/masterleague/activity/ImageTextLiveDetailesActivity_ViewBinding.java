/*
 * Connects ImageTextLiveDetailesActivity to its layout. The constructor finds eighteen views by ID
 * under a root view and assigns them to the activity's fields. Nine of them also get click
 * listeners that pass the clicked view to the activity's onViewClicked. unbind clears every field
 * and listener and throws if it is called again, so it must run at most once for each binding.
 */
package com.zennorel.masterleague.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.zennorel.masterleague.R;
import com.zennorel.masterleague.view.CircleImageView;

public class ImageTextLiveDetailesActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is nulled at the start of unbind, and that null value is what the
   * double-unbind check reads.
   */
  private ImageTextLiveDetailesActivity target;

  /**
   * These nine fields hold the same views as the clickable target fields. They are kept separately
   * so that unbind can still remove the listeners after the target's fields are nulled.
   */
  private View civImageView;

  private View tvNameView;

  private View tvFocusOnView;

  private View ivCloseView;

  private View tvPeopleNumView;

  private View ivDownView;

  private View tvQuestionsInView;

  private View tvQuestionsOutView;

  private View llPeopleInfoView;

  @UiThread
  public ImageTextLiveDetailesActivity_ViewBinding(ImageTextLiveDetailesActivity target) {
    // The decor view is used as the search root, so any view in the activity's window can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImageTextLiveDetailesActivity_ViewBinding(final ImageTextLiveDetailesActivity target,
      View source) {
    this.target = target;

    View view;
    // Views without listeners use findRequiredViewAsType, which finds and type-checks in one call.
    // A missing id or a wrong type throws with the quoted field name.
    target.myTabLayout = Utils.findRequiredViewAsType(source, R.id.my_tab_layout, "field 'myTabLayout'", TabLayout.class);
    target.myViewpager = Utils.findRequiredViewAsType(source, R.id.my_viewpager, "field 'myViewpager'", ViewPager.class);
    // Clickable views are first found as a plain View and then cast, so the same reference can
    // fill the field and also receive the listener.
    view = Utils.findRequiredView(source, R.id.civ_image, "field 'civImage' and method 'onViewClicked'");
    target.civImage = Utils.castView(view, R.id.civ_image, "field 'civImage'", CircleImageView.class);
    civImageView = view;
    // All nine listeners share one handler, and the clicked view is passed on so the handler can
    // tell the sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_name, "field 'tvName' and method 'onViewClicked'");
    target.tvName = Utils.castView(view, R.id.tv_name, "field 'tvName'", TextView.class);
    tvNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_focus_on, "field 'tvFocusOn' and method 'onViewClicked'");
    target.tvFocusOn = Utils.castView(view, R.id.tv_focus_on, "field 'tvFocusOn'", TextView.class);
    tvFocusOnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_people_num, "field 'tvPeopleNum' and method 'onViewClicked'");
    target.tvPeopleNum = Utils.castView(view, R.id.tv_people_num, "field 'tvPeopleNum'", TextView.class);
    tvPeopleNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.framelayout = Utils.findRequiredViewAsType(source, R.id.framelayout, "field 'framelayout'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_down, "field 'ivDown' and method 'onViewClicked'");
    target.ivDown = Utils.castView(view, R.id.iv_down, "field 'ivDown'", ImageView.class);
    ivDownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // etContent and tvTextNum are only bound as fields; clicks on them are not routed to
    // onViewClicked.
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_questions_in, "field 'tvQuestionsIn' and method 'onViewClicked'");
    target.tvQuestionsIn = Utils.castView(view, R.id.tv_questions_in, "field 'tvQuestionsIn'", TextView.class);
    tvQuestionsInView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvTextNum = Utils.findRequiredViewAsType(source, R.id.tv_text_num, "field 'tvTextNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_questions_out, "field 'tvQuestionsOut' and method 'onViewClicked'");
    target.tvQuestionsOut = Utils.castView(view, R.id.tv_questions_out, "field 'tvQuestionsOut'", TextView.class);
    tvQuestionsOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.llInPutLayout = Utils.findRequiredViewAsType(source, R.id.ll_in_put_layout, "field 'llInPutLayout'", LinearLayout.class);
    target.llTablayoutLayout = Utils.findRequiredViewAsType(source, R.id.ll_tablayout_layout, "field 'llTablayoutLayout'", LinearLayout.class);
    target.llTabLayout = Utils.findRequiredViewAsType(source, R.id.ll_tab_layout, "field 'llTabLayout'", LinearLayout.class);
    // The id ll_layout_people_info_view fills both the target field llLayoutPeopleInfoView and the
    // differently named llPeopleInfoView used for unbinding.
    view = Utils.findRequiredView(source, R.id.ll_layout_people_info_view, "field 'llLayoutPeopleInfoView' and method 'onViewClicked'");
    target.llLayoutPeopleInfoView = Utils.castView(view, R.id.ll_layout_people_info_view, "field 'llLayoutPeopleInfoView'", LinearLayout.class);
    llPeopleInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageTextLiveDetailesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is copied into a local before the field is cleared, so the lines below can still
    // reach the activity.
    this.target = null;

    // Target fields are nulled before the listeners are removed; both steps use the local copy
    // taken above.
    target.myTabLayout = null;
    target.myViewpager = null;
    target.civImage = null;
    target.tvName = null;
    target.tvFocusOn = null;
    target.ivClose = null;
    target.tvPeopleNum = null;
    target.tvTitle = null;
    target.framelayout = null;
    target.ivDown = null;
    target.etContent = null;
    target.tvQuestionsIn = null;
    target.tvTextNum = null;
    target.tvQuestionsOut = null;
    target.llInPutLayout = null;
    target.llTablayoutLayout = null;
    target.llTabLayout = null;
    target.llLayoutPeopleInfoView = null;

    // Removing each listener drops the reference it holds to the activity, and then the stored
    // view is released.
    civImageView.setOnClickListener(null);
    civImageView = null;
    tvNameView.setOnClickListener(null);
    tvNameView = null;
    tvFocusOnView.setOnClickListener(null);
    tvFocusOnView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    tvPeopleNumView.setOnClickListener(null);
    tvPeopleNumView = null;
    ivDownView.setOnClickListener(null);
    ivDownView = null;
    tvQuestionsInView.setOnClickListener(null);
    tvQuestionsInView = null;
    tvQuestionsOutView.setOnClickListener(null);
    tvQuestionsOutView = null;
    // This is the last of the nine click views. A new clickable binding needs its own field, its
    // own listener and its own pair of lines here.
    llPeopleInfoView.setOnClickListener(null);
    llPeopleInfoView = null;
  }
}
