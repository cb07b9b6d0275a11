/*
 * Checkout screen state: the page to open, whether closing is offered, and a debug success flag.
 */
package app.checkout

import mvi.UiState

data class CheckoutUiState(
    val payUrl: String = "",
    val closable: Boolean = true,
    val showDebugSuccess: Boolean = false,
) : UiState {
    override fun toString() =
        "UiState(payUrl=$payUrl, closable=$closable, showDebugSuccess=$showDebugSuccess)"
}
