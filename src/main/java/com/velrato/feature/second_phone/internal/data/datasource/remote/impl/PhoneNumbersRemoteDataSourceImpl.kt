package com.velrato.feature.second_phone.internal.data.datasource.remote.impl

import com.velrato.core_network.data.entity.requireData
import app.data.api.NumberLookupApi
import app.model.toPhoneNumberDtos
import app.model.PhoneNumberDto
import app.network.api.ApiService
import com.velrato.core_network.data.entity.ResponseV5
import retrofit2.HttpException
import retrofit2.Response

internal class PhoneNumbersRemoteDataSourceImpl(
    private val esimApiService: ApiService
) : NumberLookupApi {

    override suspend fun lookupNumber(number: String): ArrayList<PhoneNumberDto> {
        // Only the search text is sent here; capabilities, match mode, number type and state are left
        // out.
        return esimApiService.getSecondPhonePricing(
            countryCode = number
        ).requireData().toPhoneNumberDtos(number, false)
    }

    override suspend fun searchNumbers(
        query: String,
        filters: List<String>?,
        type: String?,
        region: String?,
        exact: Boolean
    ): ArrayList<PhoneNumberDto> {
        // An empty filter list is sent as no filter; exact matching is requested by the "exact" search type.
        return esimApiService.getSecondPhonePricing(
            countryCode = query,
            capabilities = filters?.takeIf(Collection<*>::isNotEmpty),
            capabilitiesMatch = if (exact) "exact" else null,
            virtualNumberType = type,
            state = region
        ).requireData().toPhoneNumberDtos(query, false)
    }

    override suspend fun checkAvailability(
        platform: String,
        phone: String
    ): ArrayList<PhoneNumberDto> {
        // Platform pricing is always requested for product 1 over 30 days and, unlike the two
        // searches, maps results with anyState = true.
        return esimApiService.getSecondPhonePricingForPlatform(
            platformCode = platform,
            countryCode = phone,
            page = 1,
            perPage = 30,
            numberType = null,
            state = null,
            coupon = null
        ).requireData().toPhoneNumberDtos(phone, true)
    }

    // A reply that is not 2xx has no body: it is raised as the HttpException the use cases map.
    private fun <T> Response<ResponseV5<T>>.requireData(): T = (body() ?: throw HttpException(this)).requireData()
}
