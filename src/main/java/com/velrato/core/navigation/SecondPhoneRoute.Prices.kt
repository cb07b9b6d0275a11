package com.velrato.core.navigation

import android.os.Parcel
import android.os.Parcelable
import com.velrato.core.navigation.args.SecondPhoneNumberArgs

/**
 * All three fields are required; the phone number parcelable comes first, then the country string,
 * then the request key.
 */
data class `SecondPhoneRoute$Prices`(
    val phoneNumber: SecondPhoneNumberArgs,
    val phoneCountry: String,
    override val requestKey: String
) : Route {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<`SecondPhoneRoute$Prices`> = object : Parcelable.Creator<`SecondPhoneRoute$Prices`> {
            // Positional reads must follow that order; swapping the two strings would not fail but
            // would mix them up.
            override fun createFromParcel(source: Parcel): `SecondPhoneRoute$Prices` = `SecondPhoneRoute$Prices`(
                source.readParcelable<SecondPhoneNumberArgs>(`SecondPhoneRoute$Prices`::class.java.classLoader)!!,
                source.readString()!!,
                source.readString()!!
            )
            override fun newArray(size: Int): Array<`SecondPhoneRoute$Prices`?> = arrayOfNulls(size)
        }
    }

    override fun toString(): String =
        "Prices(phoneNumber=$phoneNumber, phoneCountry=$phoneCountry, requestKey=$requestKey)"

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(phoneNumber, flags)
        dest.writeString(phoneCountry)
        dest.writeString(requestKey)
    }
}
