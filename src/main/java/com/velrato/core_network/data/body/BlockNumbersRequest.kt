/*
 * Request body listing phones to blacklist, each serialized as an object with a "phone" field.
 */
package com.velrato.core_network.data.body

import com.velrato.core_network.data.Request
import com.google.gson.annotations.SerializedName

class BlockNumbersRequest(
    val blacklistPhones: List<BlacklistPhoneJson>
): Request {
    class BlacklistPhoneJson(
        @SerializedName("phone") val phone: String
    )
}
