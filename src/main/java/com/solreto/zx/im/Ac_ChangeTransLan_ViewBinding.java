/*
 * Connects Ac_ChangeTransLan's RecyclerView and TextView fields to the views found by id under the
 * source view. unbind nulls those fields and the stored target, so calling it twice throws.
 */
package com.solreto.zx.im;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class Ac_ChangeTransLan_ViewBinding implements Unbinder {
  public Ac_ChangeTransLan target;

  @UiThread
  public Ac_ChangeTransLan_ViewBinding(Ac_ChangeTransLan target, View source) {
    this.target = target;

    // The lookup fails straight away if the id is absent or the view is not of the expected type.
    target.rlData = Utils.findRequiredViewAsType(source, 2131297675, "field 'rlData'", RecyclerView.class);
    target.tvLanguage = Utils.findRequiredViewAsType(source, 2131298127, "field 'tvLanguage'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Ac_ChangeTransLan target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are nulled, so a second unbind hits the check above.
    this.target = null;

    target.rlData = null;
    target.tvLanguage = null;
  }
}
