/*
 * Callback contract using the platform's BluetoothDevice: adapter state calls take no argument,
 * while each connection change names the device it concerns.
 */
package app.interfaces;

import android.bluetooth.BluetoothDevice;

/**
 * What BluetoothManager tells its listeners: the adapter switched off or on, and a headset
 * connecting, connected or disconnected.
 */
public interface BluetoothConnectionListener {
    void onBluetoothOff();

    void onBluetoothOpen();

    void onDeviceConnecting(BluetoothDevice device);

    void onDeviceConnected(BluetoothDevice device);

    void onDeviceDisconnect(BluetoothDevice device);
}
