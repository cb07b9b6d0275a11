/*
 * Describes a platform by name, code and a popularity flag, written as two strings and then an
 * int; createFromParcel reads them in that order.
 */
package com.velrato.core.navigation.args

import android.os.Parcel
import android.os.Parcelable

data class PlatformArgs(
    val name: String,
    val code: String,
    val isPopular: Boolean,
): Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PlatformArgs> {
            override fun createFromParcel(parcel: Parcel): PlatformArgs {
                // The !! reads rely on writeToParcel only ever writing the non-null name and code;
                // a null string in the Parcel would throw here.
                return PlatformArgs(
                    name = parcel.readString()!!,
                    code = parcel.readString()!!,
                    isPopular = parcel.readInt() != 0,
                )
            }

            override fun newArray(size: Int): Array<PlatformArgs?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(code)
        // The flag is stored as 1 or 0, and createFromParcel treats any non-zero int as true.
        parcel.writeInt(if (isPopular) 1 else 0)
    }
}
