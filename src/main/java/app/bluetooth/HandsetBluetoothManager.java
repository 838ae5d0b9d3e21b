/*
 * Keeps one RFCOMM link to the user's own handset, turns the text commands it sends into
 * recognition and broadcast events, and writes reply commands back. Bluetooth callbacks from
 * BluetoothManager and IMEI check broadcasts drive connecting and disconnecting.
 * connectToConnectedDevice starts a ConnectThread that connects, sends the handshake and polls the
 * input stream; bytes read there are posted as message 33 to messageHandler, which parses MAC, KEY
 * and END commands and replies through sendCommand on the same thread's output stream. The static
 * connectedDevice and imeiVerified and the instance fields connectThread, active and connecting
 * are shared between the reader thread, the handler and the receiver, and handleDisconnect,
 * releaseConnection and onConnectionLost clear them. A MAC command leads to onImeiReceived, and
 * ImeiCheckReceiver reacts to the check result broadcasts by marking the IMEI verified or tearing
 * the connection down.
 */
package app.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.hyphenate.easeui.utils.SharedPreferencesUtil;
import com.solreto.zx.AskApplication;
import com.solreto.zx.login.model.LoginModel;
import com.solreto.zx.wastrans.MainService;
import com.solreto.zx.wastrans.bean.ConnectedDevice;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.UUID;

import app.region.Logger;
import app.interfaces.BluetoothConnectionListener;
import app.translate.ByteFormatter;
import app.translate.ConnectedDeviceStore;
import app.translate.RemoteApiClient;

/**
 * 连接蓝牙设备
 *
 * 处理蓝牙连接(RFCOMM)、接收/指令分发以及业务层广播
 */
public class HandsetBluetoothManager implements BluetoothConnectionListener {
    private final String logTag = HandsetBluetoothManager.class.getSimpleName();
    // 最近发送的蓝牙指令
    private String lastCommand = "";
    // 蓝牙相关配置数据
    private static UUID serviceUuid;
    /**
     * The socket UUID is parsed from this string on every connection attempt in ConnectThread.run,
     * which also stores it in the static serviceUuid before creating the socket.
     */
    private String serialPortUuid = "00001101-0000-1000-8000-00805f9b34fb";// 蓝牙连接串口设置UUID
    /**
     * Reloaded from ConnectedDeviceStore on each connect call; every disconnect path checks it for
     * null before cleaning up, so it also marks that cleanup is still pending.
     */
    public static ConnectedDevice connectedDevice;// 已连接设备
    private String imei;// 客户设备 IMEI
    /**
     * Volatile because the connect thread sets it while writeBytes, called from other threads,
     * reads it to decide whether a write failure should tear the connection down.
     */
    private volatile boolean connecting = false; // 标记是否连接中
    /**
     * Cleared by releaseConnection and onConnectionLost to end the read loop in ConnectThread.run,
     * and set true again once a socket connects.
     */
    private boolean active = true;// 当前是否激活状态
    private static boolean imeiVerified = false;
    private int deviceType;// 设备类型

    private final Handler messageHandler;// 消息处理
    /**
     * connectToConnectedDevice only starts a thread while this is null, so every teardown path
     * must null it before a reconnect can start another.
     */
    private ConnectThread connectThread = null;// 设备连接
    // 单例对象
    private static HandsetBluetoothManager instance = new HandsetBluetoothManager();
    BluetoothAdapter bluetoothAdapter;
    /**
     * Shared by both debounce checks: a KEY or END command within 1000 ms of the last accepted one
     * of its kind is dropped.
     */
    private final long intervalMs = 1000;//防抖（重复触发）毫秒数
    private long lastKeyTime = 0;// 上次 KEY 指令的时间戳（用于防抖）
    private long lastEndTime = 0;// 上次 END 指令的时间戳（用于防抖）
    /**
     * Stored before MainService is notified, so END replies report the last accepted KEY command
     * even when the service could not be started.
     */
    private boolean keyState = false;// 按键状态（KEY+001 为 true，KEY+002 为 false）

    // 构造方法：初始化消息分发逻辑并注册监听
    public HandsetBluetoothManager() {
        // Parsing runs here rather than in the read loop; a Handler built without a Looper
        // argument is bound to the looper of the thread that constructs the singleton.
        messageHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // 处理接收的蓝牙指令消息
                if (msg.what != 33) {
                    return;// 消息类型不对，直接退出
                }
                byte[] msgBuf = (byte[]) msg.obj;
                if (msgBuf == null) {
                    return;// 无数据
                }
                // 长度小于2，忽略
                if (msgBuf.length <= 1) return;
                // Commands are matched by prefix or substring in the order MAC, KEY ON, KEY OFF,
                // END, so a read carrying several commands is handled only by the first branch
                // that matches.
                try {
                    // 将字节数组转换为字符串（UTF-8）
                    String message = new String(msgBuf, "UTF-8");
                    // -----------------------------------------
                    // 解析不同类型的指令
                    // -----------------------------------------
                    //1、拉取 IMEI 串号
                    if (message.startsWith("MAC+")) {
                        // 指令格式： MAC+1234567890ABCDEF（IMEI 以4分割，取后面12位）
                        if (message.length() >= 16) {
                            // For "MAC+1234567890ABCDEF" (20 characters) the first 16 give
                            // "MAC+1234567890AB" and characters 4 to 15 give "1234567890AB";
                            // anything past 16 characters is dropped.
                            String imeiMac = message.substring(0, 16);
                            String imei = imeiMac.substring(4, 16);
                            onImeiReceived(imei);
                            // The welcome tones go out on every MAC command, before any IMEI check
                            // result arrives.
                            sendWelcomeTones(imei);
                        }
                    }
                    //2、 拉取手柄按键ON指令
                    else if (message.contains("MCU+KEY+001")) {
                        // ON and OFF share one timestamp, but an OFF that follows an accepted ON
                        // is not throttled, so the recorded key state returns to OFF.
                        if (isKeyThrottled()) {// 防抖动，过快忽略
                            return;
                        }
                        setKeyState(true);// 设置语音识别状态为ON
                        sendCommand("AXX+KEY+001".getBytes());// 返回 APP 收到 ON 指令
                    }
                    //3、拉取手柄按键OFF指令
                    else if (message.contains("MCU+KEY+002")) {
                        // With the state ON the throttle check is skipped and lastKeyTime is not
                        // updated. Example: ON at 0 ms is accepted; OFF at 300 ms is accepted
                        // because the state is ON; a repeat OFF at 500 ms is dropped since 500 - 0
                        // < 1000; OFF at 1200 ms is accepted and stamps 1200.
                        if (!getKeyState() && isKeyThrottled()) {
                            return;
                        }
                        setKeyState(false);// 设置语音识别状态为OFF
                        sendCommand("AXX+KEY+002".getBytes());// 返回 APP 收到 OFF 指令
                    }
                    // 4、读取蓝牙手柄结束指令
                    else if (message.contains("MCU+END+001") || message.contains("MCU+END+002")) {
                        // The debounce stamp is taken before the mode check, so an END arriving
                        // outside mode 1 still blocks another END for 1000 ms.
                        if (isEndThrottled()) {// 防抖动
                            return;
                        }
                        // In any other mode END gets no reply and the recognition state is left
                        // unchanged.
                        if (MainService.currentMode == 1) {
                            TranslateDispatcher.getInstance().onStateChanged(false);// 设置语音识别状态为OFF
                            AskApplication.getInstance().sendBroadcast(new Intent("ACTION_ABORT_HANDSET"));
                            // 根据最后的按键状态回复
                            sendCommand((getKeyState() ? "AXX+END+001" : "AXX+END+002").getBytes());
                        }
                    }

                } catch (Exception e) {
                    // 捕获所有异常，防止线程崩溃
                    e.printStackTrace();
                }
            }
        };
        // Run when the static instance is created, so the IMEI receiver and the connection
        // listener are in place before any caller uses getInstance.
        registerImeiReceiver();// 注册 IMEI 验证广播接收器
        BluetoothManager.getInstance().addListener(this);// 注册蓝牙连接监听
    }

    public static HandsetBluetoothManager getInstance() {
        return instance;
    }

    // 获取保存的登录模型
    private LoginModel getSavedLoginModel() {
        // Returns null when no login has been saved; connectToConnectedDevice uses that to refuse
        // to connect.
        return (LoginModel) SharedPreferencesUtil.getPreferences(AskApplication.getAppContext(), "askSpName", "askLoginModel");
    }

    // 是否已验证 IMEI
    public static boolean isImeiVerified() {
        return imeiVerified;
    }

    // 注册 IMEI 验证广播接收器
    private void registerImeiReceiver() {
        IntentFilter imeiFilter = new IntentFilter();
        imeiFilter.addAction("ACTION_IMEI_CHECK_SUCCSESS");
        imeiFilter.addAction("ACTION_IMEI_CHECK_FAIL");
        imeiFilter.addAction("ACTION_IMEI_CHECK_FAIL_BIND");
        imeiFilter.addAction("ACTION_IMEI_REMOVE_BIND");
        imeiFilter.addAction("action_re_authentication");
        ImeiCheckReceiver imeiCheckReceiver = new ImeiCheckReceiver();
        // Registered as not exported, so only broadcasts sent from within this app reach the
        // receiver.
        AskApplication.getInstance().registerReceiver(imeiCheckReceiver, imeiFilter, Context.RECEIVER_NOT_EXPORTED);
    }

    // 设置按键状态，并通知 MainService
    private void setKeyState(boolean state) {
        keyState = state;
        // If the foreground service cannot be brought up, recognition is not toggled, but keyState
        // already holds the new value and the caller still sends its reply.
        if (!ForegroundServiceManager.getInstance().ensureServiceRunning()) {
            return;
        }
        if (MainService.getInstance() != null) {
            MainService.getInstance().toggleRecognition(state);
        }
    }

    // 获取当前 serviceUuid（用于蓝牙串口连接）
    public static UUID getServiceUuid() {
        return serviceUuid;
    }

    // 设置 serviceUuid
    public static UUID setServiceUuid(UUID serviceUuid) {
        return HandsetBluetoothManager.serviceUuid = serviceUuid;
    }

    // 获取串口 UUID 字符串（配置）
    public String getSerialPortUuid() {
        return serialPortUuid;
    }

    // 防抖 KEY 指令（防止重复触发）
    private boolean isKeyThrottled() {
        long nowMs = System.currentTimeMillis();
        // Returns true (drop) within 1000 ms of the last accepted KEY; only an accepted call moves
        // lastKeyTime, so rapid repeats are held back until 1000 ms after the first accepted one.
        if (nowMs - lastKeyTime < intervalMs) {
            return true;
        }
        lastKeyTime = nowMs;
        return false;
    }

    // 获取当前按键状态（是否开启录音）
    private boolean getKeyState() {
        return keyState;
    }

    // 判断是否已有连接设备
    private boolean isDeviceConnected() {
        return connectedDevice != null;
    }

    // 获取蓝牙适配器实例
    public BluetoothAdapter getBluetoothAdapter() {
        return bluetoothAdapter;
    }

    // 是否正在建立连接
    public boolean isConnecting() {
        return connecting;
    }

    // 设置连接状态
    private boolean setConnecting(boolean connecting) {
        return this.connecting = connecting;
    }

    // 是否处于激活状态（连接线程是否运行中）
    public boolean isActive() {
        return active;
    }

    // 设置激活状态
    private boolean setActive(boolean active) {
        return this.active = active;
    }

    // 获取消息处理 Handler
    public Handler getMessageHandler() {
        return messageHandler;
    }

    // 获取当前的连接线程
    public ConnectThread getConnectThread() {
        return connectThread;
    }

    // 获取最后的 IMEI
    public String getImei() {
        return imei;
    }

    // =================================  设备连接 ==========================================


    /**
     * 连接设备
     *
     * @param isShortRetry 是否是短重试
     */
    public synchronized void connectToConnectedDevice(boolean isShortRetry) {
        // synchronized so two callers, such as a Bluetooth callback and a reconnect from the
        // connect thread, cannot both see a null connectThread and start two threads.
        LoginModel model = getSavedLoginModel();
        if (model == null) {
            // 未登录时直接返回
            return;
        }
        // ConnectThread.run reads this adapter to cancel discovery, so the thread depends on this
        // assignment happening before it starts.
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (bluetoothAdapter == null || !bluetoothAdapter.isEnabled()) {//蓝牙没有开启情况
            return;
        }
        // If no own device is found, nothing starts and no broadcast is sent.
        connectedDevice = ConnectedDeviceStore.getInstance().findOwnDevice();
        Logger.logWarn(logTag, "CONNECTED_DEVICE " + connectedDevice + " ;connectThread " + connectThread);
        if (null != connectedDevice) {
            if (connectThread == null) {
                // Short retries come from onConnectionLost after a write failure and skip the
                // connecting broadcast, so listeners are not told a fresh connection has begun.
                if (!isShortRetry) {
                    //发送蓝牙准备连接广播
                    sendBroadcastAction("action_bluetooth_connecting");
                }
                // deviceType decides in run whether the handshake is sent and whether received
                // bytes are forwarded to the handler.
                deviceType = connectedDevice.getDeviceType();
                connectThread = new ConnectThread(connectedDevice);
                connectThread.start();// 启动连接线程
            }
        }
    }

    // 发送广播
    public void sendBroadcastAction(String action) {
        Intent intent = new Intent(action);
        AskApplication.getInstance().sendBroadcast(intent);
    }

    //   发送蓝牙键盘音指令
    public void sendKeyTone(boolean isSet, int defaultVal) {
        // The saved tone level defaults to 3, and isSet replaces it with defaultVal. With 3 the
        // command is "AXX+TTS+003"; a two-digit value such as 12 would give "AXX+TTS+0012", since
        // the level is appended after a fixed 00.
        int wookKeyTone = SharedPreferencesUtil.getInt("askSpName", "sp_set_solreto_key_tone", 3);
        if (isSet) {
            wookKeyTone = defaultVal;
        }
        String wookKeyToneCommand = "AXX+TTS+00" + wookKeyTone;
        getInstance().sendCommand(wookKeyToneCommand.getBytes());
    }

    public void sendTurnKeyTone(boolean isSet, int defaultVal) {
        int wookTurnKeyTone = SharedPreferencesUtil.getInt("askSpName", "sp_set_turn_solreto_key_tone", 3);
        if (isSet) {
            wookTurnKeyTone = defaultVal;
        }
        // Same scheme as sendKeyTone with prefix 10, so level 3 gives "AXX+TTS+103".
        String turnKeyTone = "AXX+TTS+10" + wookTurnKeyTone;
        getInstance().sendCommand(turnKeyTone.getBytes());
    }


    /**
     * The store may not list the device yet when the connect callback fires, so one delayed
     * attempt is posted 1000 ms later; if the store is still empty then, connectToConnectedDevice
     * returns without trying again.
     */
    private void syncConnectedDevice() {
        // 查找当前已连接设备
        connectedDevice = ConnectedDeviceStore.getInstance().findOwnDevice();
        if (null != connectedDevice) {
            getInstance().connectToConnectedDevice(false);
        } else {
            //没有状态未同步成功，则1s后再次尝试获取已连接蓝牙
            messageHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    getInstance().connectToConnectedDevice(false);
                }
            }, 1000);
        }
    }

    // 发送蓝牙指令
    public void sendCommand(byte[] command) {
        // With no thread the command is dropped silently; with a thread that has no output stream
        // yet, writeBytes drops it too.
        if (connectThread != null) {
            connectThread.send(command);
        }
    }

    //================================ 蓝牙监听事件 =================================
    @Override
    public void onBluetoothOff() {
        // Turning Bluetooth off is handled the same as losing the handset.
        handleDisconnect();
    }

    @Override
    public void onBluetoothOpen() {
        // 发送蓝牙已开启广播
        sendBroadcastAction("action_bluetooth_on_connect");
    }

    @Override
    public void onDeviceConnected(BluetoothDevice device) {
        // Only connections from devices that ConnectedDevice.isSolretoFYB accepts start a socket;
        // other devices are ignored.
        if (device != null && ConnectedDevice.isSolretoFYB(device)) {
            syncConnectedDevice();
        }
    }

    @Override
    public void onDeviceConnecting(BluetoothDevice device) {
    }

    @Override
    public void onDeviceDisconnect(BluetoothDevice device) {
        if (ConnectedDevice.isSolretoFYB(device)) {
            // Disconnects of other devices leave the handset connection alone.
            handleDisconnect();
        }
    }

    /**
     * 断开连接处理
     */
    public void handleDisconnect() {
        // 发送断开连接的广播
        sendBroadcastAction("action_bluetooth_disconnected");
        // The disconnect broadcast is always sent, but state is cleared only once: after
        // connectedDevice is null, later calls from failure broadcasts or Bluetooth callbacks do
        // no further cleanup.
        if (connectedDevice != null) {
            lastCommand = "";
            imeiVerified = false;
            connectedDevice = null;// 清空已连接设备
            //蓝牙断开 关闭连接线程
            getInstance().releaseConnection();
        }
    }

    /**
     * 处理接收到的IMEI
     *
     * @param imei 设备
     */
    private void onImeiReceived(String imei) {
        // 保存最后的IMEI到SharedPreferences
        SharedPreferencesUtil.putString("askSpName", "sp_fyb_last_imei", imei);
        // Kept so the re-authentication broadcast can run the check again without a fresh MAC
        // command.
        this.imei = imei;
        // 检查是否是已知的IMEI
        String lastImei = SharedPreferencesUtil.getString("askSpName", "sp_save_success_check_imei_ble_device_v1");
        // 检查 IMEI 是否匹配本地记录
        boolean flag = TextUtils.equals(lastImei, imei);
        // 与本地已校验的 IMEI 一致时直接广播校验成功
        if (flag) {
            // A match with the locally saved IMEI broadcasts success at once, before the remote
            // check runs; the match result is also passed to checkDeviceAddress.
            AskApplication.getInstance().sendBroadcast(new Intent("ACTION_IMEI_CHECK_SUCCSESS"));
        }
        // 调用远程API检查设备
        RemoteApiClient.getInstance().checkDeviceAddress(imei, flag);
    }

    /**
     * 释放连接资源
     */
    public void releaseConnection() {
        // active goes false first so the read loop stops on its next pass; the socket is closed
        // and the thread interrupted afterwards, and the reference is nulled so a later connect
        // can start a new thread.
        setActive(false);
        if (connectThread != null) {
            connectThread.closeSocket();//关闭Socket
            connectThread.interrupt();//打断线程
            connectThread = null;
        }
    }

    // 防抖 END 指令（防止重复触发）
    private boolean isEndThrottled() {
        // Same rule as isKeyThrottled with its own timestamp, so KEY and END commands do not block
        // each other.
        long nowMs = System.currentTimeMillis();
        if (nowMs - lastEndTime < intervalMs) {
            return true;
        }
        lastEndTime = nowMs;
        return false;
    }

    /**
     * 发送欢迎提示音
     *
     * @param imei 设备串号
     */
    private void sendWelcomeTones(String imei) {
        // 串号以 abc 开头时依次发送两条提示音指令
        String first = imei.toLowerCase();
        // Compared on the lowercased IMEI, so "ABC..." also matches. The second tone is posted
        // 1000 ms after the first, on a Handler created on the calling thread, which here is the
        // message handler's thread.
        if (first.startsWith("abc")) {
            sendKeyTone(false, 3);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    sendTurnKeyTone(false, 3);
                }
            }, 1000);
        }
    }

    // ======================= 广播接收器：二次认证相关 =====================

    /**
     * IMEI检查结果广播接收器
     */
    public class ImeiCheckReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("ACTION_IMEI_CHECK_SUCCSESS".equals(intent.getAction())) {
                imeiVerified = true;
                //发送蓝牙连接成功广播
                sendBroadcastAction("ACTION_BLUETOOTH_CONNECT_SUCCESS");
            } else if ("ACTION_IMEI_CHECK_FAIL".equals(intent.getAction())) {//校验不通过
                // All three failure actions do the same thing: clear verification and drop the
                // connection through handleDisconnect.
                imeiVerified = false;
                handleDisconnect();
            } else if ("ACTION_IMEI_CHECK_FAIL_BIND".equals(intent.getAction())) {//校验不通过
                imeiVerified = false;
                handleDisconnect();
            } else if ("ACTION_IMEI_REMOVE_BIND".equals(intent.getAction())) {//解绑（停用状态）一样的道理
                imeiVerified = false;
                handleDisconnect();
            }
            // 二次认证检查
            else if ("action_re_authentication".equals(intent.getAction())) {
                // Re-authentication reuses the cached IMEI and only runs while a device is
                // recorded as connected; otherwise the broadcast is ignored.
                if (!TextUtils.isEmpty(imei) && isDeviceConnected()) {
                    onImeiReceived(imei);
                }
            }
        }
    }


    /**
     * 连接线程：负责连接蓝牙设备并读取、发送数据
     */
    public class ConnectThread extends Thread {
        private BluetoothSocket socket;
        private BluetoothDevice device;
        private int bytesRead = -1;
        private InputStream inputStream = null;
        private OutputStream outputStream = null;
        /**
         * Serializes writes, so replies from the handler thread and the handshake from the connect
         * thread do not interleave on the output stream.
         */
        private Object writeLock = new Object();
        /**
         * Counts failed connect attempts; run gives up when it reaches 6.
         */
        private int retryCount;

        public ConnectThread(ConnectedDevice device) {
            this.device = device.getBluetoothDevice();
            retryCount = 0;
        }

        /**
         * 处理连接中断
         *
         * @param shouldReconnect 是否需要重新连接
         */
        private void onConnectionLost(boolean shouldReconnect) {
            // Only the first caller tears down, since connectedDevice is nulled here; a later
            // failure on a stream already being closed finds it null and returns.
            if (connectedDevice != null) {
                imeiVerified = false;
                connectedDevice = null;
                // 清理连接线程
                if (connectThread != null) {
                    try {
                        setActive(false);
                        connectThread.closeSocket();//关闭Socket
                        connectThread.interrupt();//打断线程
                        connectThread = null;
                    } catch (Exception e) {
                        // 清理时的异常忽略
                    }
                }
                // 重新连接
                if (shouldReconnect) {
                    // The short retry reloads the own device from the store and starts a fresh
                    // thread without the connecting broadcast; it does nothing if no login is
                    // saved or Bluetooth is off.
                    connectToConnectedDevice(true);
                }
            }
        }

        // 关闭socket连接
        public void closeSocket() {
            // Each reference is nulled in finally, so a second call does nothing and writeBytes
            // stops writing once the output stream is gone.
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    outputStream = null;
                }
            }
            if (socket != null) {
                try {
                    socket.close();
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    socket = null;
                }
            }
        }

        /**
         * 写入数据到蓝牙输出流
         */
        private void writeBytes(byte[] bytes) {
            synchronized (writeLock) {
                try {
                    // The hex form is recorded in lastCommand only after both write and flush
                    // succeed.
                    String hex = ByteFormatter.toHexString(bytes);
                    if (outputStream != null) {
                        outputStream.write(bytes);
                        outputStream.flush();
                        lastCommand = hex;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // 正在建立连接时不做断开处理
                    if (isConnecting()) {
                        return;
                    }
                    onConnectionLost(true);
                }
            }
        }

        /**
         * 接收WooaskFYB发过来的的指令消息
         */
        public void onBytesReceived(byte[] buffer, int length) {
            // The whole buffer goes to the handler as message 33; run allocates it at the
            // available size, so it normally holds exactly the bytes read.
            byte[] strMessage = buffer;
            Message message = getMessageHandler().obtainMessage(33, strMessage);
            message.sendToTarget();
        }

        /**
         * 发送握手指令
         */
        public void sendHandshake() {
            try {
                // The output stream exists only after this call, so for device types that get no
                // handshake sendCommand writes nothing. If the socket is null the exception is
                // logged and the handshake is skipped.
                outputStream = socket.getOutputStream();
                writeBytes("AXX+APP+CON".getBytes());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * 发送数据（调用写入方法）
         */
        public void send(byte[] command) {
            writeBytes(command);
        }

        @Override
        public void run() {
            // 建立socket连接
            try {
                // Stored statically so getServiceUuid returns the UUID in use by this connection.
                setServiceUuid(UUID.fromString(getSerialPortUuid()));
                socket = device.createRfcommSocketToServiceRecord(getServiceUuid());
            } catch (Exception e) {
                // If socket creation fails, socket stays null and each connect attempt below
                // throws, so the thread runs through all 6 attempts and reports failure.
                e.printStackTrace();
            }
            //建立Socket连接 - 等待建立连接
            getBluetoothAdapter().cancelDiscovery();// 取消设备发现
            // There are at most 6 attempts about 1 s apart. On the sixth failure the thread
            // broadcasts failure and exits, clearing connectThread, so a later connect call can
            // start a new thread.
            while (retryCount < 6) {
                try {
                    // 尝试建立连接
                    setConnecting(true);// 标记连接中
                    // connect blocks until it succeeds or throws; connecting stays true across all
                    // attempts, so write errors meanwhile are not treated as connection loss.
                    socket.connect();
                    // 连接成功打破循环
                    break;
                } catch (Exception e) {
                    e.printStackTrace();// 记录异常信息
                    getBluetoothAdapter().cancelDiscovery();
                    try {
                        // 等待1秒后重试
                        sleep(1 * 1000);
                    } catch (InterruptedException e1) {
                        e1.printStackTrace();
                    }
                    // 重试次数限制
                    if (++retryCount >= 6) {
                        // Attempts run about 1000 ms apart plus the time each connect spent
                        // blocking before it failed.
                        try {
                            //重试多次 都连接不上,直接断开连接
                            imeiVerified = false;
                            //重试多次都失败了
                            sendBroadcastAction("ACTION_BLUETOOTH_CONNECT_FAIL");
                            if (socket != null) {
                                socket.close();
                            }
                        } catch (IOException e1) {
                            e1.printStackTrace();
                        }
                        setConnecting(false);//停止连接
                        // Clears the shared reference only if it still points at this thread, so a
                        // thread started after a teardown is not lost.
                        if (connectThread == this) {
                            connectThread = null;
                        }
                        return;
                    }
                }
            }
            // The loop is left here only through the break after a successful connect; every
            // failed path returns above.
            setConnecting(false);//停止连接
            // 连接失败
            if (socket == null) {
                imeiVerified = false;
                sendBroadcastAction("ACTION_BLUETOOTH_CONNECT_FAIL");
            } else {//连接成功
                if (deviceType == ConnectedDevice.DEVICE_TYPE_SOLRETO) {
                    sendHandshake();// 发送握手
                }
                setActive(true);//激活
                // The loop ends when releaseConnection or onConnectionLost clears active, or when
                // the thread is interrupted.
                while (isActive()) {
                    if (isInterrupted()) {//线程判断停止
                        setActive(false);//停止
                        return;
                    }
                    try {
                        if (inputStream == null) {
                            inputStream = socket.getInputStream();
                        }
                        // The loop polls available() without sleeping and reads only what is
                        // already buffered, so read normally does not block.
                        if (inputStream != null && inputStream.available() > 0) {
                            byte[] tempBuffer = new byte[inputStream.available()];
                            // A command split across two reads reaches the handler as two
                            // messages, each parsed on its own.
                            bytesRead = inputStream.read(tempBuffer);// 读取数据
                            if (bytesRead == -1) {
                                continue;// 没读到数据
                            }
                            // For other device types the bytes are read and discarded.
                            if (deviceType == ConnectedDevice.DEVICE_TYPE_SOLRETO) {//获取指令
                                onBytesReceived(tempBuffer, bytesRead);
                            }
                        }
                    } catch (Exception e) {
                        // Read errors are logged and polling continues; this loop never calls
                        // onConnectionLost, so a dropped link is handled through a Bluetooth
                        // disconnect callback or a failed write.
                        e.printStackTrace(); // 记录异常
                    }
                }
            }
        }
    }
}
