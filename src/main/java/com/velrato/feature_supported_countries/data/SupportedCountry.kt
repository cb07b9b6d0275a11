/*
 * Parcelable supported country with a per-megabyte price, carried in navigation bundles.
 */
package com.velrato.feature_supported_countries.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class SupportedCountry(
    val countryId: Int,
    val country: String,
    val code: String,
    val pricePerMb: Double
) : Parcelable
