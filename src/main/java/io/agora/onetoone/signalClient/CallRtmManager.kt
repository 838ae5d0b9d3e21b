/*
 * Connects a call to RTM in two parts: CallRtmManager logs the user in and tracks and broadcasts
 * whether the connection is up, while CallRtmSignalClient maps publish and incoming messages onto
 * the ISignalClient calls. Each adds its own RtmClient listener and ignores the half it does not
 * handle; getRtmClient lets both work over one login.
 */
package io.agora.onetoone.signalClient

import io.agora.onetoone.AGError
import io.agora.rtm.RtmClient

fun createRtmManager(appId: String, userId: Int): CallRtmManager = CallRtmManager(appId, userId)

fun createRtmSignalClient(client: RtmClient): ISignalClient = CallRtmSignalClient(client)

/** Logs one user in to the RTM signalling and reports the connection to its listeners. */
class CallRtmManager(val appId: String, val userId: Int) {
    // The user id becomes the RTM user id as its decimal string, e.g. 1001 gives "1001".
    private val rtmClient: RtmClient = RtmClient.create(appId, userId.toString())
    private val listeners = ArrayList<ICallRtmManagerListener>()

    var isConnected = false
        private set

    init {
        rtmClient.addListener(object : RtmClient.Listener {
            override fun onMessage(fromUserId: String, message: String) {}

            override fun onConnectionChanged(connected: Boolean) {
                isConnected = connected
                // Iterating over a copy lets a listener add listeners during the callback without
                // a ConcurrentModificationException.
                for (l in ArrayList(listeners)) {
                    if (connected) l.onConnected() else l.onDisconnected()
                }
            }
        })
    }

    fun getRtmClient(): RtmClient = rtmClient

    fun addListener(listener: ICallRtmManagerListener) {
        if (!listeners.contains(listener)) listeners.add(listener)
    }

    fun login(token: String, completion: (AGError?) -> Unit) {
        // The flag follows the login result before the completion runs; a later connection change
        // still overwrites it.
        rtmClient.login(token) { error ->
            isConnected = error == null
            // A failed login reaches the completion as an AGError with the client's message and
            // code -1; success passes null.
            completion(error?.let { AGError(it, -1) })
        }
    }

    fun logout() {
        rtmClient.logout()
        isConnected = false
    }

    fun renewToken(token: String) {
        rtmClient.renewToken(token)
    }
}

/** Sends and receives CallApiImpl's messages as RTM text messages addressed to a user id. */
class CallRtmSignalClient(private val client: RtmClient) : ISignalClient {
    private val listeners = ArrayList<ISignalClientListener>()

    init {
        client.addListener(object : RtmClient.Listener {
            override fun onMessage(fromUserId: String, message: String) {
                for (l in ArrayList(listeners)) l.onMessageReceive(fromUserId, message)
            }

            override fun onConnectionChanged(connected: Boolean) {}
        })
    }

    override fun sendMessage(userId: String, message: String, completion: ((AGError?) -> Unit)?) {
        // A failed publish reaches completion as an AGError with the client's message and code
        // -11002; success passes null.
        client.publish(userId, message) { error -> completion?.invoke(error?.let { AGError(it, -11002) }) }
    }

    override fun addListener(listener: ISignalClientListener) {
        if (!listeners.contains(listener)) listeners.add(listener)
    }

    override fun removeListener(listener: ISignalClientListener) {
        listeners.remove(listener)
    }
}
