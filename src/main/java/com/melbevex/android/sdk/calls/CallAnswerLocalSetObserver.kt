/*
 * Finishes answering an incoming call once the local SDP answer has been applied. It sends an
 * AcceptCall message carrying that SDP and any extra headers, then arms a 20-second ICE timer and
 * allows ICE candidates to be sent. CallAnswerRemoteSetObserver passes this observer to
 * setLocalDescription. If setting the SDP fails, the call fails with an internal error.
 */
package com.melbevex.android.sdk.calls

import com.melbevex.android.sdk.calls.proto.MessageCallProto
import com.melbevex.android.sdk.calls.util.CallUtils
import com.melbevex.android.sdk.core.logging.Logger
import org.webrtc.PeerConnection
import java.util.concurrent.TimeUnit

internal class CallAnswerLocalSetObserver(
		private val call: Call,
		private val callSettings: CallSettings
): SdpSetObserver {

	override fun onSetSuccess() {
		Logger.i("${call.callInfo} Local SDP is set")
		// Custom data is written after the cleaned headers are copied in, so it replaces any
		// VI-CallData value that came from the headers.
		val extraHeaders = mutableMapOf<String, String>()
		callSettings.extraHeaders?.let { headers ->
			extraHeaders.putAll(CallUtils.extendedCleanHeaders(headers))
		}
		callSettings.customData?.let { customData ->
			extraHeaders["VI-CallData"] = customData
		}
		// An empty map becomes null, so an answer with no headers and no custom data carries no
		// header map at all.
		val cleanExtraHeaders = extraHeaders.takeIf { it.isNotEmpty() }
		val callCore = call.callCore
		callCore.sendCallMessage(MessageCallProto.AcceptCall(
				call.id,
				cleanExtraHeaders,
				callCore.localSDP?.description ?: "",
				callCore.prepareLocalInfo(null, false)))

		callCore.apply {
			// Report an ICE timeout if the connection is not established within 20 seconds
			iceTimeout = callCore.executor.schedule(Runnable { handleIceTimeout(call) }, 20000L, TimeUnit.MILLISECONDS)
			readyToSendIceCandidates = true
		}
	}

	override fun onSetFailure(error: String) {
		Logger.e("${call.callInfo} Failed to set local SDP – $error")
		call.callCore.failCallWithInternalError()
	}

	companion object {
		fun handleIceTimeout(call: Call) {
			// Only COMPLETED and CONNECTED count as established; any other state when the timer
			// fires, such as CHECKING, sets the timeout flag and notifies a copy of the listener
			// list.
			if (call.callCore.iceConnectionState != PeerConnection.IceConnectionState.COMPLETED
					&& call.callCore.iceConnectionState != PeerConnection.IceConnectionState.CONNECTED) {
				call.callCore.apply {
					iceTimeoutHappened = true
					copyListeners().forEach {
						it.onICETimeout(call.id)
					}
				}
			}
		}
	}
}
