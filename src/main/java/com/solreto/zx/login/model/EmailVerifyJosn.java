/*
 * Holds only the result code and has no setter. A reply without code reads as 0, which falls in
 * the wrong-code case.
 */
package com.solreto.zx.login.model;

import java.io.Serializable;

/** Reply of the e-mail code check: code 1 verified, 3 expired, anything else a wrong code. */
public class EmailVerifyJosn implements Serializable {
    private int code;

    public int getCode() {
        return code;
    }
}
