/*
 * Renders a tappable surface that opens a help tooltip, showing the need-help string by default
 * and placed through a shared spacing helper.
 */
package com.velrato.feature.second_phone.internal.ui.phone_details.ui

import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.clickable
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Surface
import androidx.compose.material3.TooltipBox
import androidx.compose.material3.rememberTooltipState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.velrato.feature.second_phone.R
import kotlinx.coroutines.launch
import tooltip.rememberTooltipSpacing

internal val tooltipWidth = 244.dp

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun PhoneTooltipIcon(
    modifier: Modifier = Modifier,
    text: String = stringResource(R.string.common_ui_need_help),
    elevation: Float,
    color: Color
) {
    // A persistent tooltip does not dismiss itself after a timeout; it stays until it is
    // dismissed, for example by a tap outside it.
    val tooltipState = rememberTooltipState(isPersistent = true)
    val coroutineScope = rememberCoroutineScope()
    // The same spacing object supplies the box's position provider and is also passed to the
    // tooltip content, so both read one set of values.
    val tooltipSpacing = rememberTooltipSpacing()
    TooltipBox(
        positionProvider = tooltipSpacing.positionProvider,
        tooltip = { PhoneTooltipContent(text = text, tooltipSpacing = tooltipSpacing) },
        state = tooltipState,
        focusable = false,
    ) {
        // Tapping the anchor opens the tooltip
        Surface(
            modifier = modifier.clickable {
                // show suspends, so it runs in the composition's coroutine scope, which is
                // cancelled when this composable leaves composition.
                coroutineScope.launch { tooltipState.show(MutatePriority.Default) }
            },
            color = color,
            shadowElevation = elevation.dp,
        ) {}
    }
}
