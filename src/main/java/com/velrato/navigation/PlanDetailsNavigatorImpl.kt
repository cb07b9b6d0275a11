/*
 * Turns plan details actions into navigation: payment on the web checkout, picker and coverage dialogs,
 * the QR code screen and several exit routes. The payment page, the mobile data main screen, the unauthorized
 * purchase screen, the checkout form, the two pickers and the coverage dialog open through the route navigator; every other call goes through the NavController stored by setNavController, and while
 * it is null that call silently does nothing. Arguments are built with
 * generated Args classes and converted to bundles, and payment providers are first translated into
 * the payment module's own type.
 */
package com.velrato.navigation

import android.os.Parcelable
import androidx.navigation.NavController
import app.nav.result.RouteNavigator
import app.payment3.PaymentOutcome
import app.repository2.TokenStore
import com.velrato.core.navigation.MainTab
import com.velrato.core.navigation.MainTabsRoute
import com.velrato.core.navigation.MobileDataRoute
import com.velrato.feature_buy_mobile_data.plan_details.PlanDetailsNavigator
import com.velrato.feature_buy_mobile_data.plan_details.domain.BundlePaymentManager
import com.velrato.feature_esim_setup.esim_qr.presentation.QrCodeFragmentArgs
import com.velrato.feature_payment.domain.PaymentSystem
import com.velrato.feature_payment.domain.WebViewPaymentResultEventBus
import com.velrato.core.navigation.SupportedCountriesRoute
import com.velrato.core.navigation.UnauthorizedPurchaseRoute
import com.velrato.core.navigation.UserCheckoutRoute
import com.velrato.core.navigation.args.CheckoutPurchaseArgs
import com.velrato.core.navigation.args.PurchaseTypeArgs
import app.navigation.mapper.toEsimBundleArgs
import com.velrato.rep_plans.domain.EsimBundle
import com.velrato.rep_profile.domain.Profile
import kotlinx.coroutines.CoroutineScope

class PlanDetailsNavigatorImpl(
    private val routeNavigator: RouteNavigator,
    private val checkoutResults: TokenStore,
    private val appScope: CoroutineScope
): PlanDetailsNavigator {

    private var _navController: NavController? = null
    override val navController: NavController? get() = _navController

    override fun setNavController(navController: NavController?) {
        _navController = navController
    }

    /**
     * Up does not pop the stack; it opens the unauthorized purchase screen with the MobileData
     * purchase type.
     */
    override fun navigateUp() {
        routeNavigator.navigate(UnauthorizedPurchaseRoute.UnauthorizedPurchase(PurchaseTypeArgs.MobileData, "unauthorized_purchase_unauthorized_purchase"))
    }

    override fun navigateToPayment(
        paymentUrl: String,
        paymentId: String,
        successUrl: String,
        failUrl: String?,
        paymentProvider: BundlePaymentManager.PaymentProvider
    ) {
        // The exhaustive when maps each provider one-to-one, for example PaymentProvider.PayPal to
        // PaymentSystem.PayPal. Because it is used as an expression with no else branch, adding a
        // provider subclass without a branch here stops compilation.
        val paymentSystem = when (paymentProvider) {
            is BundlePaymentManager.PaymentProvider.Binance -> PaymentSystem.Binance
            is BundlePaymentManager.PaymentProvider.EcommPay -> PaymentSystem.EcommPay
            is BundlePaymentManager.PaymentProvider.PayPal -> PaymentSystem.PayPal
            is BundlePaymentManager.PaymentProvider.Thedex -> PaymentSystem.Thedex
            is BundlePaymentManager.PaymentProvider.Webpay -> PaymentSystem.Webpay
        }

        // failUrl may be null and is passed on unchanged; Webpay's page has no close button. The payer waits on the
        // bus: success reaches it as true, a cancel or failure as false.
        routeNavigator.openWebCheckout(checkoutResults, appScope, paymentUrl, successUrl, failUrl, paymentSystem != PaymentSystem.Webpay) {
            WebViewPaymentResultEventBus.paymentResultFlow.emit(it is PaymentOutcome.Succeeded)
        }
    }

    override fun navigateBack() {
        navController?.navigate(com.velrato.navigation.R.id.planDetailsBack, null)
    }

    /**
     * Opens the amount picker through the route navigator; selectedValue is passed as given, with
     * no check that it appears in amounts. The picker hands its choice back under the request key.
     */
    override fun showDialog(selectedValue: Int, amounts: List<Any>) {
        routeNavigator.navigate(MobileDataRoute.PrineVik(selectedValue, ArrayList(amounts.map { it as Int }), "amount_picker_result"))
    }

    /**
     * This opens the days picker dialog, built the same way as the amount picker above.
     */
    override fun showListDialog(selectedValue: Int, days: List<Any>) {
        routeNavigator.navigate(MobileDataRoute.DaysPicker(selectedValue, days.map { it as Int }, "picker_result"))
    }

    override fun navigateToSupport() {
        // Go back to the existing entry if it is on the back stack, otherwise open the mobile data screen
        val success = navController?.popBackStack(com.velrato.navigation.R.id.subscriptionSettingsToSupport, false)
        // popBackStack returns true only when a matching entry was found and popped. A null result
        // means no NavController is set; then the mobile data main screen (the main tabs on the
        // MobileData tab) opens through the route navigator.
        if (success != null && success) return
        routeNavigator.navigate(MainTabsRoute(MainTab.MobileData))
    }

    /**
     * Each bundle country is mapped to a SupportedCountryArgs and collected into the route's list, so
     * an empty country list opens the dialog with an empty list.
     */
    override fun openBundle(esimBundle: EsimBundle, showPrices: Boolean) {
        routeNavigator.navigate(
            SupportedCountriesRoute.SupportedCountries(ArrayList<Parcelable>(esimBundle.countries.map { it.toSupportedCountryArgs() }), showPrices)
        )
    }

    /**
     * The whole profile is handed to the QR code screen.
     */
    override fun openProfile(profile: Profile) {
        navController?.navigate(com.velrato.navigation.R.id.planDetailsToQRCode, QrCodeFragmentArgs(profile).toBundle())
    }

    /** The checkout form opens through the route navigator (UserCheckoutRoute, registered). */
    override fun openCheckout(simBundle: EsimBundle, discountPercent: Int) {
        val purchase = CheckoutPurchaseArgs.MobilePurchase(simBundle.toEsimBundleArgs(), discountPercent, simBundle.price, simBundle.currency)
        routeNavigator.navigate(UserCheckoutRoute.UserCheckout(purchase, "user_checkout_user_checkout"))
    }
}
