/*
 * Runnable that defers one of three calls, chosen by kind, on an owner and two arguments that are
 * held as Any and cast only when run. Kind 0 drives a custom tab login handler, kind 1 a video
 * file renderer, and any other value an EGL renderer. If the owner and arguments do not match the
 * types for that kind, the casts throw ClassCastException.
 */
package app.login.listeners

import android.os.Bundle
import com.facebook.FacebookException
import com.facebook.login.CustomTabLoginMethodHandler
import com.facebook.login.LoginClient
import com.meldarex.webrtc.lib.VideoFileRenderer
import com.meldarex.webrtc.lib.VideoFrame
import org.webrtc.EglRenderer
import java.util.concurrent.CountDownLatch

class DispatchRunnable(
    val owner: Any,
    val firstArg: Any,
    val secondArg: Any,
    val kind: Int,
) : Runnable {
    override fun run() {
        // kind selects which deferred call runs on the stored arguments
        when (kind) {
            0 -> {
                val handler = owner as CustomTabLoginMethodHandler
                val request = firstArg as LoginClient.Request
                val extras = secondArg as Bundle

                // If i or the first v throws FacebookException, v is called again with null extras
                // and the exception.
                try {
                    handler.i(extras, request)
                    handler.v(request, extras, null)
                } catch (e: FacebookException) {
                    handler.v(request, null, e)
                }
            }

            1 -> VideoFileRenderer.d(
                owner as VideoFileRenderer,
                firstArg as VideoFrame.I420Buffer,
                secondArg as VideoFrame,
            )

            else -> EglRenderer.c(
                owner as EglRenderer,
                firstArg as CountDownLatch,
                secondArg as EglRenderer.RenderListener,
            )
        }
    }
}
