package pullrefresh

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults
import androidx.compose.material3.pulltorefresh.PullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import app.esim.theme.EsimColorDefaults

/** How far the list is pulled before a release refreshes it. */
@OptIn(ExperimentalMaterial3Api::class)
val RefreshThreshold: Dp = PullToRefreshDefaults.PositionalThreshold

/** The pull-to-refresh spinner that follows [state], spinning while [isRefreshing], in the accent colour. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun RefreshIndicator(state: PullToRefreshState, isRefreshing: Boolean, modifier: Modifier = Modifier) {
    val colors = EsimColorDefaults.localColors.current
    PullToRefreshDefaults.Indicator(
        state = state,
        isRefreshing = isRefreshing,
        modifier = modifier,
        containerColor = colors.bgSheet,
        color = colors.accent,
    )
}
