/*
 * Draws a bottom sheet over a tappable backdrop, where both the upper strip of the screen and the
 * sheet's top bar call onClose. The sheet holds a top bar, a 1 dp divider and the caller's
 * content. The outer column measures the fixed-height sheet first, and the weighted box takes
 * whatever height is left above it. The sheet's height comes from the device configuration, not
 * from the parent's constraints.
 */
package com.renbero.msdk.ui.views.common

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
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import com.renbero.msdk.ui.theme.SDKTheme

/**
 * The content lambda runs in a plain column with no scroll container, so content taller than what
 * remains of the sheet gets no scrolling from this scaffold.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
internal fun SDKScaffoldWebView(
    modifier: Modifier = Modifier,
    title: String? = null,
    notScrollableContent: @Composable ColumnScope.() -> Unit,
    flag: Boolean = true,
    onClose: () -> Unit
) {
    // Read once so the sheet background and the divider use the same theme colors.
    val colors = SDKTheme.colors
    Column(
        modifier = modifier
            .fillMaxSize()
    ) {
        // Tapping the free space above the sheet closes the payment
        Box(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth()
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = onClose
                )
                .semantics(mergeDescendants = false) { invisibleToUser() }
                .testTag("FREE_SPACE_CLOSE_PAYMENT_BUTTON")
        )
        // The sheet is 90% of the screen height in dp, so an 800 dp screen gives 720 dp and leaves
        // 80 dp for the tappable box when the column has the whole screen. If the sheet already
        // fills the available height, the box gets none and there is nothing to tap. Only the top
        // corners are rounded.
        Column(
            modifier = Modifier
                .background(
                    color = colors.background,
                    shape = RoundedCornerShape(
                        topStart = 16.dp,
                        topEnd = 16.dp
                    )
                )
                .height(LocalConfiguration.current.screenHeightDp.dp * 0.9f)
                .fillMaxWidth(),
        ) {
            // Topbar
            SDKTopBar(
                modifier = Modifier.padding(start = 25.dp, top = 25.dp, end = 25.dp, bottom = 15.dp),
                title = title,
                onClose = onClose
            )

            // This full-width line in the theme divider color separates the top bar from the
            // content below it.
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(1.dp)
                    .background(
                        color = colors.divider,
                        shape = RectangleShape
                    )
            )

            Column(
                modifier = Modifier.fillMaxWidth(),
            ) {
                notScrollableContent()
            }
        }
    }
}
