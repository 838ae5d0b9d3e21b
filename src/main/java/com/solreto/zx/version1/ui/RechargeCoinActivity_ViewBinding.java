/*
 * Connects a RechargeCoinActivity to a source view. The constructor fills fourteen target fields
 * by id and puts debounced click listeners on ten views, six of which are also fields; all ten
 * forward to the one onClick. unbind first clears target, so a repeated call throws. It then nulls
 * the fields and removes the ten listeners, which releases the target the listeners captured.
 */
package com.solreto.zx.version1.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solreto.zx.R;

public class RechargeCoinActivity_ViewBinding implements Unbinder {
  public RechargeCoinActivity target;

  /**
   * Each of the ten view fields below is set once in the constructor and used by unbind to clear
   * its listener.
   */
  public View rlRechargeView;

  public View tvInvitationCodeView;

  public View rlInvitationCodeView;

  public View rlNotInvitedView;

  public View rlAlreadyInvitedView;

  public View ivTreatyView;

  public View btnSubmitView;

  public View tvRefreshView;

  public View btnCanelView;

  public View llPrivacyPolicyView;

  @UiThread
  public RechargeCoinActivity_ViewBinding(final RechargeCoinActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException, with the quoted description, when the id
    // is absent from source; typed lookups also throw when the view has another class.
    target.coinsRecyclerView = Utils.findRequiredViewAsType(source, R.id.coinsRecyclerView, "field 'coinsRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rlRecharge, "field 'rlRecharge' and method 'onClick'");
    // castView keeps the single found view as a RelativeLayout, so the field and the listener
    // refer to the same object.
    target.rlRecharge = Utils.castView(view, R.id.rlRecharge, "field 'rlRecharge'", RelativeLayout.class);
    rlRechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener calls the same onClick with the tapped view, so the target has to
        // dispatch on that view to tell the ten apart.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvInvitationCode, "field 'tvInvitationCode' and method 'onClick'");
    target.tvInvitationCode = Utils.castView(view, R.id.tvInvitationCode, "field 'tvInvitationCode'", TextView.class);
    tvInvitationCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // etInvitationCode gets no listener, so unbind only nulls its field.
    target.etInvitationCode = Utils.findRequiredViewAsType(source, R.id.etInvitationCode, "field 'etInvitationCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rlInvitationCode, "field 'rlInvitationCode' and method 'onClick'");
    // rlInvitationCode, rlNotInvited and rlAlreadyInvited are stored without a cast, so the target
    // fields take a plain View.
    target.rlInvitationCode = view;
    rlInvitationCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlNotInvited, "field 'rlNotInvited' and method 'onClick'");
    target.rlNotInvited = view;
    rlNotInvitedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlAlreadyInvited, "field 'rlAlreadyInvited' and method 'onClick'");
    target.rlAlreadyInvited = view;
    rlAlreadyInvitedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvValidityPeriod = Utils.findRequiredViewAsType(source, R.id.tvValidityPeriod, "field 'tvValidityPeriod'", TextView.class);
    target.tvDiscountInformation = Utils.findRequiredViewAsType(source, R.id.tvDiscountInformation, "field 'tvDiscountInformation'", TextView.class);
    target.tvInvitedCode = Utils.findRequiredViewAsType(source, R.id.tvInvitedCode, "field 'tvInvitedCode'", TextView.class);
    target.loadProgressBar = Utils.findRequiredViewAsType(source, R.id.loadProgressBar, "field 'loadProgressBar'", ProgressBar.class);
    target.tvCoins = Utils.findRequiredViewAsType(source, R.id.tvCoins, "field 'tvCoins'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivTreaty, "field 'ivTreaty' and method 'onClick'");
    target.ivTreaty = Utils.castView(view, R.id.ivTreaty, "field 'ivTreaty'", ImageView.class);
    ivTreatyView = view;
    // The shared debouncing drops a click on any of these ten views that comes before the main
    // thread re-enables clicks after the previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvTreaty = Utils.findRequiredViewAsType(source, R.id.tvTreaty, "field 'tvTreaty'", TextView.class);
    // The last four clickable views have no target field; they exist here only so unbind can clear
    // their listeners.
    view = Utils.findRequiredView(source, R.id.btnSubmit, "method 'onClick'");
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRefresh, "method 'onClick'");
    tvRefreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCanel, "method 'onClick'");
    btnCanelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llPrivacyPolicy, "method 'onClick'");
    llPrivacyPolicyView = view;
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
    RechargeCoinActivity target = this.target;
    // target is non-null from the constructor until the first unbind, which is why a second call
    // ends here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these are nulled, target code that reads the fields after unbind gets null.
    target.coinsRecyclerView = null;
    target.rlRecharge = null;
    target.tvInvitationCode = null;
    target.etInvitationCode = null;
    target.rlInvitationCode = null;
    target.rlNotInvited = null;
    target.rlAlreadyInvited = null;
    target.tvValidityPeriod = null;
    target.tvDiscountInformation = null;
    target.tvInvitedCode = null;
    target.loadProgressBar = null;
    target.tvCoins = null;
    target.ivTreaty = null;
    target.tvTreaty = null;

    // Removing the listeners cuts each view's path to the target that its anonymous listener
    // captured.
    rlRechargeView.setOnClickListener(null);
    rlRechargeView = null;
    tvInvitationCodeView.setOnClickListener(null);
    tvInvitationCodeView = null;
    rlInvitationCodeView.setOnClickListener(null);
    rlInvitationCodeView = null;
    rlNotInvitedView.setOnClickListener(null);
    rlNotInvitedView = null;
    rlAlreadyInvitedView.setOnClickListener(null);
    rlAlreadyInvitedView = null;
    ivTreatyView.setOnClickListener(null);
    ivTreatyView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    tvRefreshView.setOnClickListener(null);
    tvRefreshView = null;
    btnCanelView.setOnClickListener(null);
    btnCanelView = null;
    llPrivacyPolicyView.setOnClickListener(null);
    llPrivacyPolicyView = null;
  }
}
