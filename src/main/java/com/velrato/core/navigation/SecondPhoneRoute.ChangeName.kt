package com.velrato.core.navigation

import android.os.Parcel
import android.os.Parcelable

/**
 * All four strings are required; they are parcelled in constructor order, and a null read for any
 * of them throws on the !!.
 */
data class `SecondPhoneRoute$ChangeName`(val phone: String, val geoCode: String, val phoneType: String, override val requestKey: String) : Route {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<`SecondPhoneRoute$ChangeName`> = object : Parcelable.Creator<`SecondPhoneRoute$ChangeName`> {
            override fun createFromParcel(source: Parcel): `SecondPhoneRoute$ChangeName` = `SecondPhoneRoute$ChangeName`(
                phone = source.readString()!!,
                geoCode = source.readString()!!,
                phoneType = source.readString()!!,
                requestKey = source.readString()!!
            )

            override fun newArray(size: Int): Array<`SecondPhoneRoute$ChangeName`?> = arrayOfNulls(size)
        }
    }

    override fun toString(): String =
        "ChangeName(phone=$phone, geoCode=$geoCode, phoneType=$phoneType, requestKey=$requestKey)"

    override fun describeContents(): Int = 0

    /**
     * Write order must match the reads in createFromParcel: phone, geoCode, phoneType, requestKey.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(phone)
        dest.writeString(geoCode)
        dest.writeString(phoneType)
        dest.writeString(requestKey)
    }
}
