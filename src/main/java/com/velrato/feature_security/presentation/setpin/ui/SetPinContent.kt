package com.velrato.feature_security.presentation.setpin.ui

import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.focus.FocusRequester

/**
 * Waits one frame before asking for focus; a failed focus request is ignored.
 */
private suspend fun requestFocusAfterFrame(focusRequester: FocusRequester) {
    withFrameNanos { }
    runCatching { focusRequester.requestFocus() }
}
