/*
 * Builds WebRTC audio-processing constraints from four flags, and filters header maps so only
 * entries whose keys start with given prefixes remain.
 */
package com.melbevex.android.sdk.calls.util

import org.webrtc.MediaConstraints

internal object CallUtils {

    internal fun audioProcessingConstraints(
        echoCancellation: Boolean,
        gainControl: Boolean,
        noiseSuppression: Boolean,
        highPassFilter: Boolean,
    ) = MediaConstraints().apply {
        // Each flag becomes a mandatory pair with the string "true" or "false", so disabled
        // features are still listed explicitly.
        mandatory.add(MediaConstraints.KeyValuePair("googEchoCancellation", echoCancellation.toString()))
        mandatory.add(MediaConstraints.KeyValuePair("googAutoGainControl", gainControl.toString()))
        mandatory.add(MediaConstraints.KeyValuePair("googHighpassFilter", highPassFilter.toString()))
        mandatory.add(MediaConstraints.KeyValuePair("googNoiseSuppression", noiseSuppression.toString()))
    }

    /**
     * The prefix match is case-sensitive, so a key "x-id" is dropped.
     */
    internal fun <V> cleanHeaders(headers: Map<String, V>): Map<String, V> = headers.filter { it.key.startsWith("X-") }

    internal fun <V> extendedCleanHeaders(headers: Map<String, V>): Map<String, V> =
        headers.filter { it.key.startsWith("X-") || it.key.startsWith("VI-") }
}
