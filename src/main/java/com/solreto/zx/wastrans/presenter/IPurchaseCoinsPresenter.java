/*
 * Coin purchase requests: paying for a package by WeChat, Alipay or Google Play, exchanging an
 * invitation code, listing packages for a device serial, and redeeming a PIN against a package.
 * Each method carries a requestCode that identifies its result.
 */
package com.solreto.zx.wastrans.presenter;

import com.android.billingclient.api.Purchase;

public interface IPurchaseCoinsPresenter {

    void wxPay(int requestCode, String amount, String setmealId, String unit);

    void aliPay(int requestCode, String amount, String setmealId, String unit);

    void googlePay(int requestCode, String amount, String setmealId, String unit, Purchase purchase);

    void exchangeInvitationCode(int requestCode, String invitationCode);

    void getRechargePackage(int requestCode, String deviceSno);

    void redeemPackage(int requestCode, String pinNum, String setmealId);

}
