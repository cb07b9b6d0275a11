package com.velrato.feature.second_phone.internal.data.datasource.remote.impl

import com.velrato.core_network.data.entity.requireData
import app.data.api.NumberLookupApi
import app.model.toPhoneNumberDtos
import app.network.api.ApiService
import java.io.Serializable

internal class PhoneNumbersRemoteDataSourceImpl(
    private val esimApiService: ApiService
) : NumberLookupApi {

    override suspend fun fetchPhoneNumbers(number: String): Serializable {
        // Only the search text is sent here; filters, search type, category and gift key are left
        // out.
        return esimApiService.fetchPhoneNumbers(
            search = number
        ).requireData().toPhoneNumberDtos(number, anyState = false)
    }

    override suspend fun fetchPhoneNumbersFiltered(
        query: String,
        filters: List<*>?,
        type: String?,
        region: String?,
        exact: Boolean
    ): Serializable {
        // An empty filter list is sent as no filter; exact matching is requested by the "exact" search type.
        return esimApiService.fetchPhoneNumbers(
            search = query,
            filters = filters?.takeIf(Collection<*>::isNotEmpty),
            searchType = if (exact) "exact" else null,
            category = type,
            giftKey = region
        ).requireData().toPhoneNumberDtos(query, anyState = false)
    }

    override suspend fun fetchPhoneNumbersForPlatform(
        platform: String,
        phone: String
    ): Serializable {
        // Platform pricing is always requested for product 1 over 30 days and, unlike the two
        // searches, maps results with anyState = true.
        return esimApiService.getSecondPhonePricingForPlatform(
            platform = platform,
            phone = phone,
            productId = 1,
            days = 30,
            category = null,
            giftKey = null,
            state = null
        ).requireData().toPhoneNumberDtos(phone, anyState = true)
    }
}
