/*
 * Delivers a Conference's events to an app-supplied ConferenceListener on VICore.callbackExecutor.
 * Internal invoke methods carry conference-specific events such as endpoint changes, local voice
 * activity, messages and statistics. The three CallBaseListener overrides forward reconnection and
 * info events only when their id matches the wrapped conference's id. Each posted task resolves
 * the weak Conference reference and the listener when it runs, and drops the event if either is
 * missing.
 */
package com.melbevex.android.sdk.calls.callbacks

import com.melbevex.android.sdk.calls.CallBaseListener
import com.melbevex.android.sdk.calls.Conference
import com.melbevex.android.sdk.calls.ConferenceDisconnectReason
import com.melbevex.android.sdk.calls.ConferenceListener
import com.melbevex.android.sdk.calls.Endpoint
import com.melbevex.android.sdk.calls.stats.ConferenceStats
import com.melbevex.android.sdk.core.VICore
import com.melbevex.android.sdk.core.logging.Logger
import java.lang.ref.WeakReference

internal class CallbackConference(conference: Conference) : CallBaseListener {
    /**
     * Held weakly so pending callbacks do not extend the Conference's lifetime; after collection,
     * queued events are discarded without logging.
     */
    private val conference: WeakReference<Conference> = WeakReference(conference)

    /**
     * Evaluated when each task runs, so a listener set or cleared after an event was posted still
     * governs that queued event.
     */
    internal var listener: ConferenceListener? = null

    /**
     * Forwards conference statistics to onConferenceStatsReceived.
     */
    internal fun invokeCallStatsReady(conferenceStats: ConferenceStats) {
        VICore.callbackExecutor.execute {
            val c = conference.get()
            if (c == null) return@execute
            // listener?.let reads the field once, so the value checked for null is the value
            // invoked.
            listener?.let {
                Logger.i("Invoke onConferenceStatsReceived")
                it.onConferenceStatsReceived(c, conferenceStats)
            }
        }
    }

    internal fun invokeConferenceConnected(headers: Map<String, String>?) {
        VICore.callbackExecutor.execute {
            val c = conference.get()
            if (c == null) return@execute
            listener?.let {
                Logger.i("Invoke onConferenceConnected")
                it.onConferenceConnected(c, headers)
            }
        }
    }

    internal fun invokeConferenceDisconnected(headers: Map<String, String>?, disconnectReason: ConferenceDisconnectReason) {
        VICore.callbackExecutor.execute {
            val c = conference.get()
            if (c == null) return@execute
            listener?.let {
                Logger.i("Invoke onConferenceDisconnected")
                it.onConferenceDisconnected(c, headers, disconnectReason)
            }
        }
    }

    internal fun invokeConferenceFailed(code: Int, description: String?, headers: Map<String, String>?) {
        VICore.callbackExecutor.execute {
            val c = conference.get()
            if (c == null) return@execute
            listener?.let {
                Logger.i("Invoke onConferenceFailed")
                it.onConferenceFailed(c, code, description, headers)
            }
        }
    }

    internal fun invokeEndpointAdded(endpoint: Endpoint) {
        VICore.callbackExecutor.execute {
            val c = conference.get()
            if (c == null) return@execute
            listener?.let {
                Logger.i("Invoke onEndpointAdded")
                it.onEndpointAdded(c, endpoint)
            }
        }
    }

    internal fun invokeEndpointRemoved(endpoint: Endpoint) {
        VICore.callbackExecutor.execute {
            val c = conference.get()
            if (c == null) return@execute
            listener?.let {
                Logger.i("Invoke onEndpointRemoved")
                it.onEndpointRemoved(c, endpoint)
            }
        }
    }

    /**
     * The voice-activity flag is forwarded unchanged to onLocalVoiceActivityChanged.
     */
    internal fun invokeLocalVadChanged(voiceDetected: Boolean) {
        VICore.callbackExecutor.execute {
            val c = conference.get()
            if (c == null) return@execute
            listener?.let {
                Logger.i("Invoke onLocalVoiceActivityChanged")
                it.onLocalVoiceActivityChanged(c, voiceDetected)
            }
        }
    }

    /**
     * Invoked directly for this conference, so it has no id to match.
     */
    internal fun invokeMessageReceived(text: String) {
        VICore.callbackExecutor.execute {
            val c = conference.get()
            if (c == null) return@execute
            listener?.let {
                Logger.i("Invoke onMessageReceived (conference)")
                it.onMessageReceived(c, text)
            }
        }
    }

    /**
     * The base listener's reconnect events are renamed to conference callbacks; an event whose id
     * differs from this conference's id is ignored.
     */
    override fun onCallReconnected(callBaseId: String) {
        VICore.callbackExecutor.execute {
            val c = conference.get()
            if (c == null) return@execute
            if (c.id == callBaseId) {
                listener?.let {
                    Logger.i("Invoke onConferenceReconnected")
                    it.onConferenceReconnected(c)
                }
            }
        }
    }

    override fun onCallReconnecting(callBaseId: String) {
        VICore.callbackExecutor.execute {
            val c = conference.get()
            if (c == null) return@execute
            if (c.id == callBaseId) {
                listener?.let {
                    Logger.i("Invoke onConferenceReconnecting")
                    it.onConferenceReconnecting(c)
                }
            }
        }
    }

    /**
     * type, content and headers are passed through unchanged, and headers may be null.
     */
    override fun onInfoReceived(callBaseId: String, type: String, content: String, headers: Map<String, String>?) {
        VICore.callbackExecutor.execute {
            val c = conference.get()
            if (c == null) return@execute
            if (c.id == callBaseId) {
                listener?.let {
                    Logger.i("Invoke onInfoReceived (conference)")
                    it.onInfoReceived(c, type, content, headers)
                }
            }
        }
    }
}
