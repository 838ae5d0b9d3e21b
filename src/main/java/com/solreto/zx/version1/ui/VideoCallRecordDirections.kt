/*
 * Builds the navigation action that carries an offlineMode flag to its destination as a Bundle
 * argument. The outer class has a private constructor, so the companion factory is the way to
 * create the action.
 */
package com.solreto.zx.version1.ui

import android.os.Bundle
import androidx.navigation.NavDirections
import com.solreto.zx.R

class VideoCallRecordDirections private constructor() {
    class ToVideoCallPlayAction(val offlineMode: Boolean) :
        NavDirections {
        override fun getActionId(): Int {
            return R.id.action_all_translate_headset_home_fragment_to_translate_headset_play_fragment
        }

        override fun getArguments(): Bundle {
            val result = Bundle()
            // The key must match the argument name that the destination reads.
            result.putBoolean("offlineMode", offlineMode)
            return result
        }

        /**
         * Equality and hash use only offlineMode, so two actions with the same flag compare equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ToVideoCallPlayAction) return false
            if (offlineMode != other.offlineMode) return false
            return true
        }

        override fun hashCode(): Int {
            var result = offlineMode.hashCode()
            return result
        }

        override fun toString(): String {
            return "ActionAllTranslateHeadsetHomeFragmentToTranslateHeadsetPlayFragment(offlineMode=$offlineMode)"
        }
    }

    companion object {
        fun toVideoCallPlayAction(offlineMode: Boolean): NavDirections =
            ToVideoCallPlayAction(
                offlineMode
            )
    }
}
