/*
 * Any transport that can send text to a user id, report the outcome and pass incoming text to its
 * listeners can serve as the call's signalling; completion may be null.
 */
package io.agora.onetoone.signalClient

import io.agora.onetoone.AGError

/** The signalling CallApiImpl sends its call messages through (text messages between user ids). */
interface ISignalClient {
    fun sendMessage(userId: String, message: String, completion: ((AGError?) -> Unit)?)

    fun addListener(listener: ISignalClientListener)

    fun removeListener(listener: ISignalClientListener)
}

interface ISignalClientListener {
    fun onMessageReceive(fromUserId: String, message: String)
}
