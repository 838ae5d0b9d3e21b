/*
 * Immutable holder of a GATT connection, a timeout and a callback, all fixed at construction.
 */
package ble.gatt;

import android.bluetooth.BluetoothGatt;

/**
 * One GATT operation: the connection it runs on, how long it may take and whom to tell.
 */
public class BaseGattOperation {
    /** No timeout: the operation waits until its callback fires. */
    public static final int NO_TIMEOUT = 0;

    public final BluetoothGatt bluetoothGatt;
    public final int timeout;
    public final GattOperationCallback callback;

    public BaseGattOperation(BluetoothGatt bluetoothGatt, GattOperationCallback callback) {
        // Delegates with NO_TIMEOUT, so the operation waits for its callback.
        this(bluetoothGatt, NO_TIMEOUT, callback);
    }

    public BaseGattOperation(BluetoothGatt bluetoothGatt, int timeout, GattOperationCallback callback) {
        this.bluetoothGatt = bluetoothGatt;
        this.timeout = timeout;
        this.callback = callback;
    }
}
