/*
 * Binds the screening dialog's background view and its six buttons (cancel, all, near people, see
 * Chinese, see foreigners and custom) onto the dialog's fields and funnels every click among them
 * into the dialog's one onClick method. The constructor repeats the same four steps per view: find
 * it by id, store it on the dialog (cast to Button for all but the background), keep it in a
 * binding field, and attach a debouncing listener. unbind reverses this in two passes, nulling the
 * dialog's seven fields and then detaching and dropping the seven listeners.
 */
package com.solreto.zx.Friends.ui.dialog;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solreto.zx.R;

public class FriendsScreeningDialog_ViewBinding implements Unbinder {
  public FriendsScreeningDialog target;

  public View bgView;

  public View btCancelView;

  public View btAllView;

  public View btNearPeopleView;

  public View btSeeChineseView;

  public View btSeeForeignersView;

  public View btCustomView;

  @UiThread
  public FriendsScreeningDialog_ViewBinding(final FriendsScreeningDialog target, View source) {
    this.target = target;

    View view;
    // The background is stored uncast as a View, so it may be any view type in the layout; its
    // dialog field is bgview while the binding's copy is bgView.
    view = Utils.findRequiredView(source, R.id.bg_view, "field 'bgview' and method 'onClick'");
    target.bgview = view;
    bgView = view;
    // Each listener captures the final target parameter rather than this.target, so it keeps
    // calling the dialog until unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_cancel, "field 'bt_cancel' and method 'onClick'");
    target.bt_cancel = Utils.castView(view, R.id.bt_cancel, "field 'bt_cancel'", Button.class);
    btCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_all, "field 'bt_all' and method 'onClick'");
    target.bt_all = Utils.castView(view, R.id.bt_all, "field 'bt_all'", Button.class);
    btAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // If bt_near_people is missing or not a Button, binding stops here with IllegalStateException
    // and the listeners already set on bg_view, bt_cancel and bt_all stay attached.
    view = Utils.findRequiredView(source, R.id.bt_near_people, "field 'bt_near_people' and method 'onClick'");
    target.bt_near_people = Utils.castView(view, R.id.bt_near_people, "field 'bt_near_people'", Button.class);
    btNearPeopleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_see_chinese, "field 'bt_see_chinese' and method 'onClick'");
    target.bt_see_chinese = Utils.castView(view, R.id.bt_see_chinese, "field 'bt_see_chinese'", Button.class);
    btSeeChineseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_see_foreigners, "field 'bt_see_foreigners' and method 'onClick'");
    target.bt_see_foreigners = Utils.castView(view, R.id.bt_see_foreigners, "field 'bt_see_foreigners'", Button.class);
    btSeeForeignersView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_custom, "field 'bt_custom' and method 'onClick'");
    target.bt_custom = Utils.castView(view, R.id.bt_custom, "field 'bt_custom'", Button.class);
    btCustomView = view;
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
    FriendsScreeningDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The local copy taken above still points at the dialog, so its fields can be reset after
    // this.target is cleared.
    this.target = null;

    target.bgview = null;
    target.bt_cancel = null;
    target.bt_all = null;
    target.bt_near_people = null;
    target.bt_see_chinese = null;
    target.bt_see_foreigners = null;
    target.bt_custom = null;

    // Detaching each listener breaks the reference that the anonymous listener holds to the dialog
    // through the captured target.
    bgView.setOnClickListener(null);
    bgView = null;
    btCancelView.setOnClickListener(null);
    btCancelView = null;
    btAllView.setOnClickListener(null);
    btAllView = null;
    btNearPeopleView.setOnClickListener(null);
    btNearPeopleView = null;
    btSeeChineseView.setOnClickListener(null);
    btSeeChineseView = null;
    btSeeForeignersView.setOnClickListener(null);
    btSeeForeignersView = null;
    btCustomView.setOnClickListener(null);
    btCustomView = null;
  }
}
