package com.velrato.core.ui.compose.util

import androidx.compose.foundation.relocation.BringIntoViewRequester
import on.g_2

internal suspend fun bringIntoViewOnFocusAction(requester: BringIntoViewRequester) {
    g_2.c()
    // A null rect asks for the element's whole bounds to be brought into view.
    requester.bringIntoView(null)
}
