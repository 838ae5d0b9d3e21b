// Stand-in for Alibaba Cloud OSS's Android SDK: an upload's end.
package com.alibaba.sdk.android.oss.callback;

public interface OSSCompletedCallback<T1, T2> {
    void onSuccess(T1 request, T2 result);

    /**
     * The SDK types these two as ClientException and ServiceException; here both are plain
     * Exception.
     */
    void onFailure(T1 request, Exception clientException, Exception serviceException);
}
