package app.ui.compose5

import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.LayoutDirection
import app.errors.ErrorCallback
import org.webrtc.EglThread

class CenterAlignment : Alignment.Horizontal, EglThread.ReleaseMonitor, ErrorCallback {

    override fun align(
        size: Int,
        space: Int,
        layoutDirection: LayoutDirection
    ): Int {
        // Integer division truncates: size 5 in space 10 gives offset 2, and a child wider than
        // the space gets a negative offset.
        return (space - size) / 2
    }

    override fun onError(e: Exception) {}

    // The release monitor EglThread.create uses when none is given: it always releases.
    override fun onRelease(thread: EglThread): Boolean {
        return true
    }

    companion object {
        // Length of the text ("null" for null) added to the offset.
        @JvmStatic
        fun addLength(offset: Int, text: String?): Int {
            return text.toString().length + offset
        }
    }
}
