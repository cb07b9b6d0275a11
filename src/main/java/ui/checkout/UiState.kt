/*
 * Checkout screen state: title, error, bundle card, subscription flags and payment method rows,
 * with defaults describing an empty screen.
 */
package ui.checkout

import app.auth3.PaymentMethodRowUiState

data class UiState(
    val title: CharSequence = "",
    val errorText: String? = null,
    val card: BundleCardUiState = BundleCardUiState(),

    val showSubscription: Boolean = false,
    val isSubscriptionSelected: Boolean = false,
    val showSwitchToOneTime: Boolean = false,

    val methods: List<PaymentMethodRowUiState> = emptyList(),
) : mvi.UiState
