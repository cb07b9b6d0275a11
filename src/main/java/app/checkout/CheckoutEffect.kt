/*
 * A one-shot request for the checkout web view to load a URL.
 */
package app.checkout

import mvi.UiEffect

sealed interface CheckoutEffect : UiEffect {
    data class LoadUrl(val url: String) : CheckoutEffect
}
