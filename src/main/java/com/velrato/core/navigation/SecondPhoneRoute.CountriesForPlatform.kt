package com.velrato.core.navigation

import android.os.Parcel
import android.os.Parcelable
import com.velrato.core.navigation.args.PlatformArgs

/**
 * platform is required; a parcel holding a null platform or request key throws on the !! when read
 * back.
 */
data class `SecondPhoneRoute$CountriesForPlatform`(val platform: PlatformArgs, override val requestKey: String) : Route {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<`SecondPhoneRoute$CountriesForPlatform`> = object : Parcelable.Creator<`SecondPhoneRoute$CountriesForPlatform`> {
            override fun createFromParcel(source: Parcel): `SecondPhoneRoute$CountriesForPlatform` {
                return `SecondPhoneRoute$CountriesForPlatform`(source.readParcelable<PlatformArgs>(`SecondPhoneRoute$CountriesForPlatform`::class.java.classLoader)!!, source.readString()!!)
            }

            override fun newArray(size: Int): Array<`SecondPhoneRoute$CountriesForPlatform`?> = arrayOfNulls(size)
        }
    }

    override fun toString(): String = "CountriesForPlatform(platform=$platform, requestKey=$requestKey)"

    override fun describeContents(): Int = 0

    /**
     * Platform goes first and the key second, matching the order createFromParcel reads them.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(platform, flags)
        dest.writeString(requestKey)
    }
}
