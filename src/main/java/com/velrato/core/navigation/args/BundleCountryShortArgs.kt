/*
 * Parcelable short summary of one bundle country, where tcPrice may be null.
 */
package com.velrato.core.navigation.args

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class BundleCountryShortArgs(
    val id: Int,
    val country: String,
    val code: String,
    val tcPrice: Double?,
    val currency: String,
) : Parcelable
