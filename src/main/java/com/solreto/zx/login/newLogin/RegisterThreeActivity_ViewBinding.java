/*
 * Attaches a RegisterThreeActivity to its layout. The constructor stores two name EditTexts with
 * their underline views, a next button with its label, and two clear icons in the activity's
 * fields. It wires next, both clear icons and click_view to the activity's onClick(View). Those
 * four clicked views are also kept here, because unbind needs them to remove listeners after it
 * has already nulled the activity's fields. The constructor runs once, then unbind at most once.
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

public class RegisterThreeActivity_ViewBinding implements Unbinder {
  public RegisterThreeActivity target;

  public View viewRlNext;

  public View viewIvSurnameClose;

  public View viewIvLastNameClose;

  public View viewClickView;

  @UiThread
  public RegisterThreeActivity_ViewBinding(final RegisterThreeActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException naming the quoted field when the id is not
    // found, and castView throws likewise when the view has another type. A layout mismatch
    // therefore fails while the activity is being set up, not on a later click.
    target.etUsername = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'etUsername'", EditText.class);
    target.surnameLine = Utils.findRequiredView(source, R.id.surname_line, "field 'surnameLine'");
    target.etLastName = Utils.findRequiredViewAsType(source, R.id.et_last_name, "field 'etLastName'", EditText.class);
    target.lastNameLine = Utils.findRequiredView(source, R.id.last_name_line, "field 'lastNameLine'");
    view = Utils.findRequiredView(source, R.id.rl_next, "field 'rlNext' and method 'onClick'");
    target.rlNext = Utils.castView(view, R.id.rl_next, "field 'rlNext'", RelativeLayout.class);
    viewRlNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tvNext'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_surname_close, "field 'ivSurnameClose' and method 'onClick'");
    target.ivSurnameClose = Utils.castView(view, R.id.iv_surname_close, "field 'ivSurnameClose'", ImageView.class);
    viewIvSurnameClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_last_name_close, "field 'ivLastNameClose' and method 'onClick'");
    target.ivLastNameClose = Utils.castView(view, R.id.iv_last_name_close, "field 'ivLastNameClose'", ImageView.class);
    viewIvLastNameClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // click_view gets only a listener and no activity field, so viewClickView is the sole
    // reference unbind can use to detach it.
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
    RegisterThreeActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.etUsername = null;
    target.surnameLine = null;
    target.etLastName = null;
    target.lastNameLine = null;
    target.rlNext = null;
    target.tvNext = null;
    target.ivSurnameClose = null;
    target.ivLastNameClose = null;

    // The anonymous listeners captured the constructor's target parameter, not this.target, so
    // clearing the listeners is what stops later clicks from reaching the unbound activity.
    viewRlNext.setOnClickListener(null);
    viewRlNext = null;
    viewIvSurnameClose.setOnClickListener(null);
    viewIvSurnameClose = null;
    viewIvLastNameClose.setOnClickListener(null);
    viewIvLastNameClose = null;
    viewClickView.setOnClickListener(null);
    viewClickView = null;
  }
}
