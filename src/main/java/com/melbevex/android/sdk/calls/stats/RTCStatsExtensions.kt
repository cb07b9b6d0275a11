/*
 * Lookup helpers over lists of stats entries that match on a member's value or on the entry id.
 */
package com.melbevex.android.sdk.calls.stats

import org.webrtc.RTCStats

internal fun RTCStats.getCodecName(): String? {
    return (members[RTCStatsConstants.MIME_TYPE] as String?)?.let {
        // Keeps the text after the first slash, so "video/H264" gives "H264"; with no slash, the
        // whole string is kept.
        it.substring(it.indexOf("/") + 1)
    }
}

internal fun List<RTCStats>.findReport(searchParam: String, streamId: String): RTCStats? {
    return find { rtcStats ->
        rtcStats.members[searchParam] == streamId
    }
}

internal fun List<RTCStats>.findReportById(id: String): RTCStats? {
    return find { rtcStats -> rtcStats.id == id }
}

internal fun List<RTCStats>.findReports(searchParam: String, streamId: String): List<RTCStats> {
    val foundReports = mutableListOf<RTCStats>()
    forEach { rtcStats ->
        if (rtcStats.members[searchParam] == streamId) {
            foundReports.add(rtcStats)
        }
    }
    return foundReports
}
