/*
 * Requests second-phone offers for a list of numbers and converts every returned offer into a
 * SecondPhoneOffer made of number details, pricing and supported platforms. Type, address
 * requirements and provider go through shared converters, and platform entries through the same
 * toPlatform used for number platforms, so their icons are resolved locally.
 */
package com.velrato.rep.numbers.sp_offers.data

import com.velrato.core_network.EsimApiService
import com.velrato.core_network.data.body.SecondPhoneOffersBody
import com.velrato.rep.numbers.domain.toAddressRequirements
import com.velrato.rep.numbers.domain.toNumberType
import com.velrato.rep.numbers.domain.toPhoneProvider
import com.velrato.rep.numbers.domain.SecondPhoneNumber
import com.velrato.rep.numbers.platforms.domain.toPlatform
import com.velrato.rep.numbers.sp_offers.domain.Pricing
import com.velrato.rep.numbers.sp_offers.domain.SecondPhoneOffer
import com.velrato.rep.numbers.sp_offers.domain.SecondPhoneOffersNetworkService

class SecondPhoneOffersNetworkServiceImpl(
    private val apiService: EsimApiService
) : SecondPhoneOffersNetworkService {
    override suspend fun fetchOffers(numbers: List<String>): List<SecondPhoneOffer> {
        val body = SecondPhoneOffersBody(numbers)
        val resp = apiService.secondPhoneOffers(body)
        val response = resp.data
        // Null data or null offers both end in an exception with the server message, or fixed text
        // when that is null; an empty offers list returns an empty result.
        val offers = response?.offers?.map {
            // Missing pricing parts default independently: if pricing exists but its sms part is
            // null, both SMS prices become 0.0 while call prices keep their values, and a missing
            // currency becomes USD.
            SecondPhoneOffer(
                base = SecondPhoneNumber(
                    locality = it.locality,
                    phoneNumber = it.phoneNumber,
                    friendlyPhoneNumber = it.friendlyPhoneNumber,
                    price = it.coinsPrice,
                    hasSms = it.capabilities.sms,
                    hasCall = it.capabilities.voice,
                    hasMms = it.capabilities.mms,
                    phoneType = it.numberType.toNumberType(),
                    countryCode = it.countryIso,
                    isKycRequired = it.isKycRequired,
                    addressRequirements = it.addressRequirements.toAddressRequirements(),
                    phoneProvider = it.provider.toPhoneProvider(),
                    region = it.region,
                    regionId = it.regionId,
                    isPartiallyHidden = it.isPartiallyHidden
                ),
                pricing = Pricing(
                    callOutboundPrice = it.pricing?.calls?.outbound ?: 0.0,
                    smsOutboundPrice = it.pricing?.sms?.outbound ?: 0.0,
                    callInboundPrice = it.pricing?.calls?.inbound ?: 0.0,
                    smsInboundPrice = it.pricing?.sms?.inbound ?: 0.0,
                    currency = it.pricing?.currency ?: "USD",
                ),
                supportedPlatforms = it.supportedPlatforms?.map {
                    // Here it is the platform JSON, shadowing the outer offer; an absent platform
                    // list becomes empty rather than failing.
                    it.toPlatform()
                } ?: emptyList()
            )
        } ?: throw Exception(resp.message ?: "javaClass parse error")

        return offers
    }
}
