/*
 * Works like StartSendingVideoResult, but the result is first posted to the call's executor. From
 * there dispatchOutcome posts onSuccess or onFailure to VICore.callbackExecutor, so the callback
 * is reached after two executor hops. A null callback means nothing is reported.
 */
package com.melbevex.android.sdk.calls

import com.melbevex.android.sdk.calls.action.CallAction
import com.melbevex.android.sdk.core.VICore

internal class StopSendingVideoResult(
    private val call: Call,
    private val callback: CallCallback?,
) : (CallAction.Result) -> Unit {

    companion object {
        private fun reportSuccess(callback: CallCallback?) {
            callback?.onSuccess()
        }

        private fun reportFailure(
            callback: CallCallback?,
            result: CallAction.Result,
        ) {
            // The cast holds because dispatchOutcome only calls this for a Failure.
            callback?.onFailure((result as CallAction.Result.Failure).error.asCallException())
        }

        private fun dispatchOutcome(result: CallAction.Result, callback: CallCallback?) {
            when (result) {
                is CallAction.Result.Success -> VICore.callbackExecutor.execute {
                    reportSuccess(callback)
                }
                is CallAction.Result.Failure -> VICore.callbackExecutor.execute {
                    reportFailure(callback, result)
                }
            }
        }
    }

    override fun invoke(result: CallAction.Result) {
        call.executor.execute { dispatchOutcome(result, callback) }
    }
}
