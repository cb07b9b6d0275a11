/*
 * Shows the mobile data plans screen. MobileDataMainScreen collects state from two view models,
 * hides the bonus dialog while the screen is not resumed, and forwards each user event back to a
 * view model method. MobileDataMainContent holds no view model and only renders the state it is
 * given. It stacks a header, a banner or promo card, an optional footer and tab bar, a
 * pull-to-refresh plan pager, and either a purchase bar or a background image. The pager state
 * lives in the content composable, and the purchase bar reads the current page from it, so the
 * plan offered for purchase follows the visible page.
 */
package com.velrato.feature_esim_setup.mobile_data.presentation.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.velrato.core.ui.compose.animation.EsimLoaderAnimation
import com.velrato.core.user_header.presentation.UserHeaderContract
import com.velrato.core.user_header.presentation.UserHeaderViewModel
import com.velrato.feature_esim_setup.R
import com.velrato.feature_esim_setup.mobile_data.presentation.MobileDataMainViewModel
import com.velrato.feature_esim_setup.mobile_data.presentation.UiState
import app.userheader.UiState as UserHeaderUiState
import app.compose.screen.PromoCard
import app.indicator.ActiveExpiredTab
import app.indicator.PlansTabMode
import app.plans.PurchasablePlan
import app.ui.banners.BonusArrivedDialog
import app.ui.banners.BonusPromoBanner
import app.ui.userheader.UserHeaderDetails
import app.ui.compose.rememberDebouncedAction
import app.ui.compose5.BrushPalette
import app.esim.theme.LocalTextStyles

/**
 * Layout dimensions for the content composable. ScreenSidePadding is the horizontal inset shared
 * by the header, the banner and the promo card.
 */
private val ScreenSidePadding = 20.dp
private val TopPadding = 16.dp
private val SectionSpacing = 20.dp
private val ContentSpacing = 20.dp
private val FooterSpacing = 20.dp
private val SmallSpacing = 2.dp
private val ImageHeight = 162.dp
private val MaxHeight = 460.dp
private val PlanBarBottomSpacing = 10.dp
private val LoaderSize = 64.dp

/**
 * Renders a UiState with no state of its own apart from pager and pull-to-refresh UI state. Every
 * interaction leaves through one of the callbacks, so the caller decides what each event does.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun MobileDataMainContent(
    state: UiState,
    userHeader: UserHeaderUiState,
    onUserHeaderAction: (UserHeaderContract.Actions) -> Unit,
    onRefresh: () -> Unit,
    onTopUpClick: () -> Unit,
    onExpiredTabSelected: (PlansTabMode) -> Unit,
    onPlanSelected: (PurchasablePlan) -> Unit,
    onPlanDetailsClick: (PurchasablePlan) -> Unit,
    onPlanSettingsClick: (PurchasablePlan) -> Unit,
    onPlanOptionSelected: (PurchasablePlan, Int) -> Unit,
    onBuyClick: (PurchasablePlan) -> Unit,
    onPageChanged: (Int) -> Unit,
    onEmptyStateClick: () -> Unit,
    onSaveAllDevicesClick: () -> Unit,
    onBonusPromoClick: () -> Unit,
    onBonusPromoDismiss: () -> Unit,
    onBonusArrivedDismiss: () -> Unit,
    onBonusArrivedConfirm: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The pager's page count and the purchase bar's lookup both use this list, so pager page N is
    // always plans[N].
    val plans = state.pages
    // Switches between two layouts. When true, the info footer and bottom image show and the
    // purchase bar is hidden. When false, it is the other way round. The same flag goes to the
    // refresh content as showPlans.
    val showAvailableSection = state.showAvailableSection

    // The page count is a lambda, so the pager follows plans.size without being recreated. For
    // example, three plans give pages 0 to 2.
    val pagerState = rememberPagerState(pageCount = { plans.size })

    // Go back to the first page whenever the number of plans changes
    LaunchedEffect(plans.size) {
        // The effect is keyed only on the count, so replacing the list with the same number of
        // plans keeps the current page. A new count restarts the effect and cancels any scroll
        // still running. The check skips a needless animation when the pager is already on page 0.
        if (pagerState.currentPage != 0) {
            pagerState.animateScrollToPage(0)
        }
    }

    // Only the footer click is wrapped in a debounced action. Every other callback is passed
    // straight through.
    val onSaveAllDevicesDebounced = rememberDebouncedAction { onSaveAllDevicesClick() }
    // Remembered so the gesture state survives recomposition. Whether the indicator spins comes
    // from state.isRefreshing, not from this object.
    val pullToRefreshState = rememberPullToRefreshState()

    // Later children of this Box draw on top of earlier ones. The order is the column, then the
    // image, the loader and finally the dialog.
    Box(modifier = modifier.fillMaxSize().background(BrushPalette.surfaceBrush)) {
        // Keeps the header and everything below it out from under the status bar.
        Column(modifier = Modifier.fillMaxSize().statusBarsPadding()) {
            UserHeaderDetails(
                state = userHeader,
                onAction = onUserHeaderAction,
                modifier = Modifier.fillMaxWidth().padding(horizontal = ScreenSidePadding)
            )
            // Copied to a local so the null check smart-casts for banner.text. When a banner is
            // present, the promo card is not shown, even if bonusPromo is set.
            val banner = state.banner
            if (banner != null) {
                BonusPromoBanner(
                    text = banner.text,
                    modifier = Modifier.padding(horizontal = ScreenSidePadding).padding(top = TopPadding)
                )
            } else {
                // The promo card appears only when there is no banner and bonusPromo is non-null.
                state.bonusPromo?.let { bonusPromo ->
                    PromoCard(
                        title = bonusPromo.title,
                        subtitle = bonusPromo.description,
                        priceText = bonusPromo.bonusText,
                        onClick = onBonusPromoClick,
                        onDismiss = onBonusPromoDismiss,
                        modifier = Modifier.padding(horizontal = ScreenSidePadding).padding(top = TopPadding)
                    )
                }
            }

            if (showAvailableSection) {
                InfoFooter(
                    onClick = onSaveAllDevicesDebounced,
                    modifier = Modifier.padding(start = 16.dp, end = 24.dp).padding(top = ContentSpacing)
                )
            }

            // Shown independently of showAvailableSection, so the tab bar can appear in either
            // layout.
            if (state.showTabBar) {
                ActiveExpiredTab(
                    selectedTab = state.selectedTab,
                    expiredCount = state.expiredCount,
                    showTip = state.showTabTip,
                    modifier = Modifier.align(Alignment.CenterHorizontally).padding(top = SectionSpacing),
                    onTabSelected = onExpiredTabSelected
                )
            }

            // weight(1f) gives the refresh area all the height the other rows leave. This keeps
            // the purchase bar below it at the bottom of the column.
            PullToRefreshBox(
                isRefreshing = state.isRefreshing,
                onRefresh = { onRefresh() },
                modifier = Modifier.fillMaxWidth().weight(1f),
                state = pullToRefreshState
            ) {
                MobileDataPullRefreshContent(
                    showPlans = showAvailableSection,
                    state = state,
                    onPageChanged = onPageChanged,
                    onEmptyStateClick = onEmptyStateClick,
                    plans = plans,
                    pagerState = pagerState,
                    onPlanSelected = onPlanSelected,
                    onPlanDetailsClick = onPlanDetailsClick,
                    onPlanSettingsClick = onPlanSettingsClick,
                    onTopUpClick = onTopUpClick
                )
            }

            if (!showAvailableSection) {
                // getOrNull yields null when the list is empty, or when the current page falls
                // outside the list. The bar then receives no plan instead of the code throwing.
                val currentPlan = plans.getOrNull(pagerState.currentPage)
                // The bottom padding adds the plan bar height dimension, the navigation bar inset
                // and 10dp. For example, a 24dp navigation inset adds 34dp on top of that
                // dimension.
                val navigationBarsPadding = WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding()
                PlanPurchaseBar(
                    plan = currentPlan,
                    isProcessing = state.isPurchaseInProgress,
                    onBuyClick = onBuyClick,
                    onOptionSelected = onPlanOptionSelected,
                    modifier = Modifier.fillMaxWidth().padding(
                        bottom = dimensionResource(R.dimen.mdm_plan_bar_height) + navigationBarsPadding + PlanBarBottomSpacing
                    )
                )
            }
        }

        // Drawn after the column, so it overlays the bottom of the content. FillBounds stretches
        // it to the full width at a fixed 162dp height.
        if (showAvailableSection) {
            Image(
                painter = painterResource(R.drawable.mdm_devices_background),
                contentDescription = null,
                modifier = Modifier.align(Alignment.BottomCenter).fillMaxWidth().height(ImageHeight),
                contentScale = ContentScale.FillBounds
            )
        }

        // The loader is drawn over the content and does not replace it.
        if (state.isLoading) {
            EsimLoaderAnimation(modifier = Modifier.align(Alignment.Center).size(LoaderSize))
        }

        // Shown whenever the flag is set. MobileDataMainScreen clears the flag here while the
        // screen is not resumed.
        if (state.showBonusArrival) {
            BonusArrivedDialog(
                text = stringResource(R.string.mdm_bonus_arrived),
                onConfirm = onBonusArrivedConfirm,
                onDismiss = onBonusArrivedDismiss
            )
        }
    }
}

/**
 * Connects both view models to the content composable. Each callback calls the view model method
 * of the same meaning, and header actions go to the header view model.
 */
@Composable
fun MobileDataMainScreen(
    viewModel: MobileDataMainViewModel,
    headerVm: UserHeaderViewModel
) {
    // collectAsStateWithLifecycle only collects while the lifecycle is at least STARTED. Both UI
    // states therefore freeze while the screen is stopped.
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    val userHeader by headerVm.uiState.collectAsStateWithLifecycle()
    // This plain collectAsState keeps tracking the lifecycle state itself, so isResumed changes
    // between STARTED and RESUMED.
    val lifecycleState by LocalLifecycleOwner.current.lifecycle.currentStateFlow.collectAsState()
    val isResumed = lifecycleState.isAtLeast(Lifecycle.State.RESUMED)

    // Only showBonusArrival is changed in the copy. Because the view model's flag is left
    // untouched, the dialog reappears on resume if it is still set.
    MobileDataMainContent(
        // The bonus dialog is only shown while the screen is resumed
        state = state.copy(showBonusArrival = state.showBonusArrival && isResumed),
        userHeader = userHeader,
        onUserHeaderAction = headerVm::handleAction,
        onRefresh = { viewModel.onRefresh() },
        onTopUpClick = { viewModel.onTopUpClick() },
        onExpiredTabSelected = { viewModel.onTabSelected(it) },
        onPlanSelected = { viewModel.onPlanSelected(it) },
        onPlanDetailsClick = { viewModel.onPlanDetailsClick(it) },
        onPlanSettingsClick = { viewModel.onPlanSettingsClick(it) },
        onPlanOptionSelected = { plan, option -> viewModel.onPlanOptionSelected(plan, option) },
        onBuyClick = { viewModel.onBuyClick(it) },
        onPageChanged = { viewModel.onPageChanged(it) },
        onEmptyStateClick = { viewModel.onEmptyStateClick() },
        onSaveAllDevicesClick = { viewModel.onSaveAllDevicesClick() },
        onBonusPromoClick = { viewModel.onBonusPromoClick() },
        onBonusPromoDismiss = { viewModel.onBonusPromoDismiss() },
        onBonusArrivedDismiss = { viewModel.onBonusArrivedDismiss() },
        onBonusArrivedConfirm = { viewModel.onBonusArrivedConfirm() }
    )
}

/**
 * A tappable rounded row with an image, a title and a subtitle, and an arrow. The 20dp size is
 * used both as the corner radius and as the arrow icon size.
 */
@Composable
fun InfoFooter(onClick: () -> Unit, modifier: Modifier) {
    val size = 20.dp
    val shape = RoundedCornerShape(size)
    // clip comes before clickable, so the press ripple is cut to the rounded shape. The padding
    // comes after clickable, so the whole padded area responds to taps.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clip(shape)
            .background(colorResource(R.color.mdm_info_footer_background), shape)
            .clickable(onClick = onClick)
            .padding(11.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(R.drawable.mdm_save_all_devices),
            contentDescription = null
        )
        Spacer(Modifier.width(12.dp))
        // weight(1f) gives the text column the width left after the image, the spacers and the
        // arrow. Long texts are cut to one line with an ellipsis instead of pushing the arrow out.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Center
        ) {
            Text(
                text = stringResource(R.string.mdm_save_all_devices_title),
                color = colorResource(R.color.mdm_info_footer_title),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = LocalTextStyles.current.medium14
            )
            Spacer(Modifier.height(2.dp))
            Text(
                text = stringResource(R.string.mdm_save_all_devices_subtitle),
                color = colorResource(R.color.mdm_info_footer_subtitle),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = LocalTextStyles.current.regular13
            )
        }
        Spacer(Modifier.width(8.dp))
        Icon(
            painter = painterResource(R.drawable.ic_arrow_right),
            contentDescription = null,
            modifier = Modifier.size(size),
            tint = colorResource(R.color.mdm_info_footer_title)
        )
    }
}
