package com.melbevex.android.sdk.calls

/**
 * The settings for new conference
 */
class ConferenceSettings {
    /**
     * Custom user data.
     */
    @JvmField
    var customData: String? = null
    /**
     * Extra headers.
     */
    @JvmField
    var extraHeaders: MutableMap<String, String>? = null
    /**
     * Local video stream properties
     */
    @JvmField
    var localVideoStream: LocalVideoStream? = null
    /**
     * In case of the stream existence, should it be muted from the start or not
     */
    @JvmField
    var muteAudio: Boolean = false
    /**
     * Preferred video codec
     */
    @JvmField
    var preferredVideoCodec: VideoCodec = VideoCodec.Auto
    /**
     * Should simulcast be used or not
     */
    @JvmField
    var enableSimulcast: Boolean = false
    /**
     * Statistics collection interval. Default value: 5000
     */
    @JvmField
    var statsCollectionInterval: Int = 5000

    /**
     * Only the codec, simulcast and local stream appear in the text. customData, extraHeaders,
     * muteAudio and the stats interval are left out. An unset localVideoStream prints as "null".
     */
    override fun toString(): String {
        return "ConferenceSettings: " +
                "video codec: " + preferredVideoCodec +
                ", simulcast: " + enableSimulcast +
                ", local video stream: " + localVideoStream
    }
}
