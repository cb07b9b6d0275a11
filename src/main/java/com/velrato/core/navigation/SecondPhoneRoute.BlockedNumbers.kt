package com.velrato.core.navigation

import android.os.Parcel
import android.os.Parcelable

/**
 * Route carrying only a request key, defaulting to "second_phone_blocked_numbers"; that key is the
 * single value written to the parcel.
 */
data class `SecondPhoneRoute$BlockedNumbers`(override val requestKey: String = "second_phone_blocked_numbers") : Route {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<`SecondPhoneRoute$BlockedNumbers`> = object : Parcelable.Creator<`SecondPhoneRoute$BlockedNumbers`> {
            // The !! throws if the stored key reads back as null.
            override fun createFromParcel(source: Parcel): `SecondPhoneRoute$BlockedNumbers` = `SecondPhoneRoute$BlockedNumbers`(source.readString()!!)
            override fun newArray(size: Int): Array<`SecondPhoneRoute$BlockedNumbers`?> = arrayOfNulls(size)
        }
    }

    override fun toString(): String = "BlockedNumbers(requestKey=$requestKey)"

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(requestKey)
    }
}
