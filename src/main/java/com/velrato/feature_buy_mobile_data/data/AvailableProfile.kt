/*
 * A parcelable purchasable mobile data offer: price with currency, image, nullable day and
 * megabyte amounts, and coverage that is local, global or regional.
 */
package com.velrato.feature_buy_mobile_data.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AvailableProfile(
    val coverage: Coverage,
    val days: Int?,
    val image: String,
    val megabytes: Int?,
    val price: Double,
    val priceCurrency: String,
) : Parcelable {

    /**
     * Sealed, so a when over coverage must handle all three cases; only Local and Regional carry
     * data.
     */
    @Parcelize
    sealed class Coverage: Parcelable {
        data class Local(val local: LocalInfo) : Coverage()
        data object Global : Coverage()
        data class Regional(val regional: RegionalInfo) : Coverage()
    }

    @Parcelize
    data class LocalInfo(
        val countryCode: String
    ) : Parcelable

    @Parcelize
    data class RegionalInfo(
        val id: Int,
        val name: String
    ): Parcelable
}
