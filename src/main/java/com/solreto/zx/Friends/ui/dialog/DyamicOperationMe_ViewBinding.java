/*
 * Binds the cancel, share and delete buttons of the DyamicOperationMe dialog to its fields and
 * sends every click on them to the dialog's onClick with the clicked view. Each button is also
 * kept in a binding field, because unbind nulls the dialog's fields first and still needs the
 * views to detach their listeners.
 */
package com.solreto.zx.Friends.ui.dialog;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solreto.zx.R;

public class DyamicOperationMe_ViewBinding implements Unbinder {
  public DyamicOperationMe target;

  public View btCancelView;

  public View btShareView;

  public View btDeleteView;

  @UiThread
  public DyamicOperationMe_ViewBinding(final DyamicOperationMe target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.bt_cancel, "field 'bt_cancel' and method 'onClick'");
    // castView throws IllegalStateException naming bt_cancel if the layout's view with this id is
    // not a Button, so a layout change fails at bind time rather than at first use.
    target.bt_cancel = Utils.castView(view, R.id.bt_cancel, "field 'bt_cancel'", Button.class);
    btCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_share, "field 'bt_share' and method 'onClick'");
    target.bt_share = Utils.castView(view, R.id.bt_share, "field 'bt_share'", Button.class);
    btShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_delete, "field 'bt_delete' and method 'onClick'");
    target.bt_delete = Utils.castView(view, R.id.bt_delete, "field 'bt_delete'", Button.class);
    btDeleteView = view;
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
    DyamicOperationMe target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call hit the check above, and the local copy
    // still lets the dialog's fields be reset below.
    this.target = null;

    target.bt_cancel = null;
    target.bt_share = null;
    target.bt_delete = null;

    btCancelView.setOnClickListener(null);
    btCancelView = null;
    btShareView.setOnClickListener(null);
    btShareView = null;
    btDeleteView.setOnClickListener(null);
    btDeleteView = null;
  }
}
