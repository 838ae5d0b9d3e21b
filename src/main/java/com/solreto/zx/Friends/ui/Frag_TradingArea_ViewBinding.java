/*
 * Binds Frag_TradingArea's empty-state view, its release view and an info TextView, and forwards
 * clicks on the release view to onClick. unbind nulls the three fields, then detaches the listener
 * through the copy kept here.
 */
package com.solreto.zx.Friends.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class Frag_TradingArea_ViewBinding implements Unbinder {
  public Frag_TradingArea target;

  public View llReleaseView;

  @UiThread
  public Frag_TradingArea_ViewBinding(final Frag_TradingArea target, View source) {
    this.target = target;

    View view;
    // emptyView and llRelease are kept as plain View, so no type check applies to them, unlike
    // tvInfo.
    target.emptyView = Utils.findRequiredView(source, 2131296745, "field 'emptyView'");
    view = Utils.findRequiredView(source, 2131297374, "field 'llRelease' and method 'onClick'");
    target.llRelease = view;
    // This copy stays valid after unbind nulls target.llRelease, and unbind needs it to remove the
    // listener.
    llReleaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvInfo = Utils.findRequiredViewAsType(source, 2131298232, "field 'tvInfo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Frag_TradingArea target = this.target;
    // The binding is one-shot; calling unbind again throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emptyView = null;
    target.llRelease = null;
    target.tvInfo = null;

    // Detaching runs after the fragment fields are cleared, using only the copy held by this
    // object.
    llReleaseView.setOnClickListener(null);
    llReleaseView = null;
  }
}
