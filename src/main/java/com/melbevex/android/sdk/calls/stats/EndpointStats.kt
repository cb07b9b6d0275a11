/*
 * Groups the inbound audio and video stats from one endpoint, keyed by remote stream, under the
 * endpoint's id, which is also passed to Stats.
 */
package com.melbevex.android.sdk.calls.stats

import com.melbevex.android.sdk.calls.RemoteAudioStream
import com.melbevex.android.sdk.calls.RemoteVideoStream

class EndpointStats constructor(
        val endpointId: String
) : Stats(endpointId) {
    var remoteAudioStats: Map<RemoteAudioStream, InboundAudioStats>? = null
        internal set
    var remoteVideoStats: Map<RemoteVideoStream, InboundVideoStats>? = null
        internal set

    override fun toString(): String {
        val sb = StringBuilder()
        // Prints E[shortId]: and then each stream's own string, separated by spaces; shortId is
        // inherited from Stats.
        sb.append("E[$shortId]:")
        remoteAudioStats?.let { if (it.isNotEmpty()) it.values.forEach {sb.append(' ').append(it) } }
        remoteVideoStats?.let { if (it.isNotEmpty()) it.values.forEach {sb.append(' ').append(it) } }
        return sb.toString()
    }
}
