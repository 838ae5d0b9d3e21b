// Stand-in for Alibaba Cloud OSS's Android SDK: a running upload, which can be cancelled.
package com.alibaba.sdk.android.oss.internal;

public class OSSAsyncTask<T> {
    private volatile boolean canceled;

    /**
     * Here this only sets the flag; the SDK's task also aborts the running request.
     */
    public void cancel() {
        canceled = true;
    }

    public boolean isCanceled() {
        return canceled;
    }
}
