/*
 * Holds a payment-info string and a message, both null until set; the payinfo content is stored as
 * it comes, with no parsing.
 */
package com.solreto.zx.wastrans.bean;

public class PayInfoMode {
    private String payinfo;

    private String message;

    public String getMessage() {
        return message;
    }

    public String getPayinfo() {
        return payinfo;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setPayinfo(String payinfo) {
        this.payinfo = payinfo;
    }
}
