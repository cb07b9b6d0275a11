/*
 * Asks to top up a subscription chosen by its Int id. It reuses
 * PurchaseBundleBody.ForcePaymentMethod, and a null value means no payment method is forced. Only
 * languageCode has no pinned key.
 */
package com.velrato.core_network.data.body

import com.google.gson.annotations.SerializedName

class TopUpBundleSubscriptionBody(
    @SerializedName("subscriptionId")
    val subscriptionId: Int,
    val languageCode: String?,
    @SerializedName("coupon")
    val coupon: String?,
    @SerializedName("forcePaymentMethod")
    val forcePaymentMethod: PurchaseBundleBody.ForcePaymentMethod?
)
