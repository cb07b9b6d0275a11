/*
 * Single-field Gson body identifying a payment by its string ID.
 */
package com.velrato.core_network.data.body

import com.velrato.core_network.data.Request
import com.google.gson.annotations.SerializedName

data class PaymentStatusRequest(
    @SerializedName("paymentId") val paymentId: String
) : Request
