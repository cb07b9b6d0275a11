/*
 * Builds a Compose screen for buying a phone number from two state objects, PhoneDetailsState and
 * PurchaseState. The screen has a top bar with an HTML-rendered title, optional tabs that switch
 * between a single-number page and a multiple-purchase page, and a scrollable middle section. That
 * section holds page-specific content, cross-fading product cards, an optional promo and a coins
 * row. A bottom area stays outside the scroll and holds the buy button and legal links. Each user
 * action is passed up through a callback parameter, and while purchaseState.isLoading is true a
 * full-screen overlay covers everything.
 */
package app.discount3

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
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
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import banner.PromoBanner
import com.velrato.core.ui.compose.animation.EsimLoaderAnimation
import com.velrato.feature.second_phone.internal.ui.phone_details.SecondPhoneDetailsContract.PhoneDetailsPage
import details.PhoneDetailsState
import html.htmlToAnnotatedString
import purchase.PurchaseAction
import purchase.PurchaseState
import app.esim.theme.AppColors
import theme.LocalAppColors
import theme.LocalAppTypography
import toolbar.AppTopBar
import widgets.BuyButton
import widgets.CoinsInfo
import widgets.LegalLinks
import widgets.PhoneNumberCard
import widgets.UseCoinsRow

/**
 * Shared horizontal inset for the tabs, page content, coins section, top bar and buy button, so
 * all their edges line up at 20dp.
 */
val ScreenHorizontalPadding: Dp = 20.dp

/**
 * A ProductCardState built from constant arguments only, so it never reflects screen state.
 */
val EmptyProductCardState = ProductCardState(0, false, 1, 0, false, ProductBadge.Text(""), null)

/**
 * Draws one tab as a rounded box. A selected tab gets the accent fill and primary text colour, and
 * an unselected tab gets a transparent background and secondary text colour. Padding comes after
 * clickable in the chain, so the touch area includes the 10dp by 9dp padding.
 */
@Composable
fun PhoneDetailsTab(
    text: String,
    isSelected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier
) {
    // The same shape is used for clip and background, so the click ripple and the fill share the
    // rounded 8dp corners.
    val shape = RoundedCornerShape(8.dp)
    Box(
        modifier = modifier
            .clip(shape)
            .background(if (isSelected) AppColors.Accent else Color.Transparent, shape)
            .clickable(onClick = onClick)
            .padding(horizontal = 10.dp, vertical = 9.dp),
        contentAlignment = Alignment.Center
    ) {
        val style = LocalAppTypography.current.bodyMedium
        val color = if (isSelected) {
            LocalAppColors.current.textPrimary
        } else {
            AppColors.Secondary
        }
        Text(
            text = text,
            color = color,
            textAlign = TextAlign.Center,
            style = style
        )
    }
}

/**
 * Lays out two tabs in a row with a 1dp accent border and 2dp inner padding. The second tab gets
 * the negation of isOneNumberSelected, so exactly one tab is highlighted at any time.
 */
@Composable
fun PhoneDetailsTabs(
    isOneNumberSelected: Boolean,
    onOneNumberTabClick: () -> Unit,
    onMultipleTabClick: () -> Unit,
    modifier: Modifier
) {
    val shape = RoundedCornerShape(10.dp)
    Row(
        modifier = modifier
            .fillMaxWidth()
            .border(1.dp, AppColors.Accent, shape)
            .padding(2.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Both tabs take weight(1f), so each gets half of the row width left after the 2dp
        // padding.
        PhoneDetailsTab(
            stringResource(2131886753),
            isOneNumberSelected,
            onOneNumberTabClick,
            Modifier.weight(1f)
        )
        PhoneDetailsTab(
            stringResource(2131886734),
            !isOneNumberSelected,
            onMultipleTabClick,
            Modifier.weight(1f)
        )
    }
}

/**
 * Stacks the phone number card under an optional verification banner. The banner appears only when
 * showVerification is true and leaves a 16dp gap above the card.
 */
@Composable
fun OneNumberContent(
    detailsState: PhoneDetailsState,
    onVerificationClick: () -> Unit,
    modifier: Modifier
) {
    Column(modifier = modifier) {
        if (detailsState.showVerification) {
            VerificationBanner(
                onVerificationClick,
                Modifier
                    .fillMaxWidth()
                    .padding(bottom = 16.dp)
            )
        }
        PhoneNumberCard(
            detailsState.countryName,
            detailsState.countryFlag,
            detailsState.phoneNumber,
            detailsState.price
        )
    }
}

/**
 * Composes the whole screen inside one Box so the background image, the main column and the
 * loading overlay can sit on top of each other. It never changes state itself: it reads the two
 * state objects and routes each click to the matching callback.
 */
@Composable
fun SecondPhoneDetailsScreen(
    detailsState: PhoneDetailsState,
    purchaseState: PurchaseState,
    onPurchaseAction: (PurchaseAction) -> Unit,
    onBackClick: () -> Unit,
    onPhoneInfoClick: () -> Unit,
    onOneNumberTabClick: () -> Unit,
    onMultipleTabClick: () -> Unit,
    onVerificationClick: () -> Unit,
    onProductSelected: (Int) -> Unit,
    onMinusClick: () -> Unit,
    onPlusClick: () -> Unit,
    onResetClick: () -> Unit,
    onUseCoinsClick: () -> Unit,
    onBuyClick: () -> Unit,
    onPrivacyPolicyClick: () -> Unit,
    onEulaClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Read here so the background tap handler below can clear focus from any focused input field.
    val focusManager = LocalFocusManager.current
    Box(
        modifier = Modifier
            .fillMaxSize()
            // Tapping outside of input fields drops the focus
            .pointerInput(Unit) {
                // Keyed on Unit, so the tap detector is installed once and not restarted when the
                // screen recomposes.
                detectTapGestures(onTap = { focusManager.clearFocus() })
            }
    ) {
        // Drawn first, so every later child is layered above it. FillBounds stretches the image to
        // the exact Box size and ignores its aspect ratio.
        Image(
            painter = painterResource(2131231005),
            contentDescription = null,
            modifier = Modifier.matchParentSize(),
            contentScale = ContentScale.FillBounds
        )
        // Only the top inset is applied here. The bottom column handles the keyboard and
        // navigation bar insets separately.
        Column(modifier = Modifier.fillMaxSize().statusBarsPadding()) {
            val page = detailsState.page
            // This when is an expression with no else, so it must cover every PhoneDetailsPage
            // value. Adding a page means adding a branch here.
            val titleText = when (page) {
                PhoneDetailsPage.OneNumber -> stringResource(2131886692)
                PhoneDetailsPage.MultiplePurchase -> stringResource(2131886735)
            }
            // The title is rendered as HTML, so line breaks have to be tags
            val title = htmlToAnnotatedString(
                LocalAppColors.current.accent,
                titleText.replace("\n", "<br/>")
            )
            // The info icon is passed in as the bar's action slot and has no content description.
            AppTopBar(
                title = title,
                onBackClick = onBackClick,
                horizontalPadding = ScreenHorizontalPadding,
                bottomPadding = 10.dp,
                actions = {
                    IconButton(onClick = onPhoneInfoClick) {
                        Icon(imageVector = Icons.Outlined.Info, contentDescription = null)
                    }
                }
            )
            // Tabs are shown only when showTabs is true. The selected tab is derived from the
            // current page, not stored separately.
            if (detailsState.showTabs) {
                PhoneDetailsTabs(
                    isOneNumberSelected = page == PhoneDetailsPage.OneNumber,
                    onOneNumberTabClick = onOneNumberTabClick,
                    onMultipleTabClick = onMultipleTabClick,
                    modifier = Modifier
                        .padding(horizontal = ScreenHorizontalPadding)
                        .padding(top = 20.dp)
                )
            }
            // weight(1f) gives this column all the height left between the top bar and the bottom
            // column, which keeps the buy button pinned. The 2dp padding before verticalScroll
            // stays fixed, while the 20dp top and 16dp bottom padding after it scroll with the
            // content.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(top = 2.dp)
                    .verticalScroll(rememberScrollState())
                    .padding(top = 20.dp, bottom = 16.dp)
            ) {
                Column(modifier = Modifier) {
                    // The test is against MultiplePurchase, so OneNumber and any other page show
                    // the single-number content.
                    if (page != PhoneDetailsPage.MultiplePurchase) {
                        OneNumberContent(
                            detailsState,
                            onVerificationClick,
                            Modifier
                                .fillMaxWidth()
                                .padding(horizontal = ScreenHorizontalPadding)
                        )
                    } else {
                        MultiplePurchaseContent(
                            detailsState,
                            purchaseState,
                            onVerificationClick,
                            onMinusClick,
                            onPlusClick,
                            onResetClick,
                            Modifier
                                .fillMaxWidth()
                                .padding(horizontal = ScreenHorizontalPadding)
                        )
                    }
                    // A change in purchaseState.quantity cross-fades the product cards, for
                    // example going from 1 to 2. Other purchaseState changes redraw the cards in
                    // place without animation, because the content lambda ignores its target
                    // value.
                    AnimatedContent(
                        targetState = purchaseState.quantity,
                        transitionSpec = { fadeIn() togetherWith fadeOut() },
                        label = "planCards"
                    ) { _ ->
                        ProductCards(purchaseState, onProductSelected)
                    }
                    // The promo appears only when promo.isVisible is true. It is the one place in
                    // this screen that receives onPurchaseAction.
                    if (purchaseState.promo.isVisible) {
                        PromoBanner(modifier = Modifier.padding(top = 20.dp)) {
                            PromoContent(purchaseState, onPurchaseAction)
                        }
                    }
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 18.dp)
                            .padding(horizontal = ScreenHorizontalPadding)
                    ) {
                        // The section label is taken from a string resource and upper-cased at
                        // runtime, so the resource itself can stay in normal case.
                        Text(
                            text = stringResource(2131886651).uppercase(),
                            color = AppColors.Hint,
                            style = LocalAppTypography.current.labelSmall
                        )
                        // CoinsInfo is rebuilt from the balance, discount and enabled flag on
                        // every recomposition.
                        UseCoinsRow(
                            CoinsInfo(
                                purchaseState.coinsBalance,
                                purchaseState.coinsDiscount,
                                purchaseState.isUseCoinsEnabled
                            ),
                            onUseCoinsClick,
                            Modifier
                                .fillMaxWidth()
                                .padding(top = 10.dp)
                        )
                    }
                }
            }
            // Lies outside the scroll area, so the buy button and links are always visible. The
            // union of the keyboard and navigation bar insets gives the larger bottom inset. When
            // the keyboard is open, the button sits above the keyboard, and otherwise it sits
            // above the navigation bar.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .windowInsetsPadding(
                        WindowInsets.ime
                            .union(WindowInsets.navigationBars)
                            .only(WindowInsetsSides.Bottom)
                    )
            ) {
                // A null price is passed while loading. The button is enabled only if it is not
                // purchasing, not restoring and not unavailable, so isRestoring alone disables it
                // even when a price is shown.
                BuyButton(
                    if (purchaseState.isLoading) null else purchaseState.price,
                    purchaseState.priceDetails,
                    !purchaseState.isPurchasing && !purchaseState.isRestoring && !purchaseState.isUnavailable,
                    onBuyClick,
                    Modifier
                        .fillMaxWidth()
                        .padding(horizontal = ScreenHorizontalPadding)
                )
                LegalLinks(onPrivacyPolicyClick, onEulaClick, Modifier.fillMaxWidth())
            }
        }
        // Declared last inside the outer Box, so it draws above the main column. matchParentSize
        // makes it cover the whole screen, including the bottom area.
        if (purchaseState.isLoading) {
            // Full-screen overlay that swallows clicks while loading
            Box(
                modifier = Modifier
                    .matchParentSize()
                    .background(AppColors.Secondary, RectangleShape)
                    .clickable(enabled = true, onClick = {})
            ) {
                // The loader is centred in the overlay, and its size comes from a dimension
                // resource rather than a fixed dp value.
                EsimLoaderAnimation(
                    Modifier
                        .size(dimensionResource(2131165401))
                        .align(Alignment.Center)
                )
            }
        }
    }
}
