// Stand-in for the WeChat Open SDK (com.tencent.mm.opensdk), which needs the WeChat app: there is
// none here. The handle says WeChat is present (so the app creates its order with the backend) but
// WeChat takes no payment: sendReq records the request and answers false, i.e. unpaid.
package com.tencent.mm.opensdk.openapi;

import android.content.Context;

import com.tencent.mm.opensdk.modelbase.BaseReq;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class WXAPIFactory {
    /** Every request the app handed to "WeChat", for a test to read. */
    public static final List<BaseReq> SENT = Collections.synchronizedList(new ArrayList<>());

    private WXAPIFactory() {
    }

    /**
     * The context and appId are ignored, and every handle adds to the one static SENT list, which
     * is never cleared here.
     */
    public static IWXAPI createWXAPI(Context context, String appId) {
        return new IWXAPI() {
            @Override
            public boolean registerApp(String id) {
                return true;
            }

            @Override
            public boolean isWXAppInstalled() {
                return true;
            }

            @Override
            public boolean sendReq(BaseReq req) {
                SENT.add(req);
                return false;
            }

            @Override
            public void detach() {
            }
        };
    }
}
