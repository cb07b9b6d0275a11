/*
 * Defines the route to the country code picker. Its only field, requestKey, is written and read as
 * a single string, so a key other than the default survives being parcelled.
 */
package com.velrato.core.navigation

import android.os.Parcel
import android.os.Parcelable

/**
 * Routes of the country code picker.
 */
object CountriesCodeRoute {
    data class CountryCode(override val requestKey: String = "countries_code_country_code") : Route, Parcelable {

        constructor(parcel: Parcel) : this(parcel.readString()!!)

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(requestKey)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<CountryCode> {
            override fun createFromParcel(parcel: Parcel): CountryCode = CountryCode(parcel)

            override fun newArray(size: Int): Array<CountryCode?> = arrayOfNulls(size)
        }
    }
}
