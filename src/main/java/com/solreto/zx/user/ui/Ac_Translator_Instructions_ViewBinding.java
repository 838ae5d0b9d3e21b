/*
 * Adds the description TextView binding for Ac_Translator_Instructions on top of what the
 * single-list base binding binds. The base constructor runs first, and unbind() clears this
 * class's field before passing control to the base.
 */
package com.solreto.zx.user.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.solreto.zx.R;
import com.solreto.zx.core.BaseActivitySingleList_ViewBinding;

public class Ac_Translator_Instructions_ViewBinding extends BaseActivitySingleList_ViewBinding {
  public Ac_Translator_Instructions target;

  @UiThread
  public Ac_Translator_Instructions_ViewBinding(Ac_Translator_Instructions target, View source) {
    super(target, source);

    this.target = target;

    // Throws if tvDes is absent from the layout or is not a TextView.
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tvDes, "field 'tvDes'", TextView.class);
  }

  @Override
  public void unbind() {
    Ac_Translator_Instructions target = this.target;
    // Checked before super.unbind() so a repeat call fails here without touching the base
    // bindings.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDes = null;

    super.unbind();
  }
}
