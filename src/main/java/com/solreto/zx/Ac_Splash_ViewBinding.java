/*
 * Binds an Ac_Splash's pager and indicator from source when it is built, and nulls both on unbind.
 * Either lookup throws if its id is missing or the view has the wrong type.
 */
package com.solreto.zx;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solreto.zx.weight.circleIndicator.CircleIndicator;

public class Ac_Splash_ViewBinding implements Unbinder {
  public Ac_Splash target;

  @UiThread
  public Ac_Splash_ViewBinding(Ac_Splash target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", CircleIndicator.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Ac_Splash target = this.target;
    // A second unbind fails here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.indicator = null;
  }
}
