/*
 * Copies two strings from the platform device when constructed and keeps only those, so it can be
 * serialized. Neither value changes afterwards.
 */
package com.solreto.zx.wastrans.bean;

import android.bluetooth.BluetoothDevice;

import java.io.Serializable;

/**
 * A connected device as kept in the preferences (BluetoothDevice itself is not Serializable):
 * its name and MAC address.
 */
public class MyBluetoothDevice implements Serializable {
    private String name;
    private String address;

    /**
     * device must not be null. The name is taken at this moment, so a later rename of the device
     * is not reflected.
     */
    public MyBluetoothDevice(BluetoothDevice device) {
        this.name = device.getName();
        this.address = device.getAddress();
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }
}
