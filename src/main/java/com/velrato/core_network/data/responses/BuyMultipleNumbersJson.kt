/*
 * Wraps the one orderId string key of a JSON response.
 */
package com.velrato.core_network.data.responses

import com.google.gson.annotations.SerializedName

class BuyMultipleNumbersJson(
    @SerializedName("orderId") val orderId: String
) {
}
