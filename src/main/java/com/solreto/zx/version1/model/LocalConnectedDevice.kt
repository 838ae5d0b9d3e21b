package com.solreto.zx.version1.model

import java.io.Serializable

/**
 * The headset the user bound last (its name and MAC address), kept in the settings store under
 * "save_local_already_bluetooth_device" / "save_local_bluetooth_device" as a serialized object.
 */
data class LocalConnectedDevice(var name: String?, var address: String?) : Serializable
