/*
 * Shows the adaptive-onboarding paywall for one mobile-data plan as Compose content inside a
 * fragment. Three fragment-scoped view models share the work: MdPaywallViewModel handles back and
 * close, PlanDetailsViewModel runs the purchase, and CouponViewModel applies coupons.
 * onViewCreated logs that the paywall was shown, seeds the purchase and coupon view models with
 * the navigation argument's plan, and forwards every purchase-dialog LiveData to the injected
 * navigation helper. ComposeContent observes all three states and routes UI callbacks back to the
 * view models. It also closes the screen whenever MdPaywallViewModel emits an event.
 */
package com.velrato.feature.adaptive_onboarding.md_paywall

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import androidx.compose.runtime.livedata.observeAsState
import app.navigation.mapper.toEsimBundle
import app.navigation.requireRouteFromFragment
import com.velrato.core.navigation.MobileDataRoute
import com.velrato.core.ui_compose.styles.AppTheme
import com.velrato.core.ui_compose.ui.UiCommon
import com.velrato.feature.adaptive_onboarding.md_paywall.ui.MdPaywallContent
import com.velrato.feature_analytics.domain.AnalyticsManager
import com.velrato.feature_analytics.domain.AnalyticsValue
import com.velrato.feature_buy_mobile_data.amount_picker.presentation.BundleKeys
import com.velrato.feature_buy_mobile_data.plan_details.PlanDetailsViewModel
import com.velrato.feature_buy_mobile_data.plan_details.domain.BundlePaymentManager
import com.velrato.feature_coupons.presentation.CouponViewModel
import com.velrato.feature_payment.data.MdPaymentsNavigationHelperImpl
import com.velrato.feature_payment.domain.PaymentDialogsClickListener
import com.velrato.rep_coupons.domain.Coupon
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class MdPaywallFragment : Hilt_MdPaywallFragment() {
    /**
     * Enabled from creation, so system back never pops the fragment directly. It is sent through a
     * debounced view-model action, so rapid repeated presses collapse into one.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            closePaywall()
        }
    }

    /**
     * Throttled, so rapid repeated presses collapse into one; the eventFlow collector in
     * ComposeContent closes the screen.
     */
    private fun closePaywall() = mdPaywallViewModel.throttleClick {
        viewLifecycleOwner.lifecycleScope.launch { mdPaywallViewModel.eventFlow.emit(Unit) }
    }

    private val paymentDialogsClickListener = object : PaymentDialogsClickListener {
        override fun onPrimaryClick() =
            planDetailsViewModel.buyProfileOrTopUp(BundlePaymentManager.PaymentProvider.Thedex, false, null)
        override fun onSecondaryClick() =
            planDetailsViewModel.buyProfileOrTopUp(BundlePaymentManager.PaymentProvider.Webpay, false, null)
        override fun onDismiss() =
            planDetailsViewModel.buyProfileOrTopUp(BundlePaymentManager.PaymentProvider.Binance, false, null)
        override fun onRetry() = planDetailsViewModel.openBundleInfo()

        override fun onOptionOneToggled(isOn: Boolean) {
            if (isOn) {
                planDetailsViewModel.subscribeProfile(BundlePaymentManager.PaymentProvider.EcommPay, true, null)
            }
            else {
                planDetailsViewModel.buyProfileOrTopUp(BundlePaymentManager.PaymentProvider.EcommPay, true, null)
            }
        }
        override fun onOptionTwoToggled(isOn: Boolean) {
            if (isOn) {
                planDetailsViewModel.subscribeProfile(BundlePaymentManager.PaymentProvider.EcommPay, false, null)
            }
            else {
                planDetailsViewModel.buyProfileOrTopUp(BundlePaymentManager.PaymentProvider.EcommPay, false, null)
            }
        }
        override fun onOptionThreeToggled(isOn: Boolean) {
            val activity = requireActivity()
            if (isOn) {
                planDetailsViewModel.subscribeProfile(BundlePaymentManager.PaymentProvider.PayPal, false, activity)
            }
            else {
                planDetailsViewModel.buyProfileOrTopUp(BundlePaymentManager.PaymentProvider.PayPal, false, activity)
            }
        }
    }

    /**
     * Turns the dialog and result emissions observed in onViewCreated into navigation. Hilt
     * injects the field before the view exists, so the observers can use it safely.
     */
    @Inject
    lateinit var paymentsNavigationHelper: MdPaymentsNavigationHelperImpl

    /**
     * All three view models are scoped to this fragment, so their state is kept across
     * configuration changes and cleared when the fragment is destroyed for good.
     */
    private val mdPaywallViewModel by viewModels<MdPaywallViewModel>()
    private val planDetailsViewModel by viewModels<PlanDetailsViewModel>()
    private val couponViewModel by viewModels<CouponViewModel>()

    /**
     * Carries the esimPlan that drives both the analytics event and the purchase arguments: the route's plan.
     */
    private val navArgs by lazy { MdPaywallFragmentArgs(requireRouteFromFragment<MobileDataRoute.MdPaywall>().esimPlan.toEsimBundle()) }

    override fun onViewCreated(view: View) {
        // Tying the callback to viewLifecycleOwner removes it when the view is destroyed, so a
        // recreated view does not register a second copy.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressedCallback)

        navArgs.esimPlan.apply {
            // For example, a plan with isWorldwide = true is reported as "ww_md", and any other
            // plan as "md".
            val paywallType = if (isWorldwide) "ww_md" else "md"
            // Numeric plan fields are sent as strings, so a dataAmount of 5 becomes "5". Both
            // top-up and renew flags are always false for this event.
            mdPaywallViewModel.analyticsManager.logEvent(
                "onboarding_paywall_shown", mapOf(
                    "type" to AnalyticsValue.StringVal(bundleType.name),
                    "bundle" to AnalyticsValue.StringVal(name),
                    "data" to AnalyticsValue.StringVal("$dataAmount"),
                    "price" to AnalyticsValue.StringVal("$price"),
                    "currency" to AnalyticsValue.StringVal(currency),
                    "validity" to AnalyticsValue.StringVal("$duration"),
                    "topup_plan" to AnalyticsValue.BooleanVal(false),
                    "renew_plan" to AnalyticsValue.BooleanVal(false),

                ) + ("paywall_type" to AnalyticsValue.StringVal(paywallType))
            )
        }

        // The plan must reach PlanDetailsViewModel before the user can press continue, because the
        // purchase flow reads it from there. The purchase is tagged with the ColdStart source.
        planDetailsViewModel.setPurchaseArgs(AnalyticsManager.Source.ColdStart, null, null, navArgs.esimPlan)
        // Coupons entered on this screen are validated against the mobile-data source.
        couponViewModel.setSource(Coupon.CouponSource.MobileData)

        // Each of these LiveData streams forwards to one helper method. Because they observe with
        // viewLifecycleOwner, nothing is delivered after the view is gone.
        planDetailsViewModel.topUpDialogArgs.observe(viewLifecycleOwner) {
            paymentsNavigationHelper.showPaymentDialog(childFragmentManager, it, paymentDialogsClickListener)
        }

        planDetailsViewModel.captureDialogArgs.observe(viewLifecycleOwner) {
            paymentsNavigationHelper.showPaymentDialog(childFragmentManager, it, paymentDialogsClickListener)
        }

        planDetailsViewModel.paymentDialogArgs.observe(viewLifecycleOwner) {
            paymentsNavigationHelper.showPaymentDialogWithTracking(childFragmentManager, it, paymentDialogsClickListener)
        }

        planDetailsViewModel.purchasedProfile.observe(viewLifecycleOwner, planDetailsViewModel::openProfile)

        // Picker dialogs return their choice through the fragment-result API. These keys must
        // match the ones the dialogs set, or the results are silently dropped.
        setFragmentResultListener("picker_result") { _, bundle ->
            planDetailsViewModel.selectDuration(bundle.getInt("selectedValue"))
        }
        setFragmentResultListener("amount_picker_result") { _, bundle ->
            planDetailsViewModel.viewState.apply {
                planDetailsViewModel.dispatch(PlanDetailsViewModel.Action.ChangeSelectedBundle(bundle.getInt(BundleKeys.Amount), duration))
            }
        }
    }

    @Composable
    override fun ComposeContent() {
        // observeAsState yields null until the LiveData has a value. The default ViewState lets
        // the first frame render without waiting.
        val state = mdPaywallViewModel.state.observeAsState().value ?: MdPaywallViewModel.ViewState()
        val planDetailsState = planDetailsViewModel.state.observeAsState().value ?: PlanDetailsViewModel.ViewState()
        val couponState = couponViewModel.state.observeAsState().value ?: CouponViewModel.ViewState()

        // Rebuilt on every recomposition. It holds no state of its own and only forwards clicks to
        // the view models.
        val screenEvents = object : MdPaywallScreenEvents {
            override fun onCouponEntered(coupon: String) = couponViewModel.applyCoupon(coupon)
            override fun onRestoreClick() = couponViewModel.clearCoupon()
            override fun onPrivacyClick() = planDetailsViewModel.openBundleInfo()
            override fun onContinueClick() = planDetailsViewModel.requestPaymentDialog()
            // Uses the same debounced action as the system back callback, so the UI back button
            // and the hardware back key behave identically.
            override fun onBackPressed() = closePaywall()

            override fun onPurchaseClick() =
                planDetailsViewModel.dispatch(PlanDetailsViewModel.Action.ChangeHasCouponOpenState(!planDetailsViewModel.viewState.isMdCouponOpened))

            // Does nothing until a bundle params key is selected. When one is, the paywall closes.
            override fun onDismiss() {
                planDetailsViewModel.viewState.apply {
                    selectedBundleParamsKey?.let { closePaywall() }
                }
            }
        }

        // Keyed on Unit, so collection starts once when this content enters composition and is
        // cancelled when it leaves, which stops duplicate collectors on recomposition.
        LaunchedEffect(Unit) {
            // Each emission closes the paywall (opened as the new root) through the navigator
            mdPaywallViewModel.eventFlow.collect {
                mdPaywallViewModel.navigator.navigateBack()
            }
        }

        AppTheme(true) {
            ScreenContent(state, planDetailsState, couponState, screenEvents)
        }
    }

    @Composable
    private fun ScreenContent(
        state: MdPaywallViewModel.ViewState,
        planDetailsState: PlanDetailsViewModel.ViewState,
        couponState: CouponViewModel.ViewState,
        screenEvents: MdPaywallScreenEvents
    ) {
        // The background is applied before safeDrawingPadding, so the gradient extends under the
        // system bars while the paywall content stays inside the safe area.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(UiCommon.primaryGradient)
                .safeDrawingPadding(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // All visible UI comes from MdPaywallContent, which receives the three states and the
            // event router unchanged.
            MdPaywallContent(
                state,
                planDetailsState,
                couponState,
                screenEvents
            )
        }
    }

}
