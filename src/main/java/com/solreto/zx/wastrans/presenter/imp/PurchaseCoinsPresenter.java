/*
 * Each public call starts from the map userParams builds, adds its own fields and posts the map
 * with doPostParamsNoLang, or doPostParamsGooglePay for Google Play, to an ApiUrls endpoint. A
 * Gson TypeToken names the BaseModel payload to parse. Replies reach the constructor's
 * RequestView, tagged with the caller's requestCode. A null map means there is no login: the
 * payment and invitation calls then do nothing, while listing and redeeming packages report
 * onError.
 */
package com.solreto.zx.wastrans.presenter.imp;

import com.android.billingclient.api.Purchase;
import com.google.gson.reflect.TypeToken;
import com.hyphenate.easeui.utils.SharedPreferencesUtil;
import com.solreto.zx.core.BaseRequest;
import com.solreto.zx.core.RequestView;
import com.solreto.zx.core.model.BaseModel;
import com.solreto.zx.pay.google.GooglePayResult;
import com.solreto.zx.pay.wxpay.WxPayInfo;
import com.solreto.zx.wastrans.bean.ExchangeInvitationCodeMode;
import com.solreto.zx.wastrans.bean.PayInfoMode;
import com.solreto.zx.wastrans.bean.RechargePackageV2Mode;
import com.solreto.zx.wastrans.presenter.IPurchaseCoinsPresenter;

import app.config.ApiUrls;
import app.region.DeviceUtils;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;

/**
 * Coin requests: the coin and time packages with the user's balances, coin orders through the
 * payment union (1 Alipay, 2 WeChat, 4 Google Play), invitation codes and redeeming a package with
 * coins. Payment calls are dropped without a login, as in OfflinePurchaseDownloadPresenter.
 */
public class PurchaseCoinsPresenter extends BaseRequest implements IPurchaseCoinsPresenter {
    /**
     * Kept alongside the superclass's copy so this class can call onError and pass the view into
     * each post.
     */
    private final RequestView baseView;

    public PurchaseCoinsPresenter(RequestView baseView) {
        super(baseView);
        this.baseView = baseView;
    }

    /** uid, token and language of the logged-in user; null without a login. */
    private HashMap<String, Object> userParams() {
        // The null check comes first because the next lines call getLoginModel again and
        // dereference it.
        if (getLoginModel() == null) {
            return null;
        }
        HashMap<String, Object> params = new HashMap<>();
        // String concatenation sends uid and token as text, whatever their types.
        params.put("uid", "" + getLoginModel().getUid());
        params.put("token", "" + getLoginModel().getToken());
        params.put("lang", SharedPreferencesUtil.getString("askSpName", "defaultLanguage"));
        return params;
    }

    /**
     * Passes userParams' null through unchanged, so each pay method must check for it.
     */
    private HashMap<String, Object> payParams(String payType, String amount, String setmealId, String unit) {
        HashMap<String, Object> params = userParams();
        if (params != null) {
            params.put("appType", "1");
            params.put("payType", payType);
            params.put("amount", String.valueOf(amount));
            params.put("setmealId", setmealId);
            params.put("unit", unit);
            // deviceSerial is the Android id, the same value getRechargePackage and redeemPackage
            // send.
            params.put("deviceSerial", DeviceUtils.getAndroidId());
        }
        return params;
    }

    @Override
    public void wxPay(int requestCode, String amount, String setmealId, String unit) {
        // The anonymous TypeToken subclass keeps the generic type, so Gson can parse the reply as
        // BaseModel<WxPayInfo>.
        Type type = new TypeToken<BaseModel<WxPayInfo>>() {
        }.getType();
        HashMap<String, Object> params = payParams("2", amount, setmealId, unit);
        if (params != null) {
            // Without a login nothing is posted and the view is not told; the same holds for
            // aliPay, googlePay and exchangeInvitationCode.
            doPostParamsNoLang(type, ApiUrls.solretoPayUnionUrl, params, baseView, requestCode);
        }
    }

    @Override
    public void aliPay(int requestCode, String amount, String setmealId, String unit) {
        Type type = new TypeToken<BaseModel<PayInfoMode>>() {
        }.getType();
        HashMap<String, Object> params = payParams("1", amount, setmealId, unit);
        if (params != null) {
            doPostParamsNoLang(type, ApiUrls.solretoPayUnionUrl, params, baseView, requestCode);
        }
    }

    @Override
    public void googlePay(int requestCode, String amount, String setmealId, String unit, Purchase purchase) {
        Type type = new TypeToken<BaseModel<GooglePayResult>>() {
        }.getType();
        // RechargeCoinActivity passes the formatted price, the product id and the currency code.
        HashMap<String, Object> params = payParams("4", amount, setmealId, unit);
        if (params != null) {
            // Only the first product id is sent; an empty product list sends "".
            List<String> products = purchase.getProducts();
            params.put("productId", products.isEmpty() ? "" : products.get(0));
            params.put("googleToken", "" + purchase.getPurchaseToken());
            params.put("packageName", purchase.getPackageName());
            // The Purchase object goes with the request so the Google Play variant of the post can
            // use it after the server replies.
            doPostParamsGooglePay(type, ApiUrls.solretoPayUnionUrl, params, baseView, requestCode, purchase);
        }
    }

    @Override
    public void exchangeInvitationCode(int requestCode, String invitationCode) {
        Type type = new TypeToken<BaseModel<ExchangeInvitationCodeMode>>() {
        }.getType();
        HashMap<String, Object> params = userParams();
        if (params != null) {
            params.put("invitationCode", invitationCode);
            doPostParamsNoLang(type, ApiUrls.invitationCodeInfoUrl, params, baseView, requestCode);
        }
    }

    @Override
    public void getRechargePackage(int requestCode, String deviceSno) {
        Type type = new TypeToken<BaseModel<RechargePackageV2Mode>>() {
        }.getType();
        HashMap<String, Object> params = userParams();
        if (params == null) {
            // Packages and balances belong to a user: without a login the view hears an error.
            baseView.onError(requestCode);
            return;
        }
        // serialNum carries the device number the caller passes; deviceSerial is this phone's
        // Android id.
        params.put("serialNum", deviceSno);
        params.put("deviceSerial", DeviceUtils.getAndroidId());
        doPostParamsNoLang(type, ApiUrls.coinSetmealListUrl, params, baseView, requestCode);
    }

    @Override
    public void redeemPackage(int requestCode, String pinNum, String setmealId) {
        // The reply is parsed into the same RechargePackageV2Mode as the package list.
        Type type = new TypeToken<BaseModel<RechargePackageV2Mode>>() {
        }.getType();
        HashMap<String, Object> params = userParams();
        // Follows the same no-login rule as getRechargePackage: the view hears onError instead of
        // silence.
        if (params == null) {
            baseView.onError(requestCode);
            return;
        }
        params.put("pinNum", pinNum);
        params.put("setmealId", setmealId);
        params.put("deviceSerial", DeviceUtils.getAndroidId());
        doPostParamsNoLang(type, ApiUrls.exchangeSetmealViaCoinUrl, params, baseView, requestCode);
    }
}
