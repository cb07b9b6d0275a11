/*
 * Lists the video codec options: Auto, H264 and VP8.
 */
package com.melbevex.android.sdk.calls

enum class VideoCodec {
    Auto,
    H264,
    VP8
}
