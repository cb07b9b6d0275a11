package com.velrato.core.navigation

import android.os.Parcel
import android.os.Parcelable

/**
 * Route with only a request key, defaulting to "second_phone_sp_unavailable"; that key is the
 * whole parcel content.
 */
data class `SecondPhoneRoute$SpUnavailable`(override val requestKey: String = "second_phone_sp_unavailable") : Route {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<`SecondPhoneRoute$SpUnavailable`> = object : Parcelable.Creator<`SecondPhoneRoute$SpUnavailable`> {
            // The !! throws if the stored key reads back as null.
            override fun createFromParcel(source: Parcel): `SecondPhoneRoute$SpUnavailable` = `SecondPhoneRoute$SpUnavailable`(source.readString()!!)
            override fun newArray(size: Int): Array<`SecondPhoneRoute$SpUnavailable`?> = arrayOfNulls(size)
        }
    }

    override fun toString(): String = "SpUnavailable(requestKey=$requestKey)"

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(requestKey)
    }
}
