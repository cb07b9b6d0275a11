/*
 * Hosts the unauthorized purchase screen. On creation it reads the purchase type from the
 * navigation route and hands it to the view model. It renders the Compose screen with that view
 * model and reports each resume so the view model can re-check sign-in status.
 */
package com.velrato.feature_unauthorized_purchase.presentation

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import com.velrato.core.navigation.UnauthorizedPurchaseRoute
import app.navigation.requireRouteFromFragment
import androidx.compose.ui.Modifier
import app.esim.theme.ThemeHost
import com.velrato.feature_unauthorized_purchase.presentation.ui.UnauthorizedPurchaseScreen

class UnauthorizedPurchaseFragment : Hilt_UnauthorizedPurchaseFragment() {

    private val viewModel: UnauthorizedPurchaseViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws if the route is not an UnauthorizedPurchase. This also runs after recreation,
        // copying the purchase type into state again.
        viewModel.handleAction(UnauthorizedPurchaseAction.OnArgsReceived((requireRouteFromFragment() as UnauthorizedPurchaseRoute.UnauthorizedPurchase).purchaseType))
    }

    @Composable
    override fun content() {
        ThemeHost.ThemedContent(true) { UnauthorizedPurchaseScreen(viewModel, Modifier) }
    }

    override fun onResume() {
        super.onResume()
        viewModel.handleAction(UnauthorizedPurchaseAction.OnResumed)
    }
}
