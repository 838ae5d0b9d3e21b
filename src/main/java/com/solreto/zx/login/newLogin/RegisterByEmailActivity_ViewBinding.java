/*
 * Looks up the views of a RegisterByEmailActivity layout, stores ten of them in activity fields,
 * and routes clicks on six views to the activity's single onClick(View). Three clickable views are
 * also stored as fields. The other three are bound for clicks only. All lookups run once in the
 * constructor on the UI thread, and a missing or mistyped view throws there. unbind() nulls the
 * activity's fields, then detaches every listener through the six View references this object
 * keeps. It can be called only once.
 */
package com.solreto.zx.login.newLogin;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.transition.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RegisterByEmailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind() nulls it to mark the binding as cleared.
   */
  public RegisterByEmailActivity target;

  /**
   * These six fields hold the clickable views separately from the activity's fields, so unbind()
   * can still reach them after it has nulled target's fields.
   */
  public View ivAccountCloseView;

  public View rlCreateView;

  public View rlCreateByMobileView;

  public View clickViewOne;

  public View clickViewTwo;

  public View clickViewThree;

  @UiThread
  public RegisterByEmailActivity_ViewBinding(final RegisterByEmailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is not under source or the view is not an EditText,
    // so a layout mismatch shows up as soon as the binding is created.
    target.etAccount = Utils.findRequiredViewAsType(source, 2131296752, "field 'etAccount'", EditText.class);
    view = Utils.findRequiredView(source, 2131296994, "field 'ivAccountClose' and method 'onClick'");
    target.ivAccountClose = Utils.castView(view, 2131296994, "field 'ivAccountClose'", ImageView.class);
    ivAccountCloseView = view;
    // The anonymous listener captures target, so this view references the activity until unbind()
    // clears it. The debouncing base class drops rapid repeat clicks before onClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, 2131297765, "field 'rlCreate' and method 'onClick'");
    target.rlCreate = Utils.castView(view, 2131297765, "field 'rlCreate'", RelativeLayout.class);
    rlCreateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // tvCreate is only looked up. Clicks in that area are handled through rlCreate's listener, not
    // through this field.
    target.tvCreate = Utils.findRequiredViewAsType(source, 2131298152, "field 'tvCreate'", TextView.class);
    view = Utils.findRequiredView(source, 2131297766, "field 'rlCreateByMobile' and method 'onClick'");
    target.rlCreateByMobile = Utils.castView(view, 2131297766, "field 'rlCreateByMobile'", RelativeLayout.class);
    rlCreateByMobileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // This id and the checkbox id below are read from library R classes rather than written as
    // numbers. Each must still match a view of the expected type in this layout, or binding
    // throws.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.tvTreaty = Utils.findRequiredViewAsType(source, 2131298373, "field 'tvTreaty'", TextView.class);
    target.checkbox = Utils.findRequiredViewAsType(source, androidx.appcompat.R.id.checkbox, "field 'checkbox'", CheckBox.class);
    target.llTreaty = Utils.findRequiredViewAsType(source, 2131297387, "field 'llTreaty'", LinearLayout.class);
    // etInvitationCode is bound like etAccount, but no clear button is wired for it here.
    target.etInvitationCode = Utils.findRequiredViewAsType(source, 2131296781, "field 'etInvitationCode'", EditText.class);
    // The three views from here on are bound for clicks only. With no activity fields, onClick can
    // tell them apart only through the View it receives.
    view = Utils.findRequiredView(source, 2131297017, "method 'onClick'");
    clickViewOne = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, 2131298219, "method 'onClick'");
    clickViewTwo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, 2131297059, "method 'onClick'");
    clickViewThree = view;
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
    RegisterByEmailActivity target = this.target;
    // The field was nulled on the first call, so a second unbind() throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etAccount = null;
    target.ivAccountClose = null;
    target.rlCreate = null;
    target.tvCreate = null;
    target.rlCreateByMobile = null;
    target.scrollView = null;
    target.tvTreaty = null;
    target.checkbox = null;
    target.llTreaty = null;
    target.etInvitationCode = null;

    // The listeners are removed as well as nulled, because each one holds target and would
    // otherwise keep the activity reachable from its view.
    ivAccountCloseView.setOnClickListener(null);
    ivAccountCloseView = null;
    rlCreateView.setOnClickListener(null);
    rlCreateView = null;
    rlCreateByMobileView.setOnClickListener(null);
    rlCreateByMobileView = null;
    clickViewOne.setOnClickListener(null);
    clickViewOne = null;
    clickViewTwo.setOnClickListener(null);
    clickViewTwo = null;
    clickViewThree.setOnClickListener(null);
    clickViewThree = null;
  }
}
