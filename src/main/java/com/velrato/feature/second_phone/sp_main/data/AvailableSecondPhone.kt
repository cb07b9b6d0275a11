/*
 * Parcelable data for one number on offer: its country code, number, price, and a list of service
 * image entries.
 */
package com.velrato.feature.second_phone.sp_main.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AvailableSecondPhone(
    val countryCode: String,
    val phoneNumber: String,
    val price: Double,
    val services: List<Images>,
): Parcelable {

    @Parcelize
    data class Images(
        val image: String,
    ): Parcelable
}
