/*
 * Holds a single Int result from a picker and writes it to a Parcel as one int, so it can pass
 * between Android components.
 */
package com.velrato.core.navigation.args

import android.os.Parcel
import android.os.Parcelable

data class PickerResult(
    val value: Int
): Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PickerResult> {
            override fun createFromParcel(parcel: Parcel): PickerResult {
                return PickerResult(
                    value = parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<PickerResult?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(value)
    }
}
