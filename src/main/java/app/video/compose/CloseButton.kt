/*
 * Shows an ExoPlayer video view that fills the box, with a close icon drawn over its top-start
 * corner. The player view gets bottom padding equal to the navigation bar height, so its controls
 * stay clear of that bar. The icon is pushed in from the start edge by the start safe-gesture
 * inset. It is pushed down from the top by whichever is larger, TopInset or the status bar height.
 * Clicks on the icon go through rememberDebouncedAction instead of calling onCloseClick directly.
 */
package app.video.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeGestures
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.max
import androidx.compose.ui.viewinterop.AndroidView
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.StyledPlayerView
import common.rememberDebouncedAction

/**
 * This is the touch target of the close icon. IconPadding is applied inside it, so the drawn icon
 * gets 48 - 2 × 12 = 24dp.
 */
val ButtonSize = 48.dp
val IconPadding = 12.dp

@Composable
fun CloseButton(
    player: Player?,
    onCloseClick: () -> Unit,
    modifier: Modifier,
) {
    val density = LocalDensity.current
    // This value stays in raw pixels because View.setPadding below takes pixels, not Dp.
    val navigationBarsBottom = WindowInsets.navigationBars.getBottom(density)
    // This value is converted to Dp because it is compared with TopInset and then used as Compose
    // padding.
    val statusBarsTop = with(density) { WindowInsets.statusBars.getTop(this).toDp() }
    val debouncedOnCloseClick = rememberDebouncedAction(onCloseClick)
    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // The factory runs once to build the view. Update runs again whenever player or
        // navigationBarsBottom changes, and reassigns both. onRelease sets the player to null so
        // the released view no longer holds it.
        AndroidView(
            factory = { context -> StyledPlayerView(context) },
            modifier = Modifier.fillMaxSize(),
            onRelease = { view -> view.player = null },
            update = { view ->
                view.player = player
                // keep the player controls above the navigation bar
                view.setPadding(0, 0, 0, navigationBarsBottom)
            }
        )

        // Modifier order matters here. The inset and top padding come before size, so they move
        // the 48dp click area without shrinking it. The IconPadding after clickable shrinks only
        // the drawn icon. For example, a 32dp status bar gives 32dp of top padding, while a 0dp
        // status bar falls back to 24dp.
        Image(
            painter = painterResource(id = R.drawable.ic_close),
            contentDescription = "Close",
            modifier = Modifier
                .windowInsetsPadding(WindowInsets.safeGestures.only(WindowInsetsSides.Start))
                .padding(top = max(TopInset, statusBarsTop))
                .size(ButtonSize)
                .clickable(
                    interactionSource = null,
                    indication = null,
                    role = Role.Button,
                    onClick = debouncedOnCloseClick
                )
                .padding(IconPadding),
            colorFilter = ColorFilter.tint(colorResource(id = R.color.white))
        )
    }
}

/**
 * This is the smallest top offset of the close icon, used when the status bar inset is smaller
 * than it.
 */
val TopInset = 24.dp
