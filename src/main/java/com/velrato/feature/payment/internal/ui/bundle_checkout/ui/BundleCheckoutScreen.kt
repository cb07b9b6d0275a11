/*
 * Collects the view model's state while the lifecycle is active and renders it through PlanScreen,
 * sending every user action back to the view model's handleAction.
 */
package com.velrato.feature.payment.internal.ui.bundle_checkout.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import bundlecontent.PlanScreen
import bundleimage.BundleCheckoutImage
import com.velrato.feature.payment.internal.ui.bundle_checkout.BundleCheckoutViewModel

@Composable
fun BundleCheckoutScreen(
    viewModel: BundleCheckoutViewModel,
    modifier: Modifier = Modifier,
    bundleImage: BundleCheckoutImage = BundleCheckoutImage
) {
    val state = viewModel.state.collectAsStateWithLifecycle().value
    PlanScreen(
        state = state,
        onAction = viewModel::handleAction
    )
}
