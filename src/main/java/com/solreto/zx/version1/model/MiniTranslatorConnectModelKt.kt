/*
 * Integer status codes 1 to 5 for mini translator Bluetooth state, exposed to Java through
 * MiniTranslatorConnectModelKt.
 */
@file:JvmName("MiniTranslatorConnectModelKt")

package com.solreto.zx.version1.model

const val MINI_CONNECT_STATUS_BLUETOOTH_NO_OPEN: Int = 1
const val MINI_CONNECT_STATUS_BLUETOOTH_OPEN_NO_CONNECT: Int = 2
const val MINI_CONNECT_STATUS_BLUETOOTH_CONNECTING: Int = 3
const val MINI_CONNECT_STATUS_BLUETOOTH_CONNECTED: Int = 4
const val MINI_CONNECT_STATUS_BLUETOOTH_DISCONNECT: Int = 5
