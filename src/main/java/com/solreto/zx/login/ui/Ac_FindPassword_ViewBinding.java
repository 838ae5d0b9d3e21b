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

/**
 * Binds the password reset form: country picker, phone and code fields, send-code and next
 * buttons, and two social layouts.
 */
public class Ac_FindPassword_ViewBinding implements Unbinder {
  public Ac_FindPassword target;

  public View viewTvChoiceCountry;

  public View viewBtVerCode;

  public View viewBtNext;

  @UiThread
  public Ac_FindPassword_ViewBinding(final Ac_FindPassword target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_choice_country, "field 'tvChoiceCountry' and method 'onClick'");
    target.tvChoiceCountry = Utils.castView(view, R.id.tv_choice_country, "field 'tvChoiceCountry'", TextView.class);
    viewTvChoiceCountry = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvCountryCode = Utils.findRequiredViewAsType(source, R.id.tv_country_code, "field 'tvCountryCode'", TextView.class);
    // The field name differs from the id. etPhone is filled from et_name, so changing that id in
    // the layout breaks this lookup.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etPhone'", EditText.class);
    target.etVerCode = Utils.findRequiredViewAsType(source, R.id.et_ver_code, "field 'etVerCode'", EditText.class);
    // The send-code button is both a field and a click target, so the one lookup serves the cast
    // and the listener.
    view = Utils.findRequiredView(source, R.id.bt_ver_code, "field 'btVerCode' and method 'onClick'");
    target.btVerCode = Utils.castView(view, R.id.bt_ver_code, "field 'btVerCode'", Button.class);
    viewBtVerCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.etPasswordAgain = Utils.findRequiredViewAsType(source, R.id.et_password_again, "field 'etPasswordAgain'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_next, "field 'btNext' and method 'onClick'");
    target.btNext = Utils.castView(view, R.id.bt_next, "field 'btNext'", Button.class);
    viewBtNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These layouts are bound as fields only, with no click listener on this screen.
    target.layFackbook = Utils.findRequiredViewAsType(source, R.id.lay_fackbook, "field 'layFackbook'", LinearLayout.class);
    target.layWeChat = Utils.findRequiredViewAsType(source, R.id.lay_weChat, "field 'layWeChat'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Ac_FindPassword target = this.target;
    // Unbind is single use. The nulled target makes a second call throw.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tvChoiceCountry = null;
    target.tvCountryCode = null;
    target.etPhone = null;
    target.etVerCode = null;
    target.btVerCode = null;
    target.etPassword = null;
    target.etPasswordAgain = null;
    target.btNext = null;
    target.layFackbook = null;
    target.layWeChat = null;

    // Only the three clickable views hold listeners, so only they are detached here.
    viewTvChoiceCountry.setOnClickListener(null);
    viewTvChoiceCountry = null;
    viewBtVerCode.setOnClickListener(null);
    viewBtVerCode = null;
    viewBtNext.setOnClickListener(null);
    viewBtNext = null;
  }
}
