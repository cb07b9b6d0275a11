/*
 * Gson fills this data class from a JSON object, each annotation naming the key that feeds the
 * property below it.
 */
package com.velrato.core_network.data.responses

import com.google.gson.annotations.SerializedName

/**
 * As a data class, two instances with equal fields compare equal, and copy can build variants.
 */
data class AccountLevelResponse(
    @SerializedName("type")
    val type: String,
    @SerializedName("displayName")
    val displayName: String,
    @SerializedName("discountPercent")
    val discountPercent: Int,
    @SerializedName("badgeColorHex")
    val badgeColorHex: String,
    @SerializedName("from")
    val from: Int,
    @SerializedName("to")
    val to: Int,
    @SerializedName("activeNumbers")
    val activeNumbers: Int,
    @SerializedName("numbersAfterPurchase")
    val numbersAfterPurchase: Int
)
