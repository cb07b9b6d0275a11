package com.velrato.core.navigation

import android.os.Parcel
import android.os.Parcelable

/**
 * Route with only a request key, defaulting to "second_phone_email_verification"; the key is the
 * only parcelled value.
 */
data class `SecondPhoneRoute$EmailVerification` (override val requestKey: String = "second_phone_email_verification") : Route {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<`SecondPhoneRoute$EmailVerification`> = object : Parcelable.Creator<`SecondPhoneRoute$EmailVerification`> {
            // The !! throws if the stored key reads back as null.
            override fun createFromParcel(source: Parcel): `SecondPhoneRoute$EmailVerification` = `SecondPhoneRoute$EmailVerification`(source.readString()!!)
            override fun newArray(size: Int): Array<`SecondPhoneRoute$EmailVerification`?> = arrayOfNulls(size)
        }
    }

    override fun toString(): String = "EmailVerification(requestKey=$requestKey)"

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(requestKey)
    }
}
