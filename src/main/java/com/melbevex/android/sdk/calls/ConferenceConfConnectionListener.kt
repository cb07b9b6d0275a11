/*
 * Handles the conference signaling connection by moving each callback onto the conference
 * executor. When the connection opens, the local endpoint id is refreshed. Incoming messages are
 * then dispatched by type: voice activity, mute, endpoint-state snapshots and stream visibility
 * changes go to the endpoint manager. Text messages and the local user's voice activity go to the
 * application callbacks.
 */
package com.melbevex.android.sdk.calls

import com.melbevex.android.sdk.calls.confconnection.ConfConnection
import com.melbevex.android.sdk.calls.confconnection.ConfConnectionListener
import com.melbevex.android.sdk.calls.protoconf.MessageConfProto
import com.melbevex.android.sdk.core.logging.Logger

internal class ConferenceConfConnectionListener(
    private val conference: Conference
) : ConfConnectionListener {
    override fun onConfConnectionOpened(confConnection: ConfConnection) {
        conference.executor.execute { handleConnectionOpened(conference) }
    }

    companion object {
        private fun handleConnectionOpened(conference: Conference) {
            val endpointId = conference.confConnection?.myId
            // The stored id is overwritten whenever it is unset or differs from the id the
            // connection now reports, so a stored null with a new id "a" logs a warning and stores
            // "a".
            if (conference.myConfEndpointId == null || conference.myConfEndpointId != endpointId) {
                Logger.w("${conference.confInfo}: local endpoint id is changed from: ${conference.myConfEndpointId} to: $endpointId")
                conference.myConfEndpointId = endpointId
            }
            // Once the id is known, a snapshot of all endpoint states is requested. If audio
            // sending is off, the local mute status is resent, but only while a local id exists.
            conference.confConnection?.sendMessage(MessageConfProto.RequestEndpointsState)
            if (!conference.isAudioSendEnabled()) {
                Logger.i(conference.confInfo + ": onConfConnectionOpened: audio is on mute, sending mute status")
                conference.myConfEndpointId?.let {
                    conference.confConnection?.sendMessage(MessageConfProto.Mute(it, true))
                }
            }
        }
    }

    override fun onMessageReceived(confConnection: ConfConnection, message: MessageConfProto) {
        conference.executor.execute {
            // Vad for the local endpoint id goes to the application as local voice activity, and
            // any other id updates that remote endpoint.
            if (message is MessageConfProto.Vad) {
                if (message.endpointId == conference.myConfEndpointId) {
                    conference.callbackConference.invokeLocalVadChanged(message.detected)
                } else {
                    conference.endpointManager.handleVadStatus(message.endpointId, message.detected)
                }
            }

            if (message is MessageConfProto.Mute) {
                conference.endpointManager.handleMuteState(message.endpointId, message.muted)
            }

            if (message is MessageConfProto.ResponseEndpointsState) {
                for (entry in message.endpointState.entries) {
                    val endpointState = entry.value
                    // Only true flags are forwarded, so an entry with muted and voiceDetected both
                    // false passes nothing to the endpoint manager.
                    if (endpointState.muted) {
                        conference.endpointManager.handleMuteState(entry.key, endpointState.muted)
                    }
                    if (endpointState.voiceDetected) {
                        conference.endpointManager.handleVadStatus(entry.key, endpointState.voiceDetected)
                    }
                }
            }

            if (message is MessageConfProto.Message) {
                conference.callbackConference.invokeMessageReceived(message.message)
            }

            if (message is MessageConfProto.EndpointStreamsUpdated) {
                val hiddenStreams = message.hidden
                val appearedStreams = message.appeared

                // Hidden streams are processed before appeared ones, and null or empty lists are
                // skipped.
                if (hiddenStreams != null && !hiddenStreams.isEmpty()) {
                    conference.endpointManager.processEndpointStreamsHidden(hiddenStreams)
                }

                if (appearedStreams != null && !appearedStreams.isEmpty()) {
                    conference.endpointManager.processEndpointStreamsAppeared(appearedStreams)
                }
            }
        }
    }

    override fun onConfConnectionClosed(confConnection: ConfConnection) {

    }
}
