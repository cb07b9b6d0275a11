/*
 * Forwards WebRTC log messages to the SDK Logger at a matching level. Each message is flattened to
 * one line by removing newlines and is prefixed with its WebRTC tag. LS_NONE is logged at info
 * level.
 */
package com.melbevex.android.sdk.calls

import com.melbevex.android.sdk.core.logging.Logger
import org.webrtc.Loggable
import org.webrtc.Logging
import org.webrtc.Logging.Severity.LS_ERROR
import org.webrtc.Logging.Severity.LS_INFO
import org.webrtc.Logging.Severity.LS_NONE
import org.webrtc.Logging.Severity.LS_VERBOSE
import org.webrtc.Logging.Severity.LS_WARNING

internal class WebRTCLogger: Loggable {
    override fun onLogMessage(message: String, severity: Logging.Severity, tag: String) {
        val singleLine = message.replace("\n","")

        when(severity) {
            LS_VERBOSE -> Logger.v("$tag $singleLine")
            LS_INFO -> Logger.i("$tag $singleLine")
            LS_NONE -> Logger.i("$tag $singleLine")
            LS_WARNING -> Logger.w("$tag $singleLine")
            LS_ERROR -> Logger.e("$tag $singleLine")
        }
    }
}
