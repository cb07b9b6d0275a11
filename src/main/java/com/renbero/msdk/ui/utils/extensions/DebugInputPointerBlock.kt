/*
 * Suspending pointer-input block that returns immediately without reading any events from its
 * scope.
 */
package com.renbero.msdk.ui.utils.extensions

import androidx.compose.ui.input.pointer.PointerInputScope

private class DebugInputPointerBlock : suspend (PointerInputScope) -> Unit {
    override suspend fun invoke(scope: PointerInputScope) = Unit
}
