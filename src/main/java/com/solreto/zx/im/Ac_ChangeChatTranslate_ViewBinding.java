/*
 * Connects Ac_ChangeChatTranslate's two view fields to the views found by id under the source
 * view. unbind nulls those fields and drops the target, so a second unbind call throws.
 */
package com.solreto.zx.im;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class Ac_ChangeChatTranslate_ViewBinding implements Unbinder {
  public Ac_ChangeChatTranslate target;

  @UiThread
  public Ac_ChangeChatTranslate_ViewBinding(Ac_ChangeChatTranslate target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at bind time if the id is missing or the view has the wrong
    // type.
    target.rlData = Utils.findRequiredViewAsType(source, 2131297675, "field 'rlData'", RecyclerView.class);
    target.tvLanguage = Utils.findRequiredViewAsType(source, 2131298127, "field 'tvLanguage'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Ac_ChangeChatTranslate target = this.target;
    // The target is cleared after the first call, which is what makes a repeated unbind
    // detectable.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlData = null;
    target.tvLanguage = null;
  }
}
