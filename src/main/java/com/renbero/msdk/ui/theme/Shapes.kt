/*
 * Defines a fixed set of rounded-corner shapes with radii from 4.dp to 64.dp, plus a composition
 * local that hands out a default instance.
 */
package com.renbero.msdk.ui.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.unit.dp

data class Shapes(
    val radius4: RoundedCornerShape = RoundedCornerShape(4.dp),
    val radius6: RoundedCornerShape = RoundedCornerShape(6.dp),
    val radius8: RoundedCornerShape = RoundedCornerShape(8.dp),
    val radius12: RoundedCornerShape = RoundedCornerShape(12.dp),
    val radius16: RoundedCornerShape = RoundedCornerShape(16.dp),

    val radius20: RoundedCornerShape = RoundedCornerShape(20.dp),

    val radius32: RoundedCornerShape = RoundedCornerShape(32.dp),

    val radius64: RoundedCornerShape = RoundedCornerShape(64.dp)
)

/**
 * Any composable outside a provider gets a default Shapes().
 */
val LocalShapes = staticCompositionLocalOf { Shapes() }
