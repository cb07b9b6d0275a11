/*
 * Bundles a checkout's inputs into one Parcelable value, where the coupon code, discounted price
 * and error text may be null.
 */
package com.velrato.core.navigation.args

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class BundleCheckoutArgs(
    val requestKey: String,
    val bundle: EsimBundleArgs,
    val couponCode: String?,
    val discountedPrice: Double?,
    val showSubscription: Boolean,
    val fallbackMode: Boolean,
    val errorText: String?
) : Parcelable
