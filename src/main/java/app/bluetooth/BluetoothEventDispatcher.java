/*
 * Fans BLE scan and connection events out to every registered BleCallback in registration order.
 * Each notify method walks the listener list and calls one callback method, passing the event's
 * device or scan result if it has one. The list is static, so the singleton and any other instance
 * share it.
 */
package app.bluetooth;

import com.polidea.rxandroidble2.RxBleDevice;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

import com.polidea.rxandroidble2.scan.ScanResult;
import app.interfaces.BleCallback;

/**
 * 蓝牙搜索连接回调分发管理
 */
public class BluetoothEventDispatcher {

    /**
     * Raw list of BleCallback entries, kept in the order they were added.
     */
    public static List listeners = new ArrayList();
    public static BluetoothEventDispatcher instance = new BluetoothEventDispatcher();

    public static BluetoothEventDispatcher getInstance() {
        return instance;
    }

    public void addListener(BleCallback listener) {
        if (!listeners.contains(listener)) {
            // contains uses equals, so a listener registered twice is still called once per event.
            listeners.add(listener);
        }
    }

    /**
     * Every notify method works this way: the try wraps the whole loop, so an exception from one
     * listener is printed and the listeners after it miss the event. A listener that adds or
     * removes a listener during its callback makes the iterator throw
     * ConcurrentModificationException, which ends the pass the same way.
     */
    public void notifyDeviceSearching() {
        final ListIterator iterator = listeners.listIterator();

        try {
            while (iterator.hasNext()) {
                ((BleCallback) iterator.next()).onDeviceSearching();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void notifyBluetoothOff() {
        final ListIterator iterator = listeners.listIterator();

        try {
            while (iterator.hasNext()) {
                ((BleCallback) iterator.next()).onBluetoothOff();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void notifyBluetoothOpen() {
        final ListIterator iterator = listeners.listIterator();

        try {
            while (iterator.hasNext()) {
                ((BleCallback) iterator.next()).onBluetoothOpen();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void notifyDeviceSearchStop() {
        final ListIterator iterator = listeners.listIterator();

        try {
            while (iterator.hasNext()) {
                ((BleCallback) iterator.next()).onDeviceSearchStop();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void notifyDeviceConnecting(RxBleDevice device) {
        final ListIterator iterator = listeners.listIterator();

        try {
            while (iterator.hasNext()) {
                ((BleCallback) iterator.next()).onDeviceConnecting(device);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void notifyDeviceConnected(RxBleDevice device) {
        final ListIterator iterator = listeners.listIterator();

        try {
            while (iterator.hasNext()) {
                ((BleCallback) iterator.next()).onDeviceConnected(device);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Device discovery reaches listeners through onFindDevice with the raw scan result.
     */
    public void notifyDeviceFound(ScanResult scanResult) {
        final ListIterator iterator = listeners.listIterator();

        try {
            while (iterator.hasNext()) {
                ((BleCallback) iterator.next()).onFindDevice(scanResult);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Disconnection is delivered through onDeviceDisConnected.
     */
    public void notifyDeviceDisconnected(RxBleDevice device) {
        final ListIterator iterator = listeners.listIterator();

        try {
            while (iterator.hasNext()) {
                ((BleCallback) iterator.next()).onDeviceDisConnected(device);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void removeListener(BleCallback listener) {
        // Removing a listener that was never added leaves the list unchanged.
        listeners.remove(listener);
    }
}
