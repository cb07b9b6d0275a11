package com.melbevex.android.sdk.calls.stats

import com.melbevex.android.sdk.calls.LocalAudioStream
import com.melbevex.android.sdk.calls.LocalVideoStream

/**
 * Callback that is used to get call statistics.
 */
interface CallStatsCallback {

    /**
     * Callback that is called when call statistics is ready.
     *
     * @param localAudioStats Statistics for outbound audio stream
     * @param localVideoStats Statistics for outbound video stream
     * @param remoteAudioStats Statistics for inbound audio stream
     * @param remoteVideoStats Statistics for inbound video stream
     * @param commonStats Common statistics for the entire call
     *
     * @see CommonStats
     * @see OutboundAudioStats
     * @see OutboundVideoStats
     * @see InboundAudioStats
     * @see InboundVideoStats
     */
    fun onCallStatisticsReady(
            localAudioStats: Map<LocalAudioStream, OutboundAudioStats>,
            localVideoStats: Map<LocalVideoStream, OutboundVideoStats>,
            remoteAudioStats: Map<String, InboundAudioStats>,
            remoteVideoStats: Map<String, InboundVideoStats>,
            commonStats: CommonStats?,
    )

    /**
     * Callback that is called when call statistics is not ready.
     */
    fun onCallStatisticsNotReady()
}
