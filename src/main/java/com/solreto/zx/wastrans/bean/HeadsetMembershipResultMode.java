/*
 * Reply holder that pairs an int status with serial-number details, reusing the nested
 * TimeLengthMode.TimeLengthDTO type.
 */
package com.solreto.zx.wastrans.bean;

public class HeadsetMembershipResultMode {
    private TimeLengthMode.TimeLengthDTO serialNumInfo;
    private int status;

    public TimeLengthMode.TimeLengthDTO getSerialNumInfo() {
        return serialNumInfo;
    }

    public int getStatus() {
        return status;
    }

    public void setSerialNumInfo(TimeLengthMode.TimeLengthDTO serialNumInfo) {
        this.serialNumInfo = serialNumInfo;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
