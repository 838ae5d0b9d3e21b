/*
 * Fills the release dialog's root, send button and remark EditText from the source view by id,
 * with no click listeners, and nulls those three fields in unbind, which throws if called a second
 * time.
 */
package com.solreto.zx.Friends.ui.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solreto.zx.R;

public class ReleaseDialog_ViewBinding implements Unbinder {
  public ReleaseDialog target;

  @UiThread
  public ReleaseDialog_ViewBinding(ReleaseDialog target, View source) {
    this.target = target;

    target.root = Utils.findRequiredView(source, R.id.root, "field 'root'");
    // Throws IllegalStateException if the send view is not a Button.
    target.send = Utils.findRequiredViewAsType(source, R.id.send, "field 'send'", Button.class);
    target.remark = Utils.findRequiredViewAsType(source, R.id.remark, "field 'remark'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReleaseDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.root = null;
    target.send = null;
    target.remark = null;
  }
}
