/*
 * Carries one phone string as Parcelable navigation result arguments, written to a Parcel as a
 * single string and rebuilt by CREATOR reading that string back.
 */
package com.velrato.feature.second_phone.internal.navigation

import android.os.Parcel
import android.os.Parcelable

data class DisableAutoRenewResultArgs(val phone: String) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(phone)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DisableAutoRenewResultArgs> =
            object : Parcelable.Creator<DisableAutoRenewResultArgs> {
                override fun createFromParcel(parcel: Parcel): DisableAutoRenewResultArgs {
                    // The !! throws if the parcel holds a null string, which writeToParcel never
                    // writes because phone is non-null.
                    return DisableAutoRenewResultArgs(parcel.readString()!!)
                }

                override fun newArray(size: Int): Array<DisableAutoRenewResultArgs?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
