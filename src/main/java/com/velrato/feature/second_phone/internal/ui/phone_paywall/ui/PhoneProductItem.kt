package com.velrato.feature.second_phone.internal.ui.phone_paywall.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.velrato.feature.adaptive_onboarding.phone_paywall.PhonePaywallScreenEvents
import com.velrato.feature_second_phone.sp_phone_details.presentation.SpPurchaseViewModel
import products.ProductsPager

@Composable
internal fun PhoneProductItem(
    events: PhonePaywallScreenEvents,
    purchaseState: SpPurchaseViewModel.ViewState
) {
    // Each page change is passed straight to events.onProductSelected as the page's product; the
    // 20dp inset matches the paywall's side padding.
    ProductsPager(
        state = purchaseState,
        onPageSelected = { page -> purchaseState.products.getOrNull(page)?.let(events::onProductSelected) },
        modifier = Modifier.padding(horizontal = 20.dp),
    )
}
