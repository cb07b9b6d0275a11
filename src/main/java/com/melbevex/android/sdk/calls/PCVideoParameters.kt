/*
 * Holds a call's video settings: optional local stream, VP8 by default, receiving and simulcast
 * off.
 */
package com.melbevex.android.sdk.calls

data class PCVideoParameters(
    internal val localVideoStream: LocalVideoStream? = null,
    internal val codec: VideoCodec = VideoCodec.VP8,
    internal val videoReceiveEnabled: Boolean = false,
    internal val enableSimulcast: Boolean = false
)
