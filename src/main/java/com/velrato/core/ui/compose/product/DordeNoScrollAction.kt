/*
 * Shows a Material 3 tooltip from a coroutine: the private suspend helper calls TooltipState.show
 * with the default mutate priority, and the class wraps a TooltipState as a suspend function of
 * CoroutineScope so a launch can run it.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package com.velrato.core.ui.compose.product

import androidx.compose.foundation.MutatePriority
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TooltipState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

private suspend fun showDordeNoTooltip(tooltipState: TooltipState) {
    tooltipState.show(
        MutatePriority.Default)
}

/**
 * The coroutine body that DordeNoSelectAction launches: shows the tooltip of [state].
 */
internal class `DordeNoSelectKt$DordeNoSelect$3$1$1$1$1$1$1$1`(
    private val state: TooltipState,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is ignored; only the held state is used.
     */
    override suspend fun invoke(scope: CoroutineScope) = showDordeNoTooltip(state)
}
