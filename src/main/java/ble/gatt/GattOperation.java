/*
 * Operation with no characteristic, descriptor or own timeout, only handle and callback.
 */
package ble.gatt;

import android.bluetooth.BluetoothGatt;

public class GattOperation extends BaseGattOperation {

    public GattOperation(BluetoothGatt bluetoothGatt, GattOperationCallback callback) {
        super(bluetoothGatt, callback);
    }

}
