/*
 * Holds an int result, a message and a DataBean that carries an int status and a long uploadTime;
 * all of them start at 0 or null until set.
 */
package com.solreto.zx.aiRecorder.bean;

/**
 * 上传成功之后提交录音详情到服务器的返回结果
 */
public class UploadOssResult {

    private DataBean data;
    private String message;
    private int result;

    public DataBean getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public int getResult() {
        return result;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public static class DataBean {

        private int status;
        /**
         * A long, the same type as RecordMessage.uploadTime, so it can be passed to setUploadTime
         * without conversion.
         */
        private long uploadTime;

        public int getStatus() {
            return status;
        }

        public long getUploadTime() {
            return uploadTime;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setUploadTime(long uploadTime) {
            this.uploadTime = uploadTime;
        }
    }
}
