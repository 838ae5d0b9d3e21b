/*
 * Follows the adapter's on/off state and headset-profile connection state from system broadcasts
 * and relays them to registered BluetoothConnectionListener objects; it can also drop a device's
 * headset and A2DP connections. registerStateReceiver attaches BluetoothStateReceiver, which turns
 * each relevant broadcast into a numbered Message for eventHandler. The handler then calls the
 * matching notify method, which walks the listener list. disconnect stores the target in a field
 * and requests both profile proxies; profileListener reads that field when each proxy arrives and
 * calls the profile's disconnect method by reflection.
 */
package app.bluetooth;

import android.Manifest;
import android.bluetooth.BluetoothA2dp;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.solreto.zx.AskApplication;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

import app.interfaces.BluetoothConnectionListener;

/**
 * 蓝牙管理类
 */
public class BluetoothManager {

    public String tag = BluetoothManager.class.getSimpleName();
    /**
     * A single receiver object; each registerStateReceiver call registers this same instance.
     */
    public BluetoothStateReceiver stateReceiver = new BluetoothStateReceiver();

    /**
     * Raw list of BluetoothConnectionListener entries. addListener keeps out equals-duplicates,
     * and the notify methods call the entries in registration order.
     */
    public List listeners = new ArrayList();

    public static BluetoothManager instance = new BluetoothManager();

    public static BluetoothManager getInstance() {
        return instance;
    }

    /**
     * Bound to the looper of the thread that first loads this class, so listener callbacks run
     * there whichever thread posted the message. That thread must have a looper, such as the main
     * thread; otherwise Looper.myLooper() returns null and building the Handler fails.
     */
    public Handler eventHandler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // BluetoothStateReceiver posts these codes: 1 adapter off, 2 adapter on, 3 connecting,
            // 4 connected, 5 disconnected. For 3 to 5, msg.obj holds the device, or null when the
            // broadcast carried none. Other codes are ignored.
            switch (msg.what) {
                case 1:
                    notifyBluetoothOff();
                    break;
                case 2:
                    notifyBluetoothOpen();
                    break;
                case 3:
                    BluetoothDevice deviceConnecting = (BluetoothDevice) msg.obj;
                    notifyDeviceConnecting(deviceConnecting);
                    break;
                case 4:
                    BluetoothDevice deviceConnected = (BluetoothDevice)msg.obj;
                    notifyDeviceConnected(deviceConnected);
                    break;
                case 5:
                    BluetoothDevice deviceDisconnected = (BluetoothDevice)msg.obj;
                    notifyDeviceDisconnected(deviceDisconnected);
                    break;
            }
        }
    };



    public void addListener(BluetoothConnectionListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /**
     * Read once when the singleton is created; getDefaultAdapter returns null on hardware without
     * Bluetooth.
     */
    public BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

    /**
     * Asks for both the headset and A2DP proxies and, once each arrives, disconnects the stored
     * device from that profile. A null device is ignored.
     */
    public void disconnect(BluetoothDevice device) {
        if (device == null) {
            return;
        }
        // The target lives in a shared field, not in the listener call, so a second call before
        // the proxies arrive redirects both pending disconnects to the newer device.
        this.device = device;
        // Each request delivers its proxy asynchronously to profileListener.onServiceConnected
        // with the matching profile constant.
        bluetoothAdapter.getProfileProxy(AskApplication.getAppContext(), profileListener, BluetoothProfile.HEADSET);
        bluetoothAdapter.getProfileProxy(AskApplication.getAppContext(), profileListener, BluetoothProfile.A2DP);
    }

    /**
     * Last device passed to disconnect; it is read only by profileListener.
     */
    public BluetoothDevice device;

    /**
     * Both branches follow one pattern: look up disconnect(BluetoothDevice) on the proxy's runtime
     * class and invoke it by reflection. If the lookup or the call fails, the error is printed and
     * disconnected stays false, so the log reports failure. The outer catch covers anything else
     * in the block, such as the getName call in the log line.
     */
    public final BluetoothProfile.ServiceListener profileListener = new BluetoothProfile.ServiceListener() {
        @Override
        public void onServiceConnected(int profile, BluetoothProfile proxy) {
            try {
                if (profile == BluetoothProfile.HEADSET) {
                    BluetoothHeadset bluetoothHeadset = (BluetoothHeadset) proxy;
                    boolean disconnected = false;
                    // getDeclaredMethod sees only methods declared on the proxy's own runtime
                    // class, not inherited ones.
                    try {
                        // 通过反射获取BluetoothHeadset的disconnect方法
                        Method method = bluetoothHeadset.getClass().getDeclaredMethod("disconnect", BluetoothDevice.class);
                        // 允许修改
                        method.setAccessible(true);
                        // 调用disconnect方法
                        disconnected = (boolean) method.invoke(bluetoothHeadset, device);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Log.e(tag, "isDisConnect:" + (disconnected ? "断开通话成功" : "断开通话失败") + device.getName());
                }
                if (profile == BluetoothProfile.A2DP) {
                    BluetoothA2dp bluetoothA2dp = (BluetoothA2dp) proxy;
                    boolean disconnected = false;
                    try {
                        // 通过反射获取BluetoothA2dp的disconnect方法
                        Method method = bluetoothA2dp.getClass().getDeclaredMethod("disconnect", BluetoothDevice.class);
                        // 允许修改
                        method.setAccessible(true);
                        // 调用disconnect方法
                        disconnected = (boolean) method.invoke(bluetoothA2dp, device);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Log.e(tag, "isDisConnect:" + (disconnected ? "断开音频成功" : "断开音频失败") + device.getName());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Nothing happens when a proxy goes away, and device keeps its last value.
        @Override
        public void onServiceDisconnected(int profile) {
        }
    };

    /**
     * Like every notify method here, one try surrounds the loop. A throwing listener, or a
     * listener that changes the list during its callback (ConcurrentModificationException), stops
     * delivery to the rest.
     */
    public void notifyBluetoothOff() {
        final ListIterator iterator = listeners.listIterator();

        try {
            while (iterator.hasNext()) {
                ((BluetoothConnectionListener) iterator.next()).onBluetoothOff();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void notifyBluetoothOpen() {
        final ListIterator iterator = listeners.listIterator();

        try {
            while (iterator.hasNext()) {
                ((BluetoothConnectionListener) iterator.next()).onBluetoothOpen();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void notifyDeviceConnecting(BluetoothDevice bluetoothDevice) {
        final ListIterator iterator = listeners.listIterator();

        try {
            while (iterator.hasNext()) {
                ((BluetoothConnectionListener) iterator.next()).onDeviceConnecting(bluetoothDevice);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void notifyDeviceConnected(BluetoothDevice bluetoothDevice) {
        final ListIterator iterator = listeners.listIterator();

        try {
            while (iterator.hasNext()) {
                ((BluetoothConnectionListener) iterator.next()).onDeviceConnected(bluetoothDevice);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void notifyDeviceDisconnected(BluetoothDevice bluetoothDevice) {
        final ListIterator iterator = listeners.listIterator();

        try {
            while (iterator.hasNext()) {
                ((BluetoothConnectionListener) iterator.next()).onDeviceDisconnect(bluetoothDevice);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs on the main thread because registerStateReceiver passes no handler. It does no listener
     * work itself and only posts messages to eventHandler.
     */
    public class BluetoothStateReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // From Android 12, without the BLUETOOTH_CONNECT grant every broadcast is dropped
            // here, including adapter on/off.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                int permission = ContextCompat.checkSelfPermission(AskApplication.getAppContext(), Manifest.permission.BLUETOOTH_CONNECT);
                if (permission != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
            }
            // deviceName and state start as "" and -1 and feed the log line; the headset branch
            // reuses and overwrites them.
            String deviceName = "";
            int state = -1;
            if (intent.hasExtra(BluetoothDevice.EXTRA_DEVICE)) {
                deviceName = ((BluetoothDevice) intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE)).getName();
            }
            // This reads the adapter state key, which differs from the profile state key, so a
            // headset broadcast logs -1 here.
            if (intent.hasExtra(BluetoothAdapter.EXTRA_STATE)) {
                state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0);
            }
            Log.e(tag, "BluetoothBroadcastReceiver" + " deviceName: " + deviceName + " action:" + intent.getAction() + " state:" + state);
            if (intent.getAction().equals(BluetoothAdapter.ACTION_STATE_CHANGED)) {
                // 蓝牙开关状态广播事件
                int bState = -1;
                if (intent.hasExtra(BluetoothAdapter.EXTRA_STATE)) {
                    bState = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, -1);
                }
                // Adapter states other than STATE_OFF and STATE_ON, such as turning on or turning
                // off, send no message.
                Message msg = Message.obtain();
                // 蓝牙关闭
                if (BluetoothAdapter.STATE_OFF == bState) {
                    Log.e(tag, "蓝牙开关状态广播事件 蓝牙关闭");
                    msg.what = 1;
                    eventHandler.sendMessage(msg);
                    return;
                }
                // 蓝牙打开
                if (BluetoothAdapter.STATE_ON == bState) {
                    Log.e(tag, "蓝牙开关状态广播事件 蓝牙打开");
                    msg.what = 2;
                    eventHandler.sendMessage(msg);
                }
            }else if(intent.getAction().equals(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED)){
                // device stays null when the broadcast has no device extra, and listeners then
                // receive that null.
                BluetoothDevice device = null;
                if (intent.hasExtra(BluetoothDevice.EXTRA_DEVICE)) {
                    device = (BluetoothDevice) intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                    deviceName = device.getName();
                }
                if (intent.hasExtra(BluetoothProfile.EXTRA_STATE)) {
                    state = intent.getIntExtra(BluetoothProfile.EXTRA_STATE, -1);
                }
                // Example: STATE_CONNECTED sends code 4 with the device, while STATE_DISCONNECTING
                // matches none of the three checks and sends nothing.
                Message msg = Message.obtain();
                msg.obj = device;
                //设备连接状态
                if (state == BluetoothProfile.STATE_CONNECTING) {
                    Log.e(tag, deviceName + "蓝牙连接中...");
                    msg.what = 3;
                    eventHandler.sendMessage(msg);
                } else if (state == BluetoothProfile.STATE_CONNECTED) {
                    Log.e(tag, deviceName + "蓝牙连接上");
                    msg.what = 4;
                    eventHandler.sendMessage(msg);
                }

                if (state == BluetoothProfile.STATE_DISCONNECTED) {
                    Log.e(tag, deviceName + "蓝牙断开连接");
                    msg.what = 5;
                    eventHandler.sendMessage(msg);
                }
            }
        }
    }

    /**
     * Only adapter on/off changes and headset-profile connection changes are listened for; A2DP
     * connection changes are not in the filter. RECEIVER_NOT_EXPORTED keeps other apps from
     * sending these actions to this receiver, and system broadcasts still arrive.
     */
    public void registerStateReceiver(Context context) {
        IntentFilter filter = new IntentFilter();
        filter.addAction(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED);
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        context.registerReceiver(stateReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }

    public void removeListener(BluetoothConnectionListener listener) {
        listeners.remove(listener);
    }
}
