package com.velrato.feature_user_checkout.presentation.ui

import N.a_2
import app.ui.compose3.SpacingProvider
import l0.d0_2
import l0.l0_2
import app.units2.d_2
import androidx.compose.runtime.snapshotFlow
import kotlin.coroutines.coroutineContext

internal suspend fun a_2.bringIntoViewOnFocus(
    isFocused: l0_2<Boolean>,
    spacingProvider: SpacingProvider,
    density: d_2,
) {
    // Focus is checked only once; losing it later does not stop the collection below.
    if (!isFocused.value) return

    // Runs again on each bottom-spacing change and never completes, so this call suspends until
    // its coroutine is cancelled.
    snapshotFlow { spacingProvider.getBottom(density) }
        .collect {
            // Wait one frame so the new layout is in place before scrolling
            d0_2.a(coroutineContext).S { }
            a(null)
        }
}
