// Stand-in for Alibaba Cloud OSS's Android SDK: the reply to an upload (the callback server's body).
package com.alibaba.sdk.android.oss.model;

public class PutObjectResult {
    private String serverCallbackReturnBody;

    public PutObjectResult(String serverCallbackReturnBody) {
        this.serverCallbackReturnBody = serverCallbackReturnBody;
    }

    public String getServerCallbackReturnBody() {
        return serverCallbackReturnBody;
    }
}
