/*
 * Connects an Ac_LoginOrRegister activity to four tappable views: lay_fackbook,
 * rl_register_with_phone, rl_login and lay_weChat. Each forwards clicks to the activity's
 * onClick(View). Only lay_fackbook is also stored in the activity, as facebookLayout. The other
 * three live only in this object so that unbind can remove their listeners.
 */
package com.solreto.zx.login.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solreto.zx.R;

public class Ac_LoginOrRegister_ViewBinding implements Unbinder {
  public Ac_LoginOrRegister target;

  public View viewLayFackbook;

  public View viewRlRegisterWithPhone;

  public View viewRlLogin;

  public View viewLayWeChat;

  @UiThread
  public Ac_LoginOrRegister_ViewBinding(final Ac_LoginOrRegister target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.lay_fackbook, "field 'facebookLayout' and method 'onClick'");
    // The raw View is assigned without castView, so no type check is made and whatever view type
    // carries this id is accepted.
    target.facebookLayout = view;
    viewLayFackbook = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_register_with_phone, "method 'onClick'");
    viewRlRegisterWithPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_login, "method 'onClick'");
    viewRlLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_weChat, "method 'onClick'");
    viewLayWeChat = view;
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
    Ac_LoginOrRegister target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Nulling this.target before the cleanup makes any later unbind call fail the check above,
    // instead of calling setOnClickListener on view fields that are already null.
    this.target = null;

    target.facebookLayout = null;

    viewLayFackbook.setOnClickListener(null);
    viewLayFackbook = null;
    viewRlRegisterWithPhone.setOnClickListener(null);
    viewRlRegisterWithPhone = null;
    viewRlLogin.setOnClickListener(null);
    viewRlLogin = null;
    viewLayWeChat.setOnClickListener(null);
    viewLayWeChat = null;
  }
}
