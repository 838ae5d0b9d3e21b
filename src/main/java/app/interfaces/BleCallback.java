/*
 * Callback contract built on RxAndroidBle types: a found device arrives as its ScanResult,
 * connection changes carry the RxBleDevice, and scan and adapter state calls carry nothing.
 */
package app.interfaces;

import com.polidea.rxandroidble2.RxBleDevice;
import com.polidea.rxandroidble2.scan.ScanResult;

/**
 * What BluetoothEventDispatcher tells its listeners about the mini translator's BLE link: the
 * scan starting, finding a device and stopping, the adapter switched off or on, and the device
 * connecting, connected or disconnected.
 */
public interface BleCallback {
    void onDeviceSearching();

    void onBluetoothOff();

    void onBluetoothOpen();

    void onDeviceSearchStop();

    void onDeviceConnecting(RxBleDevice device);

    void onDeviceConnected(RxBleDevice device);

    void onFindDevice(ScanResult scanResult);

    void onDeviceDisConnected(RxBleDevice device);
}
