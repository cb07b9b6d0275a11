package com.velrato.core.navigation

import android.os.Parcel
import android.os.Parcelable
import com.velrato.core.navigation.args.VerificationNumberArgs

/**
 * Parcelled as the verification number parcelable, then the request key; both are required.
 */
data class `SecondPhoneRoute$MeldarexVerification`(val number: VerificationNumberArgs, override val requestKey: String) : Route {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<`SecondPhoneRoute$MeldarexVerification`> = object : Parcelable.Creator<`SecondPhoneRoute$MeldarexVerification`> {
            // Reads follow that order, and a null number or key throws on the !!.
            override fun createFromParcel(source: Parcel): `SecondPhoneRoute$MeldarexVerification` =
                `SecondPhoneRoute$MeldarexVerification`(source.readParcelable<VerificationNumberArgs>(`SecondPhoneRoute$MeldarexVerification`::class.java.classLoader)!!, source.readString()!!)

            override fun newArray(size: Int): Array<`SecondPhoneRoute$MeldarexVerification`?> = arrayOfNulls(size)
        }
    }

    override fun toString(): String = "MeldarexVerification(number=$number, requestKey=$requestKey)"

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(number, flags)
        dest.writeString(requestKey)
    }
}
