/*
 * Holds one shared composable lambda that shows the dots loading animation as content of an
 * animated visibility block.
 */
package com.renbero.msdk.ui.presentation.main.screens.loading

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import com.renbero.msdk.ui.views.loading.DotsLoading

internal object LoadingScreenComposableSingletons {
    /**
     * Created once with the object, so every caller gets this same lambda instance.
     */
    val dotsLoadingContent: @Composable (AnimatedVisibilityScope.() -> Unit) = {
        DotsLoading()
    }
}
