/*
 * Turns a CallAction result into a CallCallback notification. Success leads to onSuccess and
 * failure to onFailure with a CallException built from the error. Either call is posted to
 * VICore.callbackExecutor instead of running on the invoking thread, and a null callback means
 * nothing is reported.
 */
package com.melbevex.android.sdk.calls

import com.melbevex.android.sdk.calls.action.CallAction
import com.melbevex.android.sdk.core.VICore

internal class StartSendingVideoResult(private val callback: CallCallback?) : (CallAction.Result) -> Unit {

    companion object {
        private fun reportSuccess(callback: CallCallback?) {
            callback?.onSuccess()
        }

        private fun reportFailure(
            callback: CallCallback?,
            result: CallAction.Result
        ) {
            // The cast holds because invoke only calls this from the Failure branch.
            callback?.onFailure(
                (result as CallAction.Result.Failure).error.asCallException()
            )
        }
    }

    override fun invoke(result: CallAction.Result) {
        when (result) {
            is CallAction.Result.Success -> {
                VICore.callbackExecutor.execute { reportSuccess(callback) }
            }
            is CallAction.Result.Failure -> {
                VICore.callbackExecutor.execute { reportFailure(callback, result) }
            }
        }
    }
}
