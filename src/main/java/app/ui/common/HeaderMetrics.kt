package app.ui.common

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Height of the screen top bar (app.ui.search.EsimTopBar: 14 dp top padding and a 44 dp row). */
val headerHeight: Dp = 58.dp

/** Gap between the top bar and the content below it. */
val headerSpacing: Dp = 16.dp

/**
 * A vertical gap for the screen's height: as given on screens of 640 dp or taller, shrunk in
 * proportion on shorter ones.
 */
@Composable
fun responsiveDp(value: Dp): Dp {
    val screenHeight = LocalConfiguration.current.screenHeightDp
    return if (screenHeight in 1 until 640) value * (screenHeight / 640f) else value
}
