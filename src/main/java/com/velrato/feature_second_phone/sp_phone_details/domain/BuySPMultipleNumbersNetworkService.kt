/*
 * Declares the network contract for buying several second-phone numbers at once and then
 * activating the purchase with the returned uuid string.
 */
package com.velrato.feature_second_phone.sp_phone_details.domain

import com.velrato.rep.numbers.domain.SecondPhoneNumber

interface BuySPMultipleNumbersNetworkService {
    suspend fun buyNumbers(
        number: SecondPhoneNumber,
        countPhones: Int,
        discountCode: String?,
        maxPriceCents: Int
    ): String
    suspend fun activateNumber(number: SecondPhoneNumber, uuid: String)
}
