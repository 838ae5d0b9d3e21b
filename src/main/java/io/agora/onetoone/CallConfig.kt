package io.agora.onetoone

import io.agora.onetoone.signalClient.ISignalClient
import io.agora.rtc2.RtcEngineEx

/** What CallApiImpl.initialize needs: the app id, this user's id, the RTC engine and the signalling. */
class CallConfig(
    val appId: String,
    val userId: Int,
    val rtcEngine: RtcEngineEx,
    val signalClient: ISignalClient
)
