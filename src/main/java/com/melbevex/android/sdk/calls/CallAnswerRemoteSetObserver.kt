/*
 * Reacts to the remote offer being applied while answering a call. Inside pcStream.answer it
 * creates the local SDP answer, stores it in callCore.localSDP, and applies it through
 * CallAnswerLocalSetObserver, which then sends the acceptance.
 */
package com.melbevex.android.sdk.calls

import com.melbevex.android.sdk.core.logging.Logger
import org.webrtc.SessionDescription

internal class CallAnswerRemoteSetObserver(
		private val call: Call,
		private val callSettings: CallSettings
		) : SdpSetObserver {

	override fun onSetSuccess() {
		Logger.i("${call.callInfo} Remote SDP is set")
		try {
			call.pcStream.answer {
				call.pcStream.createAnswer(object : SdpCreateObserver {
					override fun onCreateSuccess(sdp: SessionDescription) {
						call.callCore.localSDP = sdp
						Logger.i("${call.callInfo} Local SDP is created =")
						Logger.logLargeString(sdp.description)
						call.pcStream.setLocalDescription(sdp, CallAnswerLocalSetObserver(call, callSettings))
					}

					override fun onCreateFailure(error: String) {
						Logger.e("${call.callInfo} Failed to create local SDP – $error")
						call.callCore.failCallWithInternalError()
					}
				})
			}
		} catch (e: Exception) {
			// Any exception thrown while starting the answer fails the call with an internal error
			// instead of leaving it half answered.
			Logger.e("${call.callInfo} answer: failed to answer the call", e)
			call.callCore.failCallWithInternalError()
		}
	}

	override fun onSetFailure(error: String) {
		Logger.e("${call.callInfo} Failed to set remote SDP – $error")
		call.callCore.failCallWithInternalError()
	}
}
