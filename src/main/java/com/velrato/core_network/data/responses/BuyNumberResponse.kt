/*
 * Response for buying a number: a status, both balances, the phone record, and a user summary of
 * active-number count and discount.
 */
package com.velrato.core_network.data.responses

import com.velrato.core_network.data.Response

data class BuyNumberResponse(
    val status: Int,
    val balance: Double,
    val coinsBalance: Double,
    val phone: UserPhoneJson,
    val user: UserShortDataJson
): Response {
    class UserShortDataJson(
        val activePhoneNumbersCount: Int,
        val dynamicDiscount: UserDynamicStatusResponse,
    )
}
