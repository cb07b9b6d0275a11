/*
 * Renders a plan's coverage caption inside a row, either as a plain caption or, when the plan
 * marks coverage as clickable, as an accent-colored tappable caption followed by a chevron.
 */
package plan.details.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.plan.details.PlanSummaryUiState

@Composable
fun RowScope.PlanInfoRowContent(
    plan: PlanSummaryUiState,
    onClick: () -> Unit
) {
    // Only clickable coverage gets the click handler and chevron; otherwise onClick is never
    // invoked.
    if (plan.isCoverageClickable) {
        val clickModifier = Modifier
            .clickable(onClick = onClick)

        // A nested Row holds the caption and chevron so the pair forms one touch target with
        // vertically centered contents.
        Row(
            modifier = clickModifier,
            verticalAlignment = Alignment.CenterVertically
        ) {
            CaptionText(
                text = plan.coverageText,
                color = colorResource(R.color.color_accent)
            )

            Icon(
                painter = painterResource(R.drawable.ic_chevron_right_gray),
                contentDescription = null,
                modifier = Modifier
                    .padding(start = 4.dp)
                    .size(14.dp),
                tint = colorResource(R.color.color_accent)
            )
        }
    } else {
        CaptionText(plan.coverageText)
    }
}
