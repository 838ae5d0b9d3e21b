/*
 * Attaches a MiniTranslator2Activity to a source view. The constructor looks up views by id,
 * stores them in the target's fields, and routes clicks on six views to the target's single
 * onClick. unbind reverses both steps. The six clickable views are also kept in this class, so
 * unbind can detach their listeners, including the two scan buttons the target has no field for.
 */
package com.solreto.zx.version1.mini;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solreto.zx.R;
import com.solreto.zx.weight.IndexViewPager;

public class MiniTranslator2Activity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; unbind relies on the null to detect a
   * repeated call.
   */
  public MiniTranslator2Activity target;

  /**
   * Each listener-holding view below is set once in the constructor and used by unbind to clear
   * its listener.
   */
  public View ivMenuView;

  public View layTitleTransFromView;

  public View layTitleTransToView;

  public View btnConnectView;

  public View btnScanBtView;

  public View btnScanBleView;

  @UiThread
  public MiniTranslator2Activity_ViewBinding(final MiniTranslator2Activity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException, with the quoted description, if the id is
    // absent from source; typed lookups also throw if the view has another class.
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", IndexViewPager.class);
    target.tvTransFrom = Utils.findRequiredViewAsType(source, R.id.tv_trans_from, "field 'tvTransFrom'", TextView.class);
    target.tvTransTo = Utils.findRequiredViewAsType(source, R.id.tv_trans_to, "field 'tvTransTo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_menu, "field 'ivMenu' and method 'onClick'");
    // castView reuses the view already found, so the field and the listener share one object.
    target.ivMenu = Utils.castView(view, R.id.iv_menu, "field 'ivMenu'", ImageView.class);
    ivMenuView = view;
    // DebouncingOnClickListener drops a click that arrives before the main thread re-enables
    // clicks after the previous one. The flag is shared by all such listeners, so two quick taps
    // on different bound views produce a single onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view here reaches the same onClick, which receives the tapped view and
        // must tell the views apart by it.
        target.onClick(v);
      }
    });
    target.topView = Utils.findRequiredView(source, R.id.topView, "field 'topView'");
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.ivLeftArrow = Utils.findRequiredViewAsType(source, R.id.iv_left_arrow, "field 'ivLeftArrow'", ImageView.class);
    target.ivRightArrow = Utils.findRequiredViewAsType(source, R.id.iv_right_arrow, "field 'ivRightArrow'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layTitleTransFrom, "field 'layTitleTransFrom' and method 'onClick'");
    target.layTitleTransFrom = Utils.castView(view, R.id.layTitleTransFrom, "field 'layTitleTransFrom'", ConstraintLayout.class);
    layTitleTransFromView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layTitleTransTo, "field 'layTitleTransTo' and method 'onClick'");
    target.layTitleTransTo = Utils.castView(view, R.id.layTitleTransTo, "field 'layTitleTransTo'", ConstraintLayout.class);
    layTitleTransToView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.debug = Utils.findRequiredViewAsType(source, R.id.debug, "field 'debug'", TextView.class);
    target.debugsl = Utils.findRequiredViewAsType(source, R.id.debugsl, "field 'debugsl'", ScrollView.class);
    target.tvConnectStatus = Utils.findRequiredViewAsType(source, R.id.tv_connect_status, "field 'tvConnectStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnConnect, "field 'btnConnect' and method 'onClick'");
    target.btnConnect = Utils.castView(view, R.id.btnConnect, "field 'btnConnect'", Button.class);
    btnConnectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The scan buttons are looked up only for their listeners; the target gets no field for them,
    // so unbind reaches them through this class's fields.
    view = Utils.findRequiredView(source, R.id.btnScanBt, "method 'onClick'");
    btnScanBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnScanBle, "method 'onClick'");
    btnScanBleView = view;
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
    MiniTranslator2Activity target = this.target;
    // Reading target into a local and nulling the field first makes a second unbind throw here
    // instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the target's view fields are null, so target code that runs after unbind must not
    // use them.
    target.viewpager = null;
    target.tvTransFrom = null;
    target.tvTransTo = null;
    target.ivMenu = null;
    target.topView = null;
    target.ivLeft = null;
    target.ivRight = null;
    target.ivLeftArrow = null;
    target.ivRightArrow = null;
    target.layTitleTransFrom = null;
    target.layTitleTransTo = null;
    target.debug = null;
    target.debugsl = null;
    target.tvConnectStatus = null;
    target.btnConnect = null;

    // The anonymous listeners capture target, so clearing them stops these views from holding it.
    ivMenuView.setOnClickListener(null);
    ivMenuView = null;
    layTitleTransFromView.setOnClickListener(null);
    layTitleTransFromView = null;
    layTitleTransToView.setOnClickListener(null);
    layTitleTransToView = null;
    btnConnectView.setOnClickListener(null);
    btnConnectView = null;
    btnScanBtView.setOnClickListener(null);
    btnScanBtView = null;
    btnScanBleView.setOnClickListener(null);
    btnScanBleView = null;
  }
}
