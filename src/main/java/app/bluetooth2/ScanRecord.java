package app.bluetooth2;

import android.os.ParcelUuid;

import java.util.List;

/**
 * An interface for ScanRecord
 */
public interface ScanRecord {




    /**
     * Returns the raw bytes of the scan record.
     */

    byte[] getBytes();


    byte[] getManufacturerData(int manufacturerId);

    byte[] getServiceData(ParcelUuid serviceDataUuid);


    /**
     * Raw List; element type is not fixed by this interface.
     */
    List getServiceUuids();


    List getServiceDataList();


    String getDeviceName();
}
