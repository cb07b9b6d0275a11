/*
 * Builds the plan details screen in Jetpack Compose from a PlanScreenUiState and passes user
 * gestures outward, either as a PlanDetailsAction through onAction or through callbacks such as
 * onBuyClick and onRetryClick. PlanDetailsScreen stacks a background image, a top bar and a
 * content area. That area shows either an error text or the plan card, the amount ruler and the
 * scrollable summary from PlanDetailsRoot. The purchase button from CouponHeader is drawn over
 * that column, and so is a blocking overlay while loading. An unlimited-info bottom sheet appears
 * whenever the state carries unlimitedInfo, and every visible change has to arrive as a new state.
 */
@file:JvmName("PlanDetailsScreenKt")

package com.velrato.feature.mobile_data.internal.ui.plan_details.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.times
import app.coupon.CouponInputState
import app.coupon.CouponSection
import app.quavavo.UnlimitedInfoSheet
import app.esim.theme.LocalTypography
import app.indicator.RulerValue
import app.plan.details.PlanHeaderUiState
import app.plan.details.PlanRulerItemUiState
import app.plan.details.PlanScreenUiState
import app.plan.details.PlanSummaryUiState
import app.ui.compose5.BrushPalette
import app.ui.compose5.rememberThrottledClick
import app.ui.container.ContentContainer
import app.ui.notice.NoticeBlock
import app.ui.topbar.AppTopBar
import com.velrato.core.ui.compose.animation.EsimLoaderAnimation
import com.velrato.core.ui.compose.control.RulerContent
import com.velrato.feature.mobile_data.R
import com.velrato.feature.mobile_data.internal.ui.plan_details.PlanDetailsAction
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import kotlinx.coroutines.launch
import plan.details.ui.PlanInfoRow
import plan.details.ui.PlanInfoRowButton
import plan.details.ui.PlanInfoRowContent
import plan.details.ui.TitleWithDescription

/**
 * Side inset shared by the top bar, the plan card, the error text, the buy button and the summary
 * column, so their edges line up.
 */
internal val HorizontalPadding = 20.dp

/**
 * Fixed height of the ruler box; the overlay image in PlanRulerBlock is stretched to this same
 * box.
 */
internal val RulerHeight = 52.dp

/**
 * Top corner radius at a 375dp-wide screen; PlanDetailsRoot scales it by the actual screen width.
 */
internal val TopCornerRadius = 25.dp

/**
 * One instance is shared, since TicketShape keeps no state and its outline depends only on the
 * size and density passed to it.
 */
private val ticketShape = TicketShape()

/**
 * Sample country state whose five ruler items get keys 0 to 4 from their list index, so these keys
 * are positions rather than data amounts.
 */
private val previewCountryState = PlanScreenUiState(
    header = PlanHeaderUiState(title = "France", imageUrl = ""),
    rulerItems = listOf("1 GB", "3 GB", "5 GB", "10 GB", "20 GB").mapIndexed { index, label ->
        PlanRulerItemUiState(key = index, label = label)
    },
    summary = PlanSummaryUiState(coverageText = "France", durationText = "30 Days"),
    currency = "USD",
    priceText = "\$9.99",
    couponInput = CouponInputState(),
)

/**
 * Sample worldwide state built the same way, with three price labels keyed 0, 1 and 2.
 */
private val previewWorldwideState = PlanScreenUiState(
    header = PlanHeaderUiState(title = "Worldwide", imageUrl = ""),
    rulerItems = listOf("\$10", "\$20", "\$50").mapIndexed { index, label ->
        PlanRulerItemUiState(key = index, label = label)
    },
    summary = PlanSummaryUiState(coverageText = "130 countries", durationText = "365 Days"),
    currency = "USD",
    priceText = "\$20.00",
    couponInput = CouponInputState(),
)

/**
 * Lists three titled rows under an uppercased heading; only the middle row's description comes
 * from the caller, and the other two use fixed resource texts.
 */
@Composable
private fun PlanCountryTitle(
    country: String,
    modifier: Modifier = Modifier
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(12.dp),
        modifier = modifier
            .fillMaxWidth()
            .padding(top = 24.dp),
    ) {
        Text(
            text = stringResource(R.string.plan_title).uppercase(),
            color = colorResource(id = R.color.action),
            style = LocalTypography.current.semibold14
        )
        TitleWithDescription(
            icon = R.drawable.feature_previe_item3,
            headLine = stringResource(R.string.plan_hour_2_head),
            description = stringResource(R.string.plan_hour_2_description),
        )
        TitleWithDescription(
            icon = R.drawable.feature_previe_item5,
            headLine = stringResource(R.string.plan_hour_1_head),
            description = country,
        )
        TitleWithDescription(
            icon = R.drawable.feature_previe_item4,
            headLine = stringResource(R.string.plan_hour_3_head),
            description = stringResource(R.string.plan_hour_3_description),
        )
    }
}

/**
 * Shows the given text, falling back to a resource text when disclaimer is null, with a tappable
 * link underneath that calls onShowMore.
 */
@Composable
private fun ShowMoreText(
    disclaimer: String?,
    onShowMore: () -> Unit,
    modifier: Modifier
) {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = modifier.padding(horizontal = HorizontalPadding)
    ) {
        Text(
            text = disclaimer ?: stringResource(id = R.string.disclamer_text),
            color = colorResource(R.color.text_secondary),
            style = LocalTypography.current.regular14
        )
        // The top padding before clickable only shifts the link down, while the 8dp padding after
        // clickable lies inside the click area and makes the touch target larger than the text.
        Text(
            text = stringResource(id = R.string.underline_read_more),
            color = colorResource(R.color.surface_layer),
            style = LocalTypography.current.underline14,
            modifier = Modifier
                .padding(top = 8.dp)
                .clickable(onClick = onShowMore)
                .padding(8.dp),
        )
    }
}

/**
 * Draws the buy button over a stretched background image. When boosterType is null, the label is
 * the coupon_title text with boosterAmount alone. Otherwise both values are passed in together,
 * and the amount is struck through inside the uppercased result. Clicks go through
 * rememberThrottledClick and are disabled while isLoading, when a loader replaces the label.
 */
@Composable
internal fun CouponHeader(
    boosterAmount: String,
    boosterType: String?,
    isLoading: Boolean,
    onClick: () -> Unit,
    modifier: Modifier
) {
    val buttonText = if (boosterType == null) {
        AnnotatedString(stringResource(id = R.string.coupon_title, boosterAmount).uppercase())
    } else {
        val text = stringResource(id = R.string.coupon_title, "$boosterAmount $boosterType").uppercase()
        // The search uses the uppercased amount because the whole text was uppercased; indexOf
        // returns the first match, or -1 when the amount is absent, and then the text is appended
        // unstyled. Example: amount "$9.99" and type "$7.99" give the argument "$9.99 $7.99",
        // start points at the first "$9.99", and the five characters from there get the
        // line-through.
        val start = text.indexOf(boosterAmount.uppercase())
        buildAnnotatedString {
            if (start < 0) {
                append(text)
            } else {
                append(text.substring(0, start))
                // the first price is shown crossed out
                withStyle(SpanStyle(textDecoration = TextDecoration.LineThrough)) {
                    append(text.substring(start, start + boosterAmount.length))
                }
                append(text.substring(start + boosterAmount.length))
            }
        }
    }
    val onBuyClick = rememberThrottledClick(onClick)

    Box(
        modifier = modifier.fillMaxWidth()
    ) {
        Image(
            painter = painterResource(R.drawable.bg_buy_button),
            contentDescription = null,
            modifier = Modifier.matchParentSize(),
            contentScale = ContentScale.FillBounds,
        )
        // Padding comes before height and clip, so the 60dp gradient pill sits 40dp below the
        // image top and 34dp above its bottom, and only that pill is clickable.
        Box(
            contentAlignment = Alignment.Center,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = HorizontalPadding)
                .padding(top = 40.dp, bottom = 34.dp)
                .height(60.dp)
                .clip(RoundedCornerShape(20.dp))
                .background(BrushPalette.buttonGradient)
                .clickable(enabled = !isLoading, onClick = onBuyClick),
        ) {
            if (isLoading) {
                EsimLoaderAnimation(
                    modifier = Modifier.size(dimensionResource(R.dimen.loader_size)),
                )
            } else {
                Text(
                    text = buttonText,
                    color = colorResource(R.color.text_on_grayscale),
                    style = LocalTypography.current.medium16
                )
            }
        }
    }
}

/**
 * Fills the available space with the stretched plan background and composes content on top of it
 * in a BoxScope.
 */
@Composable
internal fun PlanDetailsBackground(
    content: @Composable BoxScope.() -> Unit
) {
    Box(modifier = Modifier.fillMaxSize()) {
        Image(
            painter = painterResource(R.drawable.bg_plan_details),
            contentDescription = null,
            modifier = Modifier.matchParentSize(),
            contentScale = ContentScale.FillBounds,
        )
        content()
    }
}

/**
 * Turns each ruler item into a RulerValue with a string key and converts a chosen key back with
 * toInt; a null selectedKey is passed on as null. The mapped list is remembered per rulerValues,
 * so it is rebuilt only when an unequal list arrives.
 */
@Composable
internal fun PlanRulerBlock(
    rulerValues: List<PlanRulerItemUiState>,
    selectedKey: Int?,
    onKeyChange: (Int) -> Unit,
    onShowUnlimitedInfo: () -> Unit,
    modifier: Modifier = Modifier
) {
    val values = remember(rulerValues) {
        rulerValues.map {
            RulerValue(
                key = it.key.toString(),
                label = it.label,
                hasInfo = it.showInfo
            )
        }
    }
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(RulerHeight)
    ) {
        // The last callback raises onShowUnlimitedInfo only when an item with that key has
        // showInfo set, so info taps on any other key are ignored here.
        RulerContent(
            values,
            selectedKey?.toString(),
            { key -> onKeyChange(key.toInt()) },
            Modifier.fillMaxSize(),
            true,
            { key ->
                if (rulerValues.any { it.key.toString() == key && it.showInfo }) {
                    onShowUnlimitedInfo()
                }
            },
        )
        // Drawn after the ruler, so the overlay image lies on top of it, stretched over the same
        // box.
        Image(
            painter = painterResource(R.drawable.ruler_overlay),
            contentDescription = null,
            modifier = Modifier.matchParentSize(),
            contentScale = ContentScale.FillBounds,
        )
    }
}

/**
 * Draws nothing when the header is null. When hasImage holds, the remote imageUrl fills a 44x64dp
 * crop cut to the ticket shape; otherwise iconRes is loaded into a 44x32dp box without cropping.
 * The title is cut to one line with an ellipsis, and the subtitle appears only when it is
 * non-null.
 */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
internal fun PlanCardBlock(
    planScreenUiState: PlanHeaderUiState?,
    modifier: Modifier = Modifier
) {
    planScreenUiState ?: return
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier
            .fillMaxWidth()
            .padding(start = HorizontalPadding, top = 20.dp, end = HorizontalPadding),
    ) {
        if (planScreenUiState.hasImage) {
            GlideImage(
                model = planScreenUiState.imageUrl,
                contentDescription = null,
                modifier = Modifier
                    .size(
                        width = 44.dp,
                        height = 64.dp,
                    )
                    .clip(ticketShape),
                contentScale = ContentScale.Crop,
            )
        } else {
            GlideImage(
                model = planScreenUiState.iconRes,
                contentDescription = null,
                modifier = Modifier.size(
                    width = 44.dp,
                    height = 32.dp,
                ),
                contentScale = ContentScale.Inside,
            )
        }
        Column(
            modifier = Modifier.padding(start = 12.dp)
        ) {
            Text(
                text = planScreenUiState.title,
                style = LocalTypography.current.bold18,
                color = colorResource(id = R.color.text_main),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
            planScreenUiState.subtitle?.let {
                Text(
                    text = it,
                    modifier = Modifier.padding(top = 8.dp),
                    style = LocalTypography.current.regular12,
                    color = colorResource(id = R.color.text_secondary)
                )
            }
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun PlanDetailsScreen(
    state: PlanScreenUiState,
    onAction: (PlanDetailsAction) -> Unit,
    onBackClick: () -> Unit,
    onBuyClick: () -> Unit,
    onCountriesClick: () -> Unit,
    onDurationClick: () -> Unit,
    onRoamingClick: () -> Unit,
    onRetryClick: () -> Unit,
    onBundleAmountSelected: (Int) -> Unit,
) {
    // The sheet is either fully expanded or hidden; scope is needed because hide() suspends and
    // must run in a coroutine.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val scope = rememberCoroutineScope()
    // line breaks of the resource are kept when it is read as HTML
    val title = AnnotatedString.fromHtml(stringResource(R.string.plan_details_title).replace("\n", "<br>"))

    Box(modifier = Modifier.fillMaxSize()) {
        Image(
            painter = painterResource(R.drawable.bg_plan_details),
            contentDescription = null,
            modifier = Modifier.matchParentSize(),
            contentScale = ContentScale.FillBounds,
        )
        Column(
            modifier = Modifier
                .fillMaxSize()
                .statusBarsPadding(),
        ) {
            AppTopBar(
                modifier = Modifier.padding(horizontal = HorizontalPadding),
                title = title,
                onBackClick = onBackClick,
                maxLines = 10,
            )
            // weight(1f) gives the content area all the height left under the top bar.
            ContentContainer(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .padding(top = 20.dp),
            ) {
                // In the error case none of the plan blocks render, the link under the text is
                // wired to onRetryClick, and errorMessage replaces the default text when present.
                if (state.isError) {
                    ShowMoreText(
                        disclaimer = state.errorMessage,
                        onShowMore = onRetryClick,
                        modifier = Modifier.fillMaxWidth(),
                    )
                } else {
                    PlanCardBlock(planScreenUiState = state.header)
                    PlanRulerBlock(
                        rulerValues = state.rulerItems,
                        selectedKey = state.selectedAmount,
                        onKeyChange = onBundleAmountSelected,
                        onShowUnlimitedInfo = { onAction(PlanDetailsAction.OnUnlimitedInfoClick) },
                    )
                    // isCouponApplied decides whether the notice block shows, and couponInput and
                    // isCouponLoading feed the coupon section inside PlanDetailsRoot.
                    PlanDetailsRoot(
                        state = state.summary,
                        isAnimating = state.isCouponApplied,
                        backgroundColor = state.couponInput,
                        showProgress = state.isCouponLoading,
                        onAction = onAction,
                        onCountriesClick = onCountriesClick,
                        onDurationClick = onDurationClick,
                        onRoamingClick = onRoamingClick,
                    )
                }
            }
        }
        // Declared after the column, so the button is drawn over the bottom of the scrolling
        // content; priceText is the amount that gets struck through when discountedPriceText is
        // present.
        CouponHeader(
            boosterAmount = state.priceText,
            boosterType = state.discountedPriceText,
            isLoading = state.isLoading,
            onClick = onBuyClick,
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .navigationBarsPadding(),
        )
        // Drawn last, so while isLoading holds it covers the buy button as well as the content.
        if (state.isLoading) {
            // The clickable with an empty handler consumes taps, so nothing underneath reacts
            // while loading.
            Box(
                modifier = Modifier
                    .matchParentSize()
                    .background(colorResource(R.color.loading_overlay))
                    .clickable(enabled = true, onClick = {}),
            ) {
                EsimLoaderAnimation(
                    modifier = Modifier
                        .size(dimensionResource(R.dimen.loader_size))
                        .align(Alignment.Center),
                )
            }
        }
    }

    // The sheet is composed only while the state holds unlimitedInfo. One callback first animates
    // the sheet away and then reports OnUnlimitedInfoDismiss; the other reports it at once. In
    // either case the sheet leaves composition only when a later state drops unlimitedInfo.
    state.unlimitedInfo?.let { unlimitedInfo ->
        UnlimitedInfoSheet(
            unlimitedInfo,
            sheetState,
            {
                // hide() suspends until the sheet is hidden, so the dismiss action is sent only
                // after the animation and the sheet stays composed while it moves out.
                scope.launch {
                    sheetState.hide()
                    onAction(PlanDetailsAction.OnUnlimitedInfoDismiss)
                }
            },
            { onAction(PlanDetailsAction.OnUnlimitedInfoDismiss) },
        )
    }
}

/**
 * Builds the scrollable summary. Coverage and duration rows always appear; the data and roaming
 * rows and PlanCountryTitle appear only when hasDetails holds, otherwise a 180dp spacer does. The
 * notice block shows while isAnimating holds, and CouponSection turns each coupon gesture into a
 * PlanDetailsAction.
 */
@Composable
internal fun PlanDetailsRoot(
    state: PlanSummaryUiState,
    isAnimating: Boolean,
    backgroundColor: CouponInputState,
    showProgress: Boolean,
    onAction: (PlanDetailsAction) -> Unit,
    onCountriesClick: () -> Unit,
    onDurationClick: () -> Unit,
    onRoamingClick: () -> Unit,
) {
    val screenConfig = LocalConfiguration.current
    // top corners scale with the screen width
    val rounded = remember(screenConfig.screenWidthDp) {
        screenConfig.screenWidthDp / 375f * TopCornerRadius
    }

    // clip comes before verticalScroll, so scrolled rows are cut at the rounded top, and the
    // paddings after it belong to the scrolled content. The bottom padding adds the navigation bar
    // inset to 120dp so the last rows can scroll up from under the buy button drawn over the
    // screen bottom.
    Column(
        verticalArrangement = Arrangement.spacedBy(4.dp),
        modifier = Modifier
            .fillMaxSize()
            .clip(RoundedCornerShape(topStart = rounded, topEnd = rounded))
            .verticalScroll(rememberScrollState())
            .padding(horizontal = HorizontalPadding)
            .padding(
                top = 20.dp,
                bottom = WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding() + 120.dp
            ),
    ) {
        PlanInfoRow(R.drawable.feature_previe_item5, stringResource(R.string.plan_hour_2_head)) {
            PlanInfoRowButton(text = state.coverageText, onClick = onCountriesClick)
        }
        PlanInfoRow(R.drawable.feature_previe_item2, stringResource(R.string.plan_details_duration)) {
            PlanInfoRowButton(text = state.durationText, onClick = onDurationClick)
        }
        if (state.hasDetails) {
            PlanInfoRow(R.drawable.feature_previe_item7, stringResource(R.string.plan_details_data)) {
                PlanInfoRowContent(text = state.dataText)
            }
            PlanInfoRow(R.drawable.feature_previe_item6, stringResource(R.string.plan_details_roaming)) {
                PlanInfoRowButton(onClick = onRoamingClick)
            }
        }
        if (isAnimating) {
            NoticeBlock(modifier = Modifier.padding(top = 24.dp))
        }
        // The arguments are positional; each lambda sends a single PlanDetailsAction, and
        // showProgress comes from isCouponLoading.
        CouponSection(
            backgroundColor,
            { onAction(PlanDetailsAction.OnCouponClick) },
            { onAction(PlanDetailsAction.OnCouponChange(it)) },
            { onAction(PlanDetailsAction.OnCouponApply) },
            Modifier.padding(top = 24.dp),
            showProgress,
            { onAction(PlanDetailsAction.OnCouponClear) },
            R.string.plan_details_coupon,
        )
        if (state.hasDetails) {
            PlanCountryTitle(country = state.countryText)
        } else {
            // Keeps 180dp of scrollable space at the end when the country block is absent.
            Spacer(modifier = Modifier.height(180.dp))
        }
    }
}
