package app.bluetooth2;

import com.polidea.rxandroidble2.RxBleDevice;
import app.util.HexUtils;

/**
 * A class provide a bluetooth device related object
 * 扫描结果，包含 BleDevice、信号强度、时间戳、回调类型、扫描记录和可连接状态
 */
public class ScanResult {



    /**
     * Public and final, so callers may read the field directly or use getDevice().
     */
    public final RxBleDevice device;

    /**
     * Received signal strength 信号强度
     */

    public final int rssi;


    /**
     * Timestamp in nanoseconds
     */
    public final long timestampNanos;




    /**
     * Type of scan callback this packet matched.
     * 扫描回调的类型
     */

    public final ScanCallbackType callbackType;


    /**
     * Scan record
     * 蓝牙扫描记录
     * 此为ScanRecord 对象
     *
     */

    public final ScanRecord scanRecord;


    /**
     * Connectable status
     */
    public final ConnectableState connectableState;



    /**
     * Constructor
     * @param device                             a {@link BleDevice} object
     * @param rssi                               a {@link Integer}
     * @param timestampNanos                     a {@link Long}
     * @param callbackType                       {@link ScanCallbackType} type
     * @param scanRecord                         {@link ScanRecord} object
     * @param connectableState                   {@link ConnectableState} type
     */
    public ScanResult(RxBleDevice device,
                      int rssi,
                      long timestampNanos,
                      ScanCallbackType callbackType,
                      ScanRecord scanRecord,
                      ConnectableState connectableState
                      ) {
        // All fields are final and assigned once here; no argument is checked for null.
        this.device = device;
        this.rssi = rssi;
        this.timestampNanos = timestampNanos;
        this.callbackType = callbackType;
        this.scanRecord = scanRecord;
        this.connectableState = connectableState;
    }

    /**
     * Accessor
     * @return  a {@link BleDevice}
     */
    public RxBleDevice getDevice() { return device; }


    @Override
    public String toString() {
        // Calls scanRecord.getBytes() directly, so a null scanRecord makes toString throw.
        return "ScanResult{" +
                "bleDevice=" + device +
                ", rssi=" + rssi +
                ", timestampNanos=" + timestampNanos +
                ", callbackType=" + callbackType +
                ", scanRecord=" + HexUtils.bytesToHex(scanRecord.getBytes()) +
                ", isConnectable=" + connectableState +
                '}';
    }


}
