/*
 * Serializable invitation-code record: the code text, creation and end times, and a discount
 * ratio, all kept as strings without any parsing.
 */
package com.solreto.zx.wastrans.bean;

import java.io.Serializable;

public class InvitationCodeMode implements Serializable {

    private String createTime;

    private String discountRatio;

    private String endTime;

    private String invitationCode;

    public String getCreateTime() {
        return createTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getInvitationCode() {
        return invitationCode;
    }

    /**
     * Returns the raw ratio string; despite the is prefix, it is not a boolean.
     */
    public String isDiscountRatio() {
        return discountRatio;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDiscountRatio(String discountRatio) {
        this.discountRatio = discountRatio;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setInvitationCode(String invitationCode) {
        this.invitationCode = invitationCode;
    }
}
