/*
 * An audio stream built from a WebRTC AudioTrack that also carries its transceiver mid.
 */
package com.melbevex.android.sdk.calls

import org.webrtc.AudioTrack

class RemoteAudioStream(audioTrack: AudioTrack, internal val transceiverMid: String) : AudioStream(audioTrack) {
    override fun toString(): String {
        return "RemoteAudioStream: $id"
    }
}
