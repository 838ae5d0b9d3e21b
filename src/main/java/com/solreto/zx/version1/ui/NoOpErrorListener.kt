package com.solreto.zx.version1.ui

import io.agora.onetoone.AGError

/**
 * Shared error callback that ignores its error, for calls that require a listener.
 */
internal object NoOpErrorListener : (AGError) -> Unit {
    override fun invoke(error: AGError) {
        // No-op.
    }
}
