/*
 * Binds a RegisterTwoActivity to its layout. A password EditText, a next button with its label and
 * a password clear icon go into the activity's fields. Clicks on next, the clear icon and
 * click_view all arrive at the activity's onClick(View). The three clicked views are also held
 * here so unbind can detach their listeners; unbind must come after the constructor and only once.
 */
package com.solreto.zx.login.newLogin;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solreto.zx.R;

public class RegisterTwoActivity_ViewBinding implements Unbinder {
  public RegisterTwoActivity target;

  public View viewRlNext;

  public View viewIvPasswordClose;

  public View viewClickView;

  @UiThread
  public RegisterTwoActivity_ViewBinding(final RegisterTwoActivity target, View source) {
    this.target = target;

    View view;
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rl_next, "field 'rlNext' and method 'onClick'");
    // rl_next is looked up once as a plain View, so the same object both becomes the activity's
    // rlNext and receives the listener; castView throws if it is not a RelativeLayout.
    target.rlNext = Utils.castView(view, R.id.rl_next, "field 'rlNext'", RelativeLayout.class);
    viewRlNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tvNext'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_password_close, "field 'ivPasswordClose' and method 'onClick'");
    target.ivPasswordClose = Utils.castView(view, R.id.iv_password_close, "field 'ivPasswordClose'", ImageView.class);
    viewIvPasswordClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.click_view, "method 'onClick'");
    viewClickView = view;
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
    RegisterTwoActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing this.target before anything else makes a repeated unbind hit the null check above
    // and throw.
    this.target = null;

    target.etPassword = null;
    target.rlNext = null;
    target.tvNext = null;
    target.ivPasswordClose = null;

    viewRlNext.setOnClickListener(null);
    viewRlNext = null;
    viewIvPasswordClose.setOnClickListener(null);
    viewIvPasswordClose = null;
    viewClickView.setOnClickListener(null);
    viewClickView = null;
  }
}
