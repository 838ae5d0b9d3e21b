package com.solreto.zx.version1.ui

/**
 * Shared no-argument callback that does nothing, for callers that require an action.
 */
internal object NoOpAction : () -> Unit {
    override fun invoke() {
        // No-op.
    }
}
