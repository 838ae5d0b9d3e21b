// Stand-in for Alibaba Cloud OSS's Android SDK: an upload of a local file to bucket/objectKey,
// with the callback (URL, body template) and its ${x:...} variables.
package com.alibaba.sdk.android.oss.model;

import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;

import java.util.Map;

/**
 * Holds an upload's bucket, object key and local file path, plus optional metadata, callback
 * parameters, callback variables and progress listener; it only stores them and sends nothing
 * itself.
 */
public class PutObjectRequest {
    private final String bucketName;
    private final String objectKey;
    private final String uploadFilePath;
    private ObjectMetadata metadata;
    private Map<String, String> callbackParam;
    private Map<String, String> callbackVars;
    private OSSProgressCallback<PutObjectRequest> progressCallback;

    public PutObjectRequest(String bucketName, String objectKey, String uploadFilePath) {
        this.bucketName = bucketName;
        this.objectKey = objectKey;
        this.uploadFilePath = uploadFilePath;
    }

    public String getBucketName() { return bucketName; }

    public String getObjectKey() { return objectKey; }

    public String getUploadFilePath() { return uploadFilePath; }

    public void setMetadata(ObjectMetadata metadata) { this.metadata = metadata; }

    public ObjectMetadata getMetadata() { return metadata; }

    public void setCallbackParam(Map<String, String> callbackParam) { this.callbackParam = callbackParam; }

    public Map<String, String> getCallbackParam() { return callbackParam; }

    public void setCallbackVars(Map<String, String> callbackVars) { this.callbackVars = callbackVars; }

    public Map<String, String> getCallbackVars() { return callbackVars; }

    public void setProgressCallback(OSSProgressCallback<PutObjectRequest> progressCallback) { this.progressCallback = progressCallback; }

    public OSSProgressCallback<PutObjectRequest> getProgressCallback() { return progressCallback; }
}
