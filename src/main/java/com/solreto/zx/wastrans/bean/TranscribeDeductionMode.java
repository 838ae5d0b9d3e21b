/*
 * Wraps a single TimeLengthMode of per-service time values; it is null until set.
 */
package com.solreto.zx.wastrans.bean;

public class TranscribeDeductionMode {

    private TimeLengthMode usefulTime;

    public TimeLengthMode getUsefulTime() {
        return usefulTime;
    }

    public void setUsefulTime(TimeLengthMode usefulTime) {
        this.usefulTime = usefulTime;
    }
}
