/*
 * Chooses and shows a payment dialog based on an A/B test config read from remote config. The
 * tracking entry point first logs the test and variation names, then either takes the single-page
 * path or opens the plan bottom sheet. The companion function maps the config's checkout type to
 * one of three dialog fragments. Each fragment reports clicks through the caller's
 * PaymentDialogsClickListener and is shown on the supplied FragmentManager under a tag equal to
 * its class name.
 */
package com.velrato.feature_payment.data

import androidx.fragment.app.FragmentManager
import com.velrato.feature_analytics.domain.AnalyticsManager
import com.velrato.feature_analytics.domain.AnalyticsValue
import com.velrato.feature_payment.domain.MdPaymentsNavigationHelper
import com.velrato.feature_payment.domain.PaymentDialogsClickListener
import com.velrato.feature_payment.payment_dialog.presentation.PaymentBackupDialogFragment
import com.velrato.feature_payment.payment_plan.presentation.PaymentPlanDialogFragment
import com.velrato.feature_payment.presentation.md_checkout.details_all.MdCheckoutAllDialogFragment
import com.velrato.feature_payment.presentation.md_checkout.details_default.MdCheckoutDefaultDialogFragment
import com.velrato.rep_remote_config.domain.EsimRemoteConfigRepo
import com.velrato.rep_remote_config.domain.entity.AbTestFeaturesConfig

/**
 * Needs the remote config repo for the variant. The analytics manager is used only by the tracking
 * entry point.
 */
class MdPaymentsNavigationHelperImpl(
    val esimRemoteConfigRepo: EsimRemoteConfigRepo,
    val analyticsManager: AnalyticsManager,
): MdPaymentsNavigationHelper {

    /**
     * Ignores the flow type and logs nothing, so it always shows a checkout dialog chosen by
     * checkout type and never the plan sheet.
     */
    override fun showPaymentDialog(
        fragmentManager: FragmentManager,
        args: PaymentDialogsArgs,
        listener: PaymentDialogsClickListener
    ) {
        // The config is read on every call rather than kept in the helper.
        val config = esimRemoteConfigRepo.abTestFeatures
        showDialogForVariant(fragmentManager, args, listener, config.config)
    }

    /**
     * Logs the setup event on every call, before anything is shown, with test_name and
     * variation_name taken straight from the config.
     */
    override fun showPaymentDialogWithTracking(
        fragmentManager: FragmentManager,
        args: PaymentDialogsArgs,
        listener: PaymentDialogsClickListener
    ) {
        val config = esimRemoteConfigRepo.abTestFeatures
        analyticsManager.logEvent("ab_test_features_variation_setup", mapOf(
            "test_name" to AnalyticsValue.StringVal(config.testName),
            "variation_name" to AnalyticsValue.StringVal(config.variationName),
        ))
        val variantConfig = config.config
        // Control behaves like showPaymentDialog. BannerBothOptions opens the plan picker instead of
        // any checkout dialog.
        when (variantConfig.flowType) {
            AbTestFeaturesConfig.Config.FlowType.Control -> {
                showDialogForVariant(fragmentManager, args, listener, variantConfig)
            }
            AbTestFeaturesConfig.Config.FlowType.BannerBothOptions -> {
                PaymentPlanDialogFragment().apply {
                    // The caller's listener is not wired to the plan sheet. The sheet gets an
                    // empty ClickListener that relies only on the interface's default methods.
                    navigationHelper = object : PaymentPlanDialogFragment.ClickListener {}
                    plan = args.esimBundle
                    discount = args.mdCoupon
                    // The plan is preselected only when the default payment plan is OneTime; any
                    // other value sets false.
                    autoSelectPlan = variantConfig.defaultPaymentPlan == AbTestFeaturesConfig.Config.DefaultPaymentPlan.OneTime
                }.show(fragmentManager, "PaymentPlanDialogFragment")
            }
        }
    }

    companion object {
        /**
         * Declared in the companion so it runs without a helper instance. It needs only the
         * already-resolved variant config.
         */
        fun showDialogForVariant(
            fragmentManager: FragmentManager,
            args: PaymentDialogsArgs,
            listener: PaymentDialogsClickListener,
            variantConfig: AbTestFeaturesConfig.Config
        ) {
            // Exhaustive over the three checkout types; each branch builds its own dialog and
            // wraps the caller's listener.
            when (variantConfig.checkoutType) {
                AbTestFeaturesConfig.Config.CheckoutType.Control -> {
                    // Maps the backup dialog's actions, one a payment type as its rows call them,
                    // onto the shared listener: primary (Thedex), secondary (Webpay) and info
                    // (Binance) become primary and secondary clicks and dismiss.
                    val clickListener = object : PaymentBackupDialogFragment.ClickListener {
                        override fun onPrimaryAction() {
                            listener.onPrimaryClick()
                        }

                        override fun onSecondaryAction() {
                            listener.onSecondaryClick()
                        }

                        override fun onInfoAction() {
                            listener.onDismiss()
                        }

                        // The option callbacks pass args.fromSubscription rather than a toggle
                        // state. Cancel (Google Pay through EcommPay) maps to option one, skip
                        // (EcommPay's card) to option two, and optional (PayPal) to option three.
                        override fun onCancelAction() {
                            listener.onOptionOneToggled(args.fromSubscription)
                        }

                        override fun onSkipAction() {
                            listener.onOptionTwoToggled(args.fromSubscription)
                        }

                        override fun onOptionalAction() {
                            listener.onOptionThreeToggled(args.fromSubscription)
                        }

                        // Link is the store's in-app product, which mobile data does not offer.
                        override fun onLinkAction() = Unit
                    }
                    // fallbackMode, errorText and fromSubscription are passed through, while the
                    // literals true and false stay fixed for this path.
                    PaymentBackupDialogFragment.newInstance(
                        clickListener,
                        args.fallbackMode,
                        true,
                        args.errorText,
                        false,
                        args.fromSubscription
                    ).show(fragmentManager, "PaymentBackupDialogFragment")
                }
                AbTestFeaturesConfig.Config.CheckoutType.CheckoutDetailsAllMethods -> {
                    // Every callback forwards unchanged, including onRetry, which the backup path
                    // never calls.
                    val clickListener = object : PaymentDialogsClickListener {
                        override fun onPrimaryClick() {
                            listener.onPrimaryClick()
                        }

                        override fun onSecondaryClick() {
                            listener.onSecondaryClick()
                        }

                        override fun onDismiss() {
                            listener.onDismiss()
                        }

                        override fun onRetry() {
                            listener.onRetry()
                        }

                        override fun onOptionOneToggled(checked: Boolean) {
                            listener.onOptionOneToggled(checked)
                        }

                        override fun onOptionTwoToggled(checked: Boolean) {
                            listener.onOptionTwoToggled(checked)
                        }

                        override fun onOptionThreeToggled(checked: Boolean) {
                            listener.onOptionThreeToggled(checked)
                        }
                    }

                    // fallbackMode drives showError and fromSubscription drives
                    // hasSubscriptionInfo. titleText is overwritten only when errorText is
                    // non-null.
                    MdCheckoutAllDialogFragment().apply {
                        navigationListener = clickListener
                        showError = args.fallbackMode
                        esimBundle = args.esimBundle
                        discount = args.mdCoupon
                        hasSubscriptionInfo = args.fromSubscription
                        args.errorText?.let {
                            titleText = it
                        }
                    }.show(fragmentManager, "MdCheckoutAllDialogFragment")
                }
                AbTestFeaturesConfig.Config.CheckoutType.CheckoutDetailsDefaultMethod -> {
                    val clickListener = object : PaymentDialogsClickListener {
                        override fun onPrimaryClick() {
                            listener.onPrimaryClick()
                        }

                        override fun onSecondaryClick() {
                            listener.onSecondaryClick()
                        }

                        override fun onDismiss() {
                            listener.onDismiss()
                        }

                        override fun onRetry() {
                            listener.onRetry()
                        }

                        override fun onOptionOneToggled(checked: Boolean) {
                            listener.onOptionOneToggled(checked)
                        }

                        override fun onOptionTwoToggled(checked: Boolean) {
                            listener.onOptionTwoToggled(checked)
                        }

                        override fun onOptionThreeToggled(checked: Boolean) {
                            listener.onOptionThreeToggled(checked)
                        }
                    }

                    // Receives the same inputs as the all-flows dialog under different property
                    // names; a null errorText leaves messageText untouched.
                    MdCheckoutDefaultDialogFragment().apply {
                        navigationListener = clickListener
                        errorVisible = args.fallbackMode
                        esimBundle = args.esimBundle
                        discount = args.mdCoupon
                        subscription = args.fromSubscription
                        args.errorText?.let {
                            messageText = it
                        }
                    }.show(fragmentManager, "MdCheckoutDefaultDialogFragment")
                }
            }
        }
    }
}
