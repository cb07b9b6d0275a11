/*
 * A country where second-phone numbers are sold: its ISO code, dialling prefix, name, the cheapest
 * price and what its numbers can do (the capabilities the server lists that are known here).
 */
package com.velrato.rep_second_phone_countries.domain

data class SecondPhoneCountry(
    val code: String,
    val prefix: String,
    val country: String,
    val price: Price,
    val capabilities: List<Capability>
) {
    data class Price(val cheapest: Cheapest)

    data class Cheapest(val price: Double, val currency: String)

    sealed class Capability(val value: String) {
        data object Sms : Capability("sms")
        data object Voice : Capability("voice")
        data object Mms : Capability("mms")

        companion object {
            val all: List<Capability> get() = listOf(Sms, Voice, Mms)
        }
    }
}
