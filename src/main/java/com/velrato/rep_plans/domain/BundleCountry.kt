/*
 * A Parcelable country record, so instances can be passed between Android components.
 */
package com.velrato.rep_plans.domain

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class BundleCountry(
    val id: Int,
    val name: String,
    val code: String
) : Parcelable
