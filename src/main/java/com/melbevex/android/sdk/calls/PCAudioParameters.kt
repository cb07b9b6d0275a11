package com.melbevex.android.sdk.calls

/**
 * Sets the parameters for sending outgoing audio.
 *
 * @param[audioEnabled] Whether outgoing audio is enabled
 * @param[codec] Audio codec to use
 */
data class PCAudioParameters(
    internal var audioEnabled: Boolean = true,
    internal val codec: String = "opus"
)
