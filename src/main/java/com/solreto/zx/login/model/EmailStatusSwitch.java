/*
 * Mutable on/off flag that starts off (false) and changes only through setOnOff.
 */
package com.solreto.zx.login.model;

public class EmailStatusSwitch {
    private boolean onOff = false;

    public boolean isOnOff() {
        return onOff;
    }

    public void setOnOff(boolean onOff) {
        this.onOff = onOff;
    }
}
