/*
 * Keeps one broadcast receiver for connectivity changes while at least one listener is registered,
 * and passes each real change of connection type on to every listener. The receiver is created by
 * the first registration that finds the running application and removed when the last listener
 * leaves. lastType, seeded when the receiver is created, filters repeated broadcasts so listeners
 * hear only transitions.
 */
package app.translate;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.region.NetworkStateUtil;

/**
 * Whether the handset is online, and listeners told when the connection comes or goes
 * (MainService stops cloud recognition without a network).
 */
public class NetworkMonitor {

    public enum NetworkType {
        NETWORK_WIFI,
        NETWORK_MOBILE,
        NETWORK_NO
    }

    /** Told on the main thread when the connection changes. */
    public interface NetworkListener {
        default void onConnected(NetworkType type) {
        }

        default void onDisconnected() {
        }
    }

    /**
     * Copy-on-write, so dispatch can iterate without the lock while registrations change the list.
     */
    private static final List<NetworkListener> listeners = new CopyOnWriteArrayList<>();
    private static BroadcastReceiver receiver;
    /**
     * The type last reported; every broadcast compares the new type against it.
     */
    private static NetworkType lastType;

    /** The connection in use now; NETWORK_NO when there is none or no context is at hand. */
    public static NetworkType getNetworkType() {
        Context context = app();
        // Without an application context the handset counts as offline.
        if (context == null) {
            return NetworkType.NETWORK_NO;
        }
        switch (NetworkStateUtil.getNetworkState(context)) {
            case NetworkStateUtil.NETWORK_WIFI:
                return NetworkType.NETWORK_WIFI;
            case NetworkStateUtil.NETWORK_MOBILE:
                return NetworkType.NETWORK_MOBILE;
            default:
                return NetworkType.NETWORK_NO;
        }
    }

    @SuppressWarnings("deprecation")
    public static synchronized void registerNetworkStatusChangedListener(NetworkListener listener) {
        // Null and already-registered listeners are ignored, so each listener is told once per
        // change.
        if (listener == null || listeners.contains(listener)) {
            return;
        }
        listeners.add(listener);
        Context context = app();
        // Without a context the listener is still kept, but only a later registration that finds
        // one creates the receiver.
        if (receiver == null && context != null) {
            // Seeding here means a broadcast delivered right after registering is dropped unless
            // the type has already changed.
            lastType = getNetworkType();
            receiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context c, Intent intent) {
                    dispatch();
                }
            };
            context.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }
    }

    public static synchronized void unregisterNetworkStatusChangedListener(NetworkListener listener) {
        listeners.remove(listener);
        Context context = app();
        // The receiver goes only when the last listener leaves; the next registration creates it
        // again and reseeds lastType.
        if (listeners.isEmpty() && receiver != null && context != null) {
            context.unregisterReceiver(receiver);
            receiver = null;
        }
    }

    /** Tells the listeners only when the kind of connection really changed. */
    private static void dispatch() {
        NetworkType type = getNetworkType();
        // Example: WIFI to MOBILE calls onConnected(MOBILE), MOBILE to NO calls onDisconnected,
        // WIFI to WIFI calls nothing.
        if (type == lastType) {
            return;
        }
        lastType = type;
        for (NetworkListener listener : listeners) {
            if (type == NetworkType.NETWORK_NO) {
                listener.onDisconnected();
            } else {
                listener.onConnected(type);
            }
        }
    }

    /** The running Application (ActivityThread keeps it; callers pass no context). */
    private static Context app() {
        try {
            // Any reflection failure returns null, which callers treat as having no context.
            return (Context) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            return null;
        }
    }
}
