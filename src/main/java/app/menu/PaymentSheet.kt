/*
 * Builds a full-screen bottom sheet: a transparent tappable area on top calls onClose, and under
 * it a panel 90% of the screen height, with rounded top corners, holds an optional header, the
 * caller's content and an optional footer. The header is built by EntryListContent.entryView and
 * receives the same onClose and onFooterLinkClicked callbacks passed to the sheet. The modifier
 * and the two arrangement parameters are applied to the content and footer columns only, not to
 * the sheet as a whole.
 */
package app.menu

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme.LocalAppColors

object PaymentSheet {
    /**
     * The expression body returns the outer Column's Unit result; that column always fills the
     * screen.
     */
    @OptIn(ExperimentalComposeUiApi::class)
    @Composable
    fun buildSheet(
        modifier: Modifier = Modifier,
        verticalArrangement: Arrangement.Vertical = Arrangement.Top,
        horizontalAlignment: Alignment.Horizontal = Alignment.Start,
        cornerRadius: Dp = 16.dp,
        title: String? = null,
        showTwintLink: Boolean = true,
        content: @Composable (ColumnScope.() -> Unit)? = null,
        footerContent: @Composable (ColumnScope.() -> Unit)? = null,
        onClose: () -> Unit,
        onFooterLinkClicked: (() -> Unit)? = null,
    ) = Column(
        modifier = Modifier.fillMaxSize(),
    ) {
        // Tapping the free space above the sheet closes it
        Box(
            modifier = Modifier
                .weight(1f, fill = true)
                .fillMaxWidth()
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = onClose
                )
                .semantics { testTagsAsResourceId = true }
                .testTag("FREE_SPACE_CLOSE_PAYMENT_BUTTON")
        )
        // The panel height is fixed at 90% of screenHeightDp and the weighted box above takes
        // whatever height is left, so on an 800dp screen the panel is 720dp and the tap-to-close
        // area about 80dp. Only the top corners are rounded, at a fixed 16dp, while cornerRadius
        // sets the panel's horizontal padding.
        Column(
            modifier = Modifier
                .background(
                    color = LocalAppColors.current.backgroundColor,
                    shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)
                )
                .height(LocalConfiguration.current.screenHeightDp.dp * 0.9f)
                .fillMaxWidth()
                .padding(top = 25.dp).padding(horizontal = cornerRadius),
        ) {
            // The header is skipped only when title is null, showTwintLink is false and
            // onFooterLinkClicked is null together; as showTwintLink defaults to true, a call with
            // default arguments shows it.
            if (title != null || showTwintLink || onFooterLinkClicked != null) {
                EntryListContent.entryView(
                    title = title,
                    showTwintLink = showTwintLink,
                    onClose = onClose,
                    onFooterLinkClicked = onFooterLinkClicked
                )
                // The 15dp gap is added only together with the header, so without it the content
                // starts right under the 25dp top padding.
                Spacer(modifier = Modifier.size(15.dp))
            }
            // A null lambda leaves out its column entirely; when given, content and footer each
            // get a full-width column built on the caller's modifier and arrangements.
            if (content != null) {
                Column(
                    modifier = modifier.fillMaxWidth(),
                    verticalArrangement = verticalArrangement,
                    horizontalAlignment = horizontalAlignment
                ) {
                    content()
                }
            }
            if (footerContent != null) {
                // Only the footer column pads for the navigation bar insets, which keeps footer
                // items clear of the system navigation bar.
                Column(
                    modifier = modifier
                        .windowInsetsPadding(WindowInsets.navigationBars)
                        .fillMaxWidth(),
                    verticalArrangement = verticalArrangement,
                    horizontalAlignment = horizontalAlignment
                ) {
                    footerContent()
                }
            }
        }
    }
}
