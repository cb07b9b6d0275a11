/*
 * One product of the store catalogue: its store id, price in money and in coins, whether it is an
 * active subscription and whether it is a subscription at all. productDetails is filled in later,
 * once the billing client has loaded the store's details for the id.
 */
package com.velrato.rep_billing.domain

import com.android.billingclient.api.ProductDetails

data class InApp(
    val id: String,
    val price: Double,
    val priceCoins: Double,
    val isActive: Boolean,
    val isSubscription: Boolean
) {
    var productDetails: ProductDetails? = null
}
