/*
 * Callbacks the offer screen raises for user actions and data changes. Every method has an empty
 * default body, so an implementer overrides only the events it handles.
 */
package com.velrato.feature.second_phone.available_numbers_offer.presentation

import com.velrato.feature.second_phone.internal.ui.offer.AvailableNumbersOfferTab
import com.velrato.rep.numbers.sp_offers.domain.SecondPhoneOffer

interface AvailableNumbersOfferScreenEvents {

    fun onBackClicked() {}

    fun onSearchTextChanged(text: String) {}

    fun onOfferClicked(offer: SecondPhoneOffer) {}

    fun onTabSelected(tab: AvailableNumbersOfferTab) {}

    fun onOffersUpdated(offers: List<SecondPhoneOffer>) {}

    fun onOfferSelected(offer: SecondPhoneOffer) {}
}
