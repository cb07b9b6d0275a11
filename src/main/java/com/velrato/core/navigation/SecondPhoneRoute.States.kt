package com.velrato.core.navigation

import android.os.Parcel
import android.os.Parcelable

/**
 * Route with only a request key, defaulting to "second_phone_states"; writeToParcel stores nothing
 * else.
 */
data class `SecondPhoneRoute$States`(override val requestKey: String = "second_phone_states") : Route {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<`SecondPhoneRoute$States`> = object : Parcelable.Creator<`SecondPhoneRoute$States`> {
            override fun createFromParcel(source: Parcel): `SecondPhoneRoute$States` = `SecondPhoneRoute$States`(source.readString()!!)
            override fun newArray(size: Int): Array<`SecondPhoneRoute$States`?> = arrayOfNulls(size)
        }
    }

    /**
     * Prints "States" rather than the full class name.
     */
    override fun toString(): String = "States(requestKey=$requestKey)"

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(requestKey)
    }
}
