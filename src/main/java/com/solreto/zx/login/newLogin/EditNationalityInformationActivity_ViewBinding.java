/*
 * Binds the nationality screen's label, next button and next text to the activity, and forwards
 * taps on next, back and a check control to target.onClick. Back and check get no activity fields;
 * only this binding holds them, so their listeners can be detached. unbind runs once: it nulls the
 * three activity fields, then removes the three listeners.
 */
package com.solreto.zx.login.newLogin;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class EditNationalityInformationActivity_ViewBinding implements Unbinder {
  public EditNationalityInformationActivity target;

  public View viewRlNext;

  public View viewBack;

  public View viewCheck;

  @UiThread
  public EditNationalityInformationActivity_ViewBinding(
      EditNationalityInformationActivity target, View source) {
    this.target = target;

    View view;
    target.tvNationality = Utils.findRequiredViewAsType(source, 2131298264, "field 'tvNationality'", TextView.class);
    // findRequiredView plus castView: the raw view is kept for the listener, while the activity
    // gets the RelativeLayout-typed reference.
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
    view = Utils.findRequiredView(source, 2131297007, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, 2131297759, "method 'onClick'");
    viewCheck = view;
    // The debouncing listener drops a tap that arrives before the previous tap's re-enable post
    // has run.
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
    EditNationalityInformationActivity target = this.target;
    // Throws on a second unbind, since the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNationality = null;
    target.rlNext = null;
    target.tvNext = null;

    viewRlNext.setOnClickListener(null);
    viewRlNext = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewCheck.setOnClickListener(null);
    viewCheck = null;
  }
}
