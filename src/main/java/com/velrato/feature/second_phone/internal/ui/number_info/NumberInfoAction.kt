/*
 * Defines the closed set of user and navigation events that the number info screen's view model
 * reacts to, so a when over them needs no else branch.
 */
package com.velrato.feature.second_phone.internal.ui.number_info

import mvi.UiAction
import app.model3.CountryCodeEntry
import app.model3.PlatformEntry
import app.model3.SecondPhoneNumberEntry

sealed interface NumberInfoAction : UiAction {
    data object OnBackClick : NumberInfoAction

    data class OnArgsReceived(
        val phoneNumber: SecondPhoneNumberEntry, 
        val platform: PlatformEntry?, 
        val includedInboundSms: Int?
    ) : NumberInfoAction

    data object OnChooseCountryClick : NumberInfoAction
    
    data class OnCountryCodeSelected(val country: CountryCodeEntry) : NumberInfoAction
}
