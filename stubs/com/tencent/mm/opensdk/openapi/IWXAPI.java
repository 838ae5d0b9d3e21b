// Stand-in for the WeChat Open SDK (com.tencent.mm.opensdk): the app's handle on WeChat.
package com.tencent.mm.opensdk.openapi;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public interface IWXAPI {
    boolean registerApp(String appId);

    boolean isWXAppInstalled();

    /** true when WeChat took the request; its answer comes later. */
    boolean sendReq(BaseReq req);

    void detach();
}
