package com.velrato.core.navigation

import android.os.Parcel
import android.os.Parcelable

/**
 * Both the country code and request key are required; a null read for either throws on the !!.
 */
data class `SecondPhoneRoute$Numbers`(val countryISOCode: String, override val requestKey: String) : Route {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<`SecondPhoneRoute$Numbers`> = object : Parcelable.Creator<`SecondPhoneRoute$Numbers`> {
            override fun createFromParcel(source: Parcel): `SecondPhoneRoute$Numbers` = `SecondPhoneRoute$Numbers`(source.readString()!!, source.readString()!!)
            override fun newArray(size: Int): Array<`SecondPhoneRoute$Numbers`?> = arrayOfNulls(size)
        }
    }

    override fun toString(): String = "Numbers(countryISOCode=$countryISOCode, requestKey=$requestKey)"

    override fun describeContents(): Int = 0

    /**
     * Order must match the reads: country code, then key.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(countryISOCode)
        dest.writeString(requestKey)
    }
}
