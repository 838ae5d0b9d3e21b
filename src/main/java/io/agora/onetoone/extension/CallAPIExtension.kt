/*
 * Builds new prepare and call configuration instances carrying the same field values, and measures
 * milliseconds elapsed since a stored timestamp.
 */
package io.agora.onetoone.extension

import io.agora.onetoone.CallConfig
import io.agora.onetoone.PrepareConfig

internal fun PrepareConfig.cloneConfig() = PrepareConfig(
    roomId, rtcToken, localView, remoteView, callTimeoutMillisecond, userExtension
)

internal fun CallConfig.cloneConfig() = CallConfig(
    appId, userId, rtcEngine, signalClient
)


internal fun Long.getCostMilliseconds() = System.currentTimeMillis() - this
