/*
 * Shared BLE link to one translator device, built on RxAndroidBle. startScan forwards every scan
 * result that has a name to BluetoothEventDispatcher listeners. The discover screen stores the
 * chosen device with setConnectedDevice. connect then opens a link, subscribes to notifications on
 * characteristicUuid and passes each UTF-8 decoded payload to the Handler given to init. State
 * changes are posted to the main thread as codes 1 to 3: they notify listeners, save the MAC on
 * success and retry connect on failure. connectionStateSubject ends the active link, and
 * reconnectPending makes the next connect return without connecting.
 */
package com.solreto.zx.version1.mini;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.hyphenate.easeui.utils.SharedPreferencesUtil;
import com.polidea.rxandroidble2.scan.ScanFilter;
import com.polidea.rxandroidble2.scan.ScanSettings;
import com.solreto.zx.AskApplication;
import com.solreto.zx.version1.model.MiniTranslatorConnectModel;

import app.region.PermissionHelper;

import io.reactivex.subjects.PublishSubject;

import com.polidea.rxandroidble2.RxBleClient;
import com.polidea.rxandroidble2.RxBleConnection;
import com.polidea.rxandroidble2.RxBleDevice;

import java.io.UnsupportedEncodingException;
import java.util.UUID;

import io.reactivex.Observable;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import io.reactivex.android.schedulers.AndroidSchedulers;

import app.bluetooth.BluetoothEventDispatcher;
import com.polidea.rxandroidble2.scan.ScanResult;
import app.interfaces.BleCallback;

public class MiniTranslatorBleManager {

    public String tag = MiniTranslatorBleManager.class.getSimpleName();

    /**
     * Created eagerly, so rxBleClient holds whatever AskApplication returns when this class is
     * first loaded.
     */
    public static MiniTranslatorBleManager INSTANCE = new MiniTranslatorBleManager();
    public static MiniTranslatorBleManager getInstance() {
        return INSTANCE;
    }

    public final RxBleClient rxBleClient = AskApplication.getRxBleClient();
    /**
     * Receives decoded notification strings as message code 34. It is set by init, and while it is
     * null notifications are dropped.
     */
    public Handler notificationHandler;
    public Disposable scanSubscription;
    public Disposable notificationSubscription;
    /**
     * The single device this manager connects to. init reloads it from preferences,
     * setConnectedDevice replaces it, and connect and the state callbacks read it.
     */
    public RxBleDevice connectedDevice;
    public UUID serviceUuid = UUID.fromString("0000ae01-0000-1000-8000-00805f9b34fb");
    /**
     * setupNotifications subscribes to this characteristic.
     */
    public UUID characteristicUuid = UUID.fromString("0000ae02-0000-1000-8000-00805f9b34fb");
    /**
     * Any emission ends the current connection chain through takeUntil in connect. As a
     * PublishSubject it reaches only chains already subscribed, so an emission before connect has
     * no effect on a later link.
     */
    public PublishSubject connectionStateSubject = PublishSubject.create();
    /**
     * Holds the connection chain. It is cleared, not disposed, before each connect so it keeps
     * accepting new subscriptions.
     */
    public final CompositeDisposable subscriptions = new CompositeDisposable();
    /**
     * Moves state notifications onto the main thread, whatever thread the RxAndroidBle callbacks
     * run on.
     */
    public Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Set by markReconnect. The next connect call consumes it and returns without connecting.
     */
    public boolean reconnectPending = false;

    public void init(Handler handler) {
        this.notificationHandler = handler;
        // init must run before connect, because it supplies the notification handler and reloads
        // connectedDevice from the last saved MAC.
        restoreLastConnected();
    }

    public void startScan() {

        // Only one scan runs at a time. A call while scanSubscription is set does nothing.
        if (isScanning()) {
            return;
        }

        ScanSettings scanSettings = new ScanSettings.Builder()
                .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
                .setCallbackType(ScanSettings.CALLBACK_TYPE_ALL_MATCHES)
                .build();
        // An empty filter matches every advertiser, so narrowing to the translator happens in the
        // listeners, not here.
        ScanFilter scanFilter = new ScanFilter.Builder().build();
        // doFinally runs on completion, error or dispose (including stopScan), so scanSubscription
        // is reset and a stop event is sent whichever way the scan ends.
        scanSubscription = rxBleClient.scanBleDevices(scanSettings, scanFilter)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> onScanFinished())
                .subscribe(result -> onScanResult((ScanResult) result), error -> onConnectionError((Throwable) error));
    }

    public final void onScanFinished() {
        // Nulled before notifyScanState so that it reports the search as stopped, and so
        // isScanning lets the next startScan through.
        scanSubscription = null;
        notifyScanState();
    }

    public final void onScanResult(ScanResult result) {
        // Holds the advertised name from getName(). Results with a null or empty name are dropped
        // before they reach listeners.
        final String macAddress = result.getBleDevice().getName();
        if (TextUtils.isEmpty(macAddress)) {
            return;
        }
        new StringBuilder().append("扫描到设备:").append(macAddress);
        BluetoothEventDispatcher.getInstance().notifyDeviceFound(result);
    }

    public void clearConnectionSubscriptions() {
        if (subscriptions != null) {
            // clear disposes the held chain but, unlike dispose, leaves the container usable for
            // the add in connect.
            subscriptions.clear();
        }
    }

    public void addListener(BleCallback listener) {
        BluetoothEventDispatcher.getInstance().addListener(listener);
    }

    public void connect() {

        // A flag set by markReconnect swallows exactly one connect call and is reset, so that call
        // opens no link.
        if (reconnectPending) {
            reconnectPending = false;
            return;
        }
        if (connectedDevice == null) {
            return;
        }
        // Connecting needs an enabled adapter and the connect permission. Otherwise the call
        // returns quietly and this method does not retry.
        if (!isBluetoothEnabled() || !PermissionHelper.getInstance().hasBluetoothConnectPermission(AskApplication.getAppContext())) {
            return;
        }
        // Avoids a second establishConnection while RxAndroidBle already reports the device as
        // connected.
        if (isConnected()) {
            return;
        }
        // Old chains are disposed first, so only one connection subscription exists at a time.
        clearConnectionSubscriptions();
        disposeNotificationSubscription();
        // establishConnection(false) connects directly, without auto-connect, and takeUntil ends
        // the chain on a subject emission. setupNotifications yields an inner Observable of byte
        // arrays, and doOnNext reports state 3 once it is ready. toConnectionError passes that
        // inner Observable through, so the flatMap flattens it into bytes. Errors from any stage
        // reach onNotificationError as state 1, and doOnSubscribe reports state 2 when the chain
        // starts.
        Disposable connectionSubscription = connectedDevice.establishConnection(false)
                .takeUntil(connectionStateSubject)
                .flatMap(connection -> setupNotifications((RxBleConnection) connection))
                .doOnNext(event -> onConnectionReady((Observable) event))
                .flatMap(event -> toConnectionError((Observable) event))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(handle -> onConnectionEstablished((Disposable) handle))
                .subscribe(bytes -> onNotificationReceived((byte[]) bytes), error -> onNotificationError((Throwable) error));
        subscriptions.add(connectionSubscription);
    }

    /**
     * Removes the listener from the dispatcher.
     */
    public void removeListener(BleCallback listener) {
        BluetoothEventDispatcher.getInstance().removeListener(listener);
    }

    /**
     * Acts only on a live link: it marks the next connect to be skipped and emits on
     * connectionStateSubject, which ends the current chain through takeUntil.
     */
    public void markReconnect() {
        if (!isConnected()) {
            return;
        }
        reconnectPending = true;
        emitConnectionChanged();
    }

    public void setConnectedDevice(RxBleDevice bleDevice) {
        // Only stores the device; connect must be called separately to open a link.
        this.connectedDevice = bleDevice;
    }

    public final void restoreLastConnected() {
        // Reads the MAC written by saveLastConnectedAddress. An empty value leaves connectedDevice
        // unchanged.
        String address = SharedPreferencesUtil.getString("askSpName", "sp_save_last_connected_mini_translator_device");
        if (!TextUtils.isEmpty(address)) {
            // getBleDevice builds a device handle from the MAC without scanning, so a remembered
            // device can be connected after a restart.
            RxBleDevice device = AskApplication.getRxBleClient().getBleDevice(address);
            this.connectedDevice = device;
        }
    }

    public final void saveLastConnectedAddress(String address) {
        // Called on state 3, so restoreLastConnected can rebuild the device on the next init.
        SharedPreferencesUtil.putString("askSpName", "sp_save_last_connected_mini_translator_device", address);
    }

    public void stopScan() {
        if (scanSubscription != null) {
            // Disposing triggers the scan chain's doFinally, which also nulls scanSubscription and
            // sends the stop event.
            scanSubscription.dispose();
            scanSubscription = null;
        }
    }

    public final void onConnectionEstablished(Disposable handle) {
        // Fired from doOnSubscribe, that is when the connection attempt starts, so it maps to
        // state 2 (connecting) and not to connected.
        notifyConnectionStateChanged(2);
    }

    public final void onConnectionReady(Observable event) {
        // Fired once notification setup has emitted, which this class treats as fully connected
        // (state 3).
        notifyConnectionStateChanged(3);
    }

    public final void onConnectionError(Throwable throwable) {

    }

    public final void onNotificationReceived(byte[] bytes) {
        new StringBuilder().append("onNotificationReceived: ").append(bytes);
        String command = null;
        try {
            // The payload is forwarded as message code 34 only when a handler is set and
            // isConnectedToLastDevice passes; otherwise the decoded command is dropped.
            command = new String(bytes, "UTF-8");
            new StringBuilder().append("onNotificationReceived command: ").append(command);
            if (notificationHandler != null && isConnectedToLastDevice()) {
                Message message = notificationHandler.obtainMessage(34, command);
                message.sendToTarget();
            }
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is a charset every Java platform must support, so this catch only satisfies
            // the checked exception.
            e.printStackTrace();
        }
    }

    public final void onNotificationError(Throwable throwable) {
        new StringBuilder().append("Notifications error: ").append(throwable);
        // Any error in the connection chain is reported as disconnected, and that report also
        // retries connect.
        notifyConnectionStateChanged(1);
    }

    public final void disposeNotificationSubscription() {
        if (notificationSubscription != null) {
            notificationSubscription.dispose();
            notificationSubscription = null;
        }
    }

    public final void emitConnectionChanged() {
        // The emitted value is ignored; only the emission matters to takeUntil.
        connectionStateSubject.onNext(Boolean.TRUE);
    }

    public static Observable toConnectionError(Observable error) {
        // Identity pass-through: it returns the inner notification Observable unchanged, so the
        // outer flatMap emits its byte arrays.
        return error;
    }

    public final Observable setupNotifications(RxBleConnection connection) {
        // Emits one Observable of notification payloads once notifications on the characteristic
        // are enabled.
        return connection.setupNotification(characteristicUuid);
    }

    public final void notifyConnectionStateChanged(final int newState) {
        // Posting to the main Looper runs state handling and listeners on the main thread, in
        // posting order.
        this.mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // 1: disconnected, 2: connecting, 3: connected
                if (newState == 1) {
                    // Retries first: connect opens a new link unless reconnectPending, a missing
                    // device, Bluetooth, permission or an existing connection stops it. Listeners
                    // then hear of the disconnect, and the model's connected device is cleared.
                    connect();
                    BluetoothEventDispatcher.getInstance().notifyDeviceDisconnected(connectedDevice);
                    MiniTranslatorConnectModel.Companion.setConnectedDevice(null);
                } else if (newState == 2) {
                    BluetoothEventDispatcher.getInstance().notifyDeviceConnecting(connectedDevice);
                } else if (newState == 3) {
                    BluetoothEventDispatcher.getInstance().notifyDeviceConnected(connectedDevice);
                    // connectedDevice is read when this runs, not when the state was posted, so a
                    // device changed in between is the one saved.
                    saveLastConnectedAddress(connectedDevice.getMacAddress());
                }
            }
        });
    }

    public final boolean isConnected() {
        if (connectedDevice == null) {
            return false;
        }
        // Only CONNECTED counts; the connecting and disconnecting states return false.
        return connectedDevice.getConnectionState() == RxBleConnection.RxBleConnectionState.CONNECTED;
    }

    public BluetoothDevice getConnectedBluetoothDevice() {
        // Returns null unless the stored device is currently connected.
        if (connectedDevice != null && isConnected()) {
            return connectedDevice.getBluetoothDevice();
        }
        return null;
    }

    /**
     * 通知当前搜索的状态:搜索中或者结束.
     */
    public final void notifyScanState() {
        if (scanSubscription != null) {
            BluetoothEventDispatcher.getInstance().notifyDeviceSearching();
        } else {
            BluetoothEventDispatcher.getInstance().notifyDeviceSearchStop();
        }
    }

    public final boolean isBluetoothEnabled() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // getDefaultAdapter returns null on hardware without Bluetooth, which counts as disabled.
        return adapter != null && adapter.isEnabled();
    }

    public final boolean isConnectedToLastDevice() {
        // Reads a different key from the one saveLastConnectedAddress writes, and compares it with
        // MiniTranslatorConnectModel's device, not with connectedDevice.
        String lastAddress = SharedPreferencesUtil.getString("askSpName", "sp_save_success_check_imei_mini_translator_device");
        if (TextUtils.isEmpty(lastAddress)) {
            return false;
        }
        if (MiniTranslatorConnectModel.Companion.getConnectedDevice() == null) {
            return false;
        }
        // Both sides are lowercased, so "AA:BB" matches "aa:bb".
        return TextUtils.equals(MiniTranslatorConnectModel.Companion.getConnectedDevice().getAddress().toLowerCase(), lastAddress.toLowerCase());
    }

    public boolean isScanning() {
        return scanSubscription != null;
    }
}
