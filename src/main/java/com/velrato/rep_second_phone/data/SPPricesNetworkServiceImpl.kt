/*
 * Loads second-phone prices for one country, direction and provider from the eSIM API and maps the
 * phone and SMS blocks into a SecondPhonePrices value.
 */
package com.velrato.rep_second_phone.data

import com.velrato.core_network.EsimApiService
import com.velrato.rep.numbers.domain.PhoneProvider
import com.velrato.rep.numbers.domain.toPhoneProviderJson
import com.velrato.rep_second_phone.domain.SPPricesNetworkService
import com.velrato.rep_second_phone.domain.SecondPhonePrices

class SPPricesNetworkServiceImpl(
    private val esimApiService: EsimApiService
) : SPPricesNetworkService {
    override suspend fun fetchPrices(
        countryCode: String,
        direction: String,
        provider: PhoneProvider
    ): SecondPhonePrices {
        val response = esimApiService.getPhonePricesByDirection(
            fromIso2Code = countryCode,
            toIso2Code = direction,
            provider = provider.toPhoneProviderJson().asQueryParam()
        )
        val data = response.data ?: throw Exception(response.message ?: "")
        // The field names and sources do not line up one to one: smsCallCoinsPrice takes the
        // inbound call price and smsPhoneNumberCoinsPrice the outbound SMS price, so any edit must
        // keep this exact pairing.
        return SecondPhonePrices(
            smsCallCoinsPrice = data.phone.inboundCallCoinsPrice,
            smsCoinsPrice = data.sms.inboundSmsCoinsPrice,
            phoneCallCoinsPrice = data.phone.outboundCallCoinsPrice,
            smsPhoneNumberCoinsPrice = data.sms.outboundSmsCoinsPrice
        )
    }

}
