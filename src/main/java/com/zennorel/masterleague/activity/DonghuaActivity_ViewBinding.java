/*
 * Resolves sixty-two TextViews by id in numeric order, stores each in the activity's matching
 * field and in a private View field, and attaches its own DebouncingOnClickListener whose only job
 * is to pass the clicked view to the activity's onViewClicked. The private fields exist solely for
 * unbind, which first nulls the activity's sixty-two fields and then clears and drops each
 * listener. Binding must run on the UI thread with the layout already inflated; one missing or
 * non-TextView id aborts the constructor, and a second unbind throws.
 */
package com.zennorel.masterleague.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennorel.masterleague.R;

/**
 * Binds the 62 animation samples tv1 to tv62 and routes each click to onViewClicked.
 */
public class DonghuaActivity_ViewBinding implements Unbinder {
  /**
   * Set once in the constructor and read back by unbind, which replaces it with null; a null here
   * is how unbind recognises that the bindings were already cleared.
   */
  private DonghuaActivity target;

  /**
   * Holds the same view as target.tv1 for the binding's own use; even if the activity reassigns
   * its tv1 field after binding, unbind still clears the listener on the view that was actually
   * bound.
   */
  private View tv1View;

  private View tv2View;

  private View tv3View;

  private View tv4View;

  private View tv5View;

  private View tv6View;

  private View tv7View;

  private View tv8View;

  private View tv9View;

  private View tv10View;

  private View tv11View;

  /**
   * Each of the sixty-two private View fields is written exactly once, in its block of the
   * constructor, and read once in unbind; nothing else uses them.
   */
  private View tv12View;

  private View tv13View;

  private View tv14View;

  private View tv15View;

  private View tv16View;

  private View tv17View;

  private View tv18View;

  private View tv19View;

  private View tv20View;

  private View tv21View;

  private View tv22View;

  private View tv23View;

  private View tv24View;

  private View tv25View;

  private View tv26View;

  private View tv27View;

  private View tv28View;

  private View tv29View;

  private View tv30View;

  /**
   * Adding a sample takes four matching edits: a field here, a lookup block in the constructor, a
   * null assignment and a listener-clearing pair in unbind; skipping the last leaves the anonymous
   * listener, and with it the activity, reachable from the view.
   */
  private View tv31View;

  private View tv32View;

  private View tv33View;

  private View tv34View;

  private View tv35View;

  private View tv36View;

  private View tv37View;

  private View tv38View;

  private View tv39View;

  private View tv40View;

  private View tv41View;

  private View tv42View;

  private View tv43View;

  private View tv44View;

  private View tv45View;

  /**
   * Declared in sample order, and unbind walks them in the same order, so the three lists can be
   * compared side by side to spot a missing entry.
   */
  private View tv46View;

  private View tv47View;

  private View tv48View;

  private View tv49View;

  private View tv50View;

  private View tv51View;

  private View tv52View;

  private View tv53View;

  private View tv54View;

  private View tv55View;

  private View tv56View;

  private View tv57View;

  private View tv58View;

  private View tv59View;

  private View tv60View;

  private View tv61View;

  /**
   * Last of the sixty-two; a field added here without its constructor block stays null, and unbind
   * then fails with a NullPointerException when it reaches it.
   */
  private View tv62View;

  @UiThread
  public DonghuaActivity_ViewBinding(DonghuaActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set; before
    // setContentView none of the tv ids exists and the first lookup, tv1, throws.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Works against any source view that contains all sixty-two ids, not only a window's decor view.
   */
  @UiThread
  public DonghuaActivity_ViewBinding(final DonghuaActivity target, View source) {
    this.target = target;

    // Reused for all sixty-two lookups; within one block it carries the found view from
    // findRequiredView to castView, the private field and setOnClickListener.
    View view;
    // findRequiredView throws IllegalStateException when tv1 is absent from source; the
    // description string is used only to build that message, naming the field and the click method
    // the missing view was meant to serve.
    view = Utils.findRequiredView(source, R.id.tv1, "field 'tv1' and method 'onViewClicked'");
    // castView checks the found view against TextView and throws if it is another type; any
    // TextView subclass, such as a Button, passes the check.
    target.tv1 = Utils.castView(view, R.id.tv1, "field 'tv1'", TextView.class);
    // Kept here because unbind nulls target.tv1 before it clears listeners, so by then the
    // activity's field can no longer reach the view.
    tv1View = view;
    // DebouncingOnClickListener instances share one gate: after a click is passed on, clicks on
    // any of the sixty-two samples are ignored until a task posted to the main thread reopens it,
    // so a double tap on tv1 reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The clicked view, not a sample number, is handed over, so onViewClicked must tell the
        // sixty-two samples apart by the view's id or identity.
        target.onViewClicked(clickedView);
      }
    });
    // The blocks for tv2 to tv62 repeat the tv1 block with only the number changed, so the id,
    // field, description and private field of one block must all carry the same number.
    view = Utils.findRequiredView(source, R.id.tv2, "field 'tv2' and method 'onViewClicked'");
    target.tv2 = Utils.castView(view, R.id.tv2, "field 'tv2'", TextView.class);
    tv2View = view;
    // Each block creates its own anonymous listener, so binding creates sixty-two listener
    // objects, each capturing the final target parameter.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Worked case: if tv3 were an ImageView, findRequiredView would succeed, castView would throw,
    // and tv1 and tv2 would keep the listeners set in the two blocks above, since the constructor
    // has no cleanup path.
    view = Utils.findRequiredView(source, R.id.tv3, "field 'tv3' and method 'onViewClicked'");
    target.tv3 = Utils.castView(view, R.id.tv3, "field 'tv3'", TextView.class);
    tv3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv4, "field 'tv4' and method 'onViewClicked'");
    target.tv4 = Utils.castView(view, R.id.tv4, "field 'tv4'", TextView.class);
    tv4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The cast result is written straight into the activity's field, so the activity must declare
    // tv5 as TextView or a supertype and the field must not be private, since this class assigns
    // it directly.
    view = Utils.findRequiredView(source, R.id.tv5, "field 'tv5' and method 'onViewClicked'");
    target.tv5 = Utils.castView(view, R.id.tv5, "field 'tv5'", TextView.class);
    tv5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv6, "field 'tv6' and method 'onViewClicked'");
    target.tv6 = Utils.castView(view, R.id.tv6, "field 'tv6'", TextView.class);
    tv6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Inside a block castView runs before the field write and the listener, so a throwing cast
    // leaves both target.tv7 and its listener unset for this id.
    view = Utils.findRequiredView(source, R.id.tv7, "field 'tv7' and method 'onViewClicked'");
    target.tv7 = Utils.castView(view, R.id.tv7, "field 'tv7'", TextView.class);
    tv7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv8, "field 'tv8' and method 'onViewClicked'");
    target.tv8 = Utils.castView(view, R.id.tv8, "field 'tv8'", TextView.class);
    tv8View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv9, "field 'tv9' and method 'onViewClicked'");
    target.tv9 = Utils.castView(view, R.id.tv9, "field 'tv9'", TextView.class);
    tv9View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The number in each id and field agrees block by block, tv10 with R.id.tv10; a pair swapped
    // between two blocks would bind the wrong view without any error, as long as both are
    // TextViews.
    view = Utils.findRequiredView(source, R.id.tv10, "field 'tv10' and method 'onViewClicked'");
    target.tv10 = Utils.castView(view, R.id.tv10, "field 'tv10'", TextView.class);
    tv10View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv11, "field 'tv11' and method 'onViewClicked'");
    target.tv11 = Utils.castView(view, R.id.tv11, "field 'tv11'", TextView.class);
    tv11View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Setting a listener marks tv12 clickable even if the layout declared it not clickable, so
    // every sample responds to taps once bound.
    view = Utils.findRequiredView(source, R.id.tv12, "field 'tv12' and method 'onViewClicked'");
    target.tv12 = Utils.castView(view, R.id.tv12, "field 'tv12'", TextView.class);
    tv12View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv13, "field 'tv13' and method 'onViewClicked'");
    target.tv13 = Utils.castView(view, R.id.tv13, "field 'tv13'", TextView.class);
    tv13View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The lookup is by id inside source, so if the layout held two views with id tv14, whichever
    // the search reaches first is bound and the other gets no listener.
    view = Utils.findRequiredView(source, R.id.tv14, "field 'tv14' and method 'onViewClicked'");
    target.tv14 = Utils.castView(view, R.id.tv14, "field 'tv14'", TextView.class);
    tv14View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv15, "field 'tv15' and method 'onViewClicked'");
    target.tv15 = Utils.castView(view, R.id.tv15, "field 'tv15'", TextView.class);
    tv15View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv16, "field 'tv16' and method 'onViewClicked'");
    target.tv16 = Utils.castView(view, R.id.tv16, "field 'tv16'", TextView.class);
    tv16View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv17, "field 'tv17' and method 'onViewClicked'");
    target.tv17 = Utils.castView(view, R.id.tv17, "field 'tv17'", TextView.class);
    tv17View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv18, "field 'tv18' and method 'onViewClicked'");
    target.tv18 = Utils.castView(view, R.id.tv18, "field 'tv18'", TextView.class);
    tv18View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv19, "field 'tv19' and method 'onViewClicked'");
    target.tv19 = Utils.castView(view, R.id.tv19, "field 'tv19'", TextView.class);
    tv19View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // doClick runs on the main thread inside the view's click handling, so slow work in
    // onViewClicked delays drawing and input for the whole screen.
    view = Utils.findRequiredView(source, R.id.tv20, "field 'tv20' and method 'onViewClicked'");
    target.tv20 = Utils.castView(view, R.id.tv20, "field 'tv20'", TextView.class);
    tv20View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv21, "field 'tv21' and method 'onViewClicked'");
    target.tv21 = Utils.castView(view, R.id.tv21, "field 'tv21'", TextView.class);
    tv21View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv22, "field 'tv22' and method 'onViewClicked'");
    target.tv22 = Utils.castView(view, R.id.tv22, "field 'tv22'", TextView.class);
    tv22View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv23, "field 'tv23' and method 'onViewClicked'");
    target.tv23 = Utils.castView(view, R.id.tv23, "field 'tv23'", TextView.class);
    tv23View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // If tv24 and tv25 are tapped within the same main-thread cycle, only the first tap calls
    // onViewClicked; the second is dropped, not queued.
    view = Utils.findRequiredView(source, R.id.tv24, "field 'tv24' and method 'onViewClicked'");
    target.tv24 = Utils.castView(view, R.id.tv24, "field 'tv24'", TextView.class);
    tv24View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv25, "field 'tv25' and method 'onViewClicked'");
    target.tv25 = Utils.castView(view, R.id.tv25, "field 'tv25'", TextView.class);
    tv25View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv26, "field 'tv26' and method 'onViewClicked'");
    target.tv26 = Utils.castView(view, R.id.tv26, "field 'tv26'", TextView.class);
    tv26View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv27, "field 'tv27' and method 'onViewClicked'");
    target.tv27 = Utils.castView(view, R.id.tv27, "field 'tv27'", TextView.class);
    tv27View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv28, "field 'tv28' and method 'onViewClicked'");
    target.tv28 = Utils.castView(view, R.id.tv28, "field 'tv28'", TextView.class);
    tv28View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv29, "field 'tv29' and method 'onViewClicked'");
    target.tv29 = Utils.castView(view, R.id.tv29, "field 'tv29'", TextView.class);
    tv29View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Each findRequiredView call searches the source hierarchy from the top, so binding costs
    // sixty-two tree searches.
    view = Utils.findRequiredView(source, R.id.tv30, "field 'tv30' and method 'onViewClicked'");
    target.tv30 = Utils.castView(view, R.id.tv30, "field 'tv30'", TextView.class);
    tv30View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv31, "field 'tv31' and method 'onViewClicked'");
    target.tv31 = Utils.castView(view, R.id.tv31, "field 'tv31'", TextView.class);
    tv31View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv32, "field 'tv32' and method 'onViewClicked'");
    target.tv32 = Utils.castView(view, R.id.tv32, "field 'tv32'", TextView.class);
    tv32View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv33, "field 'tv33' and method 'onViewClicked'");
    target.tv33 = Utils.castView(view, R.id.tv33, "field 'tv33'", TextView.class);
    tv33View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // doClick receives the clicked view as an argument instead of reading a field, which is why
    // the same forwarding body serves every sample unchanged.
    view = Utils.findRequiredView(source, R.id.tv34, "field 'tv34' and method 'onViewClicked'");
    target.tv34 = Utils.castView(view, R.id.tv34, "field 'tv34'", TextView.class);
    tv34View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv35, "field 'tv35' and method 'onViewClicked'");
    target.tv35 = Utils.castView(view, R.id.tv35, "field 'tv35'", TextView.class);
    tv35View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv36, "field 'tv36' and method 'onViewClicked'");
    target.tv36 = Utils.castView(view, R.id.tv36, "field 'tv36'", TextView.class);
    tv36View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // A view with id tv37 that sits outside source, for example in a dialog's own window, is not
    // found and fails exactly like a missing id.
    view = Utils.findRequiredView(source, R.id.tv37, "field 'tv37' and method 'onViewClicked'");
    target.tv37 = Utils.castView(view, R.id.tv37, "field 'tv37'", TextView.class);
    tv37View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv38, "field 'tv38' and method 'onViewClicked'");
    target.tv38 = Utils.castView(view, R.id.tv38, "field 'tv38'", TextView.class);
    tv38View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv39, "field 'tv39' and method 'onViewClicked'");
    target.tv39 = Utils.castView(view, R.id.tv39, "field 'tv39'", TextView.class);
    tv39View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv40, "field 'tv40' and method 'onViewClicked'");
    target.tv40 = Utils.castView(view, R.id.tv40, "field 'tv40'", TextView.class);
    tv40View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv41, "field 'tv41' and method 'onViewClicked'");
    target.tv41 = Utils.castView(view, R.id.tv41, "field 'tv41'", TextView.class);
    tv41View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv42, "field 'tv42' and method 'onViewClicked'");
    target.tv42 = Utils.castView(view, R.id.tv42, "field 'tv42'", TextView.class);
    tv42View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv43, "field 'tv43' and method 'onViewClicked'");
    target.tv43 = Utils.castView(view, R.id.tv43, "field 'tv43'", TextView.class);
    tv43View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // R.id.tv44 is an app-wide id, so if the layout used here drops tv44 while another layout
    // still defines it, compilation passes and the failure shows only at bind time.
    view = Utils.findRequiredView(source, R.id.tv44, "field 'tv44' and method 'onViewClicked'");
    target.tv44 = Utils.castView(view, R.id.tv44, "field 'tv44'", TextView.class);
    tv44View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv45, "field 'tv45' and method 'onViewClicked'");
    target.tv45 = Utils.castView(view, R.id.tv45, "field 'tv45'", TextView.class);
    tv45View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv46, "field 'tv46' and method 'onViewClicked'");
    target.tv46 = Utils.castView(view, R.id.tv46, "field 'tv46'", TextView.class);
    tv46View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv47, "field 'tv47' and method 'onViewClicked'");
    target.tv47 = Utils.castView(view, R.id.tv47, "field 'tv47'", TextView.class);
    tv47View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv48, "field 'tv48' and method 'onViewClicked'");
    target.tv48 = Utils.castView(view, R.id.tv48, "field 'tv48'", TextView.class);
    tv48View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv49, "field 'tv49' and method 'onViewClicked'");
    target.tv49 = Utils.castView(view, R.id.tv49, "field 'tv49'", TextView.class);
    tv49View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv50, "field 'tv50' and method 'onViewClicked'");
    target.tv50 = Utils.castView(view, R.id.tv50, "field 'tv50'", TextView.class);
    tv50View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The anonymous listener captures the constructor's final parameter, not this.target, so
    // clicks keep reaching the activity after unbind nulls this.target, until the listener itself
    // is removed.
    view = Utils.findRequiredView(source, R.id.tv51, "field 'tv51' and method 'onViewClicked'");
    target.tv51 = Utils.castView(view, R.id.tv51, "field 'tv51'", TextView.class);
    tv51View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv52, "field 'tv52' and method 'onViewClicked'");
    target.tv52 = Utils.castView(view, R.id.tv52, "field 'tv52'", TextView.class);
    tv52View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv53, "field 'tv53' and method 'onViewClicked'");
    target.tv53 = Utils.castView(view, R.id.tv53, "field 'tv53'", TextView.class);
    tv53View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The constructor and click dispatch both run on the main thread, so no click can be delivered
    // while binding is half done, and onViewClicked never sees a partly bound activity.
    view = Utils.findRequiredView(source, R.id.tv54, "field 'tv54' and method 'onViewClicked'");
    target.tv54 = Utils.castView(view, R.id.tv54, "field 'tv54'", TextView.class);
    tv54View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv55, "field 'tv55' and method 'onViewClicked'");
    target.tv55 = Utils.castView(view, R.id.tv55, "field 'tv55'", TextView.class);
    tv55View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv56, "field 'tv56' and method 'onViewClicked'");
    target.tv56 = Utils.castView(view, R.id.tv56, "field 'tv56'", TextView.class);
    tv56View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Nothing in a block reads the view's text or state; binding only wires references and
    // listeners, and content is left to the activity.
    view = Utils.findRequiredView(source, R.id.tv57, "field 'tv57' and method 'onViewClicked'");
    target.tv57 = Utils.castView(view, R.id.tv57, "field 'tv57'", TextView.class);
    tv57View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv58, "field 'tv58' and method 'onViewClicked'");
    target.tv58 = Utils.castView(view, R.id.tv58, "field 'tv58'", TextView.class);
    tv58View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv59, "field 'tv59' and method 'onViewClicked'");
    target.tv59 = Utils.castView(view, R.id.tv59, "field 'tv59'", TextView.class);
    tv59View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv60, "field 'tv60' and method 'onViewClicked'");
    target.tv60 = Utils.castView(view, R.id.tv60, "field 'tv60'", TextView.class);
    tv60View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv61, "field 'tv61' and method 'onViewClicked'");
    target.tv61 = Utils.castView(view, R.id.tv61, "field 'tv61'", TextView.class);
    tv61View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The last block; once it returns every sample has a listener, and only from this point does
    // the caller hold a binding that unbind can fully undo.
    view = Utils.findRequiredView(source, R.id.tv62, "field 'tv62' and method 'onViewClicked'");
    target.tv62 = Utils.castView(view, R.id.tv62, "field 'tv62'", TextView.class);
    tv62View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // After unbind this forwarding no longer happens, because the listener carrying it has
        // been removed from tv62View.
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Read into a local first so the binding's field can be nulled at once while the activity
    // stays reachable for the sixty-two field writes below.
    DonghuaActivity target = this.target;
    // A second call finds target null and throws, so the owner must call unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before anything else is cleared, so a repeated call is rejected even if one of the
    // later steps throws.
    this.target = null;

    // From here the activity's sixty-two fields become null; activity code that runs after unbind
    // and uses tv1 to tv62 gets a NullPointerException.
    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
    target.tv4 = null;
    target.tv5 = null;
    target.tv6 = null;
    target.tv7 = null;
    target.tv8 = null;
    target.tv9 = null;
    target.tv10 = null;
    target.tv11 = null;
    target.tv12 = null;
    target.tv13 = null;
    target.tv14 = null;
    target.tv15 = null;
    target.tv16 = null;
    target.tv17 = null;
    target.tv18 = null;
    target.tv19 = null;
    target.tv20 = null;
    target.tv21 = null;
    target.tv22 = null;
    target.tv23 = null;
    target.tv24 = null;
    target.tv25 = null;
    target.tv26 = null;
    target.tv27 = null;
    target.tv28 = null;
    target.tv29 = null;
    target.tv30 = null;
    // Field clearing and listener clearing are separate passes; their order does not change the
    // result, because the second pass goes through this binding's own fields, not the activity's.
    target.tv31 = null;
    target.tv32 = null;
    target.tv33 = null;
    target.tv34 = null;
    target.tv35 = null;
    target.tv36 = null;
    target.tv37 = null;
    target.tv38 = null;
    target.tv39 = null;
    target.tv40 = null;
    target.tv41 = null;
    target.tv42 = null;
    target.tv43 = null;
    target.tv44 = null;
    target.tv45 = null;
    target.tv46 = null;
    target.tv47 = null;
    target.tv48 = null;
    target.tv49 = null;
    target.tv50 = null;
    // Nulling fields does not detach the views; the samples stay in the hierarchy and on screen
    // until the activity's own teardown removes them.
    target.tv51 = null;
    target.tv52 = null;
    target.tv53 = null;
    target.tv54 = null;
    target.tv55 = null;
    target.tv56 = null;
    target.tv57 = null;
    target.tv58 = null;
    target.tv59 = null;
    target.tv60 = null;
    target.tv61 = null;
    // After this last field write the activity no longer references any sample view, but the views
    // still hold listeners that captured the activity until the pass below runs.
    target.tv62 = null;

    // Clearing the listener drops the anonymous object that captured target, so the view no longer
    // keeps the activity reachable; the view stays clickable, because a null listener does not
    // undo the clickable flag set at bind time.
    tv1View.setOnClickListener(null);
    // Dropping the binding's own reference lets the view be collected with its hierarchy even if
    // this binding object outlives the activity.
    tv1View = null;
    tv2View.setOnClickListener(null);
    tv2View = null;
    tv3View.setOnClickListener(null);
    tv3View = null;
    tv4View.setOnClickListener(null);
    tv4View = null;
    tv5View.setOnClickListener(null);
    tv5View = null;
    tv6View.setOnClickListener(null);
    tv6View = null;
    tv7View.setOnClickListener(null);
    tv7View = null;
    tv8View.setOnClickListener(null);
    tv8View = null;
    tv9View.setOnClickListener(null);
    tv9View = null;
    tv10View.setOnClickListener(null);
    tv10View = null;
    tv11View.setOnClickListener(null);
    tv11View = null;
    // Each pair runs without a null check; it relies on the constructor having completed, which
    // holds because a failed constructor returns no binding to call unbind on.
    tv12View.setOnClickListener(null);
    tv12View = null;
    tv13View.setOnClickListener(null);
    tv13View = null;
    tv14View.setOnClickListener(null);
    tv14View = null;
    tv15View.setOnClickListener(null);
    tv15View = null;
    tv16View.setOnClickListener(null);
    tv16View = null;
    tv17View.setOnClickListener(null);
    tv17View = null;
    tv18View.setOnClickListener(null);
    tv18View = null;
    tv19View.setOnClickListener(null);
    tv19View = null;
    // Each pair touches only its own view, so clearing tv20View's listener does not depend on any
    // other pair having run.
    tv20View.setOnClickListener(null);
    tv20View = null;
    tv21View.setOnClickListener(null);
    tv21View = null;
    tv22View.setOnClickListener(null);
    tv22View = null;
    tv23View.setOnClickListener(null);
    tv23View = null;
    tv24View.setOnClickListener(null);
    tv24View = null;
    tv25View.setOnClickListener(null);
    tv25View = null;
    tv26View.setOnClickListener(null);
    tv26View = null;
    tv27View.setOnClickListener(null);
    tv27View = null;
    tv28View.setOnClickListener(null);
    tv28View = null;
    tv29View.setOnClickListener(null);
    tv29View = null;
    tv30View.setOnClickListener(null);
    tv30View = null;
    tv31View.setOnClickListener(null);
    tv31View = null;
    tv32View.setOnClickListener(null);
    tv32View = null;
    tv33View.setOnClickListener(null);
    tv33View = null;
    tv34View.setOnClickListener(null);
    tv34View = null;
    tv35View.setOnClickListener(null);
    tv35View = null;
    tv36View.setOnClickListener(null);
    tv36View = null;
    tv37View.setOnClickListener(null);
    tv37View = null;
    tv38View.setOnClickListener(null);
    tv38View = null;
    tv39View.setOnClickListener(null);
    tv39View = null;
    tv40View.setOnClickListener(null);
    tv40View = null;
    tv41View.setOnClickListener(null);
    tv41View = null;
    tv42View.setOnClickListener(null);
    tv42View = null;
    tv43View.setOnClickListener(null);
    tv43View = null;
    tv44View.setOnClickListener(null);
    tv44View = null;
    tv45View.setOnClickListener(null);
    tv45View = null;
    tv46View.setOnClickListener(null);
    tv46View = null;
    tv47View.setOnClickListener(null);
    tv47View = null;
    tv48View.setOnClickListener(null);
    // Within a pair the listener must be cleared before the field is nulled; swapping the two
    // lines would call setOnClickListener on null.
    tv48View = null;
    tv49View.setOnClickListener(null);
    tv49View = null;
    tv50View.setOnClickListener(null);
    tv50View = null;
    tv51View.setOnClickListener(null);
    tv51View = null;
    tv52View.setOnClickListener(null);
    tv52View = null;
    tv53View.setOnClickListener(null);
    tv53View = null;
    tv54View.setOnClickListener(null);
    tv54View = null;
    tv55View.setOnClickListener(null);
    tv55View = null;
    tv56View.setOnClickListener(null);
    tv56View = null;
    tv57View.setOnClickListener(null);
    tv57View = null;
    tv58View.setOnClickListener(null);
    tv58View = null;
    tv59View.setOnClickListener(null);
    tv59View = null;
    tv60View.setOnClickListener(null);
    tv60View = null;
    tv61View.setOnClickListener(null);
    tv61View = null;
    tv62View.setOnClickListener(null);
    // Once this last pair runs, neither the activity nor this binding refers to the other, and
    // every sample view is left without a click listener.
    tv62View = null;
  }
}
