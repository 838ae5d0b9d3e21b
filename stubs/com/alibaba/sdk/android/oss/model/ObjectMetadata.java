// Stand-in for Alibaba Cloud OSS's Android SDK: an object's metadata.
package com.alibaba.sdk.android.oss.model;

public class ObjectMetadata {
    private String contentType;

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public String getContentType() {
        return contentType;
    }
}
