package com.velrato.core.data.datasource.remote.impl

import app.network.api.ApiService
import app.dto.SecondPhonePricesDto
import app.data.remote.AddressSource

internal class SecondPhonePricesRemoteDataSourceImpl(private val esimApiService: ApiService):
        AddressSource {

    override suspend fun getPricesByIso2Code(
        iso2Code: String,
        usage: String,
        type: String
    ): SecondPhonePricesDto {
        // The ISO2 code is sent as the from code, and usage and type as the to code and the provider.
        val result = esimApiService.getPhonePricesByDirection(
            fromCode = iso2Code,
            toCode = usage,
            provider = type
        )

        val data = result.data ?: throw Exception(result.message ?: "")
        // Call prices come from the phone section and SMS prices from the sms section.
        return SecondPhonePricesDto(
            incomingCallPrice = data.phone.inboundCallCoinsPrice,
            outgoingCallPrice = data.phone.outboundCallCoinsPrice,
            incomingSmsPrice = data.sms.inboundSmsCoinsPrice,
            outgoingSmsPrice = data.sms.outboundSmsCoinsPrice
        )
    }
}
