/*
 * Declares the contract for buying a second-phone number, with an option to pay from the account
 * balance. It includes a request model with the number's details, features, rental length in
 * months and provider, and a sealed response type whose two cases carry no fields.
 */
package com.velrato.rep_second_phone.domain

import com.velrato.rep.numbers.domain.AddressRequirements
import com.velrato.rep.numbers.domain.NumberType
import com.velrato.rep.numbers.domain.PhoneProvider

interface BuySPNumberNetworkService {
    suspend fun buyNumber(buySpNumber: BuySpNumber, payWithBalance: Boolean): BuyNumberResponse

    class BuySpNumber(
        val phone: String,
        val countryCode: String,
        val numberType: NumberType,
        val price: Double,
        val hasCall: Boolean,
        val hasSms: Boolean,
        val hasMms: Boolean,
        val name: String?,
        val months: Int,
        val locality: String?,
        val addressRequirements: AddressRequirements,
        val provider: PhoneProvider,
        val region: String?,
        val regionId: Int?,
    )

    sealed class BuyNumberResponse {
        class UuidAndBalance : BuyNumberResponse()
        class PhoneAndBalance : BuyNumberResponse()
    }
}
