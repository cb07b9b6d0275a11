/*
 * Fetches month-count discounts from the eSIM API and turns each JSON entry into a MonthsDiscount,
 * throwing with the server message when the response has no data.
 */
package com.velrato.rep_second_phone.data

import com.velrato.core_network.EsimApiService
import com.velrato.rep_second_phone.domain.MonthsCountDiscountsNetworkService
import com.velrato.rep_second_phone.domain.entity.MonthsDiscount

class MonthsCountDiscountsNetworkServiceImpl(
    private val api: EsimApiService
): MonthsCountDiscountsNetworkService {
    override suspend fun fetchDiscounts(): List<MonthsDiscount> {
        val response = api.getMonthsCountDiscounts()
        val discounts = response.data ?: throw Exception(response.message
            ?: "javaClass parse error")
        return discounts.map  { discountJson ->
            MonthsDiscount(
                monthsCount = when (discountJson.id) {
                    2 -> 3
                    3 -> 12
                    else -> 1
                },
                discountPercentage = discountJson.percentage,
                isActive = discountJson.isActive
            )
        }
    }
}
