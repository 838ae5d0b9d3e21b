/*
 * A test screen for one BLE device. Scanning keeps the first device whose name starts with
 * "solreto" and stops, then connectDevice opens a connection stream that ends when
 * connectionSubject emits. Over that stream it subscribes to notifications on notifyUuid and moves
 * the UI through setState 2 (connecting), 3 (connected) or 1 (failed). sendCommand takes the first
 * emission of the same stored stream to write text to writeUuid. Each successful connection stores
 * the device in shared preferences, and autoConnectSaved reconnects to it at startup and after a
 * failure. All subscriptions sit in disposables, which onDestroy clears.
 */
package com.solreto.zx.version1.mini;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.hyphenate.easeui.utils.SharedPreferencesUtil;
import com.polidea.rxandroidble2.scan.ScanFilter;
import com.polidea.rxandroidble2.scan.ScanSettings;
import com.solreto.zx.AskApplication;
import com.solreto.zx.R;
import com.solreto.zx.core.BaseActivity;
import com.solreto.zx.wastrans.bean.MyBluetoothDevice;

import app.region.PermissionHelper;
import app.region.ToastUtils;

import scanning.DeviceScanResult;

import errors.ScanError;

import io.reactivex.subjects.b;

import ble.BleClient;
import ble.BleConnection;
import ble.BleDevice;

import subscription.DisposableGroup;
import subscription.SubscriptionHandle;

import java.io.UnsupportedEncodingException;
import java.util.UUID;

import reactive.ConnectionEvent;
import reactive.NotificationSource;
import reactive.ResultSource;

import scheduling.UiScheduler;

import sharing.ConnectionShare;

/**
 * Test screen for a BLE device: scans for a device named with the "solreto" prefix, connects,
 * subscribes to notifications and writes text commands.
 */
public class MiniTestActivity extends BaseActivity {

    /**
     * writeUuid is the characteristic sendCommand writes to, and notifyUuid is the one whose
     * notifications are read.
     */
    public UUID writeUuid;
    public UUID notifyUuid;
    public TextView deviceText;
    public Button scanButton;
    public Button connectButton;
    /**
     * Holds the chosen device, not a live link; set by a scan result or by autoConnectSaved.
     */
    public BleDevice connection;
    public EditText commandInput;
    public final DisposableGroup disposables = new DisposableGroup();
    /**
     * Emitting into this ends the connection stream, because prepareConnectionObservable passes it
     * to takeUntil.
     */
    public b connectionSubject = b.A0();
    /**
     * Rebuilt by every connectDevice call and reused by sendCommand for writes.
     */
    public ConnectionEvent connectionObservable;
    public Button sendButton;
    public BleClient bleManager;
    public ProgressBar scanProgress;
    public SubscriptionHandle scanSubscription;
    public ProgressBar connectProgress;
    /**
     * True only in state 3 (connected), so the connect button then acts as a disconnect button.
     */
    public boolean connecting = false;
    public int retries = 0;
    public Handler handler = new Handler();
    @Override
    public int getContentViewId(Bundle savedInstanceState) {
        return R.layout.activity_mini_test;
    }

    @Override
    public void initView() {
        writeUuid = UUID.fromString("0000ae01-0000-1000-8000-00805f9b34fb");
        notifyUuid = UUID.fromString("0000ae02-0000-1000-8000-00805f9b34fb");
        deviceText = (TextView) findViewById(R.id.tvDevice);
        scanButton = (Button) findViewById(R.id.btnScan);
        connectButton = (Button) findViewById(R.id.btnConnect);
        commandInput = (EditText) findViewById(R.id.etCommand);
        sendButton = (Button) findViewById(R.id.btnSend);

        Button sendButton2 = (Button) findViewById(R.id.btnSend2);
        Button sendButton3 = (Button) findViewById(R.id.btnSend3);
        Button sendButton4 = (Button) findViewById(R.id.btnSend4);
        Button sendButton5 = (Button) findViewById(R.id.btnSend5);
        Button sendButton6 = (Button) findViewById(R.id.btnSend6);

        EditText commandInput2 = (EditText) findViewById(R.id.etCommand2);
        EditText commandInput3 = (EditText) findViewById(R.id.etCommand3);
        EditText commandInput4 = (EditText) findViewById(R.id.etCommand4);
        EditText commandInput5 = (EditText) findViewById(R.id.etCommand5);
        EditText commandInput6 = (EditText) findViewById(R.id.etCommand6);


        scanProgress = (ProgressBar) findViewById(R.id.pbScanning);
        connectProgress = (ProgressBar) findViewById(R.id.pbConnecting);
        bleManager = AskApplication.getRxBleClient();
        scanButton.setOnClickListener(view -> handleScanClick());
        connectButton.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Connected: request a disconnect. Not connected and no connect in
                        // progress: connect to the device. A visible progress bar means state 2,
                        // so presses are ignored.
                        if (connecting){
                            requestDisconnect();
                        }else if (connectProgress.getVisibility() != View.VISIBLE) {
                            connectDevice();
                        }
                    }
                }
        );
        sendButton.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Each send button reads its own input field; an empty field shows a toast
                        // and sends nothing.
                        String command = commandInput.getText().toString();
                        if (TextUtils.isEmpty(command)){
                            ToastUtils.getInstance().showShortToast(MiniTestActivity.this,"请输入命令");
                            return;
                        }
                        sendCommand(command);
                    }
                }
        );

        sendButton2.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String command = commandInput2.getText().toString();
                        if (TextUtils.isEmpty(command)){
                            ToastUtils.getInstance().showShortToast(MiniTestActivity.this,"请输入命令");
                            return;
                        }
                        sendCommand(command);
                    }
                }
        );

        sendButton3.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String command = commandInput3.getText().toString();
                        if (TextUtils.isEmpty(command)){
                            ToastUtils.getInstance().showShortToast(MiniTestActivity.this,"请输入命令");
                            return;
                        }
                        sendCommand(command);
                    }
                }
        );

        sendButton4.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String command = commandInput4.getText().toString();
                        if (TextUtils.isEmpty(command)){
                            ToastUtils.getInstance().showShortToast(MiniTestActivity.this,"请输入命令");
                            return;
                        }
                        sendCommand(command);
                    }
                }
        );

        sendButton5.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String command = commandInput5.getText().toString();
                        if (TextUtils.isEmpty(command)){
                            ToastUtils.getInstance().showShortToast(MiniTestActivity.this,"请输入命令");
                            return;
                        }
                        sendCommand(command);
                    }
                }
        );
        sendButton6.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String command = commandInput6.getText().toString();
                        if (TextUtils.isEmpty(command)){
                            ToastUtils.getInstance().showShortToast(MiniTestActivity.this,"请输入命令");
                            return;
                        }
                        sendCommand(command);
                    }
                }
        );

        // Runs last, after all views are bound, because it may reconnect and update deviceText.
        registerEventBus();
    }

    @Override
    public void initData() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing the subscriptions drops the BLE connection, pending writes and any running scan
        // when the screen closes.
        disposables.clear();
        if (this.scanSubscription != null) {
            this.scanSubscription.dispose();
        }
    }

    public void onScanResult(DeviceScanResult result) {
        // Devices without a name are skipped; the prefix test ignores case, so "SOLRETO-01"
        // matches but "MySolreto" does not.
        String deviceName = result.getDevice().getName();
        if (TextUtils.isEmpty(deviceName)){
            return;
        }
        if(!deviceName.toLowerCase().startsWith("solreto")){
            return;
        }
        this.connection = result.getDevice();
        deviceText.setText("搜索设备:"+result.getDevice().getName());
        // Stops scanning at the first match; disposing triggers doFinally, which runs
        // onScanStopped.
        if (this.scanSubscription != null) {
            this.scanSubscription.dispose();
        }
    }

    public final void onScanStopped() {
        // Clearing the handle is what makes isScanning false.
        this.scanSubscription = null;
        updateScanButton();
    }


    public final boolean isConnected() {
        return this.connection != null
                && this.connection.getConnectionState() == BleConnection.ConnectionState.CONNECTED;
    }

    public final boolean isScanning() {
        return this.scanSubscription != null;
    }

    public final void updateScanButton() {
        if (isScanning()) {
            scanButton.setText("停止搜索");
            scanProgress.setVisibility(View.VISIBLE);
        } else {
            scanButton.setText("开始搜索");
            scanProgress.setVisibility(View.GONE);
        }
    }


    public final void handleScanClick() {
        if (isScanning()) {
            this.scanSubscription.dispose();
        } else {
            // Without scan permission it only asks for it, so the user must press the button again
            // once permission is granted.
            if (this.bleManager.hasScanPermission()) {
                startScan();
            } else {
                ScanPermissionRequester.requestPermission(this, this.bleManager);
            }
        }
        // Runs after startScan has stored the handle, so the button shows the stop label while
        // scanning.
        updateScanButton();
    }

    public final void startScan() {
        // Low-latency mode reporting every match; the empty filter lets all devices through, and
        // onScanResult does the name check.
        ScanSettings s = new ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY).setCallbackType(ScanSettings.CALLBACK_TYPE_ALL_MATCHES).build();
        ScanFilter f = new ScanFilter.Builder().build();
        this.scanSubscription = this.bleManager
                .scanDevices(s,f)
                .observeOn(UiScheduler.main())
                .doFinally(() -> {
                    this.onScanStopped();
                }).subscribe(
                        (r) -> {
                            this.onScanResult((DeviceScanResult) r);
                        }, (e) -> {
                            // Scan failures go to onConnectionError, which shows a message only
                            // for ScanError.
                            this.onConnectionError((Throwable) e);
                        });
    }

    public final void connectDevice() {
        // Nothing happens until a device has been found or restored from preferences.
        if (this.connection == null) {
            return;
        }
        this.connectionObservable = this.prepareConnectionObservable();
        if (!isConnected()) {
            ConnectionEvent conn = this.connectionObservable;
            // The chain connects, sets up notifications, switches the UI to connected once
            // notifications are ready, then delivers each notification payload on the main thread.
            // Any error in it resets the UI to state 1.
            SubscriptionHandle dis = conn
                    .flatMap((bleConn) -> readNotifications((BleConnection) bleConn))
                    .doOnNext((notifications) -> onConnectionReady((ConnectionEvent) notifications))
                    .flatMap((notifications) -> asNotifier((ConnectionEvent) notifications))
                    .observeOn(UiScheduler.main())
                    .doOnSubscribe((sub) -> onConnecting((SubscriptionHandle) sub))
                    .subscribe(
                    (rawData) -> {
                        this.onNotificationReceived((byte[]) rawData);
                    },
                    (e) -> {
                        onNotificationError((Throwable) e);
                    });
            // Kept in disposables so onDestroy ends the connection.
            this.disposables.add(dis);
        }
    }

    public final void onConnecting(SubscriptionHandle sub) {
        // State 2 still leaves connecting false; the visible progress bar makes the button ignore
        // presses while connecting.
        setState(2);
    }

    public final void requestDisconnect() {
        this.emitDisconnectSignal();
    }

    public final void emitDisconnectSignal() {
        this.connectionSubject.onNext(true);
    }

    public static NotificationSource asNotifier(ConnectionEvent connection) {
        // Passes the stream through unchanged with the type flatMap needs.
        return connection;
    }

    public final NotificationSource readNotifications(BleConnection bleConn) {
        return bleConn.setupNotification(notifyUuid);
    }

    public final void onConnectionReady(ConnectionEvent event) {
        // Hops to the main thread because this runs inside the connection chain before its
        // observeOn.
        this.runOnUiThread(() -> {
            onConnectedOnUi();
        });
    }

    public final void onConnectedOnUi() {
        setState(3);
    }

    public final void onNotificationReceived(byte[] rawData) {
        try {
            // Decodes the payload as UTF-8 text.
            String command = new String(rawData, "UTF-8");

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    public final void onNotificationError(Throwable error) {
        // State 1 also retries the saved device through autoConnectSaved.
        setState(1);
    }


    public final void onConnectionError(Throwable error) {
        if (error instanceof ScanError) {
            ScanErrorMessages.showScanError(MiniTestActivity.this, (ScanError) error);
        }
    }

    public void sendCommand(final String command) {
        // Does nothing when not connected.
        if (this.isConnected()) {
            ConnectionEvent prepared = this.connectionObservable;
            SubscriptionHandle toProcess =
                   prepared.firstOrError()
                    .flatMap((conn) -> writeCommand(command, (BleConnection) conn))
                    .observeOn(UiScheduler.main())
                    .subscribe(
                            (r) -> {
                                this.onWriteResponse((byte[]) r);
                            },
                            (e) -> {
                                this.onWriteError((Throwable) e);
                            });
            this.disposables.add(toProcess);
        }
    }

    public final ResultSource writeCommand(final String command, BleConnection conn) {
        // getBytes uses the platform default charset, which is UTF-8 on Android.
        return conn.writeCharacteristic(writeUuid, command.getBytes());
    }

    public final void onWriteResponse(byte[] rawData) {
        this.onWriteDone();
    }

    public final void onWriteError(Throwable error) {
    }

    public final void onWriteDone() {
    }


    public final void scheduleBatteryQuery(){
        // Sends the query 10 s after connecting unless the screen is closing; setState(1) removes
        // all pending handler callbacks, which cancels it after a failure.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isFinishing()){
                    return;
                }
                sendCommand("APP+GET+BAT");
            }
        },10000);
    }


    public final boolean ensureBluetoothEnabled() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // Returns true when the device has no Bluetooth adapter at all; when the adapter is off it
        // shows the system enable prompt with request code 123 and returns false.
        if (adapter != null && !adapter.isEnabled()) {
            startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), 123);
            return false;
        }
        return true;
    }

    public final ConnectionEvent prepareConnectionObservable() {
        // Emitting into connectionSubject ends this stream, which drops the connection for every
        // subscriber.
        return this.connection
                .connect(false)
                .takeUntil(this.connectionSubject)
                .compose(ConnectionShare.transformer());
    }

    public final void setState(int id) {
        // States: 1 idle after a failure or disconnect, 2 connecting, 3 connected.
        if (id == 1) {
            connectButton.setText("连接");
            connectProgress.setVisibility(View.GONE);
            connecting = false;
            handler.removeCallbacksAndMessages(null);
            autoConnectSaved();
        } else if (id == 2) { // connecting
            connectButton.setText("连接中..");
            connectProgress.setVisibility(View.VISIBLE);
            connecting = false;
        } else if (id == 3) {
            connectButton.setText("断开连接");
            connectProgress.setVisibility(View.GONE);
            connecting = true;
            // Connecting successfully is what saves the device for later auto-connects and
            // schedules the battery query.
            saveConnectedDevice();
            scheduleBatteryQuery();
        }
    }


    public final void saveConnectedDevice(){
        if (connection == null){
            return;
        }

        // The device is stored as a MyBluetoothDevice; autoConnectSaved reads back the same file
        // and key.
        MyBluetoothDevice  myBluetoothDevice = new MyBluetoothDevice(connection.getBluetoothDevice());
        SharedPreferencesUtil.putPreferences(AskApplication.getAppContext(),
                "askSpName",
                "sp_connected_mini_bluetooth_device",
                myBluetoothDevice);
    }


    public final void autoConnectSaved() {
        // If Bluetooth is off, it only prompts and returns; the reconnect does not happen until a
        // later call.
        if (!ensureBluetoothEnabled()) {
            return;
        }
        MyBluetoothDevice myBluetoothDevice = (MyBluetoothDevice) SharedPreferencesUtil.getPreferences(AskApplication.getAppContext(),
                "askSpName",
                "sp_connected_mini_bluetooth_device");
        if(myBluetoothDevice == null){
            return;
        }
        // Skipped when already connected; otherwise it replaces the current device with one built
        // from the saved address and connects.
        if (!connecting) {
            deviceText.setText("搜索设备:"+myBluetoothDevice.getName());
            connection = AskApplication.getRxBleClient().getBleDevice(myBluetoothDevice.getAddress());
            connectDevice();
        }
    }


    /**
     * Requests the Bluetooth permissions and reconnects to the saved device once both are granted.
     */
    public void registerEventBus() {
        if(!PermissionHelper.getInstance().hasBluetoothConnectPermission(this)){
            PermissionHelper.getInstance().requestBluetoothConnectPermission(this);
        }
        if(!PermissionHelper.getInstance().hasBluetoothScanPermission(this)){
            PermissionHelper.getInstance().requestBluetoothScanPermission(this);
        }
        // Permission requests are answered asynchronously, so this check only passes when both
        // permissions were already granted before this call.
        if(PermissionHelper.getInstance().hasBluetoothConnectPermission(this) && PermissionHelper.getInstance().hasBluetoothScanPermission(this)){
            autoConnectSaved();
        }
    }
}
