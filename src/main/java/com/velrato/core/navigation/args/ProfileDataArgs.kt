/*
 * Parcels the full detail of one profile, including an optional subscription user and a list of
 * coverage countries. writeToParcel and createFromParcel walk the same field sequence. A nullable
 * nested object gets a leading 0/1 flag, a list gets a leading count, and each boolean is stored
 * as an int. ProfileArgs embeds this object at the end of its own parcel, so a change in order
 * here breaks reading the outer arguments too.
 */
package com.velrato.core.navigation.args

import android.os.Parcel
import android.os.Parcelable

data class ProfileDataArgs(
    val id: Int,
    val isoName2: String,
    val regionId: Int,
    val bundleId: Int,
    val icc: String,
    val lpa: String,
    val lpaDisplay: String,
    val code: String,
    val balance: Double,
    val currency: String,
    val titleCode: String,
    val image: String,
    val customName: String?,
    val active: Boolean,
    val expired: Boolean,
    val duration: Int,
    val subscriptionUser: SubscriptionUserArgs?,
    val isWorldwide: Boolean,
    val startDate: String?,
    val endDate: String?,
    val purchaseDate: String?,
    val price: Double,
    val isExpireViewed: Boolean,
    val coverage: ArrayList<ProfileCountryShortArgs>,
    val isUnlimitedData: Boolean
) : Parcelable {

    /**
     * with(parcel) makes the Parcel the receiver, so each bare write call targets it, and the
     * block's Unit result becomes the override's return value.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeInt(id)
        writeString(isoName2)
        writeInt(regionId)
        writeInt(bundleId)
        writeString(icc)
        writeString(lpa)
        writeString(lpaDisplay)
        writeString(code)
        writeDouble(balance)
        writeString(currency)
        writeString(titleCode)
        writeString(image)
        // customName and the three dates are nullable and are written with writeString as they
        // are. The reader uses plain readString for them and keeps !! for the non-null strings.
        writeString(customName)
        // Booleans become 1 or 0, and the reader treats any non-zero int as true.
        writeInt(if (active) 1 else 0)
        writeInt(if (expired) 1 else 0)
        writeInt(duration)
        // A 0 marks an absent subscription user. A 1 is followed by its fields, which the reader
        // parses only when the flag is non-zero.
        if (subscriptionUser == null) writeInt(0)
        else {
            writeInt(1)
            subscriptionUser.writeToParcel(parcel, flags)
        }
        writeInt(if (isWorldwide) 1 else 0)
        writeString(startDate)
        writeString(endDate)
        writeString(purchaseDate)
        writeDouble(price)
        writeInt(if (isExpireViewed) 1 else 0)

        // The count comes before the entries so the reader knows how many ProfileCountryShortArgs
        // to parse. For example, three countries write 3 followed by three entries, and an empty
        // list writes just 0.
        writeInt(coverage.size)
        coverage.forEach { it.writeToParcel(parcel, flags) }
        writeInt(if (isUnlimitedData) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProfileDataArgs> {
        override fun createFromParcel(parcel: Parcel): ProfileDataArgs = ProfileDataArgs(
            id = parcel.readInt(),
            isoName2 = parcel.readString()!!,
            regionId = parcel.readInt(),
            bundleId = parcel.readInt(),
            icc = parcel.readString()!!,
            lpa = parcel.readString()!!,
            lpaDisplay = parcel.readString()!!,
            code = parcel.readString()!!,
            balance = parcel.readDouble(),
            currency = parcel.readString()!!,
            titleCode = parcel.readString()!!,
            image = parcel.readString()!!,
            customName = parcel.readString(),
            active = parcel.readInt() != 0,
            expired = parcel.readInt() != 0,
            duration = parcel.readInt(),
            subscriptionUser = when (parcel.readInt()) {
                // Any non-zero flag, not only 1, causes a SubscriptionUserArgs to be parsed from
                // the data that follows.
                0 -> null
                else -> SubscriptionUserArgs.CREATOR.createFromParcel(parcel)
            },
            isWorldwide = parcel.readInt() != 0,
            startDate = parcel.readString(),
            endDate = parcel.readString(),
            purchaseDate = parcel.readString(),
            price = parcel.readDouble(),
            isExpireViewed = parcel.readInt() != 0,
            coverage = arrayListOf<ProfileCountryShortArgs>().also { c ->
                repeat(parcel.readInt()) { c += ProfileCountryShortArgs.createFromParcel(parcel) }
            },
            isUnlimitedData = parcel.readInt() != 0
        )

        override fun newArray(size: Int): Array<ProfileDataArgs?> {
            return arrayOfNulls(size)
        }
    }
}
