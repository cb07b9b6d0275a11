/*
 * Request body that pairs a phone with an integer autorenew value, which Gson writes under the
 * keys autorenew and phone.
 */
package com.velrato.core_network.data.body

import com.velrato.core_network.data.Request
import com.google.gson.annotations.SerializedName

class SpAutoRenewRequest(
    @SerializedName("autorenew") val autorenew: Int,
    @SerializedName("phone") val phone: String
) : Request
