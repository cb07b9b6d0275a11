/*
 * Describes two kinds of profile update, a top-up or a subscription renewal, and both carry
 * profileId and preselectMb. Each subclass has its own CREATOR and writes only its own ints, with
 * no subclass tag among them, so the matching creator must be known from the class.
 */
package com.velrato.core.navigation.args

import android.os.Parcel
import android.os.Parcelable

/**
 * The properties are open so that each data subclass can override them as constructor properties,
 * which puts them into that subclass's equals and toString.
 */
sealed class ProfileUpdateArgs(open val profileId: Int, open val preselectMb: Int) : Parcelable {

    data class TopUp(override val profileId: Int, override val preselectMb: Int) : ProfileUpdateArgs(profileId, preselectMb) {
        override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
            writeInt(profileId)
            writeInt(preselectMb)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<TopUp> {
            override fun createFromParcel(parcel: Parcel): TopUp = TopUp(parcel.readInt(), parcel.readInt())

            override fun newArray(size: Int): Array<TopUp?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class SubscriptionRenew(override val profileId: Int, override val preselectMb: Int, val subscriptionId: Int) :
        ProfileUpdateArgs(profileId, preselectMb) {
        /**
         * Writes the same first two ints as TopUp, then appends subscriptionId, which
         * createFromParcel reads third.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
            writeInt(profileId)
            writeInt(preselectMb)
            writeInt(subscriptionId)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<SubscriptionRenew> {
            override fun createFromParcel(parcel: Parcel): SubscriptionRenew = SubscriptionRenew(
                profileId = parcel.readInt(),
                preselectMb = parcel.readInt(),
                subscriptionId = parcel.readInt()
            )

            override fun newArray(size: Int): Array<SubscriptionRenew?> {
                return arrayOfNulls(size)
            }
        }
    }
}
