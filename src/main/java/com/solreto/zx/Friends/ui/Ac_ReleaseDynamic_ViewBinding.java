package com.solreto.zx.Friends.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.transition.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds five views of an Ac_ReleaseDynamic; no click handlers, so unbind() only nulls fields.
 */
public class Ac_ReleaseDynamic_ViewBinding implements Unbinder {
  public Ac_ReleaseDynamic target;

  @UiThread
  public Ac_ReleaseDynamic_ViewBinding(Ac_ReleaseDynamic target, View source) {
    this.target = target;

    target.gv_photo = Utils.findRequiredViewAsType(source, 2131296904, "field 'gv_photo'", GridView.class);
    // Looked up without a type, so any kind of view with this id is accepted.
    target.address = Utils.findRequiredView(source, 2131296356, "field 'address'");
    target.btPublish = Utils.findRequiredViewAsType(source, 2131296431, "field 'btPublish'", Button.class);
    // Unlike the other lookups, this id comes from androidx.transition.R rather than a fixed
    // number, so it follows that library's resource value.
    target.etContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'etContent'", EditText.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, 2131298101, "field 'tvAddress'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Ac_ReleaseDynamic target = this.target;
    // Unbinding twice throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gv_photo = null;
    target.address = null;
    target.btPublish = null;
    target.etContent = null;
    target.tvAddress = null;
  }
}
