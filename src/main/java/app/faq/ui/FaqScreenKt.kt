/*
 * Builds a support screen in Compose: a background image, a title row with an optional back
 * button, and a scrolling list of question rows followed by a contact button. Every tap leaves the
 * screen as a SupportEvent passed to onAction. The screen holds no expansion state of its own; a
 * row is drawn open only when its id equals uiState.expandedItemId, so a toggle takes effect only
 * after the caller sends back a new FaqUiState. Each text style goes through fitLineHeight before
 * use.
 */
package app.faq.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.indication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.displayCutout
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalMinimumInteractiveComponentSize
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.LineBreak
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.max
import androidx.compose.ui.unit.sp
import app.esim.theme.EsimColorDefaults
import app.esim.theme.Typography
import app.hilt.fragments.FaqItemUiState
import app.hilt.fragments.FaqUiState
import uikit.nonScaled
import app.ui.compose5.TextUtils2
import uikit.rememberDebouncedAction
import com.velrato.feature_support.presentation.SupportEvent
import java.util.Locale
import kotlin.math.roundToInt

/**
 * Corner radii for the three rounded surfaces: the highlight behind an open row, the chevron tile
 * and the contact button.
 */
private val itemShape = RoundedCornerShape(16.dp)
private val chevronShape = RoundedCornerShape(12.dp)
private val buttonShape = RoundedCornerShape(22.dp)

/**
 * Public, and used here only as the gap above the divider in an open row.
 */
val contentPaddingDp: Dp = 16.dp

@Composable
private fun ActionBlock(
    onClick: () -> Unit,
) {
    // One interaction source is shared by both boxes, so a press anywhere on the outer padded
    // area, including its 40dp bottom margin, shows the ripple on the inner rounded button only.
    val interactionSource = remember { MutableInteractionSource() }
    Box(
        modifier =
            Modifier
                .fillMaxWidth()
                .clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    role = Role.Button,
                    onClick = onClick,
                )
                .padding(start = 20.dp, end = 20.dp, top = 24.dp, bottom = 40.dp),
    ) {
        // The ripple indication comes after clip(buttonShape), so it is cut to the rounded corners
        // instead of filling the full rectangle.
        Box(
            contentAlignment = Alignment.Center,
            modifier =
                Modifier.fillMaxWidth()
                    .heightIn(min = 60.dp)
                    .clip(buttonShape)
                    .background(colorResource(id = R.color.backgroundTertiary), RectangleShape)
                    .indication(interactionSource, ripple()),
        ) {
            // Uppercasing with Locale.ROOT gives the same label whatever the device locale;
            // Turkish casing rules, for example, would otherwise turn i into a dotted capital.
            Text(
                text = stringResource(id = R.string.settings_ask_button).uppercase(Locale.ROOT),
                style = fitLineHeight(Typography.localTextStyles.current.bold14.copy(letterSpacing = 0.sp),
                    LocalDensity.current),
                color = colorResource(id = R.color.backgroundPrimary),
                textAlign = TextAlign.Center,
            )
        }
    }
}
/**
 * Draws a 38dp tile whose arrow points up when the row is open. The image has no content
 * description, so screen readers get only the header's Role.Button.
 */
@Composable
private fun ChevronIcon(
    expanded: Boolean,
    modifier: Modifier,
) {
    Box(
        contentAlignment = Alignment.Center,
        modifier =
            modifier.size(38.dp)
                .clip(chevronShape)
                .background(colorResource(id = R.color.backgroundSecondary), RectangleShape),
    ) {
        Image(
            painter =
                painterResource(id = if (expanded) R.drawable.ic_chevron_up else R.drawable.ic_chevron_down),
            contentDescription = null,
            modifier = Modifier.size(14.dp),
        )
    }
}

@Composable
private fun FaqItemRow(
    item: FaqItemUiState,
    expanded: Boolean,
    onToggle: (Int) -> Unit,
    onLinkClick: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    val density = LocalDensity.current
    // One dp of extra line spacing, converted to sp at the current density, because the helper
    // below takes the extra in sp.
    val extraLineHeight = with(density) { 1.dp.toSp() }
    val questionStyle =
        TextUtils2.withLegacyLineSpacingExtra(
            fitLineHeight(
                Typography.localTextStyles.current.medium16.copy(letterSpacing = 0.sp, lineBreak = LineBreak.Paragraph),
                density,
            ),
            extraLineHeight,
            density,
            LineHeightStyle.Alignment.Center,
        )
    // Modifier order matters here: the 4dp padding sits outside the clip and forms the gap between
    // rows, the highlight is painted only behind an open row, and the 16 by 12dp padding sits
    // inside that highlight.
    Column(
        modifier =
            modifier.fillMaxWidth()
                .padding(4.dp)
                .clip(itemShape)
                .background(
                    if (expanded) colorResource(id = R.color.surfaceSelected) else Color.Transparent,
                    RectangleShape,
                )
                .padding(horizontal = 16.dp, vertical = 12.dp),
    ) {
        // The lambda is remembered with item as its key, so the header's clickable gets the same
        // instance on each recomposition until the item changes.
        val onClick = remember(item) { { onToggle(item.id) } }
        QuestionHeader(
            question = item.question,
            style = questionStyle,
            expanded = expanded,
            modifier =
                Modifier.fillMaxWidth()
                    .clickable(interactionSource = null, indication = null, role = Role.Button, onClick = onClick),
        )

        // The divider and the answer are composed only while the row is open; a closed row holds
        // no answer content at all.
        if (expanded) {
            Image(
                painter = painterResource(id = R.drawable.divider),
                contentDescription = null,
                modifier = Modifier.padding(top = contentPaddingDp).fillMaxWidth().height(1.dp),
                contentScale = ContentScale.FillBounds,
            )
            val answerDensity = LocalDensity.current
            val answerExtraLineHeight = with(answerDensity) { 1.dp.toSp() }
            // The helper's result is copied with a new lineHeightStyle, which replaces whatever
            // line height style the helper set. Trim.None keeps the extra line height above the
            // first line and below the last one.
            HtmlContent(
                html = item.answerHtml,
                style =
                    TextUtils2.withLegacyLineSpacingExtra(
                        fitLineHeight(
                            Typography.localTextStyles.current.regular14.copy(
                                letterSpacing = 0.sp,
                                lineBreak = LineBreak.Paragraph,
                            ),
                            answerDensity,
                        ),
                        answerExtraLineHeight,
                        answerDensity,
                        LineHeightStyle.Alignment.Center,
                    ).copy(
                        lineHeightStyle =
                            LineHeightStyle(
                                LineHeightStyle.Alignment.Center,
                                LineHeightStyle.Trim.None,
                                LineHeightStyle.Mode.Fixed,
                            ),
                    ),
                color = EsimColorDefaults.localColors.current.textPrimary,
                linkColor = colorResource(id = R.color.textLink),
                onLinkClick = onLinkClick,
                modifier = Modifier.padding(top = 16.dp, end = 8.dp)
                    .fillMaxWidth()
                    .alpha(0.65f),
            )
        }
    }
}

@Composable
private fun QuestionHeader(
    question: String,
    style: TextStyle,
    expanded: Boolean,
    modifier: Modifier,
) {
    // The question takes the width left of the chevron, the chevron sits at the end.
    val measurePolicy =
        remember(expanded) {
            // Relies on the content order in Layout below: index 0 is the question Text and index
            // 1 is the ChevronIcon. The chevron is measured first so the text gets only the width
            // it leaves. Both get zero minimums so neither is stretched to fill the row. The
            // policy is remembered with expanded as its key because the chevron's placement
            // depends on it.
            MeasurePolicy { measurables, constraints ->
                val looseConstraints = constraints.copy(minWidth = 0, minHeight = 0)
                val chevron = measurables[1].measure(looseConstraints)
                val text =
                    measurables[0].measure(
                        looseConstraints.copy(maxWidth = (constraints.maxWidth - chevron.width).coerceAtLeast(0)),
                    )
                // The row is as tall as its taller child. Its width is always the full maxWidth,
                // which the caller's fillMaxWidth provides.
                val height = maxOf(text.height, chevron.height)
                layout(constraints.maxWidth, height) {
                    text.placeRelative(0, 0)
                    // An open row pins the chevron to the top. A closed row centres it: a 120px
                    // text beside a 100px chevron gives chevronY = (120 - 100) / 2 = 10.
                    val chevronY = if (expanded) 0 else (height - chevron.height) / 2
                    chevron.placeRelative(constraints.maxWidth - chevron.width, chevronY)
                }
            }
        }
    Layout(
        content = {
            Text(
                text = question,
                modifier = Modifier.padding(top = 6.dp, end = 8.dp),
                color = EsimColorDefaults.localColors.current.textPrimary,
                style = style,
            )
            ChevronIcon(expanded = expanded, modifier = Modifier.padding(end = 8.dp))
        },
        modifier = modifier,
        measurePolicy = measurePolicy,
    )
}


@Composable
internal fun FaqContent(
    uiState: FaqUiState,
    onAction: (SupportEvent) -> Unit,
    modifier: Modifier,
) {
    // rememberUpdatedState lets the lambdas remembered once below always call the latest onAction
    // without being rebuilt.
    val currentOnAction by rememberUpdatedState(onAction)
    val onBackClick = rememberDebouncedAction { onAction(SupportEvent.OnBackClick) }
    val onContactSupport = rememberDebouncedAction { onAction(SupportEvent.OnContactSupportClick) }
    // Built once with no keys, so FaqItemRow gets the same instance on every recomposition; it
    // reads onAction through currentOnAction.
    val onItemToggle = remember { { id: Int -> currentOnAction(SupportEvent.OnItemClick(id)) } }
    val onLinkClick = remember { { url: String -> currentOnAction(SupportEvent.OnLinkClick(url)) } }

    // These inset values are read here once and feed the padding choices below, which depend on
    // isBottomBarVisible.
    val navigationBarsBottom = WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding()
    val bottomBarHeight = dimensionResource(id = R.dimen.height_600)
    val topMargin = dimensionResource(id = R.dimen.margin_30)
    val statusBarsTop = WindowInsets.statusBars.asPaddingValues().calculateTopPadding()
    val cutoutTop = WindowInsets.displayCutout.asPaddingValues().calculateTopPadding()

    Box(modifier = modifier.fillMaxSize()) {
        Image(
            painter = painterResource(id = R.drawable.bg_faq),
            contentDescription = null,
            modifier = Modifier.matchParentSize(),
            contentScale = ContentScale.FillBounds,
        )

        // The cutout is applied only on the sides. At the top the padding is the larger of status
        // bar plus margin and the cutout: with a 24dp status bar, a 10dp margin and a 40dp cutout,
        // the padding is 40dp.
        Column(
            modifier =
                Modifier.fillMaxSize()
                    .windowInsetsPadding(WindowInsets.displayCutout.only(WindowInsetsSides.Horizontal))
                    .padding(top = max(statusBarsTop + topMargin, cutoutTop)),
        ) {
            SupportButton(
                enabled = uiState.isBackVisible,
                onClick = onBackClick,
            )

            // weight(1f) gives this box all the height left below the header. When the bottom bar
            // is shown, the box stops above the navigation bar plus the bar's height.
            Box(
                modifier =
                    Modifier.weight(1f)
                        .fillMaxWidth()
                        .padding(top = 20.dp)
                        .padding(
                            bottom =
                                if (uiState.isBottomBarVisible) navigationBarsBottom + bottomBarHeight else 0.dp,
                        ),
            ) {
                Image(
                    painter = painterResource(id = R.drawable.bg_faq_list),
                    contentDescription = null,
                    modifier = Modifier.fillMaxWidth(),
                    contentScale = ContentScale.FillWidth,
                )

                // The two bottom paddings swap with the bottom bar. With the bar shown, the list
                // ends 10dp above the reserved space and needs no content padding. With it hidden,
                // the list runs to the screen edge, and content padding of 10dp plus the
                // navigation bar inset lets the last item scroll clear of the navigation bar.
                LazyColumn(
                    contentPadding =
                        PaddingValues(
                            start = 4.dp,
                            end = 4.dp,
                            bottom = if (uiState.isBottomBarVisible) 0.dp else 10.dp + navigationBarsBottom,
                        ),
                    modifier =
                        Modifier.fillMaxSize()
                            .padding(top = 12.dp)
                            .padding(bottom = if (uiState.isBottomBarVisible) 10.dp else 0.dp),
                ) {
                    // Open state is worked out per row from the id, so with unique ids at most one
                    // row is open at a time.
                    items(uiState.items) { item ->
                        FaqItemRow(
                            item = item,
                            expanded = item.id == uiState.expandedItemId,
                            onToggle = onItemToggle,
                            onLinkClick = onLinkClick,
                        )
                    }
                    // The contact button is the last list item, so it scrolls with the questions
                    // instead of staying fixed on screen.
                    item {
                        ActionBlock(onClick = onContactSupport)
                    }
                }
            }
        }
    }
}

@Composable
private fun SupportButton(
    enabled: Boolean,
    onClick: () -> Unit,
) {
    // enabled decides whether the back button is composed at all; when it is absent, the title
    // moves to the start of the row.
    Row(
        modifier =
            Modifier.fillMaxWidth(),
    ) {
        if (enabled) {
            // Back button without the minimum touch target enforcement
            CompositionLocalProvider(LocalMinimumInteractiveComponentSize provides Dp.Unspecified) {
                IconButton(onClick = onClick) {
                    Icon(painter = painterResource(id = R.drawable.ic_back), contentDescription = null)
                }
            }
        }
        // The title takes the width the back button leaves and is cut with an ellipsis on one
        // line. heightIn and wrapContentHeight keep the row at least 64dp tall and centre the text
        // vertically within it.
        Text(
            text = stringResource(id = R.string.settings_button_support),
            style = fitLineHeight(Typography.localTextStyles.current.bold18,
                LocalDensity.current),
            color = EsimColorDefaults.localColors.current.textPrimary,
            modifier = Modifier.weight(1f).padding(start = 12.dp,end = 8.dp)
                .heightIn(min = 64.dp)
                .wrapContentHeight(),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
    }
}

/**
 * Takes the font size from the style returned by nonScaled and rounds its pixel size to the
 * nearest whole pixel. It then raises the sp value one float step at a time until that pixel size
 * is reached. At density 2.625, 14sp gives 36.75px, which rounds to 37, so the size rises to just
 * above 14.095sp. If the pixel size rounds down instead, as 36.4px does to 36, the loop never runs
 * and the size stays as it was. Only fontSize changes; the rest of the style is kept.
 */
private fun fitLineHeight(style: TextStyle, density: Density): TextStyle {
    val scaledStyle = nonScaled(style, density)
    val fontSize = scaledStyle.fontSize
    val targetPx = with(density) { fontSize.toPx() }.roundToInt()
    // Smallest sp size that renders at least at the rounded pixel size
    var size = fontSize.value
    while (with(density) { size.sp.toPx() } < targetPx) {
        size = Math.nextUp(size)
    }
    return scaledStyle.copy(fontSize = size.sp)
}

/**
 * Ids must be unique. Expansion is tracked by id in expandedItemId, so rows sharing an id would
 * expand and collapse together.
 */
val faqItems = listOf(
    FaqItemUiState(
        id = 0,
        question = "What is an eSIM?",
        answerHtml = "An eSIM is a digital SIM."
    ),
    FaqItemUiState(
        id = 1,
        question = "How can I activate an eSIM on my smartphone?",
        answerHtml = "Here’s a tutorial tailored for <a href=\"https://example.com\">Android</a>.<br><br>" +
                "<b>How can I install and activate an eSIM manually?</b><br>" +
                "A Step-by-Step Guide<ul>" +
                "<li>Launch the Simora app – press Buy;</li>" +
                "<li>You will need a <b>SM-DP+ address</b> and an <b>activation code</b>;</li>" +
                "</ul>Installing APN"
    ),
    FaqItemUiState(
        id = 2,
        question = "How does an eSIM work?",
        answerHtml = "It works."
    ),
    FaqItemUiState(
        id = 3,
        question = "How can I reactivate my Simora data plan?",
        answerHtml = "Reinstall it."
    )
)
