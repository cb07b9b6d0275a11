/*
 * Supplies layout sizes through LocalDimensions, with a 45 dp button height when no provider is
 * set.
 */
package com.renbero.msdk.ui.theme

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.staticCompositionLocalOf

data class Dimensions(
    val buttonHeight: Dp = 45.dp,
)

val LocalDimensions = staticCompositionLocalOf { Dimensions() }
