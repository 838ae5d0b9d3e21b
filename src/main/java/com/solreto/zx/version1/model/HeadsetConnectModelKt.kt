/*
 * Integer status codes 1 to 5 for headset Bluetooth state, reachable from Java as static members
 * of HeadsetConnectModelKt.
 */
@file:JvmName("HeadsetConnectModelKt")

package com.solreto.zx.version1.model

const val HEADSET_CONNECT_STATUS_BLUETOOTH_NO_OPEN: Int = 1
const val HEADSET_CONNECT_STATUS_BLUETOOTH_OPEN_NO_CONNECT: Int = 2
const val HEADSET_CONNECT_STATUS_BLUETOOTH_CONNECTING: Int = 3
const val HEADSET_CONNECT_STATUS_BLUETOOTH_CONNECTED: Int = 4
const val HEADSET_CONNECT_STATUS_BLUETOOTH_DISCONNECT: Int = 5
