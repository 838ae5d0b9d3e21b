/*
 * Asks the system, via ActivityCompat, for only the first runtime permission RxBleClient
 * recommends for scanning, under request code 9358, which returns to the activity's
 * onRequestPermissionsResult.
 */
package com.solreto.zx.version1.mini;

import android.app.Activity;

import androidx.core.app.ActivityCompat;

import com.polidea.rxandroidble2.RxBleClient;

/**
 * Facade for requesting Bluetooth permission.
 */
public abstract class BluetoothPermissionRequester {

    public static void requestPermission(Activity activity, RxBleClient client) {
        ActivityCompat.requestPermissions(
                activity,
                new String[]{client.getRecommendedScanRuntimePermissions()[0]},
                9358
        );
    }
}
