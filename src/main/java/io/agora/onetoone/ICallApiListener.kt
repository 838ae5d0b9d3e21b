/*
 * Sets out what the call layer tells its app; only onCallStateChanged has no body, so an
 * implementer must handle state changes and may override any of the others, which by default do
 * nothing.
 */
package io.agora.onetoone

/** The callbacks of CallApiImpl; all are delivered on the main thread. */
interface ICallApiListener {
    fun onCallStateChanged(
        state: CallStateType,
        stateReason: CallStateReason,
        eventReason: String,
        eventInfo: Map<String, Any>
    )

    /**
     * eventReason may be null here, unlike in onCallStateChanged.
     */
    fun onCallEventChanged(event: CallEvent, eventReason: String?) {}

    fun onCallError(errorEvent: CallErrorEvent, errorType: CallErrorCodeType, errorCode: Int, message: String?) {}

    fun onCallConnected(roomId: String, callUserId: Int, currentUserId: Int, timestamp: Long) {}

    fun onCallDisconnected(roomId: String, hangupUserId: Int, currentUserId: Int, timestamp: Long, duration: Long) {}

    fun callDebugInfo(message: String, logLevel: CallLogLevel) {}

    /** Asked before joining RTC while the call still rings; null or true lets it join. */
    fun canJoinRtcOnCalling(eventInfo: Map<String, Any>): Boolean? = true

    fun tokenPrivilegeWillExpire() {}

    /** A message the peer sent with sendMessage: the JSON text of a CallMessage. */
    fun onReceiveCustomMessage(msg: Any?) {}
}
