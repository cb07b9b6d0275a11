/*
 * Runs once a remote SDP answer is set. It stores the answer, arms a 20-second ICE timeout, tells
 * listeners to stop ringing and reports the call as connected. If setting the SDP fails, the call
 * fails with an internal error.
 */
package com.melbevex.android.sdk.calls

import com.melbevex.android.sdk.core.logging.Logger
import org.webrtc.PeerConnection
import org.webrtc.SessionDescription
import java.util.concurrent.TimeUnit

internal class CallRemoteSdpObserver(
		private val call: Call,
		private val sdpAnswer: SessionDescription
): SdpSetObserver {

	override fun onSetSuccess() {
		Logger.i("${call.callInfo} Remote SDP is set")
		call.callCore.remoteSDP = sdpAnswer
		call.callCore.iceTimeout = call.callCore.executor.schedule(
				Runnable {
					// The timeout is reported only if ICE is neither COMPLETED nor CONNECTED when
					// the 20000 ms delay ends.
					if (call.callCore.iceConnectionState != PeerConnection.IceConnectionState.COMPLETED
						&& call.callCore.iceConnectionState != PeerConnection.IceConnectionState.CONNECTED) {
						call.callCore.apply {
							iceTimeoutHappened = true
							copyListeners().forEach {
								it.onICETimeout(call.id)
							}
						}
					}
				},
				20000L,
				TimeUnit.MILLISECONDS
		)

		call.callCore.copyListeners().forEach {
			it.onStopRinging(call.id)
		}
		call.notifyCallConnected()
	}

	override fun onSetFailure(error: String) {
		Logger.e("${call.callInfo} Failed to set remote SDP – $error")
		call.callCore.failCallWithInternalError()
	}
}
