package com.solreto.zx.version1.ui

import androidx.activity.OnBackPressedCallback

/**
 * Enabled from creation, this callback swallows every back press while it is registered.
 */
class BackPressedCallback : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        // Back presses are consumed and ignored.
    }
}
