/*
 * The inputs the checkout view model reacts to: launch arguments, back and close presses, a debug
 * success tap and a missing web view.
 */
package app.checkout

import mvi.UiAction

sealed interface CheckoutAction : UiAction {
    /**
     * Only the first copy is applied; a null or empty failUrl or cancelUrl is never intercepted.
     */
    data class OnArgsReceived(
        val sessionId: String,
        val payUrl: String,
        val successUrl: String,
        val failUrl: String?,
        val cancelUrl: String?,
        val closable: Boolean,
        val isDebug: Boolean = false,
    ) : CheckoutAction

    data object OnBackPressed : CheckoutAction {
        override fun toString(): String = "OnBackPressed"
    }

    data object OnCloseClick : CheckoutAction {
        override fun toString(): String = "OnCloseClick"
    }

    data object OnDebugSuccessClick : CheckoutAction {
        override fun toString(): String = "OnDebugSuccessClick"
    }

    data object OnWebViewUnavailable : CheckoutAction {
        override fun toString(): String = "OnWebViewUnavailable"
    }
}
