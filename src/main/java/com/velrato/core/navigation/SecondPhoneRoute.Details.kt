package com.velrato.core.navigation

import android.os.Parcel
import android.os.Parcelable
import com.velrato.core.navigation.args.PlatformArgs
import com.velrato.core.navigation.args.SecondPhoneNumberArgs
import com.velrato.core.navigation.args.SourceArgs

/**
 * numberSource and topUpSource are parcelled by enum name, platform may be null, and openCheckout
 * defaults to false.
 */
data class `SecondPhoneRoute$Details`(
    val phoneNumber: SecondPhoneNumberArgs,
    val numberSource: SourceArgs,
    val topUpSource: SourceArgs,
    val platform: PlatformArgs?,
    val openCheckout: Boolean = false,
    override val requestKey: String = "second_phone_details"
) : Route {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<`SecondPhoneRoute$Details`> = object : Parcelable.Creator<`SecondPhoneRoute$Details`> {
            // valueOf throws IllegalArgumentException if a stored name no longer matches a
            // SourceArgs constant, for example after one is renamed.
            override fun createFromParcel(source: Parcel) = `SecondPhoneRoute$Details`(
                source.readParcelable<SecondPhoneNumberArgs>(`SecondPhoneRoute$Details`::class.java.classLoader)!!,
                SourceArgs.valueOf(source.readString()!!),
                SourceArgs.valueOf(source.readString()!!),
                source.readParcelable<PlatformArgs>(`SecondPhoneRoute$Details`::class.java.classLoader),
                source.readInt() != 0,
                source.readString()!!
            )

            override fun newArray(size: Int) = arrayOfNulls<`SecondPhoneRoute$Details`>(size)
        }
    }

    override fun toString(): String =
        "Details(phoneNumber=$phoneNumber, numberSource=$numberSource, topUpSource=$topUpSource, platform=$platform, openCheckout=$openCheckout, requestKey=$requestKey)"

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(phoneNumber, flags)
        dest.writeString(numberSource.name)
        dest.writeString(topUpSource.name)
        dest.writeParcelable(platform, flags)
        // The boolean is stored as 1 or 0; the read treats any nonzero int as true.
        dest.writeInt(if (openCheckout) 1 else 0)
        dest.writeString(requestKey)
    }
}
