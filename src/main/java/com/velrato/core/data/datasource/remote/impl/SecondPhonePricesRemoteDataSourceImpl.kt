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
        // The ISO2 code is sent as countryCode, and usage and type are passed through unchanged.
        val result = esimApiService.getPhonePricesByDirection(
            countryCode = iso2Code,
            usage = usage,
            type = type
        )

        val data = result.data ?: throw Exception(result.message ?: "")
        // Call prices come from the phone section and SMS prices from the sms section.
        return SecondPhonePricesDto(
            phoneInboundCallPrice = data.phone.inboundCallCoinsPrice,
            phoneOutboundCallPrice = data.phone.outboundCallCoinsPrice,
            smsInboundPrice = data.sms.inboundSmsCoinsPrice,
            smsOutboundPrice = data.sms.outboundSmsCoinsPrice
        )
    }
}
