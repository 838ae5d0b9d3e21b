/*
 * Plain holder for an app-update reply: download link, message text, version code and version
 * status, all stored as strings with no checks.
 */
package com.solreto.zx.wastrans.bean;

public class AppUpdateMode {
    private String downloadUrl;
    private String message;
    /**
     * The version code is text, so callers must parse it before comparing; a raw string compare
     * puts "10" before "9".
     */
    private String versionCode;
    private String versionStatus;

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getMessage() {
        return message;
    }

    public String getVersionCode() {
        return versionCode;
    }

    public String getVersionStatus() {
        return versionStatus;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }

    public void setVersionStatus(String versionStatus) {
        this.versionStatus = versionStatus;
    }

    @Override
    public String toString() {
        // Each field is printed inside quotes, so a field that was never set shows as
        // downloadUrl='null'.
        return "AppUpdateMode{" +
                "downloadUrl='" + downloadUrl + '\'' +
                ", message='" + message + '\'' +
                ", versionCode='" + versionCode + '\'' +
                ", versionStatus='" + versionStatus + '\'' +
                '}';
    }
}
