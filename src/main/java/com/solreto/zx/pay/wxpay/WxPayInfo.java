/*
 * Holds a WeChat Pay order's fields as read-only text. There are no setters or constructor
 * arguments, so only reflection can fill the fields, such as a JSON mapper working by field name.
 * Any key that is absent stays null.
 */
package com.solreto.zx.pay.wxpay;

/**
 * A WeChat Pay order as the backend returns it: the fields of the WeChat PayReq.
 */
public class WxPayInfo {
    private String appid;
    private String mch_id;
    private String prepay_id;
    private String nonce_str;
    private String timeStamp;
    private String sign;

    public String getAppid() {
        return appid;
    }

    public String getMch_id() {
        return mch_id;
    }

    public String getPrepay_id() {
        return prepay_id;
    }

    public String getNonce_str() {
        return nonce_str;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public String getSign() {
        return sign;
    }
}
