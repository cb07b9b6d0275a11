/*
 * Deprecated with no message, and it sends the amount as a whole Int.
 */
package com.velrato.core_network.data.body

import com.google.gson.annotations.SerializedName

@Deprecated("")
class ThedexTopUpSpBody(
    @SerializedName("amount")
    val amount: Int
)
