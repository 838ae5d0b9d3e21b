/*
 * Payment and offline-language requests. These cover WeChat, Alipay, Google Play and Braintree
 * payments for a package described by amount, setmealId and unit, plus invitation and card-code
 * exchange, package and language listings, and download reporting. In
 * OfflinePurchaseDownloadPresenter the V2 variants also send the device's Android ID and use their
 * own endpoints. Every method carries a requestCode, so each result reaches the view tagged with
 * its request.
 */
package com.solreto.zx.wastrans.presenter;

import com.android.billingclient.api.Purchase;

public interface IOfflinePurchaseDownloadPresenter {

    void wxPay(int requestCode, String amount, String setmealId, String unit);

    void wxPayV2(int requestCode, String amount, String setmealId, String unit);

    void aliPay(int requestCode, String amount, String setmealId, String unit);

    void aliPayV2(int requestCode, String amount, String setmealId, String unit);

    /**
     * purchase is the completed Google Play purchase. Its first SKU, purchase token and package
     * name are forwarded to the backend.
     */
    void googlePay(int requestCode, String amount, String setmealId, String unit, Purchase purchase);

    void googlePayV2(int requestCode, String amount, String setmealId, String unit, Purchase purchase);

    void exchangeInvitationCode(int requestCode, String invitationCode);

    void offlineLangExchange(int requestCode, String lang, String price);

    void getRechargePackage(int requestCode);

    void getRechargePackageV2(int requestCode, String deviceSno);

    void tansExchange(int requestCode, String pinNum);

    void loadOfflineLangList(int requestCode);

    void uploadDownloadData(int requestCode, String lang);

    void getDownloadLangInfo(int requestCode, String lang);

    void getBraintreeToken(int requestCode);

    /**
     * nonce and deviceData come from the Braintree client. The implementation stringifies both, so
     * a null arrives as the text null.
     */
    void braintreePay(int requestCode, String nonce, String amount, String deviceData, String setmealId, String unit);
}
