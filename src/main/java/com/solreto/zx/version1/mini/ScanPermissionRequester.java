/*
 * Requests from the system only the first permission RxBleClient recommends for scanning, under
 * request code 9358, which returns to the activity's onRequestPermissionsResult.
 */
package com.solreto.zx.version1.mini;

import android.app.Activity;

import androidx.core.app.ActivityCompat;

import com.polidea.rxandroidble2.RxBleClient;

public abstract class ScanPermissionRequester {

    public static void requestPermission(Activity activity, RxBleClient bleClient) {
        ActivityCompat.requestPermissions(
                activity,
                new String [] { bleClient.getRecommendedScanRuntimePermissions()[0] },
                9358
        );
    }
}
