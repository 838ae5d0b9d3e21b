/*
 * Binds InternationalFriends' pager, its radio menu with three buttons, image and text views, and
 * two tab widgets from the root. It routes clicks from seven views to onClick. iv_more is the only
 * clickable view also stored on the fragment; the six others are held only by this object. unbind
 * nulls ten fragment fields, then detaches the seven listeners through the stored views. It works
 * once; a repeat call throws.
 */
package com.solreto.zx.Friends.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.solreto.zx.weight.recyclerTabLayout.SlidingTabLayout;

public class InternationalFriends_ViewBinding implements Unbinder {
  public InternationalFriends target;

  /**
   * Copy of the iv_more view, kept so its listener can be removed after target.iv_more is nulled.
   */
  public View moreView;

  /**
   * The six click-only views below have no fragment field, so these references are the only
   * handles unbind has to clear their listeners.
   */
  public View firstClickView;

  public View secondClickView;

  public View thirdClickView;

  public View fourthClickView;

  public View fifthClickView;

  public View sixthClickView;

  @UiThread
  public InternationalFriends_ViewBinding(final InternationalFriends target, View source) {
    this.target = target;

    View view;
    target.viewpager = Utils.findRequiredViewAsType(source, 2131298576, "field 'viewpager'", ViewPager.class);
    target.rg_menu = Utils.findRequiredViewAsType(source, 2131297727, "field 'rg_menu'", RadioGroup.class);
    target.rb_foreign = Utils.findRequiredViewAsType(source, 2131297678, "field 'rb_foreign'", RadioButton.class);
    target.rb_oac = Utils.findRequiredViewAsType(source, 2131297685, "field 'rb_oac'", RadioButton.class);
    target.rb_china = Utils.findRequiredViewAsType(source, 2131297674, "field 'rb_china'", RadioButton.class);
    // This ID is the one FriendsCircle wires to onClick. Here it is only assigned, with no
    // listener.
    target.screening = Utils.findRequiredViewAsType(source, 2131297880, "field 'screening'", ImageView.class);
    // Here iv_more is cast to TextView. The layout view at this ID must therefore be a TextView,
    // or castView throws IllegalStateException.
    view = Utils.findRequiredView(source, 2131297183, "field 'iv_more' and method 'onClick'");
    target.iv_more = Utils.castView(view, 2131297183, "field 'iv_more'", TextView.class);
    moreView = view;
    // Debounced: after an accepted click, all debounced views ignore taps until a re-enable posted
    // to the view's queue runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.iv_translation = Utils.findRequiredViewAsType(source, 2131297197, "field 'iv_translation'", ImageView.class);
    // Both a TabLayout and a SlidingTabLayout are bound, and each lookup fails independently if
    // its view is missing.
    target.tabLayout = Utils.findRequiredViewAsType(source, 2131297989, "field 'tabLayout'", TabLayout.class);
    target.slidingTab = Utils.findRequiredViewAsType(source, 2131297928, "field 'slidingTab'", SlidingTabLayout.class);
    // From here on the description names only the method, since these views are not stored on the
    // fragment.
    view = Utils.findRequiredView(source, 2131297279, "method 'onClick'");
    firstClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, 2131297280, "method 'onClick'");
    secondClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Shares this ID with the third click view of FriendsCircle. Each binding attaches its own
    // listener to the view found under its own root.
    view = Utils.findRequiredView(source, 2131297281, "method 'onClick'");
    thirdClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Like the other five click-only views, this one calls the same onClick as iv_more, which must
    // identify the source from the clicked view.
    view = Utils.findRequiredView(source, 2131296924, "method 'onClick'");
    fourthClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, 2131297277, "method 'onClick'");
    fifthClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, 2131296956, "method 'onClick'");
    sixthClickView = view;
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
    InternationalFriends target = this.target;
    // The target is taken and cleared first, so a repeated unbind fails here before any field is
    // touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewpager = null;
    target.rg_menu = null;
    target.rb_foreign = null;
    target.rb_oac = null;
    target.rb_china = null;
    target.screening = null;
    target.iv_more = null;
    target.iv_translation = null;
    target.tabLayout = null;
    target.slidingTab = null;

    // All seven listeners are removed, so no view keeps the fragment reachable through an
    // anonymous listener.
    moreView.setOnClickListener(null);
    moreView = null;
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
  }
}
