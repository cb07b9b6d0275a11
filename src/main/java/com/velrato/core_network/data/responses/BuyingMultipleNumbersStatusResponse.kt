/*
 * Status of buying several numbers: the quantity requested and the quantity bought, under
 * same-named JSON keys.
 */
package com.velrato.core_network.data.responses

import com.velrato.core_network.data.Response
import com.google.gson.annotations.SerializedName

class BuyingMultipleNumbersStatusResponse(
    @SerializedName("requiredQuantity")
    val requiredQuantity: Int,
    @SerializedName("boughtQuantity")
    val boughtQuantity: Int,
): Response
