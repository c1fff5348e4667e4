/*
 * Looks up the activity's bottom-bar views by resource id, casts them into the activity's fields
 * and attaches a debounced click listener to each clickable one, keeping a second reference to
 * every clicked view in a private field. Construction must happen on the UI thread after the
 * activity's layout is in place, because every lookup is required and a missing or mistyped view
 * aborts the constructor with an IllegalStateException. unbind undoes the work in two passes,
 * first nulling the activity's fields and then detaching each stored listener, and it may run only
 * once per binding object.
 */
package com.zennorel.masterleague;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennorel.masterleague.R;

/**
 * Binds the bottom tabs and the content frame of MainActivity and routes the eight tab clicks to
 * onViewClicked.
 */
public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind swaps it to null and treats a value that is
   * already null as a sign the bindings were cleared, throwing instead of clearing twice.
   */
  private MainActivity target;

  /**
   * The tab_home view kept as a plain View so unbind can remove its listener even after the
   * activity's tabHome field has been nulled or reassigned; the seven fields below do the same for
   * the other tabs.
   */
  private View tabHomeView;

  private View tabLiveView;

  private View tabSendView;

  private View tabEssayView;

  private View tabCourseView;

  private View tabMessageView;

  private View tabMasterView;

  private View tabMineView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the window's decor view as the search root, so setContentView must already have run;
    // otherwise the first lookup, tab_home, throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException if tab_home is not under source; the description string only
    // feeds that error message.
    view = Utils.findRequiredView(source, R.id.tab_home, "field 'tabHome' and method 'onViewClicked'");
    target.tabHome = Utils.castView(view, R.id.tab_home, "field 'tabHome'", TextView.class);
    tabHomeView = view;
    // All DebouncingOnClickListener instances share one gate, so after a tab click, taps on any
    // other tab are ignored until a task posted to the main thread reopens it; two quick taps on
    // Home and Live reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Only the clicked view is passed on, so onViewClicked has to tell the tabs apart by the
        // view's id.
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_live, "field 'tabLive' and method 'onViewClicked'");
    target.tabLive = Utils.castView(view, R.id.tab_live, "field 'tabLive'", TextView.class);
    tabLiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_send, "field 'tabSend' and method 'onViewClicked'");
    // tab_send is cast to ImageView, unlike the TextView tabs; castView throws if the layout
    // supplies any other type.
    target.tabSend = Utils.castView(view, R.id.tab_send, "field 'tabSend'", ImageView.class);
    tabSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_essay, "field 'tabEssay' and method 'onViewClicked'");
    target.tabEssay = Utils.castView(view, R.id.tab_essay, "field 'tabEssay'", TextView.class);
    tabEssayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_course, "field 'tabCourse' and method 'onViewClicked'");
    target.tabCourse = Utils.castView(view, R.id.tab_course, "field 'tabCourse'", TextView.class);
    tabCourseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_message, "field 'tabMessage' and method 'onViewClicked'");
    target.tabMessage = Utils.castView(view, R.id.tab_message, "field 'tabMessage'", TextView.class);
    tabMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_master, "field 'tabMaster' and method 'onViewClicked'");
    target.tabMaster = Utils.castView(view, R.id.tab_master, "field 'tabMaster'", TextView.class);
    tabMasterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_mine, "field 'tabMine' and method 'onViewClicked'");
    target.tabMine = Utils.castView(view, R.id.tab_mine, "field 'tabMine'", TextView.class);
    tabMineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // contentlayout gets no listener, so it has no private View field and unbind only nulls the
    // activity's reference to it.
    target.contentlayout = Utils.findRequiredViewAsType(source, R.id.contentlayout, "field 'contentlayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind finds target null and throws, so each binding can be unbound once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these writes, activity code that still reads any tab field or contentlayout finds
    // null.
    target.tabHome = null;
    target.tabLive = null;
    target.tabSend = null;
    target.tabEssay = null;
    target.tabCourse = null;
    target.tabMessage = null;
    target.tabMaster = null;
    target.tabMine = null;
    target.contentlayout = null;

    // Removing the listener drops the anonymous object that captured the activity, so the tab no
    // longer keeps the activity reachable; the private field is nulled only afterwards because
    // this call needs it.
    tabHomeView.setOnClickListener(null);
    tabHomeView = null;
    tabLiveView.setOnClickListener(null);
    tabLiveView = null;
    tabSendView.setOnClickListener(null);
    tabSendView = null;
    tabEssayView.setOnClickListener(null);
    tabEssayView = null;
    tabCourseView.setOnClickListener(null);
    tabCourseView = null;
    tabMessageView.setOnClickListener(null);
    tabMessageView = null;
    tabMasterView.setOnClickListener(null);
    tabMasterView = null;
    tabMineView.setOnClickListener(null);
    tabMineView = null;
  }
}
