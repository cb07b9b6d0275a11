/*
 * Hosts the web checkout screen: once on entering composition it forwards the WebCheckout route's
 * fields to the fragment-scoped view model, and WebCheckoutScreen renders from that same view
 * model inside the themed wrapper.
 */
package com.velrato.feature.payment.api.ui.web_checkout

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.fragment.app.viewModels
import app.checkout.CheckoutAction
import app.checkout.CheckoutViewModel
import com.velrato.core.navigation.PaymentRoute
import app.navigation.requireRouteFromFragment
import app.esim.theme.ThemeHost.ThemedContent
import com.velrato.feature.payment.internal.ui.web_checkout.ui.WebCheckoutScreen

class WebCheckoutFragment : Hilt_WebCheckoutFragment() {

    private val viewModel: CheckoutViewModel by viewModels()

    @Composable
    override fun ComposeContent() {
        LaunchedEffect(Unit) {
            val route = requireRouteFromFragment<PaymentRoute.WebCheckout>()
            // Each route field is copied by name into the action, so a new route field reaches the
            // view model only if it is added here too.
            viewModel.onAction(
                CheckoutAction.OnArgsReceived(
                    sessionId = route.sessionId,
                    payUrl = route.payUrl,
                    successUrl = route.successUrl,
                    failUrl = route.failUrl,
                    cancelUrl = route.cancelUrl,
                    closable = route.closable,
                )
            )
        }
        ThemedContent(true) {
            WebCheckoutScreen(viewModel = viewModel)
        }
    }
}
