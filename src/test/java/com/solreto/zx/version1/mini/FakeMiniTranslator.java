/*
 * Builds an RxBleClient test double whose scan reports one device and whose devices and
 * connections are Java dynamic proxies answering only the calls the app is expected to make. Any
 * other call throws UnsupportedOperationException, so an unexpected use fails loudly instead of
 * returning a default. Subscribing to establishConnection marks the device connected, and
 * setupNotification records the requested characteristic UUID and hands back the keys subject, so
 * press then delivers bytes to whatever the app subscribed. Disposing the connection sets the
 * state back to disconnected.
 */
package com.solreto.zx.version1.mini;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

import com.polidea.rxandroidble2.RxBleClient;
import com.polidea.rxandroidble2.RxBleConnection;
import com.polidea.rxandroidble2.RxBleDevice;
import com.polidea.rxandroidble2.RxBleScanResult;
import com.polidea.rxandroidble2.scan.BackgroundScanner;
import com.polidea.rxandroidble2.scan.IsConnectable;
import com.polidea.rxandroidble2.scan.ScanCallbackType;
import com.polidea.rxandroidble2.scan.ScanFilter;
import com.polidea.rxandroidble2.scan.ScanRecord;
import com.polidea.rxandroidble2.scan.ScanResult;
import com.polidea.rxandroidble2.scan.ScanSettings;

import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.util.Set;
import java.util.UUID;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import static org.robolectric.Shadows.shadowOf;

/**
 * Plays the mini translator for the tests: an RxBleClient (the app's AskApplication.rxBleClient)
 * whose scan reports one advertising device; connecting to it sets up notifications of the
 * characteristic the app asks for, and press() sends a key event through them as the device does.
 */
final class FakeMiniTranslator extends RxBleClient {
    /**
     * Taken from the shadowed default adapter, so getBluetoothDevice returns a real
     * BluetoothDevice with the given name.
     */
    final BluetoothDevice bluetoothDevice;
    final RxBleDevice device;
    /**
     * One subject shared by every notification setup, so each press reaches all current
     * subscribers and is lost when none is subscribed.
     */
    final PublishSubject<byte[]> keys = PublishSubject.create();
    /**
     * Volatile because it is written from Rx callbacks and read through getConnectionState,
     * possibly on another thread.
     */
    volatile RxBleConnection.RxBleConnectionState state = RxBleConnection.RxBleConnectionState.DISCONNECTED;
    /**
     * Null until the app sets up a notification; the key test compares it with the expected
     * characteristic.
     */
    volatile UUID notifiedCharacteristic;

    FakeMiniTranslator(String name, String mac) {
        bluetoothDevice = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(mac);
        shadowOf(bluetoothDevice).setName(name);
        // The connection handles only setupNotification called with a UUID; any other method or
        // argument type throws.
        RxBleConnection connection = (RxBleConnection) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{RxBleConnection.class}, (proxy, method, args) -> {
                    if (method.getName().equals("setupNotification") && args[0] instanceof UUID) {
                        notifiedCharacteristic = (UUID) args[0];
                        // setupNotification emits an Observable of notifications, so the subject
                        // is wrapped once more in Observable.just.
                        return Observable.just((Observable<byte[]>) keys);
                    }
                    throw new UnsupportedOperationException(method.getName());
                });
        device = (RxBleDevice) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{RxBleDevice.class}, (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "getName": return name;
                        case "getMacAddress": return mac;
                        case "getBluetoothDevice": return bluetoothDevice;
                        case "getConnectionState": return state;
                        case "establishConnection":
                            // Emits the connection and then never completes, so the link stays
                            // open until the subscriber disposes it; subscribing sets CONNECTED
                            // and disposing sets DISCONNECTED.
                            return Observable.just(connection)
                                    .doOnSubscribe(d -> state = RxBleConnection.RxBleConnectionState.CONNECTED)
                                    .concatWith(Observable.never())
                                    .doOnDispose(() -> state = RxBleConnection.RxBleConnectionState.DISCONNECTED);
                        // Object methods also go through the proxy; identity hash and equality let
                        // the device be used in lists, sets and as a key.
                        case "hashCode": return System.identityHashCode(proxy);
                        case "equals": return proxy == args[0];
                        case "toString": return "FakeMiniTranslator(" + name + ")";
                        default: throw new UnsupportedOperationException(method.getName());
                    }
                });
    }

    /** The device sends a key event, e.g. "MCU+KEY+B00" (key B pressed). */
    void press(String key) {
        // Sends the key text as UTF-8 bytes, as the device would in a notification.
        keys.onNext(key.getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public Observable<ScanResult> scanBleDevices(ScanSettings settings, ScanFilter... filters) {
        // Every ScanRecord method answers null, so only callers that accept a missing record
        // should touch it.
        ScanRecord record = (ScanRecord) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{ScanRecord.class}, (proxy, method, args) -> null);
        // Reports the one device with RSSI -50 and timestamp 0, then never completes, so scanning
        // goes on until the scan is disposed.
        return Observable.just(new ScanResult(device, -50, 0L, ScanCallbackType.CALLBACK_TYPE_ALL_MATCHES, record,
                IsConnectable.CONNECTABLE)).concatWith(Observable.never());
    }

    @Override
    public RxBleDevice getBleDevice(String macAddress) {
        // Matches the MAC address regardless of case; any other address gives null.
        return device.getMacAddress().equalsIgnoreCase(macAddress) ? device : null;
    }

    /**
     * Permissions always read as granted and the client always as READY, so the app never stops to
     * request permissions or wait for Bluetooth.
     */
    @Override public boolean isScanRuntimePermissionGranted() { return true; }
    @Override public boolean isConnectRuntimePermissionGranted() { return true; }
    @Override public String[] getRecommendedScanRuntimePermissions() { return new String[0]; }
    @Override public String[] getRecommendedConnectRuntimePermissions() { return new String[0]; }
    @Override public State getState() { return State.READY; }
    /**
     * These paths are not expected in the tests and throw if the app takes them.
     */
    @Override public Set<RxBleDevice> getBondedDevices() { throw new UnsupportedOperationException(); }
    @Override public Set<RxBleDevice> getConnectedPeripherals() { throw new UnsupportedOperationException(); }
    @Override public Observable<RxBleScanResult> scanBleDevices(UUID... uuids) { throw new UnsupportedOperationException(); }
    @Override public BackgroundScanner getBackgroundScanner() { throw new UnsupportedOperationException(); }
    @Override public Observable<State> observeStateChanges() { throw new UnsupportedOperationException(); }
}
