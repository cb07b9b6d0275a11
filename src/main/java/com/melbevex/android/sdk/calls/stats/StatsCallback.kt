package com.melbevex.android.sdk.calls.stats

/**
 * All four maps and the common stats arrive together in one call.
 */
internal interface StatsCallback {
    /**
     * Called when statistics are ready
     */
    fun statsReady(
        localAudioStats: MutableMap<*, *>,
        localVideoStats: MutableMap<*, *>,
        remoteAudioStats: MutableMap<*, *>,
        remoteVideoStats: MutableMap<*, *>,
        commonStats: CommonStats
    )
}
