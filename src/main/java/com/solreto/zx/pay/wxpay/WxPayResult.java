/*
 * Payment response whose getType returns the public type field and whose checkArgs always reports
 * false.
 */
package com.solreto.zx.pay.wxpay;

import com.tencent.mm.opensdk.modelbase.BaseResp;

import java.io.Serializable;

public class WxPayResult extends BaseResp implements Serializable {
    public int type;

    @Override
    public int getType() {
        return type;
    }

    @Override
    public boolean checkArgs() {
        return false;
    }
}
