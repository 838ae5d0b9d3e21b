/*
 * Tells whether the Bluetooth device that HeadsetConnectModel reports as connected is the one
 * saved in preferences, by comparing hardware addresses.
 */
package app.bluetooth;

import android.bluetooth.BluetoothDevice;
import android.text.TextUtils;

import com.hyphenate.easeui.utils.SharedPreferencesUtil;
import com.solreto.zx.AskApplication;
import com.solreto.zx.version1.model.HeadsetConnectModel;
import com.solreto.zx.version1.model.LocalConnectedDevice;

/**
 * 处理耳机连接相关检测类
 */
public class HeadsetConnectChecker {

    public static HeadsetConnectChecker instance = new HeadsetConnectChecker();
    public String tag = HeadsetConnectChecker.class.getSimpleName();

    public static HeadsetConnectChecker getInstance() {
        return instance;
    }

    /**
     * 判断当前连接的设备是否为本地保存的设备
     */
    public boolean isConnectedToLastDevice() {
        // Returns false when nothing is connected, when nothing is saved under
        // save_local_already_bluetooth_device, or when the addresses differ. The stored object is
        // cast to LocalConnectedDevice, so a different type saved under that key throws
        // ClassCastException.
        BluetoothDevice connectedDevice = HeadsetConnectModel.Companion.getConnectedDevice();
        if (connectedDevice != null) {
            LocalConnectedDevice localConnectedDevice = (LocalConnectedDevice)  SharedPreferencesUtil.getPreferences(AskApplication.getAppContext(), "askSpName", "save_local_already_bluetooth_device");
            if (localConnectedDevice != null && TextUtils.equals(connectedDevice.getAddress(), localConnectedDevice.getAddress())) {
                return true;
            }
        }
        return false;
    }
}
