/*
 * Binds an Ac_FindPassword activity to a form with a country picker, a country-code label, phone,
 * verification-code and two password inputs, next and send-code buttons, and two social-login
 * layouts. Clicks on the country picker, the send-code button and the next button all reach the
 * activity's onClick(View); the other views are only stored. Those three views are kept here too,
 * so unbind can detach their listeners after nulling the activity's ten fields. unbind throws if
 * the binding was already cleared.
 */
package com.solreto.zx.login.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solreto.zx.R;

public class Ac_FindPassword_ViewBinding implements Unbinder {
  public Ac_FindPassword target;

  public View viewTvChoiceCountry;

  public View viewBtVerCode;

  public View viewBtNext;

  @UiThread
  public Ac_FindPassword_ViewBinding(final Ac_FindPassword target, View source) {
    this.target = target;

    View view;
    // findRequiredView returns the raw view, which then serves twice: castView checks that it is a
    // TextView for countryView, and the same object takes the click listener.
    view = Utils.findRequiredView(source, R.id.tv_choice_country, "field 'countryView' and method 'onClick'");
    target.countryView = Utils.castView(view, R.id.tv_choice_country, "field 'countryView'", TextView.class);
    viewTvChoiceCountry = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.countryCodeView = Utils.findRequiredViewAsType(source, R.id.tv_country_code, "field 'countryCodeView'", TextView.class);
    // phoneInput is bound to the view whose id is et_name.
    target.phoneInput = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'phoneInput'", EditText.class);
    target.verCodeInput = Utils.findRequiredViewAsType(source, R.id.et_ver_code, "field 'verCodeInput'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_ver_code, "field 'verCodeButton' and method 'onClick'");
    target.verCodeButton = Utils.castView(view, R.id.bt_ver_code, "field 'verCodeButton'", Button.class);
    viewBtVerCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.passwordInput = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'passwordInput'", EditText.class);
    target.passwordAgainInput = Utils.findRequiredViewAsType(source, R.id.et_password_again, "field 'passwordAgainInput'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_next, "field 'nextButton' and method 'onClick'");
    target.nextButton = Utils.castView(view, R.id.bt_next, "field 'nextButton'", Button.class);
    viewBtNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The two social layouts are stored but get no listener from this binding.
    target.facebookLayout = Utils.findRequiredViewAsType(source, R.id.lay_fackbook, "field 'facebookLayout'", LinearLayout.class);
    target.weChatLayout = Utils.findRequiredViewAsType(source, R.id.lay_weChat, "field 'weChatLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Ac_FindPassword target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.countryView = null;
    target.countryCodeView = null;
    target.phoneInput = null;
    target.verCodeInput = null;
    target.verCodeButton = null;
    target.passwordInput = null;
    target.passwordAgainInput = null;
    target.nextButton = null;
    target.facebookLayout = null;
    target.weChatLayout = null;

    // Listeners are removed through this object's own copies because the activity's fields were
    // just set to null above.
    viewTvChoiceCountry.setOnClickListener(null);
    viewTvChoiceCountry = null;
    viewBtVerCode.setOnClickListener(null);
    viewBtVerCode = null;
    viewBtNext.setOnClickListener(null);
    viewBtNext = null;
  }
}
