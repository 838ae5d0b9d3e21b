// Stand-in for the WeChat Open SDK (com.tencent.mm.opensdk, not on any registry we reach): a response
// from WeChat; only the members the app uses.
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseResp {
    public int errCode;
    public String errStr;
    public String transaction;
    public String openId;

    public abstract int getType();

    public abstract boolean checkArgs();
}
