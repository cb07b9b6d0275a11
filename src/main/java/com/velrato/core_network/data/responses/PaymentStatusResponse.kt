/*
 * Payment status reply with one non-null paid flag; if the field is missing, Gson leaves it false.
 */
package com.velrato.core_network.data.responses

import com.velrato.core_network.data.Response
import com.google.gson.annotations.SerializedName

data class PaymentStatusResponse(
    @SerializedName("paid") val paid: Boolean
) : Response
