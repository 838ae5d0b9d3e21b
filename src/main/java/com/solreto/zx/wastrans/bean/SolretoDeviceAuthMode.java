/*
 * Carries a status code and a TimeLengthMode value, with a toString that prints both.
 */
package com.solreto.zx.wastrans.bean;

public class SolretoDeviceAuthMode {
    private TimeLengthMode timeLength;
    int status;

    @Override
    public String toString() {
        return "SolretoDeviceAuthMode{" +
                "status=" + status +
                ", timeLength=" + timeLength +
                '}';
    }

    /**
     * These accessors read and write timeLength under the name SerialNumInfo, so JavaBeans
     * introspection reports a serialNumInfo property and none named timeLength.
     */
    public TimeLengthMode getSerialNumInfo() {
        return timeLength;
    }

    public int getStatus() {
        return status;
    }

    public void setSerialNumInfo(TimeLengthMode timeLength) {
        this.timeLength = timeLength;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
