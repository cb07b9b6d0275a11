/*
 * Hosts the second-phone screen: a Compose layout with a user header, the user's own numbers, and
 * a bottom sheet of available numbers to buy. Three fragment-scoped view models each feed one
 * `LiveData` state into the layout, and three anonymous event objects route UI callbacks back into
 * those view models, their navigators, analytics, or dialogs. The bottom sheet's target value
 * drives the activity's bottom bar and the `bottomBarVisible` field. One-shot `LiveData` events
 * are observed in `onViewCreated`, and a coroutine toast event is collected inside the
 * composition. `onCreate` and `onResume` decide on startup navigation and data refreshes.
 */
package com.velrato.feature.second_phone.sp_main.presentation

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.BottomSheetScaffoldState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetValue
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.rememberStandardBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.velrato.core.ui_compose.styles.AppTheme
import com.velrato.core.ui_compose.ui.UiCommon
import com.velrato.core_resources.widgets.ActiveExpiredSegmentView
import com.velrato.core.ui.widgets.OptionsBottomSheetDialog
import com.velrato.core_resources.widgets.toast.showToast
import com.velrato.feature.second_phone.R
import com.velrato.feature.second_phone.internal.ui.offer.AvailableNumbersOfferTab
import com.velrato.feature.second_phone.available_numbers_offer.presentation.AvailableNumbersOfferScreenEvents
import com.velrato.feature.second_phone.available_numbers_offer.presentation.AvailableNumbersOfferViewModel
import com.velrato.feature.second_phone.sp_main.data.AvailableSecondPhone
import com.velrato.feature.second_phone.sp_main.presentation.ui.SecondPhoneMainContent
import com.velrato.feature_analytics.domain.AnalyticsValue
import com.velrato.lib_android_base.copyToClipboard
import com.velrato.lib_android_base.domain.BottomBarController
import com.velrato.rep.numbers.sp_offers.domain.SecondPhoneOffer
import com.velrato.rep_second_phone.domain.SecondPhone
import com.velrato.rep_second_phone.domain.entity.PhoneValidity
import com.velrato.rep_second_phone.domain.entity.VerificationNumber
import com.velrato.widget.user_header.domain.UserHeaderParent
import com.velrato.widget.user_header.domain.UserHeaderParentScreen
import com.velrato.widget.user_header.presentation.UserHeaderScreenEvents
import com.velrato.widget.user_header.presentation.UserHeaderViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint
@OptIn(ExperimentalMaterial3Api::class)
class SecondPhoneMainFragment : Hilt_SecondPhoneMainFragment(), UserHeaderParent {

    /**
     * `viewModels` scopes all three view models to this fragment, so they survive configuration
     * changes but not the fragment's removal.
     */
    private val mainViewModel by viewModels<SecondPhoneMainViewModel>()
    private val availableNumbersOfferViewModel by viewModels<AvailableNumbersOfferViewModel>()
    private val userHeaderViewModel by viewModels<UserHeaderViewModel>()
    private val args by navArgs<SecondPhoneMainFragmentArgs>()
    /**
     * Reports whatever `bottomBarVisible` currently holds, and that value flips each time the
     * sheet's target value reaches `Hidden` or `Expanded`.
     */
    override fun isFullScreen(): Boolean {
        return bottomBarVisible
    }

    /**
     * Kept in step with the bottom sheet by the `LaunchedEffect` in `ComposeContent`: true while
     * the sheet targets `Hidden`, false while it targets `Expanded`, unchanged for
     * `PartiallyExpanded`.
     */
    var bottomBarVisible = true

    /**
     * `isLoggedIn` works as a one-shot skip flag. When it is set, this resume clears it and skips
     * the refresh. Every later resume calls `refreshData(false)`, whereas a sheet dismissal
     * refreshes with `true`.
     */
    override fun onResume() {
        super.onResume()
        if (mainViewModel.isLoggedIn) {
            mainViewModel.isLoggedIn = false
        } else {
            mainViewModel.refreshData(false)
        }
    }

    /**
     * Observers are bound to `viewLifecycleOwner`, so they detach when the view is destroyed and
     * are registered again on each new view. They are attached before `onViewCreated` is called on
     * the view model, so events it posts from there have a listener.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // `onVerificationNumberClicked` in `ComposeContent` only writes this event's value, and
        // this observer is the step that actually opens KYC.
        mainViewModel.verificationNumberEvent.observe(viewLifecycleOwner) {
            mainViewModel.navigator.openVerification(it)
        }

        mainViewModel.errorEvent.observe(viewLifecycleOwner) {
            showToast(it)
        }

        mainViewModel.messageEvent.observe(viewLifecycleOwner) {
            showToast(it)
        }

        mainViewModel.onViewCreated()
    }

    /**
     * Builds the whole screen on each composition. It collects the three view-model states,
     * creates the bottom sheet state, builds the three event objects that capture `scope` and
     * `scaffoldState`, and starts the effects that sync the bottom bar and show toasts.
     */
    @SuppressLint("UnusedBoxWithConstraintsScope")
    @Composable
    override fun ComposeContent() {
        // `observeAsState` yields null until the `LiveData` has a value, which is why
        // `MainScreenLayout` below is given default `ViewState`s as fallbacks.
        val state by mainViewModel.state.observeAsState()
        val offerState by availableNumbersOfferViewModel.state.observeAsState()
        val headerState by userHeaderViewModel.state.observeAsState()
        // The sheet starts `Hidden`, and `skipHiddenState = false` lets it return to `Hidden`. The
        // confirm lambda accepts every transition, so no drag or programmatic change is vetoed.
        val sheetState =
            rememberStandardBottomSheetState(
                initialValue = SheetValue.Hidden,
                confirmValueChange = remember<(SheetValue) -> Boolean> { { true } },
                skipHiddenState = false
            )
        val snackbarHostState = remember { SnackbarHostState() }
        // Keyed on both states, so the scaffold state is rebuilt only if one of them changes
        // identity.
        val scaffoldState = remember(sheetState, snackbarHostState) {
            BottomSheetScaffoldState(sheetState, snackbarHostState)
        }
        val scope = rememberCoroutineScope()
        val mainClickEvents =
            object : SecondPhoneMainScreenEvents {
                override fun onTabChanged(tab: ActiveExpiredSegmentView.Tab) {
                    mainViewModel.dispatch(SecondPhoneMainViewModel.Action.SetSelectedTab(tab))
                }

                override fun onBackPressed() {
                    mainViewModel.navigator.navigateBack()
                }

                override fun onVerificationNumberClicked(verification: VerificationNumber) {
                    mainViewModel.verificationNumberEvent.value = verification
                }

                override fun onDismiss() {
                    mainViewModel.refreshData(true)
                }

                // Builds the option list from whether the phone has a name. A non-empty name gives
                // ids 3, 4 and 2, with 2 drawn red. A null or empty name gives ids 1 and 4. The
                // chosen id goes to the sheet's listener below, together with the phone.
                override fun onPhoneClicked(phone: SecondPhone) {
                    val optionsButtonList = ArrayList<OptionsBottomSheetDialog.Option>()
                    with(optionsButtonList) {
                        if (phone.name.isNullOrEmpty().not()) {
                            add(
                                OptionsBottomSheetDialog.Option(
                                    3,
                                    OptionsBottomSheetDialog.ButtonType.White,
                                    getString(R.string.second_phone_main_number_options_call_forwarding)
                                )
                            )
                            add(
                                OptionsBottomSheetDialog.Option(
                                    4,
                                    OptionsBottomSheetDialog.ButtonType.White,
                                    getString(R.string.second_phone_main_number_options_rename_number)
                                )
                            )
                            add(
                                OptionsBottomSheetDialog.Option(
                                    2,
                                    OptionsBottomSheetDialog.ButtonType.Red,
                                    getString(R.string.second_phone_main_number_options_remove_number)
                                )
                            )
                        } else {
                            add(
                                OptionsBottomSheetDialog.Option(
                                    1,
                                    OptionsBottomSheetDialog.ButtonType.White,
                                    getString(R.string.second_phone_main_number_options_make_main)
                                )
                            )
                            add(
                                OptionsBottomSheetDialog.Option(
                                    4,
                                    OptionsBottomSheetDialog.ButtonType.White,
                                    getString(R.string.second_phone_main_number_options_rename_number)
                                )
                            )
                        }

                    }
                    val dialog = OptionsBottomSheetDialog()
                    dialog.optionButtons.addAll(optionsButtonList)
                    dialog.listener = object :
                        OptionsBottomSheetDialog.Listener {
                        override fun onOptionSelected(optionId: Int) {
                            // 2 (shown only for a named phone) clears the name and 4 opens the
                            // rename dialog; the others open the phone's home.
                            when (optionId) {
                                2 -> mainViewModel.onDeleteTitleClick(phone)
                                4 -> mainViewModel.navigator.openChangeName(phone)
                                else -> mainViewModel.navigator.openPhoneSettings(phone)
                            }
                        }
                    }
                    // Shown on `parentFragmentManager` under a fixed tag, and the listener is set
                    // beforehand so a selection always reaches it.
                    dialog.show(parentFragmentManager, "OptionsBottomSheetDialog")
                }

                override fun onAddNumberClicked() {
                    mainViewModel.navigator.openCountries()
                }

                override fun onEmptyStateAction() {
                    mainViewModel.navigator.openCountries()
                }

                override fun onPhoneRemoved(phone: SecondPhone) {
                    mainViewModel.refreshData(false)
                }

                // Copies the number with a leading plus before toasting. For example, `number`
                // 15551234567 puts "+15551234567" on the clipboard.
                override fun onPhoneRenewed(phone: SecondPhone) {
                    requireActivity().copyToClipboard("+${phone.phone}")
                    Toast.makeText(
                        requireActivity(),
                        R.string.common_number_renewal_success,
                        Toast.LENGTH_SHORT
                    ).show()
                }

                // Reselecting the current tab asks the view model for the next page of that tab's
                // data rather than switching tabs.
                override fun onTabReselected(tab: ActiveExpiredSegmentView.Tab) {
                    mainViewModel.loadNextPageIfNeeded(
                        if (tab == ActiveExpiredSegmentView.Tab.ACTIVE) PhoneValidity.Active else PhoneValidity.Expired
                    )
                }

                override fun onLoadMore() {
                    mainViewModel.navigator.openCountries()
                }

                // Sends one `second_phone_card_show` event per number (the analytics manager has a
                // single logEvent, so the last index is sent the same way). An empty list has
                // `lastIndex` -1, so nothing is sent.
                override fun onNumbersLoaded(numbers: List<AvailableSecondPhone>) {
                    val lastIndex = numbers.lastIndex
                    numbers.forEachIndexed { index, i ->
                        val params = mapOf(
                            "geo_code" to AnalyticsValue.StringVal(i.countryCode),
                            "price" to AnalyticsValue.DoubleVal(i.price),
                            "source" to AnalyticsValue.StringVal("cold_start")
                        )
                        if (index == lastIndex) {
                            mainViewModel.analyticsManager.logEvent(
                                "second_phone_card_show",
                                params
                            )
                        } else {
                            mainViewModel.analyticsManager.logEvent(
                                "second_phone_card_show",
                                params
                            )
                        }
                    }
                }

                // The list's pull reloads it with the refresh indicator, as a sheet dismissal does.
                override fun onRetry() {
                    mainViewModel.refreshData(true)
                }

                override fun onAvailableNumberSelected(availableSp: AvailableSecondPhone) {
                    mainViewModel.onAvailablePhoneClick(availableSp)
                }

                override fun onBuyMore() {
                    mainViewModel.analyticsManager.logEvent(
                        "vn_main_banner_shown",
                        mapOf("banner_name" to AnalyticsValue.StringVal("ny_free_us_number"))
                    )
                }

                // Unlike `onVerificationNumberClicked`, this logs `kyc_verification_started` and
                // opens KYC directly, without going through `verificationNumberEvent`.
                override fun onVerificationCodeRequested(verification: VerificationNumber) {
                    mainViewModel.analyticsManager.logEventWithoutParams("kyc_verification_started")
                    mainViewModel.navigator.openVerification(verification)
                }

            }

        val offersClickEvents =
            object : AvailableNumbersOfferScreenEvents {
                // Hiding animates the sheet to `Hidden`, and the target-value effect then shows
                // the bottom bar again.
                override fun onBackClicked() {
                    scope.launch {
                        scaffoldState.bottomSheetState.hide()
                    }
                }

                // When search is already active, any incoming text resets the search text to empty
                // and skips filtering. Otherwise the new text is stored first and then
                // `filterOffers` runs, so the filter reads the updated text.
                override fun onSearchTextChanged(text: String) {
                    availableNumbersOfferViewModel.dispatch(
                        AvailableNumbersOfferViewModel.Action.ChangeSearchText(text)
                    )
                    availableNumbersOfferViewModel.filterOffers()
                }

                override fun onOfferClicked(offer: SecondPhoneOffer) {
                    availableNumbersOfferViewModel.onOfferClicked(offer)
                }

                // The selected tab is stored in state before `filterOffers`, so filtering uses the
                // new tab.
                override fun onTabSelected(tab: AvailableNumbersOfferTab) {
                    availableNumbersOfferViewModel.dispatch(
                        AvailableNumbersOfferViewModel.Action.SetSelectedTab(
                            tab
                        )
                    )
                    availableNumbersOfferViewModel.filterOffers()
                }

                // Each offer yields two events with the same geo, type and price, `popular_country`
                // and `popular_platforms`; for two offers that is four events.
                override fun onOffersUpdated(offers: List<SecondPhoneOffer>) {
                    val analyticsManager = availableNumbersOfferViewModel.analyticsManager
                    val listOffersSize = offers.lastIndex
                    offers.forEachIndexed { index, secondPhoneOffer ->
                        val baseParams = mapOf(
                            "geo_code" to AnalyticsValue.StringVal(secondPhoneOffer.base.countryCode),
                            "type" to AnalyticsValue.StringVal(secondPhoneOffer.base.phoneType.name),
                            "price" to AnalyticsValue.DoubleVal(secondPhoneOffer.base.price)
                        )
                        analyticsManager.logEvent(
                            "second_phone_card_show",
                            baseParams + ("source" to AnalyticsValue.StringVal("popular_country"))
                        )
                        val finalParams =
                            baseParams + ("source" to AnalyticsValue.StringVal("popular_platforms"))
                        if (index == listOffersSize) {
                            analyticsManager.logEvent(
                                "second_phone_card_show",
                                finalParams
                            )
                        } else {
                            analyticsManager.logEvent(
                                "second_phone_card_show",
                                finalParams
                            )
                        }
                    }
                }

                override fun onOfferSelected(offer: SecondPhoneOffer) {
                    availableNumbersOfferViewModel.onOfferSelected(offer)
                }
            }

        val userHeaderScreenEvents =
            object : UserHeaderScreenEvents {
                override fun onSecondPhoneClick() {
                    userHeaderViewModel.userHeaderNavigator.navigateToSecondPhone()
                }

                // The header icon, which carries the unread count, opens the notifications inbox.
                override fun onMobileDataClick() {
                    userHeaderViewModel.userHeaderNavigator.openNotifications()
                }

                // Closing the header opens the user-status progress dialog by its route rather than
                // leaving the screen.
                override fun onClose() {
                    userHeaderViewModel.userHeaderNavigator.openUserStatus()
                }
            }

        AppTheme(true) {
            // Shows the bottom bar only while the offers sheet is hidden
            LaunchedEffect(sheetState) {
                // `targetValue` changes as soon as an animation toward a new state begins. As a
                // result the bottom bar switches at the start of an expand or hide, not at its
                // end. `distinctUntilChanged` drops repeated values so each switch happens once.
                snapshotFlow { sheetState.targetValue }
                    .distinctUntilChanged()
                    .collect { value ->
                        Timber.d("BottomSheet targetValue: $value")
                        when (value) {
                            SheetValue.Hidden -> {
                                // The field is updated even when the activity is not a
                                // `BottomBarController`, and in that case the safe cast skips the
                                // activity call.
                                bottomBarVisible = true
                                (requireActivity() as? BottomBarController)?.setBottomBarVisible(true)
                            }

                            SheetValue.PartiallyExpanded -> {}

                            SheetValue.Expanded -> {
                                bottomBarVisible = false
                                (requireActivity() as? BottomBarController)?.setBottomBarVisible(false)
                            }
                        }
                    }
            }
            MainScreenLayout(
                offerEvents = offersClickEvents,
                offerState = offerState ?: AvailableNumbersOfferViewModel.ViewState(),
                mainEvents = mainClickEvents,
                mainState = state ?: SecondPhoneMainViewModel.ViewState(),
                headerEvents = userHeaderScreenEvents,
                headerState = headerState ?: UserHeaderViewModel.ViewState()
            )
        }
    }

    /**
     * Lays out a full-size column with the primary gradient behind it and padding for the status
     * bar, holding `SecondPhoneMainContent`. The main events are passed on as its number events.
     */
    @Composable
    fun MainScreenLayout(
        offerEvents: AvailableNumbersOfferScreenEvents,
        offerState: AvailableNumbersOfferViewModel.ViewState,
        mainEvents: SecondPhoneMainScreenEvents,
        mainState: SecondPhoneMainViewModel.ViewState,
        headerEvents: UserHeaderScreenEvents,
        headerState: UserHeaderViewModel.ViewState
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(UiCommon.primaryGradient)
                .statusBarsPadding(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally)
         {
             SecondPhoneMainContent(
                 offersScreenEvents = offerEvents,
                 offerState = offerState,
                 mainScreenEvents = mainEvents,
                 viewState = mainState,
                 userHeaderScreenEvents = headerEvents,
                 userHeaderState = headerState
             )
         }
    }

    /**
     * Matches the screen given to the header view model in `onCreate`.
     */
    override fun getScreen(): UserHeaderParentScreen = UserHeaderParentScreen.SecondPhone

    /**
     * Runs before any view exists. If the navigation argument asks for it, the countries screen
     * opens straight away on first creation, and the header view model is told that the
     * second-phone screen is current.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null && args.startWithCountriesFragment) mainViewModel.navigator.openCountries()
        userHeaderViewModel.dispatch(UserHeaderViewModel.Action.ChangeCurrentScreen(UserHeaderParentScreen.SecondPhone))
    }

    companion object
}
