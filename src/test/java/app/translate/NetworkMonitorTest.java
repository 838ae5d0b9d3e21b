/*
 * Sets the application's ConnectivityManager shadow first to no active network and then to a
 * connected WiFi network. getNetworkType's answer is checked after each change.
 */
package app.translate;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

/** Cloud recognition and video calls are refused when the handset is offline. */
@RunWith(RobolectricTestRunner.class)
@SuppressWarnings("deprecation")
public class NetworkMonitorTest {

    @Test
    public void reportsNoNetworkWithoutAConnectionAndWifiWithOne() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);

        // getNetworkType takes no context, so the test configures the application's own
        // ConnectivityManager.
        shadowOf(cm).setActiveNetworkInfo(null);
        assertEquals(NetworkMonitor.NetworkType.NETWORK_NO, NetworkMonitor.getNetworkType());

        // The arguments are the detailed state, the WiFi type, subtype 0, available and the state,
        // with CONNECTED in both state fields.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true,
                NetworkInfo.State.CONNECTED));
        assertEquals(NetworkMonitor.NetworkType.NETWORK_WIFI, NetworkMonitor.getNetworkType());
    }
}
