/*
 * Renders the blocked-numbers screen from a BlockedNumbersUiState and reports taps through
 * onAction: the back button sends BackClick and a tapped row sends NumberClick with that row's
 * phoneId. Content stacks its layers inside one full-size Box. First comes a column holding the
 * top bar, a divider and the scrolling list of numbers, then the empty-state message, a
 * bottom-centered image and, while loading, a centered loader. EmptyContent uses centerArrangement
 * to center its icon and text as one block.
 */
package app.contacts2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import blockednumbers.BlockedNumberItem
import blockednumbers.BlockedNumberUiState
import blockednumbers.BlockedNumbersUiState
import com.velrato.core.ui.compose.animation.EsimLoaderAnimation
import com.velrato.feature_second_phone_contacts.presentation.blocked_numbers.BlockedNumbersAction
import contactsui.BackButton
import contactsui.ContactsContentTopPadding
import contactsui.ContactsHorizontalPadding
import contactsui.ContactsTopBar
import contactsui.ContactsTopBarDivider
import contactsui.contactsColumnModifier
import contactsui.textStyleWithWeight
import coreui.AppAlignment
import coreui.DrawableIcon
import coreui.DrawableImage
import coreui.drawableBackground
import coreui.rememberClickHandler
import coreui.rememberItemClickHandler
import coreui.toAnnotatedString
import theme.LocalAppTypography

val cardPadding = 20.dp
val cardPaddingTop = cardPadding
val headerPadding = 24.dp
val rowSpacing = 16.dp

// Stacks the children without gaps and centers the whole block vertically.
val centerArrangement = object : Arrangement.Vertical {
    // Adds up all child heights and starts the block at half the leftover space, placing each
    // child directly below the previous one. If the children are taller than totalSize, the start
    // is negative and the overflow is split between top and bottom.
    override fun Density.arrange(totalSize: Int, sizes: IntArray, outPositions: IntArray) {
        var sum = 0
        for (value in sizes) {
            sum += value
        }
        // For example, with totalSize 1000 and heights 200 and 100, the sum is 300, the start is
        // 350, and the children land at 350 and 550.
        val startY = (totalSize - sum) / 2
        var y = startY
        sizes.forEachIndexed { index, height ->
            outPositions[index] = y
            y += height
        }
    }
}

/**
 * Three fixed entries with ids 1 to 3. Only the first entry's third argument lacks the leading
 * plus.
 */
@JvmField
val phoneCodes = listOf(
    BlockedNumberUiState(1, "+15550100001", "15550100001"),
    BlockedNumberUiState(2, "+15550100002", "+15550100002"),
    BlockedNumberUiState(3, "+15550100003", "+15550100003")
)

@Composable
fun Content(uiState: BlockedNumbersUiState, onAction: (BlockedNumbersAction) -> Unit, modifier: Modifier) {
    val context = LocalContext.current
    // Keyed on context, so the title text is loaded and converted again only when the context
    // changes, not on every recomposition.
    val annotatedTitle = remember(context) {
        context.getText(2131886162).toAnnotatedString(false)
    }
    val onBackClick = rememberClickHandler { onAction(BlockedNumbersAction.BackClick.INSTANCE) }
    val onNumberClick = rememberItemClickHandler { number: BlockedNumberUiState ->
        onAction(BlockedNumbersAction.NumberClick(number.phoneId))
    }
    // The navigation bar inset goes into the list's bottom content padding, plus cardPaddingTop,
    // so the last row can scroll clear of the bar.
    val navigationBarsPadding = WindowInsets.navigationBars.asPaddingValues()

    Box(modifier.fillMaxSize().drawableBackground(2131231005)) {
        Column(contactsColumnModifier()) {
            ContactsTopBar(
                { BackButton(onBackClick) },
                content = ContactsTopBarContent(annotatedTitle)
            )
            Box(Modifier.padding(top = ContactsContentTopPadding)) {
                ContactsTopBarDivider()
                val isLoading = uiState.isLoading
                // The list is composed only when there are numbers. The empty message is drawn
                // later, directly in the outer Box, so it fills the whole screen rather than the
                // area under the top bar.
                if (uiState.numbers.isNotEmpty()) {
                    LazyColumn(
                        modifier = Modifier.fillMaxSize().padding(top = cardPadding),
                        contentPadding = PaddingValues(
                            start = ContactsHorizontalPadding,
                            end = ContactsHorizontalPadding,
                            bottom = navigationBarsPadding.calculateBottomPadding() + cardPaddingTop
                        )
                    ) {
                        // Each number becomes its own lazy item, so rows are composed only as they
                        // scroll into view.
                        uiState.numbers.forEach { number ->
                            item { BlockedNumberItem(number, onNumberClick) }
                        }
                    }
                }
            }
        }
        // The empty message needs both no numbers and finished loading. While loading with no
        // numbers, only the loader appears.
        if (uiState.numbers.isEmpty() && !uiState.isLoading) {
            EmptyContent()
        }
        // Box children draw in order, so this image sits above the list and empty message, and the
        // loader added after it is topmost.
        DrawableImage(2131231058, Modifier.align(Alignment.BottomCenter))
        if (uiState.isLoading) {
            EsimLoaderAnimation(Modifier.align(AppAlignment.Center).size(dimensionResource(2131165401)))
        }
    }
}

@Composable
fun EmptyContent() {
    // With centerArrangement instead of the default top arrangement, the icon and text sit
    // together in the vertical middle of the screen.
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = centerArrangement,
        horizontalAlignment = AppAlignment.CenterHorizontally
    ) {
        DrawableIcon(2131231818)
        Text(
            text = stringResource(2131886163),
            style = textStyleWithWeight(LocalAppTypography.current.body, FontWeight.Medium).copy(textAlign = TextAlign.Center),
            color = colorResource(2131100652),
            modifier = Modifier.padding(top = headerPadding).padding(horizontal = rowSpacing)
        )
    }
}
