/*
 * Defines the user events that the second-phone prices screen sends to its view model: going back,
 * opening the country picker, receiving the screen arguments and choosing a country.
 */
package com.velrato.feature.second_phone.internal.ui.prices

import mvi.UiAction
import app.model3.CountryCodeEntry
import app.model3.SecondPhoneNumberEntry

sealed interface SecondPhonePricesAction : UiAction {
    data object OnBackClick : SecondPhonePricesAction
    data object OnChooseCountryClick : SecondPhonePricesAction
    data class OnArgsReceived(
        val phoneCountryIso: String,
        val phoneNumber: SecondPhoneNumberEntry,
    ) : SecondPhonePricesAction

    data class OnCountryCodeSelected(val country: CountryCodeEntry) : SecondPhonePricesAction
}
