/*
 * A reply without code leaves it 0, which reads as not sent.
 */
package com.solreto.zx.login.model;

import java.io.Serializable;

/** Reply of the phone captcha request: code 1 means the SMS code was sent. */
public class PhoneCaptchaBean implements Serializable {
    private int code;

    public int getCode() {
        return code;
    }
}
