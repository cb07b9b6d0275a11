package com.melbevex.android.sdk.calls

/**
 * The type of the video stream
 */
enum class VideoStreamType {

    /**
     * The stream is a screen sharing stream
     */
    ScreenSharing,

    /**
     * The stream is a usual video stream
     */
    Video
}
