/*
 * Declares a suspending price lookup by country code, direction (the other country's code) and
 * phone provider, returning the call and SMS coin prices.
 */
package com.velrato.rep_second_phone.domain

import com.velrato.rep.numbers.domain.PhoneProvider

interface SPPricesNetworkService {

    suspend fun fetchPrices(countryCode: String, direction: String, provider: PhoneProvider): SecondPhonePrices
}
