/*
 * Carries an offer's country code, data amount, duration, price and savings percentage, together
 * with a list of competitor prices. writeToParcel emits the fixed fields in order, then the
 * competitor count, then each CompetitorArgs inline. createFromParcel reads the same sequence and
 * uses the count to know how many competitors to rebuild. CompetitorArgs stores its optional price
 * as a presence int, followed by a long when present.
 */
package com.velrato.core.navigation.args

import android.os.Parcel
import android.os.Parcelable

data class PriceComparisonArgs(
    val countryCode: String,
    val dataMb: Int,
    val durationDays: Int,
    val priceCents: Long,
    val savingsPercent: Int,
    val competitors: ArrayList<CompetitorArgs>,
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PriceComparisonArgs> {
            override fun createFromParcel(parcel: Parcel): PriceComparisonArgs {
                return PriceComparisonArgs(
                    countryCode = parcel.readString()!!,
                    dataMb = parcel.readInt(),
                    durationDays = parcel.readInt(),
                    priceCents = parcel.readLong(),
                    savingsPercent = parcel.readInt(),
                    competitors = ArrayList<CompetitorArgs>().also { list ->
                        repeat(parcel.readInt()) {
                            // The count read just before drives repeat. A count of 0 yields an
                            // empty list, and a count of 2 consumes two competitor records back to
                            // back.
                            list.add(CompetitorArgs.CREATOR.createFromParcel(parcel))
                        }
                    },
                )
            }

            override fun newArray(size: Int): Array<PriceComparisonArgs?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(countryCode)
        parcel.writeInt(dataMb)
        parcel.writeInt(durationDays)
        parcel.writeLong(priceCents)
        parcel.writeInt(savingsPercent)
        // The size prefix is the only way the reader knows how many competitor records to consume.
        parcel.writeInt(competitors.size)
        competitors.forEach { it.writeToParcel(parcel, flags) }
    }

    data class CompetitorArgs(
        val name: String,
        val priceCents: Long?,
    ) : Parcelable {

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<CompetitorArgs> {
                override fun createFromParcel(parcel: Parcel): CompetitorArgs {
                    return CompetitorArgs(
                        name = parcel.readString()!!,
                        priceCents = if (parcel.readInt() == 0) null else parcel.readLong(),
                    )
                }

                override fun newArray(size: Int): Array<CompetitorArgs?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(name)
            // A null price writes only 0, while a price writes 1 and then the long. For
            // competitors [(A, null), (B, 499)], the list section reads 2, A, 0, B, 1, 499.
            if (priceCents == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeLong(priceCents)
            }
        }
    }
}
