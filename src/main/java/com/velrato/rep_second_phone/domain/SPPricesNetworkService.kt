/*
 * Declares a suspending price lookup by country code, number type and phone provider, returning
 * untyped entries.
 */
package com.velrato.rep_second_phone.domain

import com.velrato.rep.numbers.domain.PhoneProvider

interface SPPricesNetworkService {

    suspend fun fetchPrices(
        countryCode: String,
        numberType: String,
        phoneProvider: PhoneProvider
    ): List<Any>
}
