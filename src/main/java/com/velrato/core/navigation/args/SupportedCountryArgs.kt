/*
 * Parcels a supported country entry as id, country, code and price. That order is fixed in both
 * writeToParcel and the Parcel constructor, and CREATOR rebuilds instances for the platform.
 */
package com.velrato.core.navigation.args

import android.os.Parcel
import android.os.Parcelable

data class SupportedCountryArgs(val id: Int,
                                val country: String,
                                val code: String,
                                val price: Double) : Parcelable {

    /**
     * Reads are by position, so the int, two strings and double must come off in the order they
     * were written. A null string in either slot throws at !!.
     */
    constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readDouble()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(country)
        dest.writeString(code)
        dest.writeDouble(price)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SupportedCountryArgs> {
            override fun createFromParcel(parcel: Parcel): SupportedCountryArgs {
                return SupportedCountryArgs(parcel)
            }

            override fun newArray(size: Int): Array<SupportedCountryArgs?> {
                return arrayOfNulls(size)
            }
        }
    }
}
