/*
 * A country where second-phone numbers are sold: its ISO code, dialling prefix, name, the cheapest
 * price and what its numbers can do (the capabilities the server lists that are known here).
 */
package com.velrato.rep_second_phone_countries.domain

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

// Parcelable: the numbers screens' navigation arguments carry it.
@Parcelize data class SecondPhoneCountry(
    val code: String,
    val prefix: String,
    val country: String,
    val price: Price,
    val capabilities: List<Capability>
) : Parcelable {
    @Parcelize data class Price(val cheapest: Cheapest) : Parcelable

    @Parcelize data class Cheapest(val price: Double, val currency: String) : Parcelable

    sealed class Capability(val value: String) : Parcelable {
        @Parcelize data object Sms : Capability("sms")
        @Parcelize data object Voice : Capability("voice")
        @Parcelize data object Mms : Capability("mms")

        companion object {
            val all: List<Capability> get() = listOf(Sms, Voice, Mms)
        }
    }
}
