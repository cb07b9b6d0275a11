/*
 * Declares the network contract for buying several second-phone numbers at once and then
 * activating the purchase with the returned uuid string.
 */
package com.velrato.feature_second_phone.sp_phone_details.domain

import com.velrato.rep.numbers.domain.SecondPhoneNumber

interface BuySPMultipleNumbersNetworkService {
    suspend fun buyNumbers(number: SecondPhoneNumber, quantity: Int, promoCode: String?, period: Int): String
    suspend fun activateNumber(number: SecondPhoneNumber, code: String)
}
