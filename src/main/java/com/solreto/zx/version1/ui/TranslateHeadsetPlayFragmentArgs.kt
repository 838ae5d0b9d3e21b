/*
 * Holds the Navigation arguments for one fragment: a single offlineMode flag that is false unless
 * the bundle says otherwise.
 */
package com.solreto.zx.version1.ui

import android.os.Bundle
import androidx.navigation.NavArgs

data class TranslateHeadsetPlayFragmentArgs(
    val offlineMode: Boolean = false
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TranslateHeadsetPlayFragmentArgs {
            bundle.classLoader = TranslateHeadsetPlayFragmentArgs::class.java.classLoader
            val __offlineMode : Boolean
            // A missing key gives false, the same as the constructor default.
            if (bundle.containsKey("offlineMode")) {
                __offlineMode = bundle.getBoolean("offlineMode")
            } else {
                __offlineMode = false
            }
            return TranslateHeadsetPlayFragmentArgs(__offlineMode)
        }
    }
}
