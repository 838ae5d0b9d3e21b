// Stand-in for Agora's RTM SDK (signalling cloud): not here. Clients of one process that logged in
// reach each other by user id; a message is handed to the receiver on the main looper, as the SDK
// delivers it later from the network. Sending to a user who is not logged in fails.
package io.agora.rtm;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public class RtmClient {
    public interface Listener {
        void onMessage(String fromUserId, String message);

        void onConnectionChanged(boolean connected);
    }

    public interface ResultCallback {
        void onResult(String errorOrNull);
    }

    private static final Map<String, RtmClient> ONLINE = new HashMap<>();

    public final String appId;
    public final String userId;
    private final java.util.List<Listener> listeners = new java.util.concurrent.CopyOnWriteArrayList<>();
    private String token;
    private boolean loggedIn;

    private RtmClient(String appId, String userId) {
        this.appId = appId;
        this.userId = userId;
    }

    public static RtmClient create(String appId, String userId) {
        return new RtmClient(appId, userId);
    }

    public void addListener(Listener listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    public void login(String token, ResultCallback callback) {
        String error = null;
        if (token == null || token.isEmpty()) {
            error = "token required";
        } else {
            synchronized (ONLINE) {
                RtmClient old = ONLINE.put(userId, this);
                if (old != null && old != this) old.loggedIn = false;
            }
            this.token = token;
            loggedIn = true;
        }
        final String result = error;
        post(() -> {
            if (result == null) for (Listener l : listeners) l.onConnectionChanged(true);
            if (callback != null) callback.onResult(result);
        });
    }

    public void logout() {
        synchronized (ONLINE) {
            if (ONLINE.get(userId) == this) ONLINE.remove(userId);
        }
        boolean was = loggedIn;
        loggedIn = false;
        if (was) post(() -> { for (Listener l : listeners) l.onConnectionChanged(false); });
    }

    public boolean isLoggedIn() {
        return loggedIn;
    }

    public void renewToken(String token) {
        this.token = token;
    }

    /** Sends a text message to a user; the callback gets null when the user is online. */
    public void publish(String toUserId, String message, ResultCallback callback) {
        RtmClient to;
        synchronized (ONLINE) {
            to = loggedIn ? ONLINE.get(toUserId) : null;
        }
        final RtmClient receiver = to;
        post(() -> {
            if (receiver == null) {
                if (callback != null) callback.onResult(loggedIn ? "user offline: " + toUserId : "not logged in");
                return;
            }
            for (Listener l : receiver.listeners) l.onMessage(userId, message);
            if (callback != null) callback.onResult(null);
        });
    }

    /** Whether a user id is logged in to the stand-in signalling in this process. */
    public static boolean isOnline(String userId) {
        synchronized (ONLINE) {
            return ONLINE.containsKey(userId);
        }
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
