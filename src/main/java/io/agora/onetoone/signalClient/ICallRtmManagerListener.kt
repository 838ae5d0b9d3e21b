/*
 * CallRtmManager calls onConnected or onDisconnected each time its RtmClient reports a change.
 */
package io.agora.onetoone.signalClient

/** Connection changes of the RTM (signalling) login. */
interface ICallRtmManagerListener {
    fun onConnected()

    fun onDisconnected()

    fun onTokenPrivilegeWillExpire(channelName: String)
}
