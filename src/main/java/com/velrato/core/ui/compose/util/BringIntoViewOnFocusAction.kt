/*
 * Waits for the next frame, then asks the requester to bring its whole item into view, as the null
 * rectangle requests.
 */
package com.velrato.core.ui.compose.util

import androidx.compose.foundation.relocation.BringIntoViewRequester
import kotlinx.coroutines.android.awaitFrame

internal suspend fun bringIntoViewOnFocusAction(requester: BringIntoViewRequester) {
    awaitFrame()
    requester.bringIntoView(null)
}
