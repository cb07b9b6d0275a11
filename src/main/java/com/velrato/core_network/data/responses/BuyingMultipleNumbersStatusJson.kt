/*
 * Holds requiredQuantity and boughtQuantity counts, read from JSON under those exact keys.
 */
package com.velrato.core_network.data.responses

import com.google.gson.annotations.SerializedName

class BuyingMultipleNumbersStatusJson(
    @SerializedName("requiredQuantity") val requiredQuantity: Int,
    @SerializedName("boughtQuantity") val boughtQuantity: Int
) {
}
