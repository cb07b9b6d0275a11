/*
 * Holds a single shortageCoins amount as a Parcelable, written and read as one double. CREATOR is
 * what the platform uses to rebuild it.
 */
package com.velrato.core.navigation.args

import android.os.Parcel
import android.os.Parcelable

data class TopUpRenewalArgs(val shortageCoins: Double) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readDouble()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeDouble(shortageCoins)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TopUpRenewalArgs> {
            override fun createFromParcel(parcel: Parcel): TopUpRenewalArgs {
                return TopUpRenewalArgs(parcel)
            }

            override fun newArray(size: Int): Array<TopUpRenewalArgs?> {
                return arrayOfNulls(size)
            }
        }
    }
}
