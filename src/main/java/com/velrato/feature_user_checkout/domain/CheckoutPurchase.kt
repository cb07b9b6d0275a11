/*
 * Describes what is bought at checkout as one of three parcelable cases: an EsimBundle purchase, a
 * number purchase or a coin top-up.
 */
package com.velrato.feature_user_checkout.domain

import android.os.Parcelable
import com.velrato.rep_plans.domain.EsimBundle
import kotlinx.parcelize.Parcelize

@Parcelize
sealed class CheckoutPurchase : Parcelable {
    @Parcelize
    data class MobilePurchase(
        val bundle: EsimBundle,
        val discountPercent: Int,
        val fullPrice: Double,
        val currency: String
    ) : CheckoutPurchase()

    @Parcelize
    data class NumberPurchase(
        val countryIso: String,
        val monthCount: Int,
        val phoneNumber: String,
        val fullPrice: Double,
        val phoneCount: Int,
        val currency: String,
        val totalCost: Double,
        val usedCoins: Double
    ) : CheckoutPurchase()

    @Parcelize
    data class TopUpPurchase(
        val coins: Double,
        val price: Double,
        val currency: String
    ) : CheckoutPurchase()
}
