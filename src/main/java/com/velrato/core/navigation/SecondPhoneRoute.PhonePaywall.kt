package com.velrato.core.navigation

import android.os.Parcel
import android.os.Parcelable
import com.velrato.core.navigation.args.SecondPhoneNumberArgs

/**
 * monthsCount is parcelled as a plain int between the phone and the request key; no range is
 * checked.
 */
data class `SecondPhoneRoute$PhonePaywall`(val phone: SecondPhoneNumberArgs, val monthsCount: Int, override val requestKey: String) : Route {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<`SecondPhoneRoute$PhonePaywall`> = object : Parcelable.Creator<`SecondPhoneRoute$PhonePaywall`> {
            // The phone must be read before the int and the key; a null phone throws on the !!.
            override fun createFromParcel(source: Parcel): `SecondPhoneRoute$PhonePaywall` {
                val phone = source.readParcelable<SecondPhoneNumberArgs>(`SecondPhoneRoute$PhonePaywall`::class.java.classLoader)
                return `SecondPhoneRoute$PhonePaywall`(phone!!, source.readInt(), source.readString()!!)
            }

            override fun newArray(size: Int): Array<`SecondPhoneRoute$PhonePaywall`?> = arrayOfNulls(size)
        }
    }

    override fun toString(): String =
        "PhonePaywall(phone=$phone, monthsCount=$monthsCount, requestKey=$requestKey)"

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(phone, flags)
        dest.writeInt(monthsCount)
        dest.writeString(requestKey)
    }
}
