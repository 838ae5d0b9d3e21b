/*
 * token itself is non-null, while the two strings inside it and channelName may be null.
 */
package com.solreto.zx.version1.model

/** The token server's reply (data of agora/rtcAndRtmToken): RTC and RTM tokens for a uid. */
class VideoCallTokenMode(val token: Token, val channelName: String?) {
    class Token(val rtc: String?, val rtm: String?)
}
