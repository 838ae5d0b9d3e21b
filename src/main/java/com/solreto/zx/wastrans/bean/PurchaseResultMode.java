/*
 * Holds a purchase reply: an account balance, a status code and offline file details. The fields
 * are primitive, but the getters and setters use boxed types.
 */
package com.solreto.zx.wastrans.bean;

public class PurchaseResultMode {

    private double accountBalance;
    private PurchaseDownloadMode offlineFileInfo;
    private int status;

    public Double getAccountBalance() {
        return accountBalance;
    }

    public PurchaseDownloadMode getOfflineFileInfo() {
        return offlineFileInfo;
    }

    public Integer getStatus() {
        return status;
    }

    /**
     * Unboxes its argument, so passing null throws NullPointerException; setStatus behaves the
     * same way.
     */
    public void setAccountBalance(Double accountBalance) {
        this.accountBalance = accountBalance;
    }

    public void setOfflineFileInfo(PurchaseDownloadMode offlineFileInfo) {
        this.offlineFileInfo = offlineFileInfo;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }
}
