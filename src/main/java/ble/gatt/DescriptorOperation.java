/*
 * Ties a GATT operation to one descriptor: the gatt handle, timeout and callback go to
 * BaseGattOperation, while the descriptor is kept in a public final field.
 */
package ble.gatt;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattDescriptor;

public class DescriptorOperation extends BaseGattOperation {
    public final BluetoothGattDescriptor descriptor;

    public DescriptorOperation(BluetoothGatt bluetoothGatt, BluetoothGattDescriptor descriptor,
                                  int timeout, GattOperationCallback callback) {
        super(bluetoothGatt, timeout, callback);
        this.descriptor = descriptor;
    }
}
