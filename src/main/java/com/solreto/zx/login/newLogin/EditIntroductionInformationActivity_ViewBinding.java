/*
 * Binds the introduction screen's edit text, next button and labels, skip text and divider line to
 * the activity. It sends taps on next, skip and back to target.onClick. The back control is found
 * only for its click and has no field in the activity; this binding alone holds it. unbind clears
 * the six activity fields, then detaches all three listeners.
 */
package com.solreto.zx.login.newLogin;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class EditIntroductionInformationActivity_ViewBinding implements Unbinder {
  public EditIntroductionInformationActivity target;

  public View viewRlNext;

  public View viewTvSkip;

  public View viewBack;

  @UiThread
  public EditIntroductionInformationActivity_ViewBinding(
      final EditIntroductionInformationActivity target, View source) {
    this.target = target;

    View view;
    target.etIntroduction = Utils.findRequiredViewAsType(source, 2131296780, "field 'etIntroduction'", EditText.class);
    view = Utils.findRequiredView(source, 2131297787, "field 'rlNext' and method 'onClick'");
    target.rlNext = Utils.castView(view, 2131297787, "field 'rlNext'", RelativeLayout.class);
    viewRlNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvNext = Utils.findRequiredViewAsType(source, 2131298266, "field 'tvNext'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, 2131298269, "field 'tvNumber'", TextView.class);
    // line is kept as a plain View, so any view type under this id is accepted.
    target.line = Utils.findRequiredView(source, 2131297300, "field 'line'");
    view = Utils.findRequiredView(source, 2131298349, "field 'tvSkip' and method 'onClick'");
    target.tvSkip = Utils.castView(view, 2131298349, "field 'tvSkip'", TextView.class);
    viewTvSkip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Only the method is bound here: the description names no field, and no cast is made.
    view = Utils.findRequiredView(source, 2131297007, "method 'onClick'");
    viewBack = view;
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
    EditIntroductionInformationActivity target = this.target;
    // A second unbind finds target null and throws instead of touching fields that are already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etIntroduction = null;
    target.rlNext = null;
    target.tvNext = null;
    target.tvNumber = null;
    target.line = null;
    target.tvSkip = null;

    // Listeners are removed after the activity's fields are cleared; the binding's own view fields
    // still hold the views.
    viewRlNext.setOnClickListener(null);
    viewRlNext = null;
    viewTvSkip.setOnClickListener(null);
    viewTvSkip = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
