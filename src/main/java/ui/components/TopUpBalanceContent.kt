/*
 * Draws a balance top-up screen with two tabs: subscription plans and a coin amount purchase.
 * TopUpContent is the root: it reads the selected tab from the subscriptions state, puts the
 * matching body in a scrolling middle area, and puts the matching action button and legal links in
 * a bottom bar. The composables keep no state of their own apart from the scroll position. Every
 * tap is sent out as a TopUpAmountAction or a SubscriptionsEvent through the two callbacks, so the
 * caller's state holders decide what changes and feed new state back in. While either state is
 * loading, a full-screen overlay with a loader blocks input.
 */
package ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.union
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.purchase2.CoinPurchaseUiState
import app.bonus.progress.BonusProgressSection
import com.velrato.core.ui.compose.animation.EsimLoaderAnimation
import com.velrato.feature_top_up_balance.R
import com.velrato.feature_top_up_balance.presentation.amount.TopUpAmountAction
import com.velrato.feature_top_up_balance.presentation.subscriptions.SubscriptionsEvent
import com.velrato.feature_top_up_balance.presentation.subscriptions.TopUpSubscriptionsContract.Tab
import app.coupon.CouponSection
import app.esim.theme.EsimColorDefaults
import app.esim.theme.Typography
import app.ui.search.EsimTopBar
import topup.subscriptions.SubscriptionCardUiState
import topup.subscriptions.TopUpSubscriptionsUiState
import app.ui.compose5.BrushPalette
import uikit.adaptiveModifier
import uikit.adjustedTextStyle
import uikit.coloredAnnotatedString
import uikit.rememberSingleClick

/**
 * Spacing shared by the composables below: horizontalPadding (20dp) insets content that sits on
 * separators and the top bar, contentPadding (24dp) insets the amount row and the action button,
 * and smallSpacing feeds the banner gap and the top bar's vertical padding.
 */
val horizontalPadding = 20.dp
val contentPadding = 24.dp
val smallSpacing = 10.dp

val subscriptionPlans = listOf(
    SubscriptionCardUiState("s1", "$4.99", "50.00", null, 120),
    SubscriptionCardUiState("s2", "$9.99", "110.00", "Bonus 10%", 32),
    SubscriptionCardUiState("s3", "$19.99", "240.00", "Bonus 20%", 112)
)

/**
 * One feature line, a check icon followed by text looked up from a string resource id;
 * fillMaxWidth is added after the caller's modifier, so the caller's padding applies outside the
 * full-width row.
 */
@Composable
fun SubscriptionBanner(messageRes: Int, modifier: Modifier) {
    Row(
        modifier = modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(R.drawable.ic_check_circle_18),
            contentDescription = null
        )
        // The start padding works out to 12dp (smallSpacing 10dp + 2dp) between the icon and the
        // text.
        Text(
            text = stringResource(messageRes),
            color = EsimColorDefaults.localColors.current.textPrimary,
            style = Typography.localTextStyles.current.regular14.copy(
                fontWeight = FontWeight.Medium,
                letterSpacing = 0.sp
            ),
            modifier = Modifier.padding(start = smallSpacing + 2.dp)
        )
    }
}

/**
 * A right-aligned column with an uppercased price label over a coin icon and the title; both texts
 * use maxLines = 1, so long values are cut to one line instead of wrapping.
 */
@Composable
fun PriceHeader(title: String) {
    Column(
        horizontalAlignment = Alignment.End
    ) {
        Text(
            text = stringResource(R.string.top_up_balance_price_label).uppercase(),
            color = EsimColorDefaults.localColors.current.textSecondary,
            style = Typography.localTextStyles.current.caption,
            maxLines = 1
        )
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(R.drawable.ic_coin_24),
                contentDescription = null,
                modifier = Modifier
                    .padding(end = 6.dp)
                    .size(20.dp)
            )
            Text(
                text = title,
                color = EsimColorDefaults.localColors.current.textPrimary,
                style = Typography.localTextStyles.current.semibold22,
                maxLines = 1
            )
        }
    }
}

/**
 * Full-width gradient button used for both Subscribe and Buy; the caller's modifier comes first,
 * so its vertical padding sits outside the 24dp horizontal inset.
 */
@Composable
fun ActionButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier
) {
    // The lambda from rememberSingleClick, not onClick itself, is what gets wired to clickable
    // below.
    val singleClick = rememberSingleClick(onClick)
    Box(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = contentPadding),
        contentAlignment = Alignment.Center
    ) {
        // clip comes before background and clickable, so both the gradient and the touch ripple
        // follow the 20dp rounded shape.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(56.dp)
                .clip(RoundedCornerShape(20.dp))
                .background(BrushPalette.accentGradient)
                .clickable(onClick = singleClick)
                .padding(horizontal = 16.dp),
            contentAlignment = Alignment.Center
        ) {
            // The label is uppercased here, so callers pass text in normal case.
            Text(
                text = text.uppercase(),
                color = EsimColorDefaults.localColors.current.textPrimary,
                style = Typography.localTextStyles.current.semibold14,
                maxLines = 1
            )
        }
    }
}

/**
 * Coin amount picker: minus and plus icons around the coin amount and its price, then an optional
 * bonus section and a coupon field; every change is sent as a TopUpAmountAction, and this
 * composable only reflects the state it is given.
 */
@Composable
fun AmountItem(
    state: CoinPurchaseUiState,
    onAction: (TopUpAmountAction) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 48.dp)
    ) {
        // Shown only when shortageText is non-null; when it is absent, the row starts directly
        // after the 48dp top padding.
        state.shortageText?.let { text ->
            Text(
                text = text,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = contentPadding)
                    .padding(bottom = 24.dp),
                color = EsimColorDefaults.localColors.current.textPrimary,
                textAlign = TextAlign.Center,
                style = Typography.localTextStyles.current.medium14
            )
        }

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = contentPadding),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // minusEnabled both dims the icon and disables its click (see SelectableIcon), so
            // DecreaseAmount is not sent when it is false.
            SelectableIcon(
                iconRes = R.drawable.ic_top_up_minus_24,
                enabled = state.minusEnabled,
                onClick = { onAction(TopUpAmountAction.DecreaseAmount) }
            )
            // weight(1f) gives the amount column all the width left between the two icons, which
            // keeps the icons at the row's edges.
            Column(
                modifier = Modifier.weight(1f),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Row(
                    verticalAlignment = Alignment.Bottom
                ) {
                    // The 8dp bottom padding lifts the coin icon in this bottom-aligned row so it
                    // lines up with the large bold34 digits rather than the row's bottom edge.
                    Image(
                        painter = painterResource(R.drawable.ic_coin_24),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(end = 6.dp, bottom = 8.dp)
                            .size(20.dp)
                    )
                    Text(
                        text = state.amountCoins,
                        color = EsimColorDefaults.localColors.current.textPrimary,
                        style = Typography.localTextStyles.current.bold34
                    )
                }
                Text(
                    text = state.amountPrice,
                    color = EsimColorDefaults.localColors.current.textSecondary,
                    style = Typography.localTextStyles.current.medium14.copy(letterSpacing = 0.02.sp)
                )
            }
            SelectableIcon(
                iconRes = R.drawable.ic_top_up_plus_24,
                enabled = state.plusEnabled,
                onClick = { onAction(TopUpAmountAction.IncreaseAmount) }
            )
        }

        Image(
            painter = painterResource(R.drawable.ic_apple_pay),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 40.dp)
                .padding(horizontal = horizontalPadding)
                .height(1.dp),
            contentScale = ContentScale.FillBounds
        )

        // Copied into a local so the null check smart-casts, and the same value decides both
        // whether the section is shown and the padding of the coupon box below.
        val bonus = state.bonus
        if (bonus != null) {
            BonusProgressSection(
                bonus,
                Modifier
                    .fillMaxWidth()
                    .padding(top = 24.dp)
                    .padding(horizontal = contentPadding)
            )
        }

        // The top gap depends on the bonus: 24dp after the bonus section when it is shown, 40dp
        // after the image when it is not.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = if (bonus != null) 24.dp else 40.dp)
        ) {
            // Separator and CouponSection share one Box, so the coupon field is drawn over the
            // separator image, pushed 20dp down from its top edge.
            Separator()
            // Positional callbacks in order: apply the coupon, change the typed code (forwarded as
            // CouponChanged(code)), and clear it.
            CouponSection(
                state.couponInput,
                { onAction(TopUpAmountAction.ApplyCoupon) },
                { code: String -> onAction(TopUpAmountAction.CouponChanged(code)) },
                { onAction(TopUpAmountAction.ClearCoupon) },
                adaptiveModifier(
                    Modifier
                        .fillMaxWidth()
                        .padding(start = horizontalPadding, top = 20.dp, end = horizontalPadding)
                )
            )
        }
    }
}

/**
 * Two underlined links spread evenly across the row; each one only calls its own callback.
 */
@Composable
fun LegalLinks(
    onTermsClick: () -> Unit,
    onPrivacyClick: () -> Unit
) {
    // Underline and letter spacing are shared by both links through this one style.
    val linkStyle = Typography.localTextStyles.current.medium16.copy(
        letterSpacing = 0.02.sp,
        textDecoration = TextDecoration.Underline
    )
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 10.dp),
        horizontalArrangement = Arrangement.SpaceEvenly
    ) {
        // The 8dp padding comes after clickable, so it widens the tap area around the text.
        Text(
            text = stringResource(R.string.top_up_balance_terms),
            color = EsimColorDefaults.localColors.current.textTertiary,
            style = linkStyle,
            modifier = Modifier
                .clickable(onClick = onTermsClick)
                .padding(8.dp)
        )
        Text(
            text = stringResource(R.string.top_up_balance_privacy),
            color = EsimColorDefaults.localColors.current.textTertiary,
            style = linkStyle.copy(fontWeight = FontWeight.Medium),
            modifier = Modifier
                .clickable(onClick = onPrivacyClick)
                .padding(8.dp)
        )
    }
}

/**
 * FillWidth scales the separator image to the full width and keeps its aspect ratio, so its height
 * follows the screen width.
 */
@Composable
fun Separator() {
    Image(
        painter = painterResource(R.drawable.ic_shop_separator),
        contentDescription = null,
        modifier = Modifier.fillMaxWidth(),
        contentScale = ContentScale.FillWidth
    )
}

/**
 * An icon button whose enabled flag controls both its look and its input.
 */
@Composable
fun SelectableIcon(
    iconRes: Int,
    enabled: Boolean,
    onClick: () -> Unit
) {
    // Disabled icons are drawn at half opacity; clickable(enabled = false) below also makes taps
    // do nothing, so the flag is not only visual.
    val tint = if (enabled) 1f else 0.5f
    Image(
        painter = painterResource(iconRes),
        contentDescription = null,
        modifier = Modifier
            .alpha(tint)
            .clickable(enabled = enabled, onClick = onClick)
    )
}

/**
 * Subscription tab body: three fixed feature lines, a row of plan cards from state, and a closing
 * note; a card tap sends OpenSubscriptionDetails.
 */
@Composable
fun SubscriptionList(
    state: TopUpSubscriptionsUiState,
    onAction: (SubscriptionsEvent) -> Unit
) {
    Column(
        modifier = Modifier
            .padding(top = 2.dp)
            .padding(horizontalPadding)
    ) {
        // The feature lines come in a fixed order; the first has no top padding and each one after
        // it gets 4dp.
        listOf(
            R.string.top_up_balance_subscriptions_feature_advanced,
            R.string.top_up_balance_subscriptions_feature_turbo,
            R.string.top_up_balance_subscriptions_feature_bonus
        ).forEachIndexed { index, id ->
            SubscriptionBanner(
                messageRes = id,
                modifier = Modifier.padding(top = if (index == 0) 0.dp else 4.dp)
            )
        }

        // The card row is skipped when cards is empty, so the note follows the feature lines
        // directly.
        if (state.cards.isNotEmpty()) {
            // Each card gets weight(1f), so N cards split the width equally after the 5dp gaps;
            // for example, three cards share the width minus 10dp.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(5.dp)
            ) {
                // Each card's click captures that card's productId for the details event.
                state.cards.forEach { item ->
                    ItemCard(
                        card = item,
                        onClick = { onAction(SubscriptionsEvent.OpenSubscriptionDetails(item.productId)) },
                        modifier = Modifier.weight(1f)
                    )
                }
            }
        }

        Row(
            modifier = Modifier.padding(top = 24.dp)
        ) {
            Image(
                painter = painterResource(R.drawable.ic_top_up_subscription),
                contentDescription = null
            )
            Text(
                text = stringResource(R.string.top_up_balance_subscriptions_note),
                color = EsimColorDefaults.localColors.current.textTertiary,
                style = Typography.localTextStyles.current.regular14,
                modifier = Modifier.padding(start = 4.dp, bottom = 16.dp)
            )
        }
    }
}

/**
 * Two-segment control inside a 40dp bordered outline; the segment order is fixed as SUBSCRIPTION
 * then IN_APP, whatever is selected.
 */
@Composable
fun TabRow(
    selectedTab: Tab,
    onSelect: (Tab) -> Unit
) {
    val shape = RoundedCornerShape(10.dp)
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(40.dp)
            .border(1.dp, EsimColorDefaults.localColors.current.borderPrimary, shape)
            .padding(2.dp)
    ) {
        // Each pair links a Tab to its label resource; destructuring gives tab and res for each
        // segment.
        listOf(Tab.SUBSCRIPTION to R.string.top_up_balance_tab_subscriptions, Tab.IN_APP to R.string.top_up_balance_tab_coins).forEach { (tab, res) ->
            val isSelected = tab == selectedTab
            // clip comes before background so the selected fill is rounded; the click is not
            // guarded, so tapping the already selected tab still calls onSelect.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxHeight()
                    .clip(shape)
                    .background(
                        if (isSelected) EsimColorDefaults.localColors.current.borderPrimary
                        else Color.Transparent
                    )
                    .clickable { onSelect(tab) },
                contentAlignment = Alignment.Center
            ) {
                // Selected and unselected segments differ in both text color and background.
                Text(
                    text = stringResource(res),
                    color = if (isSelected) EsimColorDefaults.localColors.current.textPrimary
                    else EsimColorDefaults.localColors.current.textSecondary,
                    style = adjustedTextStyle(
                        Typography.localTextStyles.current.regular14.copy(
                            fontFamily = FontFamily.Default,
                            letterSpacing = 0.sp
                        )
                    ),
                    maxLines = 1
                )
            }
        }
    }
}

/**
 * The tab switcher and its footer text, drawn over a separator image that sits behind them in the
 * same Box.
 */
@Composable
fun TabSection(
    tab: Tab,
    onTabSelected: (Tab) -> Unit
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 20.dp)
    ) {
        Separator()

        // The 20dp top padding places the tab row below the separator's top edge, in the same way
        // as the coupon box in AmountItem.
        Column(
            modifier = Modifier.padding(start = horizontalPadding, top = 20.dp, end = horizontalPadding)
        ) {
            TabRow(
                selectedTab = tab,
                onSelect = onTabSelected
            )

            Text(
                text = stringResource(R.string.top_up_balance_tab_footer),
                color = EsimColorDefaults.localColors.current.textPrimary,
                style = Typography.localTextStyles.current.regular14,
                modifier = Modifier.padding(top = 20.dp)
            )
        }
    }
}

/**
 * Root screen layout: header image, top bar, scrolling body, bottom bar and the loading overlay,
 * all stacked in one Box.
 */
@Composable
fun TopUpContent(
    amount: CoinPurchaseUiState,
    subscriptions: TopUpSubscriptionsUiState,
    onAmountAction: (TopUpAmountAction) -> Unit,
    onSubscriptionsAction: (SubscriptionsEvent) -> Unit,
    modifier: Modifier
) {
    // The selected tab lives in the subscriptions state and drives both the scrolling body and the
    // bottom button, so a tab switch only takes effect once that state changes.
    val tab = subscriptions.selectedTab
    val isSubscriptionsLoading = subscriptions.isLoading

    Box(
        modifier = modifier.fillMaxSize()
    ) {
        // matchParentSize makes the header image fill the whole Box behind everything without
        // changing the Box's own size.
        Image(
            painter = painterResource(R.drawable.image_top_up_balance_header_placeholder),
            contentDescription = null,
            modifier = Modifier.matchParentSize(),
            contentScale = ContentScale.FillBounds
        )

        // statusBarsPadding keeps the top bar below the status bar while the background image
        // still reaches behind it.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .statusBarsPadding()
        ) {
            // The back tap goes through the amount callback as BackClicked on both tabs.
            EsimTopBar(
                title = coloredAnnotatedString(
                    EsimColorDefaults.localColors.current.textAccent,
                    stringResource(R.string.top_up_balance_title)
                ),
                onBackClick = { onAmountAction(TopUpAmountAction.BackClicked) },
                horizontalPadding = horizontalPadding,
                verticalPadding = smallSpacing,
                actions = { TopBarActions(subscriptions) }
            )

            // weight(1f) together with verticalScroll lets the body take the height left over
            // after the top and bottom bars and scroll inside it, so the bottom bar stays pinned.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth()
                    .verticalScroll(rememberScrollState())
            ) {
                TabSection(
                    tab = tab,
                    onTabSelected = { onSubscriptionsAction(SubscriptionsEvent.TabSelected(it)) }
                )

                // Exhaustive over Tab: SUBSCRIPTION shows the plan list and IN_APP shows the coin
                // amount picker.
                when (tab) {
                    Tab.SUBSCRIPTION -> SubscriptionList(
                        state = subscriptions,
                        onAction = onSubscriptionsAction
                    )
                    Tab.IN_APP -> AmountItem(
                        state = amount,
                        onAction = onAmountAction
                    )
                }
            }

            // The bottom inset is the union of the keyboard and navigation bar insets, limited to
            // the bottom side, so the bar rises above the keyboard while the coupon field is
            // focused and sits above the navigation bar otherwise.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .windowInsetsPadding(
                        WindowInsets.ime.union(WindowInsets.navigationBars).only(WindowInsetsSides.Bottom)
                    )
            ) {
                when (tab) {
                    // The Subscribe button is left out while subscriptions are loading; the Buy
                    // button below stays in place while the amount is loading, under the overlay.
                    Tab.SUBSCRIPTION -> if (!isSubscriptionsLoading) {
                        ActionButton(
                            text = subscriptions.buttonText,
                            onClick = { onSubscriptionsAction(SubscriptionsEvent.SubscribeClicked) },
                            modifier = Modifier.padding(top = 8.dp, bottom = 8.dp),
                        )
                    }
                    // The Buy label comes from amount.buyButtonText, and the tap is sent as
                    // BuyClicked.
                    Tab.IN_APP -> ActionButton(
                        text = amount.buyButtonText,
                        onClick = { onAmountAction(TopUpAmountAction.BuyClicked) },
                        modifier = Modifier.padding(top = 8.dp, bottom = 8.dp),
                    )
                }

                // The legal link taps go through the amount callback on both tabs.
                LegalLinks(
                    onTermsClick = { onAmountAction(TopUpAmountAction.TermsClicked) },
                    onPrivacyClick = { onAmountAction(TopUpAmountAction.PrivacyClicked) }
                )
            }
        }

        // Covers the content and consumes clicks while loading
        if (amount.isLoading || isSubscriptionsLoading) {
            // Drawn last, so it sits above the header, the body and the bottom bar; it appears
            // when either state is loading, so loading on the tab that is not shown also blocks
            // the whole screen.
            Box(
                modifier = Modifier
                    .matchParentSize()
                    .background(EsimColorDefaults.localColors.current.borderPrimary)
                    .clickable(enabled = true) { },
                contentAlignment = Alignment.Center
            ) {
                // The loader size is read from a dimension resource rather than set in dp here.
                EsimLoaderAnimation(
                    Modifier.size(dimensionResource(R.dimen.loader_size))
                )
            }
        }
    }
}
