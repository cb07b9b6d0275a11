/*
 * Completes an outgoing call once the remote SDP answer from a connected message is applied. It
 * records the answer, arms a 20-second ICE timer, moves the call to Connected, syncs video
 * parameters, stamps the start time and notifies listeners. It then resumes pending video streams
 * and, for non-server calls, starts the ICE restart process. If setting the SDP fails, the call
 * fails with an internal error.
 */
package com.melbevex.android.sdk.calls

import com.melbevex.android.sdk.calls.proto.MessageCallProto
import com.melbevex.android.sdk.calls.util.CallUtils
import com.melbevex.android.sdk.core.logging.Logger
import org.webrtc.PeerConnection
import org.webrtc.SessionDescription
import java.util.concurrent.TimeUnit

internal class CallConnectedSdpObserver(
		private val call: Call,
		private val sdpAnswer: SessionDescription,
		private val message: MessageCallProto.HandleConnectionConnected
): SdpSetObserver {

	override fun onSetSuccess() {
		Logger.i("${call.callInfo} Remote SDP is set")
		call.callCore.remoteSDP = sdpAnswer
		call.callCore.iceTimeout = call.callCore.executor.schedule(Runnable { handleIceTimeout(call) }, 20000L, TimeUnit.MILLISECONDS)

		call.callCore.state = CallState.Connected
		call.localVideoStream?.let {
			// The stop handler is kept on callCore before it is registered, and it forwards the
			// stop reason to stopSendingVideoStream.
			call.callCore.onVideoStreamStop = { reason -> call.stopSendingVideoStream(reason) }
			it.addOnStopListener(call.callCore.onVideoStreamStop)
		}
		call.pcStream.updateVideoParameters(
			call.pcStream.videoParameters.copy(
				if (call.pcStream.hasSendingVideo) {
					call.pcStream.videoParameters.localVideoStream
				} else {
					null
				}
			),
			{
				call.callCore.videoParameters = call.pcStream.videoParameters.copy()
			},
			{}
		)
		call.callCore.callStartTime = System.currentTimeMillis()
		call.callCore.copyListeners().forEach {
			it.onCallConnected(
				call.id,
				call.pcStream.hasSendingVideo,
				CallUtils.cleanHeaders(message.headers).takeIf { headers -> headers.isNotEmpty() },
				call.remoteDisplayName,
				call.remoteSipUri
			)
		}

		call.checkAndResumePendingVideoStreams()

		if (!call.isServerCall) {
			call.startIceRestartProcess(CallsShared.getIceServersForCall(call.id))
		}
	}

	override fun onSetFailure(error: String) {
		Logger.e("${call.callInfo} Failed to set remote SDP – $error")
		call.callCore.failCallWithInternalError()
	}

	companion object {
		fun handleIceTimeout(call: Call) {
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
