package com.velrato.feature.payment.internal.checkout

import com.velrato.core.navigation.PaymentRoute
import app.dispatch2.DispatcherProvider
import app.repository2.CouponGateway
import kotlinx.coroutines.withContext
import app.payment3.Checkout
import app.nav.result.RouteNavigator

class WebCheckoutLauncher(
    private val navigator: RouteNavigator,
    private val dispatchers: DispatcherProvider
) : CouponGateway {

    /**
     * Must agree with the cast in redeemCoupon; any other Checkout kind is refused there too.
     */
    override fun isEligible(checkout: Checkout): Boolean =
        checkout is Checkout.WebRedirect

    override suspend fun redeemCoupon(checkout: Checkout, code: String): Boolean {
        // Any checkout other than a web redirect returns false and nothing is navigated.
        val redirect = checkout as? Checkout.WebRedirect ?: return false

        val route = PaymentRoute.WebCheckout(
            sessionId = code,
            payUrl = redirect.payUrl,
            successUrl = redirect.successUrl,
            failUrl = redirect.failUrl,
            cancelUrl = redirect.cancelUrl,
            closable = true,
            requestKey = "payment_web_checkout"
        )

        // Navigation always runs on the main dispatcher, whatever context redeemCoupon is called from;
        // true is returned only after navigate is called.
        withContext(dispatchers.getMainDispatcher()) {
            navigator.navigate(route)
        }
        return true
    }
}
