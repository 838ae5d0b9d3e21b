/*
 * Binds the user-centre activity's profile views and menu entries from an inflated layout onto an
 * Ac_UserCentre, and sends every tappable entry's clicks to the activity's single onClick(View).
 * The constructor runs top to bottom: each view is looked up by id, type-checked where a typed
 * field receives it, stored on the target, and, when clickable, recorded in a field of this class
 * and given a debounced listener. unbind() may run once; it nulls all target fields, then removes
 * and forgets every listener, and throws on a second call.
 */
package com.solreto.zx.user.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solreto.zx.R;
import com.solreto.zx.common.PercentLinearLayout;

public class Ac_UserCentre_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); null means the bindings were already cleared.
   */
  public Ac_UserCentre target;

  /**
   * Each *View field mirrors one clickable view so unbind() can remove its listener independently
   * of the target's own fields.
   */
  public View layUserInfoView;

  public View imgQRCodeView;

  public View layMyDynamicStateView;

  public View layVisitorsView;

  public View btWalletView;

  public View btServicesView;

  public View btShareView;

  public View btAddressListView;

  public View bindWeChatView;

  public View btVipView;

  public View btLanguageView;

  /**
   * These three have no counterpart on the target; this class's references are the only way
   * unbind() can reach them to detach their listeners.
   */
  public View layClickView;

  public View tvClickView;

  public View imgClickView;

  @UiThread
  public Ac_UserCentre_ViewBinding(final Ac_UserCentre target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException with this description if the layout lacks the id, so binding
    // fails fast instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.layUserInfo, "field 'layUserInfo' and method 'onClick'");
    // The view must be a PercentLinearLayout; castView throws otherwise, so changing the widget in
    // the layout means changing the target field's type too.
    target.layUserInfo = Utils.castView(view, R.id.layUserInfo, "field 'layUserInfo'", PercentLinearLayout.class);
    layUserInfoView = view;
    // The debounced listener drops a click that arrives while a previous click is still being
    // handled, so a double tap opens one screen, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Profile display views are bound without listeners; the activity only writes content into
    // them.
    target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.imgAvatar, "field 'imgAvatar'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tvSex, "field 'tvSex'", TextView.class);
    target.tvCountryAndLan = Utils.findRequiredViewAsType(source, R.id.tvCountryAndLan, "field 'tvCountryAndLan'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imgQRCode, "field 'imgQRCode' and method 'onClick'");
    target.imgQRCode = Utils.castView(view, R.id.imgQRCode, "field 'imgQRCode'", ImageView.class);
    imgQRCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layMyDynamicState, "field 'layMyDynamicState' and method 'onClick'");
    target.layMyDynamicState = Utils.castView(view, R.id.layMyDynamicState, "field 'layMyDynamicState'", LinearLayout.class);
    layMyDynamicStateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layVisitors, "field 'layVisitors' and method 'onClick'");
    target.layVisitors = Utils.castView(view, R.id.layVisitors, "field 'layVisitors'", LinearLayout.class);
    layVisitorsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btWallet, "field 'btWallet' and method 'onClick'");
    target.btWallet = Utils.castView(view, R.id.btWallet, "field 'btWallet'", TextView.class);
    btWalletView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btServices, "field 'btServices' and method 'onClick'");
    target.btServices = Utils.castView(view, R.id.btServices, "field 'btServices'", TextView.class);
    btServicesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btShare, "field 'btShare' and method 'onClick'");
    target.btShare = Utils.castView(view, R.id.btShare, "field 'btShare'", TextView.class);
    btShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btAddressList, "field 'btAddressList' and method 'onClick'");
    target.btAddressList = Utils.castView(view, R.id.btAddressList, "field 'btAddressList'", TextView.class);
    btAddressListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bindWeChat, "field 'bindWeChat' and method 'onClick'");
    target.bindWeChat = Utils.castView(view, R.id.bindWeChat, "field 'bindWeChat'", TextView.class);
    bindWeChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btVip, "field 'btVip' and method 'onClick'");
    target.btVip = Utils.castView(view, R.id.btVip, "field 'btVip'", TextView.class);
    btVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Stored as a plain View, so no type check is made for this id.
    target.userinfo = Utils.findRequiredView(source, R.id.userinfo, "field 'userinfo'");
    target.tvID = Utils.findRequiredViewAsType(source, R.id.tvID, "field 'tvID'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btLanguage, "field 'btLanguage' and method 'onClick'");
    // btLanguage is a LinearLayout, unlike the TextView menu entries above it, and castView
    // enforces that.
    target.btLanguage = Utils.castView(view, R.id.btLanguage, "field 'btLanguage'", LinearLayout.class);
    btLanguageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views that only forward clicks and have no bound field
    view = Utils.findRequiredView(source, 2131297242, "method 'onClick'");
    // The literal id passed above must exist in the inflated layout, otherwise findRequiredView
    // throws before this assignment.
    layClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, 2131298345, "method 'onClick'");
    tvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The third click-only view follows the same rule: a literal id that must be present, with
    // clicks forwarded to target.onClick.
    view = Utils.findRequiredView(source, 2131296956, "method 'onClick'");
    imgClickView = view;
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
    Ac_UserCentre target = this.target;
    // Reading target into a local before nulling the field lets the rest of the method clear the
    // activity's fields while this object already reports itself as unbound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Seventeen target fields are nulled here, covering every field the constructor assigned,
    // including display-only ones.
    target.layUserInfo = null;
    target.imgAvatar = null;
    target.tvName = null;
    target.tvSex = null;
    target.tvCountryAndLan = null;
    target.imgQRCode = null;
    target.layMyDynamicState = null;
    target.layVisitors = null;
    target.btWallet = null;
    target.btServices = null;
    target.btShare = null;
    target.btAddressList = null;
    target.bindWeChat = null;
    target.btVip = null;
    target.userinfo = null;
    target.tvID = null;
    target.btLanguage = null;

    // Detaching before nulling matters: each anonymous listener captures target, so a view that
    // outlives unbinding would otherwise keep the activity reachable.
    layUserInfoView.setOnClickListener(null);
    layUserInfoView = null;
    imgQRCodeView.setOnClickListener(null);
    imgQRCodeView = null;
    layMyDynamicStateView.setOnClickListener(null);
    layMyDynamicStateView = null;
    layVisitorsView.setOnClickListener(null);
    layVisitorsView = null;
    btWalletView.setOnClickListener(null);
    btWalletView = null;
    btServicesView.setOnClickListener(null);
    btServicesView = null;
    btShareView.setOnClickListener(null);
    btShareView = null;
    btAddressListView.setOnClickListener(null);
    btAddressListView = null;
    bindWeChatView.setOnClickListener(null);
    bindWeChatView = null;
    btVipView.setOnClickListener(null);
    btVipView = null;
    btLanguageView.setOnClickListener(null);
    btLanguageView = null;
    // The click-only views are cleared last, matching the order in which they were bound.
    layClickView.setOnClickListener(null);
    layClickView = null;
    tvClickView.setOnClickListener(null);
    tvClickView = null;
    imgClickView.setOnClickListener(null);
    imgClickView = null;
  }
}
