/*
 * Holds one reusable composable lambda that centers the current theme icon, both vertically and
 * horizontally, in all the space it is given.
 */
package com.renbero.msdk.ui.presentation.main.screens.result.views.success

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import com.renbero.msdk.ui.theme.SDKTheme

// Content shown inside the success screen's vertical slide/fade animation.
object ResultSuccessIconLambda {
    /**
     * The lambda is created once and shared by every caller, and its body never uses the
     * AnimatedVisibilityScope receiver.
     */
    val instance: @Composable AnimatedVisibilityScope.() -> Unit = {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The icon resource comes from SDKTheme.images.iconEnd (the check mark). A null contentDescription
            // marks the image as decorative for accessibility services.
            Image(
                painterResource(SDKTheme.images.iconEnd),
                contentDescription = null
            )
        }
    }
}
