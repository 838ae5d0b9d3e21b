/*
 * Plain holder for a Google Play billing outcome: a message, the Purchase it concerns and an
 * integer status, all unset until the setters run.
 */
package com.solreto.zx.pay.google;

import com.android.billingclient.api.Purchase;

public class GooglePayResult {
    private String msg;
    private Purchase purchase;
    private int status;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public Purchase getPurchase() {
        return purchase;
    }

    public void setPurchase(Purchase purchase) {
        this.purchase = purchase;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
