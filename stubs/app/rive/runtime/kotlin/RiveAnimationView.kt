/*
 * Stand-in for the Rive runtime's RiveAnimationView (app.rive:rive-android is not served here). Rive is an
 * animation renderer, which is not rebuilt: this view only keeps the play/pause state its callers set
 * (EsimLoaderView, the welcome screen's binding) and shows nothing of its own.
 */
package app.rive.runtime.kotlin

import android.content.Context
import android.util.AttributeSet
import android.view.View

class RiveAnimationView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    var isPlaying: Boolean = false
        private set

    fun play() {
        isPlaying = true
        invalidate()
    }

    fun pause() {
        isPlaying = false
        invalidate()
    }
}
