package com.velrato.navigation

import app.nav.result.RouteNavigator
import app.payment3.PaymentOutcome
import app.repository2.TokenStore
import com.velrato.core.navigation.PaymentRoute
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Opens a provider's pay page on the web checkout (PaymentRoute.WebCheckout) under a new checkout session, as
 * WebCheckoutLauncher does, and hands the page's outcome to onOutcome in scope; the session is released after it.
 */
internal fun RouteNavigator.openWebCheckout(
    checkoutResults: TokenStore,
    scope: CoroutineScope,
    payUrl: String,
    successUrl: String,
    failUrl: String?,
    closable: Boolean,
    onOutcome: suspend (PaymentOutcome) -> Unit
) {
    val sessionId = checkoutResults.getToken()
    navigate(PaymentRoute.WebCheckout(sessionId, payUrl, successUrl, failUrl, null, closable, "payment_web_checkout"))
    scope.launch {
        val outcome = try {
            checkoutResults.loadPage(sessionId)
        } finally {
            checkoutResults.setToken(sessionId)
        }
        onOutcome(outcome)
    }
}
