/*
 * Single-bit flags that can be combined into the features bitmask sent to the gateway.
 */
package com.melbevex.android.sdk.core.signaling

internal object SupportedFeatures {
    const val CONFIRM_INCOMING_CONNECTION_FLAG = 0x01L

    const val SUPPORT_SCREEN_VIDEO_FLAG = 0x02L
}
