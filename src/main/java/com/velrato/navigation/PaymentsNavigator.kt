/*
 * Serves as the single navigator for several top-up payment handlers, all of which open the pay page
 * on the web checkout through the route navigator. The methods differ only in where the return and
 * error URLs come from. Each is a second-phone top-up; the page's outcome goes to the handler as the
 * payment's WebViewPaymentManager status.
 */
package com.velrato.navigation

import androidx.navigation.NavController
import app.nav.result.RouteNavigator
import app.payment3.PaymentOutcome
import app.repository2.TokenStore
import com.velrato.feature_payment.domain.WebViewPaymentManager
import com.velrato.feature_top_up_balance.domain.handlers.BinanceSpPaymentHandler
import com.velrato.feature_top_up_balance.domain.handlers.EcommPaySpPaymentHandler
import com.velrato.feature_top_up_balance.domain.handlers.ThedexSpPaymentHandler
import com.velrato.feature_top_up_balance.domain.handlers.WebPaySpPaymentHandler
import kotlinx.coroutines.CoroutineScope

class PaymentsNavigator(
    private val routeNavigator: RouteNavigator,
    private val checkoutResults: TokenStore,
    private val appScope: CoroutineScope,
    private val webViewPaymentManager: WebViewPaymentManager,
) :
    ThedexSpPaymentHandler.ThedexNavigator,
    WebPaySpPaymentHandler.WebPayNavigator,
    EcommPaySpPaymentHandler.EcommPayNavigator,
    BinanceSpPaymentHandler.BinancePayNavigator {

    private var _navController: NavController? = null
    override val navController: NavController? get() = _navController
    override fun setNavController(navController: NavController?) {
        _navController = navController
    }

    /**
     * Both the return and error URLs are fixed here rather than passed in, so only the payment
     * URL, id and price change from call to call.
     */
    override fun openWebPay(paymentUrl: String, paymentId: String, price: Double) {
        openPage(paymentUrl, paymentId, "https://payments.example/webpay/success", "https://payments.example/webpay/failure", closable = false)
    }
    /**
     * Takes a success URL from the caller but always hands the web view a null errorUrl.
     */
    override fun navigateToPayment(
        paymentUrl: String,
        successUrl: String,
        paymentId: String,
        price: Double,
    ) {
        openPage(paymentUrl, paymentId, successUrl, null)
    }

    /**
     * The only variant that forwards a failure URL supplied by the caller, and that URL may itself
     * be null. The page is the order's checkout URL; its outcome is the order id's status.
     */
    override fun openBinancePayment(
        orderId: String,
        successUrl: String,
        failUrl: String?,
        checkoutUrl: String,
        priceWithDiscount: Double
    ) {
        openPage(checkoutUrl, orderId, successUrl, failUrl)
    }

    /** The web checkout of the pay page (Webpay's without its close button); its outcome becomes the payment's status. */
    private fun openPage(payUrl: String, paymentId: String, successUrl: String, failUrl: String?, closable: Boolean = true) =
        routeNavigator.openWebCheckout(checkoutResults, appScope, payUrl, successUrl, failUrl, closable) { outcome ->
            webViewPaymentManager.emitPaymentStatus(
                when (outcome) {
                    is PaymentOutcome.Succeeded -> WebViewPaymentManager.PaymentStatus.Success(paymentId)
                    PaymentOutcome.Cancelled -> WebViewPaymentManager.PaymentStatus.Canceled(paymentId)
                    else -> WebViewPaymentManager.PaymentStatus.Error(paymentId)
                }
            )
        }

}
