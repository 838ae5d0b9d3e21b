/*
 * Stores the FriendsMore dialog's root and release views on its fields as plain View objects,
 * without a cast, and routes clicks on both to the dialog's onClick.
 */
package com.solreto.zx.Friends.ui.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solreto.zx.R;

public class FriendsMore_ViewBinding implements Unbinder {
  public FriendsMore target;

  public View rootView;

  public View releaseView;

  @UiThread
  public FriendsMore_ViewBinding(final FriendsMore target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.root, "field 'root' and method 'onClick'");
    target.root = view;
    rootView = view;
    // Clicks on root arrive at the same onClick as release clicks; only the view argument
    // distinguishes them.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.release, "field 'release' and method 'onClick'");
    target.release = view;
    releaseView = view;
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
    FriendsMore target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.root = null;
    target.release = null;

    // Listeners are removed after the dialog's fields are nulled, using the binding's own copies
    // of the two views.
    rootView.setOnClickListener(null);
    rootView = null;
    releaseView.setOnClickListener(null);
    releaseView = null;
  }
}
