package com.velrato.core.navigation

import android.os.Parcel
import android.os.Parcelable
import com.velrato.core.navigation.args.PlatformArgs

/**
 * impressionId is the only optional field and is parcelled last; platform, countryIso and
 * requestKey must be present when read back.
 */
data class `SecondPhoneRoute$NumbersByPlatform`(
    val platform: PlatformArgs,
    val countryIso: String,
    override val requestKey: String,
    val impressionId: String?
) : Route {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<`SecondPhoneRoute$NumbersByPlatform`> = object : Parcelable.Creator<`SecondPhoneRoute$NumbersByPlatform`> {
            // Positional reads follow writeToParcel: platform, countryIso, requestKey,
            // impressionId.
            override fun createFromParcel(source: Parcel) = `SecondPhoneRoute$NumbersByPlatform`(
                source.readParcelable<PlatformArgs>(`SecondPhoneRoute$NumbersByPlatform`::class.java.classLoader)!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()
            )
            override fun newArray(size: Int) = arrayOfNulls<`SecondPhoneRoute$NumbersByPlatform`>(size)
        }
    }

    override fun toString(): String =
        "NumbersByPlatform(platform=$platform, countryIso=$countryIso, requestKey=$requestKey, impressionId=$impressionId)"

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(platform, flags)
        dest.writeString(countryIso)
        dest.writeString(requestKey)
        dest.writeString(impressionId)
    }
    /**
     * Zero because no file descriptors are written.
     */
    override fun describeContents(): Int = 0
}
