/*
 * Stand-in for the Rive runtime's RiveAnimationView (app.rive:rive-android is not served here). Rive is an
 * animation renderer, which is not rebuilt: this view takes the play/pause calls of its callers (EsimLoaderView)
 * and shows nothing of its own.
 */
package app.rive.runtime.kotlin

import android.content.Context
import android.util.AttributeSet
import android.view.View

class RiveAnimationView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    fun play() {}

    fun pause() {}
}
