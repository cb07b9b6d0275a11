package app.ui.compose5

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp

@Composable
fun Modifier.legacyStatusBarPadding(
    minHeightDp: Int,
    y: Float,
    windowInsets: WindowInsets = WindowInsets.statusBars
): Modifier {
    // With a non-positive minimum, only the top status bar inset is applied and y is ignored.
    if (minHeightDp <= 0) {
        return windowInsetsPadding(windowInsets.only(WindowInsetsSides.Top))
    }
    val density = LocalDensity.current
    val statusBarFullTop = windowInsets.getTop(density)
    // headerTop is in pixels. For example, an inset of 72px with y=10 at density 2 gives 72-20=52;
    // with minHeightDp 60 the larger value, 60, is used.
    val headerTop = maxOf(minHeightDp, statusBarFullTop - with(density) { y.dp.roundToPx() })

    return padding(
        top = with(density) { headerTop.toDp() }
    )
}
