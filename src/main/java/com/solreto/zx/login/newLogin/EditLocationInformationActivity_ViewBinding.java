/*
 * Binds the location screen's text, next button and next label to the activity, and routes taps on
 * next, back and a check control to target.onClick through debouncing listeners. Apart from the
 * label, the lookups use the same ids as the nationality and language bindings, with tvLocation in
 * the place of their own label. unbind nulls the three activity fields before it detaches the
 * listeners.
 */
package com.solreto.zx.login.newLogin;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class EditLocationInformationActivity_ViewBinding implements Unbinder {
  public EditLocationInformationActivity target;

  public View viewRlNext;

  public View viewBack;

  public View viewCheck;

  @UiThread
  public EditLocationInformationActivity_ViewBinding(EditLocationInformationActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType does the lookup and the TextView cast together, and throws with this
    // description if either fails.
    target.tvLocation = Utils.findRequiredViewAsType(source, 2131298246, "field 'tvLocation'", TextView.class);
    view = Utils.findRequiredView(source, 2131297787, "field 'rlNext' and method 'onClick'");
    target.rlNext = Utils.castView(view, 2131297787, "field 'rlNext'", RelativeLayout.class);
    viewRlNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvNext = Utils.findRequiredViewAsType(source, 2131298266, "field 'tvNext'", TextView.class);
    view = Utils.findRequiredView(source, 2131297007, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Bound for its click only; the activity has no field for it, so unbind must clear viewCheck
    // here.
    view = Utils.findRequiredView(source, 2131297759, "method 'onClick'");
    viewCheck = view;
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
    EditLocationInformationActivity target = this.target;
    // Guards against a double unbind; target is set to null before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLocation = null;
    target.rlNext = null;
    target.tvNext = null;

    viewRlNext.setOnClickListener(null);
    viewRlNext = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewCheck.setOnClickListener(null);
    viewCheck = null;
  }
}
