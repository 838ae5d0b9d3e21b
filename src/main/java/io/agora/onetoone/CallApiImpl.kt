/*
 * Runs one call at a time through the state field. initialize registers this object with the
 * signalling client, and prepareForCall moves from Idle to Prepared. An outgoing call, or an
 * incoming "call" message, moves to Calling; an accept on either side moves to Connecting, and a
 * step posted after the RTC join moves to Connected. Every outgoing step goes through send, and
 * every incoming one arrives in onMessageReceive and is checked against callingUserId and
 * isCaller. endCall is the only way back: it clears the call fields and returns to Prepared while
 * a prepare config is kept, otherwise to Idle.
 */
package io.agora.onetoone

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.solreto.zx.version1.model.CallMessage
import io.agora.onetoone.extension.getCostMilliseconds
import io.agora.onetoone.signalClient.ISignalClientListener
import java.util.UUID

/**
 * The 1:1 call layer: places, answers, rejects, cancels and hangs up calls by sending small JSON
 * messages ({"action","fromUserId","remoteUserId","roomId","callType",...}) through the signalling
 * client, joins the caller's RTC channel (its room) once a call is accepted, and reports each
 * state change to its listeners. Custom messages (sendMessage) travel the same way as CallMessage JSON.
 */
class CallApiImpl(private val context: Context) : ISignalClientListener {
    private val gson = Gson()
    /**
     * A main-looper handler that runs the calling timeout and the deferred step to Connected.
     */
    private val handler = Handler(Looper.getMainLooper())
    private val listeners = ArrayList<ICallApiListener>()
    private var config: CallConfig? = null
    private var prepareConfig: PrepareConfig? = null
    private var state = CallStateType.Idle
    /**
     * Sent in the "call" message; endCall replaces it, so each call carries a new id.
     */
    private var callId = UUID.randomUUID().toString()
    /**
     * The peer of the current call, or null when there is none. Incoming accept, reject, cancel
     * and hangup messages from any other id are ignored.
     */
    private var callingUserId: Int? = null
    /**
     * The RTC channel joined on connect: the caller's prepared room, or the roomId field of an
     * incoming "call".
     */
    private var callingRoomId: String? = null
    private var isCaller = false
    private var isAudio = false
    /**
     * Epoch millis at which Connected was reached. 0 means never connected, which gives a duration
     * of 0 in disconnect.
     */
    private var connectedAt = 0L
    /**
     * Posted by call() and acts only on an outgoing call still ringing; an accept removes it, and
     * so does every endCall. Example: with callTimeoutMillisecond 15000 and a silent peer,
     * "cancel" goes out after 15 s and the state returns to Prepared with CallingTimeout.
     */
    private val timeout = Runnable {
        val remote = callingUserId
        if (state == CallStateType.Calling && isCaller && remote != null) {
            send(remote, "cancel", null, null)
            endCall(CallStateReason.CallingTimeout, "calling timeout")
        }
    }

    fun initialize(config: CallConfig) {
        this.config = config
        config.signalClient.addListener(this)
        updateState(CallStateType.Idle, CallStateReason.None, "initialize")
    }

    /**
     * The state is assigned directly here, so listeners are not told about the return to Idle.
     */
    fun deinitialize(completion: () -> Unit) {
        handler.removeCallbacks(timeout)
        config?.rtcEngine?.leaveChannel()
        config?.signalClient?.removeListener(this)
        config = null
        prepareConfig = null
        callingUserId = null
        state = CallStateType.Idle
        completion()
    }

    fun addListener(listener: ICallApiListener) {
        // A listener added twice is kept once, so it hears each change only once.
        if (!listeners.contains(listener)) listeners.add(listener)
    }

    fun removeListener(listener: ICallApiListener) {
        listeners.remove(listener)
    }

    /**
     * Before initialize this only reports error -1. The stored config supplies the room, token and
     * timeout that call, joinAndConnect and the timeout use, and while it is kept endCall returns
     * to Prepared.
     */
    fun prepareForCall(prepareConfig: PrepareConfig, completion: ((AGError?) -> Unit)?) {
        if (config == null) {
            completion?.invoke(AGError("call api not initialized", -1))
            return
        }
        this.prepareConfig = prepareConfig
        updateState(CallStateType.Prepared, CallStateReason.None, "prepared")
        completion?.invoke(null)
    }

    /** New views (or timeout) for the prepared call; the room and token stay. */
    fun updatePrepareConfig(prepareConfig: PrepareConfig) {
        // With nothing prepared this returns at once; otherwise only the two views are copied onto
        // the kept config.
        val current = this.prepareConfig ?: return
        current.localView = prepareConfig.localView
        current.remoteView = prepareConfig.remoteView
    }

    fun getCallId(): String = callId

    /**
     * Allowed only from Prepared. It records the peer and room, sends "call" with the type and
     * callId, then moves to Calling and arms the timeout without waiting for the send result.
     */
    fun call(remoteUserId: Int, callType: CallType, callExtension: Map<String, Any>, completion: ((AGError?) -> Unit)?) {
        val prepared = prepareConfig
        if (state != CallStateType.Prepared || prepared == null) {
            completion?.invoke(AGError("call not allowed in state $state", -1))
            return
        }
        callingUserId = remoteUserId
        callingRoomId = prepared.roomId
        isCaller = true
        isAudio = callType == CallType.Audio
        // A failed send ends the call only while the call is still ringing with this same peer, so
        // a later call is not cut off.
        send(remoteUserId, "call", mapOf("callType" to callType.value, "callId" to callId)) { error ->
            if (error != null && state == CallStateType.Calling && callingUserId == remoteUserId) {
                endCall(CallStateReason.MessageFailed, error.msg)
            }
            completion?.invoke(error)
        }
        updateState(
            CallStateType.Calling,
            if (isAudio) CallStateReason.LocalAudioCall else CallStateReason.LocalVideoCall,
            "local call",
            mapOf(kFromUserId to myId(), kRemoteUserId to remoteUserId)
        )
        handler.postDelayed(timeout, prepared.callTimeoutMillisecond)
    }

    /**
     * Only the callee of a pending call from this peer may accept. The join starts right away and
     * does not wait for the "accept" send to complete.
     */
    fun accept(remoteUserId: Int, completion: ((AGError?) -> Unit)?) {
        if (state != CallStateType.Calling || isCaller || callingUserId != remoteUserId) {
            completion?.invoke(AGError("no call from $remoteUserId to accept", -1))
            return
        }
        send(remoteUserId, "accept", null, completion)
        updateState(CallStateType.Connecting, CallStateReason.LocalAccepted, "local accepted")
        notifyEvent(CallEvent.LocalAccepted)
        joinAndConnect()
    }

    fun reject(remoteUserId: Int, reason: String?, completion: ((AGError?) -> Unit)?) {
        // The message goes out whatever the state; the local call ends only when it is the pending
        // call with this peer.
        send(remoteUserId, "reject", mapOf("reason" to (reason ?: "")), completion)
        if (state == CallStateType.Calling && callingUserId == remoteUserId) {
            endCall(CallStateReason.LocalRejected, reason ?: "")
        }
    }

    fun cancelCall(completion: ((AGError?) -> Unit)?) {
        val remote = callingUserId
        // Only an outgoing call that is still ringing can be cancelled.
        if (state != CallStateType.Calling || !isCaller || remote == null) {
            completion?.invoke(AGError("no outgoing call to cancel", -1))
            return
        }
        send(remote, "cancel", null, completion)
        endCall(CallStateReason.LocalCancelled, "local cancelled")
    }

    fun hangup(remoteUserId: Int, reason: String?, completion: ((AGError?) -> Unit)?) {
        // Only once accepted, during Connecting or Connected. This side is reported as the one who
        // hung up.
        if (state != CallStateType.Connected && state != CallStateType.Connecting) {
            completion?.invoke(AGError("no call to hang up", -1))
            return
        }
        send(remoteUserId, "hangup", mapOf("reason" to (reason ?: "")), completion)
        notifyEvent(CallEvent.LocalHangup)
        disconnect(myId(), CallStateReason.LocalHangup, reason ?: "")
    }

    /** Sends a custom message to the peer: the JSON text of CallMessage(type, message as JSON). */
    fun sendMessage(remoteUserId: Int, message: Any, type: Int, completion: ((AGError?) -> Unit)?) {
        // A String is sent as it is, and any other object is first turned into JSON by Gson. The
        // receiver hands the "message" string to onReceiveCustomMessage unchanged.
        val body = if (message is String) message else gson.toJson(message)
        send(remoteUserId, "custom", mapOf("message" to gson.toJson(CallMessage(type, body))), completion)
    }

    fun renewToken(rtcToken: String) {
        // Also stored, so a later joinAndConnect uses the new token.
        prepareConfig?.rtcToken = rtcToken
        config?.rtcEngine?.renewToken(rtcToken)
    }

    fun _updatePublishStatus(audioStatus: Boolean, videoStatus: Boolean) {
        // The publish flags are inverted into mute calls: audioStatus true means audio is not
        // muted.
        config?.rtcEngine?.muteLocalAudioStream(!audioStatus)
        config?.rtcEngine?.muteLocalVideoStream(!videoStatus)
    }

    fun _updateRemoteAudioStatus(openAudio: Boolean) {
        config?.rtcEngine?.muteAllRemoteAudioStreams(!openAudio)
    }

    /**
     * Text that is not a JSON object, or that has no fromUserId, is dropped. The sender comes from
     * the JSON body, not from the fromUserId parameter. Each action acts only on the matching
     * call: an "accept" from 42 counts only while this side is the caller ringing 42.
     */
    override fun onMessageReceive(fromUserId: String, message: String) {
        val json = try {
            JsonParser.parseString(message).asJsonObject
        } catch (e: Exception) {
            return
        }
        val from = json.get(kFromUserId)?.asInt ?: return
        when (json.get("action")?.asString) {
            "call" -> onRemoteCall(from, json)
            "accept" -> if (state == CallStateType.Calling && isCaller && callingUserId == from) {
                handler.removeCallbacks(timeout)
                updateState(CallStateType.Connecting, CallStateReason.RemoteAccepted, "remote accepted")
                notifyEvent(CallEvent.RemoteAccepted)
                joinAndConnect()
            }
            "reject" -> if (state == CallStateType.Calling && callingUserId == from) {
                endCall(CallStateReason.RemoteRejected, json.get("reason")?.asString ?: "")
            }
            "cancel" -> if (state == CallStateType.Calling && !isCaller && callingUserId == from) {
                endCall(CallStateReason.RemoteCancelled, "remote cancelled")
            }
            "hangup" -> if ((state == CallStateType.Connected || state == CallStateType.Connecting) && callingUserId == from) {
                notifyEvent(CallEvent.RemoteHangup)
                disconnect(from, CallStateReason.RemoteHangup, json.get("reason")?.asString ?: "")
            }
            "custom" -> {
                // No state check here: any peer's custom message reaches the listeners.
                val msg = json.get("message")?.asString ?: return
                for (l in ArrayList(listeners)) l.onReceiveCustomMessage(msg)
            }
        }
    }

    /**
     * A call is taken only from Prepared. Otherwise the sender gets a "busy" reject, unless the
     * sender is already the current peer, whose repeated call is ignored.
     */
    private fun onRemoteCall(from: Int, json: JsonObject) {
        if (state != CallStateType.Prepared) {
            // Busy (or not ready): the caller hears a rejection.
            if (callingUserId != from) send(from, "reject", mapOf("reason" to "busy"), null)
            return
        }
        callingUserId = from
        callingRoomId = json.get("roomId")?.asString
        isCaller = false
        // A missing callType gives null, which does not match Audio, so the call counts as video.
        isAudio = json.get("callType")?.asInt == CallType.Audio.value
        val info = HashMap<String, Any>()
        info[kFromUserId] = from
        info[kRemoteUserId] = myId()
        // The caller's customMessageJson, when present, reaches the listeners in the info map.
        json.get("customMessageJson")?.asString?.let { info["customMessageJson"] = it }
        updateState(
            CallStateType.Calling,
            if (isAudio) CallStateReason.RemoteAudioCall else CallStateReason.RemoteVideoCall,
            "remote call",
            info
        )
    }

    /** Joins the caller's room (its RTC channel) and reports the call connected. */
    private fun joinAndConnect() {
        // Without a config, room or peer this stops silently and the call stays Connecting.
        val cfg = config ?: return
        val room = callingRoomId ?: return
        val remote = callingUserId ?: return
        // fromUserId always names the caller. Example: own id 7 calling 42 gives from 7 and remote
        // 42; as the callee of 42 it gives from 42 and remote 7.
        val info = mapOf<String, Any>(kFromUserId to (if (isCaller) myId() else remote), kRemoteUserId to (if (isCaller) remote else myId()))
        // A listener that answers false stops the join, and the call stays Connecting.
        if (listeners.any { it.canJoinRtcOnCalling(info) == false }) return
        notifyEvent(CallEvent.JoinRTCStart)
        // Uses the prepared token (null when there is none), the room as the channel name, and the
        // own user id as the uid.
        cfg.rtcEngine.joinChannel(prepareConfig?.rtcToken, room, cfg.userId)
        notifyEvent(CallEvent.JoinRTCSuccessed)
        // Connected is posted rather than set at once. The check drops the step if the call ended
        // or changed before it runs.
        handler.post {
            if (state != CallStateType.Connecting || callingUserId != remote) return@post
            connectedAt = System.currentTimeMillis()
            updateState(CallStateType.Connected, CallStateReason.RecvRemoteFirstFrame, "connected", info)
            val caller = if (isCaller) myId() else remote
            for (l in ArrayList(listeners)) l.onCallConnected(room, caller, myId(), connectedAt)
        }
    }

    private fun disconnect(hangupUserId: Int, reason: CallStateReason, eventReason: String) {
        // The room and duration are read before endCall clears callingRoomId and zeroes
        // connectedAt, so this order must stay.
        val room = callingRoomId ?: ""
        config?.rtcEngine?.leaveChannel()
        val duration = if (connectedAt > 0) connectedAt.getCostMilliseconds() else 0L
        endCall(reason, eventReason)
        for (l in ArrayList(listeners)) l.onCallDisconnected(room, hangupUserId, myId(), System.currentTimeMillis(), duration)
    }

    /**
     * Clears the call fields and draws a new callId. With a prepare config still kept the state
     * returns to Prepared, so another call can start straight away.
     */
    private fun endCall(reason: CallStateReason, eventReason: String) {
        handler.removeCallbacks(timeout)
        callingUserId = null
        callingRoomId = null
        connectedAt = 0L
        callId = UUID.randomUUID().toString()
        updateState(if (prepareConfig != null) CallStateType.Prepared else CallStateType.Idle, reason, eventReason)
    }

    /**
     * Before initialize only the completion hears the error, and listeners are not told. The body
     * holds the action, both ids and the room, plus each extra as a JSON tree, and it is addressed
     * to the peer's id as a string.
     */
    private fun send(remoteUserId: Int, action: String, extra: Map<String, Any>?, completion: ((AGError?) -> Unit)?) {
        val cfg = config
        if (cfg == null) {
            completion?.invoke(AGError("call api not initialized", -1))
            return
        }
        val json = JsonObject()
        json.addProperty("action", action)
        json.addProperty(kFromUserId, cfg.userId)
        json.addProperty(kRemoteUserId, remoteUserId)
        // The current call's room wins, then the prepared room, then an empty string.
        json.addProperty("roomId", callingRoomId ?: prepareConfig?.roomId ?: "")
        extra?.forEach { (k, v) -> json.add(k, gson.toJsonTree(v)) }
        cfg.signalClient.sendMessage(remoteUserId.toString(), json.toString()) { error ->
            if (error != null) {
                // Listeners hear a failed send as SendMessageFail before the completion runs.
                for (l in ArrayList(listeners)) l.onCallError(CallErrorEvent.SendMessageFail, CallErrorCodeType.Message, error.code, error.msg)
            }
            completion?.invoke(error)
        }
    }

    private fun updateState(newState: CallStateType, reason: CallStateReason, eventReason: String, info: Map<String, Any> = emptyMap()) {
        // The state is set before listeners are told, so a call made from a callback sees the new
        // state.
        state = newState
        for (l in ArrayList(listeners)) l.onCallStateChanged(newState, reason, eventReason, info)
    }

    private fun notifyEvent(event: CallEvent) {
        for (l in ArrayList(listeners)) l.onCallEventChanged(event, null)
    }

    /**
     * 0 until initialize has set a config.
     */
    private fun myId(): Int = config?.userId ?: 0

    /**
     * The same keys are used in the JSON that is sent and received and in the info maps given to
     * listeners.
     */
    private val kFromUserId = "fromUserId"
    private val kRemoteUserId = "remoteUserId"
}
