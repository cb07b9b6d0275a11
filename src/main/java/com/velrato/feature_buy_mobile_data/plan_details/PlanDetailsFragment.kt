/*
 * Shows a mobile data plan's details and runs its purchase. onCreate hands the navigation
 * arguments to PlanDetailsViewModel. onViewCreated wires the click and text listeners, observes
 * the plan and coupon view models, and registers back handling. Choices made in the payment
 * dialogs come back through paymentDialogsListener, which turns each button or toggle into a
 * provider plus either a one-off purchase or a subscription. PayPalFlowTracker is shared flag
 * state that onResume checks to clear loading when a purchase flow returns.
 */
package com.velrato.feature_buy_mobile_data.plan_details

import app.navigation.mapper.toBundleDiscount
import app.navigation.mapper.toEsimBundle
import app.navigation.mapper.toProfileUpdate
import app.navigation.mapper.toSource
import app.navigation.requireRouteFromFragment
import com.velrato.core.navigation.MobileDataRoute
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.WindowManager
import androidx.activity.OnBackPressedCallback
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.velrato.core_resources.FlagCountryMapper
import com.velrato.core_resources.formatCount
import com.velrato.core_resources.formatCurrency
import com.velrato.feature_buy_mobile_data.R
import com.velrato.feature_buy_mobile_data.amount_picker.presentation.BundleKeys
import com.velrato.feature_buy_mobile_data.databinding.FragmentPlanDetailsBinding
import com.velrato.feature_buy_mobile_data.plan_details.domain.BundlePaymentManager
import com.google.android.material.snackbar.Snackbar
import com.velrato.feature_coupons.presentation.CouponViewModel
import com.velrato.feature_payment.data.MdPaymentsNavigationHelperImpl
import com.velrato.feature_payment.domain.PayPalFlowTracker
import com.velrato.feature_payment.domain.PaymentDialogsClickListener
import com.velrato.feature_payment.data.PaymentDialogsArgs
import com.velrato.lib_android_base.FragmentViewBindingDelegate
import com.velrato.lib_android_base.hideKeyboard
import com.velrato.rep_coupons.domain.Coupon
import com.velrato.rep_profile.domain.Profile
import com.velrato.rep_plans.getFlagResId
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class PlanDetailsFragment: Hilt_PlanDetailsFragment(R.layout.fragment_plan_details) {

    private val binding by FragmentViewBindingDelegate(FragmentPlanDetailsBinding::class.java, this)
    /**
     * Both view models are scoped to this fragment, so they outlive configuration changes and
     * every observer below reads the same instance.
     */
    private val planViewModelLazy by viewModels<PlanDetailsViewModel>()
    private val couponViewModelLazy by viewModels<CouponViewModel>()

    private val navArgsLazy by lazy {
        requireRouteFromFragment<MobileDataRoute.PlanDetails>().run {
            PlanDetailsFragmentArgs(
                profileSource.toSource(), simBundle?.toEsimBundle(), profileUpdate?.toProfileUpdate(), bundleDiscount?.toBundleDiscount()
            )
        }
    }

    /**
     * These accessors only forward to the delegates, and the first access creates the view model.
     */
    private val planViewModel: PlanDetailsViewModel get() = planViewModelLazy
    private val couponViewModel: CouponViewModel get() = couponViewModelLazy

    @Inject
    lateinit var paymentsNavigationHelper: MdPaymentsNavigationHelperImpl

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs on every onCreate, including recreation, so the view model gets the same
        // navigation arguments again after a configuration change.
        planViewModel.setPurchaseArgs(
            navArgsLazy.profileSource,
            navArgsLazy.profileUpdate,
            navArgsLazy.bundleDiscount,
            navArgsLazy.simBundle
        )
        couponViewModel.setCouponSource(Coupon.CouponSource.MobileData)
    }

    override fun onResume() {
        super.onResume()
        // The flags are cleared only when a purchase flow is active and no vault flow is. With
        // purchase true and vault false, both are reset and loading is turned off. With vault
        // true, nothing changes and loading stays on. Resetting the flags keeps a later resume
        // from repeating this.
        if (PayPalFlowTracker.purchaseFlowActive && !PayPalFlowTracker.vaultFlowActive) {
            PayPalFlowTracker.purchaseFlowActive = false
            PayPalFlowTracker.vaultFlowActive = false
            planViewModel.dispatch(PlanDetailsViewModel.Action.ChangeLoading(false))
        }
    }

    /**
     * It is enabled from the start and is added with viewLifecycleOwner, so it is removed along
     * with the view.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // While loading, the callback stays enabled and returns early, so the back press is
            // consumed and the user stays on screen during a payment.
            if (planViewModel.state.value?.isLoading == true) return
            // Disabling first stops this callback from intercepting any further back presses once
            // navigation has started.
            isEnabled = false
            findNavController().navigateUp()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The divider is as tall as the status bar. requestLayout is needed because changing
        // layoutParams alone does not trigger a new measure.
        binding.topDivider.layoutParams.height = getStatusBarHeight()
        binding.topDivider.requestLayout()

        binding.backImage.setOnClickListener {
            safeNav(::navigateUp)
        }

        binding.validityText.setOnClickListener {
            safeNav { planViewModel.showDurationPicker() }
        }

        binding.dataAmountText.setOnClickListener {
            safeNav { planViewModel.showAmountPicker() }
        }

        binding.footerNoteText.setOnClickListener {
            safeNav { planViewModel.openBundleInfo() }
        }

        binding.titleText.setOnClickListener {
            safeNav { planViewModel.requestPaymentDialog() }
        }

        binding.footerSubtitleText.setOnClickListener {
            safeNav { planViewModel.requestPaymentDialog() }
        }

        binding.couponEt.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Every edit forwards the whole text, and a null Editable becomes an empty string.
                couponViewModel.onCodeChanged(s?.toString() ?: "")
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
        })

        // Observers are bound to viewLifecycleOwner, so they stop when the view is destroyed and
        // are added fresh when it is recreated.
        planViewModel.state.observe(viewLifecycleOwner, Observer(::bind))
        planViewModel.topUpDialogArgs.observe(viewLifecycleOwner, Observer(::showTopUpDialog))
        planViewModel.captureDialogArgs.observe(viewLifecycleOwner, Observer(::showCaptureDialog))
        planViewModel.errorMessage.observe(viewLifecycleOwner, Observer(::showError))
        planViewModel.paymentDialogArgs.observe(viewLifecycleOwner, Observer(::showPaymentDialog))
        planViewModel.subscribeErrorMessage.observe(viewLifecycleOwner, Observer(::showSubscribeError))
        planViewModel.purchasedProfile.observe(viewLifecycleOwner, Observer(::onProfilePurchased))
        planViewModel.successEvent.observe(viewLifecycleOwner, Observer(::onSuccess))
        couponViewModel.state.observe(viewLifecycleOwner, Observer(::bindCoupon))
        couponViewModel.errorEvent.observe(viewLifecycleOwner, Observer(::showCouponError))
        // The pickers, dialogs over the activity, hand their choice back under their routes' request keys.
        requireActivity().supportFragmentManager.setFragmentResultListener("picker_result", viewLifecycleOwner) { _, bundle ->
            planViewModel.selectDuration(bundle.getInt("selectedValue"))
        }
        requireActivity().supportFragmentManager.setFragmentResultListener("amount_picker_result", viewLifecycleOwner) { _, bundle ->
            planViewModel.dispatch(PlanDetailsViewModel.Action.ChangeSelectedBundle(bundle.getInt(BundleKeys.Amount), planViewModel.viewState.duration))
        }

        // This clips the flag image to its background's outline shape.
        binding.flagImage.clipToOutline = true

        // The window will not resize or pan when the keyboard opens. This setting applies to the
        // whole activity window and is not restored here.
        requireActivity().window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressedCallback)
    }

    /**
     * Primary, secondary and dismiss map to Thedex, Webpay and Binance purchases, and retry
     * reopens the bundle info. Each option toggle chooses between subscribeProfile and
     * buyProfileOrTopUp based on isSubscription.
     */
    private val paymentDialogsListener = object : PaymentDialogsClickListener {
        override fun onPrimaryClick() {
            planViewModel.buyProfileOrTopUp(BundlePaymentManager.PaymentProvider.Thedex, false, null)
        }

        override fun onSecondaryClick() {
            planViewModel.buyProfileOrTopUp(BundlePaymentManager.PaymentProvider.Webpay, false, null)
        }

        override fun onDismiss() {
            planViewModel.buyProfileOrTopUp(BundlePaymentManager.PaymentProvider.Binance, false, null)
        }

        override fun onRetry() {
            planViewModel.openBundleInfo()
        }

        // Options one and two both use EcommPay and differ only in the boolean passed, true here
        // and false in option two.
        override fun onOptionOneToggled(isSubscription: Boolean) {
            if (isSubscription) {
                planViewModel.subscribeProfile(BundlePaymentManager.PaymentProvider.EcommPay, true, null)
            } else {
                planViewModel.buyProfileOrTopUp(BundlePaymentManager.PaymentProvider.EcommPay, true, null)
            }
        }

        // The one-time card payment without a saved card first takes the buyer's details on the
        // checkout form; confirming it makes this same purchase (the view model's checkout collector).
        override fun onOptionTwoToggled(isSubscription: Boolean) {
            if (isSubscription) {
                planViewModel.subscribeProfile(BundlePaymentManager.PaymentProvider.EcommPay, false, null)
            } else {
                planViewModel.openCheckout()
            }
        }

        // Only the PayPal option passes the host activity to the view model, and the other calls
        // pass null.
        override fun onOptionThreeToggled(isSubscription: Boolean) {
            if (isSubscription) {
                planViewModel.subscribeProfile(BundlePaymentManager.PaymentProvider.PayPal, false, requireActivity())
            } else {
                planViewModel.buyProfileOrTopUp(BundlePaymentManager.PaymentProvider.PayPal, false, requireActivity())
            }
        }
    }

    /** Runs a navigating action at most once per click interval (the view model's throttle). */
    private fun safeNav(action: () -> Unit) = planViewModel.throttleClick(action)

    private fun navigateUp() {
        findNavController().navigateUp()
    }

    /** The selected plan: its name and flag, data amount, days and price, and the loader while anything loads. */
    private fun bind(state: PlanDetailsViewModel.ViewState?) {
        state ?: return
        binding.loaderView.isVisible = state.isLoading || state.isBundleLoading
        state.selectedBundleParamsKey?.let { binding.dataAmountText.text = formatCount(requireContext(), it) }
        binding.durationText.text = resources.getQuantityString(R.plurals.pl_days, state.duration, state.duration)
        // A discount link's plan shows its discounted amount.
        val discount = state.displayMode as? PlanDetailsViewModel.DisplayMode.UnlimitedWithDiscount
        binding.priceText.text = discount?.let { formatCurrency(it.balance, it.currency, 2) } ?: formatCurrency(state.price, state.currency, 2)
        // The route's plan (its country or region code) drives the flag and the name; a top-up's route carries none,
        // so the selected one of the eSIM's loaded plans does.
        (navArgsLazy.simBundle ?: state.selectedBundleParamsKey?.let { state.bundles[it]?.get(state.duration) })?.let { plan ->
            binding.flagImage.setImageResource(plan.getFlagResId(requireContext()))
            binding.regionText.text = FlagCountryMapper.getRegionName(requireContext(), plan.isoName2, plan.countries.size)
        }
    }

    // The three dialog requests open the payment dialog that answers paymentDialogsListener.
    private fun showTopUpDialog(args: PaymentDialogsArgs?) {
        args?.let { paymentsNavigationHelper.showPaymentDialog(childFragmentManager, it, paymentDialogsListener) }
    }

    private fun showCaptureDialog(args: PaymentDialogsArgs?) {
        args?.let { paymentsNavigationHelper.showPaymentDialog(childFragmentManager, it, paymentDialogsListener) }
    }

    private fun showPaymentDialog(args: PaymentDialogsArgs?) {
        args?.let { paymentsNavigationHelper.showPaymentDialogWithTracking(childFragmentManager, it, paymentDialogsListener) }
    }

    private fun showError(message: String?) {
        message?.let { Snackbar.make(binding.root, it, Snackbar.LENGTH_LONG).show() }
    }

    private fun showSubscribeError(message: String?) {
        showError(message)
    }

    /** A full user's bought profile is opened. */
    private fun onProfilePurchased(profile: Profile?) {
        profile?.let(planViewModel::openProfile)
    }

    /** A temporary user's purchase (successEvent, posted as null) goes on to the purchase-without-account screen. */
    private fun onSuccess(@Suppress("UNUSED_PARAMETER") unit: Unit?) = planViewModel.openTempUserSuccess()

    /** The applied coupon's discount goes to the plan's price. */
    private fun bindCoupon(state: CouponViewModel.ViewState?) {
        state ?: return
        (state.appliedCoupon as? Coupon.Discount)?.let { planViewModel.dispatch(PlanDetailsViewModel.Action.ChangeActiveMdCoupon(it)) }
    }

    private fun showCouponError(error: CouponViewModel.Error?) {
        when (error) {
            CouponViewModel.Error.IncorrectCoupon -> showError(getString(R.string.coupons_incorrect))
            is CouponViewModel.Error.Message -> showError(error.message)
            null -> Unit
        }
    }

    override fun onPause() {
        super.onPause()
        // Hiding the keyboard on pause keeps it from staying open over the next screen or dialog.
        requireActivity().hideKeyboard()
    }
}
