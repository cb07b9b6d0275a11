/*
 * Moves a subscription record across a Parcel. writeToParcel emits the nine properties in
 * declaration order, and the Parcel constructor reads them back in that order. CREATOR hands each
 * parcel to that constructor. subscriptionType is forced non-null with !!, which throws if the
 * parcel held null in that slot.
 */
package com.velrato.core.navigation.args

import android.os.Parcel
import android.os.Parcelable

data class SubscriptionUserArgs(val id: Int,
                                val subscriptionType: String,
                                val profileId: Int,
                                val isActive: Boolean,
                                val expiresDateMs: Long,
                                val purchaseDateMs: Long,
                                val period: Int,
                                val dataAmount: Long,
                                val price: Double) : Parcelable {

    constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readInt()!=0,
            parcel.readLong(),
            parcel.readLong(),
            parcel.readInt(),
            parcel.readLong(),
            parcel.readDouble()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(subscriptionType)
        dest.writeInt(profileId)
        // isActive travels as 1 or 0, and the reader treats any non-zero int as true.
        dest.writeInt(if(isActive) 1 else 0)
        // Longs take eight bytes and ints take four, so reading one in place of the other would
        // misalign every field that follows.
        dest.writeLong(expiresDateMs)
        dest.writeLong(purchaseDateMs)
        dest.writeInt(period)
        dest.writeLong(dataAmount)
        dest.writeDouble(price)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SubscriptionUserArgs> {
            override fun createFromParcel(parcel: Parcel): SubscriptionUserArgs {
                return SubscriptionUserArgs(parcel)
            }

            override fun newArray(size: Int): Array<SubscriptionUserArgs?> {
                return arrayOfNulls(size)
            }
        }
    }
}
