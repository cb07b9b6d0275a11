package com.melbevex.android.sdk.calls

import com.melbevex.android.sdk.core.logging.Logger

/**
 * Result of applying a local or remote session description (PCStreamCore/PCSubStream run it on the
 * call executor). A failure that the observer does not handle is logged.
 */
internal fun interface SdpSetObserver {
    fun onSetSuccess()

    fun onSetFailure(error: String) {
        Logger.e("Failed to set SDP – $error")
    }
}
