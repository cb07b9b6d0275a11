/*
 * Holds the checkout screen's immutable state: purchase and price texts, the buyer's form values,
 * and per-field states. With no arguments it gives an empty form: no purchase, blank strings, no
 * country or discount, no field states and confirm enabled. Changes are made through copy, as
 * FieldValueUpdate does.
 */
package app.checkout.fragment

import com.velrato.feature_user_checkout.domain.CheckoutPurchase
import com.velrato.feature_user_checkout.presentation.UserCheckoutContract

data class UiState(
    val purchase: CheckoutPurchase? = null,
    val subtotalText: String = "",
    val tokensText: String? = null,
    val discount: DiscountUiState? = null,
    val totalText: String = "",

    val firstName: String = "",
    val lastName: String = "",
    val email: String = "",
    val country: CountryUiState? = null,
    val city: String = "",
    val address: String = "",
    val zipCode: String = "",
    val fieldStates: Map<UserCheckoutContract.Field, UserCheckoutContract.FieldState> = emptyMap(),
    val isConfirmEnabled: Boolean = true,
) : mvi.UiState
