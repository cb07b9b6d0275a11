/*
 * Supplies the top bar actions as a RowScope composable lambda, so a caller can hand it to a top
 * bar's actions slot. When showFilter is false the lambda draws nothing.
 */
package app.secondphone.countries

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.velrato.feature.second_phone.internal.ui.number.ui.CountBadge
import topbar.TopBarIconButton

// Top bar actions: the filter button with a badge showing the number of active filters.
internal fun FilterTopBarActions(
    showFilter: Boolean,
    onFilterClick: () -> Unit,
    badgeCount: Int,
): @Composable RowScope.() -> Unit = {
    if (showFilter) {
        // The Box lets the badge be aligned over the icon button's corner rather than placed
        // beside it in the row.
        Box {
            TopBarIconButton(2131231682, onFilterClick, "Filter")
            if (badgeCount > 0) {
                // A zero or negative count hides the badge. The offset moves it 6dp right and 6dp
                // up, past the icon's top-end corner.
                CountBadge(badgeCount, Modifier.align(Alignment.TopEnd).offset(6.dp, (-6).dp))
            }
        }
    }
}
