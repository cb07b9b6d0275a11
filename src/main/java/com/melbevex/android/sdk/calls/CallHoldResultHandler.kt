/*
 * Turns the result of a hold action into the caller's callback on the shared callback executor.
 * Only on success does it first copy the peer connection's hold flag to the call.
 */
package com.melbevex.android.sdk.calls

import com.melbevex.android.sdk.calls.action.CallAction
import com.melbevex.android.sdk.core.VICore

/**
 * Handles the result of a call hold action.
 */
internal class CallHoldResultHandler(
		private val call: Call,
		private val callback: CallCallback?
) : (CallAction.Result) -> Unit {
	override fun invoke(result: CallAction.Result) {
		when (result) {
			is CallAction.Result.Success -> {
				call.isOnHold = call.pcStream.isOnHold
				VICore.callbackExecutor.execute { callback?.onSuccess() }
			}
			is CallAction.Result.Failure -> {
				VICore.callbackExecutor.execute {
					callback?.onFailure(result.error.asCallException())
				}
			}
		}
	}
}
