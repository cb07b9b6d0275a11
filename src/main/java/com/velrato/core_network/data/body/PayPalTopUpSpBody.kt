/*
 * Deprecated top-up request body that carries only the amount.
 */
package com.velrato.core_network.data.body

import com.google.gson.annotations.SerializedName

@Deprecated("Deprecated use the BuyProfileBody")
class PayPalTopUpSpBody(@SerializedName("amount") val amount: Int)
