package com.velrato.core.navigation

import android.os.Parcel
import android.os.Parcelable
import com.velrato.core.navigation.args.SecondPhoneArgs

/**
 * Parcelled as the phone parcelable then the request key; both must be present when read back.
 */
data class `SecondPhoneRoute$Settings`(val phone: SecondPhoneArgs, override val requestKey: String) : Route {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<`SecondPhoneRoute$Settings`> = object : Parcelable.Creator<`SecondPhoneRoute$Settings`> {
            // This class's loader is passed so the SecondPhoneArgs class can be found while
            // unparcelling.
            override fun createFromParcel(source: Parcel): `SecondPhoneRoute$Settings` = `SecondPhoneRoute$Settings`(source.readParcelable<SecondPhoneArgs>(`SecondPhoneRoute$Settings`::class.java.classLoader)!!, source.readString()!!)
            override fun newArray(size: Int): Array<`SecondPhoneRoute$Settings`?> = arrayOfNulls(size)
        }
    }

    override fun toString(): String = "Settings(phone=$phone, requestKey=$requestKey)"

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(phone, flags)
        dest.writeString(requestKey)
    }
}
