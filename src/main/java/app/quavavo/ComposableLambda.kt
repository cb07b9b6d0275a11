/*
 * Builds composable lambdas that callers pass in as slot content. One wraps UnlimitedInfoContent
 * for a column-scoped sheet, and the other renders a plan's duration text inside a row scope. Each
 * factory captures its state and callback when it is called, so the returned lambda shows that
 * snapshot until the factory is called again.
 */
package app.quavavo

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.plan.details.PlanSummaryUiState
import app.plan.ui.CaptionText

// Content of the bottom sheet that explains unlimited plans
internal fun unlimitedInfoSheetContent(
    state: UnlimitedInfoUiState,
    onClick: () -> Unit
): @Composable ColumnScope.() -> Unit = {
    UnlimitedInfoContent(
        state = state,
        onClick = onClick
    )
}

// Duration shown in a plan info row; editable durations get a clickable edit icon
internal fun planDurationContent(
    detailsState: PlanSummaryUiState,
    onClick: () -> Unit
): @Composable RowScope.() -> Unit = {
    if (detailsState.isDurationClickable) {
        // Only this branch attaches the click handler, so onClick never fires when
        // isDurationClickable is false.
        Row(
            modifier = Modifier.clickable(onClick = onClick),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            CaptionText(text = detailsState.durationText)
            // The icon has no content description, so accessibility services read only the caption
            // text in the clickable row.
            Icon(
                painter = painterResource(id = R.drawable.plan_details_edit_icon),
                contentDescription = null,
                modifier = Modifier
                    .padding(start = 4.dp)
                    .size(20.dp),
                tint = colorResource(id = R.color.text_secondary)
            )
        }
    } else {
        CaptionText(text = detailsState.durationText)
    }
}
