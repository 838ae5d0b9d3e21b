package ble.gatt;

/**
 * Receives the outcome of a queued GATT operation; the operations only hold it for their runner.
 */
public interface GattOperationCallback {
}
