/*
 * Binding for Ac_WebView that finds the required webView in source and stores it in the activity's
 * field; unbind clears that field and throws if it is called a second time.
 */
package com.solreto.zx.common;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solreto.zx.R;
import com.solreto.zx.weight.ProgressWebView;

public class Ac_WebView_ViewBinding implements Unbinder {
  public Ac_WebView target;

  @UiThread
  public Ac_WebView_ViewBinding(Ac_WebView target, View source) {
    this.target = target;

    // Throws IllegalStateException if the layout has no ProgressWebView with this id.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", ProgressWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Ac_WebView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
  }
}
