/*
 * Hosts the onboarding paywall for one phone number. It reads the phone and a preselected plan
 * length from its route, seeds four view models, logs a paywall-shown analytics event, and
 * renders a Compose screen from their combined state. User actions on the screen go through one
 * events object that forwards each action to the paywall, purchase or coupon view model. Back
 * presses and close clicks are debounced through the paywall view model. When that view model's
 * event flow emits, the paywall leaves through its navigator's navigateBack. A product still to be
 * paid, and payment fallbacks, appear as a backup dialog whose buttons route back to the purchase
 * view model.
 */
package com.velrato.feature.adaptive_onboarding.phone_paywall

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import app.navigation.mapper.toSecondPhoneNumber
import app.navigation.requireRouteFromFragment
import com.velrato.core.navigation.SecondPhoneRoute
import com.velrato.core.ui_compose.styles.AppTheme
import com.velrato.core.ui_compose.ui.UiCommon
import com.velrato.feature.second_phone.internal.ui.phone_paywall.ui.PhonePaywallUi
import com.velrato.feature_analytics.domain.AnalyticsValue
import com.velrato.feature_coupons.presentation.CouponViewModel
import com.velrato.feature_payment.payment_dialog.presentation.PaymentBackupDialogFragment
import com.velrato.feature_second_phone.sp_number_info.presentation.SpNumberInfoViewModel
import com.velrato.feature_second_phone.sp_phone_details.presentation.SpPurchaseViewModel
import com.velrato.feature_top_up_balance.domain.ProductWithCurrency
import com.velrato.rep_coupons.domain.Coupon
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PhonePaywallFragment : Hilt_PhonePaywallFragment() {

    /**
     * Each view model is scoped to this fragment by viewModels(), so its state lasts as long as
     * the fragment and is not shared with other screens.
     */
    private val paywallViewModel: PhonePaywallViewModel by viewModels()
    private val spPurchaseViewModel: SpPurchaseViewModel by viewModels()
    private val spNumberInfoViewModel: SpNumberInfoViewModel by viewModels()
    private val couponViewModel: CouponViewModel by viewModels()
    private val route by lazy { requireRouteFromFragment<SecondPhoneRoute.PhonePaywall>() }

    /**
     * Enabled from the start, so system back is intercepted and handled like the close button.
     */
    private val backPressedCallback = object : OnBackPressedCallback(enabled = true) {
        override fun handleOnBackPressed() {
            closePaywall()
        }
    }

    /**
     * Throttled, so rapid repeated presses collapse into one; the eventFlow collector in
     * ComposeContent then leaves the screen.
     */
    private fun closePaywall() = paywallViewModel.throttleClick {
        viewLifecycleOwner.lifecycleScope.launch { paywallViewModel.eventFlow.emit(Unit) }
    }

    override fun onViewCreated(view: View) {
        // Registering with viewLifecycleOwner removes the callback automatically when the view is
        // destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressedCallback)

        // plan length in months for the preselected duration, as the route carries it (e.g. 3), both logged and passed
        // to resetProducts
        val months = route.monthsCount
        val phone = route.phone.toSecondPhoneNumber()
        // Hands the phone to the paywall state before any logging or product loading.
        paywallViewModel.dispatch(PhonePaywallViewModel.Action.SetInitData(phone))
        val phoneParams = mapOf(
            "kyc_required" to AnalyticsValue.BooleanVal(phone.isKycRequired),
            "geo_code" to AnalyticsValue.StringVal(phone.countryCode),
            "type" to AnalyticsValue.StringVal(phone.phoneType.name),
            "price" to AnalyticsValue.DoubleVal(phone.price),
            "months" to AnalyticsValue.IntVal(months))
        // The base params are merged with a fixed paywall_type entry; plus on a map returns a new
        // map and leaves phoneParams unchanged.
        paywallViewModel.analyticsManager.logEvent("onboarding_paywall_shown", phoneParams + ("paywall_type" to AnalyticsValue.StringVal("vn")))

        // Products are reset using the month count derived above from the preselected plan.
        spPurchaseViewModel.onArgsReceived(phone, months)
        spNumberInfoViewModel.loadNumberInfo(phone, null)
        couponViewModel.setCouponSource(Coupon.CouponSource.VirtualNumber)

        // Observers are bound to the view lifecycle, so they stop when the view is destroyed and
        // are not stacked when the view is created again.
        // A product that still has to be paid opens the payment methods, as the number details
        // screen opens them: no error to describe, the extra option when Google Play knows it.
        spPurchaseViewModel.productEvent.observe(viewLifecycleOwner) { product ->
            showPaymentBackupDialog(product, product.currency, product.productDetails != null, showDescription = false)
        }
        // A failed payment is destructured into product, the error message and a flag, which
        // become the backup dialog's description and extra option.
        spPurchaseViewModel.paymentEvent.observe(viewLifecycleOwner) { (product, error) ->
            showPaymentBackupDialog(product, error.first, error.second)
        }
    }

    @Composable
    override fun ComposeContent() {
        // observeAsState yields null until the LiveData holds a value, so a default ViewState is
        // rendered until then.
        val paywallState = paywallViewModel.state.observeAsState().value ?: PhonePaywallViewModel.ViewState()
        val purchasePopupState = spPurchaseViewModel.state.observeAsState().value ?: SpPurchaseViewModel.ViewState()
        val popupState = couponViewModel.state.observeAsState().value ?: CouponViewModel.ViewState()
        // The events object is built again on every recomposition, and its handlers read
        // currentState at click time rather than the state snapshots above.
        val screenEvents = object : PhonePaywallScreenEvents {
            override fun onClose() {
                closePaywall()
            }

            override fun onCouponToggle() {
                // The toggle reads the view model's current flag, not the paywallState captured
                // for this composition, so quick repeated taps each flip the latest value.
                paywallViewModel.dispatch(
                    PhonePaywallViewModel.Action.ChangeHasCouponOpenState(!paywallViewModel.viewState.isSpCouponOpened))
            }

            override fun onCouponSubmit(coupon: String) {
                couponViewModel.applyCoupon(coupon)
            }

            override fun onSubscribeClick() {
                // When the state has no phone number yet, the click is ignored.
                paywallViewModel.viewState.phoneNumber ?: return
                paywallViewModel.throttleClick {
                    spPurchaseViewModel.onBuyClicked(requireActivity())
                }
            }

            override fun onProductSelected(product: ProductWithCurrency) {
                spPurchaseViewModel.onProductClicked(product)
            }
        }

        // Keyed on Unit, so collection starts once when the content enters composition and is
        // cancelled when it leaves. Each emission leaves the paywall (opened as the new root)
        // through the navigator.
        LaunchedEffect(Unit) {
            paywallViewModel.eventFlow.collect {
                paywallViewModel.navigator.navigateBack()
            }
        }

        AppTheme(true) {
            ComposeScreen(paywallState, purchasePopupState, popupState, screenEvents)
        }
    }

    @Composable
    private fun ComposeScreen(state: PhonePaywallViewModel.ViewState,
                              purchasePopupState: SpPurchaseViewModel.ViewState,
                              popupState: CouponViewModel.ViewState,
                              stateEvents: PhonePaywallScreenEvents) {
        // The background is applied before safeDrawingPadding, so the gradient fills behind the
        // system bars while the content stays inside them.
        Column(modifier = Modifier.fillMaxSize()
            .background(UiCommon.primaryGradient)
            .safeDrawingPadding(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally) {
            PhonePaywallUi(purchasePopupState, stateEvents)
        }
    }

    /**
     * Each dialog button retries the product with one of the purchase view model's other payment
     * methods; cancel and skip only close the dialog.
     */
    fun showPaymentBackupDialog(
        product: ProductWithCurrency.InApp,
        errorText: String,
        showExtra: Boolean,
        showDescription: Boolean = true
    ) {
        val listener = object : PaymentBackupDialogFragment.ClickListener {
            override fun onPrimaryAction() {
                spPurchaseViewModel.makeThedexPayment(product)
            }

            override fun onSecondaryAction() {
                spPurchaseViewModel.makeWebpayPayment(product)
            }

            override fun onLinkAction() {
                spPurchaseViewModel.makeBinancePayment(product)
            }

            override fun onInfoAction() {
                spPurchaseViewModel.makePayPalPayment(product, requireActivity())
            }

            override fun onCancelAction() {}

            override fun onSkipAction() {}
        }
        val dialog = PaymentBackupDialogFragment.newInstance(
            listener = listener,
            showDescription = showDescription,
            descriptionText = errorText,
            showExtra = showExtra)
        // Shown on childFragmentManager, so the dialog is tied to this fragment.
        dialog.show(childFragmentManager, "PaymentBackupDialogFragment")
    }
}
