package app.menu

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.unit.dp
import theme.LocalThemeColors

/**
 * Draws generic closeable box: a free area that closes it on tap, then a rounded panel
 * with a title bar, a divider and the content.
 *
 * @param title Title shown in the title bar.
 * @param notScrollableContent Composable block that will be displayed below the divider.
 * @param onClose Called when the free area or the title bar's close action is tapped.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun drawCloseable(
    modifier: Modifier? = Modifier,
    title: String? = null,
    notScrollableContent: @Composable ColumnScope.() -> Unit,
    enabled: Boolean = true,
    onClose: () -> Unit,
) {
    // The free area takes weight 1, so it fills whatever height the panel leaves; on an 800dp
    // screen the panel is 720dp and the free area 80dp.
    Column(modifier = Modifier.fillMaxSize()) {
        // Free space above the panel closes it on tap, without an indication.
        Box(
            modifier = Modifier
                .weight(1f, true)
                .fillMaxWidth()
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = onClose
                )
                .semantics { testTagsAsResourceId = true }
                .testTag("FREE_SPACE_CLOSE_PAYMENT_BUTTON")
        )
        // Only the top corners are rounded, so the panel meets the bottom edge squarely. Its
        // height is always 90% of the screen height, whatever the content needs.
        Column(
            modifier = Modifier
                .background(
                    color = LocalThemeColors.current.backgroundColor,
                    shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)
                )
                .height((LocalConfiguration.current.screenHeightDp * 0.9f).dp)
                .fillMaxWidth()
        ) {
            // The title bar has no bottom padding and shares onClose with the free area, so both
            // close paths behave the same.
            drawTitleBar(
                Modifier.padding(start = 25.dp, top = 25.dp, end = 25.dp),
                title,
                onClose = onClose
            )
            // A full-width 1dp divider between the title bar and the content.
            Spacer(
                Modifier
                    .fillMaxWidth()
                    .height(1.dp)
                    .background(color = LocalThemeColors.current.dividerColor, shape = RectangleShape)
            )
            // This column has no scroll modifier, so the content must fit in the panel's fixed
            // height below the divider.
            Column(modifier = Modifier.fillMaxWidth()) {
                notScrollableContent()
            }
        }
    }
}
