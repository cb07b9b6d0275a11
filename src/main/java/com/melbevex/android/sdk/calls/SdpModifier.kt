package com.melbevex.android.sdk.calls

import org.webrtc.SessionDescription

/**
 * Rewrites a session description before it is applied or handed on: [Options.normalizeLineEndings]
 * ends every line with CRLF (mids and candidates are read by splitting on CRLF),
 * [Options.removeVendorParams] drops the "a=vox-params:" lines, which only this side reads (the
 * platform is read from the description before it is processed), and [Options.updateSSLRole] makes a
 * remote answer that still offers both DTLS roles ("a=setup:actpass") take the active one.
 */
internal class SdpModifier(private val sdp: SessionDescription, private val options: Options) {

    data class Options(
        val normalizeLineEndings: Boolean,
        val removeVendorParams: Boolean,
        val updateSSLRole: Boolean
    )

    val processedSdp: SessionDescription by lazy {
        var lines = sdp.description.lines().dropLastWhile { it.isEmpty() }
        if (options.removeVendorParams) {
            lines = lines.filterNot { it.startsWith("a=vox-params:") }
        }
        if (options.updateSSLRole && sdp.type == SessionDescription.Type.ANSWER) {
            lines = lines.map { if (it.trimEnd() == "a=setup:actpass") "a=setup:active" else it }
        }
        val description = if (options.normalizeLineEndings) {
            lines.joinToString("") { it.trimEnd('\r') + "\r\n" }
        } else {
            sdp.description
                .takeIf { !options.removeVendorParams && !options.updateSSLRole }
                ?: lines.joinToString("\n", postfix = "\n")
        }
        SessionDescription(sdp.type, description)
    }

    companion object {
        /** Media directions of an m-section, as its "a=" attribute names them. */
        val VALID_DIRECTIONS = listOf("sendrecv", "sendonly", "recvonly", "inactive")

        /** The "a=vox-params:platform" values that browser clients send. */
        val WEB_PLATFORMS = listOf("web", "chrome", "firefox", "safari", "edge", "opera")
    }
}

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
    val startIndex = lines.take(midIndex).lastIndexOf(lastMline)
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
