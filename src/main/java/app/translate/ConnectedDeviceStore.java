/*
 * Looks among the bonded Bluetooth devices for one that is currently connected, and splits the
 * search by whether the ConnectedDevice check accepts the device. It also reports whether
 * Bluetooth is on. Both searches reach the adapter's getConnectionState and each device's
 * isConnected through reflection. They walk getBondedDevices in the set's iteration order and stop
 * at the first hit. One shared instance is handed out through the nested holder.
 */
package app.translate;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

import com.solreto.zx.version1.model.HeadsetConnectModel;
import com.solreto.zx.wastrans.bean.ConnectedDevice;

import java.lang.reflect.Method;
import java.util.Set;

public class ConnectedDeviceStore {

    /**
     * Returns the instance that SingletonHolder builds when it is initialised.
     */
    public static ConnectedDeviceStore getInstance() {
        return SingletonHolder.getInstance();
    }

    public abstract static class SingletonHolder {
        public static ConnectedDeviceStore instance = new ConnectedDeviceStore();

        public static ConnectedDeviceStore getInstance() {
            return instance;
        }
    }

    public ConnectedDeviceStore() {
    }

    /**
     * 从已连接的设备里找到自有品牌的设备.顺序查找,找到即返回
     */
    public ConnectedDevice findOwnDevice() {
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        try {
            Method connectionStateMethod = BluetoothAdapter.class.getDeclaredMethod("getConnectionState");
            // 开启访问隐私
            connectionStateMethod.setAccessible(true);
            // The scan runs only when the adapter as a whole reports STATE_CONNECTED. Any
            // reflection or invocation failure lands in the catch, including a null adapter, since
            // invoking an instance method on null throws. In that case the method returns null.
            int connectionState = (Integer) connectionStateMethod.invoke(bluetoothAdapter);
            if (connectionState == BluetoothAdapter.STATE_CONNECTED) {
                Set<BluetoothDevice> devices = bluetoothAdapter.getBondedDevices();
                for (BluetoothDevice device : devices) {
                    Method isConnectedMethod = BluetoothDevice.class.getDeclaredMethod("isConnected");
                    connectionStateMethod.setAccessible(true);
                    boolean isConnected = (boolean) isConnectedMethod.invoke(device);
                    if (isConnected) {
                        // Only a connected device that passes the ConnectedDevice check is
                        // returned, wrapped with that class's device-type constant.
                        if (ConnectedDevice.isSolretoFYB(device)) {
                            return new ConnectedDevice(ConnectedDevice.DEVICE_TYPE_SOLRETO, device);
                        }
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * 从已连接的设备里找到非自有品牌的设备.顺序查找,找到即返回
     */
    public BluetoothDevice findOtherDevice() {
        // A device already held by HeadsetConnectModel is returned before any scan, without the
        // connection and ConnectedDevice checks below.
        if (HeadsetConnectModel.Companion.getConnectedDevice() != null) {
            return HeadsetConnectModel.Companion.getConnectedDevice();
        }
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        try {
            Method connectionStateMethod = BluetoothAdapter.class.getDeclaredMethod("getConnectionState");
            // 开启访问隐私
            connectionStateMethod.setAccessible(true);
            int connectionState = (Integer) connectionStateMethod.invoke(bluetoothAdapter);
            if (connectionState == BluetoothAdapter.STATE_CONNECTED) {
                Set<BluetoothDevice> devices = bluetoothAdapter.getBondedDevices();
                for (BluetoothDevice device : devices) {
                    Method isConnectedMethod = BluetoothDevice.class.getDeclaredMethod("isConnected");
                    connectionStateMethod.setAccessible(true);
                    boolean isConnected = (boolean) isConnectedMethod.invoke(device);
                    if (isConnected) {
                        // This is the reverse filter of findOwnDevice: the first connected bonded
                        // device that fails the ConnectedDevice check is returned as a plain
                        // BluetoothDevice.
                        if (!ConnectedDevice.isSolretoFYB(device)) {
                            return device;
                        }
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 获取蓝牙是否打开
     */
    public boolean isBluetoothEnabled() {
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

        // getDefaultAdapter returns null on hardware without Bluetooth, which is reported here as
        // disabled.
        if (bluetoothAdapter == null) {
            return false;
        }
        return bluetoothAdapter.isEnabled();
    }


}
