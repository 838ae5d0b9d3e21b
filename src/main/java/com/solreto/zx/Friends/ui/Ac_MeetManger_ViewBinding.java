/*
 * Connects an Ac_MeetManger to its layout. The constructor binds thirteen views, two pagers, three
 * radio groups with their buttons and two linear layouts, as fields without listeners. It then
 * makes iv_add and iv_add_meet clickable, with both routed to target.onClick. unbind nulls the
 * thirteen fields and then detaches the two listeners through the views kept here.
 */
package com.solreto.zx.Friends.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solreto.zx.R;

public class Ac_MeetManger_ViewBinding implements Unbinder {
  /**
   * Cleared first in unbind, which is what makes a second unbind throw.
   */
  public Ac_MeetManger target;

  /**
   * Holds iv_add only so unbind can remove its listener, since the activity has no field for it.
   */
  public View viewIvAdd;

  public View viewIvAddMeet;

  @UiThread
  public Ac_MeetManger_ViewBinding(final Ac_MeetManger target, View source) {
    this.target = target;

    View view;
    // No page-change or checked-change listeners are attached to the pagers or radio groups here,
    // so any such wiring must be set up outside this binding.
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.viewpagerJoin = Utils.findRequiredViewAsType(source, R.id.viewpager_join, "field 'viewpagerJoin'", ViewPager.class);
    target.rg_manager_menu = Utils.findRequiredViewAsType(source, R.id.rg_manager_menu, "field 'rg_manager_menu'", RadioGroup.class);
    target.rb_manager_meet = Utils.findRequiredViewAsType(source, R.id.rb_manager_meet, "field 'rb_manager_meet'", RadioButton.class);
    target.rb_manager_join = Utils.findRequiredViewAsType(source, R.id.rb_manager_join, "field 'rb_manager_join'", RadioButton.class);
    target.rg_menu = Utils.findRequiredViewAsType(source, R.id.rg_menu, "field 'rg_menu'", RadioGroup.class);
    target.rb_meet_no = Utils.findRequiredViewAsType(source, R.id.rb_meet_no, "field 'rb_meet_no'", RadioButton.class);
    target.rb_meet_all = Utils.findRequiredViewAsType(source, R.id.rb_meet_all, "field 'rb_meet_all'", RadioButton.class);
    target.rg_menu_join = Utils.findRequiredViewAsType(source, R.id.rg_menu_join, "field 'rg_menu_join'", RadioGroup.class);
    target.rb_join_meeted = Utils.findRequiredViewAsType(source, R.id.rb_join_meeted, "field 'rb_join_meeted'", RadioButton.class);
    target.rb_join_all = Utils.findRequiredViewAsType(source, R.id.rb_join_all, "field 'rb_join_all'", RadioButton.class);
    target.layMeet = Utils.findRequiredViewAsType(source, R.id.lay_meet, "field 'layMeet'", LinearLayout.class);
    target.layJoin = Utils.findRequiredViewAsType(source, R.id.lay_join, "field 'layJoin'", LinearLayout.class);
    // Both add buttons call the same onClick, so the activity tells them apart by the view passed
    // in.
    view = Utils.findRequiredView(source, R.id.iv_add, "method 'onClick'");
    viewIvAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_meet, "method 'onClick'");
    viewIvAddMeet = view;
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
    // Reading target into a local before nulling this.target keeps it usable for the cleanup
    // below.
    Ac_MeetManger target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All thirteen field bindings from the constructor are reversed here. A field added there
    // needs a matching line here.
    target.viewpager = null;
    target.viewpagerJoin = null;
    target.rg_manager_menu = null;
    target.rb_manager_meet = null;
    target.rb_manager_join = null;
    target.rg_menu = null;
    target.rb_meet_no = null;
    target.rb_meet_all = null;
    target.rg_menu_join = null;
    target.rb_join_meeted = null;
    target.rb_join_all = null;
    target.layMeet = null;
    target.layJoin = null;

    // Only iv_add and iv_add_meet had listeners, so they are the only views detached.
    viewIvAdd.setOnClickListener(null);
    viewIvAdd = null;
    viewIvAddMeet.setOnClickListener(null);
    viewIvAddMeet = null;
  }
}
