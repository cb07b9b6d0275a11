/*
 * Hosts a Compose loader in a classic View. It keeps visibilityState in step with whether the view
 * is attached and VISIBLE, so ScreenContent can react when the view is shown or hidden.
 */
package com.velrato.core.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView

class EsimLoaderView(context: Context, attributeSet: AttributeSet?) : FrameLayout(context, attributeSet) {
    val visibilityState = mutableStateOf(false)
    init {
        val composeView = ComposeView(context).apply {
            layoutParams = LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT
            )
            setContent { ScreenContent(this@EsimLoaderView) }

        }
        addView(composeView)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Recomputed on attach, which undoes the false written on detach.
        visibilityState.value = visibility == VISIBLE
    }

    override fun onDetachedFromWindow() {
        visibilityState.value = false
        super.onDetachedFromWindow()
    }

    override fun setVisibility(visibility: Int) {
        val oldVisibility = getVisibility()
        super.setVisibility(visibility)
        // An unchanged visibility writes nothing to the state.
        if (oldVisibility == visibility) return
        visibilityState.value = visibility == VISIBLE
    }
}
