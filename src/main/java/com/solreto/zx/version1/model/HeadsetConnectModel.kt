/*
 * Pairs a headset's Bluetooth connection status code with an optional device. The first
 * constructor works the status out from whether Bluetooth is on and a device is present. It also
 * records the first device seen in a companion field that all instances share. The second
 * constructor sets both values as given and leaves that shared field alone.
 */
package com.solreto.zx.version1.model

import android.annotation.SuppressLint
import android.bluetooth.BluetoothDevice

class HeadsetConnectModel {
    var status = -1
    var device: BluetoothDevice? = null;
    constructor(isBluetoothOpen: Boolean, device: BluetoothDevice?){
        this.device = device;
        // Only the first non-null device is kept; later devices never replace it here.
        if (connectedDevice == null){
            connectedDevice = device;
        }
        // Example: a device gives status 4 whatever isBluetoothOpen is; no device gives 2 if
        // Bluetooth is on, otherwise 1.
        if (device != null){
            status = HEADSET_CONNECT_STATUS_BLUETOOTH_CONNECTED
        }else {
            if (isBluetoothOpen) {
                status = HEADSET_CONNECT_STATUS_BLUETOOTH_OPEN_NO_CONNECT
            } else {
                status = HEADSET_CONNECT_STATUS_BLUETOOTH_NO_OPEN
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
