/*
 * Defines the checkout screen's actions as one sealed set of UiAction values, so a when over them
 * can cover each case.
 */
package com.velrato.feature_user_checkout.presentation

import app.model3.CountryCodeEntry
import mvi.UiAction

sealed interface UserCheckoutAction: UiAction {
    /**
     * Carries the raw text entered for one field, unparsed.
     */
    data class OnValueChange(val field: UserCheckoutContract.Field, val value: String): UserCheckoutAction
    data class OnCountryCodeSelected(val country: CountryCodeEntry): UserCheckoutAction
    data class OnFieldFocused(val field: UserCheckoutContract.Field): UserCheckoutAction
    data object OnSelectCountryClick: UserCheckoutAction
    data object OnConfirmClick: UserCheckoutAction
    data object OnBackClick: UserCheckoutAction
    data object OnViewDestroyed: UserCheckoutAction
}
