package com.melbevex.android.sdk.calls

import com.melbevex.android.sdk.core.logging.Logger
import org.webrtc.SessionDescription

/**
 * Result of creating a local offer or answer (PCStreamCore/PCSubStream hand over the SDP after
 * SdpModifier has processed it). A failure that the observer does not handle is logged.
 */
internal interface SdpCreateObserver {
    fun onCreateSuccess(sdp: SessionDescription)

    fun onCreateFailure(error: String) {
        Logger.e("Failed to create SDP – $error")
    }
}
