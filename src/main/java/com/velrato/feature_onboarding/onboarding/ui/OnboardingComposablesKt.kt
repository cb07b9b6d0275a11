/*
 * Draws the onboarding screen: a horizontal pager of full-screen pages, with shared controls
 * stacked above the navigation bar on top of it. OnboardingContent turns the state's current page
 * into pager scrolls and reports each page the pager settles on back as a PageSelected action, so
 * the state and the pager follow each other. Each page picks its background drawable and its title
 * and description strings from the page's ordinal. WithSystemBarInsets places the shared controls
 * from the bottom up. Every text style goes through scaledTextStyle, which sets size, letter
 * spacing, line breaking and hyphenation.
 */
@file:JvmName("OnboardingComposablesKt")

package com.velrato.feature_onboarding.onboarding.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.Hyphens
import androidx.compose.ui.text.style.LineBreak
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.velrato.feature_onboarding.R
import com.velrato.feature_onboarding.onboarding.OnboardingContract
import java.util.Locale
import app.esim.theme.AppColors
import theme.LocalAppTypography
import uikit.drawableBackground
import uikit.drawableCover
import uikit.fixedFontSize
import uikit.rememberDebouncedAction
import app.ui.compose5.rememberDrawable
import uikit.scaleOnPress
import uikit.withLineSpacing
import uikit.withoutFontPadding
import app.ui.onboarding.OnboardingUiState
import kotlinx.coroutines.flow.drop

private val SpacingTiny = 8.dp

private val SpacingSmall = 12.dp

private val SpacingMedium = 20.dp

private val SpacingMediumLarge = 18.dp

private val SpacingLarge = 24.dp

private val GroupSpacing = SpacingMedium

private val TitleSpacing = SpacingLarge

private val InnerSpacing = SpacingTiny

private val IconSize = 70.dp

private val ButtonHeight = 60.dp

private val IndicatorSpacing = SpacingMedium

private val ItemSpacing = IndicatorSpacing

private val ContentWidth = 124.dp

private val MaxWidth = 160.dp

private val BorderWidth = 4.dp

private val CornerRadius = 10.dp

private val TitleFontSize = 34.sp

/**
 * Used as extra line spacing, not as a font size, by the description, caption and subtitle styles.
 */
private val TinyFontSize = 2.sp

private val SubtitleFontSize = 14.sp

private val CaptionFontSize = 13.sp

private val BodyFontSize = 16.sp

private val ButtonFontSize = 16.sp

/**
 * Base bottom padding of each page's text block, which lifts the title and description this far
 * above the bottom edge.
 */
private val TopBarOffset = 230.dp

    @Composable
    internal fun OnboardingContent(
        uiState: OnboardingUiState,
        onAction: (OnboardingContract.Actions) -> Unit,
        modifier: Modifier,
    ) {
        var onNext: () -> Unit = { onAction(OnboardingContract.Actions.Next) }
        // Created on every composition, outside the if, so the remembered slot is the same on
        // every page and on the last one.
        val debouncedNext = rememberDebouncedAction(onNext)
        // On the last page "next" finishes the onboarding, so repeated taps are debounced
        if (uiState.currentPage >= uiState.pages.lastIndex) {
            onNext = debouncedNext
        }
        val onSkip = rememberDebouncedAction { onAction(OnboardingContract.Actions.Skip) }
        val onLearnMore = rememberDebouncedAction { onAction(OnboardingContract.Actions.LearnMore) }
        // The page count is read from the current state on each call, while initialPage only
        // matters the first time the pager state is created.
        val pagerState = rememberPagerState(initialPage = uiState.currentPage) { uiState.pages.size }

        LaunchedEffect(uiState.currentPage) {
            // Runs again whenever the state's page changes, for example after a Next action, and
            // animates the pager to that page.
            pagerState.animateScrollToPage(uiState.currentPage)
        }
        // A page the user swipes to becomes the state's page, so Next goes on from it.
        LaunchedEffect(pagerState) {
            // drop(1) skips the value present at start so the initial page is not sent back as a
            // selection; a settle reached by animateScrollToPage is also reported, with the page
            // the state already holds.
            snapshotFlow { pagerState.settledPage }.drop(1).collect { onAction(OnboardingContract.Actions.PageSelected(it)) }
        }

        BoxWithConstraints(modifier = modifier.fillMaxSize()) {
            // pageIndex always stays below pages.size because the pager's page count comes from
            // the same list.
            HorizontalPager(
                state = pagerState,
                modifier = Modifier.fillMaxSize(),
            ) { pageIndex ->
                PageContent(
                    page = uiState.pages[pageIndex],
                    index = 0,
                )
            }
            // Composed after the pager inside the same box, so the controls are drawn on top of
            // the pages.
            WithSystemBarInsets(
                bottomOffset = 0,
                modifier = Modifier,
            ) {
                OnboardingTitle()
                SecondaryButton(onClick = onLearnMore)
                NavigationButton(onClick = onNext)
                SkipButton(onClick = onSkip)
            }
        }
    }

    @Composable
    private fun WithSystemBarInsets(
        bottomOffset: Int,
        modifier: Modifier,
        content: @Composable () -> Unit,
    ) {
        // The inset is in pixels; keying remember on it rebuilds the policy when the navigation
        // bar height changes.
        val navigationBarsBottom = WindowInsets.navigationBars.getBottom(LocalDensity.current)
        val measurePolicy = remember(bottomOffset, navigationBarsBottom) {
            // Stacks the children upwards from the bottom, above the navigation bar
            MeasurePolicy { measurables, constraints ->
                val looseConstraints = constraints.copy(minWidth = 0, minHeight = 0)
                val placeables = measurables.map { it.measure(looseConstraints) }
                layout(constraints.maxWidth, constraints.maxHeight) {
                    var y = constraints.maxHeight - navigationBarsBottom - bottomOffset
                    // Children are placed in reverse with no gap, so the last child (Skip) sits
                    // lowest and the first (title) highest, each centred horizontally; e.g.
                    // maxHeight 2000 px and a 100 px bar give a start y of 1900, and a 50 px Skip
                    // row sits at 1850.
                    placeables.asReversed().forEach { placeable ->
                        y -= placeable.height
                        placeable.placeRelative((constraints.maxWidth - placeable.width) / 2, y)
                    }
                }
            }
        }
        Layout(
            content = content,
            modifier = modifier.fillMaxSize(),
            measurePolicy = measurePolicy,
        )
    }

    @Composable
    private fun PageContent(
        page: OnboardingContract.Page,
        index: Int,
    ) {
        // Only ordinals 0 to 4 have resources; any other ordinal throws.
        val (icon, title, description) = when (page.ordinal) {
            0 -> Triple(
                R.drawable.ic_avatar,
                R.string.onboarding_welcome_title,
                R.string.onboarding_welcome_description,
            )

            1 -> Triple(
                R.drawable.ic_curved,
                R.string.onboarding_scan_title,
                R.string.onboarding_scan_description,
            )

            2 -> Triple(
                R.drawable.ic_dots,
                R.string.onboarding_store_title,
                R.string.onboarding_store_description,
            )

            3 -> Triple(
                R.drawable.ic_colors,
                R.string.oops_title,
                R.string.oops_description,
            )

            4 -> Triple(
                R.drawable.ic_ellipse,
                R.string.feature_admit_title,
                R.string.feature_admit_description,
            )

            else -> throw NoWhenBranchMatchedException()
        }
        val density = LocalDensity.current
        // index is added in pixels after TopBarOffset is converted, then the sum goes back to dp;
        // at density 2 with index 0, 230.dp becomes 460 px and then 230.dp again.
        val bottomPadding = with(density) { (TopBarOffset.toPx() + index).toDp() }
        Box(modifier = Modifier.fillMaxSize()) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .clipToBounds()
                    .drawableCover(rememberDrawable(icon)),
            )
            // Square, full-width image pinned to the bottom and stretched with FillBounds to fill
            // that square.
            Image(
                painter = painterResource(R.drawable.bg_onboarding_bottom),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .fillMaxWidth()
                    .aspectRatio(1f),
                contentScale = ContentScale.FillBounds,
            )
            // Aligned to the bottom, so the block grows upwards from the padding and a longer text
            // pushes the title higher.
            Column(
                modifier = Modifier
                    .align(Alignment.BottomStart)
                    .fillMaxWidth()
                    .windowInsetsPadding(WindowInsets.navigationBars.only(WindowInsetsSides.Horizontal))
                    .padding(start = SpacingLarge, end = SpacingLarge, bottom = bottomPadding),
            ) {
                Text(
                    text = stringResource(title),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = SpacingSmall),
                    color = AppColors.primary,
                    style = scaledTextStyle(LocalAppTypography.current.semibold34, TitleFontSize).withoutFontPadding(),
                )
                Text(
                    text = stringResource(description),
                    modifier = Modifier.fillMaxWidth(),
                    color = AppColors.primary,
                    minLines = 3,
                    style = scaledTextStyle(LocalAppTypography.current.regular16, BodyFontSize, TinyFontSize),
                )
            }
        }
    }

    @Composable
    private fun SkipButton(onClick: () -> Unit) {
        Text(
            text = stringResource(R.string.ui_skip).uppercase(Locale.ROOT),
            modifier = Modifier.clickable(
                interactionSource = null,
                indication = null,
                role = Role.Button,
                onClick = onClick,
            ),
            color = colorResource(R.color.text_secondary),
            style = subtitleTextStyle(),
        )
    }

    @Composable
    private fun SecondaryButton(onClick: () -> Unit) {
        Text(
            text = stringResource(R.string.button_learn_how_it_works),
            modifier = Modifier.clickable(
                interactionSource = null,
                indication = null,
                role = Role.Button,
                onClick = onClick,
            ),
            color = AppColors.link,
            style = scaledTextStyle(LocalAppTypography.current.regular16, ButtonFontSize).withoutFontPadding(),
        )
    }

    @Composable
    private fun OnboardingTitle() {
        Text(
            text = stringResource(R.string.onboarding_navigation_title),
            color = colorResource(R.color.primary),
            maxLines = 2,
            style = captionTextStyle(),
        )
    }

    @Composable
    private fun NavigationButton(onClick: () -> Unit) {
        // Shared by scaleOnPress and clickable, so presses on the click target drive the scale
        // effect.
        val src = remember { MutableInteractionSource() }
        val contentDescription = stringResource(R.string.content_description_back)
        val tint = colorResource(R.color.primary_dark)
        val icon = rememberDrawable(R.drawable.ic_close, tint)
        val background = rememberDrawable(R.drawable.ic_bottom_sheet)

        Box(
            modifier = Modifier
                .size(ButtonHeight)
                .scaleOnPress(src)
                .drawBehind {
                    // Bounds are reset to the box's current size on every draw; when background is
                    // null nothing is drawn.
                    background?.setBounds(0, 0, size.width.toInt(), size.height.toInt())
                    drawIntoCanvas { canvas -> background?.draw(canvas.nativeCanvas) }
                }
                .drawableBackground(icon)
                .clickable(
                    interactionSource = src,
                    indication = null,
                    role = Role.Button,
                    onClick = onClick,
                )
                .semantics { this.contentDescription = contentDescription },
        )
    }

    /**
     * Caption style with 2.sp of extra line spacing, centred.
     */
    @Composable
    private fun captionTextStyle(): TextStyle =
        scaledTextStyle(LocalAppTypography.current.caption, CaptionFontSize, TinyFontSize)
            .copy(textAlign = TextAlign.Center)

    // Applies the font size without letter spacing, keeps it independent of the font scale
    // and, when given, adds extra line spacing
    @Composable
    private fun scaledTextStyle(
        style: TextStyle,
        fontSize: TextUnit,
        lineSpacing: TextUnit? = null,
    ): TextStyle {
        val density = LocalDensity.current
        val scaledStyle = style.copy(
            fontSize = fontSize,
            letterSpacing = 0.sp,
            lineBreak = LineBreak.Paragraph,
            hyphens = Hyphens.None,
        ).fixedFontSize(density)
        if (lineSpacing == null) {
            return scaledStyle
        }
        return scaledStyle.withLineSpacing(lineSpacing, density, LineHeightStyle.Alignment.Center)
    }

    @Composable
    private fun subtitleTextStyle(): TextStyle =
        scaledTextStyle(LocalAppTypography.current.button, SubtitleFontSize, TinyFontSize)
            .copy(textAlign = TextAlign.Center)
