/*
 * Gson body that sends a single "paymentId" field.
 */
package com.velrato.core_network.data.body

import com.google.gson.annotations.SerializedName

class CheckPurchasedBody
(
    @SerializedName("paymentId") val paymentId: String
)
