/*
 * Attaches SelectOfflineLangActivity to its view tree. The list, title and name text are looked up
 * by id and stored on the activity, while the back button and the ll_switch row only get listeners
 * that forward to the activity's onClick. unbind, called once, nulls those fields and detaches
 * both listeners.
 */
package com.solreto.zx.wastrans.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solreto.zx.R;

public class SelectOfflineLangActivity_ViewBinding implements Unbinder {
  public SelectOfflineLangActivity target;

  public View ivBackView;

  public View llSwitchView;

  /**
   * A missing id or a wrong view class makes the lookup throw IllegalStateException and stops
   * binding partway through.
   */
  @UiThread
  public SelectOfflineLangActivity_ViewBinding(final SelectOfflineLangActivity target,
      View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rl_data, "field 'recyclerView'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // ll_switch and iv_back share one onClick, so the activity must tell them apart by the view
    // passed in.
    view = Utils.findRequiredView(source, R.id.ll_switch, "method 'onClick'");
    llSwitchView = view;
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
    SelectOfflineLangActivity target = this.target;
    // Throws on a second call, since the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvTitle = null;
    target.tvName = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    llSwitchView.setOnClickListener(null);
    llSwitchView = null;
  }
}
