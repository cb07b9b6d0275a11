/*
 * An audio stream built on a WebRTC AudioTrack that prints itself with its id.
 */
package com.melbevex.android.sdk.calls

import org.webrtc.AudioTrack

/**
 * Local audio stream class
 */
class LocalAudioStream internal constructor(audioTrack: AudioTrack) :
    AudioStream(audioTrack) {
    override fun toString(): String {
        return "LocalAudioStream: $id"
    }
}
