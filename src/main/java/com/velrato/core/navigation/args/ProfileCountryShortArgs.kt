/*
 * Parcels one country entry of a profile's coverage list: an id, the country and code strings, and
 * tcPrice, written and read in that order.
 */
package com.velrato.core.navigation.args

import android.os.Parcel
import android.os.Parcelable

data class ProfileCountryShortArgs(val id: Int, val country: String, val code: String, val tcPrice: Double) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(country)
        parcel.writeString(code)
        parcel.writeDouble(tcPrice)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProfileCountryShortArgs> {
        /**
         * country and code come from non-null properties, so the !! on read holds for parcels
         * written by writeToParcel.
         */
        override fun createFromParcel(parcel: Parcel): ProfileCountryShortArgs {
            return ProfileCountryShortArgs(
                id = parcel.readInt(),
                country = parcel.readString()!!,
                code = parcel.readString()!!,
                tcPrice = parcel.readDouble()
            )
        }

        override fun newArray(size: Int): Array<ProfileCountryShortArgs?> {
            return arrayOfNulls(size)
        }
    }
}
