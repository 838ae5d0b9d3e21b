/*
 * Binds the five views of an Ac_ReleaseDynamic screen to the activity's fields and attaches no
 * listeners. unbind only has to null those fields, and it may be called once, after construction
 * on the UI thread.
 */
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

public class Ac_ReleaseDynamic_ViewBinding implements Unbinder {
  public Ac_ReleaseDynamic target;

  @UiThread
  public Ac_ReleaseDynamic_ViewBinding(Ac_ReleaseDynamic target, View source) {
    this.target = target;

    target.photoGrid = Utils.findRequiredViewAsType(source, 2131296904, "field 'photoGrid'", GridView.class);
    // Bound as a plain View without a type check, so the field holds the found view whatever its
    // class.
    target.addressView = Utils.findRequiredView(source, 2131296356, "field 'addressView'");
    target.publishButton = Utils.findRequiredViewAsType(source, 2131296431, "field 'publishButton'", Button.class);
    // This lookup uses the id constant from the imported R class instead of a numeric id.
    target.contentEdit = Utils.findRequiredViewAsType(source, R.id.content, "field 'contentEdit'", EditText.class);
    target.addressText = Utils.findRequiredViewAsType(source, 2131298101, "field 'addressText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind finds target null and throws, because the first call cleared it before
    // nulling the fields.
    Ac_ReleaseDynamic target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.photoGrid = null;
    target.addressView = null;
    target.publishButton = null;
    target.contentEdit = null;
    target.addressText = null;
  }
}
