/*
 * Binds an Ac_Login activity to its login screen: username and password inputs, the login button
 * and its label, social-login layouts, clear and show-password icons, the root and scroll views, a
 * checkbox and the treaty row. Nine views forward clicks to the activity's single onClick(View),
 * which must tell them apart by the view it receives. Six of those nine also fill activity fields;
 * forget password, register and delete_line are reachable only through this object. unbind nulls
 * fourteen activity fields, then detaches all nine listeners, and may run only once after the
 * constructor.
 */
package com.solreto.zx.login.ui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solreto.zx.R;

public class Ac_Login_ViewBinding implements Unbinder {
  public Ac_Login target;

  /**
   * Each viewXxx field keeps a clicked view so unbind can detach its listener; for the three with
   * no activity field, it is the only reference.
   */
  public View viewRlLogin;

  public View viewLayFackbook;

  public View viewLayWeChat;

  public View viewIvDeletePhone;

  public View viewIvPwdClose;

  public View viewIvPwdEye;

  public View viewTvForgetPassword;

  public View viewRlRegister;

  public View viewDeleteLine;

  @UiThread
  public Ac_Login_ViewBinding(final Ac_Login target, View source) {
    this.target = target;

    View view;
    // Lookups run in this order, and the first missing or mistyped id throws IllegalStateException
    // naming the field, so any fields after it stay unset when that happens.
    target.etUsername = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'etUsername'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rl_login, "field 'rlLogin' and method 'onClick'");
    target.rlLogin = Utils.castView(view, R.id.rl_login, "field 'rlLogin'", RelativeLayout.class);
    viewRlLogin = view;
    // DebouncingOnClickListener shares one enabled flag across all its instances. After any of
    // these nine views is clicked, a click on another of them is also dropped until the main
    // thread runs the re-enable step that the first click posted.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvLogin = Utils.findRequiredViewAsType(source, R.id.tv_login, "field 'tvLogin'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lay_fackbook, "field 'layFackbook' and method 'onClick'");
    target.layFackbook = Utils.castView(view, R.id.lay_fackbook, "field 'layFackbook'", LinearLayout.class);
    viewLayFackbook = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_weChat, "field 'layWeChat' and method 'onClick'");
    target.layWeChat = Utils.castView(view, R.id.lay_weChat, "field 'layWeChat'", LinearLayout.class);
    viewLayWeChat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete_phone, "field 'ivDeletePhone' and method 'onClick'");
    target.ivDeletePhone = Utils.castView(view, R.id.iv_delete_phone, "field 'ivDeletePhone'", ImageView.class);
    viewIvDeletePhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pwd_close, "field 'ivPwdClose' and method 'onClick'");
    target.ivPwdClose = Utils.castView(view, R.id.iv_pwd_close, "field 'ivPwdClose'", ImageView.class);
    viewIvPwdClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pwd_eye, "field 'ivPwdEye' and method 'onClick'");
    target.ivPwdEye = Utils.castView(view, R.id.iv_pwd_eye, "field 'ivPwdEye'", ImageView.class);
    viewIvPwdEye = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // rootView is stored as an untyped View, with no castView check.
    target.rootView = Utils.findRequiredView(source, R.id.root_view, "field 'rootView'");
    // scrollView and checkbox are looked up by ids from the androidx.transition and
    // androidx.appcompat R classes, so the layout's views must carry those ids for these lookups
    // to succeed.
    target.scrollView = Utils.findRequiredViewAsType(source, androidx.transition.R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.checkbox = Utils.findRequiredViewAsType(source, androidx.appcompat.R.id.checkbox, "field 'checkbox'", CheckBox.class);
    target.llTreaty = Utils.findRequiredViewAsType(source, R.id.ll_treaty, "field 'llTreaty'", LinearLayout.class);
    target.tvTreaty = Utils.findRequiredViewAsType(source, R.id.tv_treaty, "field 'tvTreaty'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_forgetPassword, "method 'onClick'");
    viewTvForgetPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_register, "method 'onClick'");
    viewRlRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.delete_line, "method 'onClick'");
    viewDeleteLine = view;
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
    // A second unbind finds target null and throws, since the view fields below would already be
    // null.
    Ac_Login target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.etUsername = null;
    target.etPassword = null;
    target.rlLogin = null;
    target.tvLogin = null;
    target.layFackbook = null;
    target.layWeChat = null;
    target.ivDeletePhone = null;
    target.ivPwdClose = null;
    target.ivPwdEye = null;
    target.rootView = null;
    target.scrollView = null;
    target.checkbox = null;
    target.llTreaty = null;
    target.tvTreaty = null;

    // The anonymous listeners hold the constructor's target directly, so removing them is what
    // keeps clicks after unbind from reaching the activity.
    viewRlLogin.setOnClickListener(null);
    viewRlLogin = null;
    viewLayFackbook.setOnClickListener(null);
    viewLayFackbook = null;
    viewLayWeChat.setOnClickListener(null);
    viewLayWeChat = null;
    viewIvDeletePhone.setOnClickListener(null);
    viewIvDeletePhone = null;
    viewIvPwdClose.setOnClickListener(null);
    viewIvPwdClose = null;
    viewIvPwdEye.setOnClickListener(null);
    viewIvPwdEye = null;
    viewTvForgetPassword.setOnClickListener(null);
    viewTvForgetPassword = null;
    viewRlRegister.setOnClickListener(null);
    viewRlRegister = null;
    viewDeleteLine.setOnClickListener(null);
    viewDeleteLine = null;
  }
}
