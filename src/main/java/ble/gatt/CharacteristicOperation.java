/*
 * Ties a GATT operation to the characteristic it acts on: the gatt handle, timeout and callback go
 * to BaseGattOperation, and the characteristic is set once in a public final field.
 */
package ble.gatt;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;

public class CharacteristicOperation extends BaseGattOperation {
    public final BluetoothGattCharacteristic characteristic;

    public CharacteristicOperation(BluetoothGatt bluetoothGatt, final BluetoothGattCharacteristic characteristic,
                                      int timeout, GattOperationCallback callback) {
        super(bluetoothGatt, timeout, callback);
        this.characteristic = characteristic;
    }
}
