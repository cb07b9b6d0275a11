/*
 * Shared gradient brushes: two dark vertical gradients, where the secondary's bottom color equals
 * the primary's top, and one horizontal blue-to-cyan accent.
 */
package com.velrato.core.ui_compose.ui

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

object UiCommon {
    val primaryGradient = Brush.verticalGradient(
        listOf(
            Color(0xFF040D30),Color(0xFF000006)
        )
    )

    val secondaryGradient = Brush.verticalGradient(
        listOf(
            Color(0xFF0A1F44),Color(0xFF040D30)
        )
    )

    val accentGradient = Brush.horizontalGradient(
        listOf(
            Color(0xFF05A5FF),Color(0xFF00FFF0)
        )
    )
}
