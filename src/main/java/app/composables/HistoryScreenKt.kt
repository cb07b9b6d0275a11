/*
 * Renders the call history screen: a header image, a two-tab row and a body that switches between
 * a call list, an empty message, a retry prompt and a loader, according to the flags in UiState.
 * Taps never change local state. Each tap becomes an SpHistoryAction passed up through onAction,
 * so the screen changes only when the caller supplies a new UiState. Each list row combines a
 * direction badge, a three-slot measured block holding number, date and icon, and an optional
 * contact name. Shared spacing constants and one caption style keep sizes consistent across these
 * pieces.
 */
package app.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.drawscope.inset
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.LineBreak
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import com.velrato.core.ui.compose.animation.EsimLoaderAnimation
import com.velrato.feature_second_phone_history.presentation.SpHistoryAction
import com.velrato.feature_second_phone_history.presentation.SpHistoryContract
import app.callhistory.CallUiState
import app.callhistory.UiState
import app.esim.theme.AppColors
import theme.LocalAppTypography
import app.indicator.TabRow
import uikit.nonScaled
import uikit.rememberClickHandler
import uikit.withLineHeight
import uikit.withoutFontPadding

/**
 * Horizontal inset in dp for the tab row and every contact row; the next two spacing values alias
 * it, so all three are 20.
 */
internal val paddingLarge = 20f
internal val sectionSpacing = paddingLarge
internal val verticalSpacing = sectionSpacing
/**
 * Base small gap in dp: the list's top content padding and, through iconGap, the badge inset and
 * the gap before the trailing icon.
 */
internal val smallSpacing = 8f
/**
 * Side length in dp of the loading animation centered in the body.
 */
internal val loaderSize =
    32f

/**
 * Fixed width in dp of the notice shown when call history is unavailable.
 */
private val panelWidth =
    300f


/**
 * Badge width in dp; with an 8 dp inset on each side, the icon gets 20 dp of it.
 */
private val itemWidth =
    36f

/**
 * Badge height and also the minimum height of the text column beside it, so with 12 dp of vertical
 * padding each row is at least 68 dp tall.
 */
private val itemHeight =
    44f

internal val iconGap = smallSpacing
internal val rowSpacing = verticalSpacing
internal val tinyGap = 6f

/**
 * Empty-state image size in dp; FillBounds stretches the drawable to exactly 149 by 161 whatever
 * its own aspect ratio.
 */
private val logoWidth =
    149f
internal val logoHeight =
    161f

/**
 * Stateless screen driven entirely by uiState. The outer Box stacks the header image, the tabbed
 * column and, when history is unavailable, a SectionHeader drawn last so it sits above both.
 */
@Composable
fun HistoryScreen(uiState: UiState,
                  onAction: (SpHistoryAction) -> Unit,
                  modifier: Modifier = Modifier) {
    // Tab order comes from the enum's declaration order, and the titles below must follow the same
    // order because TabRow reports taps by index.
    val historyTabs = SpHistoryContract.HistoryTab.entries
    var tabs = listOf(stringResource(R.string.history_tab_calls),
        stringResource(R.string.history_missed))

    Box(modifier
        .fillMaxSize()) {

        // Decorative header spanning the full width; the null contentDescription keeps it out of
        // accessibility.
        Image(
            painter = painterResource(id = R.drawable.history_header_background),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = sectionSpacing.dp),
            contentScale = ContentScale.FillWidth
        )

        // Both top paddings apply in sequence, pushing the tabs 40 dp down, while the header image
        // above starts at 20 dp.
        Column(
            Modifier
                .fillMaxSize()
                .padding(top = sectionSpacing.dp)
                .padding(top = verticalSpacing.dp)
        ) {
            val selectedTab = historyTabs.indexOf(uiState.selectedTab)
            val tabStyle = LocalAppTypography.current.tab.nonScaled(LocalDensity.current)
            // Remembered so TabRow gets the same lambda across recompositions until onAction
            // changes; an index of 1 becomes OnTabClick for the second enum entry.
            val onSelect = remember(onAction, historyTabs) {
                { idx: Int ->
                    onAction(SpHistoryAction.OnTabClick(historyTabs[idx]))
                }
            }
            TabRow(titles = tabs,
                selected = selectedTab,
                onTabClick = onSelect,
                modifier = Modifier.padding(horizontal = paddingLarge.dp),
                tabStyle,
                true)

            // Takes the height left under the tabs. Its children overlap, so several states can
            // show at once, for example the loader together with the retry prompt when isError and
            // isLoading are both set.
            Box(modifier = Modifier
                .weight(1f)
                .fillMaxWidth(),
            ) {
                // The list is only shown once the history is available, loaded and without error
                val showList = uiState.isCallAvailable && !uiState.isLoading && !uiState.isError
                if (showList) {
                    ContactList(
                        items = uiState.calls,
                        onAction = onAction
                    )
                }
                // The empty message is laid over the empty list rather than replacing it.
                if (showList && uiState.calls.isEmpty()) {
                    EmptyState(Modifier.align(Alignment.TopCenter))
                }
                // With history unavailable, an error shows nothing in the body; only the section
                // header below appears.
                if (uiState.isCallAvailable && uiState.isError) {
                    val onRetry = remember(onAction) {
                        { onAction(SpHistoryAction.OnRetryClick) }
                    }
                    RetryState(
                        onRetry = onRetry,
                        modifier = Modifier.align(Alignment.TopCenter)
                    )
                }
                // The loader depends only on isLoading, so it can also appear while history is
                // unavailable.
                if (uiState.isLoading) {
                    EsimLoaderAnimation(
                        modifier = Modifier
                            .align(Alignment.Center)
                            .size(loaderSize.dp)
                    )
                }
            }
        }

        // As the last child of the outer Box it is drawn over the header image and tabs, 20 dp
        // from the top.
        if (!uiState.isCallAvailable) {
            SectionHeader(
                Modifier
                    .align(Alignment.TopCenter)
                    .padding(top = sectionSpacing.dp)
            )
        }
    }
}

/**
 * Lazily lists one ContactRow per CallUiState and turns row and icon taps into actions for that
 * item, routed through the handler returned by rememberClickHandler.
 */
@Composable
internal fun ContactList(items: List<CallUiState>, onAction: (SpHistoryAction) -> Unit) {
    val actionHandler = rememberClickHandler(onAction)

    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(top = smallSpacing.dp)
    ) {
        // Each row's two callbacks are remembered per item, so a row recomposed with an equal item
        // and the same handler reuses them.
        items(items) { item ->
            val onInfoClick = remember(actionHandler, item) {
                {
                    actionHandler(SpHistoryAction.OnInfoClick(item))
                }
            }

            // The trailing icon dispatches OnCallClick with the item, while a tap elsewhere on the
            // row dispatches OnInfoClick.
            val onDeleteClick = remember(actionHandler, item) {
                {
                    actionHandler(SpHistoryAction.OnCallClick(item))
                }
            }

            ContactRow(
                item = item,
                onClick = onInfoClick,
                onDelete = onDeleteClick
            )
        }
    }

}

/**
 * Lays out badge, text column and trailing icon in one row. The whole row is clickable for
 * onClick, and the icon's own clickable, being innermost, takes taps on the icon for onDelete
 * instead.
 */
@Composable
internal fun ContactRow(
    item: CallUiState,
    onClick: () -> Unit,
    onDelete: () -> Unit
) {
    val density = LocalDensity.current
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = paddingLarge.dp, vertical = 12.dp)
            .clickable(onClick = onClick),
        verticalAlignment = Alignment.CenterVertically
    ) {
        ContactBadge(isOutgoing = item.isOutgoing, isMissed = item.isMissed)

        Column(
            modifier = Modifier
                .weight(1f)
                .padding(start = 12.dp)
                .heightIn(min = itemHeight.dp),
            verticalArrangement = Arrangement.Center
        ) {
            // Phone, date and icon are measured together by ThreePartMeasurePolicy; the phone is
            // limited to one line with an ellipsis, while the date has no line limit.
            LayeredContent(
                first = {
                    Text(
                        text = item.phoneText,
                        color = AppColors.primary,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = captionStyle(density)
                    )
                },
                second = {
                    Text(
                        text = item.dateText,
                        color = AppColors.secondary,
                        style = captionStyle(density)
                    )
                },
                third = {
                    Image(
                        painter = painterResource(id = R.drawable.ic_delete),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(start = iconGap.dp)
                            .clickable(onClick = onDelete)
                    )
                }
            )

            // The name line is left out when the name is empty, so such rows show only the number,
            // date and icon.
            if (item.contactName.isNotEmpty()) {
                // No wrapping plus one line with Ellipsis cuts long names at the end; the 8 dp end
                // padding keeps the ellipsis off the column edge.
                Text(
                    item.contactName,
                    modifier = Modifier.padding(top = 4.dp, end = 8.dp),
                    color = AppColors.primary,
                    overflow = TextOverflow.Ellipsis,
                    softWrap = false,
                    maxLines = 1,
                    style = LocalAppTypography.current.regular14
                        .copy(
                            fontWeight = FontWeight.Medium,
                            letterSpacing = 0.02.em,
                            lineBreak = LineBreak.Paragraph
                        )
                        .nonScaled(density)
                        .withLineHeight(1.sp, density, LineHeightStyle.Alignment.Proportional)
                )
            }
        }
    }
}

/**
 * Draws a fixed-size rounded tile with the call-direction icon and exposes the call type to
 * accessibility as one description.
 */
@Composable
private fun ContactBadge(
    isOutgoing: Boolean,
    isMissed: Boolean,
) {
    // For a missed incoming call, the description is the missed string, a comma and space, then
    // the incoming string; for other calls it is only the direction string.
    val contentDescription = buildString {
        val direction = stringResource(
            id = if (isOutgoing) R.string.history_outgoing else R.string.history_incoming
        )
        if (isMissed) {
            append(stringResource(id = R.string.history_missed))
            append(", ")
        }
        append(direction)
    }

    val iconRes = if (isOutgoing) {
        R.drawable.ic_call_outgoing
    } else {
        R.drawable.ic_call_incoming
    }
    val painter = painterResource(id = iconRes)

    // Missed calls use the critical color in either direction.
    val iconTint = if (isMissed) {
        AppColors.critical
    } else {
        AppColors.secondary
    }
    // SrcAtop paints the tint only where the icon has pixels, keeping its transparent parts clear.
    val colorFilter = ColorFilter.tint(iconTint, BlendMode.SrcAtop)

    // The Box has no child, so the icon exists only as a drawBehind drawing. The semantics
    // modifier supplies the text screen readers announce, since no Image carries it.
    Box(
        modifier = Modifier
            .size(itemWidth.dp, itemHeight.dp)
            .clip(RoundedCornerShape(8.dp))
            .background(AppColors.backgroundSecondary)
            .semantics { this.contentDescription = contentDescription }
            .drawBehind {
                // The icon is drawn inset by the gap inside the badge
                inset(iconGap.dp.toPx()) {
                    // The painter is scaled to the inset size, 20 by 28 dp inside the 36 by 44 dp
                    // badge.
                    with(painter) {
                        draw(size, colorFilter = colorFilter)
                    }
                }
            }
    )
}

/**
 * Centered image with a message 24 dp below it, placed over the empty list.
 */
@Composable
private fun EmptyState(modifier: Modifier) {
    val density = LocalDensity.current

    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(id = R.drawable.ic_empty_history),
            contentDescription = null,
            modifier = Modifier.size(logoWidth.dp, logoHeight.dp),
            contentScale = ContentScale.FillBounds
        )
        Text(
            text = stringResource(id = R.string.history_empty_message),
            modifier = Modifier.padding(top = 24.dp),
            color = AppColors.primary,
            style = captionStyle(density).copy(textAlign = TextAlign.Center)
        )
    }
}

/**
 * Error text followed by a retry link; tapping the link calls onRetry.
 */
@Composable
private fun RetryState(
    onRetry: () -> Unit,
    modifier: Modifier
) {
    val density = LocalDensity.current

    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(id = R.string.general_error),
            modifier = Modifier.padding(top = 24.dp),
            color = AppColors.primary,
            style = captionStyle(density)
        )
        // The padding before clickable lies outside the touch area, while the 8 dp after it
        // enlarges the tappable region around the text on every side.
        Text(
            text = stringResource(id = R.string.general_retry),
            modifier = Modifier
                .padding(top = 8.dp)
                .clickable(role = Role.Button, onClick = onRetry)
                .padding(8.dp),
            color = AppColors.accent,
            style = LocalAppTypography.current.link
                .copy(letterSpacing = 0.em)
                .nonScaled(density)
                .withoutFontPadding()
        )
    }
}

// Measures the three slots together with a shared multi-content policy
@Composable
private fun LayeredContent(
    first : @Composable () -> Unit,
    second : @Composable () -> Unit,
    third : @Composable () -> Unit,
    modifier: Modifier = Modifier,
) {
    // remember with no keys keeps the first ThreePartMeasurePolicy reference for the life of this
    // call site. The policy receives the three lambdas as separate measurable lists, in the order
    // first, second, third.
    val measurePolicy = remember { ThreePartMeasurePolicy }
    Layout(
        contents = listOf(first, second, third),
        modifier = modifier,
        measurePolicy = measurePolicy
    )
}

/**
 * Fixed-width, rounded, filled label with white centered text. Clip comes before background so the
 * fill takes the rounded shape, and padding comes after so it lies inside the fill.
 */
@Composable
private fun SectionHeader(modifier: Modifier) {
    val density = LocalDensity.current
    Text(
        text = stringResource(id = R.string.history_title),
        modifier = modifier
            .width(panelWidth.dp)
            .clip(RoundedCornerShape(8.dp))
            .background(AppColors.secondary)
            .padding(horizontal = 20.dp, vertical = 8.dp),
        color = Color.White,
        style = LocalAppTypography.current.regular14
            .copy(
                letterSpacing = 0.em,
                textAlign = TextAlign.Center,
                lineBreak = LineBreak.Paragraph
            )
            .nonScaled(density)
            .withLineHeight(1.sp, density, LineHeightStyle.Alignment.Proportional)
            .withoutFontPadding()
    )
}

/**
 * Builds the caption style shared by the phone, date, empty and error texts; it reads the
 * typography local, so it can only be called during composition. The second copy sets a centered,
 * both-ends-trimmed line-height style, replacing the one passed to withLineHeight in the step
 * before.
 */
@Composable
private fun captionStyle(density: Density): TextStyle {
    return LocalAppTypography.current.caption
        .copy(
            fontWeight = FontWeight.Medium,
            letterSpacing = 0.em,
            lineBreak = LineBreak.Paragraph
        )
        .nonScaled(density)
        .withLineHeight(5.sp, density, LineHeightStyle.Alignment.Proportional)
        .copy(
            lineHeightStyle = LineHeightStyle(
                LineHeightStyle.Alignment.Center,
                LineHeightStyle.Trim.Both
            )
        )
        .withoutFontPadding()
}

/**
 * Four fixed entries covering each direction and missed combination: an answered incoming call
 * with a name, an outgoing call with an empty name and a null contactId, and two missed calls with
 * long names that exercise the one-line ellipsis.
 */
internal val sampleContacts = listOf(
    CallUiState(
        id = "1",
        phone = "14155550101",
        contactId = "c1",
        phoneText = "+1-415-555-0101",
        contactName = "Anna Smith",
        dateText = "23 Oct, 23:51",
        isMissed = false,
        isOutgoing = false
    ),
    CallUiState(
        id = "2",
        phone = "13105550142",
        contactId = null,
        phoneText = "+1-310-555-0142",
        contactName = "",
        dateText = "23 Oct, 22:56",
        isMissed = false,
        isOutgoing = true
    ),
    CallUiState(
        id = "3",
        phone = "447700900123",
        contactId = "c2",
        phoneText = "+447700900123",
        contactName = "Maximilian Alexander Konstantin von Hohenzollern-Sigmaringen Junior",
        dateText = "23 Oct, 21:01",
        isMissed = true,
        isOutgoing = false
    ),
    CallUiState(
        id = "4",
        phone = "4915123456789",
        contactId = "c4",
        phoneText = "+4915123456789",
        contactName = "Dr. Christina Anastasia Papadopoulou-Richardson",
        dateText = "21 Oct, 23:31",
        isMissed = true,
        isOutgoing = true
    )
)
