/*
 * Serves as the single navigator for several top-up payment handlers, all of which reach the same
 * web-view action with WebViewFragmentArgs. The methods differ only in where the return and error
 * URLs come from and which PaymentSystem value tags the page. Each is a second-phone top-up, and
 * the price is narrowed from Double to Float to fit the Args. The NavController comes from
 * setNavController and must be set first, or every call does nothing.
 */
package com.velrato.navigation

import androidx.navigation.NavController
import com.velrato.feature_payment.domain.PaymentSystem
import com.velrato.feature_payment.web_view.presentation.WebViewFragmentArgs
import com.velrato.feature_top_up_balance.domain.handlers.BinanceSpPaymentHandler
import com.velrato.feature_top_up_balance.domain.handlers.EcommPaySpPaymentHandler
import com.velrato.feature_top_up_balance.domain.handlers.ThedexSpPaymentHandler
import com.velrato.feature_top_up_balance.domain.handlers.WebPaySpPaymentHandler

class PaymentsNavigator :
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
        navController?.navigate(
            R.id.action_buyWebViev, WebViewFragmentArgs(
                payUrl = paymentUrl,
                paymentId = paymentId,
                successUrl = "https://payments.example/webpay/success",
                isSpTopUp = true,
                paymentSystem = PaymentSystem.Webpay,
                price = price.toFloat(),
                failUrl = "https://payments.example/webpay/failure"
            ).toBundle()
        )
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
        // toFloat rounds to the nearest Float, so a price such as 0.1 arrives as the closest
        // single-precision value, with fewer significant digits than the Double had.
        navController?.navigate(
            R.id.action_buyWebViev,
            WebViewFragmentArgs(
                payUrl = paymentUrl,
                paymentId = paymentId,
                successUrl = successUrl,
                isSpTopUp = true,
                paymentSystem = PaymentSystem.Thedex,
                price = price.toFloat(),
                failUrl = null
            ).toBundle()
        )
    }

    /**
     * The only variant that forwards a failure URL supplied by the caller, and that URL may itself
     * be null.
     */
    override fun openBinancePayment(
        paymentUrl: String,
        successUrl: String,
        failUrl: String?,
        paymentId: String,
        price: Double
    ) {
        navController?.navigate(
            R.id.action_buyWebViev,
            WebViewFragmentArgs(
                payUrl = paymentUrl,
                paymentId = paymentId,
                successUrl = successUrl,
                isSpTopUp = true,
                paymentSystem = PaymentSystem.Binance,
                price = price.toFloat(),
                failUrl = failUrl
            ).toBundle()
        )
    }

}
