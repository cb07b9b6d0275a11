/*
 * Wraps a WebRTC audio track and an optional audio source behind a one-way disposed flag: close
 * releases the source once, after which close and setAudioTrackEnabled only log a warning and
 * return.
 */
package com.melbevex.android.sdk.calls

import com.melbevex.android.sdk.core.logging.Logger

abstract class AudioStream internal constructor(audioTrack: org.webrtc.AudioTrack) {

    val id: String = audioTrack.id()
    internal val audioTrack: org.webrtc.AudioTrack = audioTrack
    internal var audioSource: org.webrtc.AudioSource? = null
    /**
     * Never reset to false, so a closed stream stays inactive.
     */
    private var isDisposed: Boolean = false

    private val streamInfo: String
        get() = "AudioStream [$id, ${if (!isDisposed) "ACTIVE" else "INACTIVE"} ]"

    override fun toString() = "AudioStream: $id"

    internal fun close() {
        if (isDisposed) {
            Logger.w("${streamInfo}: close: audio stream disposed")
            return
        }
        Logger.i("${streamInfo}: close")

        isDisposed = true
        // The track itself is left undisposed here.
        audioSource?.dispose()
        audioSource = null
    }

    internal open fun setAudioTrackEnabled(enabled: Boolean) {
        if (isDisposed) {
            Logger.w("${streamInfo}: setAudioTrackEnabled: audio stream disposed")
            return
        }
        Logger.i("${streamInfo}: setAudioTrackEnabled: $enabled")
        audioTrack.setEnabled(enabled)
    }
}
