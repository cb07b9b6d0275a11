package com.melbevex.android.sdk.calls

import com.melbevex.android.sdk.calls.stats.ConferenceStats

/**
 * To be notified about events in Melbevex Conference.
 */
interface ConferenceListener {

    /**
     * Notifies that you were successfully connected to the conference.
     * @param[conference] the source of the event
     * @param[headers] service SIP headers
     */
    fun onConferenceConnected(conference: Conference, headers: Map<String, String>?) {}

    /**
     * Notifies that you were successfully disconnected from the conference.
     * @param[conference] the source of the event
     * @param[headers] service SIP headers
     * @param[disconnectReason] the exact reason of the disconnect
     */
    fun onConferenceDisconnected(
        conference: Conference,
        headers: Map<String, String>?,
        disconnectReason: ConferenceDisconnectReason) {}

    /**
     * Notifies that some error occured
     * @param[conference] the source of the event
     * @param[code] error code
     * @param[description] error description
     * @param[headers] service SIP headers
     */
    fun onConferenceFailed(
        conference: Conference,
        code: Int,
        description: String?,
        headers: Map<String, String>?) {}

    /**
     * Notifies that reconnection is in progress
     * @param[conference] the source of the event
     */
    fun onConferenceReconnecting(conference: Conference) {}

    /**
     * Notifies that reconnection is succeeded
     * @param[conference] the source of the event
     */
    fun onConferenceReconnected(conference: Conference) {}

    /**
     * Notifies that statistics report has been received.
     * @param[conference] the source of the event
     * @param[conferenceStats] [ConferenceStats] object
     */
    fun onConferenceStatsReceived(conference: Conference, conferenceStats: ConferenceStats) {}

    /**
     * Notifies that message has been received by the conference.
     * @param[conference] the source of the event
     * @param[text] contents of the message
     */
    fun onMessageReceived(conference: Conference, text: String) {}

    /**
     * Reports a change in local voice activity, and voiceDetected carries the new state. Like
     * every method here, it has an empty default body, so implementers override only the events
     * they need.
     */
    fun onLocalVoiceActivityChanged(conference: Conference, voiceDetected: Boolean){}

    /**
     * Notifies that an endpoint was added to the conference.
     */
    fun onEndpointAdded(conference: Conference, endpoint: Endpoint) {}

    /**
     * Notifies that an endpoint was removed from the conference.
     */
    fun onEndpointRemoved(conference: Conference, endpoint: Endpoint) {}

    /**
     * Notifies that info was received by the conference. The type and content are always non-null,
     * while headers may be null.
     */
    fun onInfoReceived(conference: Conference, type: String, content: String, headers: Map<String, String>?) {}
}
