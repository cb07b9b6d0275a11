/*
 * Parcelable domain model of a number's provider; Unknown carries the raw server string of any
 * provider without a named object.
 */
package com.velrato.rep.numbers.domain

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

sealed class PhoneProvider : Parcelable {
    @Parcelize
    data object Meldarex : PhoneProvider()

    @Parcelize
    data object Twilio : PhoneProvider()

    @Parcelize
    data object Melbevex : PhoneProvider()

    @Parcelize
    data class Unknown(val rawValue: String) : PhoneProvider()
}
