package com.melbevex.android.sdk.calls

/**
 * Render scale types used in [VideoStream.addVideoRenderer]
 */
enum class RenderScaleType {
    Balanced,

    Fill,

    Fit
}
