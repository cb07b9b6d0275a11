package com.velrato.core.ui.compose.input

import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.CoroutineScope

/**
 * Focus is requested only when enabled is true; otherwise this returns at once without waiting a
 * frame.
 */
suspend fun CoroutineScope.codeInputFieldEffect(enabled: Boolean, keyboardController: FocusRequester) {
    if (enabled) {
        // Wait for the next frame so the field is attached before requesting focus
        withFrameNanos { }
        // Any failure from requestFocus, such as a requester not yet attached, is swallowed so the
        // effect never throws.
        try {
            keyboardController.requestFocus()
        } catch (_: Throwable) {
        }
    }
}
