/*
 * Error callback for cancelling a call; each error invokes the owning activity's logTag.
 */
package com.solreto.zx.version1.ui

import io.agora.onetoone.AGError

class CancelCallErrorLogger(
    private val owner: VideoCallActivity,
) : (AGError) -> Unit {
    override fun invoke(error: AGError) {
        owner.logTag()
        "cancelCall:$error"
    }
}
