package com.velrato.feature.second_phone.internal.ui.phone_paywall.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import events.PhonePaywallScreenEvents
import products.ProductsPager
import products.ProductsState

@Composable
internal fun PhoneProductItem(
    events: PhonePaywallScreenEvents,
    purchaseState: ProductsState
) {
    // Each page change is passed straight to events.onSelectProduct; the 20dp inset matches the
    // paywall's side padding.
    ProductsPager(
        state = purchaseState,
        onPageSelected = events::onSelectProduct,
        modifier = Modifier.padding(horizontal = 20.dp),
    )
}
