/*
 * Maps one network JSON country entry to the domain SecondPhoneCountry, copying code, prefix and
 * country as they are and filling defaults where prices or capabilities are absent.
 */
package com.velrato.rep_second_phone_countries.domain

import com.velrato.core_network.data.responses.NorteRelJson

internal fun NorteRelJson.SecondPhoneCountryJson.toSecondPhoneCountry(): SecondPhoneCountry {
    // Missing prices fall back to a zero price in USD, so every mapped country carries a price.
    val cheapest = prices?.let { SecondPhoneCountry.Price(SecondPhoneCountry.Cheapest(price = it.cheapest.price, currency = it.cheapest.currency)) }
        ?: SecondPhoneCountry.Price(SecondPhoneCountry.Cheapest(price = 0.0, currency = "USD"))
    // Capability strings are matched case-insensitively against Capability.all. Strings that match
    // no entry are dropped, and a null list becomes empty.
    val capabilities = capabilities?.mapNotNull { capValue ->
        SecondPhoneCountry.Capability.all.find { it.value.equals(capValue, ignoreCase = true) }
    } ?: emptyList()
    
    return SecondPhoneCountry(
        code = this.code,
        prefix = this.prefix,
        country = this.country,
        price = cheapest,
        capabilities = capabilities
    )
}
