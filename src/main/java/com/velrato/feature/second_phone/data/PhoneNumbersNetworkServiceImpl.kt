/*
 * Fetches lists of second-phone numbers from the eSIM API, filtered by country, number type, US
 * state or platform; each method forwards its filters to one API call, unwraps the response with
 * requireData and converts every entry of its phones list to the domain model.
 */
package com.velrato.feature.second_phone.data

import com.velrato.core_network.EsimApiService
import com.velrato.core_network.data.entity.requireData
import com.velrato.feature.second_phone.domain.PhoneNumbersNetworkService
import com.velrato.rep.numbers.domain.NumberType
import com.velrato.rep.numbers.domain.toSecondPhoneNumber
import com.velrato.rep.numbers.domain.toServerName

class PhoneNumbersNetworkServiceImpl(
    private val esimApiService: EsimApiService,
): PhoneNumbersNetworkService {

    /**
     * The number type is converted to its server name and sent as the phoneType filter.
     */
    override suspend fun getPhoneNumbersByType(
        country: String,
        type: NumberType
    ) = esimApiService.getSecondPhoneNumbersWithFilter(country, phoneType = type.toServerName())
        .requireData()?.phones.orEmpty().map { it.toSecondPhoneNumber() }

    override suspend fun getPhoneNumbersForUsa(state: String) =
       esimApiService.getSecondPhoneNumbersForUsaState(state).requireData()?.phones.orEmpty().map { it.toSecondPhoneNumber() }

    override suspend fun getAllPhoneNumbers(
        country: String
    ) = esimApiService.getSecondPhoneNumbers(country).requireData().phones.map { it.toSecondPhoneNumber() }

    /**
     * Unlike the platform-only query below, this call also sends the type's server name and a
     * fixed value of 30.
     */
    override suspend fun getPhoneNumbersByTypeAndCountry(
        platform: String,
        country: String,
        type: NumberType
    ) = esimApiService.getNumbersForPlatformCountryAndType(platform, country, type.toServerName(), 30).requireData().phones.map { it.toSecondPhoneNumber() }

    /**
     * Only platform and country are sent, so no number-type filter applies.
     */
    override suspend fun getPhoneNumbersForCountry(
        platform: String,
        country: String
    ) = esimApiService.getNumbersForPlatformAndCountry(platform, country).requireData().phones.map { it.toSecondPhoneNumber() }
}
