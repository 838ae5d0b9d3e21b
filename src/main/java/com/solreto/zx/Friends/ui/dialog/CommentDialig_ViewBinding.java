/*
 * Looks up the comment dialog's send view, remark input, root and edit container by id in the
 * source view and stores them on the dialog's fields; unbind clears those fields and can run only
 * once.
 */
package com.solreto.zx.Friends.ui.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solreto.zx.R;
import com.solreto.zx.weight.EditTextPreIme;

public class CommentDialig_ViewBinding implements Unbinder {
  public CommentDialig target;

  @UiThread
  public CommentDialig_ViewBinding(CommentDialig target, View source) {
    this.target = target;

    target.send = Utils.findRequiredView(source, R.id.send, "field 'send'");
    // Fails with IllegalStateException if the view under this id is not an EditTextPreIme.
    target.remark = Utils.findRequiredViewAsType(source, R.id.remark, "field 'remark'", EditTextPreIme.class);
    target.root = Utils.findRequiredView(source, R.id.root, "field 'root'");
    target.editview = Utils.findRequiredView(source, R.id.editview, "field 'editview'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentDialig target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.send = null;
    target.remark = null;
    target.root = null;
    target.editview = null;
  }
}
