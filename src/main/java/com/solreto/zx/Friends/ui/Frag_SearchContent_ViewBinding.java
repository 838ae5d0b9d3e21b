/*
 * Connects four TextViews in a fragment's layout to the Frag_SearchContent fields and forwards
 * clicks on each of them to the fragment's onClick. The constructor looks up each view by ID under
 * the given root, casts and assigns it, keeps the raw view here, and attaches a debouncing
 * listener. unbind reverses this by nulling the fragment fields and then detaching the listeners.
 * It can be called once; a second call throws.
 */
package com.solreto.zx.Friends.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class Frag_SearchContent_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the views; unbind sets it to null, which is how a repeated unbind is
   * detected.
   */
  public Frag_SearchContent target;

  /**
   * Kept apart from target.tvYs so that unbind can still remove the listener after the fragment's
   * field has been nulled.
   */
  public View tvYsView;

  public View tvSqView;

  public View tvSrView;

  public View tvGsView;

  @UiThread
  public Frag_SearchContent_ViewBinding(final Frag_SearchContent target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, quoting this description, when no view with
    // the ID exists under source. castView throws when the view is not a TextView. A failure stops
    // the constructor partway, with earlier fields already assigned.
    view = Utils.findRequiredView(source, 2131298400, "field 'tvYs' and method 'onClick'");
    target.tvYs = Utils.castView(view, 2131298400, "field 'tvYs'", TextView.class);
    tvYsView = view;
    // A click on any debounced view disables all of them until a re-enable posted to the view's
    // queue runs, so a fast second tap is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All four views call the same onClick, which has to tell them apart from the clicked
        // view.
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, 2131298350, "field 'tvSq' and method 'onClick'");
    target.tvSq = Utils.castView(view, 2131298350, "field 'tvSq'", TextView.class);
    tvSqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, 2131298351, "field 'tvSr' and method 'onClick'");
    target.tvSr = Utils.castView(view, 2131298351, "field 'tvSr'", TextView.class);
    tvSrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, 2131298211, "field 'tvGs' and method 'onClick'");
    target.tvGs = Utils.castView(view, 2131298211, "field 'tvGs'", TextView.class);
    tvGsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Frag_SearchContent target = this.target;
    // The target is cleared before any field is touched, so a second call finds it null and fails
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvYs = null;
    target.tvSq = null;
    target.tvSr = null;
    target.tvGs = null;

    // Removing the listeners breaks the link from each view to the fragment that the anonymous
    // listener holds.
    tvYsView.setOnClickListener(null);
    tvYsView = null;
    tvSqView.setOnClickListener(null);
    tvSqView = null;
    tvSrView.setOnClickListener(null);
    tvSrView = null;
    tvGsView.setOnClickListener(null);
    tvGsView = null;
  }
}
