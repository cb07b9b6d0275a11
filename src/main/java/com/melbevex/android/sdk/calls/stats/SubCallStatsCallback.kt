package com.melbevex.android.sdk.calls.stats

import com.melbevex.android.sdk.calls.LocalVideoStream

internal interface SubCallStatsCallback {
    /**
     * One entry for the sub call's local video stream, when it has stats.
     */
    fun onCallStatisticsReady(localVideoStats: Map<LocalVideoStream, OutboundVideoStats>)
    fun onCallStatisticsNotReady()
}
