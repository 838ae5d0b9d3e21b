/*
 * Assigns four TextViews found by ID under the root view to Frag_SearchTradeCircle's tab fields
 * and clears them in unbind. It sets no click handling. It looks up the same four IDs as the
 * Frag_SearchContent binding.
 */
package com.solreto.zx.Friends.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class Frag_SearchTradeCircle_ViewBinding implements Unbinder {
  public Frag_SearchTradeCircle target;

  @UiThread
  public Frag_SearchTradeCircle_ViewBinding(Frag_SearchTradeCircle target, View source) {
    this.target = target;

    // findRequiredViewAsType does the lookup and the cast in one step. It throws if the view is
    // missing or is not a TextView.
    target.tabYs = Utils.findRequiredViewAsType(source, 2131298400, "field 'tabYs'", TextView.class);
    target.tabSq = Utils.findRequiredViewAsType(source, 2131298350, "field 'tabSq'", TextView.class);
    target.tabSr = Utils.findRequiredViewAsType(source, 2131298351, "field 'tabSr'", TextView.class);
    target.tabGs = Utils.findRequiredViewAsType(source, 2131298211, "field 'tabGs'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Frag_SearchTradeCircle target = this.target;
    // As in the other bindings, a second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabYs = null;
    target.tabSq = null;
    target.tabSr = null;
    target.tabGs = null;
  }
}
