/*
 * Holds one boolean navigation argument, offlineMode, and rebuilds it from a Bundle through
 * fromBundle.
 */
package com.solreto.zx.version1.ui

import android.os.Bundle
import androidx.navigation.NavArgs

data class DialogueTranslationFragmentArgs(
        val offlineMode: Boolean = false
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DialogueTranslationFragmentArgs {
            bundle.setClassLoader(DialogueTranslationFragmentArgs::class.java.classLoader)
            val __offlineMode : Boolean
            // A missing key falls back to false, the same as the constructor default, so an empty
            // bundle yields offlineMode = false.
            if (bundle.containsKey("offlineMode")) {
                __offlineMode = bundle.getBoolean("offlineMode")
            } else {
                __offlineMode = false
            }
            return DialogueTranslationFragmentArgs(__offlineMode)
        }
    }
}
