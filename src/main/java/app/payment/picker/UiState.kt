/*
 * Immutable screen state whose defaults describe an empty, non-fallback screen with no description
 * and no method rows.
 */
package app.payment.picker

import app.auth3.PaymentMethodRowUiState

data class UiState(
    val isFallback: Boolean = false,
    val title: CharSequence = "",
    val description: CharSequence? = null,
    val showSelectTitle: Boolean = false,
    val methods: List<PaymentMethodRowUiState> = emptyList(),
) : mvi.UiState
