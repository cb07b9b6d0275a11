/*
 * Fetches special offers from ApiService and maps each response item into a SpecialOfferDto,
 * converting flags, nullable images and country lists along the way. Any failure surfaces as a
 * thrown Exception.
 */
package com.velrato.core.data.datasource.remote.impl

import app.network.api.ApiService
import app.dto.SpecialOfferDto
import app.dto.toCoverageDto
import app.data.remote.ConfigSource

internal class SpecialOffersRemoteDataSourceImpl(private val esimApiService: ApiService):
    ConfigSource {

    override suspend fun getSpecialOffers(): List<SpecialOfferDto> {
        val result = esimApiService.getSpecialOffers()
        // The server message is dropped here; every failure gets this fixed text.
        val data = result?.data ?: throw Exception("Error getting special offers")
        return data.map { response ->
            SpecialOfferDto(
                providerType = response.providerType,
                paymentCode = response.paymentCode,
                groupId = response.groupId,
                name = response.name,
                isoName2 = response.isoName2,
                isWorldwide = response.worldwide == 1,
                price = response.price,
                dataAmount = response.dataAmount,
                duration = response.duration,
                regionId = response.regionId,
                image = response.image.orEmpty(),
                countries = response.countries.mapTo(ArrayList()) { it.toCoverageDto() },
                currency = response.currency,
                countDownMin = response.countdown,
                description = response.description,
                offerId = response.specialOfferId
            )
        }
    }
}
