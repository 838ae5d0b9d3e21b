package ble.gatt;

/**
 * This exception is thrown when a connection is requested to a device that is already connected.
 */
 public class AlreadyConnectedException extends BleException2 {
    /**
     * The MAC address goes only into the message; it is not kept as a field.
     */
    public AlreadyConnectedException(String macAddress) {
        super("Already connected to device with MAC address " + macAddress);
    }
}
