/*
 * Packs a profile screen's arguments into an Android Parcel and rebuilds them. Parcel values carry
 * no names, so writeToParcel and createFromParcel must visit the fields in the same order. The
 * nested ProfileDataArgs is written last and read back by its own creator.
 */
package com.velrato.core.navigation.args

import android.os.Parcel
import android.os.Parcelable
import com.velrato.core.domain.entry.PurchaseSource

data class ProfileArgs(
    val providerType: ProviderTypeArgs, val phoneNumber: String?, val mbTotal: Long, val mbUsed: Long,
    val purchaseSource: PurchaseSource,
    val data: ProfileDataArgs
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Enums are stored by name, so reading them back calls valueOf, which throws if the stored
        // name matches no constant.
        parcel.writeString(providerType.name)
        parcel.writeString(phoneNumber)
        parcel.writeLong(mbTotal)
        parcel.writeLong(mbUsed)
        parcel.writeString(purchaseSource.name)
        data.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProfileArgs> {
        override fun createFromParcel(parcel: Parcel): ProfileArgs {
            // Reads must follow writeToParcel's order exactly, because any reordering corrupts
            // every field after it.
            return ProfileArgs(
                providerType = ProviderTypeArgs.valueOf(parcel.readString()!!),
                phoneNumber = parcel.readString(),
                mbTotal = parcel.readLong(),
                mbUsed = parcel.readLong(),
                purchaseSource = PurchaseSource.valueOf(parcel.readString()!!),
                data = ProfileDataArgs.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<ProfileArgs?> {
            return arrayOfNulls(size)
        }
    }
}
