package com.velrato.core.navigation

import android.os.Parcel
import android.os.Parcelable

/**
 * The parcel order is phone, expiresAtText, hasSmsPackage, requestKey, which differs from the
 * constructor order.
 */
data class `SecondPhoneRoute$DisableAutoRenew`(val phone: String, val expiresAtText: String, override val requestKey: String, val hasSmsPackage: Boolean) : Route {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<`SecondPhoneRoute$DisableAutoRenew`> = object : Parcelable.Creator<`SecondPhoneRoute$DisableAutoRenew`> {
            // Named arguments keep the reads matched to the written order even though requestKey
            // is declared before hasSmsPackage.
            override fun createFromParcel(source: Parcel): `SecondPhoneRoute$DisableAutoRenew` = `SecondPhoneRoute$DisableAutoRenew`(
                phone = source.readString()!!,
                expiresAtText = source.readString()!!,
                hasSmsPackage = source.readInt() != 0,
                requestKey = source.readString()!!
            )

            override fun newArray(size: Int): Array<`SecondPhoneRoute$DisableAutoRenew`?> = arrayOfNulls(size)
        }
    }

    // Hashes in the order of the printed fields, not the constructor order
    override fun hashCode(): Int {
        // Uses the same four fields as the generated equals, so equal objects still hash equal.
        var result = phone.hashCode()
        result = result * 31 + expiresAtText.hashCode()
        result = result * 31 + hasSmsPackage.hashCode()
        return result * 31 + requestKey.hashCode()
    }

    override fun toString(): String =
        "DisableAutoRenew(phone=$phone, expiresAtText=$expiresAtText, hasSmsPackage=$hasSmsPackage, requestKey=$requestKey)"

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(phone)
        dest.writeString(expiresAtText)
        dest.writeInt(if (hasSmsPackage) 1 else 0)
        dest.writeString(requestKey)
    }
}
