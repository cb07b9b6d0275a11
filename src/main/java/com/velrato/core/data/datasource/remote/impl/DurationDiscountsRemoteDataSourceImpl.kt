/*
 * Fetches duration discounts and keeps only entries whose type is a key of
 * MonthsDiscounts.discounts, pairing the mapped value with the percentage; a null data field
 * throws.
 */
package com.velrato.core.data.datasource.remote.impl

import app.network.api.ApiService
import app.data.remote.SyncSource
import app.dto.DurationDiscountDto
import app.dto.MonthsDiscounts

internal class DurationDiscountsRemoteDataSourceImpl(
    private val esimApiService: ApiService
) : SyncSource {

    override suspend fun syncData() = esimApiService.getDurationDiscounts()
        .let { it.data ?: throw Exception(it.message ?: "DurationDiscountResponse parse error") }
        .mapNotNull { response ->
            MonthsDiscounts.discounts[response.type]?.takeIf {
                // An unknown type, an inactive entry or a percentage of 0 are all dropped.
                response.isActive && response.percentage > 0
            }?.let { DurationDiscountDto(it, response.percentage) }
        }
}
