/*
 * Binds an Ac_CompleteInfo activity to its layout. An avatar ImageView, a name EditText and the
 * status-bar stub view are stored in the activity's fields. Clicks on the avatar and on btn_ok
 * both go to the activity's onClick(View). unbind nulls those fields and removes the two
 * listeners, and throws if called a second time.
 */
package com.solreto.zx.login.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solreto.zx.R;

public class Ac_CompleteInfo_ViewBinding implements Unbinder {
  public Ac_CompleteInfo target;

  public View viewImgAvatar;

  public View viewBtnOk;

  @UiThread
  public Ac_CompleteInfo_ViewBinding(final Ac_CompleteInfo target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_avatar, "field 'avatarView' and method 'onClick'");
    target.avatarView = Utils.castView(view, R.id.img_avatar, "field 'avatarView'", ImageView.class);
    viewImgAvatar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.usernameInput = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'usernameInput'", EditText.class);
    // topLayout is fetched without a type check, so any view carrying this id is accepted.
    target.topLayout = Utils.findRequiredView(source, R.id.statusbar_stub_view, "field 'topLayout'");
    // btn_ok gets no activity field; only viewBtnOk keeps it, so that its listener can be removed
    // in unbind.
    view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onClick'");
    viewBtnOk = view;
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
    Ac_CompleteInfo target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.avatarView = null;
    target.usernameInput = null;
    target.topLayout = null;

    viewImgAvatar.setOnClickListener(null);
    viewImgAvatar = null;
    viewBtnOk.setOnClickListener(null);
    viewBtnOk = null;
  }
}
