/*
 * Gives composables one access point to the current colors, typography, shapes and images, each
 * read from its composition local. The getters are read-only composables, so they only read values
 * and must be called during composition.
 */
package com.renbero.msdk.ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable

object SDKTheme {
    val colors: Colors
        @Composable
        @ReadOnlyComposable
        get() = LocalColors.current
    val typography: Typography
        @Composable
        @ReadOnlyComposable
        get() = LocalTypography.current
    val shapes: Shapes
        @Composable
        @ReadOnlyComposable
        get() = LocalShapes.current
    val images: Images
        @Composable
        @ReadOnlyComposable
        get() = LocalImages.current
}
