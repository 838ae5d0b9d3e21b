/*
 * Binds MeetFriends' ViewPager as the only fragment field and wires nine views, found by ID under
 * the root, to forward clicks to onClick. Those nine views are kept only in this object. The
 * constructor fails at the first missing ID, leaving earlier listeners attached. unbind nulls the
 * pager field and then detaches all nine listeners. It can run once; a second call throws.
 */
package com.solreto.zx.Friends.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MeetFriends_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the binding as cleared.
   */
  public MeetFriends target;

  /**
   * The nine click views have no fragment fields, so these references are all unbind has for
   * removing their listeners.
   */
  public View firstClickView;

  public View secondClickView;

  public View thirdClickView;

  public View fourthClickView;

  public View fifthClickView;

  public View sixthClickView;

  public View seventhClickView;

  public View eighthClickView;

  public View ninthClickView;

  @UiThread
  public MeetFriends_ViewBinding(final MeetFriends target, View source) {
    this.target = target;

    View view;
    // The pager is the only view assigned to the fragment. Everything after it is bound for clicks
    // alone.
    target.viewpager = Utils.findRequiredViewAsType(source, 2131298576, "field 'viewpager'", ViewPager.class);
    // This ID is a stored field in the FriendsCircle and InternationalFriends bindings. Here it
    // only forwards clicks.
    view = Utils.findRequiredView(source, 2131297880, "method 'onClick'");
    firstClickView = view;
    // Debounced: an accepted click on any debounced view blocks all of them until the posted
    // re-enable runs, so rapid taps across these nine views reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All nine listeners call the same onClick, which must distinguish the source from the
        // clicked view.
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, 2131297278, "method 'onClick'");
    secondClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, 2131298254, "method 'onClick'");
    thirdClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, 2131297281, "method 'onClick'");
    fourthClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, 2131297194, "method 'onClick'");
    fifthClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, 2131297277, "method 'onClick'");
    sixthClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, 2131297420, "method 'onClick'");
    seventhClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Lookups are sequential, so a missing view here throws after the seven listeners above are
    // already attached.
    view = Utils.findRequiredView(source, 2131297403, "method 'onClick'");
    eighthClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, 2131297407, "method 'onClick'");
    ninthClickView = view;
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
    MeetFriends target = this.target;
    // A second call finds target null and throws, so unbind is one-shot.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only one fragment field exists to clear. The rest of unbind deals with the listener views
    // kept here.
    target.viewpager = null;

    // Each view's listener is removed before its reference is dropped; nulling the reference first
    // would leave no way to reach the view.
    firstClickView.setOnClickListener(null);
    firstClickView = null;
    secondClickView.setOnClickListener(null);
    secondClickView = null;
    thirdClickView.setOnClickListener(null);
    thirdClickView = null;
    fourthClickView.setOnClickListener(null);
    fourthClickView = null;
    fifthClickView.setOnClickListener(null);
    fifthClickView = null;
    sixthClickView.setOnClickListener(null);
    sixthClickView = null;
    seventhClickView.setOnClickListener(null);
    seventhClickView = null;
    eighthClickView.setOnClickListener(null);
    eighthClickView = null;
    ninthClickView.setOnClickListener(null);
    ninthClickView = null;
  }
}
