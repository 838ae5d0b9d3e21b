/*
 * Defines the values that describe a 1:1 call: its states with the reasons and events behind them,
 * where errors arise and what kind of code they carry, log levels, the media type, and a plain
 * error record. Each enum keeps an explicit Int value beside its name, so the numbers can be sent
 * or compared without relying on declaration order.
 */
package io.agora.onetoone

/** The states of a 1:1 call, as CallApiImpl reports them through ICallApiListener.onCallStateChanged. */
enum class CallStateType(val value: Int) {
    /**
     * Values are not ordinals: Failed has ordinal 5 but value 10, so anything that stores or
     * compares states must read value.
     */
    Idle(0), Prepared(1), Calling(2), Connecting(3), Connected(4), Failed(10)
}

/** Why the call state changed. */
enum class CallStateReason(val value: Int) {
    None(0), JoinRTCFailed(1), RtmSetupFailed(2), RtmSetupSuccessed(3), MessageFailed(4),
    LocalRejected(5), RemoteRejected(6), RemoteAccepted(7), LocalAccepted(8), LocalHangup(9),
    RemoteHangup(10), LocalCancelled(11), RemoteCancelled(12), RecvRemoteFirstFrame(13),
    CallingTimeout(14), CancelByCallerRecall(15), RtmLost(16), RemoteCallBusy(17),
    RemoteCallingTimeout(18), LocalVideoCall(30), LocalAudioCall(31), RemoteVideoCall(32),
    RemoteAudioCall(33)
}

/** Steps inside a call that listeners may follow. */
enum class CallEvent(val value: Int) {
    None(0), LocalAccepted(1), RemoteAccepted(2), LocalHangup(3), RemoteHangup(4), RemoteLeft(5),
    JoinRTCStart(6), JoinRTCSuccessed(7), MessageFailed(8), CallingTimeout(9)
}

/** Where a call error came from. */
enum class CallErrorEvent(val value: Int) {
    NormalError(0), RtcOccurError(100), StartCaptureFail(110), RtmSetupFail(200), SendMessageFail(210)
}

/** Which kind of error code onCallError carries. */
enum class CallErrorCodeType(val value: Int) {
    Normal(0), Rtc(1), Message(2)
}

enum class CallLogLevel(val value: Int) {
    Warn(1), Error(2), Debug(3)
}

enum class CallType(val value: Int) {
    Video(0), Audio(1)
}

/** An error of the call layer: a message and a code. */
data class AGError(val msg: String, val code: Int)
