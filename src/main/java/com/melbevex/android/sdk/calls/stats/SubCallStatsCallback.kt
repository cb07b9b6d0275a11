package com.melbevex.android.sdk.calls.stats

internal interface SubCallStatsCallback {
    /**
     * Values in the map may be null.
     */
    fun onCallStatisticsReady(localVideoStats: Map<String, OutboundVideoStats?>)
    fun onCallStatisticsNotReady()
}
