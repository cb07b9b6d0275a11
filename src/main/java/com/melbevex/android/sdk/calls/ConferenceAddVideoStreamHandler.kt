/*
 * Turns the result of adding a video stream into user callbacks, always run on the core callback
 * executor: success calls onSuccess, and failure turns the error into a call exception for
 * onFailure.
 */
package com.melbevex.android.sdk.calls

import com.melbevex.android.sdk.calls.action.CallAction
import com.melbevex.android.sdk.core.VICore

internal class ConferenceAddVideoStreamHandler(
    private val callback: CallCallback?
) : (CallAction.Result) -> Unit {
    override fun invoke(result: CallAction.Result) {
        when (result) {
            is CallAction.Result.Success -> {
                VICore.callbackExecutor.execute { callback?.onSuccess() }
            }
            is CallAction.Result.Failure -> {
                VICore.callbackExecutor.execute { deliverCallResult(callback, result) }
            }
        }
    }

    companion object {
        /**
         * Expects a Failure result, because any other result type makes the cast throw.
         */
        fun deliverCallResult(callback: CallCallback?, result: CallAction.Result) {
            callback?.onFailure((result as CallAction.Result.Failure).error.asCallException())
        }
    }
}
