/*
 * Wires the fragment's views to its fields and routes taps on four of them to target.onClick
 * through debouncing click listeners. The constructor finds each view by id in source and casts it
 * where the field has a narrower type. It also keeps each clickable view in a field of its own
 * here. unbind reverses this: it nulls the fragment's fields, then detaches and drops the four
 * listeners, and it may run only once.
 */
package com.solreto.zx.home.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class HomePageFrag_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind nulls it first, which is how a repeated unbind
   * is detected.
   */
  public HomePageFrag target;

  public View viewScreening;

  public View viewIvMore;

  public View viewIvMine;

  public View viewIvTranslation;

  @UiThread
  public HomePageFrag_ViewBinding(final HomePageFrag target, View source) {
    this.target = target;

    View view;
    // rg_menu gets no listener, so only its field is set.
    target.rg_menu = Utils.findRequiredViewAsType(source, 2131297727, "field 'rg_menu'", RadioGroup.class);
    view = Utils.findRequiredView(source, 2131297880, "field 'screening' and method 'onClick'");
    target.screening = Utils.castView(view, 2131297880, "field 'screening'", ImageView.class);
    viewScreening = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All four listeners share target.onClick, which receives the tapped view and must tell
        // the sources apart itself.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, 2131297183, "field 'iv_more' and method 'onClick'");
    target.iv_more = Utils.castView(view, 2131297183, "field 'iv_more'", ImageView.class);
    viewIvMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, 2131297182, "field 'iv_mine' and method 'onClick'");
    // iv_mine is stored without castView, so its field accepts any View.
    target.iv_mine = view;
    viewIvMine = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, 2131297197, "field 'iv_translation' and method 'onClick'");
    target.iv_translation = Utils.castView(view, 2131297197, "field 'iv_translation'", ImageView.class);
    viewIvTranslation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomePageFrag target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rg_menu = null;
    target.screening = null;
    target.iv_more = null;
    target.iv_mine = null;
    target.iv_translation = null;

    // The binding's view fields are still set after the fragment's fields are cleared, so the
    // listeners can be removed here.
    viewScreening.setOnClickListener(null);
    viewScreening = null;
    viewIvMore.setOnClickListener(null);
    viewIvMore = null;
    viewIvMine.setOnClickListener(null);
    viewIvMine = null;
    viewIvTranslation.setOnClickListener(null);
    viewIvTranslation = null;
  }
}
