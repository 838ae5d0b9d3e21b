// Stand-in for Alibaba Cloud OSS's Android SDK: an upload's progress.
package com.alibaba.sdk.android.oss.callback;

public interface OSSProgressCallback<T> {
    void onProgress(T request, long currentSize, long totalSize);
}
