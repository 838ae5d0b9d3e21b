/*
 * Pairs a mini translator's Bluetooth status code with an optional device. One constructor derives
 * the status from Bluetooth power and device presence, and stores the first device seen in a
 * shared companion field. The other constructor copies a given status and device and leaves that
 * field unchanged.
 */
package com.solreto.zx.version1.model

import android.annotation.SuppressLint
import android.bluetooth.BluetoothDevice

class MiniTranslatorConnectModel {
    var status = -1
    var device: BluetoothDevice? = null;
    constructor(isBluetoothOpen: Boolean, device: BluetoothDevice?){
        this.device = device;
        // A null device passed here leaves the shared field null, so a later device can still fill
        // it.
        if (connectedDevice == null){
            connectedDevice = device;
        }
        // Example: a device present gives 4; no device with Bluetooth on gives 2, and off gives 1.
        if (device != null){
            status = MINI_CONNECT_STATUS_BLUETOOTH_CONNECTED
        }else {
            if (isBluetoothOpen) {
                status = MINI_CONNECT_STATUS_BLUETOOTH_OPEN_NO_CONNECT
            } else {
                status = MINI_CONNECT_STATUS_BLUETOOTH_NO_OPEN
            }
        }
    }

    constructor(status: Int, device: BluetoothDevice?){
        this.device = device;
        this.status = status;
    }
    companion object{
        @SuppressLint("StaticFieldLeak")
        var connectedDevice: BluetoothDevice? = null;

        var connectedDevicePlay: BluetoothDevice? = null;

        public val TAG = "TAG"
    }
        

}
