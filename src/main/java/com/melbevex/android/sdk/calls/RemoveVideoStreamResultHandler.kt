/*
 * Maps the result of a video stream removal action onto a CallCallback, always on
 * VICore.callbackExecutor. A Success calls onSuccess, and a Failure calls onFailure with its error
 * as a CallException. A null callback drops the result.
 */
package com.melbevex.android.sdk.calls

import com.melbevex.android.sdk.calls.action.CallAction
import com.melbevex.android.sdk.core.VICore

/**
 * @suppress
 */
internal class RemoveVideoStreamResultHandler(private val callback: CallCallback?): (CallAction.Result) -> Unit {
    override fun invoke(result: CallAction.Result) {
        when (result) {
            is CallAction.Result.Success -> VICore.callbackExecutor.execute {
                callback?.onSuccess()
            }
            is CallAction.Result.Failure -> VICore.callbackExecutor.execute {
                notifyFailure(callback, result)
            }
        }
    }

    companion object {
        /**
         * @suppress
         */
        fun notifyFailure(callback: CallCallback?, result: CallAction.Result.Failure) {
            // This lives in the companion so failures can be reported without a handler instance.
            callback?.onFailure(result.error.asCallException())
        }
    }
}
