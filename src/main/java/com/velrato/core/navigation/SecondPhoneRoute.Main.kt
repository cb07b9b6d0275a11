package com.velrato.core.navigation

import android.os.Parcel
import android.os.Parcelable

/**
 * Route with only a request key, defaulting to "second_phone_main"; writeToParcel stores nothing
 * else.
 */
data class `SecondPhoneRoute$Main`(override val requestKey: String = "second_phone_main") : Route {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<`SecondPhoneRoute$Main`> = object : Parcelable.Creator<`SecondPhoneRoute$Main`> {
            override fun createFromParcel(source: Parcel): `SecondPhoneRoute$Main` = `SecondPhoneRoute$Main`(source.readString()!!)
            override fun newArray(size: Int): Array<`SecondPhoneRoute$Main`?> = arrayOfNulls(size)
        }
    }

    /**
     * Prints "Main" rather than the full class name.
     */
    override fun toString(): String = "Main(requestKey=$requestKey)"

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(requestKey)
    }
}
