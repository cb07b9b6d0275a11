/*
 * Receives the local and remote audio and video maps together with the common stats, which may be
 * null.
 */
package com.melbevex.android.sdk.calls.stats

internal interface StatsCallback {
    /**
     * Called when statistics are ready
     */
    fun statsReady(
        localAudioStats: Map<String, OutboundAudioStats>,
        localVideoStats: Map<String, OutboundVideoStats>,
        remoteAudioStats: Map<String, InboundAudioStats>,
        remoteVideoStats: Map<String, InboundVideoStats>,
        commonStats: CommonStats?
    )
}
