/*
 * Requests second-phone offers for a list of strings and converts each returned offer into a
 * SecondPhoneOfferDto made of an identity, a pricing part and a list of supported platforms. A
 * null data field throws a plain Exception carrying the server message or a fallback text.
 */
package com.velrato.feature.second_phone.internal.data.datasource.remote.impl

import com.velrato.core_network.data.body.SecondPhoneOffersRequest
import app.data.api.BatchApi
import app.model.PhoneIdentityDto
import app.model.PlatformDto
import app.model.PricingDto
import app.model.SecondPhoneOfferDto
import app.network.api.ApiService

internal class SecondPhoneOffersRemoteDataSourceImpl(
    private val esimApiService: ApiService
) : BatchApi {

    /**
     * A missing pricing, or a missing calls or sms part within it, sets each price to 0.0 and the
     * currency to "USD", and missing supportedPlatforms gives an empty list, so these DTO fields
     * are never null.
     */
    override suspend fun getOffers(list: List<String>): List<SecondPhoneOfferDto> {
        // The list goes straight into the request body; the method itself neither filters nor
        // checks it.
        val request = SecondPhoneOffersRequest(list)
        val response = esimApiService.secondPhoneOffers(request)
        val data = response.data ?: throw Exception(response.message ?: "javaClass parse error")

        // Number type and address requirements become strings through serverName and the provider
        // through asQueryParam, so the identity holds wire strings instead of the offer's own
        // types.
        return data.offers.map { offer ->
            SecondPhoneOfferDto(
                identity = PhoneIdentityDto(
                    locality = offer.locality,
                    phoneNumber = offer.phoneNumber,
                    friendlyName = offer.friendlyPhoneNumber,
                    coinsPrice = offer.coinsPrice,
                    hasSms = offer.capabilities.sms,
                    hasCall = offer.capabilities.voice,
                    hasMms = offer.capabilities.mms,
                    typeString = offer.numberType.serverName,
                    countryCode = offer.countryIso,
                    isKycNeeded = offer.isKycRequired,
                    addrRequirements = offer.addressRequirements.serverName,
                    phoneProvider = offer.provider.asQueryParam(),
                    region = offer.region,
                    regionId = offer.regionId,
                    isPartiallyHidden = offer.isPartiallyHidden
                ),
                pricing = PricingDto(
                    outboundCallPrice = offer.pricing?.calls?.outbound ?: 0.0,
                    inboundCallPrice = offer.pricing?.calls?.inbound ?: 0.0,
                    inboundSmsPrice = offer.pricing?.sms?.inbound ?: 0.0,
                    outboundSmsPrice = offer.pricing?.sms?.outbound ?: 0.0,
                    currency = offer.pricing?.currency ?: "USD"
                ),
                supportedPlatforms = offer.supportedPlatforms?.map { sp ->
                    PlatformDto(name = sp.name, code = sp.code, iconUrl = sp.iconUrl, isPopular = sp.isPopular)
                } ?: emptyList()
            )
        }
    }
}
