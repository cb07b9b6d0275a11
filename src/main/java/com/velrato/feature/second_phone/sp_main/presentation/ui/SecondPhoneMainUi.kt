/*
 * Builds the second-phone main screen in Compose: a user header, a purchase row showing a
 * coin-priced amount beside an accent button, and a pull-to-refresh area holding a slots counter
 * and an active/expired tab switch. SecondPhoneMainContent takes three view states and three event
 * handlers and gives each child only the part it needs. Button clicks go to onBuyMore, pulls go to
 * onRetry and tab taps go to onTabSelected. The only state held here is the remembered
 * pull-to-refresh state; every visible value comes from the passed view states, so recomposition
 * follows their changes.
 */
package com.velrato.feature.second_phone.sp_main.presentation.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.velrato.core.ui_compose.R as ComposeR
import com.velrato.core.ui_compose.styles.AppColors
import com.velrato.core.ui_compose.styles.EsimTextStyles
import com.velrato.core.ui_compose.ui.UiCommon
import com.velrato.core.ui_compose.ui_compose.EsimRiveLoader
import com.velrato.core_resources.R
import com.velrato.core_resources.formatDecimal
import com.velrato.core_resources.widgets.ActiveExpiredSegmentView
import com.velrato.feature.second_phone.available_numbers_offer.presentation.AvailableNumbersOfferScreenEvents
import com.velrato.feature.second_phone.available_numbers_offer.presentation.AvailableNumbersOfferViewModel
import com.velrato.feature.second_phone.sp_main.presentation.SecondPhoneMainScreenEvents
import com.velrato.feature.second_phone.sp_main.presentation.SecondPhoneMainViewModel
import com.velrato.widget.user_header.presentation.UserHeaderScreenEvents
import com.velrato.widget.user_header.presentation.UserHeaderViewModel
import com.velrato.widget.user_header.presentation.ui.UserHeaderContent

/**
 * Composes the screen from the main, offer and user-header states; each child gets only the state
 * and callbacks it draws or fires.
 */
@Composable
fun SecondPhoneMainContent(
    offersScreenEvents: AvailableNumbersOfferScreenEvents,
    offerState: AvailableNumbersOfferViewModel.ViewState,
    mainScreenEvents: SecondPhoneMainScreenEvents,
    viewState: SecondPhoneMainViewModel.ViewState,
    userHeaderScreenEvents: UserHeaderScreenEvents,
    userHeaderState: UserHeaderViewModel.ViewState
) {
    // Shared by the header and the purchase row so both sit on the same 20dp horizontal inset; the
    // list below pads itself instead.
    val headerModifier = Modifier.padding(horizontal = 20.dp)

    Column(
        Modifier
            .fillMaxSize()
            .background(UiCommon.primaryGradient),
        verticalArrangement = Arrangement.Top,
    ) {
        UserHeaderContent(
            modifier = headerModifier.fillMaxWidth(),
            userHeaderState,
            userHeaderScreenEvents
        )

        Spacer(Modifier.height(16.dp))

        // The click forwards straight to onBuyMore with no arguments; the price is read from the
        // main view state, not from the offer state.
        PriceAndBuyButton(
            modifier = headerModifier,
            price = viewState.userCoinsBalance,
            onClick = mainScreenEvents::onBuyMore
        )

        // Weight 1f inside the full-size Column makes this section take whatever height remains
        // after the header, spacer and purchase row, so pull-to-refresh covers the rest of the
        // screen.
        PhoneNumbersList(
            viewState,
            mainScreenEvents,
            offerState,
            offersScreenEvents,
            modifier = Modifier.weight(1f)
        )


    }
}

/**
 * Puts a label and a coin-priced amount on the left and a button on the right; weight 1f on the
 * text column pushes the button to the trailing edge at its own size.
 */
@Composable
fun PriceAndBuyButton(modifier: Modifier, price: Double, onClick: () -> Unit) {
    Row(
        modifier = modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {

        Column(horizontalAlignment = Alignment.Start, modifier = Modifier.weight(1f)) {
            // The purchase label is upper-cased at runtime, so the string resource can stay in
            // normal case.
            Text(
                text = stringResource(R.string.base_purchase).uppercase(),
                modifier = Modifier.padding(top = 3.dp, end = 4.dp),
                color = AppColors.LocalAppColors.current.textTertiary,
                style = EsimTextStyles.LocalTextStyles.current.semibold11
            )

            Row(
                modifier = Modifier.padding(top = 4.dp),
                horizontalArrangement = Arrangement.spacedBy(2.dp),
                verticalAlignment = Alignment.Bottom
            ) {
                // The coin icon is decorative, so contentDescription is null and screen readers
                // skip it; with the row aligned to Bottom, the 4dp bottom padding lifts it toward
                // the price text.
                Image(
                    painter = painterResource(id = ComposeR.drawable.ic_cyan_coin),
                    contentDescription = null,
                    Modifier
                        .size(20.dp)
                        .padding(bottom = 4.dp)
                )

                // formatCurrency turns the Double price into display text; a price of 0.0 still
                // renders, since there is no separate empty branch.
                Text(
                    text = formatDecimal(price),
                    color = AppColors.LocalAppColors.current.textPrimary,
                    style = EsimTextStyles.LocalTextStyles.current.bold28
                )

            }
        }



        // Fill comes from the theme accent colour, and the 22dp by 20dp content padding sets the
        // button's size around its content.
        Button(
            onClick = onClick,
            shape = RoundedCornerShape(16.dp),
            colors = ButtonDefaults.buttonColors(
                containerColor = AppColors.LocalAppColors.current.accent, contentColor = Color.Unspecified
            ),
            contentPadding = PaddingValues(horizontal = 22.dp, vertical = 20.dp),
            content = {

            }
        )
    }
}


/**
 * Derives which sections to show from the main and offer states, then wraps them in a
 * pull-to-refresh box whose indicator follows state.isRefreshing and whose pull calls onRetry.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PhoneNumbersList(
    state: SecondPhoneMainViewModel.ViewState,
    events: SecondPhoneMainScreenEvents,
    offerState: AvailableNumbersOfferViewModel.ViewState,
    offersEvents: AvailableNumbersOfferScreenEvents,
    modifier: Modifier
) {
    // slots is (used, total); the counter appears only while the two differ, e.g. (1, 3) shows it
    // and (3, 3) hides it.
    val showCounter = state.multipleBuyingStatus.first != state.multipleBuyingStatus.second

    val hasExtraItems = state.inVerification.isNotEmpty()

    // The offer-driven empty state applies only when the offer feature is enabled and both number
    // lists are empty.
    val showEmptyAb = offerState.isAbActive && state.activePhones.isEmpty() && state.expiredPhones.isEmpty()

    // Mutually exclusive with showEmptyAb: with no numbers and the offer disabled, this is true
    // only when there are offers; with no numbers and no offers, both flags stay false.
    val showEmptyOffers = !showEmptyAb &&
            state.activePhones.isEmpty() && state.expiredPhones.isEmpty() && state.availableSp.isNotEmpty()

    val list = when(state.selectedTab) {
        ActiveExpiredSegmentView.Tab.ACTIVE -> state.activePhones
        else -> state.expiredPhones
    }

    val isLoading = when(state.selectedTab) {
        ActiveExpiredSegmentView.Tab.ACTIVE -> state.isLoadingActivePage
        else -> state.isLoadingExpiredPage
    }

    // Remembered across recompositions so the pull gesture's progress survives state updates
    // during a refresh.
    val pullToRefreshState = rememberPullToRefreshState()

    PullToRefreshBox(
        isRefreshing = state.isRefreshing,
        onRefresh = events::onRetry,
        modifier = modifier
            .padding(top = 16.dp)
            .fillMaxWidth(),
        state = pullToRefreshState
    ) {
        Column {
            if (showCounter) {
                SlotsCounter(state.multipleBuyingStatus)
            }


            // The active/expired switch is hidden whenever either empty state applies, since there
            // are then no numbers to split between tabs.
            if (!showEmptyAb && !showEmptyOffers) {
                // The highlighted tab comes from state.selectedTab rather than local state, so a
                // tap only changes the segment once onTabSelected updates the view state.
                SegmentViewPowerStar(
                    Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp, vertical = 4.dp),
                    activeTitle = stringResource(id = R.string.sp_main_view_active_numbers),
                    expiredTitle = stringResource(id = R.string.sp_main_view_expired_numbers),
                    onSelect = events::onTabChanged,
                    selected = state.selectedTab
                )

                Spacer(Modifier.height(4.dp))
            }

            // Numbers waiting for verification come first; a tap on one that needs the user
            // starts (REQUIRED) or reopens (FAILED) its verification.
            if (hasExtraItems) {
                VerificationNumbersPager(
                    inVerification = state.inVerification,
                    onRequiredStatusClicked = events::onVerificationCodeRequested,
                    onFailedStatusClicked = events::onVerificationNumberClicked
                )
            }

            // The selected tab's numbers, or the available numbers when the user has none.
            if (showEmptyOffers) {
                SecondPhoneAvailableNumbersContentUi(
                    availableNumbers = state.availableSp,
                    onAvailableNumberClicked = { it?.let(events::onAvailableNumberSelected) },
                    onShowMoreNumbersClicked = events::onLoadMore,
                    onAvailableNumbersShow = events::onNumbersLoaded
                )
            } else if (!showEmptyAb) {
                SecondPhoneNumbersContentUi(
                    isLoading = isLoading,
                    showTabs = false,
                    selectedTab = state.selectedTab,
                    onTabClicked = events::onTabChanged,
                    numbers = list,
                    onNumberClicked = events::onPhoneClicked,
                    onMoreClicked = events::onPhoneClicked,
                    onCopyBtnClicked = events::onPhoneRenewed,
                    showBanner = state.showNyBanner,
                    onShowOneMoreBannerClicked = events::onBuyMore,
                    onLoadNextPage = { events.onTabReselected(state.selectedTab) }
                )
            }
        }
    }
}



/**
 * Shows the used-of-total slot text, with a loader in front while used differs from total.
 */
@Composable
fun SlotsCounter(counts: Pair<Int, Int>) {
    // Destructures the pair in order: first is the used count, second is the total.
    val (used, total) = counts

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 8.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Repeats the used != total test from showCounter, so when called from PhoneNumbersList
        // the loader is always shown alongside the counter.
        if (used != total) {
            EsimRiveLoader(
                Modifier
                    .size(20.dp)
                    .padding(3.dp), 12.dp)
        }

        Spacer(modifier = Modifier.width(4.dp))

        // Nests two strings: sp_main_slots_count is filled with used and total as text, then
        // passed as the argument of sp_main_slots_using; e.g. used 1 and total 3 give "1" and "3"
        // to the inner string first.
        Text(
            text =  stringResource(R.string.sp_main_slots_using, stringResource(R.string.sp_main_slots_count, used.toString(), total.toString())),
            modifier = Modifier.padding(start = 4.dp),
            color = AppColors.LocalAppColors.current.textSecondary,
            style = EsimTextStyles.LocalTextStyles.current.regular12,
        )

    }
}
