/*
 * Renders a scrollable call and SMS log from a NotificationsUiState and reports every user action
 * back through onAction as a NotificationsAction. The screen shows a header with a back button and
 * title, then a pull-to-refresh area that holds a list of cards, an empty state or a loader,
 * depending on the loading flags and whether the list is empty. Text styles are built once in
 * EsimCallLogScreen and passed down in a Styles value. Each card trims its text boxes to Android
 * font metrics so its first row keeps a fixed 24dp height. hideIf collapses whichever second-line
 * variant a card is not using.
 */
package app.esim.ui

import android.graphics.Paint
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeGestures
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.pullToRefresh
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.layout
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import androidx.core.content.res.ResourcesCompat
import app.ui.search.TopBarIconButton
import com.velrato.core.ui.compose.animation.EsimLoaderAnimation
import components.TopBarShadow
import app.locale.FlagResources
import java.util.Locale
import app.notifications3.NotificationItemUiState
import app.notifications3.NotificationsUiState
import com.velrato.feature_notifications.presentation.NotificationsAction
import pullrefresh.RefreshIndicator
import pullrefresh.RefreshThreshold
import placeholders.EmptyState
import states.LoadingSpinner
import app.esim.theme.EsimColors
import theme.LocalEsimTypography
import theme.LocalAppColors
import uikit.DrawableImage
import uikit.drawDrawable
import uikit.drawDrawableForeground
import uikit.drawableBackground
import uikit.noFontPadding
import uikit.rememberClickHandler
import uikit.rememberDrawable
import uikit.rememberIndexedClickHandler
import uikit.statusBarOffset
import uikit.themeAttrColor
import uikit.withDensity
import uikit.withFontSize
import uikit.withLineHeight

/**
 * Used as the back icon's start padding, as the title's end padding and as the first term in the
 * title's start offset.
 */
private val iconSpacing: Dp = 20.dp
private val verticalSpacingSmall: Dp = 10.dp
/**
 * Fixes the header height and also feeds the icon-size and title-offset arithmetic in BackButton.
 */
private val headerHeight: Dp = 44.dp
private val smallGap: Dp = 12.dp
private val gapSmall: Dp = 12.dp
private val largeGap: Dp = 32.dp
private val itemPadding: Dp = 20.dp
private val tinySpacing: Dp = 6.dp
private val sectionGap: Dp = 12.dp
private val margin32: Dp = 32.dp
private val spacing8: Dp = 8.dp
private val cardGap: Dp = 12.dp
private val spacing4: Dp = 4.dp
private val trailingPadding: Dp = 20.dp
private val leadingPadding: Dp = 8.dp
private val contentPadding: Dp = 32.dp
private val spacing24: Dp = 24.dp
/**
 * Rounds the corners of the 32x24dp flag box in CountryFlag.
 */
private val flagShape: RoundedCornerShape = RoundedCornerShape(6.dp)
private val rowStartPadding: Dp = 8.dp
private val rowEndPadding: Dp = 4.dp
private val rowTrailingGap: Dp = 20.dp
private val lineSpacing: Dp = 2.dp
private val textStartOffset: Dp = 8.dp
private val textGap: Dp = 8.dp
private val iconEndPadding: Dp = 24.dp
private val iconGap: Dp = 12.dp
private val badgeOffset: Dp = 20.dp
private val dividerWeight: Dp = 1.dp
private val padding16: Dp = 16.dp
/**
 * Shared by CallLogRow and ListFooter, so both second-line variants centre their icon and text the
 * same way.
 */
private val rowAlignment = Alignment.CenterVertically

/**
 * Sample call log entries.
 */
private val sampleCallEntries = listOf(
    NotificationItemUiState(
        countryCode = "US",
        accountNumber = "+1-888-555-0100",
        date = "24 Oct, 00:28",
        missedCallNumber = "+1-415-555-0101",
        isSms = false,
        isUnread = true,
    ),
    NotificationItemUiState(
        countryCode = "US",
        accountNumber = "+1-888-555-0100",
        date = "23 Oct, 23:53",
        missedCallNumber = "+447700900123",
        isSms = true,
        isUnread = true,
    ),
    NotificationItemUiState(
        countryCode = "DE",
        accountNumber = "+4915123456789012",
        date = "23 Oct, 22:33",
        missedCallNumber = "+491701234567890123",
        isSms = false,
        isUnread = false,
    ),
)

/**
 * Renders the call log UI area.
 */
@Composable
fun EsimCallLogScreen(
    state: NotificationsUiState,
    onAction: (NotificationsAction) -> Unit,
    modifier: Modifier,
) {
    // The styles are remembered with density and typography as keys, so they are rebuilt only when
    // one of those changes. The Styles constructor is positional, so the five arguments must stay
    // in the order title, account, date, callInfo, footer. The title passes largeGap as its font
    // size and -8sp with proportional alignment as its line-height adjustment.
    val density = LocalDensity.current
    val typography = LocalEsimTypography.current
    val styles = remember(density, typography) {
        Styles(
            withLineHeight(
                withFontSize(typography.headline.copy(letterSpacing = 0.01.em), largeGap, density),
                (-8).sp,
                density,
                LineHeightStyle.Alignment.Proportional,
            ),
            withDensity(
                typography.body.copy(letterSpacing = 0.em, textDirection = TextDirection.Ltr),
                density,
            ),
            withDensity(
                typography.label.copy(
                    fontWeight = FontWeight.Medium,
                    letterSpacing = 0.01.em,
                    textAlign = TextAlign.End,
                ),
                density,
            ),
            noFontPadding(
                withDensity(
                    typography.bodyMedium.copy(fontWeight = FontWeight.Medium, letterSpacing = 0.02.em),
                    density,
                ),
            ),
            noFontPadding(
                withDensity(
                    typography.bodyMedium.copy(fontWeight = FontWeight.Medium, letterSpacing = 0.em),
                    density,
                ),
            ),
        )
    }
    // Each handler turns one UI event into exactly one NotificationsAction; back sends the
    // OnBackClick singleton.
    val onBack = rememberClickHandler { onAction(NotificationsAction.OnBackClick.instance) }
    // Dismissing the update spinner sends a refresh.
    val onDismiss = rememberClickHandler { onAction(NotificationsAction.OnRefresh.instance) }
    // The index must be the item's position in state.notifications, because OnNotificationClick
    // carries only that index; ItemList supplies the itemsIndexed position.
    val onItemClick = rememberIndexedClickHandler { index -> onAction(NotificationsAction.OnNotificationClick(index)) }
    val pullToRefreshState = rememberPullToRefreshState()
    val isLoading = state.isLoading
    // NotificationsScreenViewModel has no blocking-update phase (its states are isLoading, isRefreshing and
    // isError), so the update spinner below never shows.
    val isUpdating = false
    val items = state.notifications
    // Gates the list, the empty state and the pull gesture. While loading, neither the list nor
    // the empty state is composed, so only the loader shows.
    val showContent = !isLoading && !isUpdating

    // The gradient fills the whole screen. LoadingSpinner is added after the Column inside this
    // Box, so it draws above both the header and the list.
    Box(
        modifier = drawableBackground(
            modifier = modifier.fillMaxSize(),
            resId = R.drawable.bg_gradient_call_log,
        ),
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
        ) {
            BackButton(textStyle = styles.title, onBack = onBack)

            // weight(1f) gives this area all the height left below the header.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth()
                    .padding(top = itemPadding),
            ) {
                // Drawn before the content Box, so the list paints over the shadow.
                TopBarShadow()
                // The pull gesture is disabled while showContent is false. isRefreshing is read
                // from state, so the indicator stays visible until the state reports the refresh
                // as finished, not merely when onRefresh has been sent.
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(top = tinySpacing)
                        .pullToRefresh(
                            isRefreshing = state.isRefreshing,
                            state = pullToRefreshState,
                            enabled = showContent,
                            threshold = RefreshThreshold,
                            onRefresh = { onAction(NotificationsAction.OnRefresh.instance) },
                        ),
                ) {
                    // When showContent is true, exactly one of this branch and the empty-state
                    // branch below runs.
                    if (showContent && items.isNotEmpty()) {
                        ItemList(
                            items = items,
                            styles = styles,
                            onItemClick = onItemClick,
                        )
                    }
                    if (showContent && items.isEmpty()) {
                        EmptyState(
                            iconRes = R.drawable.icn_no_notifications,
                            text = stringResource(R.string.esim_call_log_empty),
                            modifier = Modifier.padding(padding16),
                        )
                    }
                    // Always composed, and added after the list, so it draws above the items at
                    // the top centre.
                    RefreshIndicator(
                        pullToRefreshState,
                        state.isRefreshing,
                        Modifier.align(Alignment.TopCenter),
                    )
                    // Reads the same flag as isLoading. The loader is added last, so it is centred
                    // above everything else in this Box at margin32 square.
                    if (state.isLoading) {
                        EsimLoaderAnimation(
                            Modifier
                                .align(Alignment.Center)
                                .size(margin32),
                        )
                    }
                }
            }
        }
        // Sits outside the Column so that, when shown, it covers the header as well as the list.
        if (isUpdating) {
            LoadingSpinner(onDismiss = onDismiss)
        }
    }
}

/** The screen's text styles, built once per density and typography in [EsimCallLogScreen]. */
private data class Styles(
    val title: TextStyle,
    val account: TextStyle,
    val date: TextStyle,
    val callInfo: TextStyle,
    val footer: TextStyle,
)

/**
 * Turns the horizontal safe-gesture insets and the navigation-bar inset into content padding
 * rather than outer padding. The list therefore scrolls behind the navigation bar while its last
 * card can still scroll clear of it. Start and end are resolved against the layout direction, so
 * the two sides swap in RTL.
 */
@Composable
private fun ItemList(
    items: List<NotificationItemUiState>,
    styles: Styles,
    onItemClick: (Int) -> Unit,
) {
    val layoutDirection = LocalLayoutDirection.current
    val horizontalInsets = WindowInsets.safeGestures.only(WindowInsetsSides.Horizontal).asPaddingValues()
    val bottomPadding = WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding()
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .padding(top = sectionGap),
        contentPadding = PaddingValues(
            start = horizontalInsets.calculateStartPadding(layoutDirection),
            end = horizontalInsets.calculateEndPadding(layoutDirection),
            bottom = bottomPadding,
        ),
    ) {
        // The index is the position in items and becomes the argument of onItemClick.
        itemsIndexed(items) { index, entry ->
            CallItemCard(
                item = entry,
                styles = styles,
                onClick = { onItemClick(index) },
            )
        }
    }
}


/**
 * Draws one log entry. The top row holds the flag, the account number and the date. Below it sits
 * either the missed-call row or the SMS footer. An unread dot and a bottom divider are overlaid,
 * and the whole card is one button with a ripple.
 */
@Composable
private fun CallItemCard(
    item: NotificationItemUiState,
    styles: Styles,
    onClick: () -> Unit,
) {
    val textStyle = styles.date
    val accountStyle = styles.account
    // Remembered so the ripple keeps its press state across recompositions.
    val interactionSource = remember { MutableInteractionSource() }
    // The bold metrics use the account style's size and the regular metrics use the date style's
    // size; both feed the trimming layouts below.
    val accountMetrics = fontMetrics(resId = R.font.urbanist_bold, textStyle = accountStyle)
    val numberMetrics = fontMetrics(resId = R.font.urbanist_regular, textStyle = textStyle)
    val direction = LocalLayoutDirection.current
    // The body style forces left-to-right text direction, so TextAlign.Start would always mean
    // left. Choosing Left or Right from the layout direction keeps the text on the layout's start
    // edge.
    val textAlign = if (direction == LayoutDirection.Rtl) TextAlign.Right else TextAlign.Left

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(
                interactionSource = interactionSource,
                indication = ripple(
                    color = themeAttrColor(android.R.attr.colorControlHighlight),
                ),
                role = Role.Button,
                onClick = onClick,
            ),
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = spacing8, top = cardGap),
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(spacing24),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                CountryFlag(
                    countryCode = item.countryCode,
                    modifier = Modifier.padding(start = leadingPadding),
                )

                // Locale.ROOT keeps the uppercasing the same on every device locale; Turkish
                // dotted and dotless i, for example, would otherwise change the letters. The
                // weight makes this text take whatever width the date leaves, and ellipsizes it
                // past one line.
                Text(
                    text = item.accountNumber.uppercase(Locale.ROOT),
                    modifier = Modifier
                        .weight(1f)
                        .padding(start = rowStartPadding, end = rowEndPadding)
                        .layout { measurable, constraints ->
                            val placeable = measurable.measure(constraints)
                            // ascent is negative, so descent - ascent is the glyph span from
                            // ascent to descent. The text is then moved up by the gap between top
                            // and ascent. Example: top -40, ascent -34 and descent 9 give a 43px
                            // box with the text placed at y = -6.
                            val trimmedHeight = accountMetrics.descent - accountMetrics.ascent
                            layout(placeable.width, trimmedHeight) {
                                placeable.placeRelative(0, accountMetrics.top - accountMetrics.ascent)
                            }
                        },
                    color = LocalAppColors.current.textPrimary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = accountStyle.copy(textAlign = textAlign),
                )

                // Has no weight, so the date takes its natural width first and the account number
                // gets the remainder.
                Text(
                    text = item.date,
                    modifier = Modifier
                        .padding(end = rowTrailingGap)
                        .layout { measurable, constraints ->
                            val placeable = measurable.measure(constraints)
                            // Same trimming as the account number, but with the regular font's
                            // metrics at the date size.
                            val trimmedHeight = numberMetrics.descent - numberMetrics.ascent
                            layout(placeable.width, trimmedHeight) {
                                placeable.placeRelative(0, numberMetrics.top - numberMetrics.ascent)
                            }
                        },
                    color = LocalAppColors.current.iconCaution,
                    maxLines = 1,
                    style = textStyle,
                )
            }

            // Both variants are stacked here, and hideIf reduces the unused one to zero size.
            // isSms true shows the footer; false shows the missed-call row.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = lineSpacing),
            ) {
                CallLogRow(
                    number = item.missedCallNumber,
                    styles = styles,
                    textAlign = textAlign,
                    modifier = hideIf(modifier = Modifier, condition = item.isSms),
                )
                ListFooter(
                    style = styles.footer,
                    modifier = hideIf(modifier = Modifier, condition = !item.isSms),
                )
            }
        }

        // The overlay matches the card's size with the content's start and top padding plus a
        // bottom inset. DirectionalOffset places the 4dp dot at the start edge, centred vertically
        // in what remains. Read entries hide the dot.
        val statusDrawable = rememberDrawable(resId = R.drawable.ic_status_dot)
        Box(
            modifier = Modifier
                .matchParentSize()
                .padding(start = spacing8, top = cardGap, bottom = trailingPadding),
        ) {
            Spacer(
                drawDrawable(
                    modifier = hideIf(
                        modifier = Modifier
                            .align(DirectionalOffset)
                            .size(spacing4),
                        condition = !item.isUnread,
                    ),
                    drawable = statusDrawable,
                ),
            )
        }
        // Aligned to the bottom of the card Box, so the 1dp divider follows the card's height,
        // inset from the start by spacing8.
        Spacer(
            modifier = Modifier
                .align(Alignment.BottomStart)
                .padding(start = spacing8)
                .fillMaxWidth()
                .height(dividerWeight)
                .background(color = LocalAppColors.current.divider),
        )
    }
}

/**
 * Shows a missed-call icon, a label formatted with the literal "- " argument, and the number. The
 * label neither wraps nor takes a weight, so it keeps its full width while the number takes the
 * rest and is clipped. The number forces left-to-right direction, so a leading plus sign stays in
 * front under RTL.
 */
@Composable
private fun CallLogRow(
    number: String,
    styles: Styles,
    textAlign: TextAlign,
    modifier: Modifier,
) {
    val textStyle = styles.callInfo
    val drawable = rememberDrawable(resId = R.drawable.icn_call_missed)

    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                start = textStartOffset,
                end = iconEndPadding,
            ),
        verticalAlignment = rowAlignment,
    ) {
        DrawableImage(drawable = drawable)
        Spacer(modifier = Modifier.width(textGap))
        Text(
            text = stringResource(R.string.missed_call, "- "),
            modifier = Modifier,
            color = LocalAppColors.current.iconGreen,
            softWrap = false,
            maxLines = 1,
            style = textStyle,
        )
        Text(
            text = number,
            modifier = Modifier.weight(1f),
            color = LocalAppColors.current.iconGreen,
            overflow = TextOverflow.Clip,
            maxLines = 1,
            style = textStyle.copy(textAlign = textAlign, textDirection = TextDirection.Ltr),
        )
    }
}

/**
 * Alert icon plus a one-line, ellipsized footer string. Unlike CallLogRow it carries badgeOffset
 * bottom padding, so cards showing it are taller than missed-call cards.
 */
@Composable
private fun ListFooter(
    style: TextStyle,
    modifier: Modifier,
) {
    val drawable = rememberDrawable(resId = R.drawable.ic_alert_black_10dp)

    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                start = textStartOffset,
                end = iconGap,
                bottom = badgeOffset,
            ),
        verticalAlignment = rowAlignment,
    ) {
        DrawableImage(drawable = drawable)
        Spacer(modifier = Modifier.width(textGap))
        Text(
            text = stringResource(R.string.esim_sample_inbox_footer),
            modifier = Modifier.weight(1f),
            color = LocalAppColors.current.iconCaution,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = style,
        )
    }
}

/**
 * Places the content at the start edge and centres it vertically.
 */
private object DirectionalOffset : Alignment {
    /**
     * Computes the offset of the child inside the available space.
     */
    override fun align(
        size: IntSize,
        space: IntSize,
        layoutDirection: LayoutDirection,
    ): IntOffset {
        // The start edge is x = 0 in LTR and the right edge in RTL.
        val offsetX = if (layoutDirection == LayoutDirection.Ltr) 0 else space.width - size.width
        // Adding 0.5 before truncation rounds half up for non-negative gaps. Example: space 25 and
        // size 4 give (21 × 0.5 + 0.5) = 11.0, so 11; a gap of 22 gives 11.5, so 11.
        val offsetY = ((space.height - size.height) * 0.5f + 0.5f).toInt()
        return IntOffset(offsetX, offsetY)
    }
}

/**
 * The header applies the status-bar offset, horizontal safe-gesture insets and 10dp of top padding
 * before the fixed 44dp height. The back icon and title are overlaid at the start.
 */
@Composable
private fun BackButton(
    textStyle: TextStyle,
    onBack: () -> Unit,
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = statusBarOffset())
            .windowInsetsPadding(WindowInsets.safeGestures.only(WindowInsetsSides.Horizontal))
            .padding(
                top = verticalSpacingSmall,
            )
            .height(headerHeight),
    ) {
        val density = LocalDensity.current
        // Each Dp is rounded to whole pixels before subtracting, so the icon is an integer number
        // of pixels. At density 2: 88 - 2 × 24 = 40px, which is 20dp.
        val iconSize = with(density) { (headerHeight.roundToPx() - smallGap.roundToPx() * 2).toDp() }
        // size receives the raw Dp value as a float.
        TopBarIconButton(
            icon = R.drawable.ic_nav_arrow_back,
            onClick = onBack,
            label = "Back",
            modifier = Modifier
                .align(Alignment.CenterStart)
                .padding(start = iconSpacing),
            tint = LocalAppColors.current.iconPrimary,
            size = iconSize.value,
        )

        val iconStart = with(density) { iconSpacing.roundToPx() }
        val iconEnd = with(density) { headerHeight.roundToPx() } + iconStart
        // A headerHeight-wide slot is reserved for the icon after its start padding, followed by
        // gapSmall. At density 2: 40 + 88 + 24 = 152px, which is 76dp. fillMaxWidth followed by
        // wrapContentWidth then centres the title between that offset and the end padding.
        val titleStart = with(density) { (gapSmall.roundToPx() + iconEnd).toDp() }
        Text(
            text = stringResource(R.string.call_logs),
            modifier = Modifier
                .align(Alignment.CenterStart)
                .padding(start = titleStart, end = iconSpacing)
                .fillMaxWidth()
                .wrapContentWidth(),
            color = LocalAppColors.current.textPrimary,
            style = textStyle,
        )
    }
}

/**
 * The resource id is looked up once per context and country code. The drawable is painted as the
 * foreground of a 32x24dp box clipped to flagShape.
 */
@Composable
private fun CountryFlag(countryCode: String, modifier: Modifier) {
    val context = LocalContext.current
    val drawableId = remember(context, countryCode) {
        FlagResources.getFlagResId(context, countryCode)
    }
    val drawable = rememberDrawable(resId = drawableId)
    val resolvedModifier = modifier
        .size(contentPadding, spacing24)
        .clip(flagShape)
    Spacer(drawDrawableForeground(modifier = resolvedModifier, drawable = drawable))
}

/**
 * Builds an Android Paint with the font resource as its typeface and the style's font size in
 * pixels, then returns its integer metrics. In those metrics top and ascent are negative offsets
 * above the baseline. The result is remembered until the context, font or pixel size changes.
 */
@Composable
private fun fontMetrics(resId: Int, textStyle: TextStyle): Paint.FontMetricsInt {
    val context = LocalContext.current
    val textSizePx = with(LocalDensity.current) { textStyle.fontSize.toPx() }
    return remember(context, resId, textSizePx) {
        Paint().apply {
            typeface = ResourcesCompat.getFont(context, resId)
            textSize = textSizePx
        }.fontMetricsInt
    }
}

/**
 * Removes the content from layout and accessibility when [condition] is true.
 */
private fun hideIf(modifier: Modifier, condition: Boolean): Modifier =
    if (condition) {
        // The child is still measured but nothing is placed, and the node reports 0x0. It
        // therefore takes no space and draws nothing while staying in composition. Emptying its
        // semantics removes it from the accessibility tree. Modifiers chained before this one,
        // such as align or size, still apply to the collapsed node.
        modifier
            .clearAndSetSemantics {}
            .layout { measurable, constraints ->
                measurable.measure(constraints)
                layout(0, 0) {}
            }
    } else {
        modifier
    }
