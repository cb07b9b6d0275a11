/*
 * Sheet that hosts bundle checkout: it holds a fragment-scoped view model, passes the sheet's
 * BundleCheckout route to it as an args action, then renders BundleCheckoutPage inside the app
 * theme.
 */
package com.velrato.feature.payment.api.ui.bundle_checkout

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.fragment.app.viewModels
import animation.BaseComposeSheet
import app.esim.theme.ThemeHost
import app.navigation.requireRouteFromFragment
import com.velrato.core.navigation.PaymentRoute
import com.velrato.feature.payment.internal.ui.bundle_checkout.BundleCheckoutAction
import com.velrato.feature.payment.internal.ui.bundle_checkout.BundleCheckoutViewModel

public class BundleCheckoutSheet : BaseComposeSheet() {

    /**
     * viewModels() scopes the view model to this fragment, so it survives recomposition and
     * configuration changes.
     */
    private val viewModel: BundleCheckoutViewModel by viewModels()

    @Composable
    override fun ComposeContent() {
        // Hands the navigation route of this sheet to the view model once.
        LaunchedEffect(Unit) {
            // A Unit key stops recomposition from restarting the effect, but the action is sent
            // again if the content leaves and re-enters composition.
            viewModel.onAction(
                BundleCheckoutAction.OnArgsReceived(
                    this@BundleCheckoutSheet.requireRouteFromFragment<PaymentRoute.BundleCheckout>()
                )
            )
        }

        ThemeHost.ThemedContent(
            isActive = true,
            content = { BundleCheckoutPage(viewModel = viewModel) },
        )
    }
}
