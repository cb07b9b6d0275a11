package com.velrato.core.navigation

import android.os.Parcel
import android.os.Parcelable

/**
 * Parcel order is phone, hasName, isExpired, isRenewAvailable, requestKey, while the constructor
 * lists requestKey second.
 */
data class `SecondPhoneRoute$PhoneOptions`(
    val phone: String,
    override val requestKey: String,
    val hasName: Boolean,
    val isExpired: Boolean,
    val isRenewAvailable: Boolean
) : Route {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<`SecondPhoneRoute$PhoneOptions`> = object : Parcelable.Creator<`SecondPhoneRoute$PhoneOptions`> {
            // Named arguments map each read to its field, so the reads follow the written order,
            // not the parameter order.
            override fun createFromParcel(source: Parcel) = `SecondPhoneRoute$PhoneOptions`(
                phone = source.readString()!!,
                hasName = source.readInt() != 0,
                isExpired = source.readInt() != 0,
                isRenewAvailable = source.readInt() != 0,
                requestKey = source.readString()!!
            )
            override fun newArray(size: Int) = arrayOfNulls<`SecondPhoneRoute$PhoneOptions`?>(size)
        }
    }

    // Hashes in the order of the printed fields, not the constructor order
    override fun hashCode(): Int {
        // Covers the same five fields as the generated equals, so equal objects hash equal.
        var result = phone.hashCode()
        result = result * 31 + hasName.hashCode()
        result = result * 31 + isExpired.hashCode()
        result = result * 31 + isRenewAvailable.hashCode()
        return result * 31 + requestKey.hashCode()
    }

    override fun toString(): String =
        "PhoneOptions(phone=$phone, hasName=$hasName, isExpired=$isExpired, isRenewAvailable=$isRenewAvailable, requestKey=$requestKey)"

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(phone)
        dest.writeInt(if (hasName) 1 else 0)
        dest.writeInt(if (isExpired) 1 else 0)
        dest.writeInt(if (isRenewAvailable) 1 else 0)
        dest.writeString(requestKey)
    }
}
