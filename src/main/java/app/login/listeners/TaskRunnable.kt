/*
 * Runnable that makes one deferred call with no arguments on a stored owner, chosen by kind. Kinds
 * 0 through 3 call members on specific types, and any other value releases an EGL connection. The
 * owner must have the type that kind expects, or the cast throws.
 */
package app.login.listeners

import com.facebook.login.DeviceAuthDialog
import com.meldarex.webrtc.lib.VideoFileRenderer
import com.melbevex.android.sdk.calls.CallCore
import com.melbevex.android.sdk.calls.`PCSubStream$setLocalDescription$1`
import com.melbevex.android.sdk.calls.SdpSetObserver
import org.webrtc.EglBase

class TaskRunnable(
    val owner: Any,
    val kind: Int,
) : Runnable {
    override fun run() {
        // kind selects which deferred call runs on the stored owner
        when (kind) {
            0 -> (owner as DeviceAuthDialog).s0()
            1 -> VideoFileRenderer.b(owner as VideoFileRenderer)
            2 -> CallCore.a(owner as CallCore)
            3 -> `PCSubStream$setLocalDescription$1`.b(owner as SdpSetObserver)
            else -> (owner as EglBase.EglConnection).release()
        }
    }
}
