/*
 * Reads a status code, cash and coin balances, a phone record and a user summary with dynamic
 * discount data.
 */
package com.velrato.core_network.data.responses

data class BuyNumberJson(
    val status: Int,
    val balance: Double,
    val coinsBalance: Double,
    val phone: UserPhoneJson,
    val user: UserShortDataJson
) {
    class UserShortDataJson(
        val activePhoneNumbersCount: Int,
        val dynamicDiscount: UserDynamicStatusJson
    )
}
