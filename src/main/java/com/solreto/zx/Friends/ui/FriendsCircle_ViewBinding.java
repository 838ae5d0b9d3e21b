/*
 * Binds FriendsCircle's pager, its radio menu with three buttons, several image views, a sliding
 * tab strip and two top views from the root, and sends clicks from four views to onClick. Only the
 * screening ImageView among the clickable views is also stored in a fragment field. The other
 * three are click sources kept solely in this object. unbind nulls twelve fragment fields first
 * and then detaches all four listeners.
 */
package com.solreto.zx.Friends.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.legacy.v4.R;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solreto.zx.weight.recyclerTabLayout.SlidingTabLayout;

public class FriendsCircle_ViewBinding implements Unbinder {
  public FriendsCircle target;

  /**
   * Holds the screening view so its listener can be removed after target.screening is nulled.
   */
  public View screeningView;

  /**
   * The three click-only views have no fragment field, so these references are the only way unbind
   * can reach them to clear their listeners.
   */
  public View firstClickView;

  public View secondClickView;

  public View thirdClickView;

  @UiThread
  public FriendsCircle_ViewBinding(final FriendsCircle target, View source) {
    this.target = target;

    View view;
    target.viewpager = Utils.findRequiredViewAsType(source, 2131298576, "field 'viewpager'", ViewPager.class);
    target.rg_menu = Utils.findRequiredViewAsType(source, 2131297727, "field 'rg_menu'", RadioGroup.class);
    target.rb_dynamic = Utils.findRequiredViewAsType(source, 2131297676, "field 'rb_dynamic'", RadioButton.class);
    target.rb_product_need = Utils.findRequiredViewAsType(source, 2131297688, "field 'rb_product_need'", RadioButton.class);
    target.rb_product_show = Utils.findRequiredViewAsType(source, 2131297689, "field 'rb_product_show'", RadioButton.class);
    // The description names both the field and the method, so a lookup failure reports both uses
    // of this ID.
    view = Utils.findRequiredView(source, 2131297880, "field 'screening' and method 'onClick'");
    target.screening = Utils.castView(view, 2131297880, "field 'screening'", ImageView.class);
    screeningView = view;
    // Debounced like every listener here: one accepted click blocks all debounced views until the
    // posted re-enable runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.iv_more = Utils.findRequiredViewAsType(source, 2131297183, "field 'iv_more'", ImageView.class);
    // iv_mine is kept as a plain View, with no cast check, unlike the neighbouring fields cast to
    // ImageView.
    target.iv_mine = Utils.findRequiredView(source, 2131297182, "field 'iv_mine'");
    target.iv_translation = Utils.findRequiredViewAsType(source, 2131297197, "field 'iv_translation'", ImageView.class);
    target.slidingTab = Utils.findRequiredViewAsType(source, 2131297928, "field 'slidingTab'", SlidingTabLayout.class);
    // This lookup takes its ID from the imported R class rather than from a numeric literal.
    target.topView = Utils.findRequiredView(source, R.id.top, "field 'topView'");
    target.topLine = Utils.findRequiredView(source, 2131298053, "field 'topLine'");
    // Lookups run in order, so a missing ID here leaves every field above already assigned when
    // the exception propagates.
    view = Utils.findRequiredView(source, 2131297278, "method 'onClick'");
    firstClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Every click source in this binding reaches the same onClick, which must branch on the
        // clicked view.
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, 2131297277, "method 'onClick'");
    secondClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, 2131297281, "method 'onClick'");
    thirdClickView = view;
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
    FriendsCircle target = this.target;
    // A second call throws, because the target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewpager = null;
    target.rg_menu = null;
    target.rb_dynamic = null;
    target.rb_product_need = null;
    target.rb_product_show = null;
    target.screening = null;
    target.iv_more = null;
    target.iv_mine = null;
    target.iv_translation = null;
    target.slidingTab = null;
    target.topView = null;
    target.topLine = null;

    // Listeners are removed only after the fragment fields are nulled, which relies on the view
    // copies held here.
    screeningView.setOnClickListener(null);
    screeningView = null;
    firstClickView.setOnClickListener(null);
    firstClickView = null;
    secondClickView.setOnClickListener(null);
    secondClickView = null;
    thirdClickView.setOnClickListener(null);
    thirdClickView = null;
  }
}
