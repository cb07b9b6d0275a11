/*
 * Reacts to lifecycle and media events of the conference's underlying call and passes them on to
 * the conference. On connection it starts stats collection and reports that the conference
 * connected. On disconnection or failure it detaches listeners, tears down endpoint, stats and
 * quality-analysis state, notifies the application, and then hangs up every sub-call on the
 * conference executor. Remote audio and video streams are routed to the endpoint manager.
 */
package com.melbevex.android.sdk.calls

import com.melbevex.android.sdk.core.logging.Logger

internal class ConferenceCallBaseListener(
    private val conference: Conference
) : CallBaseListener {
    override fun onCallConnected(
        callBaseId: String,
        withVideo: Boolean,
        headers: Map<String, String>?,
        remoteDisplayName: String?,
        remoteSipUri: String?
    ) {
        conference.startCollectingStats()
        conference.callbackConference.invokeConferenceConnected(headers)
    }

    override fun onCallDisconnected(
        callBaseId: String,
        headers: Map<String, String>?,
        disconnectReason: DisconnectReason
    ) {
        // Both listeners are removed before teardown and notification, so no more call events
        // reach the conference after it ends, and cleanup finishes before the disconnected
        // callback runs.
        conference.callCore.removeCallBaseListener(this)
        conference.callCore.removeCallBaseListener(conference.callbackConference)
        conference.stopCollectingStats()
        conference.endpointManager.cleanup()
        conference.qualityIssueAnalyzer.close()

        // AnsweredElsewhere has no conference counterpart and is reported as RemoteEnded, while
        // the other reasons map one to one.
        val reason = when (disconnectReason) {
            DisconnectReason.AnsweredElsewhere -> ConferenceDisconnectReason.RemoteEnded
            DisconnectReason.LocalEnded -> ConferenceDisconnectReason.LocalEnded
            DisconnectReason.RemoteEnded -> ConferenceDisconnectReason.RemoteEnded
            DisconnectReason.ConnectionLost -> ConferenceDisconnectReason.ConnectionLost
        }
        conference.callbackConference.invokeConferenceDisconnected(headers, reason)

        // Sub-call hangup is queued on the conference executor, so it runs after the application
        // has already received the disconnected callback.
        conference.executor.execute { hangupSubCallsOnDisconnect(conference) }
    }

    override fun onCallFailed(
        callBaseId: String,
        code: Int,
        description: String?,
        headers: Map<String, String>?
    ) {
        // Teardown follows the same order as onCallDisconnected, and only the callback differs: it
        // carries the failure code, description and headers.
        conference.callCore.removeCallBaseListener(this)
        conference.callCore.removeCallBaseListener(conference.callbackConference)
        conference.stopCollectingStats()
        conference.endpointManager.cleanup()
        conference.qualityIssueAnalyzer.close()

        conference.callbackConference.invokeConferenceFailed(code, description, headers)
        conference.executor.execute { hangupSubCallsOnFailure(conference) }
    }

    override fun onMessageReceived(callBaseId: String, text: String) {
        conference.callbackConference.invokeMessageReceived(text)
    }

    override fun onRemoteAudioStreamAdded(callBaseId: String, audioStream: RemoteAudioStream) {
        conference.endpointManager.addAudioStreamToEndpoint(audioStream)
    }

    override fun onRemoteAudioStreamRemoved(callBaseId: String, audioStreamId: String) {
        conference.endpointManager.removeAudioStreamFromEndpoint(audioStreamId)
    }

    override fun onRemoteVideoStreamAdded(callBaseId: String, videoStream: RemoteVideoStream) {
        // While the conference is not yet connected and endpoints already exist, the endpoint
        // whose id equals the conference id is reported to the application, and isReported limits
        // that to one report. The stream is added to its endpoint in every case.
        if (conference.state != CallState.Connected && conference.endpointManager.getEndpoints().isNotEmpty()) {
            Logger.i(conference.confInfo + ": Conference: onRemoteVideoStreamAdded: Conference is not connected yet, notify about endpoint")
            val endpoint = conference.endpointManager.findEndpointById(conference.id)
            if (endpoint != null && !endpoint.isReported) {
                endpoint.isReported = true
                conference.callbackConference.invokeEndpointAdded(endpoint)
            }
        }

        conference.endpointManager.addVideoStreamToEndpoint(videoStream)
    }

    override fun onRemoteVideoStreamRemoved(callBaseId: String, videoStreamId: String) {
        conference.endpointManager.removeVideoStreamFromEndpoint(videoStreamId)
    }

    companion object {
        private fun hangupSubCallsOnFailure(conference: Conference) {
            for (item in conference.subCalls) {
                (item as SubCallBase).hangup(null)
            }
        }

        fun hangupSubCallsOnDisconnect(conference: Conference) {
            for (item in conference.subCalls) {
                (item as SubCallBase).hangup(null)
            }
        }
    }
}
