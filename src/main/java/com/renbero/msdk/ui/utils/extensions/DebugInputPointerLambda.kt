/*
 * Pointer callback that accepts an Offset and does nothing with it.
 */
package com.renbero.msdk.ui.utils.extensions

import androidx.compose.ui.geometry.Offset

private class DebugInputPointerLambda : (Offset) -> Unit {
    override fun invoke(offset: Offset) = Unit
}
