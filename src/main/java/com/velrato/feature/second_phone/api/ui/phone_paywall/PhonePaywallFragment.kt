/*
 * Hosts a Compose paywall for buying a second phone number, driven by two fragment-scoped view
 * models. When the view is created, it takes the phone and months count from the navigation route,
 * passes them to both view models, and takes over back presses. While the view is at least
 * STARTED, it collects purchase effects: it shows toasts, and it launches a Play purchase only
 * once the view is resumed. A second coroutine calls awaitPaymentMethodSelection under the same
 * lifecycle rule. The screen state comes from purchaseViewModel, and user actions are sent to one
 * view model or the other through ScreenCallbacks.
 */
package com.velrato.feature.second_phone.api.ui.phone_paywall

import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.withResumed
import base.BaseFragment
import app.billing.play.PlayPurchaseLauncher
import com.velrato.core.navigation.SecondPhoneRoute
import com.velrato.feature.second_phone.api.ui.phone_details.PhoneDetailsEffect
import com.velrato.feature.second_phone.api.ui.phone_details.PhoneDetailsEvent
import com.velrato.feature.second_phone.api.ui.phone_details.SecondPhonePurchaseViewModel
import com.velrato.feature.second_phone.internal.ui.phone_paywall.ui.PhonePaywallUi
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.navigation.mapper.toSecondPhoneNumberEntry
import app.swipe.linesToHtml
import app.swipe.showError
import app.swipe.showSuccess
import palette.BackgroundColor
import app.verification2.ScreenCallbacks
import app.verification2.VerificationAction
import app.verification2.VerificationViewModel
import app.discount.model.PurchaseUiState
import app.navigation.requireRouteFromFragment
import app.model3.PurchaseResult2
import app.esim.theme.ThemeHost.ThemedContent

class PhonePaywallFragment : BaseFragment() {

    /**
     * Injected before use; handlePurchaseEffect reads it, so reaching that code before injection
     * throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var storePurchaseLauncher: PlayPurchaseLauncher

    /**
     * Both view models are scoped to this fragment and created lazily on first access.
     */
    private val paywallViewModel: VerificationViewModel by viewModels()
    private val purchaseViewModel: SecondPhonePurchaseViewModel by viewModels()

    /**
     * Enabled from construction, so every back press goes to the paywall view model as OnBackClick
     * instead of the default back handling.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            paywallViewModel.onAction(VerificationAction.OnBackClick)
        }
    }

    @Composable
    override fun ComposeContent() {

        // Collection pauses below STARTED, and each new PurchaseUiState recomposes the screen.
        val purchaseState by purchaseViewModel.state.collectAsStateWithLifecycle()

        // A new callbacks object is built on each recomposition; onPageSelected passes the page
        // index on unchanged as OnProductSelected.
        val callbacks = object : ScreenCallbacks {
            override fun onBack() = purchaseViewModel.startPurchase(requireActivity())
            override fun onCancel() = purchaseViewModel.onEvent(PhoneDetailsEvent.OnUseCoinsSwitcherClicked)
            override fun onConfirm() = paywallViewModel.onAction(VerificationAction.OnVerificationClick)
            override fun onRetry() = paywallViewModel.onAction(VerificationAction.OnNumberInfoClick)
            override fun onClose() = paywallViewModel.onAction(VerificationAction.OnCloseClick)
            override fun onPageSelected(index: Int) = purchaseViewModel.onEvent(PhoneDetailsEvent.OnProductSelected(index))
        }

        ThemedContent(true) {
            PaywallContent(
                state = purchaseState,
                callbacks = callbacks,
                onEvent = purchaseViewModel::onEvent
            )
        }
    }

    override fun onViewCreated(view: View) {
        // Registered with viewLifecycleOwner, so the callback is removed when the view is
        // destroyed and is added again with each new view.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressedCallback)

        val route = requireRouteFromFragment<SecondPhoneRoute.PhonePaywall>()
        val monthsCount = route.monthsCount
        val phone = route.phone

        // Both view models get the same arguments, and the phone is mapped separately for each
        // call.
        paywallViewModel.onAction(VerificationAction.OnArgsReceived(phone.toSecondPhoneNumberEntry(), monthsCount))
        purchaseViewModel.onEvent(PhoneDetailsEvent.OnArgsReceived(phone.toSecondPhoneNumberEntry(), monthsCount))

        /** SUBSCRIPTION FLOW **/
        viewLifecycleOwner.lifecycleScope.launch {
            // The collector is cancelled when the view stops and starts again on the next STARTED,
            // so no effects are handled while the view is stopped.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                purchaseViewModel.effects.collect { effect ->
                    when (effect) {
                        is PhoneDetailsEffect.LaunchSubscription -> {
                            // withResumed suspends until the view is RESUMED and then runs the
                            // launch, so the store purchase flow never starts from a screen that
                            // is only started.
                            viewLifecycleOwner.withResumed { handlePurchaseEffect(this@PhonePaywallFragment, effect) }
                        }
                        is PhoneDetailsEffect.ShowErrorToast -> showError(effect.message)
                        is PhoneDetailsEffect.ShowSuccessToast -> showSuccess(linesToHtml(effect.text, true, true))
                        is PhoneDetailsEffect.ShowPopupError -> Unit
                    }
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Runs again every time the view returns to STARTED, because repeatOnLifecycle
                // restarts the block.
                purchaseViewModel.awaitPaymentMethodSelection()
            }
        }
    }

    @Composable
    private fun PaywallContent(
        state: PurchaseUiState,
        callbacks: ScreenCallbacks,
        onEvent: (PhoneDetailsEvent) -> Unit,
    ) {
        // Fills the screen with the palette background and insets the content so it clears the
        // system bars.
        Row(
            modifier = Modifier.fillMaxSize().background(BackgroundColor).systemBarsPadding(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            PhonePaywallUi(
                state = state,
                callbacks = callbacks,
                onEvent = onEvent,
            )
        }
    }

    private companion object {
        /**
         * Takes the fragment as an explicit parameter because companion members have no access to
         * the instance.
         */
        fun handlePurchaseEffect(fragment: PhonePaywallFragment, effect: PhoneDetailsEffect.LaunchSubscription) {
            val result = fragment.storePurchaseLauncher.launchPurchase(
                productId = effect.productId,
                basePlanId = effect.basePlanId,
                isUpgradeDowngrade = false,
            )

            // Only ProductNotFound is reported back to the view model; every other launch result
            // is left to purchaseViewModel's own flow.
            if (result is PurchaseResult2.ProductNotFound) {
                fragment.purchaseViewModel.onEvent(PhoneDetailsEvent.OnSubscriptionLaunchFailed)
            }
        }
    }
}
