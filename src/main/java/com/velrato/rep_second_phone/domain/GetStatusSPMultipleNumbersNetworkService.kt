/*
 * Declares the network call that reports owned and allowed counts for buying multiple numbers.
 */
package com.velrato.rep_second_phone.domain

interface GetStatusSPMultipleNumbersNetworkService {

    class MultipleNumbersStatus(
        val numbersOwned: Int,
        val numbersAllowed: Int
    )

    suspend fun fetchBuyingStatus(): MultipleNumbersStatus
}
