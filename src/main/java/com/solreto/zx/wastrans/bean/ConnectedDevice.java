/*
 * Wraps a BluetoothDevice with a type code, and decides by name prefix whether a device is a
 * supported model. It returns the address as lowercase hex with no colons. When no device is held,
 * the address and name getters return an empty string.
 */
package com.solreto.zx.wastrans.bean;

import android.bluetooth.BluetoothDevice;
import android.text.TextUtils;

public class ConnectedDevice {
    public static final int DEVICE_TYPE_SOLRETO = 1;

    public static final String SOLRETO = "solreto";
    public static final String SOLRETO_K_PRO = "g5k pro";// 蓝牙名称全是小写
    public static final String SOLRETO_K_BASIC = "g5k basic";// 蓝牙名称全是小写

    /**
     * Entries are lowercase because isSolretoFYB lowercases the device name before startsWith; an
     * uppercase entry would never match.
     */
    public static String[] SupportBluetoothDevice = {SOLRETO, SOLRETO_K_PRO, SOLRETO_K_BASIC};

    //tWS的服务号
    public static final String TWS_UUID = "00001101-0000-1000-8000-00805f9b34fb";

    private BluetoothDevice bluetoothDevice;

    private int deviceType;

    public ConnectedDevice(int deviceType,BluetoothDevice bluetoothDevice){
        this.deviceType=deviceType;
        this.bluetoothDevice =bluetoothDevice;
    }

    /**
     * Returns true if the name starts with any entry: "G5K Pro 2" lowercases to "g5k pro 2" and
     * matches. A null device or an empty name gives false on every pass of the loop.
     */
    public static boolean isSolretoFYB(BluetoothDevice device){
        for (int i=0;i<SupportBluetoothDevice.length;i++){
            if (device!=null && !TextUtils.isEmpty(device.getName())&&device.getName().toLowerCase().startsWith(SupportBluetoothDevice[i])){
                return true;
            }
        }

        return false;
    }

    /**
     * Removes every colon and lowercases the rest, so a standard six-byte address becomes twelve
     * lowercase hex digits.
     */
    public String getAddress(){
        if (bluetoothDevice!=null){
            String address = bluetoothDevice.getAddress();
            if (!TextUtils.isEmpty(address)){
                return address.replace(":","").toLowerCase();
            }
        }

        return "";
    }

    public BluetoothDevice getBluetoothDevice() {
        return bluetoothDevice;
    }

    public int getDeviceType() {
        return deviceType;
    }

    /**
     * Returns an empty string only when no device is held. A held device that reports no name
     * still returns null.
     */
    public String getName(){
        if (bluetoothDevice!=null) {
            return bluetoothDevice.getName();
        }
        return "";
    }

    public void setBluetoothDevice(BluetoothDevice bluetoothDevice) {
        this.bluetoothDevice = bluetoothDevice;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }
}
