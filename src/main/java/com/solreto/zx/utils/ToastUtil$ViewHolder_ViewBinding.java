/*
 * Fills a ToastUtil.ViewHolder's toastTv from the given source view when ButterKnife.bind runs,
 * and nulls that field again in unbind.
 */
package com.solreto.zx.utils;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solreto.zx.R;

public class ToastUtil$ViewHolder_ViewBinding implements Unbinder {
  public ToastUtil.ViewHolder target;

  @UiThread
  public ToastUtil$ViewHolder_ViewBinding(ToastUtil.ViewHolder target, View source) {
    this.target = target;

    // Throws if source holds no TextView with this id, so the toast layout has to contain it.
    target.toastTv = Utils.findRequiredViewAsType(source, R.id.toast_tv, "field 'toastTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ToastUtil.ViewHolder target = this.target;
    // A repeated unbind throws here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toastTv = null;
  }
}
