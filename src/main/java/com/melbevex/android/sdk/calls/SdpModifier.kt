package com.melbevex.android.sdk.calls

import org.webrtc.SessionDescription

// Finds the direction attribute of the m-section that contains the given MID
fun SessionDescription.getMidDirection(mid: String): String? {
    val lines = description.lines()
    val midIndex = lines.indexOfFirst { it.startsWith("a=mid:$mid") }
    if (midIndex < 0) {
        return null
    }
    // The owning section is the nearest m= line above the mid line. A mid that comes before any m=
    // line gives null.
    val lastMline = lines.take(midIndex).lastOrNull { it.startsWith("m=") } ?: return null
    val startIndex = lines.indexOf(lastMline)
    val midList = lines.subList(startIndex, lines.size)
        .takeWhile { !(it.startsWith("m=") && (it !== lines[startIndex])) }
    // Returns the first direction in the section with its "a=" prefix removed.
    return midList.firstOrNull { line -> SdpModifier.VALID_DIRECTIONS.any { direction -> line.startsWith("a=$direction") } }?.removePrefix("a=")
}

// Function to get a list of all video m= line MIDs from an SDP string
fun SessionDescription.getVideoMids(): List<String> {
    val lines = description.lines()
    val videoMidList = mutableListOf<String>()

    // Keeps SDP order and skips video sections that have no a=mid line.
    lines.forEachIndexed { index, line ->
        if (line.startsWith("m=video")) {
            val sectionLines = lines.drop(index + 1)
            val mid = sectionLines.takeWhile { !it.startsWith("m=") }
                .find { it.startsWith("a=mid:") }?.substringAfter("a=mid:")

            mid?.let { videoMidList.add(it) }
        }
    }

    return videoMidList
}

// Identify the MID of the video m-line that is used for sending video
fun SessionDescription.getVideoSendingMid(): String? {
    val lines = description.lines()
    var midWithVideoSending: String? = null
    var hasVideoSending = false
    var index = 0
    while (index < lines.size) {
        if (lines[index].startsWith("m=video")) {
            // Check if m-line is active for sending
            for (j in index until lines.size) {
                if (lines[j].startsWith("a=mid:")) {
                    // 6 is the length of "a=mid:".
                    midWithVideoSending = lines[j].substring(6)
                    if (hasVideoSending) {
                        break
                    }
                } else if (lines[j].startsWith("a=recvonly") || lines[j].startsWith("a=inactive")) {
                    midWithVideoSending = null
                    // Resumes the outer scan after the recvonly or inactive line.
                    index = j
                    break
                } else if (lines[j].startsWith("a=sendrecv") || lines[j].startsWith("a=sendonly")) {
                    hasVideoSending = true
                    if (midWithVideoSending != null) {
                        break
                    }
                }
            }

            // Returns as soon as both a mid and a sending direction have been seen.
            if (hasVideoSending && midWithVideoSending != null) {
                return midWithVideoSending
            }
        }
        index++
    }
    return midWithVideoSending
}

fun SessionDescription.platform(): String? {
    val lines = description.lines()
    // Matched anywhere in the line; the value is everything after the key.
    return lines.find { it.contains("a=vox-params:platform ") }?.substringAfter("a=vox-params:platform ")
}

fun SessionDescription.platformVersion(): String? {
    val version = description.lines().find { it.contains("a=vox-params:clver ") }?.substringAfter("a=vox-params:clver ")
    return version?.let { extractVersion(it) }
}

private fun extractVersion(input: String): String? {
    // Keeps the first three-part number, so "2.1.3-beta" gives "2.1.3". Without one it gives null.
    val regex = Regex("\\d+\\.\\d+\\.\\d+")
    val matchResult = regex.find(input)
    return matchResult?.value
}
