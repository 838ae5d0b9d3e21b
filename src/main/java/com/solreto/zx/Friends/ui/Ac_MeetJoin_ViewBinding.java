/*
 * Binds five views of an Ac_MeetJoin to its fields when constructed and nulls all five on unbind.
 * No click listeners are attached here.
 */
package com.solreto.zx.Friends.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solreto.zx.R;

public class Ac_MeetJoin_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared in unbind. A null value makes a repeated unbind throw.
   */
  public Ac_MeetJoin target;

  @UiThread
  public Ac_MeetJoin_ViewBinding(Ac_MeetJoin target, View source) {
    this.target = target;

    target.gv_photo = Utils.findRequiredViewAsType(source, R.id.gv_photo, "field 'gv_photo'", GridView.class);
    // address is taken as a plain View with no type check, unlike the other four fields.
    target.address = Utils.findRequiredView(source, R.id.address, "field 'address'");
    // Throws if the id is missing or the view is not a Button.
    target.btPublish = Utils.findRequiredViewAsType(source, R.id.bt_publish, "field 'btPublish'", Button.class);
    target.etContent = Utils.findRequiredViewAsType(source, androidx.transition.R.id.content, "field 'etContent'", EditText.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Ac_MeetJoin target = this.target;
    // Guarding on target means unbind works once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gv_photo = null;
    target.address = null;
    target.btPublish = null;
    target.etContent = null;
    target.tvAddress = null;
  }
}
