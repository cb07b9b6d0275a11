/*
 * FrameLayout holding one Rive animation that plays only while the view is attached and visible.
 * Attaching plays when visible, detaching pauses, and setVisibility plays or pauses only when the
 * value actually changes, so repeated calls with the same visibility leave the animation alone.
 */
package com.velrato.core_resources.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isVisible
import app.rive.runtime.kotlin.RiveAnimationView

class EsimLoaderView(context: Context, attributeSet: AttributeSet?) : FrameLayout(context, attributeSet) {

    private val animationView: RiveAnimationView

    init {
        val inflater = LayoutInflater.from(context)
        // attachToRoot is false so the inflated root is returned and added below; the root must be
        // a RiveAnimationView or the cast throws.
        animationView = inflater.inflate(2131624378, this, false) as RiveAnimationView
        addView(animationView)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (isVisible)
            animationView.play()
    }

    override fun onDetachedFromWindow() {
        // Pausing before super keeps the animation from running while the view leaves the window.
        animationView.pause()
        super.onDetachedFromWindow()
    }

    override fun setVisibility(visibility: Int) {
        // Read before super, since afterwards this.visibility already equals the new value.
        // Example: VISIBLE to GONE is a change and pauses; GONE to INVISIBLE is also a change and
        // pauses again, as neither counts as visible.
        val isVisibilityChanged = this.visibility != visibility
        super.setVisibility(visibility)
        if (isVisibilityChanged) {
            if (isVisible) {
                animationView.play()
            } else {
                animationView.pause()
            }
        }
    }
}
