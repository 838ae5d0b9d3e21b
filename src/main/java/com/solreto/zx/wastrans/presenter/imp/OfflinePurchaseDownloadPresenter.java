/*
 * Builds payment, exchange and offline-language requests, each as a parameter map. The map goes to
 * BaseRequest helpers together with a Gson response type, the requestCode and the RequestView.
 * Payment calls send uid, token, amount, setmealId and unit, and the V2 variants add the Android
 * ID as deviceSerial and use their own URLs. Google Play calls use a dedicated helper that also
 * receives the Purchase, and they take their base address from a system property. Login handling
 * varies by method: some send nothing when logged out, some send without credentials, and some
 * need a login.
 */
package com.solreto.zx.wastrans.presenter.imp;

import android.text.TextUtils;

import com.android.billingclient.api.Purchase;
import com.google.gson.reflect.TypeToken;
import com.hyphenate.easeui.utils.SharedPreferencesUtil;
import com.solreto.zx.core.BaseRequest;
import com.solreto.zx.core.RequestView;
import com.solreto.zx.core.model.BaseModel;
import com.solreto.zx.pay.google.GooglePayResult;
import com.solreto.zx.pay.wxpay.WxPayInfo;
import com.solreto.zx.wastrans.bean.CardExchangeMode;
import com.solreto.zx.wastrans.bean.ExchangeInvitationCodeMode;
import com.solreto.zx.wastrans.bean.PayInfoMode;
import com.solreto.zx.wastrans.bean.PurchaseDownloadMode;
import com.solreto.zx.wastrans.bean.PurchaseResultMode;
import com.solreto.zx.wastrans.bean.RechargePackageMode;
import com.solreto.zx.wastrans.bean.RechargePackageV2Mode;
import com.solreto.zx.wastrans.presenter.IOfflinePurchaseDownloadPresenter;

import app.config.ApiUrls;
import app.region.DeviceUtils;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

public class OfflinePurchaseDownloadPresenter extends BaseRequest implements IOfflinePurchaseDownloadPresenter {
    /**
     * Receives every result from this presenter; getDownloadLangInfo also calls it directly.
     */
    private final RequestView baseView;

    public OfflinePurchaseDownloadPresenter(RequestView baseView) {
        super(baseView);
        this.baseView = baseView;
    }

    @Override
    public void wxPay(int requestCode, String amount, String setmealId, String unit) {
        Type type = new TypeToken<BaseModel<WxPayInfo>>() {
        }.getType();
        Map<String, Object> params = new HashMap<>();
        // Every parameter is set inside this check, so with no login no request is made and the
        // view gets no callback.
        if (getLoginModel() != null) {
            // The "" + prefix turns values into strings, so a null token becomes the text null.
            params.put("uid", "" + getLoginModel().getUid());
            params.put("token", "" + getLoginModel().getToken());
            params.put("appType", "1");
            // amount is already a String, so String.valueOf only changes a null into the text
            // null.
            params.put("amount", String.valueOf(amount));
            params.put("lang", SharedPreferencesUtil.getString("askSpName", "defaultLanguage"));
            params.put("setmealId", setmealId);
            params.put("unit", unit);

            doPostParamsNoLang(type, ApiUrls.rechargeByWeChatUrl, params, baseView, requestCode);
        }
    }

    /**
     * Same as wxPay except for the added deviceSerial and the V2 URL.
     */
    @Override
    public void wxPayV2(int requestCode, String amount, String setmealId, String unit) {
        Type type = new TypeToken<BaseModel<WxPayInfo>>() {
        }.getType();
        Map<String, Object> params = new HashMap<>();
        if (getLoginModel() != null) {
            params.put("uid", "" + getLoginModel().getUid());
            params.put("token", "" + getLoginModel().getToken());
            params.put("appType", "1");
            params.put("amount", String.valueOf(amount));
            params.put("lang", SharedPreferencesUtil.getString("askSpName", "defaultLanguage"));
            params.put("setmealId", setmealId);
            params.put("unit", unit);
            // The Android ID of this device, which the other V2 and offline-language calls also
            // send.
            params.put("deviceSerial", DeviceUtils.getAndroidId());

            doPostParamsNoLang(type, ApiUrls.rechargeByWeChatV2Url, params, baseView, requestCode);
        }
    }

    @Override
    public void aliPay(int requestCode, String amount, String setmealId, String unit) {
        // Same fields as wxPay, but the reply is parsed as PayInfoMode instead of WxPayInfo.
        Type type = new TypeToken<BaseModel<PayInfoMode>>() {
        }.getType();
        Map<String, Object> params = new HashMap<>();
        if (getLoginModel() != null) {
            params.put("uid", "" + getLoginModel().getUid());
            params.put("token", "" + getLoginModel().getToken());
            params.put("amount", String.valueOf(amount));
            params.put("appType", "1");
            params.put("setmealId", setmealId);
            params.put("unit", unit);
            params.put("lang", SharedPreferencesUtil.getString("askSpName", "defaultLanguage"));

            doPostParamsNoLang(type, ApiUrls.rechargeByAlipayUrl, params, baseView, requestCode);
        }
    }

    /**
     * Alipay counterpart of wxPayV2: the same fields plus deviceSerial, sent to the V2 Alipay URL.
     */
    @Override
    public void aliPayV2(int requestCode, String amount, String setmealId, String unit) {
        Type type = new TypeToken<BaseModel<PayInfoMode>>() {
        }.getType();
        Map<String, Object> params = new HashMap<>();
        if (getLoginModel() != null) {
            params.put("uid", "" + getLoginModel().getUid());
            params.put("token", "" + getLoginModel().getToken());
            params.put("amount", String.valueOf(amount));
            params.put("appType", "1");
            params.put("setmealId", setmealId);
            params.put("unit", unit);
            params.put("lang", SharedPreferencesUtil.getString("askSpName", "defaultLanguage"));
            params.put("deviceSerial", DeviceUtils.getAndroidId());

            doPostParamsNoLang(type, ApiUrls.rechargeByAlipayV2Url, params, baseView, requestCode);
        }
    }

    @Override
    public void googlePay(int requestCode, String amount, String setmealId, String unit, Purchase purchase) {
        Type type = new TypeToken<BaseModel<GooglePayResult>>() {
        }.getType();
        Map<String, Object> params = new HashMap<>();
        // Only the credentials are guarded here. The purchase fields are sent even when logged
        // out.
        if (getLoginModel() != null) {
            params.put("uid", "" + getLoginModel().getUid());
            params.put("token", "" + getLoginModel().getToken());
        }
        params.put("appType", "1");
        params.put("amount", String.valueOf(amount));
        params.put("lang", SharedPreferencesUtil.getString("askSpName", "defaultLanguage"));
        params.put("setmealId", setmealId);
        params.put("unit", unit);
        // purchase must be non-null and list at least one SKU. Only the first SKU is sent, so a
        // purchase covering several products reports just its first.
        params.put("productId", "" + purchase.getSkus().get(0));
        params.put("googleToken", "" + purchase.getPurchaseToken());
        params.put("packageName", purchase.getPackageName());

        // The base address comes from the system property solreto.purchase.base, or a built-in
        // default when it is unset. The Purchase object is also passed to the helper.
        doPostParamsGooglePay(type, System.getProperty("solreto.purchase.base", "https://backend.example/") + "purchasing/rechargeByGoogleInAppPurchases", params,
                baseView, requestCode, purchase);
    }

    @Override
    public void googlePayV2(int requestCode, String amount, String setmealId, String unit, Purchase purchase) {
        // Same as googlePay plus deviceSerial, sent to the V2 path under the same base address.
        Type type = new TypeToken<BaseModel<GooglePayResult>>() {
        }.getType();
        Map<String, Object> params = new HashMap<>();
        if (getLoginModel() != null) {
            params.put("uid", "" + getLoginModel().getUid());
            params.put("token", "" + getLoginModel().getToken());
        }
        params.put("appType", "1");
        params.put("amount", String.valueOf(amount));
        params.put("lang", SharedPreferencesUtil.getString("askSpName", "defaultLanguage"));
        params.put("setmealId", setmealId);
        params.put("unit", unit);
        params.put("productId", "" + purchase.getSkus().get(0));
        params.put("googleToken", "" + purchase.getPurchaseToken());
        params.put("packageName", purchase.getPackageName());
        params.put("deviceSerial", DeviceUtils.getAndroidId());

        doPostParamsGooglePay(type,
                System.getProperty("solreto.purchase.base", "https://backend.example/") + "purchasing/rechargeByGoogleInAppPurchasesWithNewVersionV2", params,
                baseView, requestCode, purchase);
    }

    @Override
    public void braintreePay(int requestCode, String nonce, String amount, String deviceData, String setmealId, String unit) {
        // Object is given as the payload type, so the reply body is parsed without a specific
        // model.
        Type type = new TypeToken<BaseModel<Object>>() {
        }.getType();
        Map<String, Object> params = new HashMap<>();
        if (getLoginModel() != null) {
            params.put("uid", "" + getLoginModel().getUid());
            params.put("token", "" + getLoginModel().getToken());
            params.put("amount", String.valueOf(amount));
            params.put("unit", unit);
            params.put("appType", "1");
            params.put("setmealId", setmealId);
            // The nonce and device data are stringified, so a missing value arrives as the text
            // null.
            params.put("payment_method_nonce", String.valueOf(nonce));
            params.put("deviceDataFromTheClient", String.valueOf(deviceData));
            params.put("lang", SharedPreferencesUtil.getString("askSpName", "defaultLanguage"));

            doPostParamsNoLang(type, ApiUrls.rechargeByBraintreeUrl, params, baseView, requestCode);
        }
    }

    @Override
    public void exchangeInvitationCode(int requestCode, String invitationCode) {
        Type type = new TypeToken<BaseModel<ExchangeInvitationCodeMode>>() {
        }.getType();
        Map<String, Object> params = new HashMap<>();
        if (getLoginModel() != null) {
            params.put("uid", "" + getLoginModel().getUid());
            params.put("token", "" + getLoginModel().getToken());
        }
        // String.valueOf turns a missing language into the text null. The invitation code is sent
        // even when no one is logged in.
        params.put("lang", String.valueOf(SharedPreferencesUtil.getString("askSpName", "defaultLanguage")));
        params.put("invitationCode", invitationCode);

        doPostParamsNoLang(type, ApiUrls.invitationCodeInfoUrl, params, baseView, requestCode);
    }

    @Override
    public void loadOfflineLangList(int requestCode) {
        String lang = SharedPreferencesUtil.getString("askSpName", "defaultLanguage");
        Type type = new TypeToken<BaseModel<PurchaseDownloadMode>>() {
        }.getType();
        Map<String, Object> params = new HashMap<>();
        // Only appType and the Android ID are sent, so listing offline languages needs no login.
        params.put("appType", "1");
        params.put("deviceSerial", DeviceUtils.getAndroidId());

        doPostParamsNoLang(type, ApiUrls.offlineFileInfoV2Url, params, baseView, requestCode);
    }

    @Override
    public void offlineLangExchange(int requestCode, String lang, String price) {
        String langInfo = SharedPreferencesUtil.getString("askSpName", "defaultLanguage");
        Type type = new TypeToken<BaseModel<PurchaseResultMode>>() {
        }.getType();
        Map<String, Object> params = new HashMap<>();
        // When logged out, token and uid are sent as empty strings and the request still goes out.
        params.put("token", getLoginModel() != null ? getLoginModel().getToken() : "");
        params.put("uid", getLoginModel() != null ? getLoginModel().getUid() : "");
        params.put("appType", "1");
        params.put("lang", langInfo);
        // The method's lang argument is the language being exchanged and is sent as langCode. The
        // saved interface language is sent as lang.
        params.put("langCode", lang);
        params.put("price", price);
        params.put("deviceSerial", DeviceUtils.getAndroidId());

        doPostParamsNoLang(type, ApiUrls.exchangeLangUrl, params, baseView, requestCode);
    }

    @Override
    public void getRechargePackage(int requestCode) {
        String lang = SharedPreferencesUtil.getString("askSpName", "defaultLanguage");
        Type type = new TypeToken<BaseModel<RechargePackageMode>>() {
        }.getType();
        Map<String, Object> params = new HashMap<>();
        // There is no null check here, so getLoginModel() must return a login or this line throws
        // a NullPointerException before any request. getRechargePackageV2, tansExchange and
        // uploadDownloadData have the same precondition.
        params.put("token", getLoginModel().getToken());
        params.put("uid", getLoginModel().getUid());
        params.put("appType", "1");
        params.put("lang", lang);

        doPostParamsNoLang(type, ApiUrls.setmealUrl, params, baseView, requestCode);
    }

    @Override
    public void getRechargePackageV2(int requestCode, String deviceSno) {
        String lang = SharedPreferencesUtil.getString("askSpName", "defaultLanguage");
        Type type = new TypeToken<BaseModel<RechargePackageV2Mode>>() {
        }.getType();
        Map<String, Object> params = new HashMap<>();
        params.put("token", getLoginModel().getToken());
        params.put("uid", getLoginModel().getUid());
        params.put("lang", lang);
        // serialNum is the serial supplied by the caller, while deviceSerial is this device's
        // Android ID.
        params.put("serialNum", deviceSno);
        params.put("deviceSerial", DeviceUtils.getAndroidId());


        doPostParamsNoLang(type, ApiUrls.offlineOnlineSetmealListV1Url, params, baseView, requestCode);
    }


    @Override
    public void tansExchange(int requestCode, String pinNum) {
        String lang = SharedPreferencesUtil.getString("askSpName", "defaultLanguage");
        Type type = new TypeToken<BaseModel<CardExchangeMode>>() {
        }.getType();
        Map<String, Object> params = new HashMap<>();
        params.put("token", getLoginModel().getToken());
        params.put("uid", getLoginModel().getUid());
        params.put("appType", "1");
        params.put("lang", lang);
        // The PIN is uppercased before sending, so "ab12cd" becomes "AB12CD". A null pinNum throws
        // here.
        params.put("pinNum", pinNum.toUpperCase());
        params.put("deviceSerial", DeviceUtils.getAndroidId());

        doPostParamsNoLang(type, ApiUrls.transExchangeUrl, params, baseView, requestCode);
    }

    @Override
    public void uploadDownloadData(int requestCode, String lang) {
        String language = SharedPreferencesUtil.getString("askSpName", "defaultLanguage");
        // The serial of a previously checked device, read from preferences. It is sent as
        // serialNum only when non-empty.
        String imei = SharedPreferencesUtil.getString("askSpName", "sp_save_success_check_imei_ble_device_v1");
        Type type = new TypeToken<BaseModel<PurchaseResultMode>>() {
        }.getType();
        Map<String, Object> params = new HashMap<>();
        params.put("token", getLoginModel().getToken());
        params.put("uid", getLoginModel().getUid());
        params.put("appType", "1");
        params.put("lang", language);
        params.put("langCode", lang);
        params.put("deviceSerial", DeviceUtils.getAndroidId());

        if (!TextUtils.isEmpty(imei)) {
            params.put("serialNum", imei);
        }

        doPostParamsNoLang(type, ApiUrls.uploadDownloadDataUrl, params, baseView, requestCode);
    }

    /**
     * No request is made. onSuccess runs at once on the calling thread with null data, so callers
     * must accept a null result.
     */
    @Override
    public void getDownloadLangInfo(int requestCode, String path) {
        // 不发请求，直接回调成功
        baseView.onSuccess(null, requestCode);
    }

    @Override
    public void getBraintreeToken(int requestCode) {
        // The token request sends an empty parameter map, so it needs no login. The reply payload
        // is parsed as a String.
        Type type = new TypeToken<BaseModel<String>>() {
        }.getType();
        Map<String, Object> params = new HashMap<>();
        doPostParamsNoLang(type, ApiUrls.braintreeTokenUrl, params, baseView, requestCode);
    }

}
