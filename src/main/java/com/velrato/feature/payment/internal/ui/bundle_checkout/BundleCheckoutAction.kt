/*
 * UI events of the bundle checkout screen; OnArgsReceived carries the route whose args seed the
 * screen, and OnMethodClick carries the chosen method id.
 */
package com.velrato.feature.payment.internal.ui.bundle_checkout

import com.velrato.core.navigation.PaymentRoute
import mvi.UiAction

sealed interface BundleCheckoutAction : UiAction {
    data class OnArgsReceived(val route: PaymentRoute.BundleCheckout) : BundleCheckoutAction
    data object OnSubscriptionToggle : BundleCheckoutAction
    data object OnSwitchToOneTimeClick : BundleCheckoutAction
    data object OnCoverageClick : BundleCheckoutAction
    data class OnMethodClick(val methodId: String) : BundleCheckoutAction
    data object OnCloseClick : BundleCheckoutAction
}
