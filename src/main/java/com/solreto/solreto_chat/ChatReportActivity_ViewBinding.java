/*
 * Connects a ChatReportActivity to its layout. The constructor finds the text input and two
 * clickable views inside source, stores the input on the activity, and routes both clicks to the
 * activity's single onClick. unbind undoes this by clearing the input field and detaching both
 * listeners.
 */
package com.solreto.solreto_chat;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solreto.zx.R;

public class ChatReportActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind, so a null here means the binding has
   * already been released.
   */
  public ChatReportActivity target;

  public View viewIbBack;

  public View viewTvSendNew;

  @UiThread
  public ChatReportActivity_ViewBinding(final ChatReportActivity target, View source) {
    this.target = target;

    View view;
    // Throws if R.id.et_feed is missing from source or is not an EditText. The quoted text names
    // the field in that error.
    target.contentInput = Utils.findRequiredViewAsType(source, R.id.et_feed, "field 'contentInput'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ib_back, "method 'onClick'");
    viewIbBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send_new, "method 'onClick'");
    viewTvSendNew = view;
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
    ChatReportActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentInput = null;

    // Detaching the listeners drops the anonymous classes that capture target, so these views no
    // longer reach the activity.
    viewIbBack.setOnClickListener(null);
    viewIbBack = null;
    viewTvSendNew.setOnClickListener(null);
    viewTvSendNew = null;
  }
}
