/*
 * Reply for a purchase or download request: an account balance, an end time, a status, one config
 * package and a list of resource packages. Each package carries a url, a download size and a size
 * after decompression, and resource packages add a numeric code. All nested types are static and
 * Serializable, so the whole reply can be passed as one Serializable extra.
 */
package com.solreto.zx.wastrans.bean;

import java.io.Serializable;
import java.util.List;

public class PurchaseDownloadMode implements Serializable{
    /**
     * A double, so sums pick up binary rounding: 0.1 + 0.2 gives 0.30000000000000004.
     */
    private double accountBalance;
    private ConfigInfoBean configInfo;
    /**
     * Stays 0 until set; this class fixes no unit for it.
     */
    private long endTime;

    /**
     * Null when the reply lists no resources, so code that loops over it needs a null check first.
     */
    private List<ResourceInfoBean> resourceInfo;

    private int status;

    public double getAccountBalance() {
        return accountBalance;
    }

    public ConfigInfoBean getConfigInfo() {
        return configInfo;
    }

    public long getEndTime() {
        return endTime;
    }

    public List<ResourceInfoBean> getResourceInfo() {
        return resourceInfo;
    }

    public int getStatus() {
        return status;
    }

    public void setAccountBalance(double accountBalance) {
        this.accountBalance = accountBalance;
    }

    public void setConfigInfo(ConfigInfoBean configInfo) {
        this.configInfo = configInfo;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setResourceInfo(List<ResourceInfoBean> resourceInfo) {
        this.resourceInfo = resourceInfo;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * The sample pairs afterDecompressionSize 0 with size 224745, so an unpacked size of zero does
     * not mean the download is empty.
     */
    public static class ConfigInfoBean implements Serializable{
        /**
         * afterDecompressionSize : 0
         * size : 224745
         */

        private long afterDecompressionSize;
        private long size;
        private String url;

        public long getAfterDecompressionSize() {
            return afterDecompressionSize;
        }

        public long getSize() {
            return size;
        }

        public String getUrl() {
            return url;
        }

        public void setAfterDecompressionSize(long afterDecompressionSize) {
            this.afterDecompressionSize = afterDecompressionSize;
        }

        public void setSize(long size) {
            this.size = size;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    /**
     * In the sample, size 180799 unpacks to 884138, about 4.9 times larger, so any free-space
     * check should use afterDecompressionSize rather than size.
     */
    public static class ResourceInfoBean implements Serializable{
        /**
         * afterDecompressionSize : 884138
         * code : 62
         * size : 180799
         */

        private long afterDecompressionSize;
        /**
         * A plain int code, 62 in the sample.
         */
        private int code;
        private long size;
        private String url;

        public long getAfterDecompressionSize() {
            return afterDecompressionSize;
        }

        public int getCode() {
            return code;
        }

        public long getSize() {
            return size;
        }

        public String getUrl() {
            return url;
        }

        public void setAfterDecompressionSize(long afterDecompressionSize) {
            this.afterDecompressionSize = afterDecompressionSize;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public void setSize(long size) {
            this.size = size;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
