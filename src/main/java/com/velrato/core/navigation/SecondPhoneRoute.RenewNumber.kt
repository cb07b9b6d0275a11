package com.velrato.core.navigation

import android.os.Parcel
import android.os.Parcelable
import com.velrato.core.navigation.args.RenewalSourceArgs
import com.velrato.core.navigation.args.SecondPhoneArgs

/**
 * Both the phone and the renewal source are parcelables; each is required, and they are written
 * and read in that order.
 */
data class `SecondPhoneRoute$RenewNumber`(val phone: SecondPhoneArgs, val source: RenewalSourceArgs, override val requestKey: String) : Route {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<`SecondPhoneRoute$RenewNumber`> = object : Parcelable.Creator<`SecondPhoneRoute$RenewNumber`> {
            // Both are read before the key because the key was written last; either being null
            // throws on the !!.
            override fun createFromParcel(source: Parcel): `SecondPhoneRoute$RenewNumber` {
                val phone = source.readParcelable<SecondPhoneArgs>(`SecondPhoneRoute$RenewNumber`::class.java.classLoader)
                val renewSource = source.readParcelable<RenewalSourceArgs>(`SecondPhoneRoute$RenewNumber`::class.java.classLoader)
                return `SecondPhoneRoute$RenewNumber`(phone!!, renewSource!!, source.readString()!!)
            }

            override fun newArray(size: Int): Array<`SecondPhoneRoute$RenewNumber`?> = arrayOfNulls(size)
        }
    }

    override fun toString(): String =
        "RenewNumber(phone=$phone, source=$source, requestKey=$requestKey)"

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(phone, flags)
        dest.writeParcelable(source, flags)
        dest.writeString(requestKey)
    }
}
