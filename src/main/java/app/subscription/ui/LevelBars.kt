/*
 * Shows the level chart as an empty Box that takes its size from the modifier and is painted
 * through a LevelBarsDrawer.
 */
package app.subscription.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.platform.LocalDensity
import userstatus.ui.LevelUiState

@Composable
internal fun LevelBars(
    levels: List<LevelUiState>,
    selectedIndex: Int,
    modifier: Modifier,
) {
    val density = LocalDensity.current.density
    // The layout values are built from the screen density and are rebuilt only when the density
    // changes.
    val chart = remember(density) { ChartLayout(density) }
    // A new list, layout or selection makes a new drawer, and the Box then redraws.
    val drawer = remember(levels, chart, selectedIndex) {
        LevelBarsDrawer(
            levels = levels,
            style = chart,
            selectedIndex = selectedIndex,
        )
    }

    Box(
        modifier = modifier.drawBehind(drawer),
    )
}
