/*
 * Models the checkout purchase as a sealed set of Parcelize data classes, so the plugin generates
 * each variant's parcel code and a when over the interface must cover all three variants.
 */
package com.velrato.core.navigation.args

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** What the user checkout screen sells: a balance top-up, a mobile data plan or phone numbers. */
sealed interface CheckoutPurchaseArgs : Parcelable {

    @Parcelize
    data class TopUpPurchase(
        val coins: Double,
        val price: Double,
        val currency: String,
    ) : CheckoutPurchaseArgs

    /**
     * discountPercent is carried as an Int next to fullPrice, and this class derives no discounted
     * price from them.
     */
    @Parcelize
    data class MobilePurchase(
        val bundle: EsimBundleArgs,
        val discountPercent: Int,
        val fullPrice: Double,
        val currency: String,
    ) : CheckoutPurchaseArgs

    @Parcelize
    data class NumberPurchase(
        val countryIso: String,
        val monthCount: Int,
        val phoneNumber: String,
        val fullPrice: Double,
        val phoneCount: Int,
        val currency: String,
        val totalCost: Double,
        val usedCoins: Double,
    ) : CheckoutPurchaseArgs
}
