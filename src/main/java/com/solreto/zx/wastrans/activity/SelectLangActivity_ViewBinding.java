/*
 * Binds SelectLangActivity's language lists, title, search box and cancel/back controls from an
 * inflated view tree, and routes every click to the activity's single onClick. The constructor
 * looks up each required id under source and assigns the typed views to the activity's fields. It
 * also keeps each clickable view here so its listener can be cleared later. unbind undoes all of
 * it and may run only once; afterwards the activity's bound fields are null.
 */
package com.solreto.zx.wastrans.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solreto.zx.R;

public class SelectLangActivity_ViewBinding implements Unbinder {
  public SelectLangActivity target;

  public View etSearchView;

  public View tvSearchCancelView;

  public View ivBackView;

  /**
   * Any id absent from source, or bound to the wrong widget class, makes the Utils lookup throw
   * IllegalStateException naming the field. The constructor then stops with the earlier fields
   * already assigned and their listeners already attached.
   */
  @UiThread
  public SelectLangActivity_ViewBinding(final SelectLangActivity target, View source) {
    this.target = target;

    View view;
    target.rlData = Utils.findRequiredViewAsType(source, R.id.rl_data, "field 'rlData'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.historyRv = Utils.findRequiredViewAsType(source, R.id.rv_used_language, "field 'historyRv'", RecyclerView.class);
    target.commonRv = Utils.findRequiredViewAsType(source, R.id.rv_all_language, "field 'commonRv'", RecyclerView.class);
    // et_search is both a field and a click target, so it is found once as a plain View, cast for
    // the activity field, and kept in etSearchView for unbind.
    view = Utils.findRequiredView(source, R.id.et_search, "field 'etSearch' and method 'onClick'");
    target.etSearch = Utils.castView(view, R.id.et_search, "field 'etSearch'", EditText.class);
    etSearchView = view;
    // The debouncing listener ignores a click that arrives before clicks are re-enabled on the
    // main thread, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rlSearchData = Utils.findRequiredViewAsType(source, R.id.rl_search_data, "field 'rlSearchData'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_search_cancel, "field 'tvSearchCancel' and method 'onClick'");
    target.tvSearchCancel = Utils.castView(view, R.id.tv_search_cancel, "field 'tvSearchCancel'", TextView.class);
    tvSearchCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // iv_back has no field on the activity; ivBackView is the only stored reference, kept so
    // unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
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
    SelectLangActivity target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlData = null;
    target.tvTitle = null;
    target.historyRv = null;
    target.commonRv = null;
    target.etSearch = null;
    target.rlSearchData = null;
    target.tvSearchCancel = null;

    // The anonymous listeners capture target, so removing them stops views that outlive the
    // activity from keeping it reachable.
    etSearchView.setOnClickListener(null);
    etSearchView = null;
    tvSearchCancelView.setOnClickListener(null);
    tvSearchCancelView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
