/*
 * Scrolls the requester's attached content into view, passing null bounds.
 */
package com.velrato.core.ui.compose.input

import androidx.compose.foundation.relocation.BringIntoViewRequester
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.customTextInputEffect(requester: BringIntoViewRequester) {
    requester.bringIntoView(null)
}
