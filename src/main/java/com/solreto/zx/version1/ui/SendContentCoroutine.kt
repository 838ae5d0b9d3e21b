package com.solreto.zx.version1.ui

import com.solreto.zx.wastrans.MainService

/**
 * Passes text to the MainService instance's onTextInput; does nothing when no instance exists.
 */
suspend fun sendContent(content: String) {
    val translateService = MainService.getInstance()
    if (translateService != null) {
        translateService.onTextInput(content)
    }
}
