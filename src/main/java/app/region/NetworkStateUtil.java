/*
 * Reads the active network from ConnectivityManager and reduces it to three constant values.
 */
package app.region;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * The kind of connection now in use: NETWORK_NONE, NETWORK_MOBILE or NETWORK_WIFI.
 */
public class NetworkStateUtil {

    public static final int NETWORK_NONE = -1;
    public static final int NETWORK_MOBILE = 0;
    public static final int NETWORK_WIFI = 1;

    @SuppressWarnings("deprecation")
    public static int getNetworkState(Context context) {
        // Uses the application context, so any Context may be passed.
        ConnectivityManager manager = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return NETWORK_NONE;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        // No active network, or one still connecting, counts as none.
        if (info == null || !info.isConnected()) {
            return NETWORK_NONE;
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return NETWORK_WIFI;
        }
        // Everything that is not Wi-Fi, such as Ethernet, is reported as mobile.
        return NETWORK_MOBILE;
    }
}
