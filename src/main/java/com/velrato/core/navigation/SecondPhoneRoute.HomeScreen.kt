package com.velrato.core.navigation

import android.os.Parcel
import android.os.Parcelable
import com.velrato.core.navigation.args.SecondPhoneArgs

/**
 * Parcelled as phone, openSettings as a 1 or 0 int, then requestKey; all three are required.
 */
data class `SecondPhoneRoute$HomeScreen`(val phone: SecondPhoneArgs, val openSettings: Boolean, override val requestKey: String) : Route {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<`SecondPhoneRoute$HomeScreen`> = object : Parcelable.Creator<`SecondPhoneRoute$HomeScreen`> {
            // Positional reads must stay in that order; any nonzero int reads as true.
            override fun createFromParcel(source: Parcel): `SecondPhoneRoute$HomeScreen` =
                `SecondPhoneRoute$HomeScreen`(source.readParcelable<SecondPhoneArgs>(`SecondPhoneRoute$HomeScreen`::class.java.classLoader)!!, source.readInt() != 0, source.readString()!!)

            override fun newArray(size: Int): Array<`SecondPhoneRoute$HomeScreen`?> = arrayOfNulls(size)
        }
    }

    override fun toString(): String =
        "HomeScreen(phone=$phone, openSettings=$openSettings, requestKey=$requestKey)"

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(phone, flags)
        dest.writeInt(if (openSettings) 1 else 0)
        dest.writeString(requestKey)
    }
}
