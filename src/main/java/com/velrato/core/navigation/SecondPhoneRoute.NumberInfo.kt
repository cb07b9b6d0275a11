package com.velrato.core.navigation

import android.os.Parcel
import android.os.Parcelable
import com.velrato.core.navigation.args.PlatformArgs
import com.velrato.core.navigation.args.SecondPhoneNumberArgs

/**
 * platform and includedInboundSms may be null; the count is parcelled behind a presence flag so
 * null survives the round trip.
 */
data class `SecondPhoneRoute$NumberInfo`(val phoneNumber: SecondPhoneNumberArgs, val platform: PlatformArgs?, val includedInboundSms: Int?, override val requestKey: String) : Route {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<`SecondPhoneRoute$NumberInfo`> = object : Parcelable.Creator<`SecondPhoneRoute$NumberInfo`> {
            // The second readInt runs only when the flag is nonzero, consuming the value the
            // writer placed after it.
            override fun createFromParcel(source: Parcel): `SecondPhoneRoute$NumberInfo` = `SecondPhoneRoute$NumberInfo`(
                phoneNumber = source.readParcelable<SecondPhoneNumberArgs>(`SecondPhoneRoute$NumberInfo`::class.java.classLoader)!!,
                platform = source.readParcelable<PlatformArgs>(`SecondPhoneRoute$NumberInfo`::class.java.classLoader),
                includedInboundSms = if (source.readInt() == 0) null else source.readInt(),
                requestKey = source.readString()!!
            )
            override fun newArray(size: Int): Array<`SecondPhoneRoute$NumberInfo`?> = arrayOfNulls(size)
        }
    }

    override fun toString(): String =
        "NumberInfo(phoneNumber=$phoneNumber, platform=$platform, includedInboundSms=$includedInboundSms, requestKey=$requestKey)"

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(phoneNumber, flags)
        dest.writeParcelable(platform, flags)
        // Example: null is written as a single 0; 5 is written as 1 then 5.
        if (includedInboundSms == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(includedInboundSms)
        }
        dest.writeString(requestKey)
    }
}
