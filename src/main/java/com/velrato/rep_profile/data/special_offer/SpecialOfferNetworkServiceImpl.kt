/*
 * Requests special offers from the eSIM API and maps each JSON entry to a domain SpecialOffer,
 * keeping server order; it either returns the whole list or throws.
 */
package com.velrato.rep_profile.data.special_offer

import com.velrato.core_network.EsimApiService
import com.velrato.rep_plans.domain.toBundleCountryShort
import com.velrato.rep_profile.domain.special_offer.SpecialOffer
import com.velrato.rep_profile.domain.special_offer.SpecialOfferNetworkService

internal class SpecialOfferNetworkServiceImpl(
    private val apiService: EsimApiService
): SpecialOfferNetworkService {

    override suspend fun fetchSpecialOffers(): List<SpecialOffer> {
        // A null data payload throws, while an empty list passes through as no offers.
        val offersJson = apiService.getSpecialOffers().data ?: throw Exception("Error getting special offers")
        // worldwide is true only when the server sends 1, so 0 or 2 both become false; a missing
        // image becomes an empty string; timerStartTs starts at 0 and is set later through the
        // repository's setTimerStartTs.
        val offers = offersJson.map { specialOfferJson ->
            SpecialOffer(
                providerType = specialOfferJson.providerType,
                paymentCode = specialOfferJson.paymentCode,
                groupId = specialOfferJson.groupId,
                name = specialOfferJson.name,
                isoName2 = specialOfferJson.isoName2,
                isWorldwide = specialOfferJson.worldwide == 1,
                price = specialOfferJson.price,
                dataAmount = specialOfferJson.dataAmount,
                duration = specialOfferJson.duration,
                regionId = specialOfferJson.regionId,
                image = specialOfferJson.image.orEmpty(),
                countries = ArrayList(specialOfferJson.countries.map { it.toBundleCountryShort() }),
                currency = specialOfferJson.currency,
                countDownMin = specialOfferJson.countdown,
                description = specialOfferJson.description,
                offerId = specialOfferJson.specialOfferId,
                timerStartTs = 0L
            )
        }
        return offers
    }
}
