/*
 * Wraps a single coin amount as a Parcelable result, writing and reading it as one double so it
 * passes through a Parcel unchanged.
 */
package com.velrato.core.navigation.args

import android.os.Parcel
import android.os.Parcelable

data class TopUpCompletedResult(val coins: Double) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readDouble()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeDouble(coins)
    }

    /**
     * Zero tells the platform that the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TopUpCompletedResult> {
            override fun createFromParcel(parcel: Parcel): TopUpCompletedResult {
                return TopUpCompletedResult(parcel)
            }

            override fun newArray(size: Int): Array<TopUpCompletedResult?> {
                return arrayOfNulls(size)
            }
        }
    }
}
