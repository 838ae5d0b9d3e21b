/*
 * Binds the search screen's views from a layout root onto fields of an Ac_Search and sends taps on
 * the delete icon to its onClick. The constructor resolves every view by resource id up front, and
 * unbind later clears those fields and the listener so no view keeps the target reachable.
 */
package com.solreto.zx.Friends.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solreto.zx.R;

public class Ac_Search_ViewBinding implements Unbinder {
  /**
   * Nulled first in unbind, so a second unbind finds it null and throws instead of clearing twice.
   */
  public Ac_Search target;

  /**
   * Kept because unbind must detach the listener after the target's own ivDelete field is already
   * null.
   */
  public View viewIvDelete;

  @UiThread
  public Ac_Search_ViewBinding(final Ac_Search target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong class throws IllegalStateException naming the field, and
    // any fields set before the failure stay assigned.
    target.historyRecyclerView = Utils.findRequiredViewAsType(source, R.id.historyRecyclerView, "field 'historyRecyclerView'", RecyclerView.class);
    target.flContentView = Utils.findRequiredViewAsType(source, R.id.flContentView, "field 'flContentView'", FrameLayout.class);
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ivDelete, "field 'ivDelete' and method 'onClick'");
    target.ivDelete = Utils.castView(view, R.id.ivDelete, "field 'ivDelete'", ImageView.class);
    viewIvDelete = view;
    // The debouncing listener drops further debounced clicks until its posted re-enable runs on
    // the main thread, so a rapid double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llSearchView = Utils.findRequiredViewAsType(source, R.id.llSearchView, "field 'llSearchView'", LinearLayout.class);
    target.tvHot1 = Utils.findRequiredViewAsType(source, R.id.tv_hot1, "field 'tvHot1'", TextView.class);
    target.tvHot2 = Utils.findRequiredViewAsType(source, R.id.tv_hot2, "field 'tvHot2'", TextView.class);
    target.tvHot3 = Utils.findRequiredViewAsType(source, R.id.tv_hot3, "field 'tvHot3'", TextView.class);
    target.tvHot4 = Utils.findRequiredViewAsType(source, R.id.tv_hot4, "field 'tvHot4'", TextView.class);
    target.tvHot5 = Utils.findRequiredViewAsType(source, R.id.tv_hot5, "field 'tvHot5'", TextView.class);
    target.tvHot6 = Utils.findRequiredViewAsType(source, R.id.tv_hot6, "field 'tvHot6'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Ac_Search target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.historyRecyclerView = null;
    target.flContentView = null;
    target.et_content = null;
    target.ivDelete = null;
    target.llSearchView = null;
    target.tvHot1 = null;
    target.tvHot2 = null;
    target.tvHot3 = null;
    target.tvHot4 = null;
    target.tvHot5 = null;
    target.tvHot6 = null;

    viewIvDelete.setOnClickListener(null);
    viewIvDelete = null;
  }
}
