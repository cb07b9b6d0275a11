/*
 * Shows the details and purchase screen for one second phone number, reading its navigation route
 * once in onCreate and handing the same number to two view models. The details model owns the
 * page, and the purchase model owns pricing, checkout and one-off effects. After the view exists,
 * three view-scoped collectors turn purchase effects into toasts, popups or a store purchase, run
 * a route-requested checkout once products load, and wait for payment method selection. The
 * autoCheckoutPending flag is set in onCreate and cleared by the state collector, so onCreate must
 * run before onViewCreated.
 */
package com.velrato.feature.second_phone.api.ui.phone_details

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.withStateAtLeast
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.billing.play.PlayPurchaseLauncher
import app.discount.model.SecondPhoneDetailsFragmentBase
import app.esim.theme.ThemeHost
import app.locale.KeyboardUtils
import app.model3.PurchaseResult
import app.navigation.mapper.toPlatformEntry
import app.navigation.mapper.toSecondPhoneNumberEntry
import app.navigation.requireRouteFromFragment
import app.phone.purchase.PhoneDetailsViewModel
import app.phone.purchase.SecondPhoneAction
import app.swipe.linesToHtml
import app.swipe.showError
import app.swipe.showSuccess
import com.velrato.core.analytics.toAnalyticsSource
import com.velrato.core.navigation.SecondPhoneRoute
import com.velrato.feature.second_phone.internal.ui.phone_details.SecondPhoneDetailsContract.PhoneDetailsPage
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class SecondPhoneDetailsFragment : SecondPhoneDetailsFragmentBase() {
    // Set from the route; checkout starts once the purchase state has products
    private var autoCheckoutPending = false

    /**
     * Store billing launcher, used only in handleStorePurchaseResult.
     */
    @Inject lateinit var storePurchaseLauncher: PlayPurchaseLauncher

    /**
     * Both view models are created through viewModels(), so each instance is kept across
     * configuration changes of this fragment.
     */
    private val detailsViewModel by viewModels<PhoneDetailsViewModel>()
    private val purchaseViewModel by viewModels<SecondPhonePurchaseViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The unchecked cast throws a ClassCastException if the fragment was opened with any route
        // other than SecondPhoneRoute.Details.
        val route = requireRouteFromFragment() as SecondPhoneRoute.Details
        // Read once per fragment instance so that a recreated view does not request checkout again.
        autoCheckoutPending = route.openCheckout
        detailsViewModel.handleAction(
            SecondPhoneAction.OnArgsReceived(
                phone = route.phoneNumber.toSecondPhoneNumberEntry(),
                platform = route.platform?.toPlatformEntry(),
                numberSource = route.numberSource.toAnalyticsSource(),
                topUpSource = route.topUpSource.toAnalyticsSource()
            )
        )
        // The purchase model gets only the phone number, converted a second time from the same
        // route field.
        purchaseViewModel.onEvent(
            PhoneDetailsEvent.OnArgsReceived(
                phoneNumber = route.phoneNumber.toSecondPhoneNumberEntry()
            )
        )
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including returning from the store purchase flow.
        KeyboardUtils.hideKeyboard(requireActivity())
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Collection is cancelled when the view drops below STARTED and restarted when it starts
        // again.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                purchaseViewModel.effects.collect { effect ->
                    when (effect) {
                        is PhoneDetailsEffect.ShowPopupError -> purchaseViewModel.onEvent(PhoneDetailsEvent.OnShowErrorPopup(effect.message))
                        is PhoneDetailsEffect.ShowErrorToast -> showError(message = effect.message)
                        is PhoneDetailsEffect.ShowSuccessToast -> showSuccess(html = effect.text.linesToHtml(true, true))
                        is PhoneDetailsEffect.LaunchSubscription -> {
                            // The store purchase flow is only launched while the view is resumed
                            viewLifecycleOwner.lifecycle.withStateAtLeast(Lifecycle.State.RESUMED) {
                                handleStorePurchaseResult(this@SecondPhoneDetailsFragment, effect)
                            }
                        }
                    }
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                purchaseViewModel.state.collect { state ->
                    if (autoCheckoutPending && state.hasProducts) {
                        autoCheckoutPending = false
                        purchaseViewModel.startCheckout(requireActivity())
                    }
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Suspends while the view is started; if it is cancelled on stop, it is called
                // again on the next start.
                purchaseViewModel.awaitPaymentMethodSelection()
            }
        }

        // The window can be null, so the mode is set only when it exists.
        requireActivity().window?.apply {
            setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
            )
        }
    }

    @Composable
    override fun Content() {
        val state by detailsViewModel.state.collectAsStateWithLifecycle()
        val purchaseState by purchaseViewModel.state.collectAsStateWithLifecycle()
        // Keyed on the page, so the purchase model is told about multiple purchase mode on the
        // first composition and then only when the page changes.
        LaunchedEffect(state.page) {
            purchaseViewModel.onEvent(
                PhoneDetailsEvent.OnMultiplePurchaseModeChanged(state.page == PhoneDetailsPage.MultiplePurchase)
            )
        }
        // Runs again when either pricing value changes, pushing purchase state into the details
        // model and completing the two-way sync begun by the effect above.
        LaunchedEffect(
            purchaseState.isPricingSettled,
            purchaseState.selectedInboundSmsCount
        ) {
            detailsViewModel.handleAction(
                SecondPhoneAction.OnPricingStateChanged(
                    isPricingSettled = purchaseState.isPricingSettled,
                    selectedInboundSmsCount = purchaseState.selectedInboundSmsCount
                )
            )
        }
        ThemeHost(true) {
            SecondPhoneDetailsContent(
                state = state,
                actionHandler = detailsViewModel::handleAction,
                purchaseState = purchaseState,
                purchaseActionHandler = purchaseViewModel::onEvent
            )
        }
    }

    /**
     * Only ProductNotFound is reported back to the purchase model; every other launch result is
     * ignored here.
     */
    private fun handleStorePurchaseResult(
        fragment: SecondPhoneDetailsFragment,
        effect: PhoneDetailsEffect.LaunchSubscription,
    ) {
        when (fragment.storePurchaseLauncher.launchPurchase(effect.productId, effect.basePlanId, false)) {
            is PurchaseResult.ProductNotFound -> fragment.purchaseViewModel.onEvent(PhoneDetailsEvent.OnSubscriptionLaunchFailed)
            else -> {}
        }
    }
}
