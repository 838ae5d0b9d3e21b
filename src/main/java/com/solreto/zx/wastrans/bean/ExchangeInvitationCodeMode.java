/*
 * Reply holder for redeeming an invitation code: the code record, a discount flag and a status,
 * with the two flags stored as ints for callers to read.
 */
package com.solreto.zx.wastrans.bean;

public class ExchangeInvitationCodeMode {
    /**
     * The field name starts with a capital letter, so a mapper that matches by field name expects
     * the key InvitationCode in exactly that case.
     */
    private InvitationCodeMode InvitationCode;

    private int isDiscount;

    private int status;

    public InvitationCodeMode getInvitationCode() {
        return InvitationCode;
    }

    public int getIsDiscount() {
        return isDiscount;
    }

    public int getStatus() {
        return status;
    }

    public void setInvitationCode(InvitationCodeMode invitationCode) {
        InvitationCode = invitationCode;
    }

    public void setIsDiscount(int isDiscount) {
        this.isDiscount = isDiscount;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
