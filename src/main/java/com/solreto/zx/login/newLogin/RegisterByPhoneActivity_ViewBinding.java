/*
 * Binds a RegisterByPhoneActivity layout: thirteen views go into activity fields, and clicks on
 * seven views go to the activity's onClick(View). Five of the clickable views (llCountryCode,
 * ivPhoneClose, rlCreate, rlEmail, tvHelp) are also fields. Two others are bound for clicks only.
 * The constructor performs all lookups once on the UI thread, and a missing id or wrong view type
 * throws there. unbind() is single-use. It nulls the activity's fields first, then detaches
 * listeners through the seven references this object holds.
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

public class RegisterByPhoneActivity_ViewBinding implements Unbinder {
  /**
   * This is null once unbind() has run, which is how a repeated call is rejected.
   */
  public RegisterByPhoneActivity target;

  /**
   * The seven View fields below keep the clickable views apart from the activity's own fields.
   * unbind() clears those activity fields before it removes the listeners.
   */
  public View llCountryCodeView;

  public View ivPhoneCloseView;

  public View rlCreateView;

  public View rlEmailView;

  public View tvHelpView;

  public View clickViewOne;

  public View clickViewTwo;

  @UiThread
  public RegisterByPhoneActivity_ViewBinding(final RegisterByPhoneActivity target, View source) {
    this.target = target;

    View view;
    // This throws if the id is absent from source or the view is not an EditText.
    target.etPhone = Utils.findRequiredViewAsType(source, 2131296797, "field 'etPhone'", EditText.class);
    view = Utils.findRequiredView(source, 2131297336, "field 'llCountryCode' and method 'onClick'");
    // castView checks the found view against LinearLayout. Storing it as a field and registering
    // the click both use the same lookup.
    target.llCountryCode = Utils.castView(view, 2131297336, "field 'llCountryCode'", LinearLayout.class);
    llCountryCodeView = view;
    // The listener captures target, so the view holds the activity until unbind().
    // DebouncingOnClickListener drops rapid repeat clicks before onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // tvCountryCode is only looked up. This binding sets up clicks on llCountryCode, not on this
    // text.
    target.tvCountryCode = Utils.findRequiredViewAsType(source, 2131298151, "field 'tvCountryCode'", TextView.class);
    view = Utils.findRequiredView(source, 2131297104, "field 'ivPhoneClose' and method 'onClick'");
    target.ivPhoneClose = Utils.castView(view, 2131297104, "field 'ivPhoneClose'", ImageView.class);
    ivPhoneCloseView = view;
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
    target.tvCreate = Utils.findRequiredViewAsType(source, 2131298152, "field 'tvCreate'", TextView.class);
    view = Utils.findRequiredView(source, 2131297777, "field 'rlEmail' and method 'onClick'");
    target.rlEmail = Utils.castView(view, 2131297777, "field 'rlEmail'", RelativeLayout.class);
    rlEmailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // phoneLine is looked up without a type, so any View subclass is accepted and no cast check is
    // made.
    target.phoneLine = Utils.findRequiredView(source, 2131297604, "field 'phoneLine'");
    // The scrollView and checkbox ids are read from library R classes rather than written as
    // numbers. The layout still has to hold views of the expected types under them, or binding
    // throws.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.tvTreaty = Utils.findRequiredViewAsType(source, 2131298373, "field 'tvTreaty'", TextView.class);
    // tvHelp is both stored and clickable. Its click reaches the same onClick as every other view
    // here.
    view = Utils.findRequiredView(source, 2131298219, "field 'tvHelp' and method 'onClick'");
    target.tvHelp = Utils.castView(view, 2131298219, "field 'tvHelp'", TextView.class);
    tvHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.checkbox = Utils.findRequiredViewAsType(source, androidx.appcompat.R.id.checkbox, "field 'checkbox'", CheckBox.class);
    target.llTreaty = Utils.findRequiredViewAsType(source, 2131297387, "field 'llTreaty'", LinearLayout.class);
    // These last two views are bound for clicks only. Since they have no fields, the activity can
    // identify them only through the View passed to onClick.
    view = Utils.findRequiredView(source, 2131297017, "method 'onClick'");
    clickViewOne = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, 2131297059, "method 'onClick'");
    clickViewTwo = view;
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
    RegisterByPhoneActivity target = this.target;
    // The first unbind() nulls this field, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.llCountryCode = null;
    target.tvCountryCode = null;
    target.ivPhoneClose = null;
    target.rlCreate = null;
    target.tvCreate = null;
    target.rlEmail = null;
    target.phoneLine = null;
    target.scrollView = null;
    target.tvTreaty = null;
    target.tvHelp = null;
    target.checkbox = null;
    target.llTreaty = null;

    // Each listener captured target. Detaching it breaks the reference from the view back to the
    // activity.
    llCountryCodeView.setOnClickListener(null);
    llCountryCodeView = null;
    ivPhoneCloseView.setOnClickListener(null);
    ivPhoneCloseView = null;
    rlCreateView.setOnClickListener(null);
    rlCreateView = null;
    rlEmailView.setOnClickListener(null);
    rlEmailView = null;
    tvHelpView.setOnClickListener(null);
    tvHelpView = null;
    clickViewOne.setOnClickListener(null);
    clickViewOne = null;
    clickViewTwo.setOnClickListener(null);
    clickViewTwo = null;
  }
}
