/*
 * Options for placing or answering a call: custom data, optional local video, remote video
 * receipt, extra headers, stats interval and preferred codec.
 */
package com.melbevex.android.sdk.calls

class CallSettings {
    @JvmField
    var customData: String? = null
    @JvmField
    var localVideoStream: LocalVideoStream? = null

    /** Set to true to receive remote video */
    @JvmField
    var receiveVideo: Boolean = false

    @JvmField
    var extraHeaders: Map<String, String>? = null
    @JvmField
    var statsCollectionInterval = 5000
    @JvmField
    var preferredVideoCodec: VideoCodec = VideoCodec.Auto

    /**
     * customData, extraHeaders and statsCollectionInterval are left out of this text.
     */
    override fun toString(): String {
        return "CallSettings: local video stream: $localVideoStream, receive video: $receiveVideo, video codec: $preferredVideoCodec"
    }
}
