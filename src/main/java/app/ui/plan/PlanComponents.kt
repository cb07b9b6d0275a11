/*
 * Builds the Compose screen for an IxviNixUiState: a header, the current plan card, centered title
 * labels, an optional new-plan card, an optional suggestion list, and a bottom action button with
 * an optional loader drawn over the content. UnavailablePlanContent assembles the other
 * composables, derives pixel-snapped offsets from window insets and its maxHeight argument, and
 * turns taps into IxviNixAction values passed to onAction. The helpers share the object's spacing
 * constants and read typography and density from composition locals. They build text styles
 * through ScaledTextStyle inside remember blocks keyed on both. Flag images are rasterized once
 * per drawable and drawn through the single sharedPaint, and TwoSlotColumn plus two MeasurePolicy
 * objects fit one-line texts by measuring the fixed-size parts first.
 */
package app.ui.plan

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.displayCutout
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.union
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.max
import androidx.compose.ui.unit.sp
import com.velrato.core.ui.compose.animation.EsimLoaderAnimation
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.bumptech.glide.integration.compose.placeholder
import kotlin.math.roundToInt

import app.reactivate.CurrentPlanUiState
import app.reactivate.NewPlanUiState
import app.reactivate.IxviNixAction
import app.reactivate.IxviNixUiState
import app.reactivate.SuggestionUiState
import app.ui.common.DrawableIcon
import app.ui.common.DrawableImage
import app.ui.common.UiAlignments
import app.ui.common.adjustStyle
import app.ui.common.annotatedTitle
import app.ui.common.drawableBackground
import app.ui.common.fitText
import app.ui.common.fixedFontScale
import app.ui.common.imageBackground
import app.ui.common.rememberDebouncedClick
import app.ui.common.rememberDrawable
import app.ui.header.PlanHeader
import app.ui.theme.AppTheme

object PlanComponents {
    /**
     * Several constants below are aliases of others, so changing one value moves its aliases too:
     * largeSpacing also sets cardPadding and cornerRadius, and smallSpacing also sets
     * mediumSpacing and strokeWidthThin.
     */
    val largeSpacing = 20.dp
    val smallSpacing = 10.dp
    val sectionGap = 44.dp
    val cardPadding = largeSpacing
    val itemGap = 2.dp
    val headerHeight = 124.dp
    val suggestionHeight = 37.dp
    val cardHeight = 64.dp
    /**
     * tinySpacing feeds gapSmall, labelGap and textPadding, which are all 8.dp through that chain.
     */
    val tinySpacing = 8.dp
    val mediumSpacing = smallSpacing
    val hairlineSpacing = 4.dp
    val gapSmall = tinySpacing
    val bottomPadding = 30.dp
    val contentPadding = 12.dp
    val edgePadding = 24.dp
    val innerCardPadding = 16.dp
    val cornerRadius = cardPadding
    /**
     * buttonHeight (40.dp) is reused as rowGap and dataPadding: rowGap sizes the round suggestion
     * image, dataPadding is the action button's distance above the bottom inset, and buttonHeight
     * itself is the icon width in ExpiredPlanHeader.
     */
    val buttonHeight = 40.dp
    val iconSize = 25.dp
    val labelGap = gapSmall
    val sectionSpacing = innerCardPadding
    val innerPadding = contentPadding
    val listGap = 1.dp
    val strokeWidth = itemGap
    val suggestionsTopPadding = sectionSpacing
    val strokeWidthThin = mediumSpacing
    val sectionPadding = hairlineSpacing
    val rowGap = buttonHeight
    val textPadding = labelGap
    val suggestionsInset = 32.dp
    /**
     * loaderSize (60.dp) is the action button's height, and the loading overlay adds it to
     * buttonBottom so the loader centers above the button; the loader itself is sized by
     * suggestionsInset.
     */
    val loaderSize = 60.dp
    val dataPadding = rowGap

    /**
     * Used by every IconImage flag draw, and FILTER_BITMAP_FLAG smooths the scaling of flag
     * bitmaps into their box. Its xfermode is reassigned on each flag draw, so the mode set for
     * one icon does not carry into the next.
     */
    val sharedPaint = Paint(Paint.FILTER_BITMAP_FLAG or Paint.DITHER_FLAG)

    private val previewCurrentPlan = CurrentPlanUiState(true, "Austria", "5.12 GB", 2131231427, "30 Days")
    private val previewHeaderTitle = annotatedTitle("Reactivate") + AnnotatedString("\nPlan")
    private val previewSuggestions = listOf(
        SuggestionUiState(index = 0, title = "France", data = "5 GB", duration = "30 Days"),
        SuggestionUiState(index = 1, title = "Europe", data = "10 GB", duration = "30 Days"),
        SuggestionUiState(index = 2, title = "Worldwide", data = "Pay as you go", duration = "365 Days"),
    )
    private val previewTopUpHeaderTitle = annotatedTitle("Reactivate") + AnnotatedString("\nPlan")

    /**
     * Full-width 60.dp button drawn as a rounded background with centered uppercase text. Taps go
     * straight to onClick with no ripple or pressed indication; UnavailablePlanContent passes an
     * already debounced callback.
     */
    @Composable
    fun PlanTitleButton(
        title: String, onClick: () -> Unit, modifier: Modifier,
    ) {
        val density = LocalDensity.current
        val locale = LocalConfiguration.current.locales[0]
        val typography = AppTheme.LocalTypography.current
        // Rebuilt only when typography or density changes. The color is added later with copy
        // because colorResource is a composable call and cannot run inside the remember
        // calculation.
        val style = remember(typography, density) {
            adjustStyle(ScaledTextStyle(0.sp, typography.button, density)).copy(textAlign = TextAlign.Center)
        }
        // Padding comes before background and clickable, so the 20.dp side margins are neither
        // filled nor part of the tap target.
        Box(
            modifier = modifier
                .padding(horizontal = largeSpacing)
                .fillMaxWidth()
                .height(loaderSize)
                .background(colorResource(2131100642), RememberRoundedShape())
                .clickable(interactionSource = null, indication = null, role = Role.Button, onClick = onClick),
            contentAlignment = UiAlignments.BoxAlignments.Center,
        ) {
            // Uppercased with the first locale of the current configuration, so that locale's case
            // rules apply, for example the Turkish dotted i.
            BasicText(
                title.uppercase(locale),
                Modifier.fillMaxWidth(),
                style.copy(color = colorResource(2131100632)),
            )
        }
    }

    /**
     * One-line text that ellipsizes at the available width; fitText receives the same text and
     * style that BasicText draws with.
     */
    @Composable
    fun SectionText(
        text: String, style: TextStyle, modifier: Modifier = Modifier,
    ) {
        BasicText(
            text,
            modifier.fitText(text, style),
            style,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            minLines = 1,
        )
    }

    /**
     * Text followed by a vertically centered icon tinted with the same color resource as the card
     * text. The whole row is the tap target and shows no indication.
     */
    @Composable
    fun InfoRow(
        text: String, style: TextStyle, onClick: () -> Unit,
    ) {
        Row(
            modifier = Modifier.clickable(
                interactionSource = null,
                indication = null,
                role = Role.Button,
                onClick = onClick,
            ),
        ) {
            SectionText(text, style)
            DrawableIcon(2131231611, Modifier.align(UiAlignments.CenterVertically), colorResource(2131100642))
        }
    }

    /**
     * Centered column: a 64.dp framed flag with a badge icon at its bottom end, the plan name on
     * one ellipsized line, then amount and duration joined by a dot through TitleSubtitle. The
     * amount is uppercased with the current locale, while the duration keeps its case.
     */
    @Composable
    fun CurrentPlanCard(
        plan: CurrentPlanUiState,
    ) {
        val density = LocalDensity.current
        val locale = LocalConfiguration.current.locales[0]
        val typography = AppTheme.LocalTypography.current
        val nameStyle = remember(typography, density) {
            ScaledTextStyle((-0.02).em, typography.headline, density).copy(textAlign = TextAlign.Center)
        }
        val detailsStyle = remember(typography, density) {
            ScaledTextStyle(0.01.em, typography.caption, density).copy(textAlign = TextAlign.Center)
        }
        val nameColor = colorResource(2131100642)
        val detailsColor = colorResource(2131100652)
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // matchParentSize makes the flag fill the 64.dp box without affecting its size, and
            // the badge, composed second, is drawn on top of the flag at the bottom-end corner.
            Box(Modifier.size(cardHeight)) {
                IconImage(plan.flagRes, plan.flagMasked, 2131231995, Modifier.matchParentSize())
                DrawableIcon(2131231770, Modifier.align(Alignment.BottomEnd))
            }
            Spacer(Modifier.height(tinySpacing))
            BasicText(
                plan.name,
                Modifier.fillMaxWidth(),
                nameStyle.copy(color = nameColor),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                minLines = 1,
            )
            Spacer(Modifier.height(mediumSpacing))
            TitleSubtitle(plan.amount.uppercase(locale), plan.duration, detailsStyle.copy(color = detailsColor))
        }
    }

    /**
     * Lays out title, a 4.dp dot and subtitle with ThreeItemRowLayout. The three children must
     * stay in this order because the policy reads them by index.
     */
    @Composable
    fun TitleSubtitle(
        title: String, subtitle: String, style: TextStyle,
    ) {
        val dotColor = colorResource(2131100648)
        Layout(
            content = {
                BasicText(
                    title,
                    Modifier.fitText(title, style),
                    style,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    minLines = 1,
                )
                Box(Modifier.size(hairlineSpacing).background(dotColor, CircleShape))
                BasicText(
                    subtitle,
                    Modifier.fitText(subtitle, style),
                    style,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    minLines = 1,
                )
            },
            modifier = Modifier.fillMaxWidth(),
            measurePolicy = ThreeItemRowLayout,
        )
    }

    /**
     * Draws an optional background drawable, then a frame drawable stretched to the box, then the
     * flag bitmap stretched over the whole box. When masked is true the flag uses SRC_ATOP, so it
     * shows only where the frame has already painted pixels in the layer; otherwise it is drawn
     * over the frame unchanged. The box has no content of its own, so its size comes entirely from
     * modifier.
     */
    @Composable
    fun IconImage(
        flagRes: Int,
        masked: Boolean,
        frameRes: Int,
        modifier: Modifier,
        backgroundRes: Int? = null,
    ) {
        // A flagRes of 0 falls back to a fixed drawable resource, so rememberDrawable is not asked
        // for resource 0 here.
        val flag = rememberDrawable(if (flagRes != 0) flagRes else 2131232009)
        // Rasterizes the flag drawable once so it can be drawn through the shared paint.
        val flagBitmap = remember(flag) {
            if (flag != null) {
                // The bitmap is created at the drawable's intrinsic size. Drawables that report no
                // intrinsic size (a ColorDrawable reports -1) yield no bitmap, and then no flag is
                // drawn.
                if (flag.intrinsicWidth > 0 && flag.intrinsicHeight > 0) {
                    val bitmap = Bitmap.createBitmap(flag.intrinsicWidth, flag.intrinsicHeight, Bitmap.Config.ARGB_8888)
                    val canvas = Canvas(bitmap)
                    flag.setBounds(0, 0, flag.intrinsicWidth, flag.intrinsicHeight)
                    flag.draw(canvas)
                    bitmap
                } else {
                    null
                }
            } else {
                null
            }
        }
        val frame = rememberDrawable(frameRes)
        // rememberDrawable is called only when backgroundRes is set, so switching a call site
        // between null and non-null changes the composition's call structure at this point.
        val background = if (backgroundRes == null) null else rememberDrawable(backgroundRes)
        // The offscreen layer confines SRC_ATOP to what is drawn inside it, namely the frame, so
        // the flag mask ignores pixels from anything behind the icon. The background modifier
        // comes before graphicsLayer in the chain, so the background is drawn outside that layer
        // and never acts as part of the mask.
        Box(
            modifier = modifier
                .then(if (background != null) Modifier.drawableBackground(background) else Modifier)
                .graphicsLayer { compositingStrategy = CompositingStrategy.Offscreen }
                .drawBehind {
                    if (frame != null) {
                        // Bounds are reset on every draw to the current size rounded to whole
                        // pixels, so the frame follows size changes without recomposition.
                        frame.setBounds(0, 0, size.width.roundToInt(), size.height.roundToInt())
                        drawIntoCanvas { frame.draw(it.nativeCanvas) }
                    }
                }
                .drawWithContent {
                    drawContent()
                    if (flagBitmap != null) {
                        // The xfermode is set here on each draw, to SRC_ATOP or to null, because
                        // sharedPaint is shared by all icons and keeps the last value assigned.
                        drawIntoCanvas { canvas ->
                            sharedPaint.xfermode = if (masked) PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP) else null
                            // A null source rect draws the whole bitmap scaled into the full box,
                            // independently on each axis: a 100 by 100 px bitmap in a 200 by 100
                            // px box is stretched twice as wide.
                            canvas.nativeCanvas.drawBitmap(
                                flagBitmap,
                                null,
                                RectF(0f, 0f, size.width, size.height),
                                sharedPaint,
                            )
                        }
                    }
                },
        )
    }

    /**
     * Two slots on one line: the first is placed at the start, the second flush at the end, and
     * both are vertically centered. Measurables 0 and 1 are read by index, so each slot is taken
     * as emitting a single layout node.
     */
    @Composable
    fun TwoSlotColumn(
        first: @Composable () -> Unit,
        second: @Composable () -> Unit,
    ) {
        Layout(
            content = {
                first()
                second()
            },
            modifier = Modifier.fillMaxWidth(),
        ) { measurables, constraints ->
            // Label at the start, value at the end of the same line.
            val width = constraints.maxWidth
            // The value is measured first within the row width and keeps its full width. The label
            // gets what is left: width 300 and value 120 leave the label at most 180. A value as
            // wide as the row gives the label 0 and itself ellipsizes at the row width.
            val value = measurables[1].measure(Constraints(maxWidth = width))
            val label = measurables[0].measure(Constraints(maxWidth = maxOf(0, width - value.width)))
            // The row is as tall as the taller slot, and the shorter one is offset by half the
            // difference: heights 40 and 30 put the shorter one at y 5.
            val height = maxOf(label.height, value.height)
            layout(width, height) {
                label.placeRelative(0, (height - label.height) / 2)
                value.placeRelative(width - value.width, (height - value.height) / 2)
            }
        }
    }

    /**
     * Card for the new plan: a header with flag and title, three label and value rows built from
     * PlanDataLabel, PlanDurationLabel and PlanCoverageLabel, a 1.dp divider, then the price and a
     * label in one box. Only the coverage value is tappable, and its click is debounced before it
     * reaches onClick.
     */
    @Composable
    fun ExpiredPlanCard(plan: NewPlanUiState, onClick: () -> Unit) {
        val density = LocalDensity.current
        val locale = LocalConfiguration.current.locales[0]
        val typography = AppTheme.LocalTypography.current
        val headerStyle = remember(typography, density) { ScaledTextStyle((-0.02).em, typography.title, density) }
        val labelStyle = remember(typography, density) { ScaledTextStyle(0.01.em, typography.body, density) }
        val valueStyle = remember(typography, density) { ScaledTextStyle(0.01.em, typography.value, density) }
        val priceStyle = remember(typography, density) { ScaledTextStyle(0.01.em, typography.headline, density) }
        val textColor = colorResource(2131100642)
        val onCoverageClick = rememberDebouncedClick(onClick)
        // The background is drawn on the rounded shape before padding, so the 16.dp padding insets
        // the content inside the filled card. clipToBounds comes after padding, so it clips
        // children to the padded area, not to the rounded outline.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(colorResource(2131100656), RememberRoundedShape())
                .padding(innerCardPadding)
                .clipToBounds(),
        ) {
            ExpiredPlanHeader(plan, headerStyle.copy(color = textColor))
            Spacer(Modifier.height(sectionSpacing))
            TwoSlotColumn(
                { PlanDataLabel(labelStyle, textColor) },
                { SectionText(plan.dataAmount.uppercase(locale), valueStyle.copy(color = textColor)) },
            )
            Spacer(Modifier.height(innerPadding))
            TwoSlotColumn(
                { PlanDurationLabel(labelStyle, textColor) },
                { SectionText(plan.duration, valueStyle.copy(color = textColor)) },
            )
            Spacer(Modifier.height(innerPadding))
            TwoSlotColumn(
                { PlanCoverageLabel(labelStyle, textColor) },
                { InfoRow(plan.coverage, valueStyle.copy(color = textColor), onCoverageClick) },
            )
            Spacer(Modifier.height(innerPadding))
            Box(
                Modifier
                    .fillMaxWidth()
                    .height(listGap)
                    .background(colorResource(2131100645), RectangleShape),
            )
            Spacer(Modifier.height(innerPadding))
            // The box is as tall as the taller text. The price aligns to the top end and the label
            // to the bottom start, so texts of different heights end up vertically offset from
            // each other.
            Box(Modifier.fillMaxWidth()) {
                SectionText(plan.price, priceStyle.copy(color = textColor), Modifier.align(Alignment.TopEnd))
                SectionText(
                    stringResource(2131886762),
                    labelStyle.copy(color = textColor),
                    Modifier.align(Alignment.BottomStart),
                )
            }
        }
    }

    /**
     * Puts a 40 by 25 dp icon at the start and the title centered across the full width, through
     * TwoItemColumnLayout. The same drawable resource serves as both the frame and the background
     * of the icon.
     */
    @Composable
    fun ExpiredPlanHeader(plan: NewPlanUiState, style: TextStyle) {
        Layout(
            content = {
                IconImage(plan.flagRes, plan.flagMasked, 2131231824, Modifier.size(buttonHeight, iconSize), 2131231824)
                SectionText(plan.title, style)
            },
            modifier = Modifier.fillMaxWidth(),
            measurePolicy = TwoItemColumnLayout,
        )
    }

    /**
     * Everything is placed in one Box in this order: header, image, scrolling column, bottom
     * image, action button and loader, so later children draw over earlier ones. Taps map to
     * IxviNixAction values: Back, Continue (debounced), ShowCoverage, and SelectSuggestion with
     * the suggestion's own index.
     */
    @Composable
    fun UnavailablePlanContent(
        uiState: IxviNixUiState,
        onAction: (IxviNixAction) -> Unit,
        modifier: Modifier,
        maxHeight: Dp,
    ) {
        val density = LocalDensity.current
        // The top inset is the union of the status bars and the display cutout, so a cutout taller
        // than the status bar still pushes the header down.
        val topInset = WindowInsets.statusBars.union(WindowInsets.displayCutout).asPaddingValues().calculateTopPadding()
        // The header top is the larger of maxHeight and the top inset less 10.dp. A 24.dp inset
        // with maxHeight 0.dp gives 14.dp, while maxHeight 30.dp gives 30.dp.
        val headerTop = max(maxHeight, topInset - smallSpacing)
        val bottomInset = WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding()
        // Offsets are snapped to whole pixels so the stacked sections line up exactly.
        val imageTop = with(density) {
            (cardPadding.roundToPx() + sectionGap.roundToPx() + smallSpacing.roundToPx() + headerTop.roundToPx()).toDp()
        }
        // Worked numbers at density 2.0 with headerTop 14.dp: imageTop is 40 + 88 + 20 + 28 = 176
        // px (88.dp), and contentTop adds itemGap's 4 px for 180 px (90.dp).
        val contentTop = with(density) { (itemGap.roundToPx() + imageTop.roundToPx()).toDp() }
        // The button's bottom edge sits 40.dp (dataPadding) above the navigation bar inset; with
        // the 60.dp button height, its top is 100.dp above that inset.
        val buttonBottom = with(density) { (bottomInset.roundToPx() + dataPadding.roundToPx()).toDp() }
        // Used as the final spacer of the scrolling column. At 124.dp plus the inset, it reaches
        // 24.dp past the button's top edge, so the last content can scroll above the button.
        val contentBottom = with(density) { (bottomInset.roundToPx() + headerHeight.roundToPx()).toDp() }
        // Only Continue is debounced; Back, ShowCoverage (debounced inside ExpiredPlanCard) and
        // suggestion taps call onAction from their own handlers.
        val onMainAction = rememberDebouncedClick { onAction(IxviNixAction.Continue) }
        Box(modifier = modifier.fillMaxSize().imageBackground(2131231005)) {
            // PlanHeader takes positional arguments. Only the title, the back callback and the top
            // padding depend on this screen's state; the rest are fixed values.
            PlanHeader(
                uiState.headerTitle,
                "",
                false,
                { onAction(IxviNixAction.Back) },
                {},
                {},
                {},
                {},
                Modifier.padding(top = headerTop),
                null,
                false,
                true,
                true,
            )
            DrawableImage(2131231049, Modifier.padding(top = imageTop), true)
            // The column is padded down to contentTop before verticalScroll, so the scrolling
            // region starts there. The horizontal padding comes after verticalScroll, so it
            // belongs to the scrolled content.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(top = contentTop)
                    .verticalScroll(rememberScrollState())
                    .padding(horizontal = largeSpacing),
            ) {
                Spacer(Modifier.height(suggestionHeight))
                CurrentPlanCard(uiState.currentPlan)
                Spacer(Modifier.height(bottomPadding))
                PlanLabels(uiState.title, uiState.subtitle)
                val newPlan = uiState.newPlan
                // Reading newPlan into a local lets the smart cast to non-null apply. Without a
                // new plan, the card and its spacer are both skipped.
                if (newPlan != null) {
                    Spacer(Modifier.height(edgePadding))
                    ExpiredPlanCard(newPlan, onClick = { onAction(IxviNixAction.ShowCoverage) })
                }
                if (uiState.showSuggestions) {
                    Spacer(Modifier.height(strokeWidth))
                    // SuggestionList emits its title and cards directly into this Column, so they
                    // stack as its children.
                    SuggestionList(
                        uiState.suggestionsTitle,
                        uiState.suggestions,
                        onSelect = { index -> onAction(IxviNixAction.SelectSuggestion(index)) },
                    )
                }
                Spacer(Modifier.height(contentBottom))
            }
            DrawableImage(2131231058, Modifier.align(Alignment.BottomCenter))
            // Composed after the scrolling column, so the button stays fixed over the content. The
            // padding is applied after align, so it lifts the button by buttonBottom.
            PlanTitleButton(
                uiState.actionText,
                onMainAction,
                Modifier.align(Alignment.BottomCenter).padding(bottom = buttonBottom),
            )
            if (uiState.isLoading) {
                // The loader is centered in the space between contentTop and the top of the action
                // button, because the bottom padding adds the button's 60.dp height to the
                // button's bottom offset.
                Box(Modifier.fillMaxSize().padding(top = contentTop, bottom = buttonBottom + loaderSize)) {
                    EsimLoaderAnimation(Modifier.align(Alignment.Center).size(suggestionsInset))
                }
            }
        }
    }

    /**
     * Full-width tappable card with a ripple: a round 40.dp image, the title on one line, then
     * data and duration joined by a dot. Glide shows one placeholder while loading and another on
     * failure; the failure drawable is the same fallback that IconImage uses for a flagRes of 0.
     */
    @OptIn(ExperimentalGlideComposeApi::class)
    @Composable
    fun SuggestionCard(
        suggestion: SuggestionUiState,
        onClick: () -> Unit,
    ) {
        val density = LocalDensity.current
        val typography = AppTheme.LocalTypography.current
        val titleStyle = remember(typography, density) { adjustStyle(ScaledTextStyle(0.sp, typography.body, density)) }
        val dataStyle = remember(typography, density) { adjustStyle(ScaledTextStyle(0.sp, typography.caption, density)) }
        val durationStyle = remember(typography, density) {
            ScaledTextStyle(0.01.em, typography.caption, density).copy(textAlign = TextAlign.Center)
        }
        val titleColor = colorResource(2131100642)
        val detailsColor = colorResource(2131100652)
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(colorResource(2131100656), RememberRoundedShape())
                .clickable(
                    interactionSource = null,
                    indication = ripple(color = colorResource(2131100682)),
                    role = Role.Button,
                    onClick = onClick,
                )
                .padding(innerCardPadding),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The background comes after the clip, so it fills the circle behind the loaded image
            // and shows through any transparent parts.
            GlideImage(
                model = suggestion.imageUrl,
                contentDescription = null,
                modifier = Modifier
                    .size(rowGap)
                    .clip(CircleShape)
                    .background(colorResource(2131100642), CircleShape),
                contentScale = ContentScale.Crop,
                loading = placeholder(2131231394),
                failure = placeholder(2131232009),
            )
            // weight(1f) gives the text column all the width left after the image, so a long title
            // ellipsizes instead of widening the row.
            Column(Modifier.weight(1f).padding(horizontal = textPadding)) {
                BasicText(
                    suggestion.title,
                    style = titleStyle.copy(color = titleColor),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
                Row(verticalAlignment = UiAlignments.CenterVertically) {
                    BasicText(
                        suggestion.data,
                        Modifier.fitText(suggestion.data, dataStyle),
                        dataStyle.copy(color = detailsColor),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )
                    Box(
                        Modifier
                            .padding(horizontal = gapSmall)
                            .size(hairlineSpacing)
                            .background(colorResource(2131100648), CircleShape),
                    )
                    BasicText(
                        suggestion.duration,
                        Modifier.fitText(suggestion.duration, durationStyle),
                        durationStyle.copy(color = detailsColor),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        minLines = 1,
                    )
                }
            }
        }
    }

    /**
     * Emits a title and the cards without a container of its own, so the caller's layout stacks
     * them, and an empty list shows only the title. onSelect receives suggestion.index, not the
     * card's position in the list.
     */
    @Composable
    fun SuggestionList(
        title: String,
        suggestions: List<SuggestionUiState>,
        onSelect: (Int) -> Unit,
    ) {
        val density = LocalDensity.current
        val locale = LocalConfiguration.current.locales[0]
        val typography = AppTheme.LocalTypography.current
        val titleStyle = remember(typography, density) { ScaledTextStyle(0.01.em, typography.overline, density) }
        BasicText(
            title.uppercase(locale),
            Modifier.fillMaxWidth().padding(top = suggestionsTopPadding, bottom = strokeWidthThin),
            titleStyle.copy(color = colorResource(2131100648)),
        )
        for (suggestion in suggestions) {
            Spacer(Modifier.height(sectionPadding))
            // Each card, including the first, is preceded by a 4.dp spacer, which adds to the
            // title's 10.dp bottom padding.
            SuggestionCard(suggestion, onClick = { onSelect(suggestion.index) })
        }
    }

    /**
     * Emits a centered title and subtitle straight into the caller's layout with a 12.dp gap
     * between them. Only the title style goes through adjustStyle.
     */
    @Composable
    fun PlanLabels(title: String, subtitle: String) {
        val density = LocalDensity.current
        val typography = AppTheme.LocalTypography.current
        val titleStyle = remember(typography, density) {
            adjustStyle(ScaledTextStyle((-0.02).em, typography.headline, density)).copy(textAlign = TextAlign.Center)
        }
        val subtitleStyle = remember(typography, density) {
            ScaledTextStyle(0.01.em, typography.body, density).copy(textAlign = TextAlign.Center)
        }
        BasicText(title, Modifier.fillMaxWidth(), titleStyle.copy(color = colorResource(2131100642)))
        Spacer(Modifier.height(contentPadding))
        BasicText(subtitle, Modifier.fillMaxWidth(), subtitleStyle.copy(color = colorResource(2131100652)))
    }

    /**
     * Applies the given letter spacing and the default line height style to a copy of style, then
     * passes the result through fixedFontScale with density. Every text style built in this object
     * comes from here.
     */
    fun ScaledTextStyle(letterSpacing: TextUnit, style: TextStyle, density: Density): TextStyle =
        fixedFontScale(
            style.copy(letterSpacing = letterSpacing, lineHeightStyle = LineHeightStyle.Default),
            density,
        )

    // Places the first text, a dot and the last text in one centered line.
    object ThreeItemRowLayout : MeasurePolicy {
        // The dot is measured unbounded, and the first text gets the width left after the dot and
        // two 8.dp gaps. The last text gets whatever the first leaves over, so the first one wins
        // when space is short. The group is centered horizontally, and the layout's height is the
        // dot's, with each text vertically centered on it.
        override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
            val width = constraints.maxWidth
            val gap = gapSmall.roundToPx()
            val dot = measurables[1].measure(Constraints())
            val available = maxOf(0, width - dot.width - gap * 2)
            val first = measurables[0].measure(Constraints(maxWidth = available))
            val last = measurables[2].measure(Constraints(maxWidth = maxOf(0, available - first.width)))
            // Worked numbers at density 2.0: width 300, gap 16 and dot 8 give available 260. A
            // first text of 100 leaves the last at most 160, and with the last at 80 the group is
            // 220 wide and starts at x 40.
            val start = ((width - (first.width + gap + dot.width + gap + last.width)) / 2.0f).roundToInt()
            return layout(width, dot.height) {
                first.placeRelative(start, (dot.height - first.height) / 2)
                dot.placeRelative(start + first.width + gap, 0)
                last.placeRelative(start + first.width + gap + dot.width + gap, (dot.height - last.height) / 2)
            }
        }
    }

    // Places the icon at the start and the text centered across the full width.
    object TwoItemColumnLayout : MeasurePolicy {
        /**
         * The icon is measured unbounded, and the text may take the full width. The layout takes
         * the text's height, with the icon centered on it vertically. The text's x ignores the
         * icon: width 300 and a text of 120 put the text at x 90.
         */
        override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
            val width = constraints.maxWidth
            val icon = measurables[0].measure(Constraints())
            val text = measurables[1].measure(Constraints(maxWidth = width))
            return layout(width, text.height) {
                icon.placeRelative(0, (text.height - icon.height) / 2)
                text.placeRelative((width - text.width) / 2, 0)
            }
        }
    }

    /**
     * The corner radius is rounded to whole pixels before converting back to dp: 20.dp at density
     * 2.625 is 52.5 px, which rounds to 53 px, about 20.19.dp. The shape is remembered per
     * density, so each call site keeps one instance until the density changes.
     */
    @Composable
    fun RememberRoundedShape(): RoundedCornerShape {
        val density = LocalDensity.current
        return remember(density) { RoundedCornerShape(with(density) { cornerRadius.roundToPx().toDp() }) }
    }
}
