/*
 * Clears the renderer's image right away, then releases the renderer later on the main thread.
 */
package com.melbevex.android.sdk.calls

import android.os.Handler
import android.os.Looper

import com.melbevex.webrtc.IViewRenderer

fun IViewRenderer.dispose() {
    clearImage()
    val mainHandler = Handler(Looper.getMainLooper())
    mainHandler.post {
        this@dispose.release()
    }
}
