/*
 * Binds the language screen's label, next button and next text to the activity, and routes taps on
 * next, back and a check control to target.onClick. Back and check are found only to attach
 * listeners, and they live only in this binding's fields. unbind nulls the three activity fields,
 * then detaches the three listeners, and it may run once.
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

public class EditLanguageInformationActivity_ViewBinding implements Unbinder {
  public EditLanguageInformationActivity target;

  public View viewRlNext;

  public View viewBack;

  public View viewCheck;

  @UiThread
  public EditLanguageInformationActivity_ViewBinding(EditLanguageInformationActivity target,
      View source) {
    this.target = target;

    View view;
    target.languageText = Utils.findRequiredViewAsType(source, 2131298242, "field 'languageText'", TextView.class);
    // The field is named nextButton, yet its lookup id matches the one used for rlNext in the
    // sibling bindings; it is cast to RelativeLayout.
    view = Utils.findRequiredView(source, 2131297787, "field 'nextButton' and method 'onClick'");
    target.nextButton = Utils.castView(view, 2131297787, "field 'nextButton'", RelativeLayout.class);
    viewRlNext = view;
    // The listener passes the tapped view to target.onClick, leaving the activity to branch on
    // which view it is.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.nextText = Utils.findRequiredViewAsType(source, 2131298266, "field 'nextText'", TextView.class);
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
    EditLanguageInformationActivity target = this.target;
    // Throws once target is null, so a repeated unbind shows up instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.languageText = null;
    target.nextButton = null;
    target.nextText = null;

    viewRlNext.setOnClickListener(null);
    viewRlNext = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewCheck.setOnClickListener(null);
    viewCheck = null;
  }
}
