/*
 * Holds only usefulTime. With no setter, it is filled from the parsed reply, and
 * CardExchangeActivity stores it in TimeLimitManager.
 */
package com.solreto.zx.wastrans.bean;

import java.io.Serializable;

/**
 * Reply of an offline time card exchange (tansExchange): the user's time balances after the card
 * was redeemed, in the same shape as the package list's usefulTime.
 */
public class CardExchangeMode implements Serializable {
    private TimeLengthMode usefulTime;

    public TimeLengthMode getUsefulTime() {
        return usefulTime;
    }
}
