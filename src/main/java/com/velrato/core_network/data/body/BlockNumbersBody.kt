/*
 * Request body that wraps each phone number to block in its own object.
 */
package com.velrato.core_network.data.body

import com.google.gson.annotations.SerializedName

class BlockNumbersBody(
    val blacklistPhones: List<BlacklistPhoneJson>
) {
    class BlacklistPhoneJson(
        @SerializedName("phone") val phone: String
    )
}
