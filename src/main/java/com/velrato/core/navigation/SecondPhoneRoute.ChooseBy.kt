package com.velrato.core.navigation

import android.os.Parcel
import android.os.Parcelable

/**
 * Only the request key is parcelled; it defaults to "second_phone_choose_by" when not given.
 */
data class `SecondPhoneRoute$ChooseBy`(override val requestKey: String = "second_phone_choose_by") : Route {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<`SecondPhoneRoute$ChooseBy`> = object : Parcelable.Creator<`SecondPhoneRoute$ChooseBy`> {
            override fun createFromParcel(source: Parcel): `SecondPhoneRoute$ChooseBy` = `SecondPhoneRoute$ChooseBy`(source.readString()!!)
            override fun newArray(size: Int): Array<`SecondPhoneRoute$ChooseBy`?> = arrayOfNulls(size)
        }
    }

    override fun toString(): String = "ChooseBy(requestKey=$requestKey)"

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(requestKey)
    }
}
