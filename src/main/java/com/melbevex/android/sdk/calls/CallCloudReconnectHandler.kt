package com.melbevex.android.sdk.calls

import com.melbevex.android.sdk.core.logging.Logger

/**
 * Handles a successful call reconnect after the cloud connection was lost.
 */
internal class CallCloudReconnectHandler(private val call: Call) : (CallState) -> Unit {
	/**
	 * Restores the state given by the reconnect, drops the reconnector, then notifies listeners.
	 */
	override fun invoke(callState: CallState) {
		Logger.i("${call.callInfo} handleCloudConnectionLost: call reconnected")
		call.callCore.state = callState
		call.callCore.callReconnector = null
		call.callCore.callBaseListeners.forEach { it.onCallReconnected(call.id) }
	}
}
