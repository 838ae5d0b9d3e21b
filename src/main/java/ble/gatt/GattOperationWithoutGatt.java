/*
 * Has the same shape as GattOperation: both constructors hand the callback to the two-argument
 * BaseGattOperation constructor, and the deprecated one-argument form passes null where the
 * BluetoothGatt handle would go.
 */
package ble.gatt;

import android.bluetooth.BluetoothGatt;

public class GattOperationWithoutGatt extends BaseGattOperation {

    /**
     * @deprecated Use {@link #GattOperationWithoutGatt(BluetoothGatt, GattOperationCallback)}
     */
    @Deprecated
    public GattOperationWithoutGatt(GattOperationCallback gattOperationCallback) {
        super(null, gattOperationCallback);
    }

    public GattOperationWithoutGatt(BluetoothGatt bluetoothGatt, GattOperationCallback gattOperationCallback) {
        super(bluetoothGatt, gattOperationCallback);
    }
}
