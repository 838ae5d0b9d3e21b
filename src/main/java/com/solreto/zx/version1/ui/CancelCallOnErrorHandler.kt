/*
 * On a non-null error while the shared call manager is still in the Calling state, cancels the
 * call, except when the error code is -11033; the cancel's own error is ignored.
 */
package com.solreto.zx.version1.ui

import io.agora.onetoone.AGError
import io.agora.onetoone.CallStateType
import io.agora.onetoone.manager.VideoCallManager

class CancelCallOnErrorHandler : (AGError?) -> Unit {
    private object NoOpErrorCallback : (AGError?) -> Unit {
        override fun invoke(error: AGError?) {
            // No-op.
        }
    }

    override fun invoke(error: AGError?) {
        if (error != null && VideoCallManager.instance.callState == CallStateType.Calling) {
            if (error.code != -11033) {
                VideoCallManager.instance.api.cancelCall(NoOpErrorCallback)
            }
        }
    }
}
