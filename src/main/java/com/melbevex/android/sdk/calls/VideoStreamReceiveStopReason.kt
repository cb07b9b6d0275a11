package com.melbevex.android.sdk.calls

/**
 * The reason why a client stops receiving a video from another client
 */
enum class VideoStreamReceiveStopReason {

    /**
     * A client stopped receiving a video from another client
     * automatically
     */
    Automatic,

    /**
     * A client stopped receiving a video from another client
     * manually
     */
    Manual
}
